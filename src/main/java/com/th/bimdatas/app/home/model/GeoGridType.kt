package com.th.bimdatas.app.home.model

/***
 *
 * 地图地理网格类型
 */
enum class GeoGridType(val value: String) {
    /**未裁切墨卡托坐标*/
    WebMercator("WebMercator"),

    /**WGS84坐标系*/
    WGS84("WGS84"),

    /**GCJ02扭曲后的坐标系*/
    GCJ02("GCJ02");
}
