package com.allelia.bemtc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.squareup.picasso.PicassoProvider;
import com.allelia.bemtc.service.AutoUpdate;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.ParishServer;

/**
 * Base of the tests: the server stand-in on 127.0.0.1 (port: -Dstandin.port, any free one by
 * default) with its data file, and the app pointed at it.
 */
public abstract class StandInTest {
    static {
        // As on a device, so that Retrofit hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected ParishServer server;

    @Before
    public void startServer() throws Exception {
        // What Android does at start for the provider that the Picasso library declares.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.allelia.bemtc.com.squareup.picasso");
        server = new ParishServer("stubs/server/data.json", Integer.getInteger("standin.port", 0));
        RestManager.url = server.mainUrl();
        RestManager.lectionaryUrl = server.lectionaryUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        // Lets posted work finish, such as the click debouncer turning clicks on again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The class of the screen that the given one has asked to open, waiting for it. */
    protected static String nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Clicks, then lets the main looper run, as a user cannot click twice within one frame. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one pass and waits until every section has stored the server's date. */
    protected void sync() {
        Context context = RuntimeEnvironment.getApplication();
        int asked = server.requests.size();
        Robolectric.buildService(AutoUpdate.class).create().startCommand(0, 0);
        waitFor(() -> server.requests.size() > asked
                && SharedPrefsUtils.get_lectionary_date(context).equals("2026-12-01 10:00:00")
                && SharedPrefsUtils.getDirectory(context).equals(newest("members"))
                && SharedPrefsUtils.get_AchansMessage_date(context).equals(newest("message"))
                && SharedPrefsUtils.getParish_date(context).equals(newest("parish"))
                && SharedPrefsUtils.get_Committee_date(context).equals(newest("commitee"))
                && SharedPrefsUtils.get_prayer_meeting_date(context).equals(newest("meeting"))
                && SharedPrefsUtils.get_imdoothan_date(context).equals(newest("immanueldoothan"))
                && SharedPrefsUtils.get_worship_date(context).equals(newest("worshiptime"))
                && SharedPrefsUtils.get_church_history_date(context).equals(newest("history"))
                && SharedPrefsUtils.get_obituary_server(context).equals(newest("obituary")));
    }

    protected String newest(String section) {
        JsonElement rows = server.data.get(section);
        long newest = 0;
        for (JsonElement row : rows.isJsonArray() ? rows.getAsJsonArray() : Arrays.asList(rows)) {
            newest = Math.max(newest, row.getAsJsonObject().get("last_modified").getAsLong());
        }
        return String.valueOf(newest);
    }
}
