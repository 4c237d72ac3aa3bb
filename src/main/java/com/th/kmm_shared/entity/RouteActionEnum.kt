/*
 * Route actions, each pairing a display title with an integer code starting at zero.
 */
package com.th.kmm_shared.entity

enum class RouteActionEnum(val title: String, val rawValue: Int) {
    Undefined("未定义", 0),
    Delete("删除",1),
    Move("移动",2);
}
