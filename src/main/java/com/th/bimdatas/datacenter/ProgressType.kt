/*
 * Enumerates data categories, each with a display title and a numeric code; codes do not follow
 * declaration order (DrillData is 10 before ProjectInfo's 8), so ordinal cannot stand in for
 * value.
 */
package com.th.bimdatas.datacenter

enum class ProgressType(val title: String, val value: Int) {
    Route("路线", 1),
    Layer("图层", 2),
    Form("模板", 3),
    GeoForm("地勘模板", 4),
    Icon("图标", 5),
    AreaData("外业数据", 6),
    GeoAreaData("地勘外业数据", 7),
    DrillData("钻孔数据", 10),
    ProjectInfo("项目信息", 8),
    TypeTree("调查类型树", 9),
    SketchList("草图", 10),
    DrillCatalogX("地勘标准地层数据", 11),
    Texture("地勘地层纹理", 12),
    TextureImage("地勘地层纹理图片", 13),
    DTGroup("用地归组", 14),
    DTAnalysis("用地分析", 15)
}
