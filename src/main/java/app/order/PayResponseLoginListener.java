/*
 * Button handler that leads from the pay response prompt to the login screen.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

 /**
  * Positive button of the signed-in-elsewhere prompt. Opens LoginActivity from the adapter's
  * context.
  */
 class PayResponseLoginListener implements View.OnClickListener
{
	/**
	 * Its adapter supplies the Context, so the adapter and its context must be set before a click.
	 */
	final PayResponseCallback payCallback;
	PayResponseLoginListener(PayResponseCallback payCallback)
	{
		this.payCallback = payCallback;
	}
	@Override
	public void onClick(View v) {
		
		payCallback.adapter.context.startActivity(new Intent(payCallback.adapter.context, LoginActivity.class));
		
	}
}
