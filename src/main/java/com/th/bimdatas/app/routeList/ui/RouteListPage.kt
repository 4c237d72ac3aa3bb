/*
 * Builds a sticky-section list of a project's routes or structures and turns row taps into
 * selection, single-tap or double-tap callbacks. reload reads the routes off the main thread and
 * hands the sections to the adapter on Main. onItemClick first folds headers, then lets a
 * selection block take the tap, and only otherwise applies the double-tap timing kept in
 * lastClickPosition and lastClickTime.
 */
package com.th.bimdatas.app.routeList.ui

import android.content.Context
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.routeList.adapter.RouteListPageAdapter
import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.kmm_shared.entity.AreaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of the route list: ROAD lists the routes grouped by model name, BRIDGE, TUNNEL and
 * CULVERT list each route's structures of that type.
 */
class RouteListPage(context: Context, val type: AreaType) : QMUIStickySectionLayout(context) {

    private val mAdapter = RouteListPageAdapter(context)
    /**
     * When set, every row tap goes to this block, and the click and double-click callbacks are
     * bypassed.
     */
    private var mRouteSelectClickBlock: ((RouteListPageItem) -> Unit)? = null

    /** A tap on a row. */
    var mClickBlock: ((RouteListPage, RouteListPageItem) -> Unit)? = null

    /** A second tap on the same row within the double-tap time. */
    var mDoubleClickBlock: ((RouteListPage, RouteListPageItem) -> Unit)? = null

    /** A route or structure was shown or hidden. */
    var mVisibleClickBlock: (() -> Unit)?
        get() = mAdapter.mVisibleClickBlock
        set(value) {
            mAdapter.mVisibleClickBlock = value
        }

    /**
     * Position of the last single tap; -1 means no tap is waiting to become a double tap.
     */
    private var lastClickPosition = -1
    private var lastClickTime = 0L

    init {
        setLayoutManager(LinearLayoutManager(context))
        setBackgroundColor(ContextCompat.getColor(context, R.color.main_background_color))
        setAdapter(mAdapter, false)
        mAdapter.setCallback(object : QMUIStickySectionAdapter.Callback<RouteListPageItem, RouteListPageItem> {
            // Nothing loads on demand; every section comes from reload.
            override fun loadMore(section: QMUISection<RouteListPageItem, RouteListPageItem>?, loadMoreBefore: Boolean) {
            }

            override fun onItemClick(holder: QMUIStickySectionAdapter.ViewHolder?, position: Int) {
                // -2 marks a section header: it folds or unfolds its rows.
                if (mAdapter.getItemIndex(position) < 0) {
                    mAdapter.toggleFold(position, false)
                    return
                }
                val item = mAdapter.getSectionItem(position) ?: return
                val select = mRouteSelectClickBlock
                if (select != null) {
                    select(item)
                    return
                }
                val now = SystemClock.uptimeMillis()
                // Example: taps on position 3 at 1000 ms and 1200 ms make a double tap, since 200
                // < 300. A tap on another position in between, or a gap of 300 ms or more, makes
                // the second tap a single tap.
                val isDouble = position == lastClickPosition && now - lastClickTime < DOUBLE_CLICK_TIME
                // After a double tap the position resets to -1, so a third quick tap starts a new
                // single tap instead of chaining another double tap.
                lastClickPosition = if (isDouble) -1 else position
                lastClickTime = now
                // The first tap of the pair has already fired mClickBlock, so a double tap
                // delivers a click followed by a double click.
                if (isDouble) mDoubleClickBlock?.invoke(this@RouteListPage, item)
                else mClickBlock?.invoke(this@RouteListPage, item)
            }

            override fun onItemLongClick(holder: QMUIStickySectionAdapter.ViewHolder?, position: Int): Boolean {
                // Returning false leaves long presses unconsumed.
                return false
            }
        })
    }

    /**
     * Passing null brings back the click and double-click handling.
     */
    fun setMRouteSelectClickBlock(block: ((RouteListPageItem) -> Unit)?) {
        mRouteSelectClickBlock = block
    }

    /**
     * The context must be a CommonHolderActivity, or the cast throws ClassCastException. The load
     * runs in that activity's lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun reload(prjItem: PrjListItem) {
        (context as CommonHolderActivity).lifecycleScope.launch(Dispatchers.IO) {
            // A null dao is treated like a project with no routes, so the page ends up with no
            // sections.
            val routes = RouteDao.dao()?.getRouteList(prjItem.id) ?: emptyList()
            val sections = if (type == AreaType.ROAD) {
                // groupBy keeps first-seen order, so sections follow the order of the routes. Each
                // header is built from its group's first route, which is also the group's first
                // row.
                routes.groupBy { it.modelName }.values.map { group ->
                    QMUISection(RouteListPageItem(group.first()), group.map { RouteListPageItem(it) }, false)
                }
            } else {
                // Routes with no structures of this tab's type get no section. A route's header is
                // its first matching structure, which also appears as the first row.
                routes.mapNotNull { route ->
                    val structs = route.routeStructList?.filter { it.structType == type.rawValue }
                    if (structs.isNullOrEmpty()) return@mapNotNull null
                    QMUISection(RouteListPageItem(route, structs.first()), structs.map { RouteListPageItem(route, it) }, false)
                }
            }
            // The adapter is only touched on the main thread.
            withContext(Dispatchers.Main) {
                mAdapter.setData(sections)
            }
        }
    }

    companion object {
        private const val DOUBLE_CLICK_TIME = 300L
    }
}
