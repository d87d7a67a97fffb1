/*
 * Action-sheet item handler that opens the system image picker over external image storage and
 * asks the owning activity for the result. The item index is ignored.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.ralvanex.mobile.lib.ActionSheetDialog;

class TopicPickPhotoListener implements ActionSheetDialog.ActionSheetItemListener {

    final TopicImageChooserClickListener owner;

    TopicPickPhotoListener(TopicImageChooserClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int which) {
        // The picked image returns with request code 0.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        owner.activity.startActivityForResult(intent, 0);
    }
}
