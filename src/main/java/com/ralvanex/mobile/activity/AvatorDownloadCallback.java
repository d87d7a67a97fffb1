/*
 * Handles the avatar download that UserInfoCallback starts into the activity's temp path. On
 * success it marks the cached file valid and passes its path to the activity handler for display.
 * On failure it marks the cache invalid and deletes any partial file, so the next profile load
 * downloads the avatar again.
 */
package com.ralvanex.mobile.activity;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class AvatorDownloadCallback extends RequestCallBack<File> {

	final UserInfoCallback userInfoCallback;

	AvatorDownloadCallback(final UserInfoCallback userInfoCallback) {
		super();
		this.userInfoCallback = userInfoCallback;
	}

	@Override
	public void onLoading(final long total, final long current,
			final boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onCancelled() {
		super.onCancelled();

		// On cancel only the partial file is removed; the saved avatar flag keeps its earlier
		// value.
		final File f = new File(userInfoCallback.activity.avatarTempPath0);
		if (f.exists())
			f.delete();
	}

	@Override
	public void onSuccess(final ResponseInfo<File> responseInfo) {
		userInfoCallback.activity.saveAvatarFlag(true);

		// The image is set through the handler, on the handler's looper. PersonalCenterHandler
		// reads only obj and ignores the what value of 1.
		userInfoCallback.activity.handler.sendMessage(userInfoCallback.activity.handler.obtainMessage(1,
				responseInfo.result.getAbsolutePath()));
	}

	@Override
	public void onFailure(final HttpException e, final String s) {
		userInfoCallback.activity.saveAvatarFlag(false);

		final File f = new File(userInfoCallback.activity.avatarTempPath0);
		if (f.exists())
			f.delete();
	}
}
