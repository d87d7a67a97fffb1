/*
 * Opens AddressManageActivity with startActivityForResult and request code 1, so its answer comes
 * back to PayActivity's result callback.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OpenAddressManageClickListener implements View.OnClickListener {
    final PayActivity activity;

    OpenAddressManageClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, AddressManageActivity.class), 1);
    }
}
