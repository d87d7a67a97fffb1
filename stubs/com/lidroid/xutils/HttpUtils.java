// Stand-in for the xUtils 2 class com.lidroid.xutils.HttpUtils, which no registry serves as a jar:
// real HTTP with HttpURLConnection on a background thread; every callback runs on the main thread.
// The system property mall.server (e.g. http://127.0.0.1:8088), when set, replaces the scheme, host
// and port of every request URL (see rewriteUrl).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private String userAgent;

    public HttpUtils() {
    }

    public HttpUtils configUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callback) {
        send(method, url, null, callback);
    }

    /** The body comes back as a UTF-8 String in ResponseInfo.result. */
    public <T> void send(final HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callback) {
        // As xUtils builds its body entity inside send, the fields are taken now: params changed
        // after this call (e.g. reused for the next request) do not reach this request.
        final List<Pair<String, String>> fields = params == null ? null
                : new ArrayList<Pair<String, String>>(params.getBodyParams());
        // No onStart callback is posted and no handler is returned for cancelling; xUtils calls
        // onStart before the request and returns an HttpHandler.
        EXECUTOR.execute(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                try {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    receive(open(method, url, fields), body, callback);
                    succeed(callback, (T) body.toString("UTF-8"));
                } catch (HttpException e) {
                    fail(callback, e, e.getMessage());
                } catch (IOException e) {
                    fail(callback, new HttpException(e), e.getMessage());
                }
            }
        });
    }

    public void download(String url, String target, RequestCallBack<File> callback) {
        download(url, target, false, callback);
    }

    /** Writes the body to target and passes that File as result. The file is always fetched whole. */
    public void download(final String url, final String target, boolean autoResume,
            final RequestCallBack<File> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(target);
                    HttpURLConnection connection = open(HttpMethod.GET, url, null);
                    OutputStream out = new FileOutputStream(file);
                    try {
                        receive(connection, out, callback);
                    } finally {
                        out.close();
                    }
                    succeed(callback, file);
                } catch (HttpException e) {
                    fail(callback, e, e.getMessage());
                } catch (IOException e) {
                    fail(callback, new HttpException(e), e.getMessage());
                }
            }
        });
    }

    /**
     * With mall.server set, the url with its scheme, host and port replaced by that value (path and
     * query kept); unset, the url as written.
     */
    public static String rewriteUrl(String url) {
        String server = System.getProperty("mall.server");
        if (server == null) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return server + url.substring(end);
    }

    /** Opens the connection and, when fields are given, sends them as a UTF-8 form body. */
    private HttpURLConnection open(HttpMethod method, String url, List<Pair<String, String>> fields)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(rewriteUrl(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(method.name());
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        if (fields != null) {
            StringBuilder form = new StringBuilder();
            for (Pair<String, String> param : fields) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.first, "UTF-8"));
                // As in xUtils, a null value sends the name alone.
                if (param.second != null) {
                    form.append('=').append(URLEncoder.encode(param.second, "UTF-8"));
                }
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
        }
        return connection;
    }

    /** Copies a 2xx body to out, reporting progress; any other status is an HttpException. */
    private static void receive(HttpURLConnection connection, OutputStream out, final RequestCallBack<?> callback)
            throws IOException, HttpException {
        int status = connection.getResponseCode();
        if (status < 200 || status >= 300) {
            throw new HttpException(status + " " + connection.getResponseMessage());
        }
        final long total = connection.getContentLengthLong();
        InputStream in = connection.getInputStream();
        try {
            byte[] buffer = new byte[8192];
            long current = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                current += count;
                final long loaded = current;
                // A progress callback is posted after every read of up to 8192 bytes, while xUtils
                // limits onLoading to the callback's rate, by default once a second.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoading(total, loaded, false);
                    }
                });
            }
        } finally {
            in.close();
        }
    }

    private static <T> void succeed(final RequestCallBack<T> callback, T result) {
        final ResponseInfo<T> response = new ResponseInfo<T>();
        response.result = result;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }

    private static void fail(final RequestCallBack<?> callback, final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error, msg);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
