/*
 * Cancel handler for the payment-password dialog; its onClick body is empty, so no password check
 * is sent.
 */
package app.order;

import android.view.View;

class PayPasswordCancelListener implements View.OnClickListener
{
    final PointsQueryCallback callback;

    PayPasswordCancelListener(PointsQueryCallback queryCallback)
    {
        callback = queryCallback;
    }

    @Override
    public void onClick(View v)
    {
    }
}
