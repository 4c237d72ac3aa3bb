/*
 * Gathers shared string constants: keys whose values mostly match their own names, plus one tag
 * for drill items. Each is a const val, so its value is inlined wherever it is used.
 */
package com.th.bimdatas.common

object Constant {
    const val LOCATION_MODE_KEY = "LOCATION_MODE_KEY"
    /**
     * The stored string differs from the constant's name, so code reading this entry must go
     * through this constant rather than a literal copy of the name.
     */
    const val LOGIN_KEY = "LOGIN_USER_INFO_KEY"
    const val LOGIN_CACHE_KEY = "LOGIN_CACHE_USER_INFO_KEY"
    const val TOKEN_KEY = "LOGIN_TOKEN_KEY"
    const val ORG_INFO_KEY = "ORG_INFO_KEY"
    const val KEY_IP = "KEY_IP"
    const val NEW_KEY_IP = "NEW_KEY_IP"
    const val MAP_BG_COLOR = "MAP_BACKGROUND_COLOR"
    const val MAP_BG_COLOR_TYPE_INT = "MAP_BG_COLOR_TYPE_INT"//地图颜色index，各色列表获得并配置
    const val SOFT_KEYBOARD_HEIGHT = "SOFT_KEYBOARD_HEIGHT"//键盘弹出高度
    const val TAB_SELECTED_INDEX = "TAB_SELECTED_INDEX"//添加计划作业选中下标
    const val FORM_PAINT_CONFIG = "FORM_PAINT_CONFIG"//钻孔绘制钻孔配置信息
    const val KEY_PRJ_ITEM = "KEY_PRJ_ITEM"//项目主页筛选信息
    const val KEY_UPGRADE_FORM = "KEY_UPGRADE_FORM"
    const val APP_CONFIG = "APP_CONFIG"//app配置信息（UI， 钻孔配置等等）


    const val reminderOpen = "reminder_open"//响应范围响应范围sp名
    const val reminderRange = "reminder_range"//响应范围sp名

    const val drillTypeTag = "exploratory_boring"//钻孔标记Tag
}
