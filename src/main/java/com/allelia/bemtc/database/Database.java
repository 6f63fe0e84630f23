/*
 * Keeps a member directory and a set of content tables (news, obituaries, flash news, worship
 * times, lectionary, committee, parish and others) in one local SQLite file, seeded on first use
 * from a copy of that file bundled in the app's assets. A Database is built with a Context, which
 * sets the shared DB_PATH. openToRead or openToWrite then builds the nested helper and the live
 * handle that every insert, update, delete and query method uses, and close releases it. Only
 * openToRead checks for the file and copies the asset in. Member rows store precomputed sines and
 * cosines of their coordinates so that nearest-first ordering can run inside SQL.
 */
package com.allelia.bemtc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Every data method reads the sqLiteDatabase field, so an instance can be used only after
 * openToRead or openToWrite has returned.
 */
public class Database {
    /**
     * Passed to each helper built here. SQLiteOpenHelper stores it in the file and compares it on
     * open to decide whether onCreate or onUpgrade runs.
     */
    public static final int MYDATABASE_VERSION = 1;
    /**
     * The same name is used for the asset copied in and for the file under the app's database
     * directory.
     */
    public static final String MYDATABASE_NAME = "CHURCH.sqlite";
    public static final String MYDATABASE_TABLE_MEMBERS = "MEMBERS";
    public static final String MYDATABASE_TABLE_DirectorymapIndex = "directory_map_index";
    public static final String MYDATABASE_TABLE_LECTIONARY = "LECTIONARY";
    public static final String MYDATABASE_TABLE_SPECIALOCCASION = "SPECIALOCCASION";
    public static final String MYDATABASE_TABLE_ACHANS_MESSAGES = "MESSAGES";
    public static final String MYDATABASE_TABLE_PARISH = "PARISH";
    public static final String MYDATABASE_TABLE_COMMITTEE = "COMMITTEE";
    public static final String MYDATABASE_TABLE_PRAYER_MEETING = "PRAYER_MEETING";
    public static final String MYDATABASE_TABLE_NEWS_EVENTS = "NEWS_EVENTS";
    public static final String MYDATABASE_TABLE_OBITUARY = "OBITUARY";
    public static final String MYDATABASE_TABLE_FLASHNEWS = "FLASHNEWS";
    public static final String MYDATABASE_TABLE_IMDOOTHAN = "IMDOOTHAN";
    public static final String MYDATABASE_TABLE_CHURCH_HISTORY = "CHURCH_HISTORY";
    public static final String MYDATABASE_TABLE_WORSHIPTIME = "WORSHIPTIME";


    /**
     * Static, so the path set by the latest constructor call is the one every helper uses.
     * checkDataBase and copyDataBase read it, and it stays null until a Database has been built.
     */
    public static String DB_PATH;

    /*Directory*/
    public static final String ID = "id";
    public static final String INTERNAL_ID = "internal_id";
    public static final String MEMBERSHIP_ID = "membership_id";
    public static final String HEADID = "headid";
    public static final String NAME = "name";
    public static final String RELATIONSHIP = "relationship";
    public static final String RELATION_ID = "relation_id";
    public static final String PRAYER_GROUP = "prayer_group";
    public static final String PRAYER_GROUP_ID = "prayer_group_id";
    public static final String MEMBER_MOBILE = "mobile";
    public static final String MEMBER_ADDRESS = "address";
    public static final String MEMBER_BIRTHDAY = "dob";
    public static final String MEMBER_BLOOD = "blood_group";
    public static final String MEMBER_EMAIL = "email";
    public static final String MEMBER_LANDPHONE = "landphone";
    public static final String MEMBER_WEDDING = "wedding";
    /**
     * These four columns hold the sine and cosine of the member's latitude and longitude in
     * radians. Member_Insert and Member_Update fill them, so the distance queries need only
     * products and sums in SQL.
     */
    public static final String COS_LAT_RAD = "cos_lat_rad";
    public static final String SIN_LAT_RAD = "sin_lat_rad";
    public static final String COS_LON_RAD = "cos_lon_rad";
    public static final String SIN_LON_RAD = "sin_lon_rad";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String MEMBER_IMAGE = "member_photo";
    public static final String MEMBER_FAMILY_PHOTO ="member_family_photo";
    public static final String HOME_PARISH ="home_parish";
    public static final String HOME_PARISH_AREA ="home_parish_area";
    public static final String LAST_MODIFIED ="last_modified";
    public static final String RELATIONSHIP_SORT_ORDER = "relationship_sort_order";

    /*NEWS & EVENT*/
    public static final String  NEWS_ID = "news_id",NEWS_DATE="news_date",NEWS_YEAR="news_year",NEWS_TITLE="news_title",NEWS_CONTENT="news_content",NEWS_TIME_STAMP="news_time_stamp",NEWS_LAST_UPDATED="news_last_updated";

    /*OBITUARY*/
    public static final String OBITUARY_ID = "obituary_id", OBITUARY_NAME = "obituary_name", OBITUARY_DATE="obituary_date",OBITUARY_DESCRIPTION="obituary_description",OBITUARY_URL="obituary_url",OBITUARY_TIMESTAMP = "obituary_timestamp", OBITUARY_LAST_UPDATED = "obituary_last_updated";

    /*IMDOOTHAN */
    public static final String IMDOOTHAN_ID = "imdoothan_id", IMDOOTHAN_DATE ="imdoothan_date",IMDOOTHAN_TITLE="imdoothan_title", IMDOOTHAN_URL ="imdoothan_content", IMDOOTHAN_TIME_STAMP ="imdoothan_time_stamp", IMDOOTHAN_LAST_UPDATED="imdoothan_last_updated";

    /*CHURCH HISTORY*/
    public static final String CHURCH_HIST_ID = "church_hist_id", CHURCH_HIST_CONTENT = "church_hist_content", CHURCH_HIST_LAST_MODIFIED = "church_hist_last_modified";

    /*WORSHIP TIMINGS*/
    public static final String WORSHIP_ID = "worship_id",WORSHIP_TITLE="worship_title",WORSHIP_DAY ="worship_day", WORSHIP_TIME="worship_time", WORSHIP_LAST_MODIFIED="worship_last_";

    /*LECTIONARY*/
    public static final String  TITTLE = "tittle", MONTH ="month", DATE ="date",LESSON1="lesson1",GOSPEL1 ="gospel1", READING1="reading1", LESSON2 ="lesson2",GOSPEL2 ="gospel2", READING2 ="reading2", READINGS = "readings";

    /*ACHENS NOTE*/
    public static final String  VICAR_MESSAGE ="vicar_message",ASSOCIATE_VICAR_MESSAGE="asst_vicar_message",SECRETARY_MESSAGE="secretary_message",ACHANS_MESSAGE_MODIFIED ="message_last_modified",ACHANS_MESSAGE_ID ="message_id";


    /*PARISH DETAILS*/
    public static final String PARISH_ID = "parish_id", PARISH_NAME = "parish_name", PARISH_VICAR_ID ="parish_vicar_id", PARISH_ASSIST_VICAR_ID ="parish_assist_id", PARISH_ADDRESS = "parish_address", PARISH_IMAGE="parish_image", PARISH_EMAIL ="parish_email", PARISH_WEBSITE = "parish_website", PARISH_PHONE="parish_phone", PARISH_PHONE1 ="parish_phone1", PARISH_LANDLINE1="parish_landline1",PARISH_LANDLINE2 ="parish_landline2", PARISH_LATITUDE="parish_latitude", PARISH_LONGITUDE="parish_longitude", PARISH_MODIFIED="parish_last_modified";

    /*Commitee*/
    public static final String COMMITTEE_MEM_ID = "committee_mem_id", COMMITTEE_MEM_NAME ="committee_mem_name", COMMITTEE_MEM_PHONE="committee_mem_phone", COMMITTEE_MEM_PHONE1="committee_mem_phone1", COMMITTEE_MEM_EMAIL1 ="committee_mem_email1", COMMITTEE_MEM_EMAIL2="committee_mem_email2", COMMITTEE_CAT_ID ="committee_cat_id", COMMITTEE_CAT_NAME ="committee_cat_name", COMMITTEE_CAT_POS_ID = "committee_cat_pos_id", COMMITTEE_CAT_SORT_ORDER = "committee_cat_sort_order",COMMITTEE_CAT_POS_NAME="committee_cat_pos_name", COMMITTEE_CAT_POS_SORT_ORDER = "committee_cat_pos_sort_order";

