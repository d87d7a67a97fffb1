/*
 * Login handler for the re-login dialog raised by ConfirmReceiptCallback. It walks
 * callback.owner.parent.adapter to the adapter's context and starts LoginActivity from it.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class ReceiptLoginListener implements View.OnClickListener
{
    final ConfirmReceiptCallback callback;

    ReceiptLoginListener(ConfirmReceiptCallback receiptCallback)
    {
        callback = receiptCallback;
    }

    @Override
    public void onClick(View v)
    {
        callback.owner.parent.adapter.context.startActivity(
                new Intent(callback.owner.parent.adapter.context,
                        LoginActivity.class));
    }
}
