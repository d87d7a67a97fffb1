/*
 * Click listener bound to one page position; it passes the ad at that index of adData, the
 * position and the clicked view to adapter.listener.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

import com.ralvanex.mobile.data.ADInfo;

/**
 * 点击轮播图片大图,回调轮播图点击事件给调用者
 */
class CycleItemClickListener implements View.OnClickListener {

	final ImageCycleView.ImageAdapter adapter;
	private final int position;
	
	CycleItemClickListener(ImageCycleView.ImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onImageClick((ADInfo) adapter.adData.get(position), position, v);
	}
}
