/*
 * Shows the newly uploaded avatar once AvatorUploadCallback has downloaded the image from the URL
 * in the server reply.
 */
package com.ralvanex.mobile.activity;

import android.graphics.drawable.BitmapDrawable;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class AvatorLoadCallback extends RequestCallBack<File> {

	final AvatorUploadCallback uploadCallback;

	AvatorLoadCallback(final AvatorUploadCallback uploadCallback) {
		super();
		this.uploadCallback = uploadCallback;
	}

	@Override
	public void onSuccess(final ResponseInfo<File> responseInfo) {
		// Builds the drawable straight from the saved file path. The failure callback does
		// nothing, so the current image stays in place.
		uploadCallback.activity.avatarView
				.setImageDrawable(new BitmapDrawable(
						responseInfo.result.getAbsolutePath()));
	}

	@Override
	public void onFailure(final HttpException e, final String s) {
		
	}
}
