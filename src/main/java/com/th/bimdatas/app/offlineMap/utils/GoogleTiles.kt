/*
 * Computes Web Mercator XYZ tile indices covering a bounding box at one zoom level.
 */
package com.th.bimdatas.app.offlineMap.utils

import com.th.bimdatas.app.offlineMap.model.Code
import com.th.bimdatas.map.geojsonvt.LonLat
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

/**
 * 谷歌(Web 墨卡托 XYZ)瓦片编号: 范围内每一张瓦片的行列号
 */
object GoogleTiles {

    /** bounds 的两个点为范围的两个对角. */
    fun calculateCodes(bounds: List<LonLat>, zoom: Int): Collection<Code> {
        // Tiles per side. For example, zoom 3 gives 8.
        val n = 1 shl zoom
        val columns = bounds.map { column(it.lon, n) }
        val rows = bounds.map { row(it.lat, n) }
        val codes = ArrayList<Code>()
        // Every column and row between the corners' tiles is included. Empty bounds make min()
        // throw.
        for (column in columns.min()..columns.max()) for (row in rows.min()..rows.max()) {
            codes.add(Code(row, column))
        }
        return codes
    }

    /**
     * For example, longitude 0 at zoom 1 gives 180/360×2 = 1, so column 1.
     */
    private fun column(lon: Double, n: Int): Int = floor((lon + 180) / 360 * n).toInt().coerceIn(0, n - 1)

    private fun row(lat: Double, n: Int): Int {
        // The latitude is clamped so the Mercator formula stays finite.
        val r = Math.toRadians(lat.coerceIn(-85.0511, 85.0511))
        return floor((1 - ln(tan(r) + 1 / cos(r)) / PI) / 2 * n).toInt().coerceIn(0, n - 1)
    }
}
