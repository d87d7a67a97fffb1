// Stand-in for ViewPagerIndicator's TabPageIndicator (served only as an apklib), with the app's own
// setSelectedTextColor: a row of TextView tabs titled by the ViewPager adapter's page titles. A click
// on a tab shows its page, and the tab of the shown page gets the selected text colour.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private int selectedIndex;
    private int selectedTextColor = Color.BLACK;
    private ColorStateList normalTextColors;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSelectedTextColor(String color) {
        selectedTextColor = Color.parseColor(color);
        selectTab(selectedIndex);
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        view.setOnPageChangeListener(this);
        tabLayout.removeAllViews();
        PagerAdapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(this);
            normalTextColors = tab.getTextColors();
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(view.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        selectTab(item);
    }

    private void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setSelected(i == index);
            if (i == index) {
                tab.setTextColor(selectedTextColor);
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            } else {
                tab.setTextColor(normalTextColors);
            }
        }
    }

    @Override
    public void onClick(View tab) {
        viewPager.setCurrentItem(tabLayout.indexOfChild(tab));
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
