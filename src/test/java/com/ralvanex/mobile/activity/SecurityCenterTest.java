/*
 * Checks the security centre reached from the Me tab: changing the login password, and setting the
 * pay password with an SMS code. open() walks from Me to the security centre to one row's form. It
 * keeps each activity and started intent in fields so a test can feed a form's result back up the
 * chain. Refusals made by the form itself show their toast straight from the click, while server
 * answers are awaited. Each test compares the outcome with the first member in server.state().
 */
package com.ralvanex.mobile.activity;

import static com.ralvanex.mobile.activity.LoginTest.sendCode;
import static com.ralvanex.mobile.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The security centre the Me tab opens: modify the login password, set the pay password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the Me tab shows its avatar through ImageDecoder
public class SecurityCenterTest extends AppTest {

    /**
     * The screens and intents from the latest open(), replaced each time it runs. Results travel
     * back along toForm and then toSecurity.
     */
    private PersonalCenterActivity me;
    private Intent toSecurity;
    private Intent toForm;
    private SecurityCenterActivity security;

    private JSONObject member() {
        // The first member in the server's state, whose passwords the forms change.
        return server.state().getJSONArray("members").getJSONObject(0);
    }

    /** Me (logged in) → 账号安全 → one of the security centre's rows. */
    private <T extends Activity> T open(int row, Class<T> form) {
        // Needs a login first, since profile() waits for a logged-in profile.
        me = PersonalCenterTest.profile();
        me.findViewById(R.id.personalcenter_security).performClick();
        toSecurity = shadowOf(me).getNextStartedActivity();
        security = Robolectric.buildActivity(SecurityCenterActivity.class, toSecurity)
                .setup().get();
        security.findViewById(row).performClick();
        toForm = shadowOf(security).getNextStartedActivity();
        return Robolectric.buildActivity(form, toForm).setup().get();
    }

    private ModifyLoginPasswordActivity modify(String old, String password, String confirm) {
        ModifyLoginPasswordActivity modify = open(R.id.security_center_modify_login_password_layout,
                ModifyLoginPasswordActivity.class);
        type(modify, R.id.modify_login_password_old_edittext, old);
        type(modify, R.id.modify_login_password_new_edittext, password);
        type(modify, R.id.modify_login_password_confirm_edittext, confirm);
        // A single commit click runs the form's checks; any request it sends is answered later.
        modify.findViewById(R.id.modify_login_password_commit_button).performClick();
        return modify;
    }

    @Test
    public void aNewLoginPasswordEndsTheLogin() throws Exception {
        loggedIn();
        ModifyLoginPasswordActivity modify = modify("123456", "abc789", "abc789");
        // The form finishes itself once the server accepts the change.
        waitFor(modify::isFinishing);
        assertEquals("修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("abc789", member().getString("password"));
        // The key is cleared after the change, so the user must log in again.
        assertEquals("", BaseApplication.getLoginKey());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        // The security centre hands the result on to the Me tab, which shows it is logged out.
        shadowOf(security).receiveResult(toForm, Activity.RESULT_OK, null);
        assertTrue(security.isFinishing());
        shadowOf(me).receiveResult(toSecurity, shadowOf(security).getResultCode(), null);
        assertEquals("未登录", text(me, R.id.personalcenter_name));
    }

    @Test
    public void theOldPasswordIsAskedForAndTheNewMustDifferFromIt() throws Exception {
        loggedIn();
        // Both refusals are read with no wait, so the form raises them before sending anything:
        // first an empty old password, then a new password equal to the old one.
        modify("", "abc789", "abc789");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        // This call opens a second chain of screens, and the fields now point to it.
        modify("123456", "123456", "123456");
        assertEquals("新密码不能和旧密码一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        loggedIn();
        ModifyLoginPasswordActivity modify = modify("111111", "abc789", "abc789");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        // The member keeps the password "123456" it had, and the form stays open for another try.
        assertEquals("123456", member().getString("password"));
    }

    private SetPayPasswordActivity setPayPassword(String confirm) throws Exception {
        return setPayPassword(confirm, false);
    }

    private SetPayPasswordActivity setPayPassword(String confirm, boolean loginElsewhere) throws Exception {
        SetPayPasswordActivity pay = open(R.id.security_center_modify_pay_password_layout,
                SetPayPasswordActivity.class);
        // LoginTest.sendCode fills in the phone number, requests the code and types it into the
        // code field.
        sendCode(server, pay, R.id.set_pay_password_phone_edittext, R.id.set_pay_password_validationcode_button,
                R.id.set_pay_password_validationcode_edittext, "13800000000");
        // serverLogin() runs after the code is sent but before the commit.
        // aLoginEndedElsewhereOffersToLogInAgain expects that commit to bring up the
        // logged-in-elsewhere dialog.
        if (loginElsewhere) {
            serverLogin();
        }
        // "Next" moves on to the two password fields, which are then filled and committed.
        pay.findViewById(R.id.set_pay_password_next_button).performClick();
        type(pay, R.id.set_pay_password_password_edittext, "112233");
        type(pay, R.id.set_pay_password_confirm_password_edittext, confirm);
        pay.findViewById(R.id.set_pay_password_commit_button).performClick();
        return pay;
    }

    @Test
    public void aPayPasswordIsSetWithAnSmsCode() throws Exception {
        loggedIn();
        // With an empty paypwd, the security centre's row reads "设置支付密码", as checked below.
        member().put("paypwd", "");
        SetPayPasswordActivity pay = setPayPassword("112233");
        assertEquals("设置支付密码", text(security, R.id.security_center_modify_pay_password_text));
        waitFor(pay::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BaseApplication.isActive());
        assertEquals("112233", member().getString("paypwd"));
    }

    @Test
    public void mismatchedPayPasswordsAreNotSent() throws Exception {
        loggedIn();
        setPayPassword("112234");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught before sending, with no wait, and the member keeps the pay
        // password "654321" it had.
        assertEquals("654321", member().getString("paypwd"));
    }

    @Test
    public void aLoginEndedElsewhereOffersToLogInAgain() throws Exception {
        loggedIn();
        SetPayPasswordActivity pay = setPayPassword("112233", true);
        waitFor(() -> dialogText() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在别的设备登录，请重新登录", dialogText());
        // Here the positive button goes to LoginActivity from the pay password form.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
