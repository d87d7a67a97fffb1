/*
 * Helpers for WebView screens: fetch a page as the server serves it and list its links, find a
 * screen's WebView, and replay a link tap through the app's WebViewClient. links goes over real
 * HTTP to the local server port, while tap works only on Robolectric shadows.
 */
package com.ralvanex.mobile.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mallserver.MallServer;

/** What a WebView screen shows: the links of a page as the server serves it, the URL a WebView got. */
final class Pages {

    private Pages() {
    }

    /** The links of the page at pageUrl as the server stand-in serves it, made absolute. */
    static List<String> links(MallServer server, String pageUrl) throws Exception {
        // Round-tripping through toASCIIString percent-encodes non-ASCII characters, so a URL with
        // such text in its query still parses.
        URI page = URI.create(URI.create(pageUrl).toASCIIString());
        String html;
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + page.getRawPath() + "?"
                + page.getRawQuery()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> links = new ArrayList<>();
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        while (m.find()) {
            // Relative hrefs are resolved against pageUrl, so the links keep its host rather than
            // the local address.
            links.add(page.resolve(m.group(1)).toString());
        }
        return links;
    }

    /** The first WebView of the screen. */
    static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, with children in order, so the first WebView in layout order wins; null if
     * there is none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** A tap on a link in the screen's first WebView (loaded in place unless the app's client takes it). */
    static Intent tap(Activity activity, String url) {
        WebView web = webView(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The app's client decides first, and only links it declines are loaded in the WebView.
        // The result is the next started activity, or null when the tap stayed in the page.
        if (!client.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
