/*
 * Defines the app's encrypted Room database and the lazily built singleton that callers share.
 * getDatabase builds it once under a class lock, opens the file through WCDB with a cipher
 * passphrase and write-ahead logging, and gives Room a cached thread pool. Each thread in that
 * pool is tagged with the id of the build that created it. The uncaught-exception handler on those
 * threads uses that tag to compare a failing thread with the live instance under a separate lock
 * object.
 */
package com.th.bimdatas.db.wcdb.app

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.GraphicEditDtoDao
import com.th.bimdatas.app.terrain.db.GraphicEditDtoIdx
import com.th.bimdatas.app.terrain.db.GraphicEditDtoIdxDao
import com.th.bimdatas.app.terrain.db.TerrainData
import com.th.bimdatas.app.terrain.db.TerrainDataDao
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.dao.AnalysisResultDao
import com.th.bimdatas.db.wcdb.app.dao.CatalogXConfigListDao
import com.th.bimdatas.db.wcdb.app.dao.CatalogXTextureDao
import com.th.bimdatas.db.wcdb.app.dao.ContainTemplateDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.db.wcdb.app.dao.FilterAreaDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormRelationDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.HdmListDao
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.dao.LBCfgDao
import com.th.bimdatas.db.wcdb.app.dao.LBTypeDao
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.dao.PrjConfigDao
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.dao.SketchListDao
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.db.wcdb.app.entity.AnalysisResult
import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigList
import com.th.bimdatas.db.wcdb.app.entity.CatalogXTexture
import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import com.th.bimdatas.db.wcdb.app.entity.DTGroupItem
import com.th.bimdatas.db.wcdb.app.entity.DataBackup
import com.th.bimdatas.db.wcdb.app.entity.FilterAreaData
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue
import com.th.bimdatas.db.wcdb.app.entity.FormRelation
import com.th.bimdatas.db.wcdb.app.entity.HdmList
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.db.wcdb.app.entity.LBTypeCfg
import com.th.bimdatas.db.wcdb.app.entity.LandBuildingType
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjConfigItem
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.SketchList
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

import kotlin.text.Charsets

/**
 * Any change to this entity list or to entity columns needs a higher version. No migrations are
 * registered and the builder falls back destructively, so moving from, e.g., 52 to 53 drops and
 * recreates every table and loses stored rows.
 */
