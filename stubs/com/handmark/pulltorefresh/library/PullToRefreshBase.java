// Stand-in for the pull-to-refresh library's PullToRefreshBase (served only as an apklib): a vertical
// LinearLayout holding one refreshable view. Pulling down past a threshold while that view is at its
// top fires the OnRefreshListener once, until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    T refreshableView;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float startY;
    private final int touchSlop;
    private final int threshold;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its top, so a pull down means refresh. */
    private boolean isReadyForPull() {
        return refreshableView.getScrollY() == 0;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void onRefreshComplete() {
        // Only clears the flag so a later pull can fire again; nothing is on screen to reset,
        // unlike the library, where the header that showed the refresh is hidden again.
        refreshing = false;
    }

    private boolean pullStarts(float pulled) {
        return !refreshing && isReadyForPull() && pulled > touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            dragging = pullStarts(event.getY() - startY);
            break;
        }
        return dragging;
    }

    /** Gets the gesture once intercepted, or from its start when the refreshable view leaves it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = event.getY() - startY;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            return isReadyForPull();
        case MotionEvent.ACTION_MOVE:
            if (!dragging) {
                dragging = pullStarts(pulled);
            }
            if (dragging) {
                scrollTo(0, -(int) Math.max(0, pulled) / 2);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                dragging = false;
                scrollTo(0, 0);
                if (event.getAction() == MotionEvent.ACTION_UP && pulled > threshold && onRefreshListener != null) {
                    refreshing = true;
                    onRefreshListener.onRefresh(this);
                }
            }
            break;
        }
        return true;
    }
}
