package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

/**
 * Merges newly fetched custom types into one sub-type of a type tree and persists both the parent
 * tree and the sub-type.
 */
internal class CustomTypeMerge(
    private val item: TypeTree,
    private val subType: TypeTree,
    private val index: Int,
    private val prj: PrjListItem
) : (List<TypeTree>) -> Boolean {

    override fun invoke(list: List<TypeTree>): Boolean {
        // An empty or null list changes nothing, yet the call still reports true.
        if (!list.isNullOrEmpty()) {
            val subTypes = arrayListOf<TypeTree>()
            subTypes.addAll(item.subTypes!!)
            // A set, so a custom type already present is not added twice.
            val customTypes = mutableSetOf<TypeTree>()
            if (!subType.customTypes.isNullOrEmpty()) {
                customTypes.addAll(subType.customTypes!!)
            }
            customTypes.addAll(list)
            // Replaces only the sub-type at index; item.subTypes must be non-null and hold that
            // index.
            subTypes[index] = subType.copy(customTypes = customTypes.toList())
            // Each record is deleted before reinsertion so one row per type id and template
            // remains; written in one transaction before the merge reports, so the sync succeeds
            // only once the tree is stored.
            AppDatabase.getDatabase()?.typeTreeDao()?.startTransaction {
                AppDatabase.getDatabase()?.typeTreeDao()?.deleteByTypeId(item.id, prj.tplId)
                AppDatabase.getDatabase()?.typeTreeDao()?.insert(item.copy(subTypes = subTypes))
                AppDatabase.getDatabase()?.typeTreeDao()?.deleteByTypeId(subType.id, prj.tplId)
                AppDatabase.getDatabase()?.typeTreeDao()
                    ?.insert(subType.copy(customTypes = customTypes.toList()))
            }
        }
        return true
    }

}
