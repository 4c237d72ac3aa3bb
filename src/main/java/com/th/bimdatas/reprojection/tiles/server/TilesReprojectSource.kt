/*
 * Supplies a layer's tiles in the format named by the option's tileType, fetching each through
 * TileLoadUtils.loadGCJ02Tiles with the option's subdomain, source URL and tileSize as both width
 * and height, and passing the bytes or null straight to the completion.
 */
package com.th.bimdatas.reprojection.tiles.server

import com.th.bimdatas.app.layer.model.LayerBaseItemOption
import com.th.bimdatas.reprojection.tiles.utils.TileLoadUtils

// 用来生成经过 gcj02 转换的切片
class TilesReprojectSource(
    private val option: LayerBaseItemOption,
    cachePath: String
) : TilesBaseSource(cachePath, option.layerId) {

    override fun tileFormat(): String {
        return option.tileType
    }

    override fun getTile(z: Int, x: Long, y: Long, completion: (ByteArray?) -> Unit) {
        // 加载经过 gcj02 转换的切片
        TileLoadUtils.loadGCJ02Tiles(
            x,
            y,
            z,
            option.subDomain,
            option.sourceUrl,
            option.tileSize,
            option.tileSize
        ) {
            completion(it)
        }
    }
}
