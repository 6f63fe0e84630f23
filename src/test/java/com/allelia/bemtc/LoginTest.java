/*
 * Drives the Login screen against the local ParishServer that StandInTest starts, from mobile and
 * password through the OTP step. The helpers type, submit and toastAfter fill fields, click, and
 * wait on the main looper for the server's reply and its toast. A right password followed by the
 * OTP that the server put in its SMS outbox must finish Login, start Dashboard and AutoUpdate, and
 * store the member in shared preferences. A wrong password, a wrong OTP and empty fields must each
 * be refused with a toast.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.allelia.bemtc.activities.Dashboard;
import com.allelia.bemtc.activities.Login;
import com.allelia.bemtc.service.AutoUpdate;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds this field with the test instance, before startServer runs, so anything Login
     * calls while being created would go out before RestManager.url points at the server.
     */
    private final Login login = Robolectric.buildActivity(Login.class).setup().get();

    private void type(int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
    }

    /**
     * Only fills and clicks; any reply or toast must be awaited by the caller.
     */
    private void submit(String mobile, String password) {
        type(R.id.mobile, mobile);
        type(R.id.password, password);
        login.findViewById(R.id.login_bt).performClick();
    }

    private String toastAfter(String request) {
        // The server logs endpoint names such as "login.php". Requiring both the request and a
        // toast keeps the check from passing before the reply has been handled.
        waitFor(() -> server.requests.contains(request) && ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rightPasswordThenOtpOpensDashboard() {
        submit("9800000001", "parish123");
        // The OTP section appears only once the login reply has arrived.
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        type(R.id.otp, server.smsOutbox.get("9800000001"));
        login.findViewById(R.id.verify_bt).performClick();

        // Login finishes itself after a good verification, so by then its start intents and the
        // service start have been recorded.
        waitFor(login::isFinishing);
        assertEquals(Dashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AutoUpdate.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(SharedPrefsUtils.isLogin(app));
        assertEquals("1", SharedPrefsUtils.getUser_id(app));
        assertEquals("Abraham Thomas", SharedPrefsUtils.getUsername(app));
        assertEquals("Bethel", SharedPrefsUtils.getPrayerGroup(app));
    }

    @Test
    public void wrongPasswordShowsServersMessage() {
        submit("9800000001", "wrong");
        assertEquals("Invalid mobile number or password", toastAfter("login.php"));
        assertEquals(View.GONE, login.findViewById(R.id.otp_layout).getVisibility());
    }

    @Test
    public void wrongOtpIsRefused() {
        submit("9800000001", "parish123");
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        String otp = server.smsOutbox.get("9800000001");
        // Types any code but the real one: if the real one is "0000" it types "1111", otherwise
        // "0000".
        type(R.id.otp, otp.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.verify_bt).performClick();

        assertEquals("Invalid OTP", toastAfter("otp_verify.php"));
        assertTrue(!SharedPrefsUtils.isLogin(app));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        // These checks run at click time, with no reply needed, so the toast can be read without
        // waitFor.
        submit("", "parish123");
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        submit("9800000001", "");
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }
}
