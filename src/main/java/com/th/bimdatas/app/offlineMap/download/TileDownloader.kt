/*
 * Downloads the tiles of one zoom level one after another and stores them in mbtiles through
 * MBTilesExtractor. All instances share one OkHttp client, and every call blocks.
 */
package com.th.bimdatas.app.offlineMap.download

import android.util.Log
import com.th.bimdatas.app.offlineMap.model.ZoomTiles
import com.th.bimdatas.app.offlineMap.utils.MBTilesExtractor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 瓦片下载: 按 url 模板 ({z}/{x}/{y}) 取回一级缩放的全部瓦片写入 mbtiles
 */
class TileDownloader {

    /** 下载一级缩放的瓦片, 全部取过后以 statusChangeBlock(true) 通知; 失败的瓦片只记日志. */
    fun startDownload(item: ZoomTiles, extractor: MBTilesExtractor) {
        var failed = 0
        item.codes.forEachIndexed { index, code ->
            val data = fetch(tileUrl(item.url, code.column, code.row, item.zoomLevel))
            // A failed tile is counted and skipped, with no retry.
            if (data != null) extractor.insertTile(item.zoomLevel, code.column, code.row, data) else failed++
            Log.d(TAG, "zoom ${item.zoomLevel}: ${index + 1}/${item.codes.size}")
        }
        if (failed > 0) Log.w(TAG, "zoom ${item.zoomLevel}: $failed tiles failed")
        // The block is called with true even when some tiles failed.
        item.statusChangeBlock?.invoke(true)
    }

    /** 单张瓦片的字节数 (取第 0 级的瓦片), 取不到时为 0. 阻塞调用. */
    fun getImageSize(url: String): Int = fetch(tileUrl(url, 0, 0, 0))?.size ?: 0

    /**
     * Template placeholders are replaced by zoom, column and row. For example, "/{z}/{x}/{y}.png"
     * with column 3, row 5 and zoom 4 becomes "/4/3/5.png".
     */
    private fun tileUrl(url: String, x: Int, y: Int, z: Int): String =
        url.replace("{z}", "$z").replace("{x}", "$x").replace("{y}", "$y")

    companion object {
        private const val TAG = "TileDownloader"
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        /** 取回一张瓦片的字节, 失败时为 null. 阻塞调用. */
        internal fun fetch(url: String): ByteArray? = try {
            // use closes the response. A status outside 2xx gives null.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.bytes() else null
            }
        } catch (e: Exception) {
            Log.e(TAG, "tile $url", e)
            null
        }
    }
}
