/*
 * On click, launches AddressManageActivity for a result with request code 1, so the reply returns
 * to PayForPublicChipsActivity's onActivityResult under that code.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AddressPickClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressManageActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    final PayForPublicChipsActivity activity;

    AddressPickClickListener(PayForPublicChipsActivity activity) {
        this.activity = activity;
    }
}
