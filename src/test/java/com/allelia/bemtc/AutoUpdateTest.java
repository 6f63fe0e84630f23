/*
 * Tests the sync that fills the local database, driven both by the inherited sync helper and by
 * starting the AutoUpdate service directly. Before each test the stored modified dates are
 * cleared, so the first sync fetches everything. Tests then edit the server's JSON rows to show
 * four things: a later sync brings only newer rows, rows flagged deleted are removed, names
 * starting with a digit are left out of the letter index, and error answers are reported and
 * recovered from.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.JsonObject;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.service.AutoUpdate;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AutoUpdateTest extends StandInTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One Database helper over the application context, opened and closed around each check.
     */
    private final Database database = new Database(context);

    @Before
    public void freshInstall() {
        // With no stored dates, the next sync behaves as on a fresh install.
        SharedPrefsUtils.clearModifiedDate(context);
    }

    /**
     * Reads the row count, then closes the cursor so it is not left open.
     */
    private int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private String memberName(String id) {
        Cursor cursor = database.getMember(id);
        // Gives null when no member has that id, which is how a deleted row shows up.
        String name = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("name")) : null;
        cursor.close();
        return name;
    }

    private JsonObject member(int index) {
        // Gives the live JSON object of a server member, so an edit changes what the next sync
        // receives.
        return server.data.getAsJsonArray("members").get(index).getAsJsonObject();
    }

    @Test
    public void onePassFillsEveryTable() {
        sync();
        database.openToRead();
        // After one pass, every table the sync fills is counted against the rows in the server's
        // data.
        assertEquals(11, count(database.getallMembers()));
        assertEquals(26, count(database.get_DirectoryMapIndex()));
        assertEquals(1, count(database.getachenMessage()));
        assertEquals(1, count(database.get_Parish()));
        assertEquals(3, count(database.getCommitteeMembers()));
        assertEquals(3, count(database.queue_meeting()));
        assertEquals(2, count(database.get_imdoothan()));
        assertEquals(2, count(database.get_worship()));
        assertEquals(1, count(database.get_history()));
        assertEquals(2, count(database.Get_Lectionary_Month()));
        assertEquals(2, count(database.get_specialoccasions()));
        database.close();
        // The stored news and flash-news server dates must equal the newest dates in the server's
        // data, as the inherited newest helper computes them.
        assertEquals(newest("news"), SharedPrefsUtils.get_news_event_server(context));
        assertEquals(newest("flashnews"), SharedPrefsUtils.get_flashnews_server(context));
    }

    @Test
    public void secondPassBringsOnlyWhatChanged() {
        sync();
        database.openToWrite();
        // A local-only edit whose last_modified is older than the change below. The next sync must
        // keep it, because the server row did not change.
        database.Member_Update("2", "2", "M002", "Changed here only", "1", "2", "Wife", "2", "1", "Bethel", "", "", "", "", "03/01", "20/12", "A+", "", "", "", "", "", "", "1765000000");
        database.close();
        // The server member at index 3, stored with id 4, gets a new name and a newer
        // last_modified, so only that row changes.
        member(3).addProperty("name", "Benny K. Kurian");
        member(3).addProperty("last_modified", "1766000000");

        sync();
        database.openToRead();
        assertEquals("Benny K. Kurian", memberName("4"));
        assertEquals("Changed here only", memberName("2"));
        database.close();
    }

    @Test
    public void deletedRowIsRemoved() {
        sync();
        // Flagging del_status and raising last_modified makes the next sync delete the row, so 11
        // members become 10.
        member(2).addProperty("del_status", "1");
        member(2).addProperty("last_modified", "1766000000");

        sync();
        database.openToRead();
        assertEquals(null, memberName("3"));
        assertEquals(10, count(database.getallMembers()));
        database.close();
    }

    @Test
    public void letterIndexPassesOverNamesThatStartWithADigit() {
        // A name starting with a digit must not create its own index entry, so the first two
        // entries stay A with 1 and B with 3.
        member(8).addProperty("name", "1st Family");
        sync();
        database.openToRead();
        Cursor index = database.get_DirectoryMapIndex();
        index.moveToFirst();
        assertEquals("A 1", index.getString(0) + " " + index.getInt(1));
        index.moveToNext();
        assertEquals("B 3", index.getString(0) + " " + index.getInt(1));
        index.close();
        database.close();
    }

    @Test
    public void errorAnswersCountAsFailuresAndTheNextPassSyncs() {
        // modified_date.php now answers with an error, and the service is expected to show the
        // no-response toast.
        server.failing.add("modified_date.php");
        Robolectric.buildService(AutoUpdate.class).create().startCommand(0, 0);
        waitFor(() -> "No Response,Check internet connection".equals(ShadowToast.getTextOfLatestToast()));

        server.failing.clear();
        // Next, every listed endpoint fails while the date call succeeds. The test waits until
        // each of them has been requested.
        server.failing.addAll(Arrays.asList("directory.php", "achans_message.php", "parish.php", "committee.php", "prayer_meetings.php", "immanueldoothan.php", "parish_history.php"));
        Robolectric.buildService(AutoUpdate.class).create().startCommand(0, 0);
        waitFor(() -> server.requests.containsAll(server.failing));
        server.failing.clear();
        // The failures are cleared before this sync, which must still succeed, so nothing is left
        // stuck.
        sync();
    }
}