    /*PRAYER MEETING*/
    public static final String PRAYER_MEET_ID = "pm_id", PRAYER_MEET_HOF="pm_hof_id", PRAYER_HOF_NAME="pm_hof_name", PRAYER_HOF_IMAGE="pm_hof_image", PRAYER_MEET_GROUP="pm_prayer_group", PRAYER_MEET_DATE="pm_date", PRAYER_MEET_TIMESTAMP="pm_timestamp", PRAYER_MEET_HOF_ADDRESS="pm_hof_address", PRAYER_HOF_PHONE1="pm_hof_phone1", PRAYER_HOF_PHONE2="pm_hof_phone2", PRAYER_HOF_LATITUDE="pm_hof_latitude", PRAYER_HOF_LONGITUDE="pm_hof_longitude", PRAYER_MEET_LAST_MODIFIED = "pm_last_modified";

    /*flashnews*/
    public static final String FLASH_ID = "flash_id",FLASH_CONTENT = "flash_content",FLASH_STATUS = "flash_status",FLASH_LAST_UPDATED = "flash_last_updated";

    /*DIRECTORY_MAP_INDEX TABLE*/
    public static final String KEY = "parishmap_key",VALUE = "parishmap_value";

    /**
     * Null until an open method runs, and reassigned on each later open. All data methods use
     * whichever handle was assigned last.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Rebuilt on each open call. close() acts only on the helper held here.
     */
    private SQLiteHelper sqLiteHelper;
    /**
     * Kept for the inner helper, which uses it to reach the assets and deleteDatabase.
     */
    private Context context;
    /**
     * SQLite gives these columns NUMERIC affinity, because "string" matches none of its INT,
     * CHAR/CLOB/TEXT, BLOB or REAL/FLOA/DOUB rules. Text that parses as a number, such as "12" or
     * "10.5", is stored as a number, while "" and other text stay text. The comparisons and sorts
     * in the queries below follow from this.
     */
    private static final String SCRIPT_CREATE_DIRECTORY = "create table " + MYDATABASE_TABLE_MEMBERS + " ("+ ID +" string,"+ INTERNAL_ID +" string,"+ MEMBERSHIP_ID +" string,"+ HEADID +" string, "+ NAME +" string, "+ RELATION_ID +" string, "+ RELATIONSHIP +" string, "+ RELATIONSHIP_SORT_ORDER +" string,"+ MEMBER_ADDRESS +" string,"+ MEMBER_MOBILE +" string,"+ MEMBER_LANDPHONE +" string,"+ MEMBER_EMAIL +" string,"+ PRAYER_GROUP +" string,"+PRAYER_GROUP_ID+" string,"+ MEMBER_BLOOD +" string, "+ MEMBER_BIRTHDAY +" string,"+ MEMBER_WEDDING +" string,"+ HOME_PARISH +" string, "+ HOME_PARISH_AREA +" string,"+ MEMBER_IMAGE +" string,"+ MEMBER_FAMILY_PHOTO +" string,"+LAT+" string, "+LON+" string, "+SIN_LAT_RAD+" string, "+SIN_LON_RAD+" string, "+COS_LAT_RAD+" string, "+COS_LON_RAD+" string, "+LAST_MODIFIED+" string);";
    private static final String SCRIPT_CREATE_CHURCH_HISTORY = "create table " + MYDATABASE_TABLE_CHURCH_HISTORY + " ("+ CHURCH_HIST_ID +" string, "+ CHURCH_HIST_CONTENT +" string, "+ CHURCH_HIST_LAST_MODIFIED +" string);";
    private static final String SCRIPT_CREATE_FLASHNEWS = "create table " + MYDATABASE_TABLE_FLASHNEWS + " ("+ FLASH_ID +" string,"+FLASH_CONTENT+" string, "+FLASH_STATUS +" string, "+ FLASH_LAST_UPDATED +" string);";
    private static final String SCRIPT_CREATE_IMDOOTHAN = "create table " + MYDATABASE_TABLE_IMDOOTHAN + " ("+ IMDOOTHAN_ID +" string, "+ IMDOOTHAN_DATE +" string, "+IMDOOTHAN_TITLE+" string, "+IMDOOTHAN_URL+" string, "+IMDOOTHAN_TIME_STAMP+" string, "+ IMDOOTHAN_LAST_UPDATED +" string);";
    private static final String SCRIPT_CREATE_OBITUARY = "create table " + MYDATABASE_TABLE_OBITUARY + " (" + OBITUARY_ID +" string, " + OBITUARY_NAME +" string, "+ OBITUARY_DATE +" string, "+OBITUARY_DESCRIPTION+" string, "+OBITUARY_URL+" string, "+OBITUARY_TIMESTAMP+" string, "+ OBITUARY_LAST_UPDATED +" string);";
    private static final String SCRIPT_CREATE_NEWSEVENT = "create table " + MYDATABASE_TABLE_NEWS_EVENTS + " ("+ NEWS_ID +" string, "+ NEWS_DATE +" string, "+ NEWS_YEAR +" string, "+NEWS_TITLE+" string, "+NEWS_CONTENT+" string, "+NEWS_TIME_STAMP+" string, "+ NEWS_LAST_UPDATED +" string);";
    /**
     * pm_timestamp is declared integer, which matches the long that insertMeeting and
     * updateMeeting write.
     */
    private static final String SCRIPT_CREATE_PRAYER_MEETING = "create table " + MYDATABASE_TABLE_PRAYER_MEETING + " ("+ PRAYER_MEET_ID +" string, "+ PRAYER_MEET_HOF +" string, "+PRAYER_HOF_NAME+" string, "+PRAYER_HOF_IMAGE+" string, "+PRAYER_MEET_GROUP+" string, "+PRAYER_MEET_DATE+" string, "+PRAYER_MEET_TIMESTAMP+" integer, "+PRAYER_MEET_HOF_ADDRESS+" string, "+PRAYER_HOF_PHONE1+" string, "+PRAYER_HOF_PHONE2+" string, "+PRAYER_HOF_LATITUDE+" string, "+PRAYER_HOF_LONGITUDE+" string, "+ PRAYER_MEET_LAST_MODIFIED +" string);";
    private static final String SCRIPT_CREATE_COMMITTEE = "create table " + MYDATABASE_TABLE_COMMITTEE + " (" + COMMITTEE_MEM_ID +" string, "+ COMMITTEE_MEM_NAME + " string, "+ COMMITTEE_MEM_PHONE +" string, " + COMMITTEE_MEM_PHONE1              + " string, "+COMMITTEE_MEM_EMAIL1 +" string, "+ COMMITTEE_MEM_EMAIL2 + " string, " + COMMITTEE_CAT_ID + " string, " + COMMITTEE_CAT_NAME + " string, " + COMMITTEE_CAT_POS_ID + " string, "+ COMMITTEE_CAT_SORT_ORDER + " string, " + COMMITTEE_CAT_POS_SORT_ORDER + " string, "+ COMMITTEE_CAT_POS_NAME+" string);";
    /**
     * The phone and landline columns are varchar, which has TEXT affinity, so their values are
     * stored exactly as given, unlike the string columns.
     */
    private static final String SCRIPT_CREATE_PARISH = "create table " + MYDATABASE_TABLE_PARISH + " ("+ PARISH_ID +" string, "+ PARISH_NAME +" string, "+ PARISH_VICAR_ID +" string, " + PARISH_ASSIST_VICAR_ID +" string, "+ PARISH_ADDRESS +" string, "+ PARISH_IMAGE +" string, "+ PARISH_WEBSITE +" string, "+ PARISH_EMAIL +" string, "+ PARISH_PHONE +" varchar, "+ PARISH_PHONE1 +" varchar, "+ PARISH_LANDLINE1 +" varchar, "+ PARISH_LANDLINE2 +" varchar, "+PARISH_LATITUDE+" string, "+PARISH_LONGITUDE+" string, "+ PARISH_MODIFIED +" string);";
    private static final String SCRIPT_CREATE_MESSAGES = "create table " + MYDATABASE_TABLE_ACHANS_MESSAGES + " (" + ACHANS_MESSAGE_ID +" string, " + VICAR_MESSAGE +" string, " + ASSOCIATE_VICAR_MESSAGE + " string, "+SECRETARY_MESSAGE+" string, "+ ACHANS_MESSAGE_MODIFIED +" string);";
    /**
     * The autoincrement id rises with each insert, so ordering by it replays the order in which
     * rows were loaded. Both lectionary queries rely on this.
     */
    private static final String SCRIPT_CREATE_LECTIONARY = "create table " + MYDATABASE_TABLE_LECTIONARY + " (id integer primary key autoincrement, " + MONTH+" string, " + DATE +" string, "+ TITTLE +" string, " + LESSON1 + " string, " + GOSPEL1 + " string, " + READING1 + " string, " + LESSON2 + " string, "+GOSPEL2+" string, "+ READING2 +" string);";
    /**
     * Has the same autoincrement id as the lectionary table, but its queries sort by title
     * instead.
     */
    private static final String SCRIPT_CREATE_SPECIALOCCASION = "create table " + MYDATABASE_TABLE_SPECIALOCCASION + " (id integer primary key autoincrement, " + TITTLE +" string, "+ READINGS +" string);";

