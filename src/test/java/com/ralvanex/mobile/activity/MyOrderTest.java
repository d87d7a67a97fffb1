/*
 * Checks the my-orders screen end to end against the mall server. It covers the per-state tabs,
 * receiving an order from its row, opening its detail, paging the all-orders list through a failed
 * and then a retried load, and the pay dialog. Orders are made on the server first through
 * OrderTest.buy, and the screen is then opened with the intent the Me tab starts. Tabs are pager
 * fragments looked up by the tag the pager gives them, and each check waits until a tab's adapter
 * and rows exist. A second test covers the relogin path when the stored login key is not accepted.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Native graphics: the Me tab that starts my orders shows the member's downloaded avatar.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyOrderTest extends OrderTest {

    /**
     * Pager fragments are tagged android:switcher:<pager id>:<position>; below, position 3 is the
     * to-receive tab and 0 the all-orders tab.
     */
    private static OrderStateListFragment tab(MyOrderActivity activity, int index) {
        return (OrderStateListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.my_order_pager + ":" + index);
    }

    @Test
    public void myOrdersByStateWithPagingPayViewAndReceipt() throws Exception {
        String key = loggedIn();
        // Six orders in all: five unpaid for goods 2, and one paid that is then shipped, so only
        // that one waits to be received.
        for (int i = 0; i < 5; i++) {
            buy(key, false, 2, 1);
        }
        String shipped = buy(key, true, 1, 1);
        server.ship(order(shipped).getString("order_id"));
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                fromMe(R.id.personalcenter_order_receiving)).setup().get();
        // Opening from the to-receive row of the Me tab selects tab 3, which holds only the
        // shipped order.
        OrderStateListFragment receiving = tab(activity, 3);
        waitFor(() -> receiving.adapter != null && receiving.listView.getChildCount() > 0);
        assertEquals(1, receiving.orders.size());
        View row = receiving.listView.getChildAt(0);
        assertEquals("订单编号:" + shipped, text(row, R.id.item_ralvanex_order_number));
        assertEquals(View.GONE, row.findViewById(R.id.item_ralvanex_order_pay_layout).getVisibility());
        assertEquals("自营旗舰店", text(row, R.id.item_ralvanex_order_store_name));
        assertEquals("待收货", text(row, R.id.item_ralvanex_order_store_state));
        assertEquals("东北大米 5kg", text(row, R.id.item_ralvanex_order_goods_name));

        row.findViewById(R.id.item_ralvanex_order_store_receive_button).performClick();
        confirm("是否确定收货");
        waitFor(() -> "收货成功.".equals(ShadowToast.getTextOfLatestToast()));
        // Receipt moves the server's order to state 40 and relabels the row in place.
        assertEquals(40, order(shipped).getIntValue("order_state"));
        assertEquals("已收货", text(row, R.id.item_ralvanex_order_store_state));

        row.findViewById(R.id.item_ralvanex_order_store_view_button).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order(shipped).getString("order_id"), detail.getStringExtra("id"));

        viewWithText(activity.findViewById(R.id.my_order_indicator), "全部订单").performClick();
        OrderStateListFragment all = tab(activity, 0);
        waitFor(() -> all.adapter != null && all.listView.getChildCount() > 0);
        // The first page holds five of the six orders, so scrolling to the last row asks for the
        // second page.
        assertEquals(5, all.orders.size());
        System.setProperty("mall.server", "http://127.0.0.1:1"); // the next page fails once
        // Scrolling to row 4 triggers the next-page load, which fails against port 1 and shows the
        // toast.
        all.listView.setSelection(4);
        waitFor(() -> "暂时无法加载订单,请稍后再试.".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("mall.server", "http://127.0.0.1:" + server.port());
        // With the server address restored, a new layout pass retries the load and the sixth order
        // arrives.
        all.listView.requestLayout();
        waitFor(() -> all.orders.size() == 6);
        // Row 1 is one of the unpaid orders; its pay button opens the choice of payment.
        all.listView.getChildAt(1).findViewById(R.id.item_ralvanex_order_pay_button).performClick();
        waitFor(() -> viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付") != null);
    }

    @Test
    public void aKeyUsedElsewhereAsksToLogInAgain() {
        // The server does not know this key and answers it as used elsewhere; confirming leads to
        // the login screen.
        BaseApplication.setLoginKey("stale");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor(() -> dialogText() != null);
        confirm("您的账号已在别的设备登录，请重新登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
