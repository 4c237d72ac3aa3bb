// Stand-in for the SQLite Android bindings' org.sqlite.database.sqlite.SQLiteOpenHelper (the
// bindings need their own native libsqliteX): opens the database file through the stand-in
// SQLiteDatabase (sqlite-jdbc), keeps the schema version in PRAGMA user_version and calls
// onCreate/onUpgrade/onOpen as Android's helper does.
package org.sqlite.database.sqlite;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.sql.DriverManager;

public abstract class SQLiteOpenHelper {
    private final String path;
    private final int version;
    private boolean writeAheadLogging;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this.path = new File(name).isAbsolute() ? name : context.getDatabasePath(name).getPath();
        this.version = version;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (database != null && database.isOpen()) {
            return database;
        }
        try {
            new File(path).getParentFile().mkdirs();
            database = new SQLiteDatabase(DriverManager.getConnection("jdbc:sqlite:" + path));
        } catch (java.sql.SQLException e) {
            throw new android.database.SQLException(e.getMessage(), e);
        }
        if (writeAheadLogging) {
            database.setWriteAheadLogging(true);
        }
        Cursor cursor = database.rawQuery("PRAGMA user_version", null);
        cursor.moveToFirst();
        int current = cursor.getInt(0);
        cursor.close();
        if (current != version) {
            database.beginTransaction();
            try {
                if (current == 0) {
                    onCreate(database);
                } else {
                    // A lower version also lands here; Android's helper calls onDowngrade, which
                    // by default throws.
                    onUpgrade(database, current, version);
                }
                database.execSQL("PRAGMA user_version = " + version);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        onOpen(database);
        return database;
    }

    public SQLiteDatabase getReadableDatabase() {
        // Android's falls back to a read-only open when the writable one fails; here there is no
        // fallback.
        return getWritableDatabase();
    }

    /** As on Android, only a change of the setting reaches the open database. */
    public synchronized void setWriteAheadLoggingEnabled(boolean enabled) {
        if (writeAheadLogging == enabled) {
            return;
        }
        writeAheadLogging = enabled;
        if (database != null && database.isOpen()) {
            database.setWriteAheadLogging(enabled);
        }
    }

    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
