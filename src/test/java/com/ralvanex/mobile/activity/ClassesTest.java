/*
 * Checks the category screen's web view in two cases. A tapped category link opens
 * GoodListActivity with that link as its url and steps the category page back. A page error loads
 * the bundled 404 page, and touching it reloads the categories. Links come from the served page
 * through Pages.links and are tapped through Pages.tap, while the shadow WebView reports loaded
 * URLs and back calls.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralvanex.mobile.AppTest;

import app.network.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClassesTest extends AppTest {

    @Test
    public void aCategoryOpensItsGoodsList() throws Exception {
        ClassesActivity classes = Robolectric.buildActivity(ClassesActivity.class).setup().get();
        assertEquals(ApiUrls.webGoodsClassUrl, shadowOf(classes.webView).getLastLoadedUrl());
        // Index 1 is the second category link on the served page.
        String tea = Pages.links(server, ApiUrls.webGoodsClassUrl).get(1);
        assertEquals("https://www.mall.example/web_/index.php?act=goods&op=goods_list&gc_id=2", tea);
        shadowOf(classes.webView).performSuccessfulPageLoadClientCallbacks();
        // A finished page load and a back history are set up first, as the step back asserted
        // below needs both.
        shadowOf(classes.webView).setCanGoBack(true);
        Intent list = Pages.tap(classes, tea);
        assertEquals(GoodListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(tea, list.getStringExtra("url"));
        // the category page steps back once the list page has loaded behind it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(classes.webView).getGoBackInvocations());
        GoodListActivity goods = Robolectric.buildActivity(GoodListActivity.class, list).setup().get();
        assertEquals(tea, shadowOf(goods.webView).getLastLoadedUrl());
    }

    @Test
    public void aPageErrorShowsThe404PageAndATapLoadsTheCategoriesAgain() {
        ClassesActivity classes = Robolectric.buildActivity(ClassesActivity.class).setup().get();
        classes.webView.loadUrl("about:blank");
        // Error code -2 with an arbitrary description; the switch to the local 404 asset is waited
        // for, not assumed.
        shadowOf(classes.webView).getWebViewClient().onReceivedError(classes.webView, -2, "offline", "about:blank");
        waitFor(() -> "file:///android_asset/404.html".equals(classes.webView.getUrl()));
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the 404 page is enough to load the category URL again.
        classes.webView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(ApiUrls.webGoodsClassUrl, classes.webView.getUrl());
    }
}
