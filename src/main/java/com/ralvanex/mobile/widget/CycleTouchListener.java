/*
 * Stops auto scroll on every touch action except ACTION_UP, which restarts it, so the pager does
 * not turn while a finger is down.
 */
package com.ralvanex.mobile.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时停止自动滚动,抬起时恢复自动滚动
 */
class CycleTouchListener implements View.OnTouchListener {

	final ImageCycleView cycleView;
	
	CycleTouchListener(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			cycleView.startAutoScroll();
			break;

		default:
			cycleView.stopAutoScroll();
			break;
		}
		// Returning false leaves the event unconsumed, so the touched view still gets it.
		return false;
	}
}
