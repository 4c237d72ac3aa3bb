/*
 * Gives out one AreaDataDHHelper per name from a cache shared by the whole process. The helper for
 * a name is created on its first request through manager and is returned again on later requests.
 * The singleton holding the cache is created lazily under a lock, and the cache itself is a
 * ConcurrentHashMap.
 */
package com.th.bimdatas.app.localData.db

import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory
import java.util.concurrent.ConcurrentHashMap

class AreaDataDBHelperManager {

    companion object {

        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AreaDataDBHelperManager()
        }

        /**
         * Returns the cached helper for name. On a miss, it first stores a new helper whose
         * database name comes from AreaDataDHHelper.dbName(name).
         */
        fun manager(name: String): AreaDataDHHelper {
            if (instance.dbCache[name] == null) {
                val cipherSpec = SQLiteCipherSpec()
                    .setPageSize(4096) // page size is 4096
                    .setKDFIteration(64000) // 64000 KDF iterations
                val configuration = WCDBOpenHelperFactory()
                    .passphrase("PASSPHRASE_PLACEHOLDER".toByteArray())
                    .cipherSpec(cipherSpec)
                    .writeAheadLoggingEnabled(true)
                    .asyncCheckpointEnabled(true)
                instance.dbCache[name] = AreaDataDHHelper(dbName = AreaDataDHHelper.dbName(name))
            }
            // The non-null assertion relies on the store above; no code shown removes entries from
            // dbCache.
            return instance.dbCache[name]!!
        }
    }

    /**
     * Keyed by the raw name passed to manager, not by the database name derived from it.
     */
    private val dbCache = ConcurrentHashMap<String, AreaDataDHHelper>()

}
