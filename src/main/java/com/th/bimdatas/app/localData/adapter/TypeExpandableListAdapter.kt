/*
 * Adapts a list of TypeTree entries for a two-level expandable list. Each entry is a group header,
 * and each group has a single child row: a nested CustomExpandableListView built from that group's
 * subTypes and the project item. setData swaps the list and asks the view to redraw. Group rows
 * keep a ViewHolder under a keyed tag, while child rows use their plain tag to remember which
 * group they were built for. itemClickBlock is handed to the nested list each time a child row is
 * bound, so a new block takes effect on the next bind.
 */
package com.th.bimdatas.app.localData.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.th.bimdatas.R
import com.th.bimdatas.app.localData.ui.CustomExpandableListView
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

/**
 * context is used to build every nested list, and prj is passed unchanged into each one.
 */
class TypeExpandableListAdapter(
    private val context: Context,
    private val prj: PrjListItem,
) : BaseExpandableListAdapter() {

    /**
     * Empty until setData is called; every getter indexes it directly, so positions must stay
     * below its size.
     */
    private var typeList: List<TypeTree> = emptyList()

    var type: Int = 0

    /** A tap on a record of any group. */
    var itemClickBlock: ((FormData) -> Unit)? = null

    /**
     * Stores the given list reference and calls notifyDataSetChanged, so group and child rows are
     * bound again from the new entries.
     */
    fun setData(typeList: List<TypeTree>) {
        this.typeList = typeList
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = typeList.size

    override fun getGroup(groupPosition: Int): Any = typeList[groupPosition]

    /**
     * Group ids are just positions, so an id follows the slot rather than the TypeTree in it.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * The framework only asks for childPosition 0, because each group reports one child; when
     * subTypes is null, a placeholder TypeTree is returned instead.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        typeList[groupPosition].subTypes?.get(childPosition) ?: TypeTree("")

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val view: View
        val holder: ViewHolder
        // A fresh row is inflated and its four views are looked up once; the holder is stored
        // under R.id.expandable_group_tag rather than the plain tag.
        if (convertView == null) {
            // 使用 ViewHolder 模式来优化 ListView 的性能
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_type_tree_page, parent, false)
            holder = ViewHolder().apply {
                type_tree_name = view.findViewById(R.id.type_tree_name)
                start_icon = view.findViewById(R.id.start_icon)
                type_tree_tip = view.findViewById(R.id.type_tree_tip)
                end_icon = view.findViewById(R.id.end_icon)
            }
            view.setTag(R.id.expandable_group_tag, holder)
        } else {
            view = convertView
            // The cast assumes every recycled group row passed here was built by the branch above.
            holder = view.getTag(R.id.expandable_group_tag) as ViewHolder
        }
        // 设置图标的旋转，表示展开或折叠状态
        holder.start_icon?.rotation = if (isExpanded) 90f else 0f
        // The tip and end icon are hidden on every group row, so only the arrow and the name show.
        holder.type_tree_tip?.visibility = View.GONE
        holder.end_icon?.visibility = View.GONE
        holder.type_tree_name?.text = typeList[groupPosition].name
        return view
    }

    /**
     * The fields are nullable because findViewById may not find a view; the safe calls above skip
     * any view that is missing.
     */
    class ViewHolder {
        var type_tree_name: TextView? = null
        var start_icon: ImageView? = null
        var type_tree_tip: TextView? = null
        var end_icon: ImageView? = null
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        // Each group has exactly one child row, a nested CustomExpandableListView that shows every
        // subType of the group. Its tag holds the group it was built for, so a reused convertView
        // built for another group is replaced.
        return if (convertView == null || convertView.tag !== typeList[groupPosition]) {
            // Initialize a new CustomExpandableListView for this group
            CustomExpandableListView(context, prj, typeList[groupPosition].subTypes).also { it.itemClickBlock = itemClickBlock; it.tag = typeList[groupPosition] }
        } else {
            // Reuse the existing CustomExpandableListView from the recycled view
            (convertView as CustomExpandableListView).also { it.itemClickBlock = itemClickBlock }
        }
    }

    /**
     * Every child position is reported as selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Each group has exactly one child, even when subTypes is null or empty; that child is the
     * nested list, which receives subTypes as it is.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1
}
