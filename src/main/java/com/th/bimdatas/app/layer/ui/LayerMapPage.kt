/*
 * Layer page of the map's layer panel. The companion object holds all of the page's state: the
 * built-in options, the custom and offline options persisted through Preference, the selected ids,
 * and the single adapter. Every edit reads one of the persisted lists, changes it, writes it back,
 * and then rebuilds the three sections through initStickAdapterData. The terrain helpers work
 * directly on the current map style.
 */
package com.th.bimdatas.app.layer.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.rasterDemSource
import com.mapbox.maps.extension.style.terrain.generated.removeTerrain
import com.mapbox.maps.extension.style.terrain.generated.setTerrain
import com.mapbox.maps.extension.style.terrain.generated.terrain
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout
import com.th.bimdatas.R
import com.th.bimdatas.app.home.model.GeoGridType
import com.th.bimdatas.app.home.model.TileType
import com.th.bimdatas.app.layer.adapter.LayerSectionAdapter
import com.th.bimdatas.app.layer.model.LayerBaseItemOption
import com.th.bimdatas.app.layer.model.LayerClickBlock
import com.th.bimdatas.app.layer.model.LayerHeaderOption
import com.th.bimdatas.app.layer.model.LayerOfflineOption
import com.th.bimdatas.app.layer.model.LayerSectionHeader
import com.th.bimdatas.app.layer.model.LayerSectionItem
import com.th.bimdatas.databinding.LayoutLayerMapBinding
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.reprojection.tiles.server.TilesInterceptorServer
import java.util.UUID

/**
 * 图层面板的卫片页: 默认、自定义与离线三组图层 (LayerSectionAdapter), 勾选的图层 id 存在 selectedLayerOptions 中;
 * 三维模式的地形由此页加到地图样式上
 */
class LayerMapPage(ctx: Context, private val mapboxMap: MapboxMap) : FrameLayout(ctx) {

    private val binding = LayoutLayerMapBinding.inflate(LayoutInflater.from(ctx), this, true)
    private val sectionLayout = QMUIStickySectionLayout(ctx)

    init {
        binding.groupListView.addView(sectionLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // mAdapter lives in the companion, so the most recently created page replaces the adapter
        // that every static helper refers to.
        mAdapter = LayerSectionAdapter(mapboxMap, ctx)
        mAdapter.setCustomClickBlock { addCustomLayer() }
        mAdapter.setClickBlock(object : LayerClickBlock {
            // The getter returns a new list decoded from storage, so the removal only persists
            // because of the assignment that follows it.
            override fun offlineMapItemDeleteBlock(itemIndex: Int, position: Int) {
                val list = mOfflineLayerData
                val option = list.removeAt(itemIndex)
                mOfflineLayerData = list
                // The deleted layer is also dropped from the selected ids, and its style layer and
                // style source are removed from the map.
                selectedLayerOptions = selectedLayerOptions - option.layerId
                mapboxMap.getStyle { style ->
                    style.removeStyleLayer(option.layerId)
                    style.removeStyleSource(option.sourceId)
                }
                // Tile server sources are keyed by the layer id with its hyphens removed. For
                // example, "off-1-layer" is looked up as "off1layer".
                TilesInterceptorServer.sources[option.layerId.replace("-", "")]?.deactivate()
                mAdapter.setData(initStickAdapterData())
            }
        })
        mAdapter.setCallback(object : QMUIStickySectionAdapter.Callback<LayerSectionHeader, LayerSectionItem> {
            override fun loadMore(section: QMUISection<LayerSectionHeader, LayerSectionItem>, loadMoreBefore: Boolean) {}

            override fun onItemClick(holder: QMUIStickySectionAdapter.ViewHolder?, position: Int) {
                // A negative item index marks a row that is not an item, such as a section header,
                // and that row toggles its fold instead.
                val itemIndex = mAdapter.getItemIndex(position)
                if (itemIndex < 0) {
                    mAdapter.toggleFold(position, false)
                    return
                }
                val option = mAdapter.getSectionItem(position)?.option ?: return
                // Only the option object and its row change here. This method does not touch
                // selectedLayerOptions.
                option.isVisible = !option.isVisible
                option.isPageClick = true
                mAdapter.notifyItemChanged(position)
            }

            override fun onItemLongClick(holder: QMUIStickySectionAdapter.ViewHolder?, position: Int): Boolean = false
        })
        sectionLayout.setLayoutManager(LinearLayoutManager(ctx))
        sectionLayout.setAdapter(mAdapter, true)
        mAdapter.setData(initStickAdapterData())
    }

    /* 自定义图层: 输入瓦片地址 ({z}/{x}/{y}, 重投影的图层为 {\$z}/{\$x}/{\$y}) 并选坐标网格 */
    private fun addCustomLayer() {
        val builder = QMUIDialog.EditTextDialogBuilder(context)
        builder.setTitle("添加自定义卫片")
            .setPlaceholder("瓦片地址, 如 http://host/{z}/{x}/{y}.png")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                val url = builder.editText.text.toString().trim()
                // Returning without dismiss keeps the input dialog open after the toast.
                if (url.isBlank()) {
                    Toast.makeText(context, "请输入瓦片地址", Toast.LENGTH_SHORT).show()
                    return@addAction
                }
                dialog.dismiss()
                // 瓦片的坐标网格: 非 WebMercator 的图层经重投影显示
                val grids = GeoGridType.values()
                QMUIDialog.MenuDialogBuilder(context).setTitle("坐标网格")
                    .addItems(grids.map { it.value }.toTypedArray()) { menu, which ->
                        val list = mCustomLayerData
                        // A random id keeps layer and source ids unique, for example
                        // "custom-<uuid>-layer" and "custom-<uuid>-source".
                        val id = "custom-" + UUID.randomUUID()
                        // The name counts list.size before the add, and that count includes the
                        // hidden "test" entry. With the default store, the first added layer is
                        // named 自定义卫片1.
                        list.add(LayerBaseItemOption(name = "自定义卫片${list.size}", geoGridType = grids[which].value, layerId = "$id-layer",
                            sourceId = "$id-source", sourceUrl = url, minZoom = 0, maxZoom = 18, tileType = TileType.PNG.value))
                        // As with the offline list, the assignment is what persists the new entry.
                        mCustomLayerData = list
                        mAdapter.setData(initStickAdapterData())
                        menu.dismiss()
                    }
                    .create(R.style.QMUI_Dialog).show()
            }
            .create(R.style.QMUI_Dialog).show()
    }

