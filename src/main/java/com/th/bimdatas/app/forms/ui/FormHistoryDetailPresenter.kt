/*
 * Shows the stored history of one form record. When the events are bound, the presenter first adds
 * a back button and a title to the top bar. It then decodes the given backup and, only if that
 * works, fills a FormsAdapter with one FormHistoryListCell per backup of the record found near
 * that backup's creation time. Both the top-bar button and a child back press pop the supplied
 * FragmentManager's back stack.
 */
package com.th.bimdatas.app.forms.ui

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.DataBackup
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.StructureType

class FormHistoryDetailPresenter(
    val manager: FragmentManager,
    val formData: FormData,
    val backup: DataBackup
) : BaseFragmentPresenter<FormHistoryDetailDelegate>(), ChildFragmentBackHandler {


    private val mAdapter = FormsAdapter()

    override fun bindEvenListener() {
        super.bindEvenListener()
        setupTopbar()
        setupData()
    }

    private fun setupData() {
        loadData()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FormHistoryListCell
        }
        viewDelegate.setAdapter(mAdapter)
    }

    private fun loadData() {
        // If the backup cannot be turned into a FormData, a toast is shown and the method returns
        // before any query runs, so the adapter is never given a list.
        val newData = backup.dataToObject(FormData::class.java)
        if (newData == null) {
            ToastUtils.showLong("暂无数据")
            return
        }

        // The template id goes into the node query only when it is non-blank, which is why the !!
        // below cannot meet null.
        val nodes = if (formData.tplId.isNullOrBlank()) {
            FormNodeDao.dao()?.getItemsWithType(formData.typeId, StructureType.Property.rawValue)
        } else {
            FormNodeDao.dao()
                ?.getItemsWithType(formData.typeId, StructureType.Property.rawValue, formData.tplId!!)
        }
        // Both window ends come from the same createTime. For example, createTime 5000 asks for
        // backups of this udid between 5000 and 5100.
        val result = DataBackupDao.dao()?.getItemsBy(formData.udid, backup.createTime, backup.createTime + 100)


        // The list shows the stored backups of this record within that window
        val cells = result?.map { FormHistoryListCell(it) }
        mAdapter.setList(cells)
    }

    private fun setupTopbar() {
        // The safe calls mean that nothing is added when the binding or the top bar is absent.
        viewDelegate.mBinding?.topbar?.addLeftBackImageButton()?.onClick {
            manager.popBackStack()
        }
        viewDelegate.mBinding?.topbar?.setTitle("历史记录")
    }

    override fun getDelegateClass(): Class<FormHistoryDetailDelegate> {
        return FormHistoryDetailDelegate::class.java
    }

    /**
     * Handles the back press itself by popping the stack, as the top-bar button does.
     */
    override fun onChildBackPressed(): Boolean {
        manager.popBackStack()
        return false
    }

}
