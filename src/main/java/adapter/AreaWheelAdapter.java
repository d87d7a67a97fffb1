/*
 * Supplies a wheel picker with one text row per area, read by index from the list it was given.
 */
package adapter;

import android.content.Context;

import com.ralvanex.mobile.data.Area;

import java.util.ArrayList;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel rows for a list of areas; each row shows the area's name.
 */
public class AreaWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The caller's list itself is stored, not a copy, so row count and texts are read from it on
     * each call.
     */
    private ArrayList<Area> areas;

    public AreaWheelAdapter(Context context, ArrayList<Area> areas) {
        super(context);
        this.areas = areas;
    }

    @Override
    public int getItemsCount() {
        return areas.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return areas.get(index).getArea_name();
    }
}
