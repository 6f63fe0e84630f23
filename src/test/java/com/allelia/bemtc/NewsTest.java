/*
 * Checks the news and obituary tabs of ObituaryViewPager and the magazine screens, IMDoothan and
 * IMDoothanDetails, against the server's data file. Before each test, synced runs a full
 * AutoUpdate pass, and opening the pager syncs news and obituaries again. tab finds a tab's
 * fragment, list lays out a RecyclerView so that rows get bound, and text reads a TextView. Some
 * tests edit server.data before opening a screen, to cover date-based changes, deletions, an empty
 * list, detail screens, and downloading the magazine with Dexter's permission flow and a wake
 * lock.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.allelia.bemtc.activities.IMDoothan;
import com.allelia.bemtc.activities.IMDoothanDetails;
import com.allelia.bemtc.activities.MsgDetail;
import com.allelia.bemtc.activities.ObituaryDetail;
import com.allelia.bemtc.activities.ObituaryViewPager;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.fragment.FragmentAnnouncement;
import com.allelia.bemtc.fragment.FragmentObituary;
import com.allelia.bemtc.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.nio.file.Files;

/** News, obituaries and the parish magazine. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends StandInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void synced() {
        // Returns only once every section has stored the server's newest last_modified, so the
        // screens read a filled database.
        sync();
    }

    /** Opens the news screen, which syncs news and obituaries first, and gives the tab's list. */
    private View tab(Class<?> fragment) {
        FragmentActivity screen = Robolectric.buildActivity(ObituaryViewPager.class).setup().get();
        // Fragments are added after setup returns, so this waits for the pager and both tabs,
        // announcements and obituaries.
        waitFor(() -> screen.findViewById(R.id.viewpager3) != null && screen.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown)) {
                return shown.getView();
            }
        }
        // Neither attached fragment is of the requested class.
        throw new AssertionError(fragment + " not shown");
    }

    private static RecyclerView list(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // A RecyclerView binds no rows until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null. A spec of 0 is UNSPECIFIED, and a
        // 480 by 2000 box has room for every row these tests read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void announcementsAreListedAndOpen() {
        RecyclerView news = list(tab(FragmentAnnouncement.class), R.id.rview_obituary);
        assertEquals(2, news.getAdapter().getItemCount());
        View first = news.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Christmas carol service", text(first, R.id.news_title));
        // The date is split across three views, with the day zero-padded, as in "06".
        assertEquals("06", text(first, R.id.news_day));
        assertEquals("Dec", text(first, R.id.news_month));
        assertEquals("2026", text(first, R.id.news_year));
        first.performClick();
        // The row's context is the pager activity, so the start intent is recorded on its shadow.
        Intent intent = shadowOf((Activity) first.getContext()).getNextStartedActivity();
        assertEquals(MsgDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("Christmas carol service", intent.getStringExtra("title"));
    }

    @Test
    public void changesSyncByDateAndDeletesGo() {
        list(tab(FragmentAnnouncement.class), R.id.rview_obituary);
        // Marks the first news row deleted and gives it a newer last_modified, which the next sync
        // must pick up.
        JsonObject gone = server.data.getAsJsonArray("news").get(0).getAsJsonObject();
        gone.addProperty("del_status", "1");
        gone.addProperty("last_modified", "1766000000");
        // As the next sync stores it.
        SharedPrefsUtils.set_news_event_server(context, "1766000000");

        // Reopening the pager syncs again; the deleted row is dropped and "Harvest festival" is
        // left.
        RecyclerView news = list(tab(FragmentAnnouncement.class), R.id.rview_obituary);
        assertEquals(1, news.getAdapter().getItemCount());
        assertEquals("Harvest festival", text(news.findViewHolderForAdapterPosition(0).itemView, R.id.news_title));
        // The stored news date now equals the server date set above.
        assertEquals("1766000000", SharedPrefsUtils.get_news_event_date(context));
    }

    @Test
    public void withNoAnnouncementsTheEmptyViewShows() {
        // Replaces the news section with an empty array before the sync that the pager runs.
        server.data.add("news", new JsonArray());
        View page = tab(FragmentAnnouncement.class);
        assertEquals(View.GONE, page.findViewById(R.id.rview_obituary).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_obituary).getVisibility());
    }

    @Test
    public void obituariesAreListedAndOpenWithTheirPhoto() {
        RecyclerView obituaries = list(tab(FragmentObituary.class), R.id.rview_obituary);
        assertEquals(1, obituaries.getAdapter().getItemCount());
        View row = obituaries.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Joseph Kurian", text(row, R.id.obituary_title));
        // The pager may take the page's view down and build it again on the same fragment.
        Fragment page = FragmentManager.findFragment(obituaries);
        // Detaching and attaching destroys the fragment's view and builds a new one, without
        // making a new fragment instance.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        // The rebuilt list must still show the obituary, without a new sync from outside.
        assertEquals(1, list(page.getView(), R.id.rview_obituary).getAdapter().getItemCount());
        // The old row still holds its click listener from before the rebuild.
        row.performClick();
        Intent intent = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(ObituaryDetail.class.getName(), intent.getComponent().getClassName());

        ObituaryDetail detail = Robolectric.buildActivity(ObituaryDetail.class, intent).setup().get();
        assertEquals("Joseph Kurian", text(detail.getWindow().getDecorView(), R.id.toolbar_title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.achans_message_content).startsWith("Joseph Kurian, 84"));
        ShimmerFrameLayout shimmer = detail.findViewById(R.id.shimmer_view_container);
        // Waits for the shimmer to stop before the image is checked.
        waitFor(() -> !shimmer.isShimmerStarted());
        // Picasso's own drawable holds a loaded photo; the placeholder is a plain one.
        assertEquals("PicassoDrawable", ((AppCompatImageView) detail.findViewById(R.id.obituary_img)).getDrawable().getClass().getSimpleName());
    }

    @Test
    public void magazineIssuesShowAndDownload() throws Exception {
        IMDoothan issues = Robolectric.buildActivity(IMDoothan.class).setup().get();
        RecyclerView list = list(issues.getWindow().getDecorView(), R.id.rview_doothan);
        assertEquals(2, list.getAdapter().getItemCount());
        // Opens the second issue, position 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(issues).getNextStartedActivity();

        IMDoothanDetails issue = Robolectric.buildActivity(IMDoothanDetails.class, intent).setup().get();
        String shown = shadowOf((WebView) issue.findViewById(R.id.pdfview)).getLastLoadedUrl();
        // The WebView loads a page whose last parameter is the PDF's address, escaped with
        // Uri.encode.
        assertTrue(shown.endsWith("url=" + Uri.encode("http://127.0.0.1:" + server.port() + "/church/files/magazine.pdf")));

        // With the permission already granted, Dexter reports it granted without showing a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        issue.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        // Dexter asks through its own activity, which Android would start.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(issue).getNextStartedActivity()).setup();
        // The finished download shows an alert dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        File folder = new File(Environment.getExternalStorageDirectory(), "BEMTC");
        // The message ends with the folder's path and a slash.
        assertEquals("File downloaded to " + folder.getAbsolutePath() + "/", shadowOf(done).getMessage().toString());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // "%PDF" is the signature at the start of every PDF file, so the file holds the served
        // PDF.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath())).startsWith("%PDF"));

        // A download cancelled before it starts lets the processor sleep again.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        issue.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        Robolectric.buildActivity(DexterActivity.class, shadowOf(issue).getNextStartedActivity()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        PowerManager.WakeLock awake = ShadowPowerManager.getLatestWakeLock();
        assertTrue(awake.isHeld());
        // Cancelling the dialog, then idling so that its handlers run, must release the wake lock.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!awake.isHeld());

        Database database = new Database(context);
        database.openToRead();
        // Issue 2 is still in the database after the download screens.
        Cursor one = database.getimdoothanById(2);
        assertEquals(1, one.getCount());
        one.close();
        database.close();
    }
}
