package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

 /**
  * Positive button of the signed-in-elsewhere prompt. Opens LoginActivity from the adapter's
  * context.
  */
 class LoginClickListener2 implements View.OnClickListener
{
	final PayResponseCallback payCallback;
	LoginClickListener2(PayResponseCallback payCallback)
	{
		this.payCallback = payCallback;
	}
	@Override
	public void onClick(View v) {
		
		payCallback.adapter.context.startActivity(new Intent(payCallback.adapter.context, LoginActivity.class));
		
	}
}
