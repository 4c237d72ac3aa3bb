/*
 * Stores and reads TypeTree nodes of a template. The queries treat ids as prefixes: getAllItem and
 * getTabbarItems keep only rows whose id starts with their parentId, and deleteByTypeId removes a
 * node together with every id that starts with it. addItems takes a nested tree held in subTypes
 * and customTypes, copies parentId, tplId and orgId down from each node to its children, then
 * inserts every level of children before the given list itself.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

@Dao
abstract class TypeTreeDao : BaseDao<TypeTree> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    //- 获取树列表
    @Query("SELECT * FROM TypeTree WHERE tplId=:tplId and id LIKE parentId || '%' ORDER BY parentId")
    abstract fun getAllItem(tplId: String): List<TypeTree>

    //- 获取树列表的首列项
    @Query("SELECT * FROM TypeTree WHERE (tabbarIndex=1) and tplId=:tplId and id LIKE parentId||'%' ORDER BY parentId")
    abstract fun getTabbarItems(tplId: String): List<TypeTree>

    //- 根据ID获取项
    @Query("SELECT * FROM TypeTree WHERE id=:id AND tplId=:tplId")
    abstract fun getItem(id: String, tplId: String): TypeTree?

    //- 根据名称获取项
    @Query("SELECT * FROM TypeTree WHERE name=:name and tplId=:tplId")
    abstract fun getItemByName(name: String, tplId: String): TypeTree?

    //- 根据名称、objType和模板ID获取项
    @Query("SELECT * FROM TypeTree WHERE name=:name and tplId=:tplId and otherId = :objType")
    abstract fun getItem(name: String, tplId: String, objType: String): TypeTree?

    //- 根据tplId删除项
    @Query("DELETE FROM TypeTree WHERE tplId=:tplId")
    abstract fun delete(tplId: String)

    //- 根据typeId和tplId删除指定项
    @Query("DELETE FROM TypeTree WHERE id like :id || '%' AND tplId=:tplId")
    abstract fun deleteByTypeId(id: String, tplId: String)

    //- 插入TypeTree项(更新树)
    fun addItems(entities: List<TypeTree>) {
        // 设置数据方法引用
        fun setupItem (subs: List<TypeTree>, parentId: String?, tplId: String?, orgId: String?) {
            // Top-level items receive nothing from the null arguments and keep their own values;
            // each child gets its parent's id, tplId and orgId, e.g. a root 01 with tplId T gives
            // child 0101 parentId 01 and tplId T.
            subs.forEach { item->
                parentId?.let { item.parentId = parentId}
                tplId?.let { item.tplId = tplId }
                orgId?.let { item.orgId = orgId }
                item.subTypes?.let { t->
                    if (t.isNotEmpty()) {
                        setupItem(t, item.id, item.tplId, item.orgId)
                    }
                }
                item.customTypes?.let { t->
                    if (t.isNotEmpty()) {
                        setupItem(t, item.id, item.tplId, item.orgId)
                    }
                }
            }
        }

        // This runs before any insert, so children are stored with the values they inherit.
        setupItem(entities, null, null, null)
        // 包含子级
        fun containSubType(items: List<TypeTree>) {
            items.forEach { item->
                item.subTypes?.let { t->
                    if (t.isNotEmpty()) {
                        // Each non-empty child list goes through addItems again, so it is set up
                        // and inserted, along with its own children, before this level.
                        addItems(t)
                    }
                }
                item.customTypes?.let { t->
                    if (t.isNotEmpty()) {
                        addItems(t)
                    }
                }
            }

        }
        // After this call every descendant is already inserted, and only the entities list itself
        // remains.
        containSubType(entities)

        // 插入项
        inserts(entities)
    }

    companion object {
        fun dao(): TypeTreeDao? = AppDatabase.db()?.typeTreeDao()
    }
}
