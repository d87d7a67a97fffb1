/*
 * Cancel handler for the re-login dialog raised by ConfirmReceiptCallback; its onClick body is
 * empty, so no screen is opened.
 */
package app.order;

import android.view.View;

class ReceiptLoginCancelListener implements View.OnClickListener
{
    final ConfirmReceiptCallback callback;

    ReceiptLoginCancelListener(ConfirmReceiptCallback receiptCallback)
    {
        callback = receiptCallback;
    }

    @Override
    public void onClick(View v)
    {
    }
}
