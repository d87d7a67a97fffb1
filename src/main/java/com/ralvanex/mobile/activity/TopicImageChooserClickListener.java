/*
 * With no stored login key, a click sends the user to LoginActivity. Otherwise it shows an action
 * sheet with "拍照" (take a photo) and "从手机相册选择" (choose from the album), handled by
 * TopicTakePhotoListener and TopicPickPhotoListener. The back key and outside touches do not
 * dismiss the sheet.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.ActionSheetDialog;

class TopicImageChooserClickListener implements View.OnClickListener {

    final TopicActivity activity;

    TopicImageChooserClickListener(TopicActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if ("".equals(BaseApplication.getLoginKey())) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            new ActionSheetDialog(activity)
                    .build()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Black, new TopicTakePhotoListener(this))
                    .addSheetItem("从手机相册选择", ActionSheetDialog.ActionSheetColor.Black, new TopicPickPhotoListener(this))
                    .show();
        }
    }

}
