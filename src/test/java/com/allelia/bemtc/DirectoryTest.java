/*
 * Checks the parish directory after a sync. It covers the full family count, opening a family from
 * a row, narrowing the list by name or address search, filtering by prayer group checkboxes, the
 * letter index of the fast-scroll list, and a recycled group row. Lists get no size from the test
 * window, so layout measures a list to an exact width and height before its view holders are read.
 * The counts asserted follow the synced data, 11 families in all.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.FastScrollRecycler.FastScrollRecyclerView;
import com.allelia.bemtc.activities.FamilyDetails;
import com.allelia.bemtc.activities.ParishDirectory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest extends StandInTest {
    private ParishDirectory directory;
    private FastScrollRecyclerView members;

    @Before
    public void openDirectory() {
        // Syncs before the screen is built. The test then waits until the members list has an
        // adapter, so that listed() never reads a null adapter.
        sync();
        directory = Robolectric.buildActivity(ParishDirectory.class).setup().get();
        members = directory.findViewById(R.id.rview_members);
        waitFor(() -> members.getAdapter() != null);
    }

    private int listed() {
        return members.getAdapter().getItemCount();
    }

    /**
     * Measures with EXACTLY specs, 480 pixels wide at the given height, then lays out. Holders are
     * created only for rows that fit, and findViewHolderForAdapterPosition returns null for any
     * row that was not laid out.
     */
    private static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    private void search(String text) {
        ((EditText) directory.findViewById(R.id.search_name)).setText(text);
    }

    @Test
    public void allFamiliesListedAndARowOpensItsFamily() {
        assertEquals(11, listed());
        layout(members, 800);
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(FamilyDetails.class.getName(), nextScreen(directory));
    }

    @Test
    public void searchByNameAndByAddressNarrowsTheList() {
        // With neither mode tapped, the text matches names: three families match.
        search("benny");
        assertEquals(3, listed());
        // Empty text must bring back all 11 families.
        search("");
        assertEquals(11, listed());
        // After place_search, the text matches addresses, and two families match.
        click(directory.findViewById(R.id.place_search));
        search("whitefield");
        assertEquals(2, listed());
        // Back in person mode, the same text matches no one, so the mode and not only the text
        // decides the result.
        click(directory.findViewById(R.id.person_search));
        search("whitefield");
        assertEquals(0, listed());
    }

    @Test
    public void prayerGroupFilterShowsOnlyTheChosenGroups() {
        RecyclerView groups = directory.findViewById(R.id.rview_group);
        // At 800 pixels high, all three group rows get holders.
        layout(groups, 800);
        // Groups in the database's order: Bethel, Hebron, Zion.
        click(groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.prayer_group_check));
        assertEquals(4, listed());
        // Checking a second group adds its families to those of the first: 4 plus 3 gives 7.
        click(groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.prayer_group_check));
        assertEquals(7, listed());
        click(groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.prayer_group_check));
        // Unchecking both groups must restore the whole list of 11, not leave it empty.
        click(groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.prayer_group_check));
        assertEquals(11, listed());
    }

    @Test
    public void touchingALetterScrollsToIt() {
        layout(members, 260);
        // D is the fourth letter; David George is the fifth name.
        float y = members.scaledHeight * 3.5f;
        long now = SystemClock.uptimeMillis();
        members.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, members.sx + 5, y, 0));
        assertEquals("D", members.section);
        assertTrue(members.showLetter);
        // Laid out again so the scroll that the touch asked for is applied before the first
        // visible row is read. Position 4 is the fifth name.
        layout(members, 260);
        assertEquals(4, ((LinearLayoutManager) members.getLayoutManager()).findFirstVisibleItemPosition());
        // Lifting the finger must clear showLetter.
        members.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, members.sx + 5, y, 0));
        assertTrue(!members.showLetter);
    }

    @Test
    public void aReusedFilterRowShowsItsOwnGroupsChoice() {
        RecyclerView groups = directory.findViewById(R.id.rview_group);
        // Room for one row, and a row that leaves the view goes straight to be reused.
        groups.setItemViewCacheSize(0);
        // At 10 pixels high, only one row is laid out at a time.
        layout(groups, 10);
        click(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.prayer_group_check));
        // Scrolling to row 2 and back to row 1 makes row 1 bind in a holder that may have been
        // reused from the checked row 0. Its box must still show row 1's own state, unchecked.
        for (int position : new int[]{2, 1}) {
            groups.scrollToPosition(position);
            layout(groups, 10);
        }
        assertTrue(!((CheckBox) groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.prayer_group_check)).isChecked());
    }
}
