// Stand-in for the SQLite Android bindings' org.sqlite.database.DatabaseErrorHandler: the same
// interface as Android's, which this name stands for.
package org.sqlite.database

typealias DatabaseErrorHandler = android.database.DatabaseErrorHandler
