/*
 * Fetches the form node for a type tree entry from the app database: by id alone when DK is set,
 * otherwise by id and template id.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

suspend fun buildForms1TypeNode(type: TypeTree): FormNode? {
    return if (type.DK) {
        AppDatabase.getDatabase()?.formNodeDao()?.getItemById(type.id)
    } else {
        val dao = AppDatabase.getDatabase()?.formNodeDao()
        // 根据类型id和模版id获取数据库数据
        var node = dao?.getItemById(type.id, type.tplId!!)
        // 判断数据库数据是node是否为空
        if (node == null) {
            // With no stored node, the template is first turned into a node and then read back; if
            // it is still absent, null is returned.
            FormTransformUtils.formTransform(type, type.tplId!!)
            AppDatabase.getDatabase()?.formNodeDao()
                ?.getItemById(type.id, type.tplId!!)
                ?.let {
                    node = it
                } ?: return null
        }
        node
    }
}
