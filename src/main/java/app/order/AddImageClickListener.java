/*
 * Handles a tap on the add-picture cell of the refund image grid by opening a non-cancellable
 * action sheet with two choices, camera capture or gallery pick, each handled by its own listener.
 */
package app.order;

import android.view.View;

import com.ralvanex.mobile.activity.OrderRefundActivity;
import com.ralvanex.mobile.lib.ActionSheetDialog;

class AddImageClickListener implements View.OnClickListener
{
    final RefundImageAdapter adapter;
    AddImageClickListener(RefundImageAdapter adapter)
    {
        this.adapter = adapter;
    }

	@Override
	public void onClick(View v) {
		// The cast requires the adapter's context to be an OrderRefundActivity.
		ActionSheetDialog sheet = new ActionSheetDialog(
				(OrderRefundActivity) adapter.context).build().setCancelable(false).setCanceledOnTouchOutside(
				false);
		sheet.addSheetItem("拍照", ActionSheetDialog.ItemColor.Black,
				 new CameraPickListener(this))
				.addSheetItem("从手机相册选择", ActionSheetDialog.ItemColor.Black,
							 new GalleryPickListener(this)).show();
	}
	
}
