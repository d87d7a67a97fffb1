package com.ralvanex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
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

/** Runs each test against a fresh server stand-in on a loopback port, as the app's setting points it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MallServer server;

    @Before
    public void startServer() {
        server = new MallServer(0);
        server.start();
        System.setProperty("mall.server", "http://127.0.0.1:" + server.port());
        // BaseApplication keeps the login in static fields, which outlive one test.
        BaseApplication.setLoginKey("");
        BaseApplication.setUsername(null);
        BaseApplication.setActive(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its delayed work) until the condition holds or 10 s pass. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seeded member in at the server, as another device would, and returns the key. */
    protected String serverLogin() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/m/index.php?act=login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("username=zhangsan&password=123456&client=android".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JSON.parseObject(body).getJSONObject("datas").getString("key");
    }

    /** The app logged in as the seeded member. */
    protected String loggedIn() throws Exception {
        String key = serverLogin();
        BaseApplication.setLoginKey(key);
        BaseApplication.setUsername("zhangsan");
        return key;
    }
}
