/*
 * Room DAO for ContainTemplate rows, queried by template id, type id, parent id, name or domain
 * and ordered by _orderNo. getSectionItems builds on the child queries: it reads one level of
 * children, turns each non-custom item into a section holding its own children, and merges runs of
 * adjacent custom items that share a domain into one section.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import com.th.bimdatas.db.wcdb.app.entity.SectionContainTemplate
import com.th.bimdatas.db.wcdb.app.entity.TemplateControlType

@Dao
abstract class ContainTemplateDao: BaseDao<ContainTemplate> {
    @Query("SELECT * FROM ContainTemplate WHERE _tplId = :tplId AND _typeId = :typeId AND _parentId = :parentId ORDER BY _orderNo ASC")
    abstract fun getChildItems(tplId: String, typeId: String, parentId: String) : List<ContainTemplate>?
    @Query("SELECT * FROM ContainTemplate WHERE _parentId = :parentId ORDER BY _orderNo ASC")
    abstract fun getChildItems(parentId: String) : List<ContainTemplate>?
    @Query("SELECT * FROM ContainTemplate WHERE _tplId = :tplId ORDER BY _orderNo ASC")
    abstract fun getAllItems(tplId: String) : List<ContainTemplate>?
    @Query("SELECT * FROM ContainTemplate WHERE _typeId = :typeId AND _tplId = :tplId ORDER BY _orderNo ASC")
    abstract fun getTabBarItems(tplId: String, typeId: String) : List<ContainTemplate>?
    @Query("SELECT * FROM ContainTemplate WHERE _typeId = :typeId AND _tplId = :tplId AND _id = :id")
    abstract fun getItemById(id: String, tplId: String, typeId: String) : ContainTemplate?
    @Query("SELECT * FROM ContainTemplate WHERE _typeId = :typeId AND _tplId = :tplId AND _templateName = :name")
    abstract fun getItem(tplId: String, typeId: String, name: String) : ContainTemplate?
    @Query("SELECT * FROM ContainTemplate WHERE _typeId = :typeId AND _tplId = :tplId AND _domain = :domain AND _templateName = :name")
    abstract fun getItem(tplId: String, typeId: String, domain: String, name: String) : ContainTemplate?
    @Query("DELETE FROM ContainTemplate WHERE _tplId = :tplId")
    abstract fun delete(tplId: String)
    /**
     * IGNORE keeps the stored row when an entity collides on a key, while the inherited inserts
     * replace it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertsByIgnore(entities: List<ContainTemplate>)

    //关联属性 组装
    fun getSectionItems(tplId: String, typeId: String, parentId: String) : List<SectionContainTemplate>? {
        // A null query result is passed on as null, and an empty list yields an empty section
        // list.
        val items = getChildItems(tplId,typeId,parentId)?:return null
        val arrs = ArrayList<SectionContainTemplate>()
        var domain : String? = null
        var subArrs : ArrayList<ContainTemplate>? = null
        // Example: A(custom, domain x), B(custom, x), C("N"), D(custom, x) gives the sections
        // [A,B] keyed A_0, C's children keyed C_2, and [D] keyed D_3.
        items.forEachIndexed { index, obj ->
            if (obj.isCustom=="N") {
                // A "N" item with no child list is skipped and leaves domain unchanged, so a
                // following custom item can still join the earlier section.
                val templates = this.getChildItems(obj.id ?: "") ?: return@forEachIndexed
                // The key combines the id with the position in items, so it stays distinct even if
                // ids repeat; the title falls back to templateName when domain is empty.
                arrs.add(
                    SectionContainTemplate(
                        "${obj.id}_${index}",
                        obj.controlType == TemplateControlType.More.value,
                        if (!obj.domain.isNullOrEmpty()) obj.domain else obj.templateName,
                        templates, obj.orderNo
                    )
                )
                // Resetting domain makes the first custom item after a "N" item open a new
                // section.
                domain = null
            } else {
                // consecutive templates with the same domain share one section
                if ((domain!=null) && (obj.domain==domain)) {
                    // Appends to the list that was handed to the current section when that section
                    // was created.
                    subArrs?.add(obj)
                } else {
                    // A custom item whose domain is null always opens a new section, because the
                    // check above needs a non-null domain.
                    domain = obj.domain
                    subArrs = ArrayList()
                    subArrs?.add(obj)
                    arrs.add(
                        SectionContainTemplate(
                            "${obj.id}_${index}",
                            obj.controlType == TemplateControlType.More.value,
                            obj.domain,subArrs!!, obj.orderNo
                        )
                    )
                }
            }
        }
        return arrs
    }
}
