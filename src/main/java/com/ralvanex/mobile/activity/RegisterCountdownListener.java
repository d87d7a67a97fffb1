/*
 * Drives the verification-code button from a countdown. While it ticks, the button is disabled and
 * shows the remaining seconds. When it finishes, the original label and clickability are restored.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;

//倒计时
class RegisterCountdownListener implements BaseApplication.TimerListener {

    final RegisterActivity activity;

    RegisterCountdownListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.validationCodeButton.setClickable(false);
        // Integer division truncates, so 59500 ms left shows as '59秒'.
        activity.validationCodeButton.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        activity.validationCodeButton.setText("获取验证码");
        activity.validationCodeButton.setClickable(true);
    }

}