    private static final String SCRIPT_CREATE_WORSHIP = "create table " + MYDATABASE_TABLE_WORSHIPTIME + " ("+ WORSHIP_ID +" string,"+WORSHIP_TITLE+" string, "+WORSHIP_DAY +" string, "+WORSHIP_TIME+" string, "+ WORSHIP_LAST_MODIFIED +" string);";

   /**
    * parishmap_key has no unique constraint, so update_directory_mapindex changes every row that
    * shares a key.
    */
   private static final String SCRIPT_CREATE_DIRECTORYMAPINDEX = "create table "+ MYDATABASE_TABLE_DirectorymapIndex + " (id integer primary key autoincrement, "+KEY+" string, "+VALUE+" string);";

    /**
     * Only records the context and the path. No file is opened or created until openToRead or
     * openToWrite runs.
     */
    public Database(Context context) {
        this.context = context;
        DB_PATH = context.getDatabasePath(MYDATABASE_NAME).toString();
    }

    /**
     * A non-static inner class, so it reads the enclosing instance's context as well as the static
     * DB_PATH.
     */
    public class SQLiteHelper extends SQLiteOpenHelper {
        public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * SQLiteOpenHelper calls this only when the file it opens has stored version 0. That is
         * the case for the empty file made just before the asset copy, or for a new file from
         * openToWrite. It creates all 14 tables, empty.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SCRIPT_CREATE_DIRECTORY);
            db.execSQL(SCRIPT_CREATE_DIRECTORYMAPINDEX);
            db.execSQL(SCRIPT_CREATE_LECTIONARY);
            db.execSQL(SCRIPT_CREATE_SPECIALOCCASION);
            db.execSQL(SCRIPT_CREATE_MESSAGES);
            db.execSQL(SCRIPT_CREATE_PARISH);
            db.execSQL(SCRIPT_CREATE_COMMITTEE);
            db.execSQL(SCRIPT_CREATE_PRAYER_MEETING);
            db.execSQL(SCRIPT_CREATE_NEWSEVENT);
            db.execSQL(SCRIPT_CREATE_IMDOOTHAN);
            db.execSQL(SCRIPT_CREATE_CHURCH_HISTORY);
            db.execSQL(SCRIPT_CREATE_FLASHNEWS);
            db.execSQL(SCRIPT_CREATE_OBITUARY);
            db.execSQL(SCRIPT_CREATE_WORSHIP);
        }

        /**
         * Reports whether a database at DB_PATH can be opened, which is more than whether a file
         * exists there.
         */
        private boolean checkDataBase() {
            SQLiteDatabase checkDB = null;
            try {
                // Opened read-only and without the create flag, so a missing file throws here
                // instead of being created, and checkDB stays null.
                checkDB = SQLiteDatabase.openDatabase(DB_PATH, null,SQLiteDatabase.OPEN_READONLY);
            }
            catch (Exception e) {
                // database doesn't exist yet.
            }
            // The probe connection is closed at once, so it does not hold the file while the
            // helper creates it or the copy overwrites it.
            if (checkDB != null) {
                checkDB.close();
            }
            return checkDB != null ? true : false;
        }

        /**
         * Creates an empty database on the system and overwrites it with the database from the assets.
         */
        public void createDataBase() throws IOException {
            // When the probe succeeds nothing is copied. Once the file exists the asset is never
            // copied again, and new data arrives only through the insert and update methods.
            boolean dbExist = checkDataBase();
            if (dbExist) {
                //do nothing - database already exist
            } else {
                //By calling this method an empty database will be created into the default system path
                //of the application so that it can be overwritten with the bundled database.
                this.getReadableDatabase();
                try {
                    copyDataBase();
                } catch (IOException e) {
                    // The IOException is rethrown as an Error so it is not swallowed by the
                    // IOException catch in openToRead. A failed copy stops the app instead of
                    // continuing with the empty tables. The half-made file goes, so the next start
                    // copies again.
                    context.deleteDatabase(MYDATABASE_NAME);
                    throw new Error("Error copying database");
                }
            }
        }

        /**
         * Copies the database from the local assets-folder to the just created empty database in the
         * system folder, from where it can be accessed and handled.
         * This is done by transfering bytestream.
         */
        private void copyDataBase() throws IOException {

            //Open your local db as the input stream
            this.getReadableDatabase().close();
            // The helper's connection was closed on the line before, so no connection holds the
            // file while it is overwritten. A missing asset throws FileNotFoundException, an
            // IOException, and createDataBase then deletes the file and raises an Error.
            InputStream myInput = context.getAssets().open(MYDATABASE_NAME);

            // Path to the just created empty db
            String outFileName = DB_PATH;

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            // The copy moves 1024-byte chunks. A 3000-byte asset is written as 1024, 1024 and 952
            // bytes.
            int length;
            try {
                // read(byte[]) with a non-empty buffer waits for at least one byte or returns -1
                // at the end of the stream, so the > 0 test ends the loop only at end of stream.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                //Close the streams, whether or not the copy went through. The output is closed
                // before the helper reopens the file in openToRead, so the reader sees the copy.
                myOutput.close();
                myInput.close();
            }

        }

        /**
         * Runs only when the stored version is lower than MYDATABASE_VERSION. As written it
         * changes no table, so raising the version with nothing added here leaves the schema as it
         * was.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

    }

    /**
     * Builds a fresh helper, makes sure the file exists (copying the asset on first run) and then
     * opens it. SQLiteOpenHelper.getReadableDatabase normally returns a read-write connection and
     * falls back to read-only only when that fails, so the insert methods normally work after this
     * call too.
     */
    public Database openToRead() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,MYDATABASE_VERSION);
        try {
            sqLiteHelper.createDataBase();
        }catch (IOException e) {

        }

        // Opened only after createDataBase has finished, so on a first run this connection reads
        // the copied file.
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();


        return this;
    }
    /**
     * Skips createDataBase. If no file exists yet, the helper makes one holding the 14 empty
     * tables from onCreate, and the asset is never copied afterwards because checkDataBase will
     * then succeed. Running openToRead at least once first is what brings the bundled rows in.
     */
    public Database openToWrite() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,MYDATABASE_VERSION);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper also closes the handle it gave out. If neither open method has run,
     * sqLiteHelper is null and this throws NullPointerException.
     */
    public void close() {
        sqLiteHelper.close();
    }

   /*******DIRECTORY*********/


    /*---------------------------------------------------------------------
    |Member_Insert()
    |Inserts the details of a member into the MEMBERS table.
    |-----------------------------------------------------------------------*/
    public long Member_Insert(String id, String internal_id, String membership_id, String name, String headId, String relationId, String relation, String relationSoetOrder, String prayerGroupID,String prayerGroup, String address, String mobile, String landphone, String email, String birthdate, String wedding, String bloodgroup, String HomeParish, String HomeParishArea, String Photo, String FamilyPhoto, String Lat, String Lon, String Modified) {
        // Fills every MEMBERS column from the arguments. All parameters are Strings, so a caller
        // that swaps two of them, for example prayerGroupID and prayerGroup, still compiles and
        // stores the values in the wrong columns.
        ContentValues cv = new ContentValues();
        cv.put(ID, id);
        cv.put(INTERNAL_ID, internal_id);
        cv.put(MEMBERSHIP_ID, membership_id);
        cv.put(NAME, name);
        cv.put(HEADID, headId);
        cv.put(RELATION_ID, relationId);
        cv.put(RELATIONSHIP, relation);
        cv.put(RELATIONSHIP_SORT_ORDER, relationSoetOrder);
        cv.put(MEMBER_ADDRESS,address);
        cv.put(MEMBER_MOBILE,mobile);
        cv.put(MEMBER_LANDPHONE,landphone);
        cv.put(MEMBER_EMAIL, email);
        cv.put(PRAYER_GROUP_ID, prayerGroupID);
        cv.put(PRAYER_GROUP, prayerGroup);
        cv.put(MEMBER_BLOOD,bloodgroup );
        cv.put(MEMBER_BIRTHDAY, birthdate);
        cv.put(MEMBER_WEDDING, wedding);
        cv.put(HOME_PARISH, HomeParish);
        cv.put(HOME_PARISH_AREA, HomeParishArea);
        cv.put(MEMBER_IMAGE, Photo);
        cv.put(MEMBER_FAMILY_PHOTO,FamilyPhoto);
        cv.put(LAT,Lat);
        cv.put(LON,Lon);
        // Only Lat is tested. An empty Lat stores "" in all four trig columns, which the distance
        // queries read as 0 and which queueAllMembersHaveLocation skips. A null Lat throws
        // NullPointerException here. A non-empty Lat with an empty or non-numeric Lon throws
        // NumberFormatException from parseDouble.
        if(Lat.equals(""))
        {
            cv.put(COS_LAT_RAD,"");
            cv.put(SIN_LAT_RAD,"");
            cv.put(COS_LON_RAD,"");
            cv.put(SIN_LON_RAD,"");
        }
        else
        {
            // Example: Lat "10" gives 10 × π / 180 ≈ 0.17453 rad, so cos ≈ 0.98481 and sin ≈
            // 0.17365. Lon "76" gives ≈ 1.32645 rad, so cos ≈ 0.24192 and sin ≈ 0.97030. These are
            // stored as REAL values.
            cv.put(COS_LAT_RAD,Math.cos(deg2rad(Double.parseDouble(Lat))));
            cv.put(SIN_LAT_RAD,Math.sin(deg2rad(Double.parseDouble(Lat))));
            cv.put(COS_LON_RAD,Math.cos(deg2rad(Double.parseDouble(Lon))));
            cv.put(SIN_LON_RAD,Math.sin(deg2rad(Double.parseDouble(Lon))));

        }
        cv.put(LAST_MODIFIED,Modified);

        // Returns the new rowid, or -1 when the insert fails. Nothing makes id unique, so
        // inserting the same id twice leaves two rows.
        return sqLiteDatabase.insert(MYDATABASE_TABLE_MEMBERS, null, cv);
    }
    /**
     * Fills the columns and applies the Lat rule exactly as Member_Insert does. It writes over
     * every row whose id matches and returns the number of rows changed, 0 when the id is absent.
     * It never inserts.
     */
    public long Member_Update(String id, String internal_id, String membership_id, String name, String headId, String relationId, String relation, String relationSortOrder, String prayerGroupID,String prayerGroup, String address, String mobile, String landphone, String email, String birthdate, String wedding, String bloodgroup, String HomeParish, String HomeParishArea, String Photo, String FamilyPhoto, String Lat, String Lon, String Modified) {
        ContentValues cv = new ContentValues();
        cv.put(ID, id);
        cv.put(INTERNAL_ID, internal_id);
        cv.put(MEMBERSHIP_ID, membership_id);
        cv.put(NAME, name);
        cv.put(HEADID, headId);
        cv.put(RELATION_ID, relationId);
        cv.put(RELATIONSHIP, relation);
        cv.put(RELATIONSHIP_SORT_ORDER, relationSortOrder);
        cv.put(MEMBER_ADDRESS,address);
        cv.put(MEMBER_MOBILE,mobile);
        cv.put(MEMBER_LANDPHONE,landphone);
        cv.put(MEMBER_EMAIL, email);
        cv.put(PRAYER_GROUP_ID, prayerGroupID);
        cv.put(PRAYER_GROUP, prayerGroup);
        cv.put(MEMBER_BLOOD,bloodgroup );
        cv.put(MEMBER_BIRTHDAY, birthdate);
        cv.put(MEMBER_WEDDING, wedding);
        cv.put(HOME_PARISH, HomeParish);
        cv.put(HOME_PARISH_AREA, HomeParishArea);
        cv.put(MEMBER_IMAGE, Photo);
        cv.put(MEMBER_FAMILY_PHOTO,FamilyPhoto);
        cv.put(LAT,Lat);
        cv.put(LON,Lon);
        if(Lat.equals(""))
        {
            cv.put(COS_LAT_RAD,"");
            cv.put(SIN_LAT_RAD,"");
            cv.put(COS_LON_RAD,"");
            cv.put(SIN_LON_RAD,"");
        }
        else
        {
        cv.put(COS_LAT_RAD,Math.cos(deg2rad(Double.parseDouble(Lat))));
        cv.put(SIN_LAT_RAD, Math.sin(deg2rad(Double.parseDouble(Lat))));
        cv.put(COS_LON_RAD,Math.cos(deg2rad(Double.parseDouble(Lon))));
        cv.put(SIN_LON_RAD,Math.sin(deg2rad(Double.parseDouble(Lon))));
        }
        cv.put(LAST_MODIFIED,Modified);
        // String.valueOf turns a null id into the text "null", which is then matched like any
        // other id.
        return sqLiteDatabase.update(MYDATABASE_TABLE_MEMBERS, cv, "id =?", new String[]{String.valueOf(id)});
    }


    /*---------------------------------------------------------------------
    |get_AllFamily()
    |Returns the family members, except the head, for the particular head id.
    |-----------------------------------------------------------------------*/
    public Cursor get_allFamily(String HeadId) {
        String[] columns = new String[]{ID, MEMBERSHIP_ID,HEADID, NAME, PRAYER_GROUP,MEMBER_IMAGE, MEMBER_ADDRESS, MEMBER_FAMILY_PHOTO, MEMBER_MOBILE, MEMBER_LANDPHONE, MEMBER_EMAIL, MEMBER_BIRTHDAY, MEMBER_BLOOD, MEMBER_WEDDING, LAT, LON,HOME_PARISH, HOME_PARISH_AREA, RELATIONSHIP, RELATION_ID, INTERNAL_ID, RELATIONSHIP_SORT_ORDER };
        // Matches rows with this headid whose relation_id is not '1', so the head's own row is
        // left out; getHeadMember returns that row. Results are sorted by internal_id, numerically
        // when the stored values are numbers.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, HEADID + " =? AND "+ RELATION_ID +" != '1'", new String[]{String.valueOf(HeadId)}, null, null, INTERNAL_ID+" ASC");
    }

    /*---------------------------------------------------------------------
    |getallMembers()
    |Queue the database to return all the members in the MEMBERS table with their respective field values stored.
    |-----------------------------------------------------------------------*/
    public Cursor getallMembers() {
        String[] columns = new String[]{ID,MEMBERSHIP_ID,HEADID, NAME, PRAYER_GROUP,MEMBER_IMAGE, MEMBER_ADDRESS, MEMBER_FAMILY_PHOTO, MEMBER_MOBILE, MEMBER_LANDPHONE, MEMBER_EMAIL, MEMBER_BIRTHDAY, MEMBER_BLOOD, MEMBER_WEDDING, LAT, LON,HOME_PARISH, HOME_PARISH_AREA, RELATIONSHIP, RELATION_ID, INTERNAL_ID, RELATIONSHIP_SORT_ORDER, PRAYER_GROUP_ID};
        // Returns every row, heads and other members alike, sorted by name.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, null, null, null, null, NAME+" ASC");
    }

    /*---------------------------------------------------------------------
    |queueAllMembers()
    |Queue the database to return all the heads of family in the order of their distance from the given location.
    |-----------------------------------------------------------------------*/
    public Cursor queueAllMembers(double cosLat,double sinLat,double cosLon, double sinLon){
        // The score sinLat·sin_lat_rad + cosLat·cos_lat_rad·(sinLon·sin_lon_rad +
        // cosLon·cos_lon_rad) is the spherical law of cosines: the bracket equals cos(Δlon), so
        // the score is the cosine of the angle between the given point and each head's point. A
        // head at exactly the given point scores sin² + cos² = 1, and nearer heads score higher,
        // hence DESC. Heads with empty trig columns score 0.
        return sqLiteDatabase.rawQuery("SELECT * ,(" + sinLat + "*\"sin_lat_rad\"+" + cosLat + "*\"cos_lat_rad\"*(" + sinLon + "*\"sin_lon_rad\"+" + cosLon + "*\"cos_lon_rad\")) AS \"distance_acos\" FROM MEMBERS where relation_id = '1' ORDER BY \"distance_acos\" DESC ", null);

    }

    /*---------------------------------------------------------------------
    |getMember()
    |Queue the database to return all the fields of the member whose id matches the passed value.
    |-----------------------------------------------------------------------*/
    public Cursor getMember(String id) {
        String[] columns = new String[]{ID, MEMBERSHIP_ID,HEADID, NAME, PRAYER_GROUP,MEMBER_IMAGE, MEMBER_ADDRESS, MEMBER_FAMILY_PHOTO, MEMBER_MOBILE, MEMBER_LANDPHONE, MEMBER_EMAIL, MEMBER_BIRTHDAY, MEMBER_BLOOD, MEMBER_WEDDING, LAT, LON,HOME_PARISH, HOME_PARISH_AREA, RELATIONSHIP, RELATION_ID, INTERNAL_ID, RELATIONSHIP_SORT_ORDER, PRAYER_GROUP_ID};
        // Returns every row with this id, since nothing enforces uniqueness.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, ID + " =?", new String[]{String.valueOf(id)}, null, null, null);
    }

    /*---------------------------------------------------------------------
    |getHeadMember()
    |Queue the database to return all the fields of the head of the family with the passed head id.
    |-----------------------------------------------------------------------*/
    public Cursor getHeadMember(String headid) {
        String[] columns = new String[]{ID, MEMBERSHIP_ID,HEADID, NAME, PRAYER_GROUP,MEMBER_IMAGE, MEMBER_ADDRESS, MEMBER_FAMILY_PHOTO, MEMBER_MOBILE, MEMBER_LANDPHONE, MEMBER_EMAIL, MEMBER_BIRTHDAY, MEMBER_BLOOD, MEMBER_WEDDING, LAT, LON,HOME_PARISH, HOME_PARISH_AREA, RELATIONSHIP, RELATION_ID, INTERNAL_ID, RELATIONSHIP_SORT_ORDER, PRAYER_GROUP_ID};
        // The row with relation_id '1' is taken as the head. NUMERIC affinity turns the literal
        // '1' into 1, so a stored 1 matches.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, HEADID + " =? AND " + RELATION_ID + " = '1'", new String[]{String.valueOf(headid)}, null, null, null);
    }

    /*---------------------------------------------------------------------
    |getDistinctPrayerGroup()
    |Queue the database to return the distinct prayer groups.
    |-----------------------------------------------------------------------*/

    public Cursor getDistinctPrayerGroup() {
        String[] columns = new String[]{PRAYER_GROUP_ID,PRAYER_GROUP};
        // Grouped by the prayer_group name, so each name appears once. If one name is stored with
        // more than one prayer_group_id, SQLite returns the id from one of those rows, without
        // saying which.
        return sqLiteDatabase.query(true,MYDATABASE_TABLE_MEMBERS, columns, null, null, PRAYER_GROUP, null,null,null);
    }
    /*---------------------------------------------------------------------
    |dis()
    |Queue the database in the order based on their distance
    |
    |-----------------------------------------------------------------------*/
    public Cursor dis(String distance,double cosLat,double sinLat,double cosLon, double sinLon){
        // Uses the same cosine score as queueAllMembers and keeps only heads whose score exceeds
        // distance. distance is pasted into the SQL as written, so it must be numeric text.
        // "0.9998" keeps angles below arccos(0.9998) ≈ 0.02 rad, about 127 km on a 6371 km sphere;
        // a higher threshold gives a smaller radius.
        return sqLiteDatabase.rawQuery("SELECT * ,("+sinLat+"*\"sin_lat_rad\"+"+cosLat+"*\"cos_lat_rad\"*("+sinLon+"*\"sin_lon_rad\"+"+cosLon+"*\"cos_lon_rad\")) AS \"distance_acos\" FROM MEMBERS WHERE ("+sinLat+" * \"sin_lat_rad\" +"+ cosLat + "* \"cos_lat_rad\" * (+" + sinLon + "* \"sin_lon_rad\" + " + cosLon + "* \"cos_lon_rad\")) >" +distance + " AND relation_id = '1' ORDER BY \"distance_acos\" DESC ", null);
    }

    /*---------------------------------------------------------------------
    |getallMemberName
    |Queue the database to return the fields (name, prayer group, member_photo) for all members.
    |-----------------------------------------------------------------------*/
    public Cursor getallMemberName() {
        String[] columns = new String[]{NAME, PRAYER_GROUP, MEMBER_IMAGE};
        // Returns only the three columns needed for a name list, for every member, in name order.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, null, null, null, null, NAME+" ASC");
    }

    public int  Delete_Members(String id){
        // Returns the number of rows removed, 0 when no row has that id.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_MEMBERS,  ID + "=?", new String[]{String.valueOf(id)});
    }

    public Cursor queueAllMembersHaveLocation() {
        String[] columns = new String[]{ID,MEMBERSHIP_ID,HEADID, NAME, PRAYER_GROUP,MEMBER_IMAGE, MEMBER_ADDRESS, MEMBER_FAMILY_PHOTO, MEMBER_MOBILE, MEMBER_LANDPHONE, MEMBER_EMAIL, MEMBER_BIRTHDAY, MEMBER_BLOOD, MEMBER_WEDDING, LAT, LON,HOME_PARISH, HOME_PARISH_AREA, RELATIONSHIP, RELATION_ID, INTERNAL_ID, RELATIONSHIP_SORT_ORDER};
        // lat <> '' drops both empty and NULL latitudes, because NULL <> '' is not true. Grouping
        // by id collapses rows that share an id into one row.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,LAT+" <> ''"+" AND "+RELATION_ID+"='1'",null,ID,null,NAME+" ASC");

    }

    public Cursor queue_by_date(String date) {
        String[] columns = new String[]{ID,MEMBERSHIP_ID,HEADID, NAME, PRAYER_GROUP,MEMBER_IMAGE, MEMBER_ADDRESS, MEMBER_FAMILY_PHOTO, MEMBER_MOBILE, MEMBER_LANDPHONE, MEMBER_EMAIL, MEMBER_BIRTHDAY, MEMBER_BLOOD, MEMBER_WEDDING, LAT, LON,HOME_PARISH, HOME_PARISH_AREA, RELATIONSHIP, RELATION_ID, INTERNAL_ID, RELATIONSHIP_SORT_ORDER};
        // A leading % makes this a suffix match on dob: "14" matches any dob ending in 14. LIKE
        // also ignores ASCII case and treats an underscore in date as a one-character wildcard.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS,columns,MEMBER_BIRTHDAY+" LIKE ?", new String[]{"%"+date}, null, null, NAME+" ASC");
    }

    public Cursor qet_mem_dob() {
        String[] columns = new String[]{ID,MEMBER_BIRTHDAY};
        // Returns ids and dobs only for members with a non-empty dob, NULLs included in the
        // exclusion, so the caller can do its own date matching.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS,columns,MEMBER_BIRTHDAY+"<>''", null, null, null, NAME+" ASC");
    }

    public Cursor queue_anniversary(String date) {
        String[] columns = new String[]{ID,MEMBERSHIP_ID,HEADID, NAME, PRAYER_GROUP,MEMBER_IMAGE, MEMBER_ADDRESS, MEMBER_FAMILY_PHOTO, MEMBER_MOBILE, MEMBER_LANDPHONE, MEMBER_EMAIL, MEMBER_BIRTHDAY, MEMBER_BLOOD, MEMBER_WEDDING, LAT, LON,HOME_PARISH, HOME_PARISH_AREA, RELATIONSHIP, RELATION_ID, INTERNAL_ID, RELATIONSHIP_SORT_ORDER};
        // Runs the same suffix match as queue_by_date, but on the wedding column and ordered by
        // internal_id.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS,columns,MEMBER_WEDDING+" LIKE ?", new String[]{"%"+date}, null, null, INTERNAL_ID+" ASC");
    }

    public Cursor qet_mem_anniversary() {
        String[] columns = new String[]{ID,MEMBER_WEDDING,INTERNAL_ID};
        // Returns id, wedding and internal_id for each member whose wedding value is not empty or
        // NULL.
        return sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS,columns,MEMBER_WEDDING+"<>''", null, null, null, INTERNAL_ID+" ASC");
    }


     /******MESSAGES FROM ACHENS*********/

    public long insert_message(String message_id, String vicar, String assistant_vicar, String modified,String secretary) {

        // No key is enforced here. getachenMessage returns every stored row, so a single current
        // row is kept only by calling delete_message before inserting.
        ContentValues cv = new ContentValues();
        cv.put(ACHANS_MESSAGE_ID, message_id);
        cv.put(VICAR_MESSAGE, vicar);
        cv.put(ASSOCIATE_VICAR_MESSAGE, assistant_vicar);
        cv.put(SECRETARY_MESSAGE,secretary);
        cv.put(ACHANS_MESSAGE_MODIFIED, modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_ACHANS_MESSAGES, null, cv);
    }

    public int delete_message() {
        // A null where clause deletes every row. The return value is the count removed.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_ACHANS_MESSAGES, null, null);
    }

    public Cursor getachenMessage() {
        // The result lists message_last_modified before secretary_message, which differs from the
        // insert order. Code that reads columns by index must follow this array.
        String[] columns = new String[]{ACHANS_MESSAGE_ID, VICAR_MESSAGE, ASSOCIATE_VICAR_MESSAGE, ACHANS_MESSAGE_MODIFIED,SECRETARY_MESSAGE};
        return sqLiteDatabase.query(MYDATABASE_TABLE_ACHANS_MESSAGES, columns,null,null,null,null,null);
    }

    /******PRAYER MEETING*********/

    public long insertMeeting(String meetingId, String hof, String hofName,String prayerGroup, String hofPhoto, String date, long timeStamp,String address, String Ph1, String Ph2, String latitude, String longitude, String modified) {

        // All parameters except the long timeStamp are Strings, so the call must follow this
        // parameter order, where prayerGroup comes before hofPhoto.
        ContentValues cv = new ContentValues();
        cv.put(PRAYER_MEET_ID, meetingId);
        cv.put(PRAYER_MEET_HOF, hof);
        cv.put(PRAYER_HOF_NAME,hofName);
        cv.put(PRAYER_MEET_GROUP,prayerGroup);
        cv.put(PRAYER_HOF_IMAGE,hofPhoto);
        cv.put(PRAYER_MEET_DATE, date);
        cv.put(PRAYER_MEET_TIMESTAMP, timeStamp);
        cv.put(PRAYER_MEET_HOF_ADDRESS, address);
        cv.put(PRAYER_HOF_PHONE1, Ph1);
        cv.put(PRAYER_HOF_PHONE2,Ph2);
        cv.put(PRAYER_HOF_LATITUDE,latitude);
        cv.put(PRAYER_HOF_LONGITUDE, longitude);
        cv.put(PRAYER_MEET_LAST_MODIFIED, modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_PRAYER_MEETING, null, cv);
    }
    public long updateMeeting(String meetingId, String hof, String hofName,String prayerGroup, String hofPhoto, String date, long timeStamp,String address, String Ph1, String Ph2, String latitude, String longitude, String modified) {

        ContentValues cv = new ContentValues();
        cv.put(PRAYER_MEET_ID, meetingId);
        cv.put(PRAYER_MEET_HOF, hof);
        cv.put(PRAYER_HOF_NAME,hofName);
        cv.put(PRAYER_MEET_GROUP,prayerGroup);
        cv.put(PRAYER_HOF_IMAGE,hofPhoto);
        cv.put(PRAYER_MEET_DATE, date);
        cv.put(PRAYER_MEET_TIMESTAMP, timeStamp);
        cv.put(PRAYER_MEET_HOF_ADDRESS, address);
        cv.put(PRAYER_HOF_PHONE1, Ph1);
        cv.put(PRAYER_HOF_PHONE2,Ph2);
        cv.put(PRAYER_HOF_LATITUDE,latitude);
        cv.put(PRAYER_HOF_LONGITUDE, longitude);
        cv.put(PRAYER_MEET_LAST_MODIFIED, modified);
        // Matches on pm_id and returns the number of rows changed, widened from int to long. It
        // returns 0 when no meeting has that id and inserts nothing.
        return sqLiteDatabase.update(MYDATABASE_TABLE_PRAYER_MEETING, cv,PRAYER_MEET_ID + "=?", new String[]{String.valueOf(meetingId)});
    }
    public int Delete_Meeting(String id)
    {
        // Returns how many meetings with this pm_id were removed.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_PRAYER_MEETING,  PRAYER_MEET_ID + "=?", new String[]{String.valueOf(id)});
    }

    public Cursor queue_meeting() {
        String[] columns = new String[]{PRAYER_MEET_ID, PRAYER_MEET_HOF, PRAYER_HOF_NAME,PRAYER_HOF_IMAGE, PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, PRAYER_HOF_LATITUDE,PRAYER_HOF_LONGITUDE,PRAYER_MEET_LAST_MODIFIED,PRAYER_MEET_GROUP};
        // Returns every meeting, ordered by pm_hof_name.
        return sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns, null, null, null, null,PRAYER_HOF_NAME+" ASC");
    }

    public Cursor get_Meeting(String date) {
        String[] columns = new String[]{PRAYER_MEET_ID, PRAYER_MEET_HOF, PRAYER_HOF_NAME,PRAYER_HOF_IMAGE, PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, PRAYER_HOF_LATITUDE,PRAYER_HOF_LONGITUDE,PRAYER_MEET_LAST_MODIFIED,PRAYER_MEET_GROUP};
        // date + "%" makes this a prefix match on pm_date: "12" matches any pm_date that starts
        // with 12.
        return sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns,PRAYER_MEET_DATE+" LIKE ?", new String[]{date+"%"}, null, null,PRAYER_HOF_NAME+" ASC");
    }

     /*****NEWS & EVENTS*****/

    public long insert_news(String id, String date, String year, String title, String last_updated, String timestamp, String content) {

        // The parameters run date, year, title, last_updated, timestamp, content, which is not the
        // column order, and callers must pass them in this order.
        ContentValues cv = new ContentValues();
        cv.put(NEWS_ID, id);
        cv.put(NEWS_DATE, date);
        cv.put(NEWS_YEAR,year);
        cv.put(NEWS_TITLE,title);
        cv.put(NEWS_CONTENT, content);
        cv.put(NEWS_TIME_STAMP,timestamp);
        cv.put(NEWS_LAST_UPDATED, last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_NEWS_EVENTS, null, cv);
    }

    public long update_news(String id, String date, String year, String title, String last_updated, String timestamp, String content) {

        ContentValues cv = new ContentValues();
        cv.put(NEWS_ID, id);
        cv.put(NEWS_DATE, date);
        cv.put(NEWS_YEAR,year);
        cv.put(NEWS_TITLE,title);
        cv.put(NEWS_CONTENT, content);
        cv.put(NEWS_TIME_STAMP,timestamp);
        cv.put(NEWS_LAST_UPDATED, last_updated);
        // Matches on news_id and returns the number of rows changed. It inserts nothing when the
        // id is absent.
        return sqLiteDatabase.update(MYDATABASE_TABLE_NEWS_EVENTS, cv,NEWS_ID + "=?", new String[]{String.valueOf(id)});
    }

    public int delete_news(String id) {
        // Returns the count of news rows removed for this id.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_NEWS_EVENTS,  NEWS_ID + "=?", new String[]{String.valueOf(id)});
    }

    public Cursor get_news() {
        String[] columns = new String[]{NEWS_ID, NEWS_DATE, NEWS_YEAR, NEWS_TITLE, NEWS_TIME_STAMP, NEWS_LAST_UPDATED,NEWS_CONTENT};
        // Sorted by news_time_stamp ascending. With NUMERIC affinity, digit-only stamps are stored
        // and compared as numbers, so 900 sorts before 1000, where a text comparison would put
        // "1000" first.
        return sqLiteDatabase.query(MYDATABASE_TABLE_NEWS_EVENTS, columns,null,null,null,null, NEWS_TIME_STAMP +" ASC");


    }

    /*****OBITUARY*****/

    public long insert_obituary(String id, String name, String date, String description, String timestamp,String last_updated,String url) {

        // url is the last parameter but is written before the description. The argument order must
        // match the signature.
        ContentValues cv = new ContentValues();
        cv.put(OBITUARY_ID, id);
        cv.put(OBITUARY_NAME,name);
        cv.put(OBITUARY_DATE,date);
        cv.put(OBITUARY_URL, url);
        cv.put(OBITUARY_DESCRIPTION,description);
        cv.put(OBITUARY_TIMESTAMP,timestamp);
        cv.put(OBITUARY_LAST_UPDATED, last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_OBITUARY, null, cv);
    }

    public long update_obituary(String id, String name, String date, String description, String timestamp,String last_updated, String url) {

        ContentValues cv = new ContentValues();
        cv.put(OBITUARY_ID, id);
        cv.put(OBITUARY_NAME,name);
        cv.put(OBITUARY_DATE,date);
        cv.put(OBITUARY_URL, url);
        cv.put(OBITUARY_DESCRIPTION,description);
        cv.put(OBITUARY_TIMESTAMP,timestamp);
        cv.put(OBITUARY_LAST_UPDATED, last_updated);
        // Matches on obituary_id and returns the number of rows changed.
        return sqLiteDatabase.update(MYDATABASE_TABLE_OBITUARY, cv,OBITUARY_ID + "=?", new String[]{String.valueOf(id)});
    }

    public int delete_obituary(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_OBITUARY,  OBITUARY_ID + "=?", new String[]{String.valueOf(id)});
    }

    public Cursor get_obituary() {
        String[] columns = new String[]{OBITUARY_ID,OBITUARY_NAME,OBITUARY_DATE,OBITUARY_DESCRIPTION,OBITUARY_URL, OBITUARY_LAST_UPDATED};
        // Sorted by obituary_timestamp, although that column is not among those returned.
        return sqLiteDatabase.query(MYDATABASE_TABLE_OBITUARY, columns,null,null,null,null,OBITUARY_TIMESTAMP+" ASC");
    }

   /*****FLASHNEWS*****/

    public long insert_flashnews(String id, String content, String status,String last_updated) {

        // The row's status decides whether get_flashnews returns it.
        ContentValues cv = new ContentValues();
        cv.put(FLASH_ID, id);
        cv.put(FLASH_CONTENT,content);
        cv.put(FLASH_STATUS,status);
        cv.put(FLASH_LAST_UPDATED,last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_FLASHNEWS, null, cv);
    }

    public long update_flashnews(String flash_id, String content, String status,String last_updated) {

        ContentValues cv = new ContentValues();
        cv.put(FLASH_ID, flash_id);
        cv.put(FLASH_CONTENT,content);
        cv.put(FLASH_STATUS,status);
        cv.put(FLASH_LAST_UPDATED,last_updated);
        // Matches on flash_id and returns the number of rows changed.
        return sqLiteDatabase.update(MYDATABASE_TABLE_FLASHNEWS, cv,FLASH_ID + "=?", new String[]{String.valueOf(flash_id)});
    }

    public int delete_flashnews(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_FLASHNEWS,  FLASH_ID + "=?", new String[]{String.valueOf(id)});
    }

    public Cursor get_flashnews() {
        String[] columns = new String[]{FLASH_CONTENT, FLASH_STATUS, FLASH_LAST_UPDATED};
        // Only rows whose flash_status is '1'. Affinity turns the literal into 1, so a stored 1
        // matches. The id is not among the columns returned.
        return sqLiteDatabase.query(MYDATABASE_TABLE_FLASHNEWS, columns,FLASH_STATUS+"='1'",null,null, null, null);
    }

    /*****WORSHIP_TIME*****/

    public long insert_worship(String id, String title, String day, String time, String last_updated) {

        // Stores one worship-time row. Nothing checks that an id is not already present.
        ContentValues cv = new ContentValues();
        cv.put(WORSHIP_ID, id);
        cv.put(WORSHIP_TITLE,title);
        cv.put(WORSHIP_DAY,day);
        cv.put(WORSHIP_TIME,time);
        cv.put(WORSHIP_LAST_MODIFIED,last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_WORSHIPTIME, null, cv);
    }

    public long update_worship(String id, String title, String day, String time, String last_updated) {

        ContentValues cv = new ContentValues();
        cv.put(WORSHIP_ID, id);
        cv.put(WORSHIP_TITLE,title);
        cv.put(WORSHIP_DAY,day);
        cv.put(WORSHIP_TIME,time);
        cv.put(WORSHIP_LAST_MODIFIED,last_updated);
        // Matches on worship_id and returns the number of rows changed.
        return sqLiteDatabase.update(MYDATABASE_TABLE_WORSHIPTIME, cv,WORSHIP_ID + "=?", new String[]{String.valueOf(id)});
    }

    public int delete_worship(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_WORSHIPTIME,  WORSHIP_ID + "=?", new String[]{String.valueOf(id)});
    }

    public Cursor get_worship() {
        String[] columns = new String[]{WORSHIP_ID, WORSHIP_TITLE, WORSHIP_DAY, WORSHIP_TIME};
        // Returns id, title, day and time in storage order, with no sort.
        return sqLiteDatabase.query(MYDATABASE_TABLE_WORSHIPTIME, columns,null,null,null, null, null);
    }


    /*****IMDOOTHAN LETTER*****/

    public long insert_imdoothan(String id, String date, String title,String url, String last_updated, String timestamp) {

        // IMDOOTHAN_URL names the column imdoothan_content, so the url argument is stored there.
        ContentValues cv = new ContentValues();
        cv.put(IMDOOTHAN_ID, id);
        cv.put(IMDOOTHAN_DATE,date);
        cv.put(IMDOOTHAN_TITLE,title);
        cv.put(IMDOOTHAN_URL, url);
        cv.put(IMDOOTHAN_TIME_STAMP,timestamp);
        cv.put(IMDOOTHAN_LAST_UPDATED, last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_IMDOOTHAN, null, cv);
    }

    public long update_imdoothan(String id, String date, String title, String url,String last_updated, String timestamp) {

        ContentValues cv = new ContentValues();
        cv.put(IMDOOTHAN_ID, id);
        cv.put(IMDOOTHAN_DATE,date);
        cv.put(IMDOOTHAN_TITLE,title);
        cv.put(IMDOOTHAN_URL, url);
        cv.put(IMDOOTHAN_TIME_STAMP,timestamp);
        cv.put(IMDOOTHAN_LAST_UPDATED, last_updated);
        // Matches on imdoothan_id and returns the number of rows changed.
        return sqLiteDatabase.update(MYDATABASE_TABLE_IMDOOTHAN, cv,IMDOOTHAN_ID + "=?", new String[]{String.valueOf(id)});
    }

    public int delete_imdoothan(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_IMDOOTHAN,  IMDOOTHAN_ID + "=?", new String[]{String.valueOf(id)});
    }

    public Cursor get_imdoothan() {
        String[] columns = new String[]{IMDOOTHAN_ID,IMDOOTHAN_DATE,IMDOOTHAN_TITLE,IMDOOTHAN_URL,IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED};
        // Returns all rows unsorted, so their order is whatever SQLite reads them in.
        return sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns,null,null,null,null,null);
    }

    public Cursor getimdoothanById(int imdoothan_id) {
        String[] columns = new String[]{IMDOOTHAN_ID,IMDOOTHAN_DATE,IMDOOTHAN_TITLE,IMDOOTHAN_URL,IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED};
        // The int is placed inside quotes, so 5 becomes imdoothan_id= '5'. Affinity on the column
        // turns that literal into 5, which matches a stored 5.
        return sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns, IMDOOTHAN_ID+"= '"+imdoothan_id+"'", null, null, null, null);
    }

    /*****CHURCH HISTORY*****/

    public long insert_history(String id, String content, String last_updated) {

        // Nothing is keyed. DeleteHistory removes every row, so a full reload is a delete followed
        // by inserts.
        ContentValues cv = new ContentValues();
        cv.put(CHURCH_HIST_ID, id);
        cv.put(CHURCH_HIST_CONTENT,content);
        cv.put(CHURCH_HIST_LAST_MODIFIED, last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_CHURCH_HISTORY, null, cv);
    }
    public int  DeleteHistory()
    {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_CHURCH_HISTORY,  null,null);
    }

    public Cursor get_history() {
        String[] columns = new String[]{CHURCH_HIST_ID,CHURCH_HIST_CONTENT,CHURCH_HIST_LAST_MODIFIED};
        // Returns every history row with its id and last-modified value, unsorted.
        return sqLiteDatabase.query(MYDATABASE_TABLE_CHURCH_HISTORY, columns,null,null,null,null,null);
    }

    /*****SPECIAL OCCASIONS*****/

    public long insert_speciloccasion(String tittle, String readings) {

        // The id comes from the table's autoincrement column, so only title and readings are
        // passed.
        ContentValues cv = new ContentValues();
        cv.put(TITTLE, tittle);
        cv.put(READINGS,readings);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_SPECIALOCCASION, null, cv);
    }

    public int  Delete_SpecialOccasion()
    {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_SPECIALOCCASION,  null,null);
    }

    public Cursor get_specialoccasions() {
        String[] columns = new String[]{TITTLE};
        // Grouping by title returns one row per title, sorted with SQLite's default BINARY
        // collation, which puts "Z" before "a".
        return sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION, columns,null,null,TITTLE,null,TITTLE+" ASC");
    }

    public Cursor get_specialoccasions(String title) {
        String[] columns = new String[]{TITTLE,READINGS};
        // Exact match on title. It returns every row with that title, each carrying its readings.
        return sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION, columns, TITTLE+"= ?", new String[]{String.valueOf(title)}, null, null, null);

    }

