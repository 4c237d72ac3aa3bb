/*
 * Builds one WGS-84 tile from a GCJ-02 tile source. Its four corners are shifted to GCJ-02 pixel
 * positions, every source tile they touch is downloaded and stitched by OpenCVUtils.combineImage,
 * and the mosaic is warped so three corners land on the output tile's corners. cb receives the PNG
 * bytes, or null when a download or the warp fails.
 */
package com.th.bimdatas.reprojection.tiles.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.th.bimdatas.app.offlineMap.download.TileDownloader
import com.th.kmm_shared.utils.CoordinateUtils
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.sinh
import kotlin.math.tan
import kotlin.math.cos

/**
 * 加载经过 gcj02 转换的切片: WGS-84 网格中的一张切片, 其角点在 GCJ-02 源切片中的位置由坐标转换得出;
 * 取回覆盖这些位置的源切片, 拼合后仿射变换回切片大小
 */
object TileLoadUtils {
    fun loadGCJ02Tiles(
        x: Long, y: Long, z: Int,
        subDomain: List<String>, sourceUrl: String,
        tileW: Int, tileH: Int,
        cb: (ByteArray?) -> Unit
    ) {
        // n tiles span each axis: at z = 2, n = 4, so corner x = 1 gives lon = 1/4·360 − 180 = −90
        // and corner y = 1 gives lat = atan(sinh(π/2)) ≈ 66.51°.
        val n = (1L shl z).toDouble()
        // 角点 (左上, 右上, 左下, 右下) 在 GCJ-02 下的全局像素位置
        val corners = listOf(x to y, x + 1 to y, x to y + 1, x + 1 to y + 1).map { (cx, cy) ->
            val lon = cx / n * 360 - 180
            val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * cy / n))))
            val gcj = CoordinateUtils.wgs842Gcj02(Pair(lon, lat))
            val r = Math.toRadians(gcj.second)
            Pair((gcj.first + 180) / 360 * n * tileW, (1 - ln(tan(r) + 1 / cos(r)) / PI) / 2 * n * tileH)
        }
        val minX = floor(corners.minOf { it.first } / tileW).toLong()
        // Subtracting one pixel keeps a corner that falls exactly on a tile edge from pulling in
        // the next tile: with tileW 256, a max of 512.0 gives floor(511/256) = 1, not 2.
        val maxX = floor((corners.maxOf { it.first } - 1) / tileW).toLong()
        val minY = floor(corners.minOf { it.second } / tileH).toLong()
        val maxY = floor((corners.maxOf { it.second } - 1) / tileH).toLong()

        val rows = ArrayList<List<Bitmap>>()
        for (ty in minY..maxY) {
            val row = ArrayList<Bitmap>()
            for (tx in minX..maxX) {
                // Any failed fetch returns from loadGCJ02Tiles with cb(null); an empty subDomain
                // passes null as the subdomain.
                row.add(fetch(URLParser.parser(sourceUrl, tx, ty, z, subDomain.randomOrNull())) ?: return cb(null))
            }
            rows.add(row)
        }
        val image = OpenCVUtils.combineImage(rows, tileW, tileH)
        // Three point pairs fix an affine map; they are shifted so the mosaic's top-left pixel is
        // the origin.
        val from = corners.take(3).map {
            Pair((it.first - minX * tileW).roundToInt(), (it.second - minY * tileH).roundToInt())
        }
        val to = listOf(Pair(0, 0), Pair(tileW, 0), Pair(0, tileH))
        val tile = OpenCVUtils.transform(image, from, to, tileW, tileH) ?: return cb(null)
        val out = ByteArrayOutputStream()
        tile.compress(Bitmap.CompressFormat.PNG, 100, out)
        cb(out.toByteArray())
    }

    private fun fetch(url: String?): Bitmap? =
        url?.let(TileDownloader::fetch)?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
