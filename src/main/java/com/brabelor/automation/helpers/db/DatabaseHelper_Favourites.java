/*
 * Stores favourite songs in one SQLite table, one row per song, with the song link as the value
 * every lookup, update and delete matches on. addSong first calls getSong with the link and then
 * either inserts a new row or hands off to updateSong, so adding the same link twice overwrites
 * the row rather than duplicating it. Reads turn cursor columns back into AudioCls objects by
 * position. getSong selects an explicit column list that starts at SongID, while getAllSongs uses
 * SELECT * and so sees every index shifted by one for RowID.
 */
package com.brabelor.automation.helpers.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabelor.automation.entities.network.AudioCls;

import java.util.ArrayList;

/**
 * This class is used to store Favorite Songs
 */
public class DatabaseHelper_Favourites extends SQLiteOpenHelper {
    final String TAG = DatabaseHelper_Favourites.class.getSimpleName();
    final static String DATABASE_NAME = "Favourites";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and
     * onUpgrade drops the table and every saved favourite with it.
     */
    final static int DATABASE_VERSION = 1;

    // Entity Table Columns Name
    final String _TableName = "Favourites";
    /**
     * Declared INTEGER PRIMARY KEY, so it aliases SQLite's rowid and is assigned automatically,
     * since neither addSong nor updateSong puts a value for it.
     */
    final String _RowID = "RowID";
    final String _SongID = "SongID";
    final String _SongTitle = "SongTitle";
    final String _SongTitleEnglish = "SongTitleEnglish";
    final String _SongAlbum = "SongAlbum";
    final String _SongAlbumEnglish = "SongAlbumEnglish";
    final String _SongArtist = "SongArtist";
    final String _SongArtistEnglish = "SongArtistEnglish";
    final String _SongComposer = "SongComposer";
    /**
     * The WHERE clauses in getSong, updateSong and deleteSong all match on this column, but the
     * schema gives it no UNIQUE constraint. Only addSong's look-up-then-insert keeps links from
     * repeating.
     */
    final String _SongLink = "SongLink";
    /**
     * The string literal is the name stored in the schema. A database created earlier keeps the
     * old name, so changing the literal also needs a version change handled by onUpgrade.
     */
    final String _SongThumbLink= "SongThumbLnik";
    final String _SongDuration= "SongDuration";

