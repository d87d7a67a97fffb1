/*
 * Intercepts links in the PublicChipsIntroductionActivity web view. Product detail links open
 * GoodsDetailsActivity, support links open PublicChipsItemBuyActivity, and all other URLs go to
 * WebErrorViewClient. After a page finishes, the client steps back once if the activity's
 * loadedFlag is set.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class PublicChipsIntroductionWebViewClient extends WebErrorViewClient {

	final PublicChipsIntroductionActivity activity;

	PublicChipsIntroductionWebViewClient(
			PublicChipsIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("act=crowd_product_details&op=index")) {
			this.activity.startActivity(new Intent(this.activity,
					GoodsDetailsActivity.class).putExtra("url", url));
			return true;
		} else if (url.contains("op=support")) {
			try {
				// The ids come from the text after child_goods_id=, split on the pipe. For
				// ...&child_goods_id=12|34, child_id is 12 and goods_id is 34. A URL without both
				// parts throws, the exception is caught, nothing opens, and true is still
				// returned.
				String[] strs = url.split("child_goods_id=")[1].split("\\|");
				this.activity.startActivity(new Intent(this.activity,
						PublicChipsItemBuyActivity.class).putExtra("url", url)
						.putExtra("child_id", strs[0])
						.putExtra("goods_id", strs[1])
						.putExtra("name",
								this.activity.getIntent().getStringExtra("name")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (this.activity.loadedFlag) {
			this.activity.webView.goBack();
			this.activity.loadedFlag = false;
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

}
