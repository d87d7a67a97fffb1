/*
 * Sends both change and invalidation notices to the loop adapter's onDataChanged, so either one
 * causes the same refresh.
 */
package com.ralvanex.mobile.widget;

import android.database.DataSetObserver;

/**
 * 数据变换刷新
 * 		① 通知刷新
 * 		② 通知废除 
 */
class CycleAdapterObserver extends DataSetObserver {

	final CycleViewPager.LoopPagerAdapter adapter;
	
	CycleAdapterObserver(CycleViewPager.LoopPagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onChanged() {
		adapter.onDataChanged();
	}

	@Override
	public void onInvalidated() {
		adapter.onDataChanged();
	}
}
