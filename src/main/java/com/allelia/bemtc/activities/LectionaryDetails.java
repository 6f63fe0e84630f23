/*
 * Shows one month of the lectionary as swipeable day pages and opens the Bible passages they list.
 * onCreate reads the month, click and day extras; Init finds the month's index in
 * Lectionary.months; SetLectionary then refills the static map, keys, Sun and NUM_ITEMS and
 * attaches a new pager adapter that reads those statics. Each SwipeFragment builds its page from
 * map at its position, and tapping a reading runs Lessons, which parses the reference, then
 * Choose_Language, which queries the English or Malayalam Bible database and shows the verses in a
 * DialogPlus sheet. The previous and next buttons move Month_position and call SetLectionary
 * again. The static context lets the static fragment code build dialogs and databases and is
 * released in onDestroy.
 */
package com.allelia.bemtc.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.PagerSlidingTabStrip;
import com.allelia.bemtc.database.BibleDatabase;
import com.allelia.bemtc.database.BibleMalayalamDatabase;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.util.BaseActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public class LectionaryDetails extends BaseActivity {
    private MyPagerAdapter adapter;
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;
    /**
     * Month_position indexes Months for the shown month; Day_pos is the pager page picked when the
     * screen is opened automatically, 0 if no row qualifies.
     */
    int Month_position,Day_pos;
    /**
     * Set in SetLectionary before the adapter is attached, and read by getCount.
     */
    static int NUM_ITEMS;
    ArrayList<String> Months;
    ImageButton Previous_ib;
    ImageButton Next_ib;
    TextView Month_tv;
    /**
     * Click holds the string "true" or "false" from the intent; Day holds a numeric day of month.
     */
    String Month="",Click="",Day="";
    /**
     * Turned false at the first qualifying row and never set back, so only that row chooses
     * Day_pos.
     */
    boolean day_falg=true;

    /**
     * Holds the verse sheet most recently shown; each new sheet replaces it.
     */
    static DialogPlus dialog;
    /**
     * Insertion order is kept, so page order follows cursor order. A repeated day key replaces the
     * earlier value but keeps its original position.
     */
    static LinkedHashMap<String, ArrayList<String>> map = new LinkedHashMap<>();
    /**
     * keys is a snapshot of map's keys, used as tab titles; Sun collects one weekday abbreviation
     * per row that parses.
     */
    static ArrayList<String>keys,Sun=new ArrayList<>();
    /**
     * Kept static because the static fragment methods build dialogs and database objects from it;
     * cleared when this screen is destroyed.
     */
    static Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else so the static fragment code can use it as soon as pages
        // are built.
        context=LectionaryDetails.this;
        Intent intent=getIntent();
        Month=intent.getStringExtra("month");
        Click=intent.getStringExtra("click");
        Day=intent.getStringExtra("day");
        Init();
        Listners();
        // Must follow Init, which sets Month_position and the views that SetLectionary updates.
        SetLectionary(Month);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fields let go of this screen once it is gone.
        if (context == this) {
            context = null;
            dialog = null;
        }
    }

    private void SetLectionary(String month) {
        Month_tv.setText(month);
        ChangeImageButtonUi(Month_position);
        // Cleared first because the month buttons call this again on the same statics.
        map.clear();
        Sun.clear();
        Database database=new Database(LectionaryDetails.this);
        database.openToRead();
        Cursor cursor=database.Get_Lectionary_Weeks(month);
        if (cursor.moveToFirst()){
            do {
                // Column 1 becomes entry 0, the page heading. Columns 2 to 7 become entries 1 to
                // 6, labelled by the fragment as Lessons1, Lessons2, Epistle, Gospel, Evening
                // Reading1 and Evening Reading2.
                ArrayList<String> List = new ArrayList<String>();
                List.add(cursor.getString(1));
                List.add(cursor.getString(2));
                List.add(cursor.getString(3));
                List.add(cursor.getString(4));
                List.add(cursor.getString(5));
                List.add(cursor.getString(6));
                List.add(cursor.getString(7));
                // Column 0 is a date like "Xxx 05 yyyy"; its second space-separated word, here
                // "05", becomes the page key and tab title.
                map.put(cursor.getString(0).split(" ")[1],List);
                try {
                    Date date1;
                    // Parsed in the default locale; if parsing fails the error is only logged and
                    // no weekday is added for that row.
                    DateFormat df = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
                    date1 = df.parse(cursor.getString(0));
                    DateFormat DateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                    String currentDayofWeek = DateFormat.format(date1);
                    Sun.add(currentDayofWeek);
                }catch (ParseException e){
                    e.printStackTrace();
                }

                if (day_falg)
                    if (Integer.parseInt(cursor.getString(0).split(" ")[1])>=Integer.parseInt(Day)&&Click.equals("false")) {
                        Day_pos = map.size()-1;
                        day_falg=false;
                    }

            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        // Copied after the loop so the titles match the finished map.
        keys = new ArrayList<>(map.keySet());
        // Get ViewPager from layout
        NUM_ITEMS=map.size();
        tabs = findViewById(R.id.tab1);
        tabs.setBackgroundColor(ContextCompat.getColor(LectionaryDetails.this,R.color.lectionary));
        pager = findViewById(R.id.pager1);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Converts 4 dp to pixels for the current screen; at density 2.0 this is 8 px, and the
        // cast drops any fraction.
        final int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setViewPager(pager);
        // Only the automatic open jumps to a dated page; a tapped month starts on the first page.
        if (Click.equals("false"))
            pager.setCurrentItem(Day_pos);
    }

    private void Listners() {
        Previous_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marked as a click so the new month opens on its first page instead of matching a
                // day.
                LectionaryDetails.this.Click="true";
                // Stays in range only because ChangeImageButtonUi disables Previous at index 0 and
                // Next at the last index.
                Month_position-=1;
                SetLectionary(Months.get(Month_position));
            }
        });
        Next_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LectionaryDetails.this.Click="true";
                Month_position+=1;
                SetLectionary(Months.get(Month_position));
            }
        });
    }


    private void Init() {
        //Set Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP brings back an existing Dashboard and removes the activities above it,
                // and finish closes this screen as well.
                Intent intent=new Intent(getApplicationContext(), Dashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Same list object as Lectionary.months, not a copy, so it reflects what Lectionary last
        // loaded.
        Months=Lectionary.months;
        // indexOf gives -1 when the month name is not in the list.
        Month_position=Months.indexOf(Month);
        Previous_ib=findViewById(R.id.imageButton5);
        Next_ib=findViewById(R.id.imageButton6);
        Month_tv=findViewById(R.id.textView12);


    }

    private void ChangeImageButtonUi(int position) {
        // Checked first so a one-month list, where index 0 is also the last index, gets both
        // buttons disabled. With three months, position 2 enables Previous and disables Next.
        if (Months.size()==1){
            Previous_ib.setEnabled(false);
            Next_ib.setEnabled(false);
            // The "_press" drawables mark a disabled button and the plain ones an enabled button.
            Previous_ib.setBackgroundResource(R.drawable.left_press);
            Next_ib.setBackgroundResource(R.drawable.right_press);
            return;
        }
        if (position==0){
            Previous_ib.setEnabled(false);
            Next_ib.setEnabled(true);
            Previous_ib.setBackgroundResource(R.drawable.left_press);
            Next_ib.setBackgroundResource(R.drawable.right);
            return;
        }if (position==Months.size()-1){
            Previous_ib.setEnabled(true);
            Next_ib.setEnabled(false);
            Next_ib.setBackgroundResource(R.drawable.right_press);
            Previous_ib.setBackgroundResource(R.drawable.left);
            return;
        }
        Previous_ib.setEnabled(true);
        Next_ib.setEnabled(true);
        Next_ib.setBackgroundResource(R.drawable.right);
        Previous_ib.setBackgroundResource(R.drawable.left);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.lectionarydetails;
    }


    public static class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            // Reads the static count set by SetLectionary, so every adapter reports the most
            // recently loaded month.
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            return SwipeFragment.newInstance(position);
        }
        public static CharSequence getPageSun(int position) {
            return Sun.get(position);
        }
        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are the day-number keys copied in SetLectionary.
            return keys.get(position);
        }

    }


    public static class SwipeFragment extends Fragment {
        View v;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            v = inflater.inflate(R.layout.swipefragment, container, false);
            LinearLayout root_ll=v.findViewById(R.id.root);
            // Position comes from the arguments set in newInstance.
            int position = getArguments().getInt("position");
            // Rebuilt from map when the view is created, so the page shows whatever month the
            // statics hold at that moment.
            ArrayList<String> keys = new ArrayList<String>(map.keySet());
            ArrayList<String> afewLines = map.get(keys.get(position));
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View addView = inflater1.inflate(R.layout.lectionary_tile_infater_view, null);
            TextView name_tv = addView.findViewById(R.id.lectionary_tile_infater_view_tv);
            // Entry 0 is the page heading; the readings start at entry 1.
            name_tv.setText(afewLines.get(0));
            root_ll.addView(addView);
            for (int i = 1;i<afewLines.size();i++){
                // Readings left empty in the database get no row.
                if (afewLines.get(i).equals(""))
                    continue;
                inflater1 = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View addView1 = inflater1.inflate(R.layout.swipefragment_inflater, null);
                TextView subcategory_tv = addView1.findViewById(R.id.swipefragment_inflater_subcategory_tv);
                TextView subcategory_name_tv = addView1.findViewById(R.id.swipefragment_inflater_name_tv);
                // The entry's index decides the label: 1 and 2 are lessons, 3 epistle, 4 gospel, 5
                // and 6 evening readings. The reference text goes in the other view.
                if (i==1||i==2){
                    subcategory_tv.setText(afewLines.get(i));
                    if (i==1)
                        subcategory_name_tv.setText(afewLines.get(i).equals("")?afewLines.get(i):"Lessons1 ");
                    else
                        subcategory_name_tv.setText(afewLines.get(i).equals("")?afewLines.get(i):"Lessons2 ");
                }else if (i==3||i==4){
                    subcategory_tv.setText(afewLines.get(i));
                    if (i==3)
                        subcategory_name_tv.setText(afewLines.get(i).equals("")?afewLines.get(i):"Epistle ");
                    else
                        subcategory_name_tv.setText(afewLines.get(i).equals("")?afewLines.get(i):"Gospel ");
                }else if (i==5||i==6){
                    subcategory_tv.setText(afewLines.get(i));
                    if (i==5)
                        subcategory_name_tv.setText(afewLines.get(i).equals("")?afewLines.get(i):"Evening Reading1 ");
                    else
                        subcategory_name_tv.setText(afewLines.get(i).equals("")?afewLines.get(i):"Evening Reading2 ");

                }
                addView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reference is read back from the tapped row's own view, so each
                        // handler stays tied to the text it shows.
                        TextView reference_tv=view.findViewById(R.id.swipefragment_inflater_subcategory_tv);
                        Lessons(reference_tv.getText().toString());
                    }
                });
                root_ll.addView(addView1);
            }
            return v;
        }
        // newInstance constructor for creating fragment with arguments
        static SwipeFragment newInstance(int position) {
            SwipeFragment swipeFragment = new SwipeFragment();
            // Position is passed through the arguments bundle, which the framework keeps when it
            // recreates the fragment.
            Bundle args = new Bundle();
            args.putInt("position", position);
            swipeFragment.setArguments(args);
            return swipeFragment;
        }
        /**
         * Parses references like "Book 3:5-12" or, when there is a comma, "Book 3:5-4:2" split
         * across two chapters. Verse numbers are left-padded to three digits, so 3:5 becomes
         * "3.005". On a parse error no dialog opens and a message says the reading can't be read.
         */
        private void Lessons(String refernce) {
            try {
                String starting_chapterid="",ending_chapterid="",bookid="",starting_verseid_first,ending_verseid_first,book="",chapterid_first="";
                String starting_verseid = "",ending_verseid = "",chapterid_last="";
                // Single-range form: "Book 3:5-12" splits into book "Book", chapter "3", verses
                // "5" and "12", which pad to the ids "3.005" and "3.012".
                if (!(refernce.contains(","))){
                    // "St." is removed and spaces become "#", so the first "#"-separated word is
                    // the book and the second is the chapter and verse range.
                    refernce=refernce.replace("St.","");
                    refernce = refernce.replace(" ","#");
                    String[] words2 = refernce.split("#");
                    book = words2[0].replace(" ","");
                    String[] verseid = words2[1].trim().split("-");
                    String[] chapter = verseid[0].trim().split(":");
                    starting_verseid = chapter[1];
                    ending_verseid = verseid[1];
                    // Numbers of three or more digits are kept as they are.
                    if (starting_verseid.length()==1)
                        starting_verseid="00"+starting_verseid;
                    else if (starting_verseid.length()==2)
                        starting_verseid="0"+starting_verseid;
                    if (ending_verseid.length()==1)
                        ending_verseid="00"+ending_verseid;
                    else if (ending_verseid.length()==2)
                        ending_verseid="0"+ending_verseid;
                    starting_chapterid=chapterid_first = chapter[0]+"."+starting_verseid;
                    ending_chapterid=chapterid_last = chapter[0]+"."+ending_verseid;
                    // bookid stays empty when getbookid returns no row.
                    BibleDatabase bibleDatabase = new BibleDatabase(context);
                    bibleDatabase.openToRead();
                    Cursor c=bibleDatabase.getbookid(book);
                    if (c.moveToFirst())
                        bookid = c.getString(0);
                    c.close();
                    bibleDatabase.close();
                    // The Malayalam arguments receive the unpadded verses, and the last-chapter
                    // arguments are empty because only one chapter is involved.
                    Choose_Language(chapter[1],verseid[1],bookid,chapter[0],"","","",book,starting_chapterid,ending_chapterid);


                }
                else {
                    // Comma form, with no space after the comma, e.g. "Book 3:5-20,4:1-2": first
                    // chapter "3", last chapter "4", start "5" becoming "005", end "2" becoming
                    // "002", which gives "3.005" and "4.002".
                    refernce = refernce.replace(" ","#");
                    String[] words2 = refernce.split("#");
                    book = words2[0].replace(" ","");
                    String[] verseid1 = words2[1].split(",");
                    chapterid_first = verseid1[0].split(":")[0];

                    chapterid_last = words2[1].split(",")[1].split(":")[0];
                    starting_verseid = words2[1].split(",")[0].split(":")[1].split("-")[0];
                    ending_verseid = words2[1].split(",")[1].split(":")[1].split("-")[1];
                    if (starting_verseid.length()==1)
                        starting_verseid="00"+starting_verseid;
                    else if (starting_verseid.length()==2)
                        starting_verseid="0"+starting_verseid;
                    if (ending_verseid.length()==1)
                        ending_verseid="00"+ending_verseid;
                    else if (ending_verseid.length()==2)
                        ending_verseid="0"+ending_verseid;
                    starting_chapterid=chapterid_first+"."+starting_verseid;
                    ending_chapterid=chapterid_last+"."+ending_verseid;

                    BibleDatabase bibleDatabase = new BibleDatabase(context);
                    bibleDatabase.openToRead();
                    Cursor c=bibleDatabase.getbookid(book);
                    if (c.moveToFirst())
                        bookid = c.getString(0);
                    c.close();
                    bibleDatabase.close();
                    // unpadded verse numbers of the first range
                    starting_verseid_first = verseid1[0].split(":")[1].split("-")[0];
                    ending_verseid_first = verseid1[0].split(":")[1].split("-")[1];
                    // For that example, the Malayalam query gets chapter 3 verses 5 to 20 and
                    // chapter 4 verses 1 to 2.
                    Choose_Language(starting_verseid_first,ending_verseid_first,bookid,chapterid_first,verseid1[1].split(":")[1].split("-")[0],verseid1[1].split(":")[1].split("-")[1],chapterid_last,book,starting_chapterid,ending_chapterid);

                }
            }catch (Exception e){
                // Any failure, such as an index out of range from a reference in another shape,
                // ends here, so no language dialog opens.
                Toast.makeText(context, "Unable to read this reading", Toast.LENGTH_SHORT).show();
            }

        }
        /**
         * Lets the user choose the Bible language. The Malayalam lookup takes the unpadded verse
         * numbers of the first and last chapter; the English one takes the padded ids.
         */
        public void Choose_Language(final String starting_verseid_first, final String ending_verseid_first, final String bookid, final String chapterid_first, final String starting_verseid_last, final String ending_verseid_last, final String chapterid_last, final String book, final String starting_chapterid, final String ending_chapterid){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Select Language");
            // Back cannot cancel here, but setCanceledOnTouchOutside below makes the dialog
            // cancelable again, so a tap outside closes it without a query.
            builder.setCancelable(false)
                    .setPositiveButton("English", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            BibleDatabase database=new BibleDatabase(context);
                            database.openToRead();
                            try {
                                ArrayList<String>verse_list=new ArrayList<>();
                                ArrayList<String>verse_id_list=new ArrayList<>();
                                // The English query uses the book name and the padded
                                // chapter.verse ids from Lessons.
                                Cursor c=database.getVerses(book,starting_chapterid,ending_chapterid);
                                if (c.moveToFirst()){
                                    do {
                                        verse_list.add(c.getString(0));
                                        verse_id_list.add(c.getString(1));
                                    }while (c.moveToNext());
                                }
                                c.close();
                                database.close();
                                ShowVerses(book,verse_list,verse_id_list);
                            }catch (Exception e){
                                // Errors are only logged, so no verse sheet appears.
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton("Malayalam", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            BibleMalayalamDatabase database=new BibleMalayalamDatabase(context);
                            database.openToRead();
                            try {
                                ArrayList<String>verse_list=new ArrayList<>();
                                ArrayList<String>verse_id_list=new ArrayList<>();
                                ArrayList<String>verse_id_chapter_list=new ArrayList<>();
                                // The Malayalam query uses the book id and the unpadded chapter
                                // and verse parts.
                                Cursor c=database.getVerses(bookid,chapterid_first,starting_verseid_first,ending_verseid_first,chapterid_last,starting_verseid_last,ending_verseid_last);
                                if (c.moveToFirst()){
                                    do {
                                        verse_list.add(c.getString(0));
                                        verse_id_list.add(c.getString(1));
                                        // Column 2 holds the chapter, which becomes the
                                        // "chapter:verse" label in ShowVersesMalayalam.
                                        verse_id_chapter_list.add(c.getString(2));
                                    }while (c.moveToNext());
                                }
                                c.close();
                                database.close();
                                ShowVersesMalayalam(bookid,chapterid_first,book,verse_list,verse_id_list,verse_id_chapter_list);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        /**
         * The book id finds the Malayalam book name; when no row is found, the name passed in is
         * kept.
         */
        private void ShowVersesMalayalam(String bookid, String chapterid,String book, ArrayList<String>verse_list,ArrayList<String>verse_id_list,ArrayList<String>verse_id_chapter_list) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View verses_view = inflater.inflate(R.layout.showverses, null);
            LinearLayout root_ll = verses_view.findViewById(R.id.verses_root);
            TextView book_tv = verses_view.findViewById(R.id.verses_book_tv);
            ImageButton display_icon_bt = verses_view.findViewById(R.id.liv);
            display_icon_bt.setVisibility(View.VISIBLE);
            BibleMalayalamDatabase ObjSQLiteDatabase = new BibleMalayalamDatabase(context);
            ObjSQLiteDatabase.openToRead();
            Cursor c = ObjSQLiteDatabase.getbookname(bookid);
            if (c.moveToFirst())
                book=c.getString(0);
            c.close();
            ObjSQLiteDatabase.close();
            book_tv.setText(book);
            for (int i =0;i<verse_list.size();i++){
                inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                final View addView = inflater.inflate(R.layout.showverse_inflater, null);
                TextView verse_id_tv = addView.findViewById(R.id.verse_inflater_verseno_tv);
                TextView verse_tv = addView.findViewById(R.id.verse_inflater_verse_tv);
                // Shown as "chapter:verse", for example "3:5".
                verse_id_tv.setText(verse_id_chapter_list.get(i)+":"+verse_id_list.get(i));
                verse_tv.setText(verse_list.get(i));
                root_ll.addView(addView);
            }

            showCompleteDialog(new ViewHolder(verses_view), Gravity.BOTTOM, new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    dialog.dismiss();
                }
            });
        }

        private void ShowVerses(String book, ArrayList<String>verse_list,ArrayList<String>verse_id_list) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View verses_view = inflater.inflate(R.layout.showverses, null);
            LinearLayout root_ll = verses_view.findViewById(R.id.verses_root);
            TextView book_tv = verses_view.findViewById(R.id.verses_book_tv);
            ImageButton display_icon_bt = verses_view.findViewById(R.id.liv);
            display_icon_bt.setVisibility(View.VISIBLE);
            book_tv.setText(book);
            for (int i =0;i<verse_list.size();i++){
                inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                final View addView = inflater.inflate(R.layout.showverse_inflater, null);
                TextView verse_id_tv = addView.findViewById(R.id.verse_inflater_verseno_tv);
                TextView verse_tv = addView.findViewById(R.id.verse_inflater_verse_tv);
                // The split takes a regex, so the dot is escaped. Ids are "chapter.verse": "3.005"
                // parses to 5 and shows "3.5"; a two-digit part like "3.01" first becomes "010"
                // and shows "3.10".
                String verse_id[]=verse_id_list.get(i).split("\\.");
                if (verse_id[1].length()==2)
                    verse_id[1]=verse_id[1]+"0";
                verse_id_tv.setText(verse_id[0]+"."+Integer.parseInt(verse_id[1]));
                verse_tv.setText(verse_list.get(i));
                root_ll.addView(addView);
            }

            showCompleteDialog(new ViewHolder(verses_view), Gravity.BOTTOM, new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    dialog.dismiss();
                }
            });
        }
        private void showCompleteDialog(Holder holderView, int gravity, OnClickListener onClickListener) {

            // The new sheet replaces the static dialog, sits at the given gravity with a 100 px
            // top margin, uses the full width, and opens unexpanded.
            dialog = DialogPlus.newDialog(context)
                    .setMargin(0, 100, 0, 0)
                    .setContentHolder(holderView)
                    .setCancelable(true)
                    .setGravity(gravity)
                    .setOnClickListener(onClickListener)
                    .setExpanded(false)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();

            dialog.show();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lectionarydetails_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Closes only this screen, whereas the toolbar arrow returns to Dashboard.
            case R.id.return_bt:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
