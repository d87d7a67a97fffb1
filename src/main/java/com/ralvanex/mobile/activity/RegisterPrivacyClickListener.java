/*
 * Opens the privacy agreement in AboutContentActivity. The page address from
 * ApiUrls.privacyIndexUrl and a fixed screen title are passed as the 'url' and 'title' extras.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;
import app.network.ApiUrls;

//隐私声明点击
class RegisterPrivacyClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterPrivacyClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AboutContentActivity.class)
                .putExtra("url", ApiUrls.privacyIndexUrl)
                .putExtra("title", "隐私协议"));
    }

}
