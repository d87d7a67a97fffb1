/*
 * Cancel handler for the re-login dialog raised by PointsQueryCallback; its onClick body is empty,
 * so nothing is opened.
 */
package app.order;

import android.view.View;

class PointsLoginCancelListener implements View.OnClickListener
{
    final PointsQueryCallback callback;

    PointsLoginCancelListener(PointsQueryCallback queryCallback)
    {
        callback = queryCallback;
    }

    @Override
    public void onClick(View v)
    {
    }
}
