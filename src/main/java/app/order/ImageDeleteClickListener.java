/*
 * Asks before removing a refund image: tapping a photo opens a cancellable dialog whose delete
 * button passes the stored position to ConfirmDeleteListener and whose cancel button leaves things
 * as they are.
 */
package app.order;

import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class ImageDeleteClickListener implements View.OnClickListener
{
    private final int position;
    final RefundImageAdapter adapter;
    ImageDeleteClickListener(RefundImageAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onClick(View v) {

		AlertDialogBuilder alert = new AlertDialogBuilder(
				adapter.context);
		alert.build().setCancelable(true).setMessage("是否删除这张图片")
				.setNegativeButton("取消", new CancelDeleteListener(this))
				.setPositiveButton("删除", new ConfirmDeleteListener(this,position)).show();
	}
	
}
