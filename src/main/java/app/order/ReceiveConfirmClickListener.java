/*
 * Row action that asks the user to confirm receipt of an order in a non-cancelable dialog. The
 * positive button hands this listener and the row position to a ConfirmReceiveClickListener, which
 * sends the request. The negative button's listener does nothing.
 */
package app.order;

import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class ReceiveConfirmClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final int position;

    ReceiveConfirmClickListener(OrderListAdapter ownerArg, int positionArg) {
        adapter = ownerArg;
        position = positionArg;
    }

    @Override
    public void onClick(View v) {
        new AlertDialogBuilder(adapter.context).build().setCancelable(false).setMessage("是否确认收货?")
                .setNegativeButton("", new CancelReceiveClickListener(this))
                .setPositiveButton("", new ConfirmReceiveClickListener(this, position))
                .show();
    }
}
