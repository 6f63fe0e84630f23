package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.allelia.bemtc.activities.Dashboard;
import com.allelia.bemtc.activities.Login;
import com.allelia.bemtc.activities.Splash;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.service.AutoUpdate;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends StandInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Intent nextScreen() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    private String dialogMessage() {
        Robolectric.buildActivity(Splash.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    @Test
    public void withoutLoginGoesToLogin() {
        assertEquals(Login.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void storedLoginStartsSyncAndGoesToDashboard() {
        SharedPrefsUtils.setLogin(context, true);
        assertEquals(Dashboard.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(AutoUpdate.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void newerServerVersionAsksForUpdate() {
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
        database.insert_history("1", "old history", "1");
        database.close();
        SharedPrefsUtils.setVersion(context, 9);
        SharedPrefsUtils.setDirectory(context, "1800000000");

        assertNotNull(nextScreen());
        database.openToRead();
        assertEquals(0, database.get_history().getCount());
        database.close();
        assertEquals("1512462587", SharedPrefsUtils.getDirectory(context));
        assertEquals(10, SharedPrefsUtils.getVersion(context));
    }
}