    // Constructor
    public DatabaseHelper_Favourites(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // This Method is called when the database is created for the first time
    public void onCreate(SQLiteDatabase db) {

        // Column order here fixes the positions getAllSongs reads through SELECT *: RowID at 0,
        // SongID at 1, and so on up to SongDuration at 11.
        String CREATE_ENTITY_TABLE = "CREATE TABLE " + _TableName + "("
                + _RowID + " INTEGER PRIMARY KEY," + _SongID + " INTEGER,"
                + _SongTitle + " VARCHAR," + _SongTitleEnglish + " VARCHAR,"
                + _SongAlbum + " VARCHAR,"  + _SongAlbumEnglish + " VARCHAR,"  +
                _SongArtist + " VARCHAR," + _SongArtistEnglish + " VARCHAR,"
                + _SongComposer + " VARCHAR," + _SongLink + " VARCHAR,"+
                _SongThumbLink + " VARCHAR," + _SongDuration + " VARCHAR)";

        db.execSQL(CREATE_ENTITY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: the table is dropped and rebuilt empty through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + _TableName);

        onCreate(db);
    }

    /**
     * Method to add new song to Favorite List.
     * If the song is already added to Favorite, then it updates the Data
     * @param songDetailsObj - AudioCls / Song object
     * @return true - if song is successfully added.
     */
    public boolean addSong(AudioCls songDetailsObj) {
        boolean isSongAdded = false;
        String songLink = songDetailsObj.getStrSLink();
        // A null or empty link is the lookup key, so it is rejected here and addSong returns false
        // without touching the database.
        if(songLink != null && !songLink.isEmpty()) {
            // getSong opens and closes its own connection before this method asks for a writable
            // one.
            AudioCls tempSongDetailsObj = getSong(songLink);
            if(tempSongDetailsObj != null) {
                // For a link already stored, the result is whether the update changed at least one
                // row.
                isSongAdded = updateSong(songDetailsObj);
            } else {
                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues values = new ContentValues();

                values.put(_SongID, songDetailsObj.getiId());
                values.put(_SongTitle, songDetailsObj.getStrTitle());
                values.put(_SongTitleEnglish, songDetailsObj.getStrTitleEnglish());
                values.put(_SongAlbum, songDetailsObj.getStrAlbum());
                values.put(_SongAlbumEnglish, songDetailsObj.getStrAlbumEnglish());
                values.put(_SongArtist, songDetailsObj.getStrArtist());
                values.put(_SongArtistEnglish, songDetailsObj.getStrArtistEnglish());
                values.put(_SongComposer, songDetailsObj.getStrComposer());
                values.put(_SongLink, songDetailsObj.getStrSLink());
                values.put(_SongThumbLink, songDetailsObj.getStrSLink());
                values.put(_SongDuration, songDetailsObj.getStrDura());

                // Inserting Row
                long song_RowID = db.insert(_TableName, null, values);
                db.close(); // Closing database connection
                // SQLiteDatabase.insert returns -1 on failure and otherwise the new row id, which
                // starts at 1, so a positive value means the row was written.
                if(song_RowID > 0) {
                    isSongAdded = true;
                }
            }
        }
        return isSongAdded;
    }

    /**
     * Method to get song details
     * @param songLink - song Link, used as unique identifier
     * @return - returns AudioCls / song object
     */
    public AudioCls getSong(String songLink) {
        AudioCls songDetailsObj = null;
        if(songLink != null && !songLink.isEmpty()) {
            SQLiteDatabase db = this.getReadableDatabase();

            // Index 0 of this projection is SongID and index 10 is SongDuration, one lower than
            // the same columns in getAllSongs.
            Cursor cursor = db.query(_TableName, new String[]{
                            _SongID, _SongTitle, _SongTitleEnglish, _SongAlbum, _SongAlbumEnglish, _SongArtist, _SongArtistEnglish, _SongComposer, _SongLink, _SongThumbLink, _SongDuration

                    }, _SongLink + "=?" , new String[]{String.valueOf(songLink)}, null, null, null,
                    null);

            if(cursor != null) {
                // On an empty result moveToFirst is false and null is returned. If several rows
                // share the link, only the first one is read.
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    songDetailsObj = new AudioCls();
                    // SongID is read as text and parsed. A NULL in that column would make
                    // Integer.parseInt throw NumberFormatException.
                    songDetailsObj.setiId(Integer.parseInt(cursor.getString(0)));
                    songDetailsObj.setStrTitle(cursor.getString(1));
                    songDetailsObj.setStrTitleEnglish(cursor.getString(2));
                    songDetailsObj.setStrAlbum(cursor.getString(3));
                    songDetailsObj.setStrAlbumEnglish(cursor.getString(4));
                    songDetailsObj.setStrArtist(cursor.getString(5));
                    songDetailsObj.setStrArtistEnglish(cursor.getString(6));
                    songDetailsObj.setStrComposer(cursor.getString(7));
                    songDetailsObj.setStrSLink(cursor.getString(8));
                    songDetailsObj.setStrTlink(cursor.getString(9));
                    songDetailsObj.setStrDura(cursor.getString(10));

                    cursor.close();
                    return songDetailsObj;
                }
                cursor.close();
            }
            db.close();
        }
        // Null here means the link was null or empty or no row matched, and addSong relies on that
        // null to choose an insert.
        return songDetailsObj;
    }

