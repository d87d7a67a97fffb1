/*
 * Gives the cart and checkout tests a tall screen, so the cart list lays out every store row and
 * getChildAt can reach each one. fillCart posts cart_add requests straight to the server, and
 * openCart waits until both the store rows and the adapter exist. store, storeBox and goods then
 * index into those laid-out rows.
 */
package com.ralvanex.mobile.activity;

import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.CartGoodsView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Helpers for the cart and checkout tests: a filled cart, its rows, and a finger's tap. */
@Config(qualifiers = "h2000dp") // a screen tall enough to show every cart row
abstract class CartTest extends AppTest {

    /** Adds goods|quantity pairs to the member's cart at the server, as another client would. */
    JSONObject fillCart(String key, int... goodsAndQuantity) throws Exception {
        JSONObject reply = null;
        // Steps by two over goods id and quantity pairs; with no arguments nothing is posted and
        // null is returned.
        for (int i = 0; i < goodsAndQuantity.length; i += 2) {
            // Each request replaces reply, so only the last reply is returned.
            reply = post("member_cart&op=cart_add",
                    "key=" + key + "&goods_id=" + goodsAndQuantity[i] + "&quantity=" + goodsAndQuantity[i + 1]);
        }
        return reply;
    }

    /** The cart tab's screen once its list shows the given number of stores. */
    ShoppingCartActivity openCart(int stores) {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> cart.cartList.getChildCount() == stores && cart.cartAdapter != null);
        return cart;
    }

    static View store(ShoppingCartActivity cart, int i) {
        return cart.cartList.getChildAt(i);
    }

    static CheckBox storeBox(ShoppingCartActivity cart, int i) {
        return store(cart, i).findViewById(R.id.item_shoppingcar_checkbox);
    }

    static CartGoodsView goods(ShoppingCartActivity cart, int i, int j) {
        // Goods rows are the children of the store row's goods layout, taken by position j.
        return (CartGoodsView) ((ViewGroup) store(cart, i).findViewById(R.id.item_shoppingcar_goods_layout)).getChildAt(j);
    }

    /** A finger's tap: the view is pressed while its click runs. */
    static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }
}
