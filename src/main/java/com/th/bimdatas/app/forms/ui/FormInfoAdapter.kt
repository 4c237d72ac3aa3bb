/*
 * Lists FormInfoCell rows, titling each by its FormData number. The single binder falls back to
 * the row's 1-based position when number is null. Its Differ matches items only when both cells
 * hold the very same udid reference, and matches contents on equal udid values.
 */
package com.th.bimdatas.app.forms.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.th.bimdatas.databinding.ItemFormInfoCellBinding

class FormInfoAdapter : BaseBinderAdapter() {

    init {
        addItemBinder(FormInfoCell::class.java, FormInfoCellBinder(), FormInfoCellBinder.Differ())
    }

    private class FormInfoCellBinder :
        QuickViewBindingItemBinder<FormInfoCell, ItemFormInfoCellBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemFormInfoCellBinding {
            val binding = ItemFormInfoCellBinding.inflate(layoutInflater, parent, false)
            return binding
        }


        override fun convert(
            holder: BinderVBHolder<ItemFormInfoCellBinding>,
            data: FormInfoCell
        ) {
            // For example, a cell at adapter position 2 with a null number shows "3".
            holder.viewBinding.infoCellTitle.text = data.data.number ?: "${holder.adapterPosition + 1}"
        }

        class Differ : DiffUtil.ItemCallback<FormInfoCell>() {
            override fun areItemsTheSame(oldItem: FormInfoCell, newItem: FormInfoCell): Boolean {
                return oldItem.data.udid === newItem.data.udid
            }

            override fun areContentsTheSame(oldItem: FormInfoCell, newItem: FormInfoCell): Boolean {
                // Only udid is compared, so changes to other FormData fields don't rebind a row.
                return oldItem.data.udid == newItem.data.udid
            }
        }

    }
}
