/*
 * Opens GeoPackage databases and keeps one manager per key in a process-wide cache, then runs
 * feature inserts, spatial index queries, tile lookups and contents bounding-box updates on the
 * opened database. The companion's three openers share one map held by a lazily built singleton,
 * so a name, asset path or file path returns the same manager on later calls until close drops it.
 * Openers cache the manager before opening, so a failed open can leave a cached manager whose
 * geoPackage is null. Every instance method checks for that case and then returns early, returns
 * null or reports an error.
 */
package com.th.bimdatas.db.geopackage

import android.os.Handler
import android.os.HandlerThread

import com.th.bimdatas.THApplication

import java.io.File
import java.sql.SQLException

import mil.nga.geopackage.BoundingBox
import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.GeoPackageFactory
import mil.nga.geopackage.features.index.FeatureIndexManager
import mil.nga.geopackage.features.index.FeatureIndexResults
import mil.nga.geopackage.features.user.FeatureDao
import mil.nga.geopackage.tiles.user.TileRow
import mil.nga.proj.ProjectionConstants

class GPKManager {


    companion object {

        /**
         * Holds only the shared cache; the managers handed out are separate instances stored in
         * this one's map.
         */
        private val instance: GPKManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GPKManager()
        }

        /**
         * A failed setUpCreate is printed and the manager stays cached with a null geoPackage, so
         * later calls get that same empty manager until reloadGPK retries.
         */
        fun manager(name: String): GPKManager {

            if (instance.gpkCache[name] == null) {
                val gpkM = GPKManager()
                instance.gpkCache[name] = gpkM

                try {
                    gpkM.geoPackage =
                        GPKSetupTeardown.setUpCreate(null, THApplication.context, name, false, true, false)
                } catch (e: Exception) {
                    println("===============error===================")
                    println(e)
                }

                return gpkM
            } else {
                return instance.gpkCache[name]!!
            }
        }

        /**
         * Unlike manager, a failed import removes the cache entry, so the next call with the same
         * asset path tries again; the manager returned on failure still has a null geoPackage.
         */
        fun import(
            assetPath: String
        ): GPKManager {

            if (instance.gpkCache[assetPath] == null) {
                val gpkM = GPKManager()
                instance.gpkCache[assetPath] = gpkM

                try {
                    gpkM.geoPackage =
                        GPKSetupTeardown.setUpImport(THApplication.context, assetPath)
                } catch (e: Exception) {
                    instance.gpkCache.remove(assetPath)
                    println("===============error===================")
                    println(e)
                }

                return gpkM
            } else {
                return instance.gpkCache[assetPath]!!
            }
        }

        /**
         * When the file does not exist, no error is raised and the manager is cached with a null
         * geoPackage under that path.
         */
        fun openExternal(filePath: String): GPKManager {
            if (instance.gpkCache[filePath] == null) {
                val gpkM = GPKManager()
                instance.gpkCache[filePath] = gpkM

                try {
                    val file = File(filePath)
                    if (file.exists()) {
                        gpkM.geoPackage = GPKSetupTeardown.setUpOpenExternal(
                            context = THApplication.context,
                            fileName = file
                        )
                    }
                } catch (e: Exception) {
                    println("===============error===================")
                    println(e)
                }

                return gpkM
            } else {
                return instance.gpkCache[filePath]!!
            }

        }

