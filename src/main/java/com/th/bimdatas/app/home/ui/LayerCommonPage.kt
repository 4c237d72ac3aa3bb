/*
 * Builds a list of switches for the common map layers, one row per LayerCommon value. The tags of
 * layers switched on are kept in a Preference list. Each switch change rewrites that list and then
 * reports the item and its new state through visibleBlock.
 */
package com.th.bimdatas.app.home.ui

import android.content.Context
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.th.bimdatas.network.utils.Preference

/**
 * 图层面板的常用图层页: 每项一个开关, 打开的项的 tag 存在 "LayerCommonOptions" 中 (RouteModule 与
 * AreaDataSource 从那里读取).
 */
class LayerCommonPage(context: Context) : QMUIGroupListView(context) {

    /**
     * title is the row label. tag is the enum name, so renaming a constant changes its stored key.
     */
    enum class LayerCommon(val title: String) {
        SMRouteMile("百米桩"),
        HMRouteMile("公里桩"),
        Route("路线"),
        Bridge("桥梁"),
        Tunnel("隧道"),
        Culvert("涵洞"),
        Satellite("卫星影像"),
        AreaData("采集数据"),
        OnlySelf("只看自己");

        val tag: String get() = name
    }

    /**
     * When nothing has been stored yet, every layer except Culvert and OnlySelf starts switched
     * on.
     */
    private var selectedLayerOptions: List<*> by Preference(
        "LayerCommonOptions", listOf(
            LayerCommon.SMRouteMile.tag,
            LayerCommon.HMRouteMile.tag,
            LayerCommon.Route.tag,
            LayerCommon.Bridge.tag,
            LayerCommon.Tunnel.tag,
            LayerCommon.Satellite.tag,
            LayerCommon.AreaData.tag,
        ), List::class.java
    )

    /** An item was switched on or off. */
    var visibleBlock: ((LayerCommon, Boolean) -> Unit)? = null

    init {
        val section = newSection(context)
        LayerCommon.values().forEach { item ->
            val itemView = createItemView(item.title)
            itemView.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_SWITCH
            // Each switch starts from the stored list, so the rows match what was saved.
            itemView.switch.isChecked = selectedLayerOptions.contains(item.tag)
            itemView.switch.setOnCheckedChangeListener { _, isChecked ->
                selectedLayerOptions = selectedLayerOptions.filter { it != item.tag } + if (isChecked) listOf(item.tag) else emptyList()
                // visibleBlock runs after the preference is written, so a listener that reads the
                // stored list sees the new state.
                visibleBlock?.invoke(item, isChecked)
            }
            section.addItemView(itemView, null)
        }
        section.addTo(this)
    }
}
