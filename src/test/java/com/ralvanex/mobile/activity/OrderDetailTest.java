/*
 * Exercises the order detail screen on orders made through the server: an unpaid order can only be
 * cancelled, and a shipped one can be returned or received. After each action the test checks the
 * page URL, the buttons shown, the order's server state and the result the screen finishes with.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiUrls;

public class OrderDetailTest extends OrderTest {

    @Test
    public void anUnpaidOrderIsCancelledAndAShippedOneReceivedFromItsDetail() throws Exception {
        String key = loggedIn();
        String unpaid = buy(key, false, 1, 1);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent(key, unpaid)).setup().get();
        // The page is the show-order URL with the order id and the login key appended.
        assertEquals(ApiUrls.showOrderUrl + "&order_id=" + order(unpaid).getString("order_id") + "&key=" + key,
                shadowOf(detail.webView).getLastLoadedUrl());
        assertEquals(View.GONE, detail.returnButton.getVisibility());
        detail.cancelButton.performClick();
        confirm("是否取消订单");
        waitFor(() -> "取消成功.".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets order_state 0, and the screen finishes with RESULT_OK so the caller can
        // refresh.
        assertEquals(0, order(unpaid).getIntValue("order_state"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        String shipped = buy(key, true, 1, 1);
        server.ship(order(shipped).getString("order_id"));
        OrderDetailActivity detail2 = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent(key, shipped)).setup().get();
        assertEquals(View.GONE, detail2.cancelButton.getVisibility());
        detail2.returnButton.performClick();
        Intent refund = shadowOf(detail2).getNextStartedActivity();
        assertEquals(OrderRefundActivity.class.getName(), refund.getComponent().getClassName());
        // The refund screen is told the order is in state 30, shipped.
        assertEquals(30, refund.getIntExtra("state", 0));
        detail2.receiveButton.performClick();
        confirm("是否确定收货");
        waitFor(() -> "收货成功.".equals(ShadowToast.getTextOfLatestToast()));
        // Receipt sets state 40 and closes the detail screen.
        assertEquals(40, order(shipped).getIntValue("order_state"));
        assertTrue(detail2.isFinishing());
    }
}
