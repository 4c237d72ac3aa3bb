/*
 * Room DAO for the Route table, reached through the companion, whose getters return null when
 * AppDatabase yields no database. Reads filter by project, by project and model name, or by route
 * id; inserts replace any row that has the same id and prjId pair.
 */
package com.th.bimdatas.datacenter.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.BaseDao

@Dao
interface RouteDao : BaseDao<Route> {

    companion object {
        fun dao(): RouteDao? {
            return AppDatabase.db()?.routeDao()
        }

        fun dao(context: Context): RouteDao? {
            return AppDatabase.getDatabase(context)?.routeDao()
        }
    }

    // 清除这个项目数据
    @Query("delete from Route where prjId = :prjId")
    fun delete(prjId: String)

    // 添加数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addItems(list: List<Route>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addItem(item: Route)

    @Transaction
    @Query("select * from Route where prjId = :prjId")
    fun getRouteGroup(prjId: String): List<Route>

    /**
     * Runs the same query as getRouteGroup.
     */
    @Transaction
    @Query("select * from Route where prjId = :prjId")
    fun getRouteList(prjId: String): List<Route>

    @Transaction
    @Query("select * from Route where prjId = :prjId and modelName = :modelName")
    fun getRouteList(prjId: String, modelName:String): List<Route>


    /**
     * Matches on id alone, although the key is id plus prjId; when several projects hold this id,
     * Room returns the first matching row.
     */
    @Transaction
    @Query("select * from Route where id = :id")
    fun getRoute(id: String): Route?
}
