/*
 * Drives ShoppingCartActivity against the server's cart, using fillCart and openCart from
 * CartTest. store(), goods() and storeBox() reach a store row, a goods row and a store's checkbox
 * by position. The tests check what the rows show and how the select-all, store and goods boxes
 * move the total. They also check how quantity changes and deletions reach the server's "carts"
 * and the total, with the totals' differences giving each line's share.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.CartGoodsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShoppingCartActivityTest extends CartTest {

    @Test
    public void theCartShowsStoresPromotionsAndBundlesAllCheckedAndTheBoxesMoveTheTotal() throws Exception {
        fillCart(loggedIn(), 1, 1, 2, 2, 7, 1, 3, 1);
        ShoppingCartActivity cart = openCart(2);
        assertEquals("自营旗舰店", text(store(cart, 0), R.id.item_shoppingcar_store_name));
        assertEquals("满99免运费", text(store(cart, 0), R.id.item_shoppingcar_store_promotions));
        assertEquals("满100减10", ((TextView) ((ViewGroup) store(cart, 0)
                .findViewById(R.id.item_shoppingcar_promotions_layout)).getChildAt(0)).getText().toString());
        assertEquals("满2件,单价直降￥3.0", text(goods(cart, 0, 1), R.id.item_ralvanex_cart_goods_promotions));
        CartGoodsView bundle = goods(cart, 0, 2);
        assertEquals("优惠套装，单套直降￥5.0", text(bundle, R.id.item_ralvanex_cart_goods_promotions));
        ViewGroup set = bundle.findViewById(R.id.item_ralvanex_cart_goods_layout);
        assertEquals("有机小米 1kg", text(set.getChildAt(1), R.id.item_ralvanex_set_goods_name));
        assertEquals("山货小铺", text(store(cart, 1), R.id.item_shoppingcar_store_name));
        // Every box starts checked, so the total counts every line.
        assertTrue(cart.selectAll.isChecked() && storeBox(cart, 0).isChecked() && goods(cart, 1, 0).isChecked());
        assertEquals("￥186.50", cart.totalView.getText().toString());

        // Unchecking store 1 unchecks its only line and select-all too, taking ￥186.50 to ￥128.50,
        // so that line counts ￥58.00.
        tap(storeBox(cart, 1));
        assertFalse(goods(cart, 1, 0).isChecked() || cart.selectAll.isChecked());
        assertEquals("￥128.50", cart.totalView.getText().toString());
        // Unchecking one line of store 0 also unchecks that store's box, and the total falls by
        // ￥39.90 to ￥88.60.
        tap(goods(cart, 0, 0).findViewById(R.id.item_ralvanex_cart_goods_checkbox));
        assertFalse(storeBox(cart, 0).isChecked());
        assertEquals("￥88.60", cart.totalView.getText().toString());
        // Select-all's effect is awaited, unlike the single boxes: it checks every box again and
        // the total returns to ￥186.50.
        tap(cart.selectAll);
        waitFor(() -> storeBox(cart, 1).isChecked());
        assertEquals("￥186.50", cart.totalView.getText().toString());
        // With everything checked, tapping the total's label unchecks everything and the total
        // goes to ￥0.00.
        tap(cart.totalLabel);
        waitFor(() -> !goods(cart, 0, 0).isChecked());
        assertEquals("￥0.00", cart.totalView.getText().toString());
        // Two taps on select-all check everything and then uncheck it again, leaving ￥0.00.
        tap(cart.selectAll);
        waitFor(() -> storeBox(cart, 1).isChecked());
        tap(cart.selectAll);
        waitFor(() -> !goods(cart, 0, 0).isChecked());
        assertEquals("￥0.00", cart.totalView.getText().toString());
    }

    @Test
    public void plusAndMinusSetTheQuantityTheServerAnswersAndMinusStopsAtOne() throws Exception {
        fillCart(loggedIn(), 1, 1, 3, 1);
        ShoppingCartActivity cart = openCart(2);
        // a short name's row keeps -, the quantity, + and 删除 at their own size
        for (int id : new int[] {R.id.item_ralvanex_cart_goods_decrease_button, R.id.item_ralvanex_cart_goods_increase_button,
                R.id.item_ralvanex_cart_goods_number_value_edittext, R.id.item_ralvanex_cart_goods_delete}) {
            // Measuring each control with its own layout width must give the width it has on
            // screen, which means the row did not squeeze it.
            View control = goods(cart, 1, 0).findViewById(id);
            int shown = control.getWidth();
            control.measure(ViewGroup.getChildMeasureSpec(0, 0, control.getLayoutParams().width), 0);
            assertEquals(control.getMeasuredWidth(), shown);
        }
        CartGoodsView rice = goods(cart, 0, 0);
        rice.findViewById(R.id.item_ralvanex_cart_goods_increase_button).performClick();
        // The field changes only when the server's answer comes back, which is why the test waits;
        // the server's line then holds 2.
        waitFor(() -> text(rice, R.id.item_ralvanex_cart_goods_number_value_edittext).equals("2"));
        // The row keeps showing the unit price, while the total grows by ￥39.90 to ￥137.80.
        assertEquals("￥39.9", text(rice, R.id.item_ralvanex_cart_goods_amount)); // the unit price, as when the row was bound
        assertEquals("￥137.80", cart.totalView.getText().toString());
        assertEquals(2, server.state().getJSONArray("carts").getJSONObject(0).getIntValue("goods_num"));
        rice.findViewById(R.id.item_ralvanex_cart_goods_decrease_button).performClick();
        waitFor(() -> text(rice, R.id.item_ralvanex_cart_goods_number_value_edittext).equals("1"));
        // Minus brings the quantity back to 1 and the total down by ￥39.90 to ￥97.90.
        assertEquals("￥97.90", cart.totalView.getText().toString());
        // At 1, minus opens no new dialog and sends nothing: the latest dialog is unchanged and
        // the server still holds 1.
        Dialog last = ShadowDialog.getLatestDialog();
        rice.findViewById(R.id.item_ralvanex_cart_goods_decrease_button).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(1, server.state().getJSONArray("carts").getJSONObject(0).getIntValue("goods_num"));
    }

    @Test
    public void plusBeyondTheStockShowsTheServersRefusal() throws Exception {
        fillCart(loggedIn(), 1, 1);
        // With the stock limited through setStock, the server refuses the plus, and the field and
        // total keep 1 and ￥39.90.
        server.setStock(1, 1);
        ShoppingCartActivity cart = openCart(1);
        goods(cart, 0, 0).findViewById(R.id.item_ralvanex_cart_goods_increase_button).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(goods(cart, 0, 0), R.id.item_ralvanex_cart_goods_number_value_edittext));
        assertEquals("￥39.90", cart.totalView.getText().toString());
    }

    @Test
    public void aDeletedLineLeavesTheListAndTheTotal() throws Exception {
        fillCart(loggedIn(), 1, 1, 2, 2, 3, 1);
        ShoppingCartActivity cart = openCart(2);
        // Delete asks for confirmation first, and the line goes only after the positive button.
        goods(cart, 1, 0).findViewById(R.id.item_ralvanex_cart_goods_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该购物车?", dialogText());
        confirm.findViewById(R.id.btn_pos).performClick();
        // This was store 1's only line, so the whole store row leaves the list and the total drops
        // to ￥73.70.
        waitFor(() -> cart.cartList.getChildCount() == 1);
        assertEquals("￥73.70", cart.totalView.getText().toString());
        goods(cart, 0, 0).findViewById(R.id.item_ralvanex_cart_goods_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Deleting store 0's first line leaves one line in that store and ￥73.70 − ￥39.90 =
        // ￥33.80.
        waitFor(() -> ((ViewGroup) store(cart, 0).findViewById(R.id.item_shoppingcar_goods_layout)).getChildCount() == 1);
        assertEquals("有机小米 1kg", text(goods(cart, 0, 0), R.id.item_ralvanex_cart_goods_name));
        assertEquals("￥33.80", cart.totalView.getText().toString());
        // One cart line is left on the server.
        assertEquals(1, server.state().getJSONArray("carts").size());
    }

    @Test
    public void aKeyUsedElsewhereAsksToLogInAgain() throws Exception {
        loggedIn();
        // With serverLogin() run after loggedIn(), the cart's first load brings up the
        // logged-in-elsewhere dialog.
        serverLogin();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> dialogText() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在别的设备登录，请重新登录", dialogText());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
