/*
 * Login handler for the re-login dialog shown by DeleteOrderCallback. It walks
 * callback.owner.parent.adapter to the adapter's context and starts LoginActivity from it.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class DeleteOrderLoginListener implements View.OnClickListener
{
    final DeleteOrderCallback callback;

    DeleteOrderLoginListener(DeleteOrderCallback deleteCallback)
    {
        callback = deleteCallback;
    }

    @Override
    public void onClick(View v)
    {
        callback.owner.parent.adapter.context.startActivity(
                new Intent(callback.owner.parent.adapter.context,
                        LoginActivity.class));
    }
}
