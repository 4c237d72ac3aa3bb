/*
 * Holds one drawing entry: folder and file names, graphic type, text style, horizontal and
 * vertical counts, and a nested list of child entries.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.extension.md5

/**
 * 绘图实体
 */
 data class SketchList(
    val tplId: String?,

    // 文件ID
    val fileId: String?,

    // 图层名称
    val folderName: String?,

    // 名称
    val fileName: String?,

    // 样式图层（填写数据所在的图层）
    val layer: String?,

    // 图形类型
    val graphicTypeCode: Int?,

    // 展示属性
    val showProperty: String?,

    val original: String?,

    val color: String?,

    val textHeight: Double?,

    val textRotation: Double?,

    val widthFactor: Double?,

    // 横向个数
    val nHor: Int?,

    // 纵向列个数
    val nVer: Int?,

    // 嵌套的子列表
    var dataList: List<SketchList>?,
) {
    // 未设置时由图层名称和名称计算
    var id: String = ""
        get() {
            // An empty id is never stored back; each read recomputes the md5 of folderName then
            // fileName, nulls as empty, so entries with equal names share an id.
            return if (field.isNullOrEmpty()) {
                (folderName.orEmpty() + fileName.orEmpty()).md5()
            } else {
                field
            }
        }
}
