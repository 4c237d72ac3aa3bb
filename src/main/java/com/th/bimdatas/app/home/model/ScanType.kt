/*
 * Integer codes for scan resource types; Map is the only one.
 */
package com.th.bimdatas.app.home.model

/***
 * 数据整合生态中资源类型
 */
enum class ScanType(val value: Int) {
    Map(0X00000001), //地图
}
