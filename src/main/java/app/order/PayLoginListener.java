/*
 * Login handler for the re-login dialog raised by PayPasswordCallback. It reaches the adapter's
 * context through callback.owner.parent.owner.parent and starts LoginActivity.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class PayLoginListener implements View.OnClickListener
{
    final PayPasswordCallback callback;

    PayLoginListener(PayPasswordCallback passwordCallback)
    {
        callback = passwordCallback;
    }

    @Override
    public void onClick(View v)
    {
        callback.owner.parent.owner.parent.context.startActivity(
                new Intent(callback.owner.parent.owner.parent.context,
                        LoginActivity.class));
    }
}