/******COMMITTEE*******/

    public long insertCommittee(String mem_id, String mem_name, String mem_phone, String mem_phone1, String mem_email1, String mem_email2, String cat_id, String cat_name, String pos_id, String pos_name, String cat_sort_order, String pos_sort_order) {

        // pos_name comes before the two sort orders in the parameters, while the columns are
        // written in the same order, so the argument order must match.
        ContentValues cv = new ContentValues();
        cv.put(COMMITTEE_MEM_ID, mem_id);
        cv.put(COMMITTEE_MEM_NAME, mem_name);
        cv.put(COMMITTEE_MEM_PHONE,mem_phone);
        cv.put(COMMITTEE_MEM_PHONE1,mem_phone1);
        cv.put(COMMITTEE_MEM_EMAIL1,mem_email1);
        cv.put(COMMITTEE_MEM_EMAIL2,mem_email2);
        cv.put(COMMITTEE_CAT_ID,cat_id);
        cv.put(COMMITTEE_CAT_NAME,cat_name);
        cv.put(COMMITTEE_CAT_POS_ID,pos_id);
        cv.put(COMMITTEE_CAT_POS_NAME,pos_name);
        cv.put(COMMITTEE_CAT_SORT_ORDER,cat_sort_order);
        cv.put(COMMITTEE_CAT_POS_SORT_ORDER,pos_sort_order);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_COMMITTEE, null, cv);
    }

    public int  delete_Committee()
    {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_COMMITTEE,  null,null);
    }

    public Cursor getDistinctCommittee() {
        String[] columns = new String[]{COMMITTEE_CAT_NAME};
        // Returns one row per committee category name, in no set order.
        return sqLiteDatabase.query(true,MYDATABASE_TABLE_COMMITTEE, columns, null, null, COMMITTEE_CAT_NAME, null,null,null);
    }

    public Cursor getCommitteeMembers() {
        String[] columns = new String[]{COMMITTEE_MEM_ID, COMMITTEE_MEM_NAME, COMMITTEE_MEM_PHONE, COMMITTEE_MEM_PHONE1, COMMITTEE_MEM_EMAIL1, COMMITTEE_MEM_EMAIL2, COMMITTEE_CAT_ID, COMMITTEE_CAT_NAME, COMMITTEE_CAT_POS_ID, COMMITTEE_CAT_POS_NAME};
        // Sorted by category order, then by position order within it. NUMERIC affinity makes
        // digit-only orders compare as numbers, so 9 sorts before 10. Neither sort column is
        // returned.
        return sqLiteDatabase.query(MYDATABASE_TABLE_COMMITTEE, columns, null, null, null, null, COMMITTEE_CAT_SORT_ORDER+" ASC,"+COMMITTEE_CAT_POS_SORT_ORDER+" ASC");
    }

    /*******LECTIONARY*************/

    public long insert_lectionary(String month, String date, String title, String lesson1, String lesson2, String gospel1, String gospel2, String reading1, String reading2) {

        // The parameters run lesson1, lesson2, gospel1, gospel2, reading1, reading2. This differs
        // from the column order, and a swapped String argument still compiles.
        ContentValues cv = new ContentValues();
        cv.put(MONTH, month);
        cv.put(DATE, date);
        cv.put(TITTLE, title);
        cv.put(LESSON1,lesson1);
        cv.put(GOSPEL1,gospel1);
        cv.put(READING1,reading1);
        cv.put(LESSON2,lesson2);
        cv.put(GOSPEL2,gospel2);
        cv.put(READING2,reading2);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_LECTIONARY, null, cv);
    }

    public int  delete_lectionary()
    {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_LECTIONARY,  null,null);
    }

    public Cursor Get_Lectionary_Month() {
        String[] columns = new String[]{MONTH};
        // Grouping by month gives one row per month. ORDER BY id then uses an id taken from one
        // row of each group, so months come out in load order when each month's rows were inserted
        // together.
        return sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns, null, null, MONTH, null, "id ASC");
    }

    public Cursor Get_Lectionary_Weeks(String month) {
        String[] columns = new String[]{DATE, TITTLE, LESSON1, LESSON2, GOSPEL1, GOSPEL2, READING1, READING2};
        // Returns that month's rows in load order through the autoincrement id.
        return sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns, MONTH + "=?", new String[]{String.valueOf(month)}, null, null, "id ASC");
    }

    /******PARISH DETAILS*********/

    public long insert_parish(String parish_id, String name, String vicarId, String assistVicarId, String address, String image, String email, String website, String phone, String phone1, String landline1, String landline2, String latitude, String longitude, String modified) {

        // Each argument maps to one column. Nothing keys the table, and delete_parish clears it as
        // a whole.
        ContentValues cv = new ContentValues();
        cv.put(PARISH_ID, parish_id);
        cv.put(PARISH_NAME, name);
        cv.put(PARISH_VICAR_ID,vicarId);
        cv.put(PARISH_ASSIST_VICAR_ID,assistVicarId);
        cv.put(PARISH_ADDRESS,address);
        cv.put(PARISH_IMAGE,image);
        cv.put(PARISH_EMAIL,email);
        cv.put(PARISH_WEBSITE,website);
        cv.put(PARISH_PHONE,phone);
        cv.put(PARISH_PHONE1,phone1);
        cv.put(PARISH_LANDLINE1,landline1);
        cv.put(PARISH_LANDLINE2,landline2);
        cv.put(PARISH_LATITUDE,latitude);
        cv.put(PARISH_LONGITUDE,longitude);
        cv.put(PARISH_MODIFIED,modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_PARISH, null, cv);
    }
    public int  delete_parish()
    {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_PARISH,  null,null);
    }

    public Cursor get_Parish() {
        String[] columns = new String[]{PARISH_ID, PARISH_NAME, PARISH_VICAR_ID, PARISH_ASSIST_VICAR_ID, PARISH_ADDRESS, PARISH_IMAGE, PARISH_EMAIL, PARISH_WEBSITE, PARISH_PHONE, PARISH_PHONE1, PARISH_LANDLINE1, PARISH_LANDLINE2, PARISH_LATITUDE, PARISH_LONGITUDE, PARISH_MODIFIED};
        // Returns every parish row with all fifteen columns, unsorted.
        return sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null, null, null, null, null);
    }

    public Cursor get_Parish_Location() {
        String[] columns = new String[]{PARISH_LATITUDE,PARISH_LONGITUDE};
        // Returns only the coordinates, one row for each parish row stored.
        return sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null, null, null, null, null);
    }

    /*******DIRECTORY MAP INDEX*******/

    public long insert_directory_mapindex(String key, String value) {

        // Nothing makes the key unique, so inserting an existing key adds a second row.
        ContentValues cv = new ContentValues();
        cv.put(KEY, key);
        cv.put(VALUE,value);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_DirectorymapIndex, null, cv);
    }

    public long update_directory_mapindex(String key, String value) {

        ContentValues cv = new ContentValues();
        cv.put(KEY, key);
        cv.put(VALUE,value);
        // Returns 0 when no row has this key, and then nothing is written. It otherwise returns
        // how many rows were changed.
        return sqLiteDatabase.update(MYDATABASE_TABLE_DirectorymapIndex, cv,KEY + " =?", new String[]{String.valueOf(key)});
    }

    public Cursor get_DirectoryMapIndex() {
        String[] columns = new String[]{KEY,VALUE};
        // Returns every key and value pair in storage order.
        return sqLiteDatabase.query(MYDATABASE_TABLE_DirectorymapIndex, columns,null,null,null,null,null);
    }
    public int Delete_DirectoryIndex()
    {
        // A null where clause deletes every index row.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_DirectorymapIndex,  null,null);
    }

    public static double deg2rad(double deg) {
        // Math.sin and Math.cos take radians. 180 becomes π, and 90 becomes about 1.5708.
        return (deg * Math.PI / 180d);
    }


}
