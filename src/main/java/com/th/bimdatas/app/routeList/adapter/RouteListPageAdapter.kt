/*
 * Shows routes grouped into collapsible sticky sections, where each header row and item row has an
 * eye button that toggles an isHidden flag. Headers and items share one layout and ViewHolder and
 * differ only in background and text colour. A header's hidden flag is worked out during binding:
 * it counts as hidden unless some item in its section is visible. Toggling a header pushes the new
 * flag to every item and saves them through RouteDao on an IO coroutine. Toggling an item saves
 * that one route and rebinds the header so its flag is worked out again. Either path can then call
 * mVisibleClickBlock.
 */
package com.th.bimdatas.app.routeList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.th.bimdatas.R
import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.utils.ThreadPoolUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RouteListPageAdapter(val context: Context) :
    QMUIStickySectionAdapter<RouteListPageItem, RouteListPageItem, RouteListPageAdapter.ViewHolder>(
        false
    ) {

    /**
     * Callback run after a visibility change. The header path calls it after the batch save, and
     * the item path calls it only when the toggled row has a non-null id.
     */
    var mVisibleClickBlock: (() -> Unit)? = null

    /**
     * Header rows reuse the item layout and are told apart by the page background colour and the
     * main colour on the name.
     */
    override fun onCreateSectionHeaderViewHolder(viewGroup: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_route_list, viewGroup, false)
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.main_background_color))
        return ViewHolder(view).apply {
            name.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }
    }

    override fun onCreateSectionItemViewHolder(viewGroup: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_route_list, viewGroup, false)
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        return ViewHolder(view)
    }

    /**
     * Loading and custom rows are bare Views with no content. Their holder's findViewById lookups
     * run against that View.
     */
    override fun onCreateSectionLoadingViewHolder(viewGroup: ViewGroup): ViewHolder {
        return ViewHolder(View(context))
    }

    override fun onCreateCustomItemViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        return ViewHolder(View(context))
    }

    override fun onBindSectionHeader(
        holder: ViewHolder?,
        position: Int,
        section: QMUISection<RouteListPageItem, RouteListPageItem>?
    ) {
        // A header whose own struct is set is labelled with its route name. Otherwise it uses the
        // model name.
        val name =
            if (section?.header?.struct != null) section.header?.item?.route?.routeName else section?.header?.item?.modelName
        // Starts from hidden and flips to shown at the first visible item. A section whose items
        // are all hidden, or all have no match in routeStructList, keeps the header hidden.
        if (section?.itemCount != null && section.itemCount > 0) {
            section.header?.item?.isHidden = true
            for (index in 0 until section.itemCount) {
                // A null item stops binding entirely, so the header keeps whatever flag was set
                // last and its views are left unbound.
                val item = section.getItemAt(index) ?: return
                val isHidden =
                    if (item.struct != null) item.item.routeStructList?.firstOrNull { it.id == item.struct?.id }?.isHidden
                    else item.item.isHidden
                if (isHidden == false) {
                    section.header?.item?.isHidden = false
                    break
                }
            }
        }
        holder?.name?.text = name
        // Sections with items show the expand arrow and eye button. Empty sections show only the
        // end icon.
        holder?.startIcon?.visibility =
            if (section != null && section.itemCount > 0) View.VISIBLE else View.INVISIBLE
        holder?.endIcon?.visibility =
            if (section != null && section.itemCount > 0) View.GONE else View.VISIBLE
        holder?.tip?.visibility = View.GONE
        // Rotation 0 marks a folded section and 90 an expanded one.
        holder?.startIcon?.rotation = if (section?.isFold == true) 0f else 90f
        holder?.visible?.visibility =
            if (section != null && section.itemCount > 0) View.VISIBLE else View.GONE
        holder?.visible?.setImageResource(
            if (section?.header?.item?.isHidden == true) R.drawable.eye_close_all
            else R.drawable.eye_open_all
        )
        holder?.container?.alpha = if (section?.header?.item?.isHidden == true) 0.5f else 1f

        holder?.visible?.onClick {
            // Needs a non-null header item and flag, or the double-bang throws.
            val newHidden = !section?.header?.item?.isHidden!!
            section.header?.item?.isHidden = newHidden
            notifyItemChanged(position)
            if (section.itemCount > 0) {
                val updateList = arrayListOf<Route>()
                for (index in 0 until section.itemCount) {
                    val item = section.getItemAt(index) ?: return@onClick
                    if (item.struct != null) item.item.routeStructList?.firstOrNull { it.id == item.struct?.id }
                        ?.isHidden = newHidden
                    else item.item.isHidden = newHidden
                    // Child rows are assumed to follow the header directly. With the header at
                    // position 4, item index 0 is rebound at 5 and index 2 at 7.
                    notifyItemChanged(position + index + 1)
                    updateList.add(item.item)
                }
                // Every item route is saved in one addItems call off the main thread. The callback
                // then runs on ThreadPoolUtils' dispatcher only after the save returns.
                CoroutineScope(Dispatchers.IO).launch {
                    RouteDao.dao()?.addItems(updateList)
                    withContext(ThreadPoolUtils.coroutineDispatcher, {
                        mVisibleClickBlock?.invoke()
                    })

                }
            }
        }
    }

    override fun onBindSectionItem(
        holder: ViewHolder?,
        position: Int,
        section: QMUISection<RouteListPageItem, RouteListPageItem>?,
        itemIndex: Int
    ) {
        // For a struct row, the label and flag come from the matching entry in the route's
        // routeStructList, matched by struct id. Otherwise they come from the route itself.
        val sectionItem = section?.getItemAt(itemIndex) ?: return
        val name =
            if (sectionItem.struct != null) sectionItem.struct?.structName else sectionItem.item.route?.routeName
        val routeStructId = if (sectionItem.struct != null) sectionItem.struct?.id else sectionItem.item.id
        val isHidden =
            if (sectionItem.struct != null) sectionItem.item.routeStructList?.find { it.id == routeStructId }?.isHidden
            else sectionItem.item.isHidden

        holder?.name?.text = name
        holder?.startIcon?.visibility = View.INVISIBLE
        holder?.tip?.visibility = View.GONE
        holder?.endIcon?.visibility = View.GONE
        holder?.visible?.setImageResource(
            if (isHidden == true) R.drawable.eye_close_all
            else R.drawable.eye_open_all
        )
        holder?.container?.alpha = if (isHidden == true) 0.5f else 1f
        // The click handler captures the isHidden read at bind time. A null flag makes the
        // double-bang throw.
        holder?.visible?.onClick {
            if (sectionItem.struct != null) {
                val routeItem = sectionItem.item.routeStructList?.find { it.id == routeStructId }
                routeItem?.isHidden = !isHidden!!
            } else sectionItem.item.isHidden = !isHidden!!
            // The whole route is updated even when only one struct entry changed, because the
            // struct flag lives inside the route's list.
            RouteDao.dao()?.update(sectionItem.item)
            notifyItemChanged(position)
            if (routeStructId != null) {
                mVisibleClickBlock?.invoke()
            }
            // Header position is derived from the item's place in its section. An item at position
            // 8 with itemIndex 2 gives header position 5.
            var headerPosition = position - itemIndex - 1
            // This branch never sets the header to hidden. Rebinding the header later recomputes
            // the flag from all items anyway.
            if (isHidden == true) {
                //item重新显示了，header随之显示
                section.header?.item?.isHidden = false
            } else {
                //item隐藏了，若还有其他item显示，header保持显示
                for (index in 0 until section.itemCount) {
                    if (index == itemIndex) continue
                    val item = section.getItemAt(index) ?: return@onClick
                    val isHidden1 =
                        if (item.struct != null) item.item.routeStructList?.firstOrNull { it.id == item.struct?.id }?.isHidden
                        else item.item.isHidden
                    if (isHidden1 == false) {
                        section.header?.item?.isHidden = false
                        break
                    }
                }
            }
            // Rebinding the header re-runs onBindSectionHeader, which recomputes the header flag,
            // eye icon and alpha.
            notifyItemChanged(headerPosition)
        }
    }

    /**
     * Every row type resolves the same six views, so each inflated layout must contain all of
     * these ids.
     */
    class ViewHolder(view: View) : QMUIStickySectionAdapter.ViewHolder(view) {
        val container: View = view.findViewById(R.id.route_container)
        val startIcon: ImageView = view.findViewById(R.id.start_icon)
        val endIcon: ImageView = view.findViewById(R.id.end_icon)
        val tip: TextView = view.findViewById(R.id.type_tree_tip)
        val name: TextView = view.findViewById(R.id.type_tree_name)
        val visible: ImageView = view.findViewById(R.id.route_check)
    }
}
