/*
 * Maps stored graphic type codes to geometry kinds.
 */
package com.th.bimdatas.app.terrain.db

/**
 * 地物的几何类型
 * [0]:未知
 * [1]:点
 * [2]:线
 * [3]:面
 */
enum class TerrainGraphicType(val title: String, val value: Int) {
    Unset("未知", 0), Point("点", 1), Line("线", 2), Polygon("面", 3);

    companion object {
        /**
         * Unknown codes, such as 7, fall back to Unset instead of throwing.
         */
        operator fun invoke(value: Int): TerrainGraphicType {
            return values().firstOrNull { it.value == value } ?: Unset
        }
    }
}
