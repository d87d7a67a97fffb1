/*
 * Built with the AddressDeleteCallback that owns the dialog.
 */
package app.order;

import android.view.View;

/**
 * Cancel button of the delete dialog; it takes no action.
 */
class AddressDeleteCancelListener implements View.OnClickListener {

    /**
     * Stored but never read by onClick.
     */
    final AddressDeleteCallback parent;

    AddressDeleteCancelListener(AddressDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}
