/*
 * Base for Robolectric tests. Before each test it starts a MallServer, points the mall.server
 * property at it and clears the app's static login state. It also gives helpers to pump the main
 * looper, call the server directly and inspect dialogs, started activities and views.
 */
package com.ralvanex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.application.BaseApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs each test against a fresh server stand-in on a loopback port, as the app's setting points it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MallServer server;

    @Before
    public void startServer() {
        // The port passed is 0. Tests read the real one from server.port() after start, never a
        // fixed number.
        server = new MallServer(0);
        server.start();
        // This must be set before any activity makes a request, since the app's HTTP calls resolve
        // the server from this property.
        System.setProperty("mall.server", "http://127.0.0.1:" + server.port());
        // BaseApplication keeps the login in static fields, which outlive one test.
        BaseApplication.setLoginKey("");
        BaseApplication.setUsername(null);
        BaseApplication.setActive(false);
        // Another static on BaseApplication that would otherwise carry over from a previous test.
        BaseApplication.enabled = false;
    }

    @After
    public void stopServer() {
        // Stops the server after every test, even a failing one, so each test gets its own fresh
        // server.
        server.stop();
    }

    /** Runs the main looper (and its delayed work) until the condition holds or 10 s pass. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, so slow background threads count against the same 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idleFor advances the main looper's clock by 100 ms, running posted and delayed work
            // such as ImageLoader's handler posts. The sleep gives the real worker threads time to
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts the form body to the server's /m/index.php?act=query, as another client would, and returns its reply. */
    protected JSONObject post(String query, String body) throws Exception {
        // query is appended as is, without URL encoding, so callers pass a plain action name.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/m/index.php?act=" + query).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an HTTP error status, so a failed request fails
        // the test here.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Logs the seeded member in at the server, as another device would, and returns the key. */
    protected String serverLogin() throws Exception {
        // Expects a reply of the form datas.key. A reply without datas throws a
        // NullPointerException.
        return post("login", "username=zhangsan&password=123456&client=android").getJSONObject("datas").getString("key");
    }

    /** The message of the latest alert dialog, or null until one with a message shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog without a txt_msg view also gives null, so waitFor(() -> dialogText() != null)
        // keeps waiting.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.txt_msg);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for the next activity the given one starts and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued and get then removes it, so the next call waits for the
        // following start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first view under root showing this text, or null. */
    protected static View viewWithText(View root, String text) {
        // Depth-first, in child order, and matching the whole text exactly. The first match in
        // that order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof check is in the loop condition, so a view that is not a ViewGroup ends
        // the search at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the TextView with this id under parent. */
    protected static String text(View parent, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the activity. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The app logged in as the seeded member. */
    protected String loggedIn() throws Exception {
        // The server must already be running, since the key comes from a real login there.
        String key = serverLogin();
        BaseApplication.setLoginKey(key);
        BaseApplication.setUsername("zhangsan");
        return key;
    }
}