    /* 加载地形 */
    fun addTerrain() {
        mapboxMap.getStyle { style ->
            if (!style.styleSourceExists(TERRAIN_SOURCE)) {
                style.addSource(rasterDemSource(TERRAIN_SOURCE) {
                    url("mapbox://mapbox.mapbox-terrain-dem-v1")
                    tileSize(514)
                })
            }
            style.setTerrain(terrain(TERRAIN_SOURCE) { exaggeration(1.5) })
        }
    }

    /* 移除地形 */
    fun removeTerrain() {
        // Only the terrain is removed and the DEM source stays in the style, so a later addTerrain
        // skips adding it again.
        mapboxMap.getStyle { it.removeTerrain() }
    }

    companion object {
        private const val TERRAIN_SOURCE = "mapbox-dem"
        private val gson = Gson()

        /** 自带图层; 下标 2 为离线下载的默认卫片来源. */
        val layerDefaultOptions: List<LayerBaseItemOption> = listOf(
            LayerBaseItemOption("mapbox卫片", layerId = "mapbox-web-map-layer", sourceId = "mapbox-web-map-source",
                sourceUrl = "https://api.mapbox.com/v4/mapbox.satellite/{z}/{x}/{y}.jpg", minZoom = 0, maxZoom = 22),
            LayerBaseItemOption("天地图路网", layerId = "tdtRoute-web-map-layer", sourceId = "tdtRoute-web-map-source",
                sourceUrl = "http://t0.tianditu.gov.cn/DataServer?T=cva_w&x={x}&y={y}&l={z}", minZoom = 1, maxZoom = 18,
                tileType = TileType.PNG.value),
            LayerBaseItemOption("谷歌卫片", layerId = "google-web-map-layer", sourceId = "google-web-map-source",
                sourceUrl = "https://mt1.google.com/vt/lyrs=s&x={x}&y={y}&z={z}", minZoom = 0, maxZoom = 20),
            LayerBaseItemOption("高德卫片", GeoGridType.GCJ02.value, "amap-web-map-layer", "amap-web-map-source",
                "https://webst0{\$serverpart}.is.autonavi.com/appmaptile?style=6&x={\$x}&y={\$y}&z={\$z}", 3, 18,
                subDomain = listOf("1", "2", "3", "4")),
        )

        /**
         * Each store is persisted as an untyped List. The typed properties below decode it through
         * a Gson round trip.
         */
        private var selectedStore: List<*> by Preference("LayerMapSelectedOptions", emptyList<String>(), List::class.java)
        private var customStore: List<*> by Preference("LayerMapCustomOptions",
            listOf(LayerBaseItemOption("test", layerId = "test")), List::class.java)
        private var offlineStore: List<*> by Preference("LayerMapOfflineOptions", emptyList<Any>(), List::class.java)

        /** 勾选显示的图层 id */
        var selectedLayerOptions: List<String>
            get() = selectedStore.map { it.toString() }
            set(value) { selectedStore = value }

        /** 自定义图层; 第一项 (id "test") 不在列表中显示 */
        var mCustomLayerData: MutableList<LayerBaseItemOption>
            get() = customStore.translate2ArrayList()
            set(value) { customStore = value }

        /**
         * Written back after an offline entry is deleted. The getter returns a new list on every
         * read.
         */
        var mOfflineLayerData: MutableList<LayerOfflineOption>
            get() = translate2ArrayList2(offlineStore)
            set(value) { offlineStore = value }

        /**
         * Reading this before any LayerMapPage has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mAdapter: LayerSectionAdapter

        /**
         * The index passed to each header matches the section's position: 0 for default, 1 for
         * custom, 2 for offline.
         */
        fun initStickAdapterData(): List<QMUISection<LayerSectionHeader, LayerSectionItem>> = listOf(
            section(0, "默认卫片", layerDefaultOptions),
            section(1, "自定义卫片", mCustomLayerData.filter { it.layerId != "test" }),
            section(2, "离线卫片", mOfflineLayerData),
        )

        /**
         * Sections are created unfolded.
         */
        private fun section(index: Int, name: String, options: List<LayerBaseItemOption>) =
            QMUISection(LayerSectionHeader(LayerHeaderOption(index, name)), options.map { LayerSectionItem(it) }, false)

        /**
         * Encoding to JSON and decoding again turns whatever the preference holds into typed
         * options and yields a fresh list.
         */
        fun List<*>.translate2ArrayList(): ArrayList<LayerBaseItemOption> =
            gson.fromJson(gson.toJson(this), object : TypeToken<ArrayList<LayerBaseItemOption>>() {}.type)

        fun translate2ArrayList2(list: List<*>): ArrayList<LayerOfflineOption> =
            gson.fromJson(gson.toJson(list), object : TypeToken<ArrayList<LayerOfflineOption>>() {}.type)
    }
}
