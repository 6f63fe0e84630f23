package com.allelia.bemtc.database;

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
 * The type Bible malayalam database.
 */
public class BibleMalayalamDatabase {

    /**
     * The constant MYDATABASE_NAME.
     */
// For accessing our database, we use the Android SQLiteOpenHelper class. We create our own subclass of SQLiteOpenHelper

    public static final String MYDATABASE_NAME = "malayalam_bible";

    /**
     * The constant MYDATABASE_TABLE_VERSES.
     */
    public static final String MYDATABASE_TABLE_VERSES = "verses";
    /**
     * The constant MYDATABASE_VERSION.
     */
    public static final int MYDATABASE_VERSION = 1;
    /**
     * Static and reassigned by every constructor call, so the helper's checks read whichever path
     * was set last.
     */
    public static String DB_PATH;

    private SQLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    private Context context;

    /**
     * Instantiates a new Bible malayalam database.
     *
     * @param c the c
     */
    public BibleMalayalamDatabase(Context c)
    {
        context = c;
        // The path is where the asset copy lands and where checkDataBase looks for an existing
        // file.
        DB_PATH = (context.getDatabasePath(MYDATABASE_NAME)).toString();

    }

    /**
     * Open to read bible have malayalam database.
     *
     * @return the bible have malayalam database
     * @throws SQLException the sql exception
     */
    public BibleMalayalamDatabase openToRead() throws SQLException // this opens our database in read mode.
    {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
                MYDATABASE_VERSION);
        try {
            // Catches any Exception, not only IOException, but the Error thrown when a copy fails
            // still passes through.
            sqLiteHelper.createDataBase();
        } catch (Exception ioException) {
        }
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        return this;
    }

    /**
     * Open to write bible have malayalam database.
     *
     * @return the bible have malayalam database
     * @throws SQLException the sql exception
     */
    public BibleMalayalamDatabase openToWrite() throws SQLException // this opens our database in write mode.
    {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
                MYDATABASE_VERSION);
        // Unlike openToRead, this never copies the bundled file, so on a fresh install it opens an
        // empty database.
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        return this;
    }

    /**
     * Close.
     */
    public void close() // Closes the connections to the database.
    {
        // Requires a prior openToRead or openToWrite; otherwise the helper is still null.
        sqLiteHelper.close();
    }

    /**
     * Gets verses.
     *
     * @param book  the book
     * @param fromv the fromv
     * @param tov   the tov
     * @return the verses
     */
    public Cursor getVerses(String book, String fromv, String tov) //  Getting the Verse from the database.
    {
        String[] columns = {"verse_text", "verse_id"};
        // fromv and tov are chapter.verse ids, as in BibleDatabase: 3.016 is chapter 3, verse 16.
        return sqLiteDatabase.query(MYDATABASE_TABLE_VERSES, columns, "book_id=?" + " AND chapter_id + verse_id / 1000.0" + " >= " + fromv + " AND" + " chapter_id + verse_id / 1000.0 <=" + tov, new String[]{String.valueOf(book)}, null, null, "id ASC ");
    }

    /**
     * Gets books.
     *
     * @param startnumber the startnumber
     * @param stopnumber  the stopnumber
     * @return the books
     */
    public Cursor getBooks(int startnumber, int stopnumber) // Getting books from the database.
    {
        String[] columns = {"MalayalamShortName", "MalayalamLongName", "num_chptr"};  // columns you are trying to get.
        // Inclusive range on book_id; the columns differ from BibleDatabase though the method has
        // the same shape.
        return sqLiteDatabase.query("books", columns, "book_id" + ">=" + startnumber + " AND" + " book_id" + " <= " + stopnumber, null, null, null, "book_id ASC ");
    }

    /**
     * Gets verses.
     *
     * @param book    the book
     * @param chapter the chapter
     * @return the verses
     */
    public Cursor getVerses(String book, String chapter) {

        String[] columns = {"verse_id", "verse_text"};
        // Exact match on both book and chapter ids, both bound as arguments and ordered by id.
        return sqLiteDatabase.query("verses", columns, "book_id=?" + " AND" + " chapter_id " + "=?", new String[]{String.valueOf(book), String.valueOf(chapter)}, null, null, "id ASC ");
    }

    /**
     * Gets osis.
     *
     * @param bookid the bookid
     * @return the osis
     */
    public Cursor getOsis(String bookid) {
        String[] columns = {"MalayalamShortName"};
        // Despite the name, this looks the book up by its book_id and returns the short name.
        return sqLiteDatabase.query("books", columns, "book_id=?", new String[]{String.valueOf(bookid)}, null, null, null);
    }

    /**
     * Gethuman cursor.
     *
     * @param osis the osis
     * @return the cursor
     */
    public Cursor gethuman(String osis){
        String[] columns = {"book_id"};
        // Reverse of getOsis: short name in, book_id out.
        return sqLiteDatabase.query("books",columns,"MalayalamShortName=?",new String[]{String.valueOf(osis)},null,null,null);
    }

    /**
     * Gets verses.
     *
     * @param bookid    the bookid
     * @param chapterid the chapterid
     * @param strt0     the strt 0
     * @param end0      the end 0
     * @param chapterid1 the chapterid 1
     * @param strt1     the strt 1
     * @param end1      the end 1
     * @return the verses
     */
