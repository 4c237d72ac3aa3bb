package com.th.bimdatas.network.model

/**
 * 图形类型定义   1:点 2:线 3:面
 */
enum class EGraphicType(name: String, val i: Int) {
    /**
     * The i values match graphicTypeCode in BLayerData: 1 point, 2 line, 3 polygon.
     */
    POINT("点",1),
    LINE("线",2),
    POLYGON("面",3)
}
