/*
 * SQLiteOpenHelper at schema version 1 for a named database file, using the application-wide
 * context unless one is passed.
 */
package com.th.bimdatas.app.terrain.db

import android.content.Context
import com.th.bimdatas.THApplication
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteOpenHelper

class GraphicEditDBHelper(
    context: Context = THApplication.context,
    dbName: String
) : SQLiteOpenHelper(context, dbName, null, 1) {
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
