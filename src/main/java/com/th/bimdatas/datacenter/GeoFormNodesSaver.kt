/*
 * Saves downloaded form templates. It prints the list and inserts it through FormNodeDao unless it
 * is empty, and always returns true.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.FormNode

object GeoFormNodesSaver : (List<FormNode>) -> Boolean {

    override fun invoke(it: List<FormNode>): Boolean {
        print(it)
        println("===============地勘模板下载完成===================")
        if (it.isNullOrEmpty().not()) {
            FormNodeDao.dao()?.inserts(it)
        }
        return true
    }
}
