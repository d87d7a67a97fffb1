package app.order;

import android.view.View;

 /**
  * Negative button of that prompt. It does nothing by itself.
  */
 class CancelClickListener implements View.OnClickListener
{
	final PayResponseCallback payCallback;
	
	CancelClickListener(PayResponseCallback payCallback)
	{
		this.payCallback = payCallback;
	}

	@Override
	public void onClick(View v) {}
}
