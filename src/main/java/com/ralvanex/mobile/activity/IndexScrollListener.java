/*
 * Fades in the home top bar and search box as the scroll view moves, reading the offset from
 * activity.scrollView rather than from the callback arguments. At 250 or more both are fully
 * opaque. At 10 or less the bar background is transparent and the search box sits at alpha 0.7.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.CustomScrollView;

class IndexScrollListener implements CustomScrollView.OnCustomScrollListener {
	final IndexActivity activity;

	IndexScrollListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(int x, int y, int oldx, int oldy) {
		if (activity.scrollView.getScrollY() >= 250) {
			activity.topBar.setBackgroundResource(R.color.topbar_bg);
			activity.topBar.setAlpha(1f);
			activity.searchEdit.setBackgroundResource(R.drawable.bg_edittext_white);
			activity.searchEdit.setAlpha(1f);
		}
		// Between 11 and 249 the bar's alpha grows with the offset; the float cast keeps the
		// division from truncating to 0, so a scroll of 125 gives alpha 0.5.
		if (activity.scrollView.getScrollY() < 250 && activity.scrollView.getScrollY() > 10) {
			activity.topBar.setBackgroundResource(R.color.topbar_bg);
			activity.searchEdit.setBackgroundResource(R.drawable.bg_edittext_white);
			activity.topBar.setAlpha((float) activity.scrollView.getScrollY() / 250);
			activity.searchEdit.setAlpha(0.7f);
		}
		if (activity.scrollView.getScrollY() <= 10) {
			activity.searchEdit.setBackgroundResource(R.drawable.bg_edittext_white);
			activity.searchEdit.setAlpha(0.7f);
			activity.topBar.setBackgroundResource(android.R.color.transparent);
			activity.topBar.setAlpha(1f);
		}
	}
}
