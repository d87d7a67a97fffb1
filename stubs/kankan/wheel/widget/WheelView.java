// Stand-in for android-wheel's WheelView (the library is not served as a jar): a vertical column of
// the adapter's rows around the current item, which is drawn opaque and the others faded. A vertical
// drag moves the current item by one per row height dragged; a tap makes the tapped row current.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private float startY;
    private int startItem;
    private boolean moved;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        buildRows();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        buildRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Indexes outside the adapter's range are ignored; a change is told to every changing listener. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        buildRows();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Rows before the first or after the last item are kept as invisible rows of the same size. */
    private void buildRows() {
        removeAllViews();
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int first = currentItem - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            boolean inRange = i >= 0 && i < viewAdapter.getItemsCount();
            View row = viewAdapter.getItem(inRange ? i : 0, null, this);
            if (!inRange) {
                row.setVisibility(INVISIBLE);
            } else if (i != currentItem) {
                row.setAlpha(0.4f);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return false;
        }
        float rowHeight = (float) getHeight() / visibleItems;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getY();
            startItem = currentItem;
            moved = false;
            break;
        case MotionEvent.ACTION_MOVE:
            int rows = (int) ((startY - event.getY()) / rowHeight);
            if (rows != 0) {
                moved = true;
            }
            if (moved) {
                setCurrentItem(clamp(startItem + rows));
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!moved) {
                setCurrentItem(clamp(currentItem + (int) (event.getY() / rowHeight) - visibleItems / 2));
            }
            break;
        }
        return true;
    }
}
