package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.ralvanex.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderHistoryTest extends OrderTest {

    /** A paid, shipped and received order. */
    private String received(String key) throws Exception {
        String paySn = buy(key, true, 1, 1);
        server.ship(order(paySn).getString("order_id"));
        post("member_order&op=order_receive", "key=" + key + "&order_id=" + order(paySn).getString("order_id"));
        return paySn;
    }

    private static View button(OrderHistoryActivity history, int row, int id) {
        return history.adapter.getView(row, null, history.listView).findViewById(id);
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHistoryRefundsWithinHalfAnHourDeletesAndPaysOrReceivesAsTheServerAllows() throws Exception {
        String key = loggedIn();
        String older = received(key);
        String newer = received(key);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        waitFor(() -> history.adapter != null && history.adapter.getCount() == 2);

        button(history, 1, R.id.item_order_refund_button).performClick();
        Intent refund = nextStarted(history);
        assertEquals(OrderRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(order(older).getString("order_id"), refund.getStringExtra("id"));
        assertEquals(1, refund.getParcelableArrayListExtra("goods").size());

        button(history, 0, R.id.item_order_pay_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password_edittext) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.password_edittext)).setText("654321");
        password.findViewById(R.id.btn_pos).performClick();
        waitForToast("没有待支付的订单");

        button(history, 0, R.id.item_order_receive_button).performClick();
        confirm("是否确认收货?");
        waitForToast("该订单无法确认收货");

        button(history, 0, R.id.item_order_delete_button).performClick();
        confirm("是否删除该订单");
        waitForToast("删除成功");
        assertNull(order(newer));
        assertEquals(1, history.adapter.getCount());
    }

    @Test
    public void noRefundHalfAnHourAfterTheOrder() throws Exception {
        String key = loggedIn();
        String paySn = received(key);
        order(paySn).put("add_time", String.valueOf(System.currentTimeMillis() / 1000 - 1801));
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        waitFor(() -> history.adapter != null && history.adapter.getCount() == 1);
        button(history, 0, R.id.item_order_refund_button).performClick();
        waitForToast("下单半小时之后不能申请退款");
    }

    @Test
    public void theOrderFragmentsListTheirStatesWhenAHostAddsThem() throws Exception {
        String key = loggedIn();
        buy(key, false, 2, 1);
        String shipped = buy(key, true, 3, 1);
        server.ship(order(shipped).getString("order_id"));
        received(key);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PendingOrderListFragment unpaid = new PendingOrderListFragment();
        OrderListFragment shipping = new OrderListFragment();
        OrdersFragment done = new OrdersFragment();
        for (Fragment f : new Fragment[] {unpaid, shipping, done}) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        }
        waitFor(() -> unpaid.adapter != null && shipping.adapter != null && done.adapter != null);
        assertEquals(10, unpaid.orders.get(0).getOrder_list().get(0).getOrder_state());
        assertEquals(shipped, shipping.orders.get(0).getPay_sn());
        assertEquals(40, done.orders.get(0).getOrder_list().get(0).getOrder_state());
    }
}
