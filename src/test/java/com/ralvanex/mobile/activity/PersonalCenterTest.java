/*
 * Drives the logged-in Me screen against the test server. profile() builds the activity and waits
 * until both the profile answer and the downloaded avatar have arrived, and every test that needs
 * a loaded screen starts from it; SecurityCenterTest starts from it too. The tests then read the
 * shown labels, or act through the avatar and login buttons and their dialogs. Each one checks the
 * screen and also what changed in server.state() and in BaseApplication's login state. The camera
 * and album tests act as the camera and crop apps by answering the activity's started-for-result
 * intents in order.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.MediaStoreHost;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.UserLogin;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab: profile and avatar, avatar upload, logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar is shown through ImageDecoder, which needs real graphics
public class PersonalCenterTest extends AppTest {

    /** The Me tab logged in, once its profile and avatar have come (so no download outlives the test). */
    static PersonalCenterActivity profile() {
        // setup() runs create, start and resume, so the profile load the screen starts on resume
        // is already under way when the waiting begins.
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        ImageView avatar = me.findViewById(R.id.personalcenter_avatar);
        // The layout shows the default drawable until a download replaces it, so the wait below
        // takes any other intrinsic width as the downloaded avatar having arrived.
        int layoutsOwn = me.getDrawable(R.drawable.avator_default).getIntrinsicWidth();
        // The login button reads "注销" only once a logged-in profile has come back. Requiring both
        // this and the new avatar means no request is still in flight when the caller goes on.
        waitFor(() -> "注销".equals(text(me, R.id.personalcenter_login))
                && avatar.getDrawable().getIntrinsicWidth() != layoutsOwn);
        return me;
    }

    @Test
    public void theProfileShowsNameBalancesPointsAndAvatar() throws Exception {
        loggedIn();
        // The first member in server.state() is the one this screen shows (its name is checked as
        // zhangsan below). Its love value is set to 30 so the label can be checked as "爱心值: 30".
        server.state().getJSONArray("members").getJSONObject(0).put("aixin", 30);
        server.state().getJSONArray("members").getJSONObject(0).remove("point"); // the card balance shows without points
        PersonalCenterActivity me = profile();
        assertEquals("zhangsan", text(me, R.id.personalcenter_name));
        assertEquals("预存款:200.00", text(me, R.id.personalcenter_deposit));
        assertEquals("充值卡:50.00", text(me, R.id.personalcenter_balance));
        assertEquals("爱心值: 30", text(me, R.id.personalcenter_love_value));
        // Loading the profile leaves the login active.
        assertTrue(BaseApplication.isActive());
        // 240 is the width of the downloaded avatar, which profile() has already found to differ
        // from the default drawable's width.
        assertEquals(240, ((ImageView) me.findViewById(R.id.personalcenter_avatar)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aKeyEndedElsewhereOffersToLogInAgain() {
        // A profile request made with the key "ended" brings up the logged-in-elsewhere dialog.
        // The screen also clears the key and shows the logged-out name.
        BaseApplication.setLoginKey("ended");
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        waitFor(() -> dialogText() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在别的设备登录，请重新登录", dialogText());
        assertEquals("未登录", text(me, R.id.personalcenter_name));
        assertEquals("", BaseApplication.getLoginKey());
        // The dialog's positive button sends the user to LoginActivity.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        loggedIn();
        PersonalCenterActivity me = profile();
        MediaStoreHost.register(); // a camera request for a targetSdk 22 app has its file scanned into it first
        // Tapping the avatar opens a chooser dialog; its "拍照" entry starts the camera for a
        // result.
        me.findViewById(R.id.personalcenter_avatar).performClick();
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        // The camera app writes its shot where the code asked, the crop app hands back the cropped picture.
        IntentForResult camera = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        // A 320 by 320 solid-colour JPEG at quality 90 goes to avatarTempPath, the file the camera
        // request pointed at.
        try (FileOutputStream out = new FileOutputStream(me.avatarTempPath)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera's result carries no data intent, so the activity must read the shot from the
        // file. It then starts the crop on that same file's Uri.
        shadowOf(me).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(me).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(new File(me.avatarTempPath)), crop.intent.getData());
        // The crop result carries the cropped Bitmap in the "data" extra. The activity saves and
        // uploads it, and the success toast marks a finished upload.
        shadowOf(me).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        waitFor(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView avatar = me.findViewById(R.id.personalcenter_avatar);
        // The avatar becomes the 320-pixel bitmap from the crop, replacing the 240-pixel one the
        // profile downloaded.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 320);
        // The member's avatar field, which is empty beforehand (see the next test), is filled by
        // the upload.
        assertFalse(server.state().getJSONArray("members").getJSONObject(0).getString("avatar").isEmpty());
        // avatarTempPath and avatarTempPath0 end up holding the same bytes.
        assertArrayEquals(Files.readAllBytes(new File(me.avatarTempPath).toPath()),
                Files.readAllBytes(new File(me.avatarTempPath0).toPath()));
    }

    @Test
    public void anAvatarThatCannotBeSavedIsNotSent() throws Exception {
        loggedIn();
        PersonalCenterActivity me = profile();
        new File(me.avatarTempPath).delete();
        // A directory now sits at avatarTempPath, so opening that path as a file for the cropped
        // picture fails.
        new File(me.avatarTempPath).mkdirs(); // the cropped picture cannot be written there
        me.findViewById(R.id.personalcenter_avatar).performClick();
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        IntentForResult pick = shadowOf(me).getNextStartedActivityForResult();
        // The album answers with a content Uri, and the activity goes on from it to the crop
        // request.
        shadowOf(me).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        IntentForResult crop = shadowOf(me).getNextStartedActivityForResult();
        shadowOf(me).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)));
        // The failure toast is checked with no wait, so it appears while the crop result is
        // handled. The server's avatar stays empty, so nothing was uploaded.
        assertEquals("暂时无法更新头像,请稍后再试.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().getJSONArray("members").getJSONObject(0).getString("avatar").isEmpty());
        // Removes the directory so the path is a missing file again.
        new File(me.avatarTempPath).delete();
    }

    @Test
    public void logoutClearsTheLoginAndShowsLoggedOut() throws Exception {
        // A stored UserLogin row with this login's key and name, so the test can see logout delete
        // it.
        UserLogin saved = new UserLogin();
        saved.setKey(loggedIn());
        saved.setUsername("zhangsan");
        BaseApplication.database.save(saved);
        PersonalCenterActivity me = profile();
        me.findViewById(R.id.personalcenter_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前账号?", dialogText());
        // Confirming the "是否退出当前账号?" dialog logs out. The screen refreshes afterwards, which is
        // why the next line waits.
        dialog.findViewById(R.id.btn_pos).performClick();
        waitFor(() -> "未登录".equals(text(me, R.id.personalcenter_name)));
        assertEquals("登录", text(me, R.id.personalcenter_login));
        assertEquals("预存款:", text(me, R.id.personalcenter_deposit));
        assertEquals("", BaseApplication.getLoginKey());
        assertEquals("", BaseApplication.getUsername());
        // Logout also resets the stored density to 0.
        assertEquals(0f, BaseApplication.getDensity(), 0f);
        assertNull(BaseApplication.database.findFirst(UserLogin.class));
    }
}
