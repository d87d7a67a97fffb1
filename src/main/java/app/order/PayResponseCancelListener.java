/*
 * Built with the PayResponseCallback that raised the prompt; it is kept in payCallback but never
 * read.
 */
package app.order;

import android.view.View;

 /**
  * Negative button of that prompt. It does nothing by itself.
  */
 class PayResponseCancelListener implements View.OnClickListener
{
	final PayResponseCallback payCallback;
	
	PayResponseCancelListener(PayResponseCallback payCallback)
	{
		this.payCallback = payCallback;
	}

	@Override
	public void onClick(View v) {}
}
