/*
 * Login handler for the re-login dialog raised by PayCallback. It reaches the adapter's context
 * through five links, callback.owner.owner.parent.owner.parent, and starts LoginActivity.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class PayResultLoginListener implements View.OnClickListener
{
    final PayCallback callback;

    PayResultLoginListener(PayCallback payCallback)
    {
        callback = payCallback;
    }

    @Override
    public void onClick(View v)
    {
        callback.owner.owner.parent.owner.parent.context.startActivity(
                new Intent(
                        callback.owner.owner.parent.owner.parent.context,
                        LoginActivity.class));
    }
}
