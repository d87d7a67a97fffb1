/*
 * Handles the cancel button of the re-login dialog shown by LoadMoreResponseCallback; clicking it
 * runs no code of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class LoadMoreCancelListener implements View.OnClickListener {
    final LoadMoreResponseCallback callback;

    LoadMoreCancelListener(LoadMoreResponseCallback loadMoreResponseCallback) {
        this.callback = loadMoreResponseCallback;
    }

    @Override
    public void onClick(View view) {
    }
}
