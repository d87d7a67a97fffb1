/*
 * Covers buying on site: a goods page opened with special_fieldsale=1 labels its cart button for
 * on-site purchase and opens PayForSpecialActivity. payScreen logs in and builds that screen from
 * the started intent. Tests then pay online through PayDemoActivity or from the predeposit with a
 * pay password, and read the order the server recorded. Out-of-stock goods and a key logged out
 * elsewhere stop before any pay screen, with a toast or a login prompt.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Field sale: a goods page opened with special_fieldsale=1, "现场购买", then the special pay screen. */
public class FieldSaleTest extends AppTest {

    private GoodsActivity clickBuyOnSite() {
        // special_fieldsale=1 in the url turns the add-to-cart button into the on-site buy button
        // asserted below; the id extra names goods 1.
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, new Intent()
                .putExtra("url", "http://127.0.0.1/web_/index.php?act=goods&op=index&goods_id=1&special_fieldsale=1")
                .putExtra("id", "1")).setup().get();
        Button buy = goods.findViewById(R.id.goods_add_cart_button);
        assertEquals("现场购买", buy.getText().toString());
        buy.performClick();
        return goods;
    }

    private PayForSpecialActivity payScreen() throws Exception {
        loggedIn();
        // Logging in comes before the tap, so the buy request carries a valid key.
        Intent pay = nextStarted(clickBuyOnSite());
        assertEquals(PayForSpecialActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(PayForSpecialActivity.class, pay).setup().get();
    }

    @Test
    public void buyingOnSiteMakesAnOrderAndOpensThePayment() throws Exception {
        PayForSpecialActivity pay = payScreen();
        assertEquals("￥47.90", pay.totalView.getText().toString());
        pay.findViewById(R.id.pay_for_special_pay_button).performClick();
        Intent alipay = nextStarted(pay);
        assertEquals(PayDemoActivity.class.getName(), alipay.getComponent().getClassName());
        // The amount passed on is the 47.90 total without the currency sign.
        assertEquals("47.90", alipay.getStringExtra("amount"));
        JSONObject order = server.state().getJSONArray("orders").getJSONObject(0);
        // Field-sale orders carry a fixed recipient name in place of a chosen address.
        assertEquals("现场售卖", order.getJSONObject("address").getString("true_name"));
        // An order left for online payment stays at state 10, against 20 once paid from the
        // predeposit in the next test.
        assertEquals(10, order.getIntValue("order_state"));
    }

    @Test
    public void thePredepositWithThePayPasswordPaysInFull() throws Exception {
        PayForSpecialActivity pay = payScreen();
        BaseApplication.setActive(true);
        pay.findViewById(R.id.pay_for_special_predeposit_layout).performClick();
        pay.findViewById(R.id.pay_for_special_pay_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_edittext)).setText("654321");
        // 654321 is the pay password accepted here, as in the crowdfunding predeposit test.
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent ok = nextStarted(pay);
        assertEquals(PayOKActivity.class.getName(), ok.getComponent().getClassName());
        assertEquals(20, server.state().getJSONArray("orders").getJSONObject(0).getIntValue("order_state"));
    }

    @Test
    public void noStockLeftIsToldAndNoPayScreenOpens() throws Exception {
        loggedIn();
        // With goods 1 at zero stock, the toast names the goods and reports too little stock.
        server.setStock(1, 0);
        GoodsActivity goods = clickBuyOnSite();
        waitFor(() -> "东北大米 5kg 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns null when nothing was started, so no pay screen opened.
        assertEquals(null, shadowOf(goods).getNextStartedActivity());
    }

    @Test
    public void aKeyLoggedOutElsewhereAsksToLogInAgain() {
        // A login key the server will not accept, so the buy request brings up the relogin prompt.
        BaseApplication.setLoginKey("stale");
        clickBuyOnSite();
        waitFor(() -> "您的账号已在别的设备登录，请重新登录".equals(dialogText()));
    }
}
