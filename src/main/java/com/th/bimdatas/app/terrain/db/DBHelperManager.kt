/*
 * Hands out one TerrainDBHelper per database name, creating it on the first request and keeping it
 * in a map owned by a lazily built, synchronized singleton, so later calls with the same name get
 * the same helper back.
 */
package com.th.bimdatas.app.terrain.db

import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory
import java.util.concurrent.ConcurrentHashMap

class DBHelperManager {
    private val dbCache = ConcurrentHashMap<String, TerrainDBHelper>()

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DBHelperManager() }

        // A missing cache entry means the name has not been requested yet; the helper is then
        // built from the file name that terrainDBName derives from the key.
        fun manager(name: String): TerrainDBHelper {
            var dbHelper: TerrainDBHelper?
            if (instance.dbCache[name] == null) {
                val cipher: SQLiteCipherSpec = SQLiteCipherSpec()
                    .setPageSize(4096)
                    .setKDFIteration(64000)
                val factory: WCDBOpenHelperFactory = WCDBOpenHelperFactory()
                    .passphrase("PASSPHRASE_PLACEHOLDER".toByteArray())
                    .cipherSpec(cipher)
                    .writeAheadLoggingEnabled(true)
                    .asyncCheckpointEnabled(true)
                dbHelper =
                    TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(name))
                instance.dbCache[name] = dbHelper
            } else {
                dbHelper = instance.dbCache[name]
            }
            return dbHelper!!
        }
    }
}
