/*
 * Room DAO for FormNode rows, read by type id, parent id (_pid), group, column tag or name,
 * control type, other id and structure type, with overloads that add or leave out the group
 * filter. Most list queries are ordered by _orderNo. The NotHide and pid-based getItems variants
 * return only rows with _hide = 0. Row writes come from BaseDao, and the delete queries clear
 * nodes by type, parent or group.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType

@Dao
abstract class FormNodeDao: BaseDao<FormNode> {
    /**
     * The same id in another group does not match; getItemById(id) further down ignores the group.
     */
    @Query("SELECT * FROM FormNode WHERE _id = :id AND _group = :group")
    abstract fun getItemById(id: String, group: String) : FormNode?
    fun getItem(id: String, tplId: String?) {
    }
    /**
     * When several rows match, Room returns only the first one.
     */
    @Query("SELECT * FROM FormNode WHERE _typeId = :typeId AND _columnTag = :columnTag AND _group = :group")
    abstract fun getItemByColumnTag(columnTag: String, typeId: String, group: String) : FormNode?
    @Query("SELECT * FROM FormNode WHERE _typeId = :typeId AND _columnTag = :columnTag")
    abstract fun getItemByColumnTag(columnTag: String, typeId: String) : FormNode?
    @Query("SELECT * FROM FormNode WHERE _typeId = :typeId AND _columnName = :columnName ORDER BY _orderNo ASC")
    abstract fun getItemsBy(typeId: String, columnName: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _typeId = :typeId AND _structureType = :structureType AND _group = :group ORDER BY _orderNo ASC")
    abstract fun getItemsWithType(typeId: String, structureType: Int = StructureType.Undefined.rawValue, group: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _typeId = :typeId AND _structureType = :structureType ORDER BY _orderNo ASC")
    abstract fun getItemsWithType(typeId: String, structureType: Int = StructureType.Undefined.rawValue) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _pid = :pid AND _hide = 0 ORDER BY _orderNo ASC")
    abstract fun getNotHideItems(pid: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _pid = :pid AND _group = :group AND _hide = 0 ORDER BY _orderNo ASC")
    abstract fun getNotHideItems(pid: String, group: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _pid = :pid ORDER BY _orderNo ASC")
    abstract fun getItemsByPid(pid: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _ctrlType = :ctrlType AND _typeId = :typeId")
    abstract fun getItemByCtrlType(ctrlType: Int, typeId: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _ctrlType = :ctrlType AND _typeId = :typeId AND _group = :group")
    abstract fun getItemByCtrlType(ctrlType: Int, typeId: String, group: String) : List<FormNode>?
    @Query("DELETE FROM FormNode WHERE _typeId = :tid")
    abstract fun deleteWithType(tid: String)
    /**
     * Removes hidden and visible children alike, unlike the reads that filter on _hide.
     */
    @Query("DELETE FROM FormNode WHERE _pid = :pid")
    abstract fun deleteWithPid(pid: String)
    /**
     * Results are unordered and include hidden rows, unlike the pid-based getItems overloads
     * below.
     */
    @Query("SELECT * FROM FormNode WHERE _structureType = :structureType AND _columnName = :name")
    abstract fun getItems(structureType: Int, name: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _pid = :pid AND _hide = 0")
    abstract fun getItems(pid: String) : List<FormNode>?
    @Query("SELECT * FROM FormNode WHERE _pid = :pid AND _group = :group AND _hide = 0")
    abstract fun getItems(pid: String, group: String) : List<FormNode>?
    @Query("DELETE FROM FormNode WHERE _group = :nodeGroup")
    abstract fun delete(nodeGroup: String)
    /**
     * This query uses != rather than =, so by default it returns every visible node across all
     * types whose structure type is not Undefined; getItemsWithType defaults to the opposite and
     * matches Undefined.
     */
    @Query("SELECT * FROM FormNode WHERE _structureType != :structureType AND _hide = 0 ORDER BY _orderNo ASC")
    abstract fun getItems(structureType: Int = StructureType.Undefined.rawValue) : List<FormNode>

    /**
     * Because of the _orderNo ordering, when several rows match, the one with the lowest _orderNo
     * is returned.
     */
    @Query("SELECT * FROM FormNode WHERE _typeId = :typeId AND _otherId = :otherId AND _group = :group ORDER BY _orderNo ASC")
    abstract fun getItemByOtherId(otherId: String, typeId: String, group: String) : FormNode?

    //根据行id 查询
    @Query("SELECT * FROM FormNode WHERE _id = :id")
    abstract fun getItemById(id: String) : FormNode?

    companion object {
        // Returns null whenever AppDatabase.db() does.
        fun dao() : FormNodeDao? {
            return AppDatabase.db()?.formNodeDao()
        }
    }
}
