/*
 * Cancel handler for the re-login dialog shown after a failed delete; its onClick body is empty,
 * so no screen is opened.
 */
package app.order;

import android.view.View;

class DeleteOrderLoginCancelListener implements View.OnClickListener
{
    final DeleteOrderCallback callback;

    DeleteOrderLoginCancelListener(DeleteOrderCallback deleteCallback)
    {
        callback = deleteCallback;
    }

    @Override
    public void onClick(View v)
    {
    }
}
