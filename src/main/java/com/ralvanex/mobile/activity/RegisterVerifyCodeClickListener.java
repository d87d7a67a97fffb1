/*
 * Moves the registration screen from step one to step two once a verification code has been
 * entered. A failed checkRequired toasts its message and leaves step one showing. No request is
 * sent here.
 */
package com.ralvanex.mobile.activity;

import android.view.View;
import android.widget.Toast;

//点击下一步进入第二步
class RegisterVerifyCodeClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterVerifyCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String verifyCodeHint = activity.checkRequired("验证码",
                activity.validationCodeEdit.getText().toString().trim());
        if (!"成功".equals(verifyCodeHint)) {
            Toast.makeText(activity, verifyCodeHint, Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Hide and show together, so exactly one step layout is visible.
        activity.step1Layout.setVisibility(View.GONE);
        activity.step2Layout.setVisibility(View.VISIBLE);
    }
}
