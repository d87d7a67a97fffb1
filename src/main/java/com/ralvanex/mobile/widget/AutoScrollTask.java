/*
 * Runnable that moves the owning cycle view's pager forward one page, and does nothing while its
 * point views are null.
 */
package com.ralvanex.mobile.widget;

/**
 * 自动滚动
 */
class AutoScrollTask implements Runnable {

	final ImageCycleView cycleView;
	
	AutoScrollTask(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}
	
	@Override
	public void run() {
		if (cycleView.pointViews != null) {
			cycleView.currentIndex++;
			// The index runs from 1 to the number of point views: with 3 points it goes 1, 2, 3,
			// and then 4 wraps back to 1.
			if (cycleView.currentIndex == (cycleView.pointViews.length + 1)) {
				cycleView.currentIndex = 1;
			}
			cycleView.pager.setCurrentItem(cycleView.currentIndex);
		}
	}
}
