/*
 * Runs the crowdfunding flow through its screens: the list routes an item link to the
 * introduction, the introduction routes the support link to the buy screen, and its button opens
 * the crowdfunding pay screen. join builds that chain from an item intent, and the no-argument
 * join supplies the intent for child 7 of goods 1 directly. The pay screen is checked against the
 * server's orders and addresses, paying through PayDemoActivity, paying from the predeposit with a
 * pay password, or having no address. The last tests open my crowdfunding page, where a pay_sn
 * link offers payment and a key logged out elsewhere prompts a new login.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;

import java.net.URLEncoder;

import app.network.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Crowdfunding: list, introduction, item, "立即报名", its pay screen; and paying from my crowdfunding page. */
public class CrowdfundingTest extends AppTest {

    private static final String WEB = "http://www.shop.example/web_/index.php?";

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * True means the client handled the link itself rather than letting the web view load it.
     */
    private static boolean route(WebView webView, String url) {
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    /** The item screen of child 7 of goods 1, after "立即报名": its pay screen. */
    private PayForPublicChipsActivity join(Intent item) {
        PublicChipsItemBuyActivity buy = build(PublicChipsItemBuyActivity.class, item);
        buy.addCartButton.performClick();
        Intent pay = nextStarted(buy);
        assertEquals(PayForPublicChipsActivity.class.getName(), pay.getComponent().getClassName());
        return build(PayForPublicChipsActivity.class, pay);
    }

    private PayForPublicChipsActivity join() {
        // The url's child_goods_id is the child id and goods id joined by a bar, matching the
        // child_id and goods_id extras.
        return join(new Intent().putExtra("url", WEB + "act=crowd_product&op=support&child_goods_id=7|1")
                .putExtra("child_id", "7").putExtra("goods_id", "1").putExtra("name", "春耕众筹"));
    }

    @Test
    public void joiningAnItemOrdersItForTheChosenAddress() throws Exception {
        loggedIn();
        PublicChipsListActivity list = build(PublicChipsListActivity.class,
                new Intent().putExtra("url", WEB + "act=crowd_home"));
        // The list does not consume the introduction link, yet it starts the introduction, which
        // shows the encoded name parameter as its title.
        assertFalse(route(list.webView, WEB + "act=crowd_product&op=index&id=5&name="
                + URLEncoder.encode("春耕众筹", "UTF-8")));
        PublicChipsIntroductionActivity introduction = build(PublicChipsIntroductionActivity.class, nextStarted(list));
        assertEquals("春耕众筹", introduction.nameView.getText().toString());
        // The introduction, unlike the list, consumes the support link.
        assertTrue(route(introduction.webView, WEB + "act=crowd_product&op=support&child_goods_id=7|1"));
        PayForPublicChipsActivity pay = join(nextStarted(introduction));
        // 47.90 is the total with the first address; picking the second raises it to 51.90, so the
        // total depends on the delivery address.
        assertEquals("￥47.90", pay.totalView.getText().toString());
        assertEquals("张三", pay.addressName.getText().toString());

        pay.addressLayout.performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        AddressManageActivity addresses = build(AddressManageActivity.class, pick);
        waitFor(() -> addresses.selector != null);
        // Clicking the second row picks that address, and its result code and intent are handed
        // back to the pay screen as a finished picker would.
        addresses.selector.getView(1, null, addresses.listView).performClick();
        shadowOf(pay).receiveResult(pick, shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        // The pay screen recomputes the total for the new address asynchronously.
        waitFor(() -> "￥51.90".equals(pay.totalView.getText().toString()));

        pay.payButton.performClick();
        Intent alipay = nextStarted(pay);
        assertEquals(PayDemoActivity.class.getName(), alipay.getComponent().getClassName());
        // The amount passed on is the total without the currency sign.
        assertEquals("51.90", alipay.getStringExtra("amount"));
        JSONObject order = server.state().getJSONArray("orders").getJSONObject(0);
        assertEquals("7", order.getString("child_id"));
        // The order records the city of the address chosen on the picker.
        assertEquals("39", order.getJSONObject("address").getString("city_id"));
    }

    @Test
    public void withoutAnAddressNothingIsOrdered() throws Exception {
        loggedIn();
        // With the server's addresses cleared, the pay screen has none to show.
        server.state().getJSONArray("addresses").clear();
        PayForPublicChipsActivity pay = join();
        pay.payButton.performClick();
        assertEquals("请先选择收货信息", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any order request, so the orders list stays empty.
        assertTrue(server.state().getJSONArray("orders").isEmpty());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheRightOnePaysFromThePredeposit() throws Exception {
        loggedIn();
        BaseApplication.setActive(true);
        PayForPublicChipsActivity pay = join();
        pay.predepositLayout.performClick();
        // The first password is wrong and the second right; each attempt waits for the progress
        // dialog to close before the next.
        for (String password : new String[] {"111111", "654321"}) {
            pay.payButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.password_edittext)).setText(password);
            dialog.findViewById(R.id.btn_pos).performClick();
            waitFor(() -> !pay.progressDialog.isShowing());
        }
        // The wrong attempt's refusal is the latest toast, while only the right one opened the
        // success screen.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(PayOKActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        // The order paid from the predeposit ends at order_state 20.
        assertEquals(20, server.state().getJSONArray("orders").getJSONObject(0).getIntValue("order_state"));
    }

    /** An unpaid order of goods 1 made at the server, as the crowdfunding pages would list it. */
    private String unpaidOrder(String key) throws Exception {
        // Creates the order through the server's buy step rather than the app; cart_id is 1|1
        // URL-encoded, and the reply's pay_sn is returned.
        return post("member_buy&op=buy_step2", "key=" + key + "&ifcart=0&cart_id=1%7C1&child_id=7&address_id=1")
                .getJSONObject("datas").getString("pay_sn");
    }

    @Test
    public void aPayLinkOnMyCrowdfundingPaysThatPayNumber() throws Exception {
        // Built before the login: a logged-in Me tab sets its avatar from a file Robolectric cannot decode.
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        String key = loggedIn();
        String paySn = unpaidOrder(key);
        me.findViewById(R.id.personalcenter_my_public_chips).performClick();
        MyPublicChipsActivity mine = build(MyPublicChipsActivity.class, nextStarted(me));
        assertEquals(ApiUrls.myCrowdUrl + key, shadowOf(mine.webView).getLastLoadedUrl());
        // The screen consumes the pay link carrying the pay_sn and shows a dialog of payment
        // choices.
        assertTrue(route(mine.webView, WEB + "act=member_crowd&op=my_crowd&pay_sn=" + paySn));
        // The dialog can appear after a request, so the wait covers both the dialog and its pay
        // option.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付") != null);
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付").performClick();
        Intent alipay = nextStarted(mine);
        assertEquals(PayDemoActivity.class.getName(), alipay.getComponent().getClassName());
        assertEquals(paySn, alipay.getStringExtra("paysn"));
        // Same 47.90 as the pay screen shows with the first address.
        assertEquals("47.90", alipay.getStringExtra("amount"));
    }

    @Test
    public void payingFromMyCrowdfundingWithAKeyLoggedOutElsewhereAsksToLogInAgain() {
        // A login key the server does not accept.
        BaseApplication.setLoginKey("stale");
        MyPublicChipsActivity mine = build(MyPublicChipsActivity.class, new Intent());
        route(mine.webView, WEB + "act=member_crowd&op=my_crowd&pay_sn=1");
        waitFor(() -> "您的账号已在别的设备登录，请重新登录".equals(dialogText()));
    }
}
