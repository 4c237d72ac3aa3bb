/*
 * Converts a lon/lat extent into the row and column codes of the Tianditu geographic grid at one
 * zoom level.
 */
package com.th.bimdatas.app.offlineMap.utils

import com.th.bimdatas.app.offlineMap.model.Code
import com.th.bimdatas.map.geojsonvt.LonLat
import kotlin.math.floor

/**
 * 天地图经纬度网格瓦片编号: 第 z 级每张瓦片跨 360 / 2^z 度, 行号自北纬 90 度向南
 */
object TDTTiles {

    /**
     * Returns every cell of the smallest column and row rectangle that covers all the points. For
     * example, zoom 2 gives size 90, so lon 100 lands in column floor(280/90)=3 and lat 30 in row
     * floor(60/90)=0. An empty bounds list makes min() throw.
     */
    fun mapCodes(bounds: List<LonLat>, zoom: Int): Collection<Code> {
        val size = 360.0 / (1 shl zoom)
        val columns = bounds.map { floor((it.lon + 180) / size).toInt() }
        val rows = bounds.map { floor((90 - it.lat) / size).toInt() }
        val codes = ArrayList<Code>()
        for (column in columns.min()..columns.max()) for (row in rows.min()..rows.max()) {
            codes.add(Code(row, column))
        }
        return codes
    }
}