@Database(entities = [
    PrjListItem::class, LBTypeCfg::class, LandBuildingType::class,
    LayerTypeList::class, FilterAreaData::class,
    SketchList::class,
    FormData::class, FormNodeValue::class,
    FormNode::class, FormRelation::class,
    ContainTemplate::class, UploadTask::class, InvExtMedia::class,
    PrjConfigItem::class,
    DTGroup::class, DTGroupItem::class,
    GraphicEditDto::class, GraphicEditDtoIdx::class, DataBackup::class, CatalogXConfigList::class,
    CatalogXTexture::class, TypeTree::class, HdmList::class, AnalysisResult::class, TerrainData::class, Route::class
], version = 53, exportSchema = true, autoMigrations = [])
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the bodies; each returns a DAO bound to this database instance.
     */
    abstract fun prjListDao(): PrjListDao
    abstract fun lbTypeDao(): LBTypeDao
    abstract fun lbCfgDao(): LBCfgDao

    abstract fun layerTypeDao(): LayerTypeListDao
    abstract fun filterAreaDataDao(): FilterAreaDataDao

    abstract fun sketchListDao(): SketchListDao

    abstract fun formDataDao(): FormDataDao
    abstract fun formNodeDao(): FormNodeDao
    abstract fun formRelationDao(): FormRelationDao
    abstract fun formValueDao(): FormValueDao

    abstract fun containTemplateDao(): ContainTemplateDao

    abstract fun uploadTaskDao(): UploadTaskDao

    abstract fun routeDao(): RouteDao

    abstract fun dtGroupDao(): DTGroupDao

    abstract fun dtGroupItemDao(): DTGroupItemDao

    abstract fun graphicEditDtoDao(): GraphicEditDtoDao

    abstract fun graphicEditDtoIdxDao(): GraphicEditDtoIdxDao

    abstract fun dataBackupDao(): DataBackupDao

    abstract fun catalogXConfigListDao(): CatalogXConfigListDao

    abstract fun catalogXTextureDao(): CatalogXTextureDao

    abstract fun typeTreeDao(): TypeTreeDao

    abstract fun hdmListDao(): HdmListDao

    abstract fun analysisResultDao(): AnalysisResultDao

    abstract fun terrainDataDao(): TerrainDataDao

    abstract fun prjConfigDao(): PrjConfigDao

    abstract fun invExtMediaDaoDao(): InvExtMediaDao

    companion object {

        /**
         * Holds the one shared database; getDatabase reads it without the lock first and rechecks
         * it under the lock.
         */
        private var INSTANCE: AppDatabase? = null

        /**
         * These migrations are not passed to the builder.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get NULL in the new column because no default is given.
                database.execSQL("ALTER TABLE layer_type_list ADD COLUMN color_1 Text")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE form_node_value ADD COLUMN prjId TEXT")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // There are three statements because SQLite's ALTER TABLE adds only one column per
                // statement; existing rows get NULL in each new column.
                database.execSQL("ALTER TABLE layer_type_list ADD COLUMN downloadedNum INTEGER")
                database.execSQL("ALTER TABLE layer_type_list ADD COLUMN transformedNum INTEGER")
                database.execSQL("ALTER TABLE layer_type_list ADD COLUMN status INTEGER")
            }
        }
        
        /**
         * Installed on every query-executor thread. It logs the throwable, then, under syncObj,
         * looks up the instance id recorded for the failing thread and the id stored for the live
         * INSTANCE's hashCode. It returns at once when INSTANCE is null or when the two ids match.
         */
        private val resetDatabaseOnUnhandledException = Thread.UncaughtExceptionHandler { thread, e ->
            Log.e("", "uncaught exception in a LocalDatabase thread, resetting the database", e)
            synchronized(syncObj) {
                if (INSTANCE == null) {
                    return@UncaughtExceptionHandler
                } else {
                    // get the instance id that caused the Throwable we care about
                    val dbInstanceId = threadToInstanceId.get(thread.getId())
                    // get the instance id of the 'live' database handle of this session
                    val liveInstanceId = dbToInstanceId.get(INSTANCE?.hashCode() ?: 0)

                    if (dbInstanceId != null && dbInstanceId == liveInstanceId) {
                        return@UncaughtExceptionHandler
                    }
                }
            }
        }

        /**
         * Shorthand that uses getDatabase's default context.
         */
        fun db() = getDatabase()

        /**
         * The outer null test skips locking once the instance exists, and the inner one stops two
         * threads that both passed it from building twice. If a build throws, INSTANCE stays null
         * and the next call tries again.
         */
        fun getDatabase(context: Context = THApplication.context): AppDatabase? {

            if (INSTANCE == null) {

                synchronized(AppDatabase::class.java) {

                    if (INSTANCE == null) {

                        // 加密初始化
                        val cipherSpec = SQLiteCipherSpec()
                            .setPageSize(4096)
                            .setKDFIteration(64000)

                        // The passphrase is passed as UTF-8 bytes. With WAL, reads can run
                        // alongside a write, and asynchronous checkpointing moves checkpoints off
                        // the writing thread.
                        val configuration = WCDBOpenHelperFactory()
                            .passphrase("DB_PASSPHRASE_PLACEHOLDER".toByteArray(Charsets.UTF_8))
                            .cipherSpec(cipherSpec)
                            .writeAheadLoggingEnabled(true)
                            .asyncCheckpointEnabled(true)

                        // Each build gets a fresh id, so threadToInstanceId can tell this pool's
                        // threads apart from those of any other build.
                        val instanceId = UUID.randomUUID().toString()
                        // Every thread the pool creates gets the handler and is mapped from its
                        // thread id to this build's id before it runs a query. The cast holds
                        // because newCachedThreadPool returns a ThreadPoolExecutor.
                        val executor = Executors.newCachedThreadPool { r ->
                            val t = Executors.defaultThreadFactory().newThread(r)
                            t.uncaughtExceptionHandler = resetDatabaseOnUnhandledException
                            threadToInstanceId.put(t.id, instanceId)
                            t
                        } as ThreadPoolExecutor

                        // Using applicationContext keeps the singleton from holding an Activity.
                        // Because main-thread queries are allowed, DAO calls made on the UI thread
                        // do not throw, while Room's background queries use the tagged executor.
                        INSTANCE = Room.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java, "app_database.db"
                            )
                            .openHelperFactory(configuration)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .setQueryExecutor(executor)
                            .addCallback(object : Callback() {
                                // Adds nothing beyond Room's default open handling.
                                override fun onOpen(db: SupportSQLiteDatabase) {
                                    super.onOpen(db)
                                }
                            })
                            .build()
                    }
                }
            }

            return INSTANCE
        }

        /**
         * These are declared after the handler that uses them. That works because the handler
         * reads them only when it is invoked, after the companion object has finished
         * initializing.
         */
        private val syncObj = Object()
        private val dbToInstanceId = ConcurrentHashMap<Int, String>()
        /**
         * Keyed by Thread.id; the executor's thread factory adds the entries, and the handler
         * reads them.
         */
        private val threadToInstanceId = ConcurrentHashMap<Long, String>()

        private val sRoomDatabaseCallback = object : RoomDatabase.Callback() {

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)

                INSTANCE?.apply {
                    PopulateDbAsync(this).execute()
                }

            }
        }

        private class PopulateDbAsync constructor(db: AppDatabase) : AsyncTask<Void, Void, Void>() {

            override fun doInBackground(vararg params: Void?): Void? {
                return null
            }

        }
    }
}
