/*
 * Walks the lectionary after a sync. month opens a month's details screen from the lectionary
 * list, and pageShown finds the pager page that is on screen. read taps a reading, picks English
 * or Malayalam in the dialog, and returns the book name followed by each verse as number and text.
 * Because read removes the verses sheet after collecting it, one page can be read twice in a row
 * and each result holds only its own verses. The last two tests cover a reading over two chapters
 * and the special occasions sheet, whose readings open the same verses view.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.bemtc.activities.Lectionary;
import com.allelia.bemtc.activities.LectionaryDetails;
import com.allelia.bemtc.activities.SpecialOccation;
import com.allelia.bemtc.database.BibleMalayalamDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The lectionary's months and days, their readings in both Bibles, and special occasions. */
@RunWith(RobolectricTestRunner.class)
public class LectionaryTest extends StandInTest {

    @Before
    public void synced() {
        sync();
    }

    /**
     * Collects the text of the view with the given id in each direct child. A child without one
     * adds null, so indexes still match child positions.
     */
    private static List<String> texts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView text = group.getChildAt(i).findViewById(id);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    /** The tabs of the strip: one a page, titled by the day. */
    private static List<String> tabs(Activity details) {
        // The tab layout's first child is the strip that holds one view per tab, and each of these
        // is read as a TextView.
        ViewGroup strip = (ViewGroup) ((ViewGroup) details.findViewById(R.id.tab1)).getChildAt(0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return tabs;
    }

    private LectionaryDetails month(String month) {
        Activity lectionary = Robolectric.buildActivity(Lectionary.class).setup().get();
        LinearLayout months = lectionary.findViewById(R.id.lectionary_root);
        // Exactly two months are expected, listed in this order.
        assertEquals("[December 2026, January 2027]", texts(months, R.id.textView).toString());
        // Clicks the row whose title matches. For an unknown month, indexOf gives -1 and
        // getChildAt returns null, so the click throws.
        months.getChildAt(texts(months, R.id.textView).indexOf(month)).performClick();
        Intent intent = shadowOf(lectionary).getNextStartedActivity();
        // Skips started intents until one has the extra click set to the string true, and that one
        // builds the details screen. If none has it, the shadow gives null and the loop throws.
        while (!"true".equals(intent.getStringExtra("click"))) {
            intent = shadowOf(lectionary).getNextStartedActivity();
        }
        return Robolectric.buildActivity(LectionaryDetails.class, intent).setup().get();
    }

    /** Taps the reading on the page shown, picks the language, and gives the verses shown. */
    private static List<String> read(Activity screen, View page, String reading, int language) {
        LinearLayout rows = page.findViewById(R.id.root);
        // The reading is found by its title among the page's rows. In these tests, BUTTON_POSITIVE
        // picks English and BUTTON_NEGATIVE picks Malayalam.
        click(rows.getChildAt(texts(rows, R.id.swipefragment_inflater_subcategory_tv).indexOf(reading)));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        click(choose.getButton(language));
        ViewGroup verses = screen.findViewById(R.id.verses_root);
        List<String> shown = new ArrayList<>();
        // The first entry is the book name, followed by one entry per verse as number, a space and
        // the text.
        shown.add(((TextView) screen.findViewById(R.id.verses_book_tv)).getText().toString());
        for (int i = 0; i < verses.getChildCount(); i++) {
            shown.add(((TextView) verses.getChildAt(i).findViewById(R.id.verse_inflater_verseno_tv)).getText() + " "
                    + ((TextView) verses.getChildAt(i).findViewById(R.id.verse_inflater_verse_tv)).getText());
        }
        // Takes the verses' sheet away again, so that the next reading's shows alone.
        View sheet = verses;
        // Climbs from the verses root to the view directly under android.R.id.content, which is
        // the sheet as added to the window.
        while (((View) sheet.getParent()).getId() != android.R.id.content) {
            sheet = (View) sheet.getParent();
        }
        ((ViewGroup) sheet.getParent()).removeView(sheet);
        return shown;
    }

    private static View pageShown(Activity details) {
        ViewPager pager = details.findViewById(R.id.pager1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge, less the pager's scroll, is zero is the one on screen.
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void monthsOpenWithTheirDaysAndSwitch() {
        LectionaryDetails details = month("January 2027");
        assertEquals("January 2027", ((TextView) details.findViewById(R.id.textView12)).getText().toString());
        // The later month has two days, so two tabs. Here imageButton6 is disabled, and in the
        // earlier month imageButton5 is, so neither button steps past the two months.
        assertEquals("[03, 10]", tabs(details).toString());
        assertTrue(!details.findViewById(R.id.imageButton6).isEnabled());

        click(details.findViewById(R.id.imageButton5));
        assertEquals("December 2026", ((TextView) details.findViewById(R.id.textView12)).getText().toString());
        assertEquals("[06, 13, 20, 25]", tabs(details).toString());
        assertTrue(!details.findViewById(R.id.imageButton5).isEnabled());
        ((ViewGroup) ((ViewGroup) details.findViewById(R.id.tab1)).getChildAt(0)).getChildAt(3).performClick();
        assertEquals(3, ((ViewPager) details.findViewById(R.id.pager1)).getCurrentItem());

        // return_bt must finish the details screen.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.return_bt));
        assertTrue(details.isFinishing());
    }

    @Test
    public void readingsOpenInEnglishAndMalayalam() {
        LectionaryDetails details = month("December 2026");
        ((ViewPager) details.findViewById(R.id.pager1)).setCurrentItem(0, false);
        // Idling the main looper lets the pager settle on page 0 before pageShown looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        View page = pageShown(details);
        List<String> english = read(details, page, "Matt 3:1-12", DialogInterface.BUTTON_POSITIVE);
        // The book name plus 12 verses, 3:1 to 3:12, gives 13 entries. English numbers verses as
        // chapter.verse, and Malayalam as chapter:verse.
        assertEquals(13, english.size());
        assertEquals("Matt", english.get(0));
        assertEquals("3.1 In those days came John the Baptist, preaching in the wilderness of Judaea,", english.get(1));
        assertEquals("3.12 Whose fan is in his hand, and he will throughly purge his floor, and gather his wheat into the garner; but he will burn up the chaff with unquenchable fire.", english.get(12));

        List<String> malayalam = read(details, page, "Matt 3:1-12", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(13, malayalam.size());
        assertEquals("മത്തായി", malayalam.get(0));
        assertEquals("3:1 മത്തായി 3:1", malayalam.get(1));

        // The same range asked as chapter.verse ids, as of the English Bible.
        BibleMalayalamDatabase bible = new BibleMalayalamDatabase(details);
        bible.openToRead();
        // Asks for book id 40 from 3.001 to 3.012. Twelve rows must come back, and the last is
        // verse 12 of chapter 3.
        Cursor verses = bible.getVerses("40", "3.001", "3.012");
        assertEquals(12, verses.getCount());
        verses.moveToLast();
        // Columns 0 and 1 of the last row are joined so that one comparison checks both.
        assertEquals("മത്തായി 3:12 12", verses.getString(0) + " " + verses.getString(1));
        verses.close();
        bible.close();
    }

    @Test
    public void aReadingOverTwoChaptersTakesBoth() {
        LectionaryDetails details = month("December 2026");
        ((ViewPager) details.findViewById(R.id.pager1)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = pageShown(details);
        List<String> malayalam = read(details, page, "Luke 1:67-79,2:1-7", DialogInterface.BUTTON_NEGATIVE);
        // One book entry, 13 verses from 1:67 to 1:79 and 7 from 2:1 to 2:7 give 21 entries.
        assertEquals(1 + 13 + 7, malayalam.size());
        assertTrue(malayalam.contains("1:79 ലൂക്കൊസ് 1:79"));
        assertTrue(malayalam.contains("2:1 ലൂക്കൊസ് 2:1"));
        List<String> english = read(details, page, "Luke 1:67-79,2:1-7", DialogInterface.BUTTON_POSITIVE);
        // The English reading covers the same span in chapter.verse form, from 1.67 through 2.7.
        assertTrue(english.get(1).startsWith("1.67 And his father Zacharias"));
        assertTrue(english.get(english.size() - 1).startsWith("2.7 And she brought forth her firstborn son"));
    }

    @Test
    public void specialOccasionsOpenTheirReadings() {
        Lectionary lectionary = Robolectric.buildActivity(Lectionary.class).setup().get();
        // The special occasions card opens a bottom sheet with two occasions, and the second row
        // is tapped.
        click(lectionary.findViewById(R.id.specialocation_cv));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView occasions = sheet.findViewById(R.id.my_recycler_view);
        occasions.measure(0, 0);
        occasions.layout(0, 0, 480, 800);
        assertEquals(2, occasions.getAdapter().getItemCount());
        assertEquals("Marriage", ((TextView) occasions.getChildAt(1).findViewById(R.id.specialocationadapter_name_tv)).getText().toString());
        occasions.getChildAt(1).performClick();
        Intent intent = shadowOf(lectionary).getNextStartedActivity();
        // Skips started intents until one targets SpecialOccation, and that intent then builds the
        // screen.
        while (!SpecialOccation.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(lectionary).getNextStartedActivity();
        }

        SpecialOccation occasion = Robolectric.buildActivity(SpecialOccation.class, intent).setup().get();
        RecyclerView readings = occasion.findViewById(R.id.my_recycler_view);
        readings.measure(0, 0);
        readings.layout(0, 0, 480, 800);
        // The chosen occasion has three readings. The first one, opened in English, shows 7 verse
        // rows under its book name.
        assertEquals(3, readings.getAdapter().getItemCount());
        click(readings.getChildAt(0));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ViewGroup verses = occasion.findViewById(R.id.verses_root);
        assertEquals(7, verses.getChildCount());
        assertEquals("Gen", ((TextView) occasion.findViewById(R.id.verses_book_tv)).getText().toString());
    }
}
