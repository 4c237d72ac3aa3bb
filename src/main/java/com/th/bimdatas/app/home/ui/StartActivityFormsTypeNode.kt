/*
 * Finds the form node for a type's template. If the first lookup finds none, it builds the nodes
 * once and looks again. It returns null when no database is available or the rebuild still leaves
 * no node.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

import kotlinx.coroutines.CoroutineScope

internal class StartActivityFormsTypeNode(private val type: TypeTree) :
    suspend (CoroutineScope) -> FormNode? {

    override suspend fun invoke(scope: CoroutineScope): FormNode? {
        // tplId must be non-null here, since a null template id throws.
        var formNode = AppDatabase.getDatabase()?.formNodeDao()
            ?.getItemById(type.id, type.tplId!!)
        if (formNode == null) {
            // Build the form nodes for this template, then look up again
            FormTransformUtils.formTransform(type, type.tplId!!)

            formNode = AppDatabase.getDatabase()?.formNodeDao()
                ?.getItemById(type.id, type.tplId!!)
        }
        return formNode
    }
}
