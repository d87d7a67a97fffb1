/*
 * Timer listener for the cash screen's code button: it is disabled and shows the seconds left
 * while ticking, and is relabeled and clickable again on finish.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;

class CashCountdownCallback implements BaseApplication.TimerListener {
	final CashActivity activity;

	CashCountdownCallback(CashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.phoneButton.setClickable(false);
		// Integer division truncates, so 4,999 ms left shows "4秒".
		activity.phoneButton.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		activity.phoneButton.setText("获取验证码");
		activity.phoneButton.setClickable(true);
	}

}
