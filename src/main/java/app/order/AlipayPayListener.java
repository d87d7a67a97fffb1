/*
 * Opens the Alipay payment screen when its action-sheet item is chosen, passing the pay serial
 * number, subject and amount from the PayInfo that PayResponseCallback parsed.
 */
package app.order;

import android.content.Intent;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.ralvanex.mobile.data.PayInfo;
import com.ralvanex.mobile.lib.ActionSheetDialog;

class AlipayPayListener implements ActionSheetDialog.ActionSheetItemListener
{
     private final PayInfo payInfo;
     final PayResponseCallback callback;
     AlipayPayListener(PayResponseCallback callback, PayInfo payInfo)
     {
    	this.callback = callback;
    	this.payInfo = payInfo;
     }
	@Override
	public void onClick(int w) {
		// The context is reached through the callback's adapter, so the screen starts from the
		// order list's context.
		callback.adapter.context.startActivity(new Intent(callback.adapter.context,
				PayDemoActivity.class)
				.putExtra("paysn", payInfo.getPay_sn())
				.putExtra("name", payInfo.getSubject())
				.putExtra("amount", payInfo.getOrder_amount()));
	}
}
