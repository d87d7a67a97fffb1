/*
 * Cancel handler for the delete confirmation dialog; its onClick body is empty, so no delete
 * request is sent.
 */
package app.order;

import android.view.View;

class DeleteOrderCancelListener implements View.OnClickListener
{
    final DeleteOrderListener parent;

    DeleteOrderCancelListener(DeleteOrderListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(View v)
    {
    }
}
