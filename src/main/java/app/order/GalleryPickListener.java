/*
 * Action-sheet item that opens the system picker for images in shared external storage.
 */
package app.order;

import android.content.Intent;
import android.provider.MediaStore;

import com.ralvanex.mobile.activity.OrderRefundActivity;
import com.ralvanex.mobile.lib.ActionSheetDialog;

class GalleryPickListener implements ActionSheetDialog.ActionSheetItemListener {
    /**
     * The adapter's context must be an OrderRefundActivity, because onClick casts it to one to
     * start the picker for a result; any other context throws ClassCastException.
     */
    final AddImageClickListener owner;

    GalleryPickListener(AddImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int which) {
        // The picked image returns to OrderRefundActivity with request code 0.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((OrderRefundActivity) owner.adapter.context).startActivityForResult(
                intent, 0);
    }
}
