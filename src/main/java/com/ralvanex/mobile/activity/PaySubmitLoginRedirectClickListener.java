/*
 * Login button of the dialog PaySubmitCallback shows when the submission reply has a login flag of
 * "0". It starts LoginActivity, using PayActivity both as the starting activity and as the
 * Intent's context.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Re-login button after submitting the order. PayActivity is four submitCallback links away.
 */
class PaySubmitLoginRedirectClickListener implements View.OnClickListener {
    final PaySubmitCallback submitCallback;

    PaySubmitLoginRedirectClickListener(PaySubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(View v) {
        submitCallback.checkCallback.confirmListener.confirmClick.activity.startActivity(new Intent(submitCallback.checkCallback.confirmListener.confirmClick.activity, LoginActivity.class));
    }
}
