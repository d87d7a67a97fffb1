/*
 * Drives the refund and return form opened from an order's detail. It covers photos added through
 * the camera and the gallery with the crop step, deleting a photo, a whole refund, a partial
 * return with a capped count and amount, and the form's own checks. Each photo is added by
 * answering the screen's started-for-result intents in order: the pick first, then the crop. The
 * intent that opened the form is kept so the detail screen can be handed the form's result and
 * seen to reload. What was submitted is read back from the server's refunds list.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.OrderGoodsView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderRefundTest extends OrderTest {

    /**
     * A plain 320x320 bitmap serves as every photo, both in the camera file and in the crop
     * result.
     */
    private static Bitmap picture() {
        return Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
    }

    /** Adds a photo through the sheet, handing back what the camera or gallery and then the crop app would. */
    private static void addPhoto(OrderRefundActivity refund, boolean camera) throws Exception {
        // The last tile of the grid is the add tile; tapping it opens the camera or gallery sheet.
        refund.imageAdapter.getView(refund.images.size() - 1, null, refund.imageGrid)
                .findViewById(R.id.item_ralvanex_refund_image_view).performClick();
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), camera ? "拍照" : "从手机相册选择").performClick();
        IntentForResult pick = shadowOf(refund).getNextStartedActivityForResult();
        Intent picked = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.getAction());
            // The camera's result is a file written at the URI the app passed in EXTRA_OUTPUT, so
            // a JPEG is written there and the result intent stays empty.
            try (FileOutputStream out = new FileOutputStream(((Uri) pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
                picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } else {
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The gallery answers with a content URI in the data.
            picked.setData(Uri.parse("content://media/external/images/media/7"));
        }
        shadowOf(refund).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // Both paths must lead to a crop request, which is answered with the cropped bitmap in the
        // data extra.
        IntentForResult crop = shadowOf(refund).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(refund).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture()));
    }

    /**
     * The intent that opened the refund screen, kept so its result can be delivered back to the
     * detail screen.
     */
    private Intent started;

    /**
     * The form is built from the intent the detail's return button starts.
     */
    private OrderRefundActivity refundScreen(OrderDetailActivity detail) {
        detail.returnButton.performClick();
        started = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(OrderRefundActivity.class, started).setup().get();
    }

    @Test
    public void aPaidOrderIsRefundedWholeWithThreePhotosAndTheDetailReloads() throws Exception {
        String key = loggedIn();
        String paid = buy(key, true, 1, 1);
        // Robolectric has no media store to turn the camera's file output into a content URI, as the
        // framework does for apps that target below API 30: the file URI goes to the camera as above.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.R;
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent(key, paid)).setup().get();
        OrderRefundActivity refund = refundScreen(detail);
        addPhoto(refund, true);
        addPhoto(refund, false);
        addPhoto(refund, true);
        assertEquals(3, refund.imageAdapter.getCount()); // three photos, and the add tile is gone
        // After three photos, the first tile is a photo; tapping it asks whether to delete it.
        refund.imageAdapter.getView(0, null, refund.imageGrid).findViewById(R.id.item_ralvanex_refund_image_view).performClick();
        confirm("是否删除这张图片");
        // Two photos remain plus the add tile back at the end, three entries, so one more photo
        // can be added.
        assertEquals(3, refund.images.size());
        addPhoto(refund, false);
        refund.reasonEdit.setText("不想要了");
        refund.commitButton.performClick();
        // Sending finishes the form with RESULT_OK; the stored refund carries the reason and three
        // pictures.
        waitFor(refund::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        JSONObject stored = server.state().getJSONArray("refunds").getJSONObject(0);
        assertEquals("不想要了", stored.getString("buyer_message"));
        assertEquals(3, stored.getJSONArray("pics").size());
        // The detail's page is blanked, then the form's result is delivered with the kept intent;
        // the detail must load its page again.
        String page = shadowOf(detail.webView).getLastLoadedUrl();
        detail.webView.loadUrl("about:blank");
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(page, shadowOf(detail.webView).getLastLoadedUrl());
    }

    @Test
    public void oneShippedGoodsIsReturnedWithCountAndCappedAmount() throws Exception {
        String key = loggedIn();
        // Goods 1 twice and goods 5 once; the first listed goods is the one with two units.
        String shipped = buy(key, true, 1, 2, 5, 1);
        server.ship(order(shipped).getString("order_id"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent(key, shipped)).setup().get();
        OrderRefundActivity refund = refundScreen(detail);
        OrderGoodsView rice = refund.selectedItems.get(0);
        CheckBox check = rice.findViewById(R.id.item_ralvanex_order_goods_checkbox);
        // The pressed state is set before the click, as a finger leaves it.
        check.setPressed(true);
        check.performClick();
        // Return type 2; three increases stop at two, the number of units bought.
        refund.refundTypeButton2.performClick();
        refund.increaseButton.performClick();
        refund.increaseButton.performClick();
        refund.increaseButton.performClick();
        assertEquals("2", refund.numberEdit.getText().toString());
        // 500 is cut down to 79.8, the cap for the chosen goods, and is stored with two decimals.
        refund.moneyEdit.setText("500");
        assertEquals("79.8", refund.moneyEdit.getText().toString());
        addPhoto(refund, false);
        refund.reasonEdit.setText("破损");
        refund.commitButton.performClick();
        waitFor(refund::isFinishing);
        JSONObject stored = server.state().getJSONArray("refunds").getJSONObject(0);
        assertEquals(rice.getRecId(), stored.getString("rec_id"));
        assertEquals(2, stored.getIntValue("refund_type"));
        assertEquals(2, stored.getIntValue("goods_num"));
        assertEquals("79.80", stored.getBigDecimal("refund_amount").toPlainString());
        assertEquals(1, stored.getJSONArray("pics").size());
    }

    @Test
    public void theFormAsksForAReasonAGoodsAndAnAmount() throws Exception {
        String key = loggedIn();
        String shipped = buy(key, true, 1, 1);
        server.ship(order(shipped).getString("order_id"));
        OrderRefundActivity refund = refundScreen(
                Robolectric.buildActivity(OrderDetailActivity.class, detailIntent(key, shipped)).setup().get());
        // Checks run in order: reason, then goods, then amount. Each failing check shows its toast
        // and nothing is sent.
        refund.commitButton.performClick();
        assertEquals("请填写退款/退货原因", ShadowToast.getTextOfLatestToast());
        refund.reasonEdit.setText("破损");
        refund.commitButton.performClick();
        assertEquals("请选择需要处理的商品", ShadowToast.getTextOfLatestToast());
        refund.refundTypeButton2.performClick(); // the count's - and + before any goods is chosen
        refund.increaseButton.performClick();
        refund.decreaseButton.performClick();
        // With no goods chosen, the count stays at 0 whichever button is pressed.
        assertEquals("0", refund.numberEdit.getText().toString());
        CheckBox check = refund.selectedItems.get(0).findViewById(R.id.item_ralvanex_order_goods_checkbox);
        check.setPressed(true);
        check.performClick();
        // A lone decimal point counts as no amount at all.
        refund.moneyEdit.setText(".");
        refund.commitButton.performClick();
        assertEquals("请填写退款金额", ShadowToast.getTextOfLatestToast());
        // None of the attempts reached the server.
        assertEquals(0, server.state().getJSONArray("refunds").size());
    }
}
