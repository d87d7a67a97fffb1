/*
 * Routes a tapped banner to a screen chosen by substrings of its URL, and loads banner images
 * through the shared bitmapUtils of BaseApplication. The checks run top to bottom and the first
 * match wins, so a URL that matches none of them does nothing.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.ADInfo;
import com.ralvanex.mobile.widget.ImageCycleView;

import java.net.URLDecoder;

class IndexBannerClickListener implements ImageCycleView.ImageCycleListener {

	final IndexActivity activity;

	IndexBannerClickListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageClick(final ADInfo advert, final int position, final View imageView) {
		final String url = advert.getUrl();
		// This test must come before the plain "op=goods_list" test, which would also match. The
		// keyword is the text after the first "keyword=", URL-decoded, so "a%20b" becomes "a b". A
		// URL with nothing after it throws, and the exception is ignored.
		if (url.contains("op=goods_list&keyword=")) {
			try {
				final String[] temp = url.split("keyword=");
				final String keyword = temp[1];
				activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("name",
						URLDecoder.decode(keyword, "utf8")));
			} catch (final Exception e) {
			}
		} else if (url.contains("op=goods_list")) {
			activity.startActivity(new Intent(activity, GoodListActivity.class).putExtra("url", url));
		} else if (url.contains("op=special")) {
			activity.startActivity(new Intent(activity, TopicActivity.class).putExtra("url", url));
		} else if (url.contains("act=activity")) {
			activity.startActivity(new Intent(activity, TopicActivity.class).putExtra("url", url));
		}else if (url.contains("act=crowd_home")) {
			activity.startActivity(new Intent(activity, PublicChipsListActivity.class).putExtra("url", url));
		}  else if (url.contains("op=goods_detail")) {
			// The id is everything after "goods_id=", so "goods_id=7&x=1" yields "7&x=1". Without
			// that key the index throws, id stays null and the goods screen still opens.
			String id = null;
			try {
				final String[] temp = url.split("goods_id=");
				final String tempId = temp[1];
				id = tempId;
			} catch (final Exception e) {
			}
			activity.startActivity(new Intent(activity, GoodsActivity.class).putExtra("url", url).putExtra("id", id));
		} else if (url.contains("act=cms&op=list")) {
			activity.startActivity(new Intent(activity, NewsListActivity.class).putExtra("url", url));
		} else if (url.contains("act=cms&op=show")) {
			activity.startActivity(new Intent(activity, NewsContentActivity.class).putExtra("url", url));
		} else if (url.contains("act=privacy&op=other")) {
			activity.startActivity(new Intent(activity, AboutContentActivity.class).putExtra("url", url).putExtra(
					"title", "示例商城"));
		}
	}

	@Override
	public void loadImage(final String imageURL, final ImageView imageView) {
		BaseApplication.bitmapUtils.display(imageView, imageURL);
	}
}
