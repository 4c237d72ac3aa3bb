/*
 * Holds one record whose fields Gson fills by name. Its data string carries a gzipped JSON array
 * of further HdmList records, which unzipData expands.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.utils.GZipUtils

data class HdmList(
    val id: String,
    val prjId: String,
    val fileId: String?,
    val routeName: String?,
    val realMile: Double?,
    val surfMile: Double?,
    val data: String?,
    val layerCode: String?,
    val graphicTypeCode: Int?,
    val showProperty: String?,
    val original: String?,
    val color: String?,
    @SerializedName("lineType")
    val lineTуре: String?,
    val lineWidth: Double?,
    val textHeight: Double?,
    val textRotation: Double?,
    val widthFactor: Double?,
    val fontName: String?,
    val nHor: Int?,
    val nVer: Int?

) {
    // Decompresses the gzipped JSON in data into nested HdmList entries
    fun unzipData(): List<HdmList>? {
        // If uncompress gives null, the call returns null before Gson parses anything.
        val dataTxt = GZipUtils.uncompress(data) ?: return null
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // HdmList objects rather than maps.
        val type = object : TypeToken<List<HdmList>>() {}.type
        return Gson().fromJson<List<HdmList>?>(dataTxt, type)
    }
}
