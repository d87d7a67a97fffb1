/*
 * Login handler for the re-login dialog raised by PointsQueryCallback. It reaches the adapter's
 * context via callback.owner.parent and starts LoginActivity.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class PointsLoginListener implements View.OnClickListener
{
    final PointsQueryCallback callback;

    PointsLoginListener(PointsQueryCallback queryCallback)
    {
        callback = queryCallback;
    }

    @Override
    public void onClick(View v)
    {
        callback.owner.parent.context.startActivity(
                new Intent(callback.owner.parent.context, LoginActivity.class));
    }
}
