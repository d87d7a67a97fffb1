/*
 * Walks the account screens through the UI. The Me tab's login button opens LoginActivity, whose
 * links open RegisterActivity and ForgetActivity. Forms are filled with type and submitted by
 * clicking, and results are read from toasts, dialogs, BaseApplication's login state and the
 * server's member list. SMS codes come from the test server through sendCode, which runs before
 * any step that checks the code, and loginFromMe, type and sendCode are package-visible statics
 * for reuse.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.UserLogin;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login, register and forgotten password, each started from the login screen the Me tab opens. */
public class LoginTest extends AppTest {

    /** The Me tab, logged out, opens the login screen from its "登录" button. */
    static LoginActivity loginFromMe() {
        // setup brings the tab up logged out, and the button must read the login label before it
        // is clicked.
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("登录", text(me, R.id.personalcenter_login));
        me.findViewById(R.id.personalcenter_login).performClick();
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Starts from the Me tab on every call, so each login gets a fresh LoginActivity.
     */
    private LoginActivity login(String name, String password) {
        LoginActivity login = loginFromMe();
        type(login, R.id.login_username_edittext, name);
        type(login, R.id.login_password_edittext, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Sends the SMS code from a form and types the code the server made. */
    static void sendCode(MallServer server, Activity a, int phone, int send, int code, String mobile) {
        // The success toast is awaited before the code is read, so the server has made a code for
        // this number.
        type(a, phone, mobile);
        a.findViewById(send).performClick();
        waitFor(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, code, server.smsCode(mobile));
    }

    /**
     * Holds the intent open last launched, so a test can feed a result for it back to the login
     * screen.
     */
    private Intent started;

    /**
     * link is the view id of the login screen's link to click, and screen is the activity built
     * from the intent it starts.
     */
    private <T extends Activity> T open(LoginActivity login, int link, Class<T> screen) {
        login.findViewById(link).performClick();
        started = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void theMemberLogsInAndTheLoginIsKept() throws Exception {
        // On success the screen finishes, the name is kept, and the key is saved in the UserLogin
        // table.
        LoginActivity login = login("zhangsan", "123456");
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zhangsan", BaseApplication.getUsername());
        assertNotEquals("", BaseApplication.getLoginKey());
        assertEquals(BaseApplication.getLoginKey(), BaseApplication.database.findFirst(UserLogin.class).getKey());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() {
        LoginActivity login = login("zhangsan", "111111");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login stores no key and leaves the screen open.
        assertEquals("", BaseApplication.getLoginKey());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPasswordIsAskedFor() {
        // A password of only a space counts as none and is refused at once, with no waiting for
        // the server.
        login("zhangsan", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A null code keeps the one the server sent, while a non-null code overwrites it. confirm is
     * the second password, compared with abc123.
     */
    private RegisterActivity register(LoginActivity login, String code, String confirm) {
        RegisterActivity reg = open(login, R.id.login_register_textview, RegisterActivity.class);
        sendCode(server, reg, R.id.register_phone_edittext, R.id.register_validationcode_button,
                R.id.register_validationcode_edittext, "13900000001");
        if (code != null) {
            type(reg, R.id.register_validationcode_edittext, code);
        }
        // The next button moves the form on to step 2, with the username and password fields.
        reg.findViewById(R.id.register_next_button).performClick();
        type(reg, R.id.register_username_edittext, "lisi");
        type(reg, R.id.register_password_edittext, "abc123");
        type(reg, R.id.register_confirm_password_edittext, confirm);
        ((CheckBox) reg.findViewById(R.id.register_checkbox)).setChecked(true);
        reg.findViewById(R.id.register_button).performClick();
        return reg;
    }

    @Test
    public void aNewMemberRegistersWithAnSmsCodeAndIsLoggedIn() {
        LoginActivity login = loginFromMe();
        RegisterActivity reg = register(login, null, "abc123");
        // After sending, the code button counts down, its text ending in the seconds suffix.
        assertTrue(text(reg, R.id.register_validationcode_button).endsWith("秒"));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.register_step_2).getVisibility());
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("lisi", BaseApplication.getUsername());
        // The new member is second in the server's list, after the one already there.
        assertEquals("lisi", server.state().getJSONArray("members").getJSONObject(1).getString("user_name"));
        // Returning RESULT_OK for the register intent closes the login screen as well.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void mismatchedPasswordsAreNotSent() {
        RegisterActivity reg = register(loginFromMe(), null, "abc124");
        // Mismatched passwords are refused by a dialog at once, with no server reply needed.
        assertEquals("两次输入的密码不一致", dialogText());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        // The server refuses this code, and no key is stored.
        register(loginFromMe(), "000000x", "abc123");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", BaseApplication.getLoginKey());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        ForgetActivity forget = open(loginFromMe(), R.id.login_forget_password_textview, ForgetActivity.class);
        sendCode(server, forget, R.id.forget_phone_edittext, R.id.forget_validationcode_button,
                R.id.forget_validationcode_edittext, "13800000000");
        forget.findViewById(R.id.forget_next_button).performClick();
        type(forget, R.id.forget_password_edittext, "new123");
        type(forget, R.id.forget_confirm_password_edittext, "new123");
        forget.findViewById(R.id.forget_commit_button).performClick();
        waitFor(forget::isFinishing);
        assertEquals("设置新成功", ShadowToast.getTextOfLatestToast());
        // After the reset the old password fails, and the new one works with the phone number as
        // the user name, logging into the same member.
        login("zhangsan", "123456");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(login("13800000000", "new123")::isFinishing);
        assertEquals("zhangsan", BaseApplication.getUsername());
    }

    @Test
    public void theResetAsksForTheCodeBeforeTheNextStep() {
        ForgetActivity forget = open(loginFromMe(), R.id.login_forget_password_textview, ForgetActivity.class);
        forget.findViewById(R.id.forget_next_button).performClick();
        // Next without a code is refused with a toast, and step 2 stays hidden.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, forget.findViewById(R.id.forget_step2).getVisibility());
    }
}
