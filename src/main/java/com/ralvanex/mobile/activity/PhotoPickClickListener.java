/*
 * On click, sends signed-out users to login. Signed-in users get an action sheet with two items, a
 * camera shot and an album pick, handled by TakePhotoClickListener and AlbumPickClickListener.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.ActionSheetDialog;

class PhotoPickClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	PhotoPickClickListener(final PersonalCenterActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		if ("".equals(BaseApplication.getLoginKey())) {
			this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
		} else {
			// The sheet is set as not cancelable and is not closed by touches outside it.
			new ActionSheetDialog(this.activity).build().setCancelable(false).setCanceledOnTouchOutside(false)
					.addSheetItem("拍照",
							ActionSheetDialog.ActionSheetColor.Black,
							new TakePhotoClickListener(this))
					.addSheetItem("从手机相册选择",
							ActionSheetDialog.ActionSheetColor.Black,
							new AlbumPickClickListener(this)).show();
		}
	}
}
