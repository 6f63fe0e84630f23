/*
 * Shows the Bible readings listed for one special occasion and, when a reading is tapped, shows
 * its verses in a bottom dialog. onCreate takes the occasion title from the Title intent extra,
 * loads the readings from Database and hands them to SpecialOcasionDetailsAdapter. The adapter
 * reports a tapped reading through GetVerse. Lessons parses the reading and looks up the book id
 * in BibleDatabase, then Choose_Language lets the user pick English or Malayalam. The chosen
 * handler queries the matching database and passes the rows to ShowVerses or ShowVersesMalayalam,
 * which build the view that showCompleteDialog opens.
 */
package com.allelia.bemtc.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.SpecialOcasionDetailsAdapter;
import com.allelia.bemtc.database.BibleDatabase;
import com.allelia.bemtc.database.BibleMalayalamDatabase;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.util.BaseActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class SpecialOccation extends BaseActivity implements SpecialOcasionDetailsAdapter.GetVerse {


    private RecyclerView.Adapter mAdapter;
    private TextView Title_tv;
    private Context context;
    private String Title = "";
    /**
     * Reading references for this occasion, one per row in cursor order; the adapter is built over
     * this list.
     */
    private ArrayList<String> Verses = new ArrayList<>();
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Holds the most recent verses dialog; each new dialog replaces the reference.
     */
    DialogPlus dialog;
    /**
     * Shared by both verse dialogs: any click that DialogPlus reports on the content dismisses the
     * dialog.
     */
    OnClickListener clickListener_verses = new OnClickListener() {
        @Override
        public void onClick(DialogPlus dialog, View view) {
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // Init must run before the query because it sets Title from the intent; the toolbar title
        // is left empty because the title has its own TextView.
        Init();
        setToolBar("");


        Database db = new Database(context);
        db.openToRead();

        Cursor cursor = db.get_specialoccasions(Title);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Only the readings column is kept; duplicate readings stay as separate entries.
                Verses.add(cursor.getString(cursor.getColumnIndex("readings")));


            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);

        recyclerView.setHasFixedSize(true);
        // A grid with one column lays the readings out as a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 1);

        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SpecialOcasionDetailsAdapter(context, Verses, this);

        recyclerView.setAdapter(mAdapter);
    }

    private void Init() {
        // getStringExtra returns null when no Title extra was sent.
        Title = getIntent().getStringExtra("Title");
        Title_tv = findViewById(R.id.specualoccasion_title_tv);

        Title_tv.setText(Title);
    }

    /**
     * Parses a reading reference and asks which language to show. Simple form: "Book ch:v1-v2",
     * e.g. "John 3:16-18" gives range 3.016 to 3.018. Cross-chapter form: "Book ch1:a-b**ch2:c-d".
     * Malformed input is caught, logged and told to the user.
     */
    private void Lessons(String first_reading_book) {
        try {
            String book = "";
            if (!first_reading_book.contains("**")) {
                // After "St." is removed, spaces become '#' so that the reference splits into book
                // and range; for "Mark 4:3-9", split[0] is Mark and split[1] is 4:3-9.
                String[] split = first_reading_book.replace("St.","").replace(" ", "#").split("#");
                book = split[0];
                book = book.replace(" ", "");
                // res[0] holds chapter:first verse and res[1] the last verse. A reference without
                // '-' or ':' fails on an array index here or below, and the catch turns that
                // failure into the toast.
                String[] res = split[1].trim().split("-");

                String[] endVer = res[0].trim().split(":");

                String No1;

                // Verse numbers are left-padded to three digits so that chapter.verse reads as a
                // decimal: 7 becomes 007, 45 becomes 045, and 150 stays unchanged.
                if (endVer[1].length() == 1) {
                    No1 = "00" + endVer[1];
                } else if (endVer[1].length() == 2) {
                    No1 = "0" + endVer[1];
                } else {
                    No1 = endVer[1];
                }

                String No2;

                if (res[1].length() == 1) {
                    No2 = "00" + res[1];
                } else if (res[1].length() == 2) {
                    No2 = "0" + res[1];
                } else {
                    No2 = res[1];
                }

                String verseno1 = endVer[0] + "." + No1;

                String verseno2 = endVer[0] + "." + No2;

                    BibleDatabase bd = new BibleDatabase(this);
                    bd.openToRead();
                    Cursor c_id = bd.getbookid(book);
                    // An unknown book gives an empty id, which only the Malayalam query uses; the
                    // English query searches by book name.
                    String bookid = c_id.moveToFirst() ? c_id.getString(0) : "";
                    c_id.close();
                    bd.close();

                // English needs the padded chapter.verse bounds, and Malayalam needs the raw verse
                // numbers with the book id and chapter. The three second-chapter arguments are
                // empty in this single-chapter form.
                Choose_Language(endVer[1],res[1],bookid,endVer[0],"","","",book,verseno1,verseno2);

            } else {
                String[] split = first_reading_book.replace(" ", "#").split("#");
                book = split[0];
                book = book.replace(" ", "");

                // For "Mark 3:20-35**4:1-9", startch is 3:20-35 and endch is 4:1-9. The English
                // range therefore runs from verse 20 of the first part to verse 9 of the second,
                // with bounds 3.020 and 4.009.
                String startch = split[1].split("\\*\\*")[0];
                String ch_id1 = startch.split(":")[0];
                String endch= split[1].split("\\*\\*")[1];
                String ch_id2 = endch.split(":")[0];

                String no1 = startch.split(":")[1].split("-")[0];
                String no2 =  endch.split(":")[1].split("-")[1];
                String No1;
                if (no1.length() == 1) {
                    No1 = "00" + no1;
                } else if (no1.length() == 2) {
                    No1 = "0" + no1;
                } else {
                    No1 = no1;
                }

                String No2;

                if (no2.length() == 1) {
                    No2 = "00" + no2;
                } else if (no2.length() == 2) {
                    No2 = "0" + no2;
                } else {
                    No2 = no2;
                }
                BibleDatabase bd = new BibleDatabase(this);
                bd.openToRead();
                Cursor c_id = bd.getbookid(book);
                String bookid = c_id.moveToFirst() ? c_id.getString(0) : "";
                c_id.close();
                bd.close();

                // Malayalam gets both chapters, each with its own first and last verse: 20 and 35
                // in chapter 3, and 1 and 9 in chapter 4 for the example above.
                Choose_Language(
                        startch.split(":")[1].split("-")[0],
                        startch.split(":")[1].split("-")[1],
                        bookid, ch_id1,
                        endch.split(":")[1].split("-")[0],
                        endch.split(":")[1].split("-")[1],
                        ch_id2,
                        book,
                        ch_id1+"."+No1,
                        ch_id2+"."+No2);


            }


        } catch (Exception e) {

            // Any parse or lookup failure ends here: the trace is printed and a short toast is
            // shown, and no language dialog opens.
            e.printStackTrace();
            Toast.makeText(context, "Unable to read this reading", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Asks for a language and runs the matching query. The English and Malayalam databases are
     * addressed differently, so both sets of arguments are carried into the button handlers. A
     * touch outside the dialog closes it without running any query.
     */
    public void  Choose_Language(
            final String verseid1,
            final String verseid2,
            final String book_id,
            final String chapter_id,
            final String verseid12,
            final String verseid22,
            final String chapter_id2,
            final String book,
            final String verses1,
            final String verses2) {

        AlertDialog.Builder builder = new AlertDialog.Builder(SpecialOccation.this);
        builder.setMessage("Select Language");

        builder.setCancelable(false)
                .setPositiveButton("English", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        BibleDatabase db = new BibleDatabase(context);
                        db.openToRead();
                        try {
                            ArrayList<String>  verses = new ArrayList<String>();
                            ArrayList<String> verse_id = new ArrayList<String>();
                            // Column 0 holds the verse text and column 1 its chapter.verse id; the
                            // two lists stay aligned by index for ShowVerses.
                            Cursor cursor = db.getVerses(book,verses1,verses2);

                            if (cursor.moveToFirst()) {
                                do {
                                    verses.add(cursor.getString(0));
                                    verse_id.add(cursor.getString(1));

                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            db.close();
                            ShowVerses(book,verses,verse_id);


                        } catch (Exception e) {
                            // A failure is only printed, so no verse dialog appears.
                            e.printStackTrace(); }

                    }
                })
                .setNegativeButton("Malayalam", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        BibleMalayalamDatabase db = new BibleMalayalamDatabase(context);
                        db.openToRead();
                        try {
                            ArrayList<String>  verses = new ArrayList<String>();
                            ArrayList<String> verse_id = new ArrayList<String>();
                            ArrayList<String> chapter_ids = new ArrayList<String>();
                            // Column 2 adds each row's chapter, because a cross-chapter reading
                            // mixes verses from two chapters.
                            Cursor cursor = db.getVerses(book_id,chapter_id,verseid1,verseid2,chapter_id2,verseid12,verseid22);

                            if (cursor.moveToFirst()) {
                                do {
                                    verses.add(cursor.getString(0));
                                    verse_id.add(cursor.getString(1));
                                    chapter_ids.add(cursor.getString(2));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            db.close();
                            ShowVersesMalayalam(book_id,chapter_id,book,verses,verse_id,chapter_ids);

                        } catch (Exception e) {
                            e.printStackTrace(); }
                    }
                });
        AlertDialog alert = builder.create();

        alert.setCanceledOnTouchOutside(true);

        alert.show();
    }
    /**
     * Builds the verse view for Malayalam rows from three lists that share indexes, labels each
     * row as chapter:verse, and opens the view in the bottom dialog.
     */
    private void ShowVersesMalayalam(String book_id, String chapter_id, String book, ArrayList<String> verses, ArrayList<String> verse_id, ArrayList<String> chapter_ids) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =  inflater.inflate(R.layout.showverses, null);
        LinearLayout root = view.findViewById(R.id.verses_root);
        TextView book_tv = view.findViewById(R.id.verses_book_tv);

        ImageButton liv = view.findViewById(R.id.liv);
        liv.setVisibility(View.VISIBLE);

        String book_name;
        BibleMalayalamDatabase db = new BibleMalayalamDatabase(this);
        db.openToRead();
        // Falls back to the parsed book name when the Malayalam table has no name for this id.
        Cursor cursor = db.getbookname(book_id);
        if (cursor.moveToFirst()) {
            book_name = cursor.getString(0);
        } else {
            book_name = book;
        }
        cursor.close();
        db.close();
        book_tv.setText(book_name);
        for (int i = 0; i < verses.size(); i++) {
            LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view1 = inflater1.inflate(R.layout.showverse_inflater, null);
            TextView verseno_tv = view1.findViewById(R.id.verse_inflater_verseno_tv);
            TextView verse_tv = view1.findViewById(R.id.verse_inflater_verse_tv);
            verseno_tv.setText(chapter_ids.get(i) + ":" + verse_id.get(i));
            verse_tv.setText(verses.get(i));
            root.addView(view1);
        }
        showCompleteDialog(new ViewHolder(view), Gravity.BOTTOM, clickListener_verses);

    }

    /**
     * Builds the verse view for English rows under the parsed book name, with each verse number
     * rebuilt from its chapter.verse id.
     */
    private void ShowVerses(String book, ArrayList<String> verses, ArrayList<String> verse_id) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =  inflater.inflate(R.layout.showverses, null);
        LinearLayout root = view.findViewById(R.id.verses_root);
        TextView book_tv = view.findViewById(R.id.verses_book_tv);
        ImageButton liv = view.findViewById(R.id.liv);
        liv.setVisibility(View.VISIBLE);

        book_tv.setText(book);
        for (int i = 0; i < verses.size(); i++) {
            LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view1 =  inflater1.inflate(R.layout.showverse_inflater, null);
            TextView verseno_tv = view1.findViewById(R.id.verse_inflater_verseno_tv);
            TextView verse_tv = view1.findViewById(R.id.verse_inflater_verse_tv);
            // Splitting "3.016" on the dot gives 3 and 016, and parseInt drops the leading zeros,
            // so the label is 3.16. A two-digit part, such as 16 in "3.16", is padded to 160
            // first, so its label is 3.160.
            String[] endVer = verse_id.get(i).split("\\.");
            String No_to_show = endVer[1];
            // a two-digit fraction has lost its trailing zero
            if (endVer[1].length() == 2) {
                No_to_show = endVer[1] + "0";
            }
            No_to_show = Integer.parseInt(No_to_show)+"";
            verseno_tv.setText(endVer[0] + "." + No_to_show);
            verse_tv.setText(verses.get(i));
            root.addView(view1);


        }
        showCompleteDialog(new ViewHolder(view), Gravity.BOTTOM, clickListener_verses);

    }
    /**
     * Opens the view at the given gravity with a top margin of 100, full width and height wrapped
     * to the content, not expanded and cancelable; the new dialog is kept in the dialog field.
     */
    private void showCompleteDialog(Holder viewHolder, int gravity, OnClickListener clickListener) {
        dialog = DialogPlus.newDialog(this)
                .setMargin(0,100,0,0)
                .setContentHolder(viewHolder)
                .setCancelable(true)
                .setGravity(gravity)
                .setOnClickListener(clickListener)
                .setExpanded(false)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.show();


    }
    @Override
    public void GetVerse(String value) {
        Lessons(value);

    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain my_recycler_view and specualoccasion_title_tv, which onCreate
        // and Init look up by id.
        return R.layout.specualoccasion;
    }
}
