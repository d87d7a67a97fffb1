/*
 * display marks the view with its url, serves a memory-cache hit at once and otherwise queues a
 * task on a lazily made pool. Each task waits while paused, loads the bytes (cache file or HTTP),
 * decodes them at a reduced size and stores the bitmap. It then posts to the main looper, which
 * sets the bitmap only if the view still carries that url. The pause flag is shared under
 * pauseLock; the cache and options are captured per call.
 */
package imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;

import image.display.DisplayOptions;
import image.display.ImageSizeUtils;
import imagemodel.ImageSize;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images over HTTP (through the same mall.server setting as HttpUtils) into ImageViews. Each
 * image is fetched and decoded on a fixed pool of threads, kept in memory and under the cache
 * directory when those caches are enabled, and set into its view on the main thread only while the
 * view's tag is still that url.
 */
public class ImageLoader {

    /**
     * Folder for the cache files; load names each file after the url, not after the image.
     */
    private final String cacheDir;
    private DisplayOptions defaultDisplayOptions = new DisplayOptions();
    private int threadPoolSize = 3;
    /**
     * Created on the first display with the threadPoolSize of that moment. Later setThreadPoolSize
     * calls change nothing.
     */
    private ExecutorService executor;
    /**
     * Null means memory caching is off. display captures this reference per call, so switching it
     * mid-load does not affect a task already queued.
     */
    private LruCache<String, Bitmap> memoryCache;
    private boolean diskCacheEnabled;
    private final Object pauseLock = new Object();
    private boolean paused;

    public ImageLoader(Context context, String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setDefaultDisplayOptions(DisplayOptions options) {
        defaultDisplayOptions = options;
    }

    /** Takes effect when set before the first display. */
    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    /** The memory cache holds up to an eighth of the heap. */
    public void setMemoryCacheEnabled(boolean enabled) {
        // The limit is in bytes, matching sizeOf's getByteCount. Example: a 64 MB maximum heap
        // gives an 8 MB cache, and the least recently used bitmaps are evicted beyond it.
        memoryCache = !enabled ? null : new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public void setDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
    }

    /** Loads not yet started wait until resume. */
    public void pause() {
        synchronized (pauseLock) {
            paused = true;
        }
    }

    public void resume() {
        synchronized (pauseLock) {
            paused = false;
            // notifyAll wakes every task blocked in run. Each one rechecks paused in its while
            // loop before going on.
            pauseLock.notifyAll();
        }
    }

    /**
     * Shows the loading drawable, then the image, or the failure drawable when it cannot be had. The
     * size to decode for comes from the options, or else from the view (ImageSizeUtils).
     */
    public void display(final ImageView view, final String url) {
        final DisplayOptions options = defaultDisplayOptions;
        // The tag is set first, even for an empty url, so any earlier load posted for this view
        // sees a different tag and is dropped.
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(options.getFailureDrawable());
            return;
        }
        final LruCache<String, Bitmap> cache = memoryCache;
        // The memory cache is keyed by url only. A hit is shown as stored, whatever size this view
        // would decode for.
        Bitmap cached = cache == null ? null : cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageDrawable(options.getLoadingDrawable());
        // The size is computed now, on the calling thread, from the view's current state. The task
        // decodes with it later.
        final ImageSize size = ImageSizeUtils.computeImageSize(view, options.getImageSize().getWidth(),
                options.getImageSize().getHeight());
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadPoolSize);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pauseLock) {
                    // The flag is rechecked in a loop, so a wake-up while still paused waits
                    // again. An interrupt ends the task with nothing posted, and the view keeps
                    // the loading drawable.
                    while (paused) {
                        try {
                            pauseLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                Bitmap bitmap = null;
                try {
                    // Any IOException from the cache file or from HTTP leaves bitmap null. A null
                    // from decode means the bytes were not an image; both end in the failure
                    // drawable.
                    bitmap = decode(load(url), size, options.getBitmapConfig());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null && cache != null) {
                    cache.put(url, bitmap);
                }
                final Bitmap result = bitmap;
                // ImageView may only be changed on the main thread, so the result is handed to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been given another url since this task was queued, for
                        // example when a list recycles the view. The stale result, or its failure,
                        // is then dropped.
                        if (!url.equals(view.getTag())) {
                            return;
                        }
                        if (result == null) {
                            view.setImageDrawable(options.getFailureDrawable());
                            return;
                        }
                        view.setImageBitmap(result);
                        if (options.getAnimation() != null) {
                            view.startAnimation(options.getAnimation());
                        }
                    }
                });
            }
        });
    }

    /** The image bytes: from the cache file when there is one, else over HTTP, then kept in the file. */
    private byte[] load(String url) throws IOException {
        // nameUUIDFromBytes gives the same name for the same url bytes, so one url always maps to
        // one cache file.
        File file = new File(cacheDir, UUID.nameUUIDFromBytes(url.getBytes("UTF-8")).toString());
        // The cache file is only read while the disk cache is enabled; with it off, every load
        // goes to the network.
        if (diskCacheEnabled && file.exists()) {
            return read(new FileInputStream(file));
        }
        // The url is passed through HttpUtils.rewriteUrl before opening, and connecting and
        // reading each time out after 15 s.
        URLConnection connection = new URL(HttpUtils.rewriteUrl(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        byte[] data = read(connection.getInputStream());
        if (diskCacheEnabled) {
            // The file is written only after all bytes have arrived, so a failed download writes
            // no cache file.
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        }
        return data;
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed whether reading ends normally or with an exception.
            in.close();
        }
    }

    /** Decodes at the largest power-of-two reduction that still covers size; null when not an image. */
    private static Bitmap decode(byte[] data, ImageSize size, Bitmap.Config config) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        int sampleSize = 1;
        // Example: a 1000x800 image for 200x150. Steps 2 and 4 pass (500x400, then 250x200), but 8
        // gives 125 < 200, so sampleSize is 4 and the decode is 250x200.
        while (decodeOptions.outWidth / (sampleSize * 2) >= size.getWidth()
                && decodeOptions.outHeight / (sampleSize * 2) >= size.getHeight()) {
            sampleSize *= 2;
        }
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = sampleSize;
        decodeOptions.inPreferredConfig = config;
        return BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
    }
}
