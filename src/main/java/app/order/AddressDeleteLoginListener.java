/*
 * Sends the user to the login screen from the delete dialog, reaching a Context through a chain of
 * parent links.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

/**
 * Re-login button of the delete dialog. It opens LoginActivity through three parent links.
 */
class AddressDeleteLoginListener implements View.OnClickListener {

    final AddressDeleteCallback parent;

    AddressDeleteLoginListener(AddressDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Every link in parent.parent.parent.adapter must be set when the button is clicked.
        parent.parent.parent.adapter.context.startActivity(new Intent(parent.parent.parent.adapter.context, LoginActivity.class));
    }
}
