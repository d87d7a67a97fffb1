package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AboutPrivacyClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutPrivacyClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutContentActivity.class)
				.putExtra("url", "http://www.shop.example/web_/index.php?act=privacy&op=index")
				.putExtra("title", "隐私协议"));
	}

}
