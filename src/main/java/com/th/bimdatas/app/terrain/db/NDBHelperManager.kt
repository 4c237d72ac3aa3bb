/*
 * Hands out one NTerrainDBHelper per database name, creating it on the first request and keeping
 * it in a map owned by a lazily built, synchronized singleton, so later calls with the same name
 * get the same helper back.
 */
package com.th.bimdatas.app.terrain.db

import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory
import java.util.concurrent.ConcurrentHashMap

class NDBHelperManager {
    private val dbCache = ConcurrentHashMap<String, NTerrainDBHelper>()

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NDBHelperManager() }

        // A missing cache entry means the name has not been requested yet; the helper is then
        // built from the file name that NTerrainDBHelper.terrainDBName derives from the key.
        fun manager(name: String): NTerrainDBHelper {
            var dbHelper: NTerrainDBHelper?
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
                    NTerrainDBHelper(dbName = NTerrainDBHelper.terrainDBName(name))
                instance.dbCache[name] = dbHelper
            } else {
                dbHelper = instance.dbCache[name]
            }
            return dbHelper!!
        }
    }
}
