/*
 * Robolectric tests of the church-information tabs and the vicar-message screens, each run after a
 * sync against the test server inherited from StandInTest. A test builds an AboutChurch activity,
 * switches its ViewPager to a tab, and idles the main looper so that tab's fragment is attached.
 * It then checks the tab's views, or the intent that a button starts. Helpers find the fragment
 * view, lay out a RecyclerView so its holders exist, and read the next started intent, unwrapping
 * a chooser. The worship-time test also counts server requests to show when the tab fetches again.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.allelia.bemtc.activities.AboutChurch;
import com.allelia.bemtc.activities.AchanMessage;
import com.allelia.bemtc.activities.MsgDetail;
import com.allelia.bemtc.custom.DynamicProgressDialog;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.fragment.FragmentCommittee;
import com.allelia.bemtc.fragment.FragmentContact;
import com.allelia.bemtc.fragment.FragmentHistory;
import com.allelia.bemtc.fragment.FragmentWorshipTime;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The about-the-church tabs and the vicar's messages. */
@RunWith(RobolectricTestRunner.class)
public class AboutChurchTest extends StandInTest {
    /**
     * The application context, so the test reads the same database and preferences the app writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test starts from a synced database, so every screen has rows to show.
     */
    @Before
    public void synced() {
        sync();
    }

