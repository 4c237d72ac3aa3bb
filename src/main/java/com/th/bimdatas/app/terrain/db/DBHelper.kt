/*
 * Opens a SQLite file over plain JDBC and passes back the geometry blob of each row whose stored
 * bounding box overlaps a query rectangle. Callers get an instance only through open, which sets
 * the connection before returning, then call query repeatedly on that one connection.
 */
package com.th.bimdatas.app.terrain.db

import com.j256.ormlite.support.ConnectionSource
import java.sql.Connection
import java.sql.DriverManager
import java.sql.ResultSet
import java.sql.SQLException

class DBHelper private constructor() {
    protected val connectionSource: ConnectionSource? = null
    private lateinit var connection: Connection

    companion object {
        private val tableNamePrefix = "n_terrain_"

        /**
         * dbName is appended to the jdbc:sqlite: scheme unchanged; driver-loading and connection
         * failures propagate to the caller.
         */
        fun open(dbName: String): DBHelper {
            val fileName = "jdbc:sqlite:" + dbName
            Class.forName("org.sqlite.JDBC")
            val obj = DBHelper()
            obj.createConnection(fileName)
            return obj
        }
    }

    fun query(
        tableNameSuffix: String,
        minX: Double,
        minY: Double,
        maxX: Double,
        maxY: Double,
        enumBlock: (ByteArray) -> Boolean
    ) {
        try {
            val tab = tableNamePrefix + tableNameSuffix
            // Boxes overlap when each min is not above the other's max on both axes, e.g. row x
            // 5..20 matches query x 0..10 since 5 <= 10 and 20 >= 0.
            val sql =
                "select geometry from $tab where minX <= $maxX and maxX >= $minX and minY <= $maxY and maxY >= $minY"
            val stmt = connection.createStatement()
            try {
                val rs: ResultSet = stmt.executeQuery(sql)
                try {
                    while (rs.next()) {
                        val geometry = rs.getBytes(1)
                        enumBlock(geometry)
                    }
                } finally {
                    rs.close()
                }
            } finally {
                stmt.close()
            }
        } catch (e: SQLException) {
            // SQL errors, such as no table for the suffix, are printed and swallowed, so the
            // caller just receives no further blocks.
            e.printStackTrace()
        }
    }

    private fun createConnection(fileName: String) {
        connection = DriverManager.getConnection(fileName)
        createFunction()
    }

    private fun createFunction() {
    }

}
