/*
 * Expandable list adapter over two parallel lists, one of sub types and one of their form data.
 * setData replaces both lists and redraws. Group rows and child rows share one item layout, so
 * each view method sets every visibility it relies on.
 */
package com.th.bimdatas.app.localData.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.th.bimdatas.databinding.ItemSubTypeTreePageBinding
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

/**
 * The sub types of one type as groups, each with its collected form data as children; datas[i]
 * belongs to typeList[i].
 */
class SubTypeExpandableListAdapter(private val context: Context) : BaseExpandableListAdapter() {

    private var tplId: String? = null
    private var typeList: List<TypeTree> = emptyList()
    private var datas: List<List<FormData>> = emptyList()

    fun setTplId(tplId: String?) {
        this.tplId = tplId
    }

    /**
     * The two lists are matched by index: datas[i] holds the forms of typeList[i].
     */
    fun setData(typeList: List<TypeTree>, datas: List<List<FormData>>) {
        this.typeList = typeList
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = typeList.size

    /**
     * When datas is shorter than typeList, the extra groups report 0 children. For example, 3
     * types with 2 lists give group 2 a badge of 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int = datas.getOrNull(groupPosition)?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = typeList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = datas[groupPosition][childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = bindingOf(convertView, parent)
        // The start icon is turned 90 degrees while the group is expanded.
        binding.startIcon.rotation = if (isExpanded) 90f else 0f
        binding.typeTreeName.text = typeList[groupPosition].name
        binding.subTypeTreeName.visibility = View.GONE
        binding.typeBadge.visibility = View.VISIBLE
        // The badge shows the same count that getChildrenCount gives.
        binding.typeBadge.text = getChildrenCount(groupPosition).toString()
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = bindingOf(convertView, parent)
        val data = datas[groupPosition][childPosition]
        // INVISIBLE keeps the icon's space, so child text stays aligned with the group text.
        binding.startIcon.visibility = View.INVISIBLE
        binding.typeTreeName.text = typeList[groupPosition].name
        binding.subTypeTreeName.visibility = View.VISIBLE
        // The number is shown, with mile used when number is null.
        binding.subTypeTreeName.text = data.number ?: data.mile
        binding.typeBadge.visibility = View.GONE
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * A recycled view is rebound, and a new one is inflated only when there is nothing to reuse.
     */
    private fun bindingOf(convertView: View?, parent: ViewGroup?): ItemSubTypeTreePageBinding =
        convertView?.let { ItemSubTypeTreePageBinding.bind(it) }
            ?: ItemSubTypeTreePageBinding.inflate(LayoutInflater.from(context), parent, false)
}
