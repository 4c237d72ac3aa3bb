/*
 * Copies a bundled SQLite database from the app's assets to a file path the first time it is
 * needed, then opens that file through a native SQLite build and walks rows of its polygon table.
 * Call createDataBase before query so the file exists. The helper is built with moveToDBPath as
 * its database name, and its onCreate and onUpgrade do nothing, so the tables come only from the
 * asset. query reads on the IO dispatcher and decodes rows on the Default dispatcher: each
 * geometry blob becomes WKB and is then parsed by two geometry readers.
 */
package com.th.bimdatas.app.terrain.db

import TH.Terrain.Geometry
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.terrain.utils.MBGeometryReader
import com.th.bimdatas.app.terrain.utils.SpatialiteParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import mil.nga.sf.wkb.GeometryReader
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteOpenHelper

/**
 * assetDBName names the file inside the app's assets; moveToDBPath is both the copy destination
 * and the name given to the open helper.
 */
class SpetialiteDBHelper(
    val context: Context = THApplication.context,
    val assetDBName: String,
    private val moveToDBPath: String
) :
    SQLiteOpenHelper(context, moveToDBPath, null, 1) {
    @Throws(IOException::class)
    fun createDataBase() {
        // Copies only when no file exists at the destination, so an existing file is kept as it
        // is, even if the asset has changed since.
        val mDataBaseExist = checkDataBase()
        if (!mDataBaseExist) {
            try {
                copyDataBase()
            } catch (mIOException: IOException) {
                // A failed copy reaches the caller as an Error, not as the declared IOException.
                throw Error("Error copying database")
            }
        }
    }

    @Throws(IOException::class)
    private fun copyDataBase() {
        try {
            // Streams the asset in 1024-byte chunks; read returns -1 at the end of the stream,
            // which ends the loop.
            context.assets.open(assetDBName).use { mInput ->
                FileOutputStream(moveToDBPath).use { mOutput ->
                    val mBufferSize = 1024
                    val mBuffer = ByteArray(mBufferSize)
                    var mLength: Int = 0
                    while ((mInput.read(mBuffer).apply { mLength = this }) > 0) {
                        mOutput.write(mBuffer, 0, mLength)
                    }
                    mOutput.flush()
                    mOutput.close()
                    mInput.close()
                }
            }
        } catch (mIOException: IOException) {
            // Removes the partly written file, so the next createDataBase doesn't find a truncated
            // file, treat it as present and skip the copy.
            File(moveToDBPath).delete()
            throw mIOException
        }
    }

    private fun checkDataBase(): Boolean {
        var mDataBaseExist = false
        try {
            // Only existence is checked; size and contents are not.
            mDataBaseExist = File(moveToDBPath).exists()
        } catch (mSQLiteException: SQLiteException) {
        }
        return mDataBaseExist
    }

    override fun onCreate(p0: SQLiteDatabase?) {
    }

    override fun onUpgrade(p0: SQLiteDatabase?, p1: Int, p2: Int) {
    }

    /* Loads the bundled native SQLite build */
    companion object {
        init {
            System.loadLibrary("sqliteX")
        }
    }

    suspend fun query(enumBlock: (SQLiteDatabase, String, Geometry, String) -> Boolean) {
        withContext(Dispatchers.IO) {
            // Opening the database here needs the native library that the companion object loads.
            val dba = getReadableDatabase();

            if (!dba.isWriteAheadLoggingEnabled) {
                setWriteAheadLoggingEnabled(true);
            }
            var cur: Cursor? = null

            try {
                // Offset 0, count 10: only the first ten rows of polygon are read.
                val cursor = dba.rawQuery("select * from polygon limit 0,10", null);
                cur = cursor

                withContext(Dispatchers.Default) {
                    while (isActive && cursor.moveToNext()) {
                        // Column 6 is read by position, so this depends on the column order that
                        // select * returns for polygon.
                        val geo = if(cursor.isNull(6)) null else cursor.getBlob(6)
                        // rows without a geometry blob are skipped without yielding
                        if (geo == null) continue
                        // Spatialite blobs that toWKB can't convert (null result) are skipped, but
                        // the loop still yields for them.
                        val wkb = with(SpatialiteParser) { geo.toWKB() }
                        if(wkb!=null){
                            var geo = GeometryReader.readGeometry(wkb)
                            var xx = MBGeometryReader.readGeometry(wkb, 1.0);

                            println(xx)
                            println(geo)
                            println(wkb)
                        }
                        // Yielding between rows lets cancellation be seen; the isActive check then
                        // ends the loop.
                        yield()
                    }

                    cursor.close();
                };
            } catch (e: Exception) {
                // Errors are printed and not rethrown, so the caller can't tell a failed read from
                // an empty one.
                print(e)
            } finally {
                cur?.close();
            }
        }
    }


}
