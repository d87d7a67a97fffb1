// Stand-in for the pull-to-refresh library's PullToRefreshScrollView (served only as an apklib): its
// refreshable view is the app's CustomScrollView, and the children given in XML go into that view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvanex.mobile.widget.CustomScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<CustomScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CustomScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new CustomScrollView(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        refreshableView.addView(child, index, params);
    }
}
