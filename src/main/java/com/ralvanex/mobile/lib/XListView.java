/*
 * A ListView that registers itself as its own scroll listener. It turns "last row visible" into
 * one onLoadMore call per page, and a loadingMore latch blocks repeats until the screen calls
 * stopLoadMore.
 */
package com.ralvanex.mobile.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * List with load-more paging. When load is enabled and the list is scrolled to its last row,
 * onLoadMore() is called once; the next call waits for stopLoadMore(). There is no pull header:
 * every screen turns pull-refresh off, so the refresh setters do nothing.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * onRefresh is part of the contract, but this class never calls it; only onLoadMore is fired
     * from onScroll.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The same listener under the name some screens implement. */
    public interface XListViewListener extends IXListViewListener {
    }

    private IXListViewListener listener;
    private boolean            pullLoadEnable;
    /**
     * Set when onLoadMore is fired and cleared only by stopLoadMore. A screen that never calls
     * stopLoadMore after a page gets no further loads.
     */
    private boolean            loadingMore;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ListView holds one scroll listener, so a caller that later calls setOnScrollListener
        // replaces this one and paging stops.
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setPullRefreshEnable(boolean enable) {
    }

    public void setRefreshTime(String time) {
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Example: 20 rows, first visible 12, 8 visible gives 12 + 8 = 20 >= 20, so a load starts.
        // An empty list (total 0) never triggers, and neither does a null listener.
        if (pullLoadEnable && !loadingMore && listener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The latch is set before the call, so onScroll events raised during onLoadMore see
            // loadingMore and do not fire it again.
            loadingMore = true;
            listener.onLoadMore();
        }
    }
}
