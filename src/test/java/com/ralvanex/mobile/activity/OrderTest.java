/*
 * Base for order tests. It makes orders through the server's own cart and buy endpoints, finds
 * them again in the server state, and builds the intents the app's screens would start for them.
 * An order is keyed by the pay number buy returns, and order() and detailIntent() look it up by
 * that number. confirm answers the app's confirmation dialogs by their text.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.widget.OrderStoreView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Orders made through the server's own endpoints, as the buy screens make them. */
public abstract class OrderTest extends AppTest {

    /** Buys goods (id, count, id, count...) from the cart for the default address, paid from the predeposit if asked. */
    protected String buy(String key, boolean paid, int... goods) throws Exception {
        // goods holds pairs, an id followed by a count; each pair becomes one cart_add call.
        for (int i = 0; i < goods.length; i += 2) {
            post("member_cart&op=cart_add", "key=" + key + "&goods_id=" + goods[i] + "&quantity=" + goods[i + 1]);
        }
        // The list covers every cart row on the server, not only the ones just added, each as
        // ,cart_id|goods_num. Carts 4 with 1 and 5 with 2 give ,4|1,5|2, with the leading comma
        // kept.
        StringBuilder cart = new StringBuilder();
        for (Object c : server.state().getJSONArray("carts")) {
            cart.append(',').append(((JSONObject) c).get("cart_id")).append('|').append(((JSONObject) c).get("goods_num"));
        }
        // Buys to address 1. When paid, pd_pay with the member's pay password settles the order
        // from the predeposit; the answer's pay_sn becomes the order's handle.
        return post("member_buy&op=buy_step2", "key=" + key + "&ifcart=1&cart_id=" + cart + "&address_id=1"
                + (paid ? "&pd_pay=1&password=654321" : "")).getJSONObject("datas").getString("pay_sn");
    }

    /** What a tap on this row of the Me tab starts. */
    protected static Intent fromMe(int row) {
        // A fully set-up Me screen; the row click is read back as the intent it started.
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        me.findViewById(row).performClick();
        return shadowOf(me).getNextStartedActivity();
    }

    /** What the "查看" button of the order's row in my orders starts. */
    protected Intent detailIntent(String key, String paySn) throws Exception {
        // Every state and page=99 are sent, and the order is searched for in that single answer.
        JSONObject list = post("member_order&op=order_list", "key=" + key + "&order_state=0,10,20,30,40&page=99");
        for (RalvanexOrder o : JSON.parseArray(list.getJSONObject("datas").getString("order_group_list"), RalvanexOrder.class)) {
            if (paySn.equals(o.getPay_sn())) {
                // The row view needs only a host activity; its view button builds the same intent
                // a my-orders row would.
                Activity row = Robolectric.buildActivity(Activity.class).setup().get();
                new OrderStoreView(row, o.getOrder_list().get(0)).findViewById(R.id.item_ralvanex_order_store_view_button).performClick();
                return shadowOf(row).getNextStartedActivity();
            }
        }
        // Null when no group has that pay number.
        return null;
    }

    /** The server's order (the first of the pay number). */
    protected JSONObject order(String paySn) {
        for (Object o : server.state().getJSONArray("orders")) {
            if (paySn.equals(((JSONObject) o).getString("pay_sn"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Answers the latest dialog, which must ask this, with its positive button. */
    protected static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, dialogText());
        dialog.findViewById(R.id.btn_pos).performClick();
    }

}
