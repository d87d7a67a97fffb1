/*
 * Handles the HTTP response for one banner request and turns the JSON payload into ADInfo entries
 * for the ImageCycleView it was built with. Every failure path hides that view instead: a
 * transport error, a non-200 code, a missing data section, an error field, an empty list or a
 * parse exception.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.ADInfo;
import com.ralvanex.mobile.widget.ImageCycleView;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;

import java.util.ArrayList;

class BannerCallback extends RequestCallBack<String> {
	final IndexActivity activity;
	private final ImageCycleView imageCycleView;

	BannerCallback(final IndexActivity activity, final ImageCycleView imageCycleView) {
		this.activity = activity;
		this.imageCycleView = imageCycleView;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		this.imageCycleView.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		String content = response.result;
		// The checks run in order (status code, data section, then error field), and the first one
		// that fails hides the banner and stops.
		int code = JsonUtils.parseCode(content);
		if (code != 200) {
			imageCycleView.setVisibility(View.GONE);
			return;
		}
		String datas = JsonUtils.parseDatas(content);
		if (datas == null) {
			imageCycleView.setVisibility(View.GONE);
			return;
		}
		String error = JsonUtils.parseError(content);
		if (error != null) {
			imageCycleView.setVisibility(View.GONE);
			return;
		}
		try {
			final ArrayList<ADInfo> banners = (ArrayList<ADInfo>) JSON.parseArray(datas, ADInfo.class);
			if (banners == null || banners.isEmpty()) {
				imageCycleView.setVisibility(View.GONE);
				return;
			} else {
				// Taps come from the activity's shared bannerListener, so the images and their
				// click handling both stay tied to the owning IndexActivity.
				imageCycleView.setImages(banners, activity.bannerListener);
			}
		} catch (final Exception e) {
			// A malformed array or a failed cast lands here and hides the view rather than
			// escaping the callback.
			imageCycleView.setVisibility(View.GONE);
		}
	}
}
