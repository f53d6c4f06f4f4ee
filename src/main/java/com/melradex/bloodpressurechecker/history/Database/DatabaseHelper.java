/*
 * Saves Note objects as rows of one SQLite table whose value columns are all TEXT, and rebuilds
 * them on read. Every method opens the database, does a single insert or query and closes it
 * again, so no connection is held between calls. Reads pick COLUMNS in their fixed order and
 * toNote maps by position, so COLUMNS, toNote and the Note constructor must keep one order.
 */
package com.melradex.bloodpressurechecker.history.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the notes in one SQLite table, one row per note, numbered by an autoincrement id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "notes_db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "notes";
    // In the order of the Note constructor's arguments.
    private static final String[] COLUMNS = {"user", "user_weight", "user_date", "user_time",
            "user_systolic", "user_diastolic", "user_pulse", "user_stage"};

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper creates the file on the first getReadableDatabase or
        // getWritableDatabase call and runs onCreate then, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // String.join puts " TEXT, " between the eight names and the final " TEXT" types
        // user_stage, giving id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, user_weight TEXT and
        // so on.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + String.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /** Returns the id of the new row. */
    public long insertNote(Note note) {
        ContentValues values = new ContentValues();
        values.put("user", note.getUser());
        values.put("user_weight", note.getUser_weight());
        values.put("user_date", note.getUser_date());
        values.put("user_time", note.getUser_time());
        values.put("user_systolic", note.getUser_systolic());
        values.put("user_diastolic", note.getUser_diastolic());
        values.put("user_pulse", note.getUser_pulse());
        values.put("user_stage", note.getUser_stage());
        SQLiteDatabase db = getWritableDatabase();
        // SQLiteDatabase.insert returns -1 when the row cannot be written, and that value is
        // passed back as it is.
        long id = db.insert(TABLE_NAME, null, values);
        db.close();
        return id;
    }

    /** Returns null when no row has this id. */
    public Note getNote(long id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        Note note = cursor.moveToFirst() ? toNote(cursor) : null;
        cursor.close();
        db.close();
        return note;
    }

    /** Newest first. */
    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // AUTOINCREMENT ids only grow, so descending id gives newest first.
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            notes.add(toNote(cursor));
        }
        cursor.close();
        db.close();
        return notes;
    }

    private Note toNote(Cursor cursor) {
        // Position i is COLUMNS[i]: 0 is user and 7 is user_stage; the id column is never
        // selected.
        return new Note(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7));
    }
}
