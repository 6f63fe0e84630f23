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
 * The type Bible database.
 */
public class BibleDatabase {

    /**
     * The constant MYDATABASE_NAME.
     */
// For accessing our database, we use the Android SQLiteOpenHelper class. We create our own subclass of SQLiteOpenHelper

    public static final String MYDATABASE_NAME = "bible";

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
     * Instantiates a new Bible database.
     *
     * @param c the c
     */
    public BibleDatabase(Context c)
    {
        context = c;
        // The path is where the asset copy lands and where checkDataBase looks for an existing
        // file.
        DB_PATH=(context.getDatabasePath(MYDATABASE_NAME)).toString();
    }

    /**
     * Open to read bible database.
     *
     * @return the bible database
     * @throws SQLException the sql exception
     */
    public BibleDatabase openToRead() throws SQLException // this opens our database in read mode.
    {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
                MYDATABASE_VERSION);
        try {
            // Copies the bundled database on first use; an IOException here is swallowed and the
            // open below still runs.
            sqLiteHelper.createDataBase();
        } catch (IOException ioe) {
        }
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();

        return this;
    }

    /**
     * Open to write bible database.
     *
     * @return the bible database
     * @throws SQLException the sql exception
     */
    public BibleDatabase openToWrite() throws SQLException // this opens our database in write mode.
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
     * Get verses cursor.
     *
     * @param book  the book
     * @param fromv the from v
     * @param tov   the tov
     * @return the cursor
     */
    public Cursor getVerses(String book, String fromv, String tov) //  Getting the Verse from the database.
    {
        String[] columns = {"unformatted", "verse"};
        // Only the book is bound; fromv and tov are spliced into the SQL text, so they must hold
        // plain comparable values.
        return sqLiteDatabase.query(MYDATABASE_TABLE_VERSES, columns, "book=?" + " AND verse" + " >= " + fromv + " AND" + " verse <=" + tov, new String[]{String.valueOf(book)}, null, null, "id ASC ");
    }

    /**
     * Get books cursor.
     *
     * @param startnumber the startnumber
     * @param stopnumber  the stopnumber
     * @return the cursor
     */
    public Cursor getBooks(int startnumber, int stopnumber) // Getting books from the database.
    {
        String[] columns = {"osis", "human", "chapters"};  // columns you are trying to get.
        // Inclusive range on book number, in ascending order; the int parameters go straight into
        // the SQL text.
        return sqLiteDatabase.query("books", columns, "number" + ">=" + startnumber + " AND" + " number" + " <= " + stopnumber, null, null, null, "number ASC ");
    }

    /**
     * Get verses cursor.
     *
     * @param book    the book
     * @param chapter the chapter
     * @return the cursor
     */
    public Cursor getVerses(String book, String chapter) {
        String[] columns = {"unformatted", "verse"};
        // Matches verse values that start with the chapter and a dot, so chapter "1" matches "1.5"
        // but not "10.5".
        return sqLiteDatabase.query("verses", columns, "book=?" + " AND verse" + " LIKE ?", new String[]{String.valueOf(book), chapter + ".%"}, null, null, "id ASC ");
    }

    /**
     * Get osis cursor.
     *
     * @param bookname the bookname
     * @return the cursor
     */
    public Cursor getOsis(String bookname) {
        String[] columns = {"osis"};
        return sqLiteDatabase.query("books", columns, "human=?", new String[]{String.valueOf(bookname)}, null, null, null);
    }

    /**
     * Gethuman cursor.
     *
     * @param osis the osis
     * @return the cursor
     */
    public Cursor gethuman(String osis){
        String[] columns = {"human"};
        return sqLiteDatabase.query("books",columns,"osis=?",new String[]{String.valueOf(osis)},null,null,null);
    }

    /**
     * Getbookid cursor.
     *
     * @param bookosis the bookosis
     * @return the cursor
     */
    public Cursor getbookid(String bookosis){
        String[] columns = {"number"};
        return sqLiteDatabase.query("books",columns,"osis=?",new String[]{String.valueOf(bookosis)},null,null,null);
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

        private boolean checkDataBase(){
            SQLiteDatabase tempDB=null;
            try {
                // Any failure to open, including a missing file, counts as "no database" and leads
                // to a copy.
                tempDB= SQLiteDatabase.openDatabase(DB_PATH,null,SQLiteDatabase.OPEN_READONLY);
            }catch (Exception e){

            }
            if (tempDB!=null){
                tempDB.close();
            }

            return tempDB!=null ? true :false;

        }

        public void createDataBase() throws IOException{
            boolean dbExist = checkDataBase();
            if(dbExist){
            }else {
                // Creates the databases directory and an empty file so the FileOutputStream below
                // has a place to write.
                this.getReadableDatabase();
                try {
                    copyDataBase();
                } catch (IOException e) {
                    // A failed copy becomes an Error, which openToRead's IOException catch does
                    // not catch. The half-made file goes, so the next start copies again.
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
