/*
 * Lists backup snapshots, one row for each FormHistoryListCell, with each row showing only the
 * backup's formatted creation time. A single binder inflates ItemFormInfoCellBinding for every
 * row, and its Differ drives the adapter's diffing by comparing the wrapped backups' ids.
 */
package com.th.bimdatas.app.forms.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.th.bimdatas.databinding.ItemFormInfoCellBinding

class FormHistoryListAdapter : BaseBinderAdapter() {
    init {
        addItemBinder(FormHistoryListCell::class.java, FormInfoCellBinder(), FormInfoCellBinder.Differ())
    }

    private class FormInfoCellBinder : QuickViewBindingItemBinder<FormHistoryListCell, ItemFormInfoCellBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemFormInfoCellBinding {
            return ItemFormInfoCellBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            holder: BinderVBHolder<ItemFormInfoCellBinding>,
            data: FormHistoryListCell
        ) {
            // The title is the backup's createTime, formatted by DataBackup itself.
            holder.viewBinding.infoCellTitle.text = data.data.getFormatterCreateTime()
        }

        class Differ : DiffUtil.ItemCallback<FormHistoryListCell>() {
            override fun areItemsTheSame(oldItem: FormHistoryListCell, newItem: FormHistoryListCell): Boolean {
                // Rows match when they wrap backups with the same id.
                return oldItem.data.id == newItem.data.id
            }

            override fun areContentsTheSame(oldItem: FormHistoryListCell, newItem: FormHistoryListCell): Boolean {
                // Contents are also compared by id alone, so the diff never rebinds a row whose
                // backup keeps its id while other fields change.
                return oldItem.data.id == newItem.data.id
            }
        }
    }
}
