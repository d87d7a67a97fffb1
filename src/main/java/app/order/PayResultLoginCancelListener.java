/*
 * Cancel handler for the re-login dialog raised by PayCallback; its onClick body is empty.
 */
package app.order;

import android.view.View;

class PayResultLoginCancelListener implements View.OnClickListener
{
    final PayCallback callback;

    PayResultLoginCancelListener(PayCallback payCallback)
    {
        callback = payCallback;
    }

    @Override
    public void onClick(View v)
    {
    }
}