// verses of one chapter, or of two chapters when chapterid1 is not empty
    public Cursor getVerses(String bookid, String chapterid,String strt0, String end0,String chapterid1 ,String strt1,String end1) {


        String[] columns = {"verse_text", "verse_id", "chapter_id"};
        // chapterid1 must not be null; an empty string selects the single-chapter query.
        if (chapterid1.equals("")) {
            // Inclusive verse range within one chapter; only book and chapter are bound, and the
            // verse bounds are spliced in.
            return sqLiteDatabase.query("verses", columns, "book_id" + "=?" + " AND" + " chapter_id" + "=?" + " AND" + " verse_id" + ">=" + strt0 + " AND" + " verse_id" + "<=" + end0, new String[]{String.valueOf(bookid), String.valueOf(chapterid)}, null, null, null);
        } else {
            // All values are spliced into the SQL here. Example: chapters 3 and 4 with strt0 5,
            // end0 20, strt1 1 and end1 4 give 3:5 to 3:20 plus 4:1 to 4:4, both inclusive. No
            // order is given.
            return sqLiteDatabase.query("verses", columns, "book_id" + " = "+ bookid + " and " + "((chapter_id" + "=" + chapterid + " and " +"(" + " verse_id" + " between " + strt0 + " and " + end0 + ")" +")" + "  or " +" (" + "chapter_id" + "=" + chapterid1 + " and " +"("+ " verse_id" + " between " + strt1 + " and " + end1 + ")" + "))", null, null, null, null);
        }

    }

    /**
     * Gets bookname.
     *
     * @param id the id
     * @return the bookname
     */
    public Cursor getbookname(String id) {
        String[] columns = {"MalayalamShortName"};
        return sqLiteDatabase.query("books", columns, "book_id=?", new String[]{String.valueOf(id)}, null, null, null);
    }

    /**
     * The database ships as an asset, so onCreate and onUpgrade are left empty and the version
     * number never triggers a migration.
     */
    public class SQLiteHelper extends SQLiteOpenHelper {
        /**
         * Instantiates a new Sq lite helper.
         *
         * @param context the context
         * @param name    the name
         * @param factory the factory
         * @param version the version
         */
        public SQLiteHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase arg0) {   // we do not want onCreate and onUpgrade function to run and that is why its empty.

        }

        @Override
        public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

        }

        private boolean checkDataBase() {
            SQLiteDatabase tempDB = null;
            try {
                // Any failure to open, including a missing file, counts as "no database" and leads
                // to a copy.
                tempDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {

            }
            if (tempDB != null) {
                tempDB.close();
            }

            return tempDB != null ? true : false;

        }

        public void createDataBase() throws IOException {
            boolean dbExist = checkDataBase();
            if (dbExist) {
            } else {
                // Creates the databases directory and an empty file so the FileOutputStream below
                // has a place to write.
                this.getReadableDatabase();
                try {
                    copyDataBase();
                } catch (IOException e) {
                    // A failed copy becomes an Error, which is not an Exception, so openToRead's
                    // catch does not stop it. The half-made file goes, so the next start copies
                    // again.
                    context.deleteDatabase(MYDATABASE_NAME);
                    throw new Error("Error copying database");
                }
            }
        }

        /**
         * Copies your database from your local assets-folder to the just created empty database in the
         * system folder, from where it can be accessed and handled.
         * This is done by transferring byte stream.
         */
        private void copyDataBase() throws IOException {

            // Closes the handle opened just before so the copied bytes are not overwritten by an
            // open connection.
            getReadableDatabase().close();

            //Open your local db as the input stream
            InputStream myInput = context.getAssets().open(MYDATABASE_NAME);
            // Path to the just created empty db

            String outFileName = DB_PATH;

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            try {
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                //Close the streams, whether or not the copy went through
                myOutput.close();
                myInput.close();
            }
        }

    }
}