    /**
     * Method to get all Favorite Songs
     * @return - returns all Favorite Songs
     */
    public ArrayList<AudioCls> getAllSongs() {
        ArrayList<AudioCls> songList = new ArrayList<AudioCls>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT  * FROM " + _TableName, null);
        // An empty table gives an empty list, never null. No ORDER BY is given, so the list
        // follows whatever order SQLite returns.
        if (cursor.moveToFirst()) {
            do {
                AudioCls songDetailsObj = new AudioCls();
                // Index 1 is SongID because SELECT * puts RowID at index 0. Every column after it
                // sits one position later than in getSong.
                songDetailsObj.setiId(Integer.parseInt(cursor.getString(1)));
                songDetailsObj.setStrTitle(cursor.getString(2));
                songDetailsObj.setStrTitleEnglish(cursor.getString(3));
                songDetailsObj.setStrAlbum(cursor.getString(4));
                songDetailsObj.setStrAlbumEnglish(cursor.getString(5));
                songDetailsObj.setStrArtist(cursor.getString(6));
                songDetailsObj.setStrArtistEnglish(cursor.getString(7));
                songDetailsObj.setStrComposer(cursor.getString(8));
                songDetailsObj.setStrSLink(cursor.getString(9));
                songDetailsObj.setStrTlink(cursor.getString(10));
                songDetailsObj.setStrDura(cursor.getString(11));

                songList.add(songDetailsObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return song list
        return songList;

    }

    /**
     * Method to get count of all Favorite Songs
     */
    public int getSongsCount() {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db
                .rawQuery("SELECT  * FROM " + _TableName, null);
        // The count comes from fetching every row and counting the cursor's rows, not from a COUNT
        // query.
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Method to update song detail in Favorite list.
     * @param songDetailsObj - AudioCls / song Object
     * @return - true - if the Operation is performed successfully
     */
    public boolean updateSong(AudioCls songDetailsObj) {
        boolean isSongUpdated = false;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(_SongID, songDetailsObj.getiId());
        values.put(_SongTitle, songDetailsObj.getStrTitle());
        values.put(_SongTitleEnglish, songDetailsObj.getStrTitleEnglish());
        values.put(_SongAlbum, songDetailsObj.getStrAlbum());
        values.put(_SongAlbumEnglish, songDetailsObj.getStrAlbumEnglish());
        values.put(_SongArtist, songDetailsObj.getStrArtist());
        values.put(_SongArtistEnglish, songDetailsObj.getStrArtistEnglish());
        values.put(_SongComposer, songDetailsObj.getStrComposer());
        values.put(_SongLink, songDetailsObj.getStrSLink());
        values.put(_SongThumbLink, songDetailsObj.getStrSLink());
        values.put(_SongDuration, songDetailsObj.getStrDura());

        // Every row whose link equals the object's link is overwritten, and the method returns
        // true only if at least one matched. String.valueOf turns a null link into the text
        // "null", which is then matched literally.
        int i = db.update(_TableName, values, _SongLink + " = ?",
                new String[]{String.valueOf(songDetailsObj.getStrSLink())});
        db.close();
        if(i > 0) {
            isSongUpdated = true;
        }
        return isSongUpdated;
    }

    /**
     * Method to delete song from Favorite list
     * @param songDetailObj - AudioCls / song object
     */
    public boolean deleteSong(AudioCls songDetailObj) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Removes every row with this link. False means no row matched, for example when the song
        // was never added.
        int i = db.delete(_TableName, _SongLink + " = ?",
                new String[]{String.valueOf(songDetailObj.getStrSLink())});
        db.close();
        if(i > 0) {
            return true;
        }
        return false;
    }

    /**
     * Method to delete all rows from Favorite song table
     * @return true - if it successfully deleted the table contents
     */
    public boolean deleteAllSongs() {
        SQLiteDatabase db = this.getWritableDatabase();

        // A null WHERE clause deletes all rows and returns how many were removed. Clearing an
        // already empty table therefore returns false even though nothing failed.
        int i = db.delete(_TableName, null, null);
        db.close();
        if(i > 0) {
            return true;
        }
        return false;
    }
}
