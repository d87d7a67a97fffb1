/*
 * Makes a GridView report the full height of all its rows. A surrounding ScrollView can then
 * scroll the grid as one block.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures at the full height of all its rows, so a ScrollView around it scrolls
 * the whole grid instead of the grid scrolling inside a fixed height.
 */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size field of a MeasureSpec has 30 bits, because the top two bits hold the mode.
        // MAX_VALUE >> 2 is the largest size that fits, and AT_MOST lets GridView measure every
        // row up to it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