        /**
         * Only acts when the cached manager has no database, e.g. after a failed open in manager;
         * an already open database is left as it is.
         */
        fun reloadGPK(name: String) {

            val gpk = GPKManager.manager(name)
            val database = gpk.geoPackage
            if (database != null) return
            try {
                gpk.geoPackage =
                    GPKSetupTeardown.setUpCreate(null, THApplication.context, name, false, true, false)
            } catch (e: Exception) {
                println("===============error===================")
                println(e)
            }

        }
    }

    // MARK: 初始化对象
    private val gpkCache = mutableMapOf<String, GPKManager>()

    /**
     * Null until an opener succeeds; callers must check it, as the instance methods below do.
     */
    var geoPackage: GeoPackage? = null

    /**
     * Each GPKManager starts its own thread when constructed, including the singleton and every
     * cached manager.
     */
    private val thread: HandlerThread = HandlerThread("com.th.gpkg").apply { start() }

    private val workHandler = Handler(thread.looper)


    /**
     * Creates the table if needed, opens a transaction unless one is active, and hands the DAO and
     * index manager to rowsBlock. The transaction is rolled back when rowsBlock returns false.
     */
    fun insertFeatures(
        tableName: String,

        rowsBlock: (db: GeoPackage, dao: FeatureDao, indexMgr: FeatureIndexManager) -> Boolean,

        completion: ((Exception?) -> Unit)?
    ) {
        // With no database the completion gets an error and rowsBlock is never called.
        if (geoPackage == null) {
            println("================插入失败===================")
            completion?.let { it(Exception("插入失败: 数据库为空")) }
            return
        }

        var featureDao: FeatureDao? = null
        var indexMgr: FeatureIndexManager? = null
        try {
            println("================创建表===================")
            createFeatureTable(tableName = tableName)
            val featureDao0 = geoPackage!!.getFeatureDao(tableName)
            featureDao = featureDao0

            // Joining an already active transaction lets rowsBlock's rows commit together with any
            // caller-opened work.
            if (!featureDao0.inTransaction()) {
                featureDao0.beginTransaction()
            }

            println("================开始index===================")
            val featureIndexManager = FeatureTileUtils.indexFeatureIndexManager(
                geoPackage = geoPackage,
                featureDao = featureDao0
            )
            indexMgr = featureIndexManager

            println("================开始插入数据，并创建索引===================")
            val dbNotNull = geoPackage!!
            val isSuccess = rowsBlock(dbNotNull, featureDao0, featureIndexManager)

            // On a false result the transaction is rolled back and completion runs once with this
            // exception.
            if (!isSuccess) {
                println("================插入失败===================")
                if (featureDao0.inTransaction())
                    featureDao0.endTransaction(false)
                featureIndexManager.close()
                completion?.let { it(Exception("插入失败")) }
                return
            }

            // Commit and end are each guarded, so a transaction that rowsBlock has already ended
            // is not ended twice.
            if (featureDao0.inTransaction())
                featureDao0.commit()

            if (featureDao0.inTransaction())
                featureDao0.endTransaction()

            featureIndexManager.close()

            println("================插入完成===================")
            completion?.let { it(null) }
        } catch (e: Exception) {
            // Rolls back first; the second guarded end only runs if the transaction is still open
            // after the rollback.
            featureDao?.let {
                if (it.inTransaction())
                    it.endTransaction(false)
            }

            featureDao?.let {
                if (it.inTransaction())
                    it.endTransaction()
            }

            indexMgr?.close()


            completion?.let { it(e) }
            println("=================插入失败================================")
            println(e)
        }
    }

    /**
     * Builds an index manager with the given tolerance, queries the table's features that fall in
     * boundingBox, then closes the manager. Returns null when no database is open.
     */
    fun query(
        tableName: String,
        boundingBox: BoundingBox,
        tolerance: Double = 0.0

    ): FeatureIndexResults? {
        geoPackage ?: return null
        val dao = geoPackage?.getFeatureDao(tableName)
        val featureIndexManager =
            FeatureTileUtils.featureIndexManager(geoPackage, dao, tolerance)
        val feaIndexRes = featureIndexManager.query(boundingBox)
        featureIndexManager.close()
        return feaIndexRes
    }

    /**
     * Same as the bounding-box query, but also filters the rows by the column-to-value pairs in
     * fieldValues.
     */
    fun query(
        tableName: String,
        boundingBox: BoundingBox,
        fieldValues: Map<String, Any>,
        tolerance: Double = 0.0

    ): FeatureIndexResults? {
        geoPackage ?: return null
        val dao = geoPackage?.getFeatureDao(tableName)
        val featureIndexManager =
            FeatureTileUtils.featureIndexManager(geoPackage, dao, tolerance)
        val feaIndexRes = featureIndexManager.query(boundingBox, fieldValues)
        featureIndexManager.close()
        return feaIndexRes
    }

    /**
     * Looks up one tile by its x, y and zoom z; null when there is no database or no such tile.
     */
    fun queryTile(tableName: String, x: Long, y: Long, z: Long): TileRow? {
        geoPackage ?: return null
        val dao = geoPackage?.getTileDao(tableName)
        return dao?.queryForTile(x, y, z)
    }

    /**
     * Grows the table's stored extent to cover box. With no stored extent, box is unioned with
     * itself and stored as is. Example: stored longitudes 0 to 10 and new 5 to 20 give 0 to 20.
     */
    @Throws(SQLException::class)
    fun updateTableBoundingBox(tableName: String, box: BoundingBox) {
        val dao = geoPackage ?: return
        val contents = dao.contentsDao?.queryForId(tableName) ?: return
        val boundingBox = contents.boundingBox
        val newValue = box.union(boundingBox ?: box) ?: return

        contents.boundingBox = newValue
        geoPackage?.contentsDao?.update(contents)

    }

    /**
     * Unions with the stored extent only when none of its four edges sits on the WGS84 world
     * limits of ±180 longitude or ±90 latitude. A stored box touching any limit, e.g. minLongitude
     * −180, is replaced by box outright.
     */
    fun updateBoundingBox(tableName: String, box: BoundingBox?) {
        if (box == null) return

        val dao = geoPackage ?: return
        val contents = dao.contentsDao?.queryForId(tableName) ?: return

        var v = box

        val srcBoundingBox = contents.boundingBox

        if (srcBoundingBox != null
            && srcBoundingBox.minLatitude != -ProjectionConstants.WGS84_HALF_WORLD_LAT_HEIGHT
            && srcBoundingBox.minLongitude != -ProjectionConstants.WGS84_HALF_WORLD_LON_WIDTH
            && srcBoundingBox.maxLatitude != ProjectionConstants.WGS84_HALF_WORLD_LAT_HEIGHT
            && srcBoundingBox.maxLongitude != ProjectionConstants.WGS84_HALF_WORLD_LON_WIDTH
        ) {
            v = box.union(srcBoundingBox) ?: box
        }

        contents.boundingBox = v

        geoPackage?.contentsDao?.update(contents)
    }

    /**
     * Null for a null name, a missing database or a table with no contents row.
     */
    fun queryBoundingBox(tableName: String?): BoundingBox? {
        tableName ?: return null
        val dao = geoPackage ?: return null
        val contents = dao.contentsDao?.queryForId(tableName) ?: return null
        return contents.boundingBox
    }


    fun close() {
        // Drops the cache entry that refers to this manager, whatever key it was opened under.
        instance.gpkCache.values.remove(this)
        geoPackage?.close()
    }

    /**
     * Deletes rows whose feature id column matches fid, passed as a bound argument; errors are
     * printed and not thrown.
     */
    fun delete(tableName: String, fid: String) {
        geoPackage ?: return
        try {
            val dao = geoPackage?.getFeatureDao(tableName)

            val key = dao?.buildWhere(ColumnName.FEATURE_ID.rawValue, fid)
            dao?.delete(key, arrayOf(fid))
        } catch (e: Exception) {
            println("===================== 删除失败 ==================")
            println(e)
            return
        }
    }

    fun removeGPK() {
        geoPackage ?: return

        // 删除数据库
        val gpkgManager = GeoPackageFactory.getManager(THApplication.context)
        // Closes the connection and drops the cache entry, then removes the database through the
        // platform GeoPackage manager by name.
        val gpkName = geoPackage?.name
        close()
        gpkgManager.delete(gpkName)
    }

    /**
     * Drops the table through the quiet delete, so errors are not raised here; does nothing with
     * no database.
     */
    fun deleteTable(tableName: String) {
        geoPackage?.deleteTableQuietly(tableName)
    }

    /**
     * Creates the feature table only when it does not exist yet; boundingBox has no effect on what
     * is created.
     */
    private fun createFeatureTable(
        tableName: String,
        boundingBox: BoundingBox? = null
    ) {
        val gp = geoPackage ?: return
        if (!gp.isFeatureTable(tableName)) {
            gp.createFeatureTable(tableName)
        }
    }

}
