/*
 * Drives the password change screen through Robolectric and checks the toast it shows. The submit
 * helper fills both password fields, taps submit and returns the screen. A matching pair is
 * expected to finish the screen and then let a fresh login screen with that password reach its OTP
 * step. A mismatched or empty pair must show its own message and leave the server's request list
 * empty.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.allelia.bemtc.activities.ChangePassword;
import com.allelia.bemtc.activities.Login;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends StandInTest {

    /**
     * Sets the stored user id to 1 before the screen is built, then fills both fields and taps
     * submit. The screen is returned so a test can check whether it finishes.
     */
    private ChangePassword submit(String password, String confirm) {
        SharedPrefsUtils.setUser_id(RuntimeEnvironment.getApplication(), "1");
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.newpass)).setText(password);
        ((EditText) screen.findViewById(R.id.confirmpass)).setText(confirm);
        click(screen.findViewById(R.id.submit_pass));
        return screen;
    }

    @Test
    public void newPasswordIsTakenByTheNextLogin() {
        ChangePassword screen = submit("newsecret", "newsecret");
        waitFor(screen::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        // A fresh login screen with the new password must make the OTP layout visible, which the
        // test takes as the login being accepted.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("9800000001");
        ((EditText) login.findViewById(R.id.password)).setText("newsecret");
        login.findViewById(R.id.login_bt).performClick();
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mismatchAndEmptyAreRefused() {
        submit("newsecret", "other");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        // Each submit builds a new screen, so the latest toast now comes from this one; that is
        // why each message is checked right after its own submit.
        submit("", "");
        assertEquals("Enter New Password", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may reach the server.
        assertTrue(server.requests.isEmpty());
    }
}
