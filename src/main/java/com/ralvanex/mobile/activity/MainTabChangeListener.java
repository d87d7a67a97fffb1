/*
 * Swaps the four bottom tab icons when the selected tab changes, so the chosen tab shows its
 * selected drawable and the others show their normal one. The tab id string is parsed as a tab
 * index from 0 to 3.
 */
package com.ralvanex.mobile.activity;

import android.widget.TabHost;

import com.ralvanex.mobile.R;

/**
 * @description Listen to the switching event of the tab
 */
class MainTabChangeListener implements TabHost.OnTabChangeListener {

  final MainFrameActivity activity;

  MainTabChangeListener(MainFrameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabChanged(String tabId) {
    // A tab id that is not a number makes Integer.valueOf throw NumberFormatException. Numeric ids
    // outside 0 to 3 change nothing.
    switch (Integer.valueOf(tabId)) {
      // home
      case 0:
        // Selected icons use drawables ending in 0 and unselected ones end in 1. For example,
        // selecting index 2 sets tab20 on the cart icon and tab01, tab11 and tab31 on the rest.
        activity.tabHomeIcon.setBackgroundResource(R.drawable.tab00);
        activity.tabClassesIcon.setBackgroundResource(R.drawable.tab11);
        activity.tabCartIcon.setBackgroundResource(R.drawable.tab21);
        activity.tabPersonalIcon.setBackgroundResource(R.drawable.tab31);
        break;
      // class
      case 1:
        activity.tabHomeIcon.setBackgroundResource(R.drawable.tab01);
        activity.tabClassesIcon.setBackgroundResource(R.drawable.tab10);
        activity.tabCartIcon.setBackgroundResource(R.drawable.tab21);
        activity.tabPersonalIcon.setBackgroundResource(R.drawable.tab31);
        break;
      // cart
      case 2:
        activity.tabHomeIcon.setBackgroundResource(R.drawable.tab01);
        activity.tabClassesIcon.setBackgroundResource(R.drawable.tab11);
        activity.tabCartIcon.setBackgroundResource(R.drawable.tab20);
        activity.tabPersonalIcon.setBackgroundResource(R.drawable.tab31);
        // Only the cart tab hides the tab index, and no other case here makes it visible again.
        activity.setTabIndexVisible(false);
        break;

      // Personal activity
      case 3:
        activity.tabHomeIcon.setBackgroundResource(R.drawable.tab01);
        activity.tabClassesIcon.setBackgroundResource(R.drawable.tab11);
        activity.tabCartIcon.setBackgroundResource(R.drawable.tab21);
        activity.tabPersonalIcon.setBackgroundResource(R.drawable.tab30);
        break;
      default:
        break;
    }
  }

}
