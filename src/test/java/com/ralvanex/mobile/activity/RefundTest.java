/*
 * Opens the refund list from the Me tab and checks how its web view client routes URLs. List pages
 * reload in place with the login key appended, and a refund's view page opens RefundDetailActivity
 * instead. The detail page adds the key only for the app's own web host, both on first load and
 * when a tap reloads it from the error page. reloadAfterAnError acts out a load failure and that
 * tap.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralvanex.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import app.network.ApiUrls;

// Native graphics: the Me tab that starts the list shows the member's downloaded avatar.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefundTest extends OrderTest {

    @Test
    public void theRefundListOpensARefundsPageWithTheKey() throws Exception {
        String key = loggedIn();
        RefundActivity list = Robolectric.buildActivity(RefundActivity.class, fromMe(R.id.personalcenter_return)).setup().get();
        assertEquals(ApiUrls.refundListUrl + "&key=" + key, shadowOf(list.webView).getLastLoadedUrl());
        // The client is taken from the web view so its URL routing can be called directly.
        RefundWebViewClient client = (RefundWebViewClient) shadowOf(list.webView).getWebViewClient();

        String next = ApiUrls.webBaseUrl + "index.php?act=member_refund&curpage=2";
        // Another list page is handled in place (true) and loaded with the key appended.
        assertTrue(client.shouldOverrideUrlLoading(list.webView, next));
        assertEquals(next + "&key=" + key, shadowOf(list.webView).getLastLoadedUrl());

        String view = ApiUrls.webBaseUrl + "index.php?act=member_refund&op=view&refund_id=7";
        client.shouldOverrideUrlLoading(list.webView, view);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail intent carries the URL as tapped, without the key; the detail screen adds the
        // key itself.
        assertEquals(view, detail.getStringExtra("url"));
        RefundDetailActivity page = Robolectric.buildActivity(RefundDetailActivity.class, detail).setup().get();
        assertEquals(view + "&key=" + key, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(view + "&key=" + key, reloadAfterAnError(page));

        // a page on another host gets no key, neither at first nor when a tap reloads it after an error
        String foreign = "http://www.other.example/web_/index.php?act=member_refund&op=view&refund_id=7";
        RefundDetailActivity other = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("url", foreign)).setup().get();
        assertEquals(foreign, shadowOf(other.webView).getLastLoadedUrl());
        assertEquals(foreign, reloadAfterAnError(other));
    }

    /** The page fails, the 404 page shows, and a tap on it loads the page again: returns what was loaded. */
    private static String reloadAfterAnError(RefundDetailActivity page) {
        // Reports a failed load of the current URL to the page's client, which then swaps in the
        // bundled 404 page.
        shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, -2, "offline", page.webView.getUrl());
        waitFor(() -> "file:///android_asset/404.html".equals(page.webView.getUrl()));
        long t = SystemClock.uptimeMillis();
        // A touch down on the 404 page reloads the failed URL, so the URL read right after it is
        // the reloaded one, with or without the key.
        page.webView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        return page.webView.getUrl();
    }
}
