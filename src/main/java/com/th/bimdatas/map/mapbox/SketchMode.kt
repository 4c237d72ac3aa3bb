package com.th.bimdatas.map.mapbox

/**
 * Sketch drawing modes, each with a display title and a numeric value.
 */
enum class SketchMode(
    val title: String,
    val value : Int
) {

    /**
     * Each value is a distinct integer from 0 to 8, and Unset (0) stands for no drawing mode.
     */
    Unset(title = "未定义", value = 0), Point(title = "点", value = 1), Polyline(title = "线" ,value = 2), Polygon(
        title = "面" ,value = 3), FreehandPolyline(title = "手绘线" ,value = 4), FreehandPolygon(
        title = "手绘面" ,value = 5), Rectangle(title = "矩形" ,value = 6), Ellipse(title = "椭圆" ,value = 7), Triangle(title = "三角形" ,value = 8)

}
