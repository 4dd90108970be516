/*
 * Serves a prebuilt SQLite database shipped as an asset under the name in DATABASE_NAME.
 * CreateDatabase checks whether that file can be opened and, if not, copies the asset bytes into
 * the app's databases folder. onCreate makes no tables, so the fast_tbl queries in getStoryById
 * and getAllStory work only once the copy has run. Each query opens the database through
 * SQLiteOpenHelper and closes it after reading the cursor. A version increase deletes the file and
 * copies the asset again.
 */
package com.jalvitia.faralivangi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    /**
     * Set by the constructor and read when building the full file path for checking and copying.
     */
    private static String DATABASE_PATH = null;
    public final static String DATABASE_NAME_NEW = "FaraliVangi_V1";
    private String STORY_STATUS = "story_status";
    // Database Name
    private static String DATABASE_NAME = DATABASE_NAME_NEW;

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // The path is the app's databases folder. It is stored in a static field, so every
        // instance for this package writes the same value.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    // The database is copied from the assets, so no tables are created here
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Replaces the whole file with the asset copy; any exception from the copy is ignored
        // here.
        if (oldVersion < newVersion) {
            File fi = new File("/data/data/" + context.getPackageName() + "/databases/" + DATABASE_NAME);
            if (fi.exists()) {
                fi.delete();

            }
            try {
                CopyDatabase();
            } catch (Exception e) {

            }
        }
    }

    public void CreateDatabase() throws IOException {
        boolean checkDB = CheckDatabase();
        if (!checkDB) {
            // Opening through SQLiteOpenHelper first creates the databases folder and an empty
            // file, so the FileOutputStream in CopyDatabase has a folder to write into; the copy
            // then overwrites that file.
            this.getReadableDatabase();
            try {
                CopyDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public boolean CheckDatabase() {
        SQLiteDatabase checkData = null;
        try {
            String fullPath = DATABASE_PATH + DATABASE_NAME;
            // A successful open proves the file exists; the handle is closed straight away, since
            // only the yes or no answer is needed.
            checkData = SQLiteDatabase.openDatabase(fullPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            // A missing database is reported by the null result
        }
        if (checkData != null) {
            checkData.close();
        }
        return checkData != null ? true : false;
    }

    public void CopyDatabase() throws IOException {
        String CopyFileName = DATABASE_PATH + DATABASE_NAME;
        InputStream fin = context.getAssets().open(DATABASE_NAME);
        OutputStream fout = new FileOutputStream(CopyFileName);
        int length;
        // Copies in 1048-byte chunks until read returns -1 at the end of the asset.
        byte[] Buffer = new byte[1048];
        while ((length = fin.read(Buffer)) > 0) {
            fout.write(Buffer, 0, length);
        }
        fout.flush();
        fout.close();
        fin.close();
    }

    // Getting single Story
    public FastRecipe getStoryById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT fasting_id, fasting_title, fasting_desc, fasting_img FROM fast_tbl WHERE fasting_id=" + id;
        Cursor c = db.rawQuery(sql, null);
        FastRecipe story1 = new FastRecipe();
        // If several rows share the id, each pass overwrites the same object and the last row
        // wins; no row leaves a FastRecipe with id 0 and null text and image.
        if (c != null && c.moveToFirst()) {
            do {
                // Column indexes follow the SELECT order: id, title, description and image name.
                story1.setId(Integer.parseInt(c.getString(0)));
                story1.setTitle(c.getString(1));
                story1.setRecipe(c.getString(2));
                story1.setLike(FastRecipe.LIKE_INACTIVE);
                story1.setImage(c.getString(3));
            } while (c.moveToNext());
            c.close();
            // Closing the database here means the next query reopens it through
            // getReadableDatabase.
            db.close();
        } else {
            c.close();
            db.close();
        }
        return story1;
    }

    // Getting all recipes
    public ArrayList<FastRecipe> getAllStory() {
        // One new object per row. An empty table gives an empty list. like is always LIKE_INACTIVE.
        ArrayList<FastRecipe> storyList = new ArrayList<FastRecipe>();
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT fasting_id, fasting_title, fasting_desc, fasting_img FROM fast_tbl";


        Cursor c = db.rawQuery(sql, null);
        FastRecipe story = null;
        if (c != null && c.moveToFirst()) {
            do {
                story = new FastRecipe();
                story.setId(Integer.parseInt(c.getString(0)));
                story.setTitle(c.getString(1));
                story.setRecipe(c.getString(2));
                story.setLike(FastRecipe.LIKE_INACTIVE);
                story.setImage(c.getString(3));

                // Adding recipe to list
                storyList.add(story);
            } while (c.moveToNext());
            c.close();
            db.close();
        } else {
            c.close();
            db.close();
        }

        // return recipe list
        return storyList;
    }


}
