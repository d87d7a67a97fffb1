/*
 * Makes a row's address the selected one, passes the row to pickAddress, then finishes the screen;
 * nothing happens while the adapter's changed flag is set.
 */
package app.order;

import android.app.Activity;
import android.view.View;

class AddressPickListener implements View.OnClickListener {

    final AddressAdapter adapter;

    private final AddressAdapter.ViewHolder holder;

    AddressPickListener(AddressAdapter adapter, AddressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.changed) {
            adapter.setSelectedAddress(holder.address);
            adapter.pickAddress(holder);
            ((Activity) adapter.context).finish();
        }
    }
}
