/*
 * Saves downloaded template field values. It prints the list and inserts it through FormValueDao
 * unless it is empty, and always returns true.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue

object GeoFormValuesSaver : (List<FormNodeValue>) -> Boolean {

    override fun invoke(it: List<FormNodeValue>): Boolean {
        print(it)
        println("===============地勘模板字段值下载完成===================")
        if (it.isNullOrEmpty().not()) {
            FormValueDao.dao()?.inserts(it)
        }
        return true
    }
}
