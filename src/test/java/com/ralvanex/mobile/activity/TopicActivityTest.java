/*
 * Robolectric tests of TopicActivity. They check that a special page opened from IndexActivity or
 * from a url extra gets its title and apply button, and that other topics hide the button and
 * route their links. The apply button leads through an action sheet, then a camera or gallery
 * pick, then a crop, then an upload checked against the test server. The choose helper clicks
 * apply and an action-sheet item and returns the intent started for a result. The answer helper
 * then writes a JPEG where that intent said and sends RESULT_OK back, so each answer must follow
 * its matching request.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.MediaStoreHost;
import com.ralvanex.mobile.R;

import app.network.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The topic page: title, routing, and the apply button's photo upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicActivityTest extends AppTest {

    /**
     * Special-page URL (act=special) whose URL-encoded title parameter is what the first test
     * expects as the page title; only this kind of page shows the apply button in these tests.
     */
    private static final String SPECIAL = "https://www.mall.example/web_/index.php?act=special&op=special_detail"
            + "&special_id=6&title=%E9%9D%9E%E9%81%97%E5%B1%95";

    @Before
    public void mediaStore() {
        MediaStoreHost.register();
    }

    private static TopicActivity open(String url) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // web view exist before a test reads them.
        return Robolectric.buildActivity(TopicActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    /** Clicks apply and the action sheet item with this text; returns the intent sent for the picture. */
    private static Intent choose(TopicActivity topic, String item) {
        topic.applyButton.performClick();
        // The action sheet is read from the latest dialog. Its content view's first child holds
        // the list of item TextViews as its own first child, so a change to the sheet's layout
        // breaks this lookup.
        ViewGroup items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0);
        ViewGroup list = (ViewGroup) items.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every item whose text matches is clicked. When none matches, nothing is started for
            // a result and reading .intent below throws a NullPointerException.
            if (item.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        return shadowOf(topic).getNextStartedActivityForResult().intent;
    }

    /** Writes a picture where the camera or crop app was told to, and returns that result. */
    private static void answer(Activity a, Intent request, String output, Intent data) throws Exception {
        // The picture is a 400×300 red JPEG at quality 90, written before RESULT_OK is delivered
        // so the activity finds a real image file at the path it asked for.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(output)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void aSpecialPageFromHomeUploadsAPhotoFromTheCamera() throws Exception {
        loggedIn();
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).create().get();
        // Routing the special URL from the home web view must start TopicActivity, and that
        // started intent is what builds the topic activity below.
        shadowOf(home.indexWebView).getWebViewClient().shouldOverrideUrlLoading(home.indexWebView, SPECIAL);
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("非遗展", topic.titleView.getText().toString());
        assertEquals(SPECIAL, shadowOf(topic.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, topic.applyButton.getVisibility());

        Intent camera = choose(topic, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries null data, because the picture is the file at cameraPath.
        answer(topic, camera, topic.cameraPath, null);
        Intent crop = shadowOf(topic).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop's output extra is a file Uri; the cropped picture is written to its path and an
        // empty Intent comes back as data.
        answer(topic, crop, ((Uri) crop.getParcelableExtra("output")).getPath(), new Intent());
        waitFor(() -> "上传照片成功".equals(dialogText()));
        // The server records each upload under pics. Fetching the first stored path and finding
        // the JPEG start bytes 0xFF 0xD8 shows a JPEG was kept.
        String path = server.state().getJSONArray("pics").getJSONObject(0).getString("path");
        byte[] kept = new URL("http://127.0.0.1:" + server.port() + path).openStream().readAllBytes();
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(kept, 2));
    }

    @Test
    public void aGuestIsSentToLoginAndAKeyUsedElsewhereGetsTheReloginDialog() throws Exception {
        TopicActivity topic = open(SPECIAL);
        // With no login yet, the apply click opens LoginActivity instead of the action sheet.
        topic.applyButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        loggedIn();
        serverLogin();
        Intent pick = choose(topic, "从手机相册选择");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked picture is a file beside cameraPath, returned as the result's data Uri; the
        // crop request must carry that same Uri as its data.
        Uri picked = Uri.fromFile(new File(topic.cameraPath + ".gallery.jpg"));
        answer(topic, pick, picked.getPath(), new Intent().setData(picked));
        Intent crop = shadowOf(topic).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        answer(topic, crop, ((Uri) crop.getParcelableExtra("output")).getPath(), new Intent());
        waitFor(() -> "您的账号已在别的设备登录，请重新登录".equals(dialogText()));
    }

    @Test
    public void otherTopicsHaveNoApplyButtonAndRouteTheirLinks() {
        TopicActivity topic = open("https://www.mall.example/web_/index.php?act=activity&op=index&id=2");
        assertEquals("专题", topic.titleView.getText().toString());
        assertEquals(View.GONE, topic.applyButton.getVisibility());
        shadowOf(topic.webView).getWebViewClient().shouldOverrideUrlLoading(topic.webView, ApiUrls.goodsDetailUrl + "2");
        Intent goods = shadowOf(topic).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("id"));

        // a crowdfunding goods opens its introduction; its page, loaded behind, steps back once it
        // finishes, and a later load stays
        shadowOf(topic.webView).performSuccessfulPageLoadClientCallbacks(); // loads now finish
        shadowOf(topic.webView).setCanGoBack(true);
        String crowd = ApiUrls.webBaseUrl + "index.php?act=crowd_product&op=index&id=5&name=%E6%98%A5";
        assertEquals(PublicChipsIntroductionActivity.class.getName(), Pages.tap(topic, crowd).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // One goBack follows the crowdfunding page's finished load. Loading the topic again
        // afterwards must not step back a second time, so the count stays 1.
        assertEquals(1, shadowOf(topic.webView).getGoBackInvocations());
        topic.webView.loadUrl(topic.getIntent().getStringExtra("url")); // the topic again
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(topic.webView).getGoBackInvocations());
    }
}
