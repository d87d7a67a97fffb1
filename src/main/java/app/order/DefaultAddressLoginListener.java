/*
 * Login button of DefaultAddressCallback's re-login dialog. It starts LoginActivity from the
 * address adapter's context, which it reaches through the parent callback.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class DefaultAddressLoginListener implements View.OnClickListener {

    final DefaultAddressCallback parent;

    DefaultAddressLoginListener(DefaultAddressCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.context.startActivity(new Intent(parent.adapter.context, LoginActivity.class));
    }
}