    /** Opens the host on the given tab and gives that tab's view. */
    private static View tab(Activity host, int position, Class<?> fragment) {
        ((ViewPager) host.findViewById(R.id.viewpager3)).setCurrentItem(position);
        // Setting the page only queues fragment work. Idling the main looper runs it, so the
        // fragment's view exists before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // All attached fragments are searched because the pager can keep neighbouring tabs as
        // well; the class check picks the wanted one.
        for (Fragment shown : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown)) {
                return shown.getView();
            }
        }
        // Fails the test when no fragment of the requested class is attached.
        throw new AssertionError(fragment + " not shown");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // A RecyclerView creates no view holders until it is measured and laid out. The 480 by
        // 2000 box gives room for the rows these tests read, and findViewHolderForAdapterPosition
        // gives null for rows outside it.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Gives the action and data of the next started intent. When the app wraps that intent in a
     * chooser, the inner intent under EXTRA_INTENT is read instead.
     */
    private static String started(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void parishDetailsAndTheirActions() {
        Activity host = Robolectric.buildActivity(AboutChurch.class).setup().get();
        View page = tab(host, 0, FragmentContact.class);
        // Both mobile numbers share one field, and both landlines share another, joined by commas.
        assertEquals("9800000100,9800000101", text(page, R.id.parish_phone_no));
        assertEquals("22221234,22225678", text(page, R.id.parish_land_no));
        assertEquals("Rev. Fr. Jacob Mathew", text(page, R.id.vicar_name));
        assertEquals("asstvicar@example.com", text(page, R.id.asst_vicar_email));

        // The landline button opens a list of numbers. Picking item 1 dials the second landline,
        // and the expected data shows the prefix the screen adds to the stored number.
        click(page.findViewById(R.id.parish_land_bt));
        AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
        numbers.getListView().performItemClick(null, 1, 1);
        assertEquals("android.intent.action.DIAL tel:+91-8022225678", started(host));
        // Each remaining button is checked by the intent it starts: a web view, a mail draft, and
        // a map query built from the coordinates and the parish name.
        click(page.findViewById(R.id.parish_website));
        assertEquals("android.intent.action.VIEW https://app.example/church", started(host));
        click(page.findViewById(R.id.parish_email_bt));
        assertEquals("android.intent.action.SENDTO mailto:office@example.com", started(host));
        click(page.findViewById(R.id.parish_map));
        assertEquals("android.intent.action.VIEW http://maps.google.com/maps?q=loc:12.9591,77.5972 (St. Thomas Parish, Bangalore)", started(host));
    }

    @Test
    public void historyShows() {
        Activity host = Robolectric.buildActivity(AboutChurch.class).setup().get();
        // Tab 1 holds the history text, and only its opening is compared.
        assertTrue(text(tab(host, 1, FragmentHistory.class), R.id.history_content).startsWith("The parish began in 1965"));
    }

    @Test
    public void committeeCategoriesExpandToMembersWithTheirPickers() {
        Activity host = Robolectric.buildActivity(AboutChurch.class).setup().get();
        View page = tab(host, 2, FragmentCommittee.class);
        RecyclerView committee = list(page, R.id.rview_committee);
        // Parish Council opens expanded with its two members; the choir is closed.
        assertEquals(4, committee.getAdapter().getItemCount());
        // Position 3 is the closed category header. Clicking it adds that category's one member
        // row, so the count goes from 4 to 5.
        assertEquals("Choir", text(committee.findViewHolderForAdapterPosition(3).itemView, R.id.committee_cat_name));
        click(committee.findViewHolderForAdapterPosition(3).itemView);
        // Laid out again so the newly added row gets a view holder.
        committee = list(page, R.id.rview_committee);
        assertEquals(5, committee.getAdapter().getItemCount());
        assertEquals("Mary Abraham", text(committee.findViewHolderForAdapterPosition(4).itemView, R.id.committee_mem_name));

        // Position 2 is a member row of the open category. Each of its three buttons offers two
        // entries, and picked reads the data of both intents.
        View treasurer = committee.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("[tel:9800000007, tel:9800000077]", picked(host, treasurer.findViewById(R.id.committee_phone)));
        assertEquals("[smsto:9800000007, smsto:9800000077]", picked(host, treasurer.findViewById(R.id.committee_sms)));
        assertEquals("[mailto:chacko@example.com, mailto:chacko.v@example.com]", picked(host, treasurer.findViewById(R.id.committee_email)));
    }

    @Test
    public void aCommitteeMemberOpensTheFamilyOrSaysThereIsNone() {
        // A member is removed from the local directory before the screen opens, so one committee
        // row points to nobody.
        Database database = new Database(context);
        database.openToWrite();
        database.Delete_Members("4");
        database.close();
        Activity host = Robolectric.buildActivity(AboutChurch.class).setup().get();
        RecyclerView committee = list(tab(host, 2, FragmentCommittee.class), R.id.rview_committee);
        // A row whose member is present starts the family screen with hof_id in the extras; here
        // that value is 7.
        click(committee.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("7", shadowOf(host).getNextStartedActivity().getStringExtra("hof_id"));
        // The secretary is no longer in the directory here.
        click(committee.findViewHolderForAdapterPosition(1).itemView);
        // No activity starts for the missing member; a toast says there is no data instead.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals("No data found in database", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the button and picks each entry of the dialog it opens, giving the intents' data. */
    private static String picked(Activity host, View button) {
        // The button is clicked again for each entry, so each pick comes from a freshly opened
        // dialog.
        StringBuilder picked = new StringBuilder();
        for (int entry = 0; entry < 2; entry++) {
            click(button);
            DynamicProgressDialog dialog = (DynamicProgressDialog) ShadowDialog.getLatestDialog();
            ((ListView) dialog.findViewById(R.id.dialog_list)).performItemClick(null, entry, entry);
            // The first entry opens the bracket and later ones are preceded by a comma, so two
            // picks give [a, b].
            picked.append(entry == 0 ? "[" : ", ").append(shadowOf(host).getNextStartedActivity().getData());
        }
        return picked.append("]").toString();
    }

    @Test
    public void worshipTimesFollowTheServersWorshipDate() {
        // Earlier worshiptime.php requests are counted first, so only requests made by this screen
        // change the comparison.
        int fetched = Collections.frequency(server.requests, "worshiptime.php");
        Activity host = Robolectric.buildActivity(AboutChurch.class).setup().get();
        RecyclerView times = list(tab(host, 3, FragmentWorshipTime.class), R.id.rview_worship);
        assertEquals(2, times.getAdapter().getItemCount());
        // Gives any background fetch time to reach the server before the count is checked again.
        SystemClock.sleep(500);
        // The stored worship date is the server's: nothing to fetch.
        assertEquals(fetched, Collections.frequency(server.requests, "worshiptime.php"));

        // Changes the second worship row on the server and gives it a newer last_modified.
        JsonObject row = server.data.getAsJsonArray("worshiptime").get(1).getAsJsonObject();
        row.addProperty("time", "7:00 PM");
        row.addProperty("last_modified", "1766000000");
        // As the next sync stores it.
        SharedPrefsUtils.set_worship_server(context, "1766000000");
        // The next screen's worship tab is expected to fetch and store the new date, and waitFor
        // blocks until the stored worship date matches it.
        host = Robolectric.buildActivity(AboutChurch.class).setup().get();
        tab(host, 3, FragmentWorshipTime.class);
        waitFor(() -> SharedPrefsUtils.get_worship_date(context).equals("1766000000"));

        // A third screen reads the refreshed rows, so the second row shows the changed time.
        host = Robolectric.buildActivity(AboutChurch.class).setup().get();
        times = list(tab(host, 3, FragmentWorshipTime.class), R.id.rview_worship);
        assertEquals("7:00 PM", text(times.findViewHolderForAdapterPosition(1).itemView, R.id.worship_time));
    }

    @Test
    public void vicarsMessagesOpenInFull() {
        // The messages screen shows both names. The assistant's button starts MsgDetail, which is
        // then built from that same intent so it receives the extras.
        AchanMessage screen = Robolectric.buildActivity(AchanMessage.class).setup().get();
        assertEquals("Rev. Fr. Jacob Mathew", text(screen.getWindow().getDecorView(), R.id.achans_name));
        assertEquals("Rev. Fr. Paul Joseph", text(screen.getWindow().getDecorView(), R.id.asst_achans_name));
        click(screen.findViewById(R.id.asst_view_message_bt));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MsgDetail.class.getName(), intent.getComponent().getClassName());

        MsgDetail detail = Robolectric.buildActivity(MsgDetail.class, intent).setup().get();
        assertEquals("Asst. Vicar Message", text(detail.getWindow().getDecorView(), R.id.toolbar_title));
        // trim drops the whitespace around the message before it is compared.
        assertEquals("Let us prepare our hearts for Christmas in prayer.", text(detail.getWindow().getDecorView(), R.id.achans_message_content).trim());
    }
}
