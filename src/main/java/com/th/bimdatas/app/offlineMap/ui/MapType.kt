/*
 * Two map modes, each pairing a display title with an integer value.
 */
package com.th.bimdatas.app.offlineMap.ui

enum class MapType(val title: String, val value: Int) {
    Custom("自定义", 0),
    Offline("离线", 1);
}
