/*
 * Tests what Splash does at start: it asks the server for its version and access, then opens Login
 * or Dashboard depending on the stored login flag. nextScreen and dialogMessage build a Splash and
 * wait on the main looper for the activity it starts or the alert it shows. Other tests cover the
 * wipe of the database and stored dates when the stored version differs from the app's, and a
 * server that closes every connection, which Splash retries each second until it finishes.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.allelia.bemtc.activities.Dashboard;
import com.allelia.bemtc.activities.Login;
import com.allelia.bemtc.activities.Splash;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.service.AutoUpdate;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends StandInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Intent nextScreen() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The array lets the lambda keep the first intent it finds, since getNextStartedActivity
        // removes the intent it returns.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    private String dialogMessage() {
        Robolectric.buildActivity(Splash.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Gives "title: message", so each test compares one string.
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    @Test
    public void withoutLoginGoesToLogin() {
        assertEquals(Login.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void storedLoginStartsSyncAndGoesToDashboard() {
        // With only the login flag set, Splash opens Dashboard and starts the AutoUpdate sync.
        SharedPrefsUtils.setLogin(context, true);
        assertEquals(Dashboard.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(AutoUpdate.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void newerServerVersionAsksForUpdate() {
        // 11 is above the app's own version, which the wipe test shows stored as 10.
        server.data.addProperty("version", 11);
        assertEquals("Update App: For Smooth functioning,Please update the app", dialogMessage());
    }

    @Test
    public void accessOneIsRefused() {
        server.data.addProperty("access", 1);
        assertEquals("Alert: You are not authorised", dialogMessage());
    }

    @Test
    public void otherStoredVersionWipesDatabaseAndDates() {
        Database database = new Database(context);
        database.openToWrite();
        // Seeds one history row and old stored values that a version change must clear.
        database.insert_history("1", "old history", "1");
        database.close();
        SharedPrefsUtils.setVersion(context, 9);
        SharedPrefsUtils.setDirectory(context, "1800000000");

        // Waiting for the next screen ensures that the startup work, including the wipe, is done.
        assertNotNull(nextScreen());
        database.openToRead();
        assertEquals(0, database.get_history().getCount());
        database.close();
        // The directory date goes back to a fixed default, not to the value stored above.
        assertEquals("1512462587", SharedPrefsUtils.getDirectory(context));
        assertEquals(10, SharedPrefsUtils.getVersion(context));
    }

    @Test
    public void aServerThatHangsUpIsAskedAgainEachSecondWhileTheSplashShows() throws Exception {
        // Port 0 picks any free port, on the loopback address only.
        try (ServerSocket hangingUp = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AtomicInteger asked = new AtomicInteger();
            // Accepts each connection, closes it at once and counts it. accept throws once the try
            // block closes the socket, which ends the thread.
            new Thread(() -> {
                try {
                    while (true) {
                        hangingUp.accept().close();
                        asked.incrementAndGet();
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            }).start();
            // Points only this test at the socket; the next test's startServer sets the URL again.
            RestManager.url = "http://127.0.0.1:" + hangingUp.getLocalPort() + "/church/api/";
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            waitFor(() -> asked.get() > 0);
            // Two equal counts half a second apart show that retries wait for the looper's clock
            // rather than following each other at once.
            int first = settled(asked);
            assertEquals(first, settled(asked));
            // Moving the looper's clock on by one second must bring at least one more request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> asked.get() > first);

            // Once Splash is finished, five seconds of looper time must bring no new request.
            splash.finish();
            int last = settled(asked);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(last, settled(asked));
        }
    }

    /** Lets the main looper run for half a second, then gives the count. */
    private static int settled(AtomicInteger count) throws InterruptedException {
        // 25 passes of 20 ms each, about half a second of wall-clock time for the background
        // threads.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return count.get();
    }
}
