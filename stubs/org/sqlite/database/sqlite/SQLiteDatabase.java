// Stand-in for the SQLite Android bindings' org.sqlite.database.sqlite.SQLiteDatabase (the bindings
// ship their own native libsqliteX, a SQLite build with the R*Tree module). Android's framework
// SQLite on the JVM host has no R*Tree module, so this hands on to the xerial sqlite-jdbc driver,
// whose bundled SQLite has it; cursors come back as android.database.MatrixCursor and errors as
// android.database.SQLException. As on Android, one thread at a time uses the connection, and a
// transaction keeps it for its thread until it ends; and as Android's SQLiteClosable, each call holds
// a reference while it runs or waits, close() drops the opener's, and the connection closes with the
// last one, so a call already under way when another thread closes the database still ends.
package org.sqlite.database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class SQLiteDatabase {
    private final Connection connection;
    private final ReentrantLock lock = new ReentrantLock();
    private boolean writeAheadLogging;
    private int transactionDepth;
    private boolean transactionFailed;
    private boolean transactionSuccessful;
    private int references = 1;

    SQLiteDatabase(Connection connection) {
        this.connection = connection;
    }

    /** A scalar SQL function: gets the arguments as text; its SQL result is NULL. */
    public interface CustomFunction {
        void callback(String[] args);
    }

    public interface CursorFactory {
    }

    public void addCustomFunction(String name, int numArgs, CustomFunction function) {
        run(() -> {
            org.sqlite.Function.create(connection, name, new org.sqlite.Function() {
                @Override
                protected void xFunc() throws java.sql.SQLException {
                    String[] args = new String[args()];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = value_text(i);
                    }
                    function.callback(args);
                    result();
                }
            }, numArgs, 0);
            return null;
        });
    }

    public boolean isWriteAheadLoggingEnabled() {
        return writeAheadLogging;
    }

    public boolean enableWriteAheadLogging() {
        setWriteAheadLogging(true);
        // Always true here; Android's returns false, leaving the mode unchanged, for a read-only
        // or in-memory database.
        return true;
    }

    /** As on Android, a database already in the asked mode is left as it is (the mode is kept in the file). */
    void setWriteAheadLogging(boolean enabled) {
        String mode = run(() -> {
            try (Statement statement = connection.createStatement();
                 ResultSet rows = statement.executeQuery("PRAGMA journal_mode")) {
                rows.next();
                return rows.getString(1);
            }
        });
        if ("wal".equalsIgnoreCase(mode) != enabled) {
            execSQL(enabled ? "PRAGMA journal_mode=WAL" : "PRAGMA journal_mode=DELETE");
        }
        writeAheadLogging = enabled;
    }

    public synchronized boolean isOpen() {
        return references > 0;
    }

    public void close() {
        releaseReference();
    }

    private synchronized void acquireReference() {
        if (references <= 0) {
            // Android's SQLiteClosable throws IllegalStateException for use after the last close;
            // here it is SQLException.
            throw new SQLException("database connection closed");
        }
        references++;
    }

    private void releaseReference() {
        synchronized (this) {
            if (--references > 0) {
                return;
            }
        }
        try {
            connection.close();
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    public void execSQL(String sql) {
        execSQL(sql, new Object[0]);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        // A null bindArgs binds nothing here; Android's execSQL throws IllegalArgumentException
        // for it.
        run(() -> {
            try (PreparedStatement statement = prepare(sql, bindArgs)) {
                statement.execute();
            }
            return null;
        });
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return run(() -> {
            try (PreparedStatement statement = prepare(sql, selectionArgs)) {
                ResultSet rows = statement.executeQuery();
                ResultSetMetaData meta = rows.getMetaData();
                String[] columns = new String[meta.getColumnCount()];
                for (int i = 0; i < columns.length; i++) {
                    columns[i] = meta.getColumnLabel(i + 1);
                }
                MatrixCursor cursor = new MatrixCursor(columns);
                while (rows.next()) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        row[i] = rows.getObject(i + 1);
                    }
                    cursor.addRow(row);
                }
                return cursor;
            }
        });
    }

    /**
     * nullColumnHack is ignored; with empty values Android's inserts NULL into that column, while
     * here the SQL has an empty column list and fails.
     */
    public long insertOrThrow(String table, String nullColumnHack, ContentValues values) {
        List<String> keys = new ArrayList<>(values.keySet());
        Object[] args = new Object[keys.size()];
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            args[i] = values.get(keys.get(i));
            marks.append(i == 0 ? "?" : ",?");
        }
        String sql = "INSERT INTO " + table + " (" + String.join(",", keys) + ") VALUES (" + marks + ")";
        return run(() -> {
            try (PreparedStatement statement = prepare(sql, args)) {
                statement.executeUpdate();
            }
            try (Statement statement = connection.createStatement();
                 ResultSet rows = statement.executeQuery("SELECT last_insert_rowid()")) {
                rows.next();
                return rows.getLong(1);
            }
        });
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        List<String> keys = new ArrayList<>(values.keySet());
        List<Object> args = new ArrayList<>();
        StringBuilder sets = new StringBuilder();
        for (String key : keys) {
            sets.append(sets.length() == 0 ? "" : ",").append(key).append("=?");
            args.add(values.get(key));
        }
        if (whereArgs != null) {
            for (String arg : whereArgs) {
                args.add(arg);
            }
        }
        // Empty values reach SQLite here and fail as SQLException; Android's update throws
        // IllegalArgumentException before running anything.
        String sql = "UPDATE " + table + " SET " + sets + (whereClause == null ? "" : " WHERE " + whereClause);
        return run(() -> {
            try (PreparedStatement statement = prepare(sql, args.toArray())) {
                return statement.executeUpdate();
            }
        });
    }

    /** Transactions nest as on Android: only the outermost end commits, and only if no level failed. */
    public void beginTransaction() {
        acquireReference();
        lock.lock();
        if (transactionDepth == 0) {
            run(() -> {
                // sqlite-jdbc begins a deferred transaction by default, taking the file lock at
                // the first read or write; Android's beginTransaction issues BEGIN EXCLUSIVE at
                // once.
                connection.setAutoCommit(false);
                return null;
            });
            transactionFailed = false;
        }
        transactionDepth++;
        transactionSuccessful = false;
    }

    public void setTransactionSuccessful() {
        // No check here; Android's throws IllegalStateException outside a transaction or when the
        // level is already marked successful.
        transactionSuccessful = true;
    }

    public void endTransaction() {
        try {
            if (!transactionSuccessful) {
                transactionFailed = true;
            }
            transactionSuccessful = false;
            if (--transactionDepth == 0) {
                run(() -> {
                    if (transactionFailed) {
                        connection.rollback();
                    } else {
                        connection.commit();
                    }
                    connection.setAutoCommit(true);
                    return null;
                });
            }
        } finally {
            lock.unlock();
            releaseReference();
        }
    }

    private PreparedStatement prepare(String sql, Object[] args) throws java.sql.SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                statement.setObject(i + 1, args[i]);
            }
        }
        return statement;
    }

    private interface Call<T> {
        T call() throws java.sql.SQLException;
    }

    private <T> T run(Call<T> call) {
        acquireReference();
        lock.lock();
        try {
            return call.call();
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        } finally {
            lock.unlock();
            releaseReference();
        }
    }
}
