/*
 * Slider menu action that restores backed-up forms for the current project, working on the pool
 * dispatcher. A backed-up FormData whose udid is missing from the form table is inserted again
 * with its missing node values, then queued for upload. Forms already present are skipped, so
 * running the restore again adds no duplicates and queues no extra uploads.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue
import com.th.bimdatas.utils.QMUITipUtils
import com.th.bimdatas.utils.ThreadPoolUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RestoreSliderItemAction(private val presenter: HomeFragmentPresenter) :
    (QMUICommonListItemView) -> Unit {
    override fun invoke(it: QMUICommonListItemView) {
        QMUITipUtils.showLoadingTip(presenter.context, "恢复中...")
        //恢复数据
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            // A null DAO gives a null list, so nothing is restored but the tip is still dismissed
            // below.
            val datas = DataBackupDao.dao()?.getItems("FormData", presenter.prjItem.id)
            datas?.forEach { backup ->
                backup.dataToObject(FormData::class.java)?.let {
                    if (FormDataDao.dao()?.getItem(it.udid) == null) {
                        FormDataDao.dao()?.insert(it)
                        //恢复表单节点值
                        DataBackupDao.dao()?.getItemsBy(it.udid)?.forEach { backup ->
                            backup.dataToObject(FormNodeValue::class.java)?.let {
                                // Node values are matched by uid, and existing ones are left
                                // unchanged.
                                if (FormValueDao.dao()?.getItem(it.uid) == null) {
                                    FormValueDao.dao()?.insert(it)
                                }
                            }
                        }
                        //上传
                        UploadManager.manager.upload(UploadTask(dataId = it.udid, prjId = it.prjId))
                    }
                }
            }
            // The tip is dismissed on the main thread because the restore ran on the pool
            // dispatcher.
            withContext(Dispatchers.Main) {
                QMUITipUtils.dismiss()
            }
        }
    }
}
