/*
 * Cancel button of DefaultAddressCallback's re-login dialog; its click body is empty, so it runs
 * no code of its own.
 */
package app.order;

import android.view.View;

class DefaultAddressCancelListener implements View.OnClickListener {

    final DefaultAddressCallback parent;

    DefaultAddressCancelListener(DefaultAddressCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}
