/*
 * Keeps a row of tab titles in step with a scrolled list, where each FormTabbar covers list
 * positions from beforePosition to afterPosition. Setting position, from scrolling or a tap, moves
 * the selection to the first tab covering it and reports that tab index through
 * onViewScrollListener. A tap also reports the tab's beforePosition through onItemClickListener so
 * the caller can scroll there. Selection lives both in selectedIndex and in each item's isSelected
 * flag, which binding reads.
 */
package com.th.bimdatas.app.forms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.le.form.entity.FormTabbar
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import org.jetbrains.anko.textColor

class FormTabbarAdapter: RecyclerView.Adapter<FormTabbarAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(THApplication.context)
    private val datas = ArrayList<FormTabbar>()

    private var selectedIndex = 0

    private var onItemClickListener: OnItemClickListener? = null

    // Selects the first tab whose range contains the given position
    var position: Int = 0
    set(value) {
        field = value
        for ((index, formTabbar) in datas.withIndex()) {
            // A tab matches when beforePosition <= value <= afterPosition; with ranges 0–4 and
            // 5–9, value 5 selects index 1, and when no tab matches the selection stays as it was.
            if (formTabbar.beforePosition > value || formTabbar.afterPosition < value) {
                continue
            }
            // datas[selectedIndex] needs a non-empty list, so setList must have supplied tabs
            // before position is set.
            datas[selectedIndex].isSelected = false
            notifyItemChanged(selectedIndex)
            selectedIndex = index
            onItemClickListener?.onViewScrollListener(index)
            datas[selectedIndex].isSelected = true
            notifyItemChanged(selectedIndex)
            break
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setList(list: List<FormTabbar>?) {
        // Tabs with a null or empty title are dropped, and a null or fully filtered list leaves
        // the current tabs unchanged.
        val newList = list?.filter {
            !it.title.isNullOrEmpty()
        }
        if (datas !== newList) {
            if (newList == null || newList.isEmpty()) {
                return
            }
            datas.clear()
            datas.addAll(newList)
            // The previous selectedIndex is kept, limited to the last tab, and marked as selected in
            // the new list.
            selectedIndex = selectedIndex.coerceAtMost(datas.lastIndex)
            datas[selectedIndex].isSelected = true
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_element_tabbar, parent, false)
        val holder = ViewHolder(view)
        holder.container.setOnClickListener {
            // The tapped index is set first, then position's setter clears it and reselects the
            // first tab covering its beforePosition, also firing onViewScrollListener.
            datas[selectedIndex].isSelected = false
            notifyItemChanged(selectedIndex)
            selectedIndex = holder.layoutPosition
            val index = datas[selectedIndex].beforePosition
            onItemClickListener?.onItemClickListener(index)
            position = index
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = datas[position].title
        // The slider and colour follow each item's isSelected flag, not selectedIndex.
        if (datas[position].isSelected) {
            holder.slider.visibility = View.VISIBLE
            holder.textView.textColor = ContextCompat.getColor(THApplication.context, R.color.main_color)
        } else {
            holder.slider.visibility = View.INVISIBLE
            holder.textView.textColor = ContextCompat.getColor(THApplication.context, R.color.textured_color)
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.text)
        val container = itemView.findViewById<View>(R.id.container)
        val slider = itemView.findViewById<View>(R.id.tab_slider)
    }

    interface OnItemClickListener {
        /**
         * onItemClickListener gets a list position to scroll to; onViewScrollListener gets a tab
         * index.
         */
        fun onItemClickListener(position: Int)
        fun onViewScrollListener(index: Int)
    }
}
