/*
 * Exercises the dashboard of a logged-in user: its tiles and drawer items, the footer logout, and
 * the flash news strip. Before each test, loggedIn stores the login flag and user id 1 and clears
 * the modified date, then builds the dashboard. The controller is kept in a field so that a test
 * can pause and resume the same activity. Navigation is checked by the class name that nextScreen
 * gives back after a tap.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.allelia.bemtc.activities.AboutDeveloper;
import com.allelia.bemtc.activities.ChangePassword;
import com.allelia.bemtc.activities.ContactUs;
import com.allelia.bemtc.activities.Dashboard;
import com.allelia.bemtc.activities.Disclaimer;
import com.allelia.bemtc.activities.Login;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends StandInTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<Dashboard> controller;
    private Dashboard dashboard;

    @Before
    public void loggedIn() {
        SharedPrefsUtils.setLogin(context, true);
        SharedPrefsUtils.setUser_id(context, "1");
        SharedPrefsUtils.clearModifiedDate(context);
        controller = Robolectric.buildActivity(Dashboard.class).setup();
        dashboard = controller.get();
    }

    /**
     * Runs a drawer menu item by id as if it were tapped, and returns the class name that
     * nextScreen reports for the screen the dashboard started.
     */
    private String drawer(int item) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return nextScreen(dashboard);
    }

    private String flashNews() {
        return ((TextView) dashboard.findViewById(R.id.flash_news)).getText().toString();
    }

    @Test
    public void tilesAndDrawerOpenTheirScreens() {
        dashboard.findViewById(R.id.contact_us).performClick();
        assertEquals(ContactUs.class.getName(), nextScreen(dashboard));
        assertEquals(Disclaimer.class.getName(), drawer(R.id.nav_disclaimer));
        assertEquals(ChangePassword.class.getName(), drawer(R.id.nav_change_password));
        assertEquals(AboutDeveloper.class.getName(), drawer(R.id.nav_about_developer));
    }

    @Test
    public void logoutTellsTheServerAndEndsAtLogin() {
        ((NavigationView) dashboard.findViewById(R.id.nav_view_footer)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(Login.class.getName(), nextScreen(dashboard));
        // Logout must send a request to the logout endpoint and must also clear the stored login
        // flag.
        assertTrue(server.requests.contains("logout.php"));
        assertTrue(!SharedPrefsUtils.isLogin(context));
    }

    @Test
    public void flashNewsAreInsertedUpdatedAndDeleted() {
        // Both seeded news items must be on the strip before the server data is changed.
        waitFor(() -> flashNews().contains("Christmas carol service"));
        assertTrue(flashNews().contains("Parish council meets"));

        // The server's data is edited in place. The first item gets new text, the second is marked
        // deleted, and both carry the same newer last_modified value that is then stored as the
        // flash news mark.
        JsonObject first = server.data.getAsJsonArray("flashnews").get(0).getAsJsonObject();
        first.addProperty("news", "Carols moved to 21 December");
        first.addProperty("last_modified", "1766000000");
        JsonObject second = server.data.getAsJsonArray("flashnews").get(1).getAsJsonObject();
        second.addProperty("del_status", "1");
        second.addProperty("last_modified", "1766000000");
        // The copy is taken after the first item is edited, so the added item already has the new
        // last_modified value; only its id, now 3, and its text are replaced.
        JsonObject added = first.deepCopy();
        added.addProperty("id", "3");
        added.addProperty("news", "New year service at midnight");
        server.data.getAsJsonArray("flashnews").add(added);
        // As the next sync stores it.
        SharedPrefsUtils.set_flashnews_server(context, "1766000000");

        // Pausing and resuming the kept controller runs the resume path again on the same
        // dashboard. That pass is expected to pick up the edit, the insert and the delete.
        controller.pause().resume();
        waitFor(() -> flashNews().contains("Carols moved to 21 December"));
        assertTrue(flashNews().contains("New year service at midnight"));
        // The item marked deleted must be gone from the strip.
        assertTrue(!flashNews().contains("Parish council meets"));
    }
}
