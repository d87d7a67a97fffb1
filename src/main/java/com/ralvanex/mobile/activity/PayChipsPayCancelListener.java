/*
 * Click handler built with a PayChipsPayCallback; its empty onClick leaves that callback and its
 * activity unchanged.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PayChipsPayCancelListener implements View.OnClickListener {

    final PayChipsPayCallback handler;

    PayChipsPayCancelListener(PayChipsPayCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

    }
}
