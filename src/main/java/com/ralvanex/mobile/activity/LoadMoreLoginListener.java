/*
 * Handles the login button of the re-login dialog shown by LoadMoreResponseCallback by starting
 * LoginActivity from that callback's OrderStateListFragment, so the user can sign in again.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class LoadMoreLoginListener implements View.OnClickListener {
    final LoadMoreResponseCallback callback;

    LoadMoreLoginListener(LoadMoreResponseCallback loadMoreResponseCallback) {
        this.callback = loadMoreResponseCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.fragment.startActivity(new Intent(this.callback.fragment.getActivity(), LoginActivity.class));
    }
}
