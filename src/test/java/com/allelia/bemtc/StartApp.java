/*
 * Runs the whole app from Splash and prints each screen that opens, instead of asserting. start
 * logs in with mobile, password and the OTP from the server's SMS outbox, runs the AutoUpdate
 * service that login starts, then opens each dashboard tile and drawer entry in turn and logs out.
 * next waits for the screen an activity started and builds it, show prints its visible text, the
 * dialog showing over it and the last toast, and idle runs the main looper on wall-clock time.
 * main runs it through JUnitCore.
 */
package com.allelia.bemtc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.allelia.bemtc.activities.Splash;
import com.allelia.bemtc.service.AutoUpdate;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): the server stand-in on 127.0.0.1 and the app from Splash under
 * Robolectric, with the real App and manifest. It logs in as the stand-in's member and prints
 * each screen that opens with its visible text. Surefire does not run it as a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends StandInTest {

    public static void main(String[] args) {
        // Prints each failure's trace, and the exit code is 0 only when every test passed.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Activity splash = show(Robolectric.buildActivity(Splash.class).setup().get());
        Activity login = next(splash);

        ((EditText) login.findViewById(R.id.mobile)).setText("9800000001");
        ((EditText) login.findViewById(R.id.password)).setText("parish123");
        login.findViewById(R.id.login_bt).performClick();
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.otp)).setText(server.smsOutbox.get("9800000001"));
        // Printed with the OTP already filled in.
        show(login);
        login.findViewById(R.id.verify_bt).performClick();
        Activity dashboard = next(login);

        // Robolectric only records started services, so the service is built from the recorded
        // intent and its start command is run here.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("== Service " + sync.getComponent().getShortClassName());
        Robolectric.buildService(AutoUpdate.class, sync).create().startCommand(0, 0);
        // The directory and lectionary replies have both been requested; the two seconds of idling
        // let the remaining sections arrive.
        waitFor(() -> server.requests.contains("directory.php") && server.requests.contains("lectionary.php"));
        idle(2000);
        show(dashboard);

        // The device's location, as its location service would give it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Set as the last known GPS fix, with the permission granted above, so that the location
        // tile has a position to use.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        shadowOf((LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // click idles the looper after each click, so the next click is never in the same frame.
        // next builds and prints each opened screen, and the loop goes on from the same dashboard.
        for (int tile : new int[]{R.id.achans_message, R.id.parish_directory, R.id.prayer_meeting, R.id.birthday_anniversary, R.id.committee_members, R.id.news_events, R.id.lectionary, R.id.location, R.id.contact_us}) {
            click(dashboard.findViewById(tile));
            next(dashboard);
        }
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        for (int entry : new int[]{R.id.nav_imdoothan, R.id.nav_disclaimer, R.id.nav_change_password, R.id.nav_about_developer}) {
            // performIdentifierAction runs the menu's item listener as a tap on the entry would.
            drawer.getMenu().performIdentifierAction(entry, 0);
            next(dashboard);
        }
        ((NavigationView) dashboard.findViewById(R.id.nav_view_footer)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logging out also opens a screen, which is printed too.
        next(dashboard);
    }

    /** Waits for the screen that the given one opens, starts it and prints it. */
    private Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        Activity screen = show(Robolectric.buildActivity(classOf(intent[0]), intent[0]).setup().get());
        // A screen that opens another by itself, as the lectionary opens this month's.
        if (shadowOf(screen).peekNextStartedActivity() != null) {
            next(screen);
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is not checked here; a class that is not an Activity fails in buildActivity
            // instead.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the screen's visible text, the dialog on top of it and the last toast. */
    protected static Activity show(Activity screen) {
        // Half a second first, so that replies and layout arrive before printing.
        idle(500);
        System.out.println("== Screen " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may belong to an earlier screen or be dismissed, so only a showing one
        // is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        // The latest toast can come from an earlier screen, as it is the last one shown in this
        // run.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  -- toast: " + ShadowToast.getTextOfLatestToast());
        }
        return screen;
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // Empty fields show their hint in brackets instead of their text.
            System.out.println(indent + "[" + (field.length() > 0 ? field.getText() : field.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the output is a flat list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** Lets the main looper run for a while, so that replies and layout arrive. */
    private static void idle(long millis) {
        // Runs on wall-clock time with 20 ms sleeps, so that network threads make progress between
        // passes; idle runs only tasks that are due.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
