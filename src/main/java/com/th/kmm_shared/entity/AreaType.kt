/*
 * Lists area kinds, each with a display title and an integer code from 0 to 6, and maps codes back
 * to entries.
 */
package com.th.kmm_shared.entity

/**
 * 区域类型 . 0：未定义，1：路线， 2：桥梁， 3：隧道，4：涵洞，5：自定义类型，6：地形
 */
public enum class AreaType(public val title: String, public val rawValue: Int) {
    /**
     * 0：未定义
     */
    Undefined("未定义", 0),

    /**
     * 1：路线
     */
    ROAD("路线", 1),

    /**
     * 2：桥梁
     */
    BRIDGE("桥梁", 2),

    /**
     * 3：隧道
     */
    TUNNEL("隧道", 3),

    /**
     * 4：涵洞
     */
    CULVERT("涵洞", 4),

    /**
     * 5：自定义类型
     */
    CUSTOM_TYPE("自定义", 5),

    /**
     * 6：地形
     */
    TERRAIN("地形", 6);

    public companion object {
        /**
         * Searches values() in order; returns null for an unknown code such as 7 or -1.
         */
        public operator fun invoke(rawValue: Int): AreaType? = values().find {
            it.rawValue == rawValue
        }
    }
}
