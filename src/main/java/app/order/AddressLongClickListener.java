/*
 * On a long press of an address row, shows a cancelable dialog offering edit or delete. The
 * negative button edits and the positive button deletes, and each listener receives this object
 * and the row's holder.
 */
package app.order;

import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class AddressLongClickListener implements View.OnLongClickListener {

    final AddressAdapter adapter;

    private final AddressAdapter.ViewHolder holder;

    AddressLongClickListener(AddressAdapter adapter, AddressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialogBuilder(adapter.context).build().setCancelable(true).setMessage("修改或者删除该地址")
                .setNegativeButton("修改", new AddressEditListener(this, holder)).setPositiveButton("删除", new AddressDeleteListener(this, holder)).show();
        // Returning true marks the long press as consumed, so no ordinary click is delivered for
        // the same touch.
        return true;
    }
}
