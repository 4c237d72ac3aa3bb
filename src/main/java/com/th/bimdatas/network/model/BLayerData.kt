package com.th.bimdatas.network.model

/**
 * 图层点
 */
data class BLayerData(
    //图层编号
     val layerCode: String,
    //图层分组
    val layerGroup: String,
    //图层类型  1:点 2:线 3:面
     val graphicTypeCode: Int,
    //经纬度数组
     val coordinates: ArrayList<*>?,
    //专业组_id
    val  prjId: String,
    //唯一名称
    val id: String,
    //显示名称
    val showProperty: String?
) {
    /**
     * Each coordinate is held as strings, so longitude, latitude and elevation must be parsed
     * before any arithmetic or comparison.
     */
    data class BLayerPoints(
        //点_经度
        val longitude: String,
        //点_纬度
        val latitude: String,
        //点_高度
        val elevation: String,
    )
}
