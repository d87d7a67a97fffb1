/*
 * Intercepts link clicks in the about page's WebView. Goods-detail links open GoodsActivity
 * natively with the URL and an extracted goods id, and every other link falls through to
 * WebErrorViewClient.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class AboutWebViewClient extends WebErrorViewClient {
    final AboutContentActivity activity;

    AboutWebViewClient(AboutContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
        boolean result = false;
        // Everything after the first goods_id= becomes the id, so ...&goods_id=42 gives 42.
        // Without that marker, index 1 throws and goodsId stays null, which is still put into the
        // intent.
        if (url.contains("op=goods_detail")) {
            String goodsId = null;
            try {
                goodsId = url.split("goods_id=")[1];
            } catch (Exception e) {
            }
            activity.startActivity(new Intent(activity, GoodsActivity.class).putExtra("url", url).putExtra("id", goodsId));
            // Returning true stops the WebView from loading the goods page itself.
            result = true;
        } else {
            result = super.shouldOverrideUrlLoading(wv, url);
        }
        return result;
    }
}
