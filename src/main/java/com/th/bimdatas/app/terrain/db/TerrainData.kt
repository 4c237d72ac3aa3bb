/*
 * Room row for one terrain feature of a project, holding its layer, bounds, text styling and
 * geometry as strings. The non-persisted accessors below turn those strings into geometry bytes or
 * text.
 */
package com.th.bimdatas.app.terrain.db

import android.util.Base64
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.th.bimdatas.app.terrain.utils.WKBReaderUtils
import com.th.bimdatas.utils.GZipUtils

@Entity(tableName = "terrainData")
data class TerrainData(
    @PrimaryKey val id: String,
    val color: String,
    val graphicTypeCode: Int = TerrainGraphicType.Unset.value,
    val layerCode: String,
    val layerGroup: String?,
    val prjId: String,
    val showProperty: String?,
    var transform: String?,
    var textHeight: Double?,
    var widthFactor: Double?,
    var textRotation: Double?,
    val minX: Double?,
    val minY: Double?,
    val maxX: Double?,
    val maxY: Double?,
    var coordinates: String? = null,//空间数据的base64的坐标
) {

    /**
     * 空间数据
     */
    @Ignore
    var wkb: ByteArray? = null
        get() {
            // A wkb set in code is returned first. Otherwise a null or empty transform gives null,
            // and a transform that fails hex parsing also gives null instead of throwing.
            return field ?: transform?.takeIf { it.isNotEmpty() }?.let {
                try { WKBReaderUtils.hexToBytes(it) } catch (e: Exception) { null }
            }
        }

    /**
     * 可编辑状态
     * `null`或空:默认不可编辑
     * `Y`:可编辑
     * `N`:不可编辑
     */
    @Ignore
    var canEdit: String = "N"
        get() = (field as String?).orEmpty().ifEmpty { "N" }

    /**
     * 获取空间几何字符串数据
     */
    val WKT: String?
        get() = GZipUtils.uncompress(transform)

    /**
     * 获取新的空间数据的Buffer数据
     */
    val newWKB: ByteArray?
        get() {
            return try {
                // Base64 text in coordinates is decoded with default flags. Null, empty or
                // undecodable text all give null.
                coordinates?.takeIf { it.isNotEmpty() }?.let {Base64.decode(it, Base64.DEFAULT) }
            } catch (e: Exception) {
                null
            }
        }
}
