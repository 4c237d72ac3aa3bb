/*
 * Tile image formats as string codes, plus Undefined.
 */
package com.th.bimdatas.app.home.model

/**
 * 地图网格中瓦片类型
 */
enum class TileType(val value: String) {
    PNG("PNG"),
    JPG("JPG"),
    Undefined("Undefined");
}
