/*
 * Action-sheet item handler for a topic photo. It launches the camera with the owning activity's
 * cameraPath as the output file, whatever the item index is.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvanex.mobile.lib.ActionSheetDialog;

import java.io.File;

class TopicTakePhotoListener implements ActionSheetDialog.ActionSheetItemListener {

    final TopicImageChooserClickListener owner;

    TopicTakePhotoListener(TopicImageChooserClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int which) {
        // The camera writes the shot to cameraPath; the result returns with request code 1.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // cameraPath is read here on every click to build the file Uri, so it must already hold a
        // path when the item is chosen.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(owner.activity.cameraPath)));
        owner.activity.startActivityForResult(intent, 1);
    }
}
