/*
 * Drives the verification-code button from the application's shared timer. Each tick disables the
 * button and shows the whole seconds left, so 45900 ms shows 45秒. When the timer finishes, the
 * button's label and clickability are restored.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;

class PayPasswordCountdownCallback implements BaseApplication.TimerListener {

	final SetPayPasswordActivity owner;

	PayPasswordCountdownCallback(SetPayPasswordActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.codeButton.setClickable(false);
		owner.codeButton.setText(String.valueOf(millisUntilFinished / 1000)
				+ "秒");
	}

	@Override
	public void onFinish() {
		owner.codeButton.setText("获取验证码");
		owner.codeButton.setClickable(true);
	}

}
