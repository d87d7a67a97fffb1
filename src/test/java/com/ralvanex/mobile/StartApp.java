/*
 * A single test that starts LaunchActivtiy and waits for the intent it starts, then builds
 * MainFrameActivity from that intent. It then starts each tab's activity by hand, moves the tab
 * indicators into the tab bar and saves every screen as a PNG. The console output lists the server
 * port, the activities reached and the saved file paths.
 */
package com.ralvanex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.ralvanex.mobile.activity.LaunchActivtiy;
import com.ralvanex.mobile.activity.MainFrameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part only. It starts the server stand-in, then the manifest's
 * launcher as Android would, runs the looper until the main frame shows its tabs, and saves each screen.
 * Left out of the normal test run; run it with mvn test -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /**
     * Relative to the working directory, so run from the project folder the PNGs land in
     * target/screens there.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws IOException {
        System.out.println("server stand-in on http://127.0.0.1:" + server.port() + " (mall.server)");
        // setup runs create, start, resume and the first layout, so the screen has a size before
        // save draws it.
        LaunchActivtiy launch = Robolectric.buildActivity(LaunchActivtiy.class).setup().get();
        save(launch, "0-launch");
        waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent next = shadowOf(launch).getNextStartedActivity();
        System.out.println("LaunchActivtiy started " + next.getComponent().getShortClassName());
        // Built from LaunchActivtiy's own intent, so MainFrameActivity receives whatever extras
        // were sent.
        MainFrameActivity frame = Robolectric.buildActivity(MainFrameActivity.class, next).setup().get();
        // Robolectric's TabHost keeps each tab's Intent without starting it: start them as the
        // LocalActivityManager would, one screen each.
        TabHost tabs = MainFrameActivity.tabHost;
        // The condition tries at least four tabs even when the widget reports fewer children. The
        // null check below ends the loop once no tab spec is left.
        for (int i = 0; i < tabs.getTabWidget().getChildCount() || i < 4; i++) {
            tabs.setCurrentTab(i);
            Intent content = shadowOf(tabs).getCurrentTabSpec() == null ? null
                    : shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
            if (content == null) {
                break;
            }
            // Each tab activity is built separately with its tab's intent; activityClass resolves
            // the intent's component name to the class.
            Activity tab = Robolectric.buildActivity(activityClass(content), content).setup().get();
            settle();
            System.out.println("tab " + i + ": " + tab.getClass().getSimpleName());
            save(tab, (i + 1) + "-" + tab.getClass().getSimpleName());
        }
        // Robolectric's TabHost lays each indicator over the frame: move them into the tab bar, as
        // Android's TabHost does, before the frame is saved.
        TabWidget bar = (TabWidget) frame.findViewById(android.R.id.tabs);
        // Index 0 is left in place and every later child is taken as an indicator. Removing at 1
        // each time shifts the next one into that index.
        while (tabs.getChildCount() > 1) {
            View indicator = tabs.getChildAt(1);
            tabs.removeViewAt(1);
            // Width 0 with weight 1 gives each indicator an equal share of the bar.
            bar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The current tab is set on both the host and the bar, so the frame is saved with the
        // first tab selected and highlighted.
        tabs.setCurrentTab(0);
        bar.setCurrentTab(0);
        settle();
        save(frame, "5-MainFrameActivity");
        System.out.println("screens saved under " + screens.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screen's requests come back and its images load. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // Pumps the main looper for 1.5 s of wall-clock time. waitFor's own 10 s limit cannot be
        // reached here.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so an unmeasured root is drawn into a 1x1
        // bitmap instead of failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }
}
