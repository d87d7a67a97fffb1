/*
 * Asks in a non-cancelable dialog whether to delete this cart entry; only the positive button
 * reaches DeleteCartConfirmClickListener and the request.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class DeleteCartClickListener implements View.OnClickListener {
	/**
	 * Read through this listener by the confirm listener and by DeleteCartCallback.
	 */
	final CartGoodsView view;
	private final Context context;

	DeleteCartClickListener(CartGoodsView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		new AlertDialogBuilder(context).build().setMessage("是否删除该购物车?")
				.setCancelable(false)
				.setNegativeButton("取消", new DeleteCancelClickListener(this))
				.setPositiveButton("删除",
						new DeleteCartConfirmClickListener(this, context))
				.show();
	}

}
