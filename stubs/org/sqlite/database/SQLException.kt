// Stand-in for the SQLite Android bindings' org.sqlite.database.SQLException (the bindings need
// their own native libsqliteX): the stand-in SQLiteDatabase reports its errors as
// android.database.SQLException, so that is the class this name stands for.
package org.sqlite.database

typealias SQLException = android.database.SQLException
