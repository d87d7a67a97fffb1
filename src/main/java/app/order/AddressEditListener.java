/*
 * Opens the address add/edit screen for one row, passing the row's address as the "address" extra.
 * This runs from the edit button of the long-press dialog, using the adapter's context.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.AddressAddActivity;

class AddressEditListener implements View.OnClickListener {

    final AddressLongClickListener parent;

    private final AddressAdapter.ViewHolder holder;

    AddressEditListener(AddressLongClickListener parent, AddressAdapter.ViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.context.startActivity(new Intent(parent.adapter.context, AddressAddActivity.class).putExtra("address",
                holder.address));
    }
}
