/*
 * Cancel handler for the re-login dialog raised by PayPasswordCallback; its onClick body is empty,
 * so nothing is opened.
 */
package app.order;

import android.view.View;

class PayLoginCancelListener implements View.OnClickListener
{
    final PayPasswordCallback callback;

    PayLoginCancelListener(PayPasswordCallback passwordCallback)
    {
        callback = passwordCallback;
    }

    @Override
    public void onClick(View v)
    {
    }
}
