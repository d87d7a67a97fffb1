package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        RefundWebViewClient client = (RefundWebViewClient) shadowOf(list.webView).getWebViewClient();

        String next = ApiUrls.webBaseUrl + "index.php?act=member_refund&curpage=2";
        assertTrue(client.shouldOverrideUrlLoading(list.webView, next));
        assertEquals(next + "&key=" + key, shadowOf(list.webView).getLastLoadedUrl());

        String view = ApiUrls.webBaseUrl + "index.php?act=member_refund&op=view&refund_id=7";
        client.shouldOverrideUrlLoading(list.webView, view);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(view, detail.getStringExtra("url"));
        RefundDetailActivity page = Robolectric.buildActivity(RefundDetailActivity.class, detail).setup().get();
        assertEquals(view + "&key=" + key, shadowOf(page.webView).getLastLoadedUrl());
    }
}
