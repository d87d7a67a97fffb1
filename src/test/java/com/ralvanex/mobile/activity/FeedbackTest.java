/*
 * Tests the feedback screen reached from the Me screen's voucherLayout row, which opens Feedback
 * for a member and the login screen for a guest. open builds Feedback from the intent that row
 * starts. A submission is checked through the toast and the server's "feedback" array, and the
 * call button through the intent it starts.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvanex.mobile.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the (hidden) row on the Me screen, and the service call button. */
public class FeedbackTest extends AppTest {

    private Feedback open() {
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).create().get();
        me.voucherLayout.performClick();
        Intent intent = shadowOf(me).getNextStartedActivity();
        // Fails early if the row started anything but Feedback, such as login for a guest.
        assertEquals(Feedback.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Feedback.class, intent).setup().get();
    }

    @Test
    public void aMemberSendsFeedback() throws Exception {
        loggedIn();
        Feedback feedback = open();
        // Surrounding spaces are trimmed before sending, as the stored value shows.
        feedback.contentInput.setText("  希望多上架一些茶叶  ");
        feedback.commitButton.performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，谢谢您的建议", ShadowToast.getTextOfLatestToast());
        assertEquals("希望多上架一些茶叶", server.state().getJSONArray("feedback").getJSONObject(0).getString("feedback"));
    }

    @Test
    public void blankFeedbackIsNotSentAndAGuestIsSentToLogin() throws Exception {
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).create().get();
        me.voucherLayout.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        loggedIn();
        Feedback feedback = open();
        feedback.contentInput.setText("   ");
        feedback.commitButton.performClick();
        // Blank input is refused before any loading dialog is created, so the field stays null and
        // nothing reaches the server.
        assertNull(feedback.loadingDialog);
        assertTrue(server.state().getJSONArray("feedback").isEmpty());
    }

    @Test
    public void aKeyUsedElsewhereShowsTheServersRefusal() throws Exception {
        loggedIn();
        // serverLogin after loggedIn leaves the app holding a key used elsewhere, and the server's
        // refusal message is shown as the toast.
        serverLogin();
        Feedback feedback = open();
        feedback.contentInput.setText("建议");
        feedback.commitButton.performClick();
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCallButtonDialsTheServiceNumber() throws Exception {
        loggedIn();
        Feedback feedback = open();
        feedback.callButton.performClick();
        Intent call = shadowOf(feedback).getNextStartedActivity();
        // ACTION_CALL dials directly rather than opening the dialer with the number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
