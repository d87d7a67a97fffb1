/*
 * Tests the order confirm screen opened from the cart's checkout button, against the mall server.
 * It covers the totals and balances shown, changing the address, making orders with or without
 * balance, the pay password flow, the Alipay and WeChat hand-offs and the relogin path. Server
 * state is set up before checkout so the screen reads it when its load is answered. Outcomes are
 * checked both on screen and in the server's orders and members. Each started screen is followed
 * by building it from the intent the previous screen started, and the tests expect one order per
 * store.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.wxapi.WXPayEntryActivity;
import com.talvedex.paydemo.PayWeiXinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayActivityTest extends CartTest {

    /** The cart's 结算 button pressed, and the confirm screen it opens once buy_step1 has answered. */
    PayActivity checkout(int stores) {
        // stores is passed on to openCart; the confirm screen counts as loaded once a goods row is
        // in place.
        ShoppingCartActivity cart = openCart(stores);
        cart.payButton.performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        waitFor(() -> pay.goodsLayout.getChildCount() > 0);
        return pay;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Asserts that the next started activity is of the given class and returns its intent, so that
     * screen can be built from it.
     */
    Intent started(android.app.Activity activity, Class<?> type) {
        Intent next = nextStarted(activity);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The first order on the server, the only one in most tests.
     */
    JSONObject order() {
        return server.state().getJSONArray("orders").getJSONObject(0);
    }

    @Test
    public void checkoutShowsTotalsFreightBalancesTheDefaultAddressAndTheGoods() throws Exception {
        // Goods 1, 5 and 3, one of each, over two stores.
        fillCart(loggedIn(), 1, 1, 5, 1, 3, 1);
        server.state().getJSONArray("members").getJSONObject(0).put("aixin", 30);
        PayActivity pay = checkout(2);
        // Total is goods amount plus freight minus promotion: 217.90 + 6.00 - 10.00 = 213.90.
        assertEquals("￥213.90", text(pay.totalView));
        assertEquals("￥217.90", text(pay.amountView));
        assertEquals("￥6.00", text(pay.shipmentView));
        assertEquals("-￥10.00", text(pay.promotionsView));
        // The member's starting balances; the love value shown comes from the aixin set above.
        assertEquals("使用预存款余额支付： ￥200.0", text(pay.predepositView));
        assertEquals("使用充值卡余额支付： ￥50.0", text(pay.balanceView));
        assertEquals("30.0", text(pay.loveView));
        assertEquals("张三", text(pay.addressName));
        assertEquals(3, pay.goodsLayout.getChildCount());
        assertEquals("野生蜂蜜 500g", text(pay.goodsLayout.getChildAt(2), R.id.item_ralvanex_cart_goods_name));
    }

    @Test
    public void aChosenAddressShowsWithItsFreight() throws Exception {
        String key = loggedIn();
        // A second address besides the default one, in another city.
        post("member_address&op=address_add", "key=" + key + "&true_name=李四&mob_phone=13900000000&city_id=39"
                + "&area_id=40&area_info=上海 上海市 黄浦区&address=外滩3号");
        fillCart(key, 1, 1);
        PayActivity pay = checkout(1);
        assertEquals("￥47.90", text(pay.totalView));
        pay.addressLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        AddressManageActivity book = Robolectric.buildActivity(AddressManageActivity.class, pick.intent).setup().get();
        // Row 2, the last of three, is the one picked.
        waitFor(() -> book.listView.getChildCount() == 3);
        book.listView.getChildAt(2).performClick();
        assertTrue(book.isFinishing());
        // The book's own result code and intent go back to the confirm screen, as the framework
        // would deliver them.
        shadowOf(pay).receiveResult(pick.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // The new address changes the freight, and the total rises with it from 47.90 to 51.90.
        waitFor(() -> text(pay.shipmentView).equals("￥12.00"));
        assertEquals("李四", text(pay.addressName));
        assertEquals("13900000000", text(pay.addressPhone));
        assertEquals("￥51.90", text(pay.totalView));
    }

    @Test
    public void confirmingWithoutBalanceMakesTheOrderAndPaysItsNumber() throws Exception {
        fillCart(loggedIn(), 1, 1, 3, 1);
        PayActivity pay = checkout(2);
        pay.payButton.performClick();
        // Without balance, the whole amount goes to Alipay under the first order's pay number.
        Intent alipay = started(pay, PayDemoActivity.class);
        assertEquals(order().getString("pay_sn"), alipay.getStringExtra("paysn"));
        assertEquals("111.90", alipay.getStringExtra("amount"));
        // One order per store, left unpaid in state 10, and the cart emptied.
        assertEquals(2, server.state().getJSONArray("orders").size());
        assertEquals(10, order().getIntValue("order_state"));
        assertTrue(server.state().getJSONArray("carts").isEmpty());
    }

    @Test
    public void balanceWithoutAPayPasswordOpensItsSetting() throws Exception {
        fillCart(loggedIn(), 1, 1);
        // With an empty pay password, choosing the balance leads to the password setting instead
        // of an order.
        server.state().getJSONArray("members").getJSONObject(0).put("paypwd", "");
        PayActivity pay = checkout(1);
        pay.predepositLayout.performClick();
        pay.payButton.performClick();
        started(pay, SetPayPasswordActivity.class);
        assertTrue(server.state().getJSONArray("orders").isEmpty());
    }

    /** Pays with the predeposit after the password dialog; returns the screen. */
    PayActivity payFromPredeposit(String password) throws Exception {
        fillCart(loggedIn(), 1, 1);
        BaseApplication.setActive(true);
        PayActivity pay = checkout(1);
        pay.predepositLayout.performClick();
        pay.payButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_edittext)).setText(password);
        // The typed password is sent with the positive button; what the screen does next depends
        // on it.
        dialog.findViewById(R.id.btn_pos).performClick();
        return pay;
    }

    @Test
    public void fullyPaidFromThePredepositShowsSuccessAndItsWaysOn() throws Exception {
        PayActivity pay = payFromPredeposit("654321");
        Intent ok = started(pay, PayOKActivity.class);
        // State 20, and the predeposit falls by the order: 200.00 - 47.90 = 152.10.
        assertEquals(20, order().getIntValue("order_state"));
        assertEquals("152.10", server.state().getJSONArray("members").getJSONObject(0).getString("predeposit"));
        Robolectric.buildActivity(MainFrameActivity.class).setup(); // the tabs behind every screen
        // Tab 2 is selected so that the home button's return to tab 0 can be seen.
        MainFrameActivity.tabHost.setCurrentTab(2);
        PayOKActivity done = Robolectric.buildActivity(PayOKActivity.class, ok).setup().get();
        assertEquals("支付成功", text(done.messageView));
        done.viewOrderButton.performClick();
        started(done, MyOrderActivity.class);
        // A fresh success screen is built from the same intent for the second button.
        done = Robolectric.buildActivity(PayOKActivity.class, ok).setup().get();
        done.homeButton.performClick();
        started(done, MainFrameActivity.class);
        assertEquals(0, MainFrameActivity.tabHost.getCurrentTab());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndNoOrderIsMade() throws Exception {
        payFromPredeposit("111111");
        // A wrong password leaves no order on the server.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().getJSONArray("orders").isEmpty());
    }

    @Test
    public void anAmountDueGoesToAlipayWhoseStandInLeavesItUnpaid() throws Exception {
        // With 10.00 predeposit and 0 card balance, 47.90 - 10.00 = 37.90 is left for Alipay.
        server.setBalances("zhangsan", "10.00", "0");
        PayActivity pay = payFromPredeposit("654321");
        Intent alipay = started(pay, PayDemoActivity.class);
        assertEquals("37.90", alipay.getStringExtra("amount"));
        PayDemoActivity sdk = Robolectric.buildActivity(PayDemoActivity.class, alipay).setup().get();
        // The Alipay screen hands on to the success screen with the cannot-pay message, and the
        // order stays in state 10.
        PayOKActivity done = Robolectric.buildActivity(PayOKActivity.class, started(sdk, PayOKActivity.class)).setup().get();
        assertEquals("暂时无法支付", text(done.messageView));
        assertEquals(10, order().getIntValue("order_state"));
    }

    @Test
    public void weChatGetsItsPrepayRecordAndItsStandInAnswersFailed() throws Exception {
        fillCart(loggedIn(), 1, 1);
        PayActivity pay = checkout(1);
        // type1Layout picks WeChat; the screen shows the whole 47.90.
        pay.type1Layout.performClick();
        pay.payButton.performClick();
        PayWeiXinActivity weixin = Robolectric.buildActivity(PayWeiXinActivity.class,
                started(pay, PayWeiXinActivity.class)).setup().get();
        assertEquals("47.90", text(weixin.findViewById(R.id.weixin_pay_amout_value)));
        weixin.findViewById(R.id.weixin_pay_button1).performClick();
        Intent answer = started(weixin, WXPayEntryActivity.class); // sent only with a prepay record
        // The WeChat screen stays open while the answer screen reports failure, and the order
        // stays unpaid.
        assertFalse(weixin.isFinishing());
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("微信支付失败", text(result.findViewById(R.id.pay_ok_textview)));
        assertEquals(10, order().getIntValue("order_state"));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSent() throws Exception {
        fillCart(loggedIn(), 1, 1);
        // With the address list emptied, paying only warns and sends no order.
        server.state().getJSONArray("addresses").clear();
        PayActivity pay = checkout(1);
        pay.payButton.performClick();
        assertEquals("请先选择收货信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().getJSONArray("orders").isEmpty());
    }

    @Test
    public void aKeyUsedElsewhereAtCheckoutAsksToLogInAgainAndTheOrderLoadsOnReturn() throws Exception {
        fillCart(loggedIn(), 1, 1);
        ShoppingCartActivity cart = openCart(1);
        // serverLogin runs between opening the cart and paying, so the confirm screen's load is
        // answered with the used-elsewhere dialog and payOrder stays null.
        serverLogin();
        cart.payButton.performClick();
        ActivityController<PayActivity> screen = Robolectric.buildActivity(PayActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup();
        PayActivity pay = screen.get();
        waitFor(() -> dialogText() != null);
        assertEquals("您的账号已在别的设备登录，请重新登录", dialogText());
        assertNull(pay.payOrder);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        started(pay, LoginActivity.class);
        // Pausing and resuming around a new login makes the screen load the order again, now with
        // its one goods row.
        screen.pause();
        loggedIn(); // logged in again on the login screen, then back
        screen.resume();
        waitFor(() -> pay.goodsLayout.getChildCount() == 1);
        assertEquals("￥47.90", text(pay.totalView));
    }
}
