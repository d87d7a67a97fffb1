/*
 * Click handler for a row's delete action. It shows a non-cancelable confirmation dialog: the
 * positive button hands the row position to DeleteOrderConfirmListener, and the negative button
 * does nothing.
 */
package app.order;

import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class DeleteOrderListener implements View.OnClickListener
{
    /**
     * The confirm listener and the callbacks reach the adapter's context, dialog and orders
     * through this field.
     */
    final OrderListAdapter adapter;
    private final int position;

    DeleteOrderListener(OrderListAdapter orderListAdapter, int position)
    {
        adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        new AlertDialogBuilder(adapter.context).build().setCancelable(false)
                .setMessage("是否删除该订单")
                .setNegativeButton("取消", new DeleteOrderCancelListener(this))
                .setPositiveButton("删除",
                        new DeleteOrderConfirmListener(this, position)).show();
    }
}
