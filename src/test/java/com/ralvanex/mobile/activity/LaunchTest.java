/*
 * Starts LaunchActivtiy against the test server's version answer and checks where it goes:
 * straight to MainFrameActivity, to an optional update dialog, or to a forced download.
 * server.setVersion sets the offered version number, whether the update is forced, and the package
 * address. Removing version makes the check fail. The last test saves a login and runs
 * BaseApplication.onCreate again, so the app restores that login before launch.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.UserLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    @Test
    public void withNoNewerVersionOrAnUpdateCheckRefusedTheMainFrameOpens() {
        // With no newer version, the frame is started and the launch screen finishes.
        LaunchActivtiy launch = Robolectric.buildActivity(LaunchActivtiy.class).setup().get();
        assertEquals(MainFrameActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        assertTrue(launch.isFinishing());
        server.state().remove("version"); // the server answers the check with an error
        launch = Robolectric.buildActivity(LaunchActivtiy.class).setup().get();
        assertEquals(MainFrameActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
    }

    @Test
    public void aNewerVersionThatCanWaitIsOfferedFirst() {
        // Version 2, not forced, gets a dialog whose btn_neg skips the update and continues to the
        // frame.
        server.setVersion(2, false, "http://127.0.0.1/app.apk");
        LaunchActivtiy launch = Robolectric.buildActivity(LaunchActivtiy.class).setup().get();
        waitFor(() -> dialogText() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("有新版本可以下载", dialogText());
        assertEquals("下次再说", text(dialog.getWindow().getDecorView(), R.id.btn_neg));
        dialog.findViewById(R.id.btn_neg).performClick();
        assertEquals(MainFrameActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateOpensTheDownloadAndLeaves() {
        // A forced update's btn_pos starts an ACTION_VIEW on the package address, and the launch
        // screen finishes.
        server.setVersion(2, true, "http://127.0.0.1/app.apk");
        LaunchActivtiy launch = Robolectric.buildActivity(LaunchActivtiy.class).setup().get();
        waitFor(() -> dialogText() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前版本过旧,需要更新才能继续使用", dialogText());
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent view = nextStarted(launch);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aSavedLoginIsRestoredAndRefreshesThePayPasswordFlag() throws Exception {
        // The row must be in the database before onCreate runs again by hand, so that it is read
        // back as the current login.
        UserLogin saved = new UserLogin();
        saved.setKey(serverLogin());
        saved.setUsername("zhangsan");
        BaseApplication.database.save(saved);
        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(saved.getKey(), BaseApplication.getLoginKey());
        LaunchActivtiy launch = Robolectric.buildActivity(LaunchActivtiy.class).setup().get();
        // nextStarted takes the frame intent, and isActive is then polled until the refreshed pay
        // password flag sets it.
        nextStarted(launch);
        waitFor(BaseApplication::isActive);
    }
}
