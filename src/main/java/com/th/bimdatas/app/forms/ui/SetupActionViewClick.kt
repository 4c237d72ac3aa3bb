/*
 * Fills a form from the most relevant earlier data of the same type. On an IO coroutine it
 * resolves the form's type, then picks data from a matching upload task or the newest record of
 * that type. Back on the main thread it either shows a toast or stores the data on the presenter
 * and hides the clicked view.
 */
package com.th.bimdatas.app.forms.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SetupActionViewClick(
    private val formData: FormData,
    private val presenter: PFormsPresenter,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            // DK forms take their type from the form node table, also keyed by template id when
            // one is set; the TypeTree built from the node gets DK = true.
            val type = if (formData.DK) {
                val item = if (formData.tplId.isNullOrEmpty()) {
                    FormNodeDao.dao()?.getItemById(formData.typeId)
                } else {
                    FormNodeDao.dao()?.getItemById(formData.typeId, formData.tplId!!)
                }
                item?.run { TypeTree(id = uid, name = name).apply { DK = true } }
            } else {
                // Other forms need the project's template id to find the type; a missing project
                // or type ends the coroutine silently through the elvis return.
                val prj = AppDatabase.db()?.prjListDao()?.getItemById(formData.prjId)
                prj?.let { AppDatabase.db()?.typeTreeDao()?.getItem(formData.typeId, it.tplId) }
            } ?: return@launch

            // Look up a previous upload by type icon, or by type name when the icon is missing
            val item = if (!type.iconPath().isNullOrEmpty()) {
                UploadTaskDao.dao()?.getUploadTasksByTypeIcon(type.iconPath()!!)?.firstOrNull()
            } else if (!type.name.isNullOrEmpty()) {
                UploadTaskDao.dao()?.getUploadTasksByTypeName(type.name)?.firstOrNull()
            } else {
                null
            }
            // Data behind the first matched upload task is preferred; with no match the newest
            // form data of this type is used.
            val data =
                if (item == null) {
                    FormDataDao.dao()?.getItemByTypeWithTimeDesc(type.id)
                } else {
                    FormDataDao.dao()?.getItem(item.dataId)
                }
            if (data == null) {
                // Tells the user there is no earlier data of this type to import.
                withContext(Dispatchers.Main) { ToastUtils.showLong("无同类型历史数据，无法导入") }
                return@launch
            }
            // The view must be changed on the main thread; once it is invisible it no longer
            // receives clicks.
            withContext(Dispatchers.Main) {
                presenter.historyFormData = data
                view.visibility = View.INVISIBLE
            }
        }
    }
}
