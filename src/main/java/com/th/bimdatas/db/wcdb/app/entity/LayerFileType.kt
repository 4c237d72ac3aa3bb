/*
 * Lists layer data kinds, each pairing a display title with the integer code stored in fileType.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class LayerFileType(val title: String, val value: Int) {
    Unset("未知", -1),
    Terrain("底图", 17),
    ControlPoint("控制点", 37),
    LandBaseType("用地底图", 0x26)
}
