/*
 * Starts the system camera and has it write the photo to one of the adapter's fixed refund file
 * paths, chosen by how many entries the image list holds; the result goes back to
 * OrderRefundActivity with request code 1.
 */
package app.order;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvanex.mobile.activity.OrderRefundActivity;
import com.ralvanex.mobile.lib.ActionSheetDialog;

import java.io.File;

class CameraPickListener implements ActionSheetDialog.ActionSheetItemListener
{
    final AddImageClickListener owner;
    CameraPickListener(AddImageClickListener owner)
    {
        this.owner = owner;
    }
	@Override
	public void onClick(int which) {
		File outputFile = null;
		// 按已有图片数量选择拍照输出文件
		switch (owner.adapter.images.size()) {
		case 1:
			outputFile = new File(owner.adapter.refund0Path);
			break;
		case 2:
			outputFile = new File(owner.adapter.refund1Path);
			break;
		case 3:
			outputFile = new File(owner.adapter.refund2Path);
			break;
		default:
			outputFile = new File(owner.adapter.refund0Path);
			break;
		}
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		Uri uri = Uri.fromFile(outputFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("name", outputFile.getName());
		((OrderRefundActivity) owner.adapter.context).startActivityForResult(
				intent, 1);
	}
}
