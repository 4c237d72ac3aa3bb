/*
 * Lists each project's real name in a single-text-line row with load-more paging, and passes taps
 * on a row to an optional listener together with the row's view, position and item.
 */
package com.th.bimdatas.app.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

class PrjSelectAdapter: BaseQuickAdapter<PrjListItem, BaseViewHolder>(android.R.layout.simple_list_item_1), LoadMoreModule {

    private var mClickListener: OnItemClickListener? = null
    override fun convert(holder: BaseViewHolder, item: PrjListItem) {
        holder.setText(android.R.id.text1, item.prjRealName)
        // The listener is checked only when a row is bound, so rows bound before a listener is set
        // get no click handler until they are bound again.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener {
                mClickListener!!.onItemClick(holder.itemView, holder.layoutPosition, item)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(itemView: View, pos: Int, item: PrjListItem)
    }
}
