/*
 * Wraps a Route and an optional RouteStruct as an item for QMUI section diffing.
 */
package com.th.bimdatas.app.routeList.model

import com.qmuiteam.qmui.widget.section.QMUISection
import com.th.bimdatas.datacenter.db.Route
import com.th.kmm_shared.entity.RouteStruct

class RouteListPageItem(
    val item: Route,
    val struct: RouteStruct? = null
) : QMUISection.Model<RouteListPageItem> {
    override fun cloneForDiff(): RouteListPageItem {
        return RouteListPageItem(item, struct)
    }

    override fun isSameItem(other: RouteListPageItem?): Boolean {
        // Compares struct ids when this item has a struct, otherwise route ids.
        return struct?.let {
            it.id == other?.struct?.id
        } ?: (item.id == other?.item?.id)
    }

    override fun isSameContent(other: RouteListPageItem?): Boolean {
        // Always false, so the diff treats every matched item as changed.
        return false
    }


}
