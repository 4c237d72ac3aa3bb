/*
 * Describes one project layer with download and conversion counters, stored through
 * LayerTypeListDao. The id getter builds an md5 from project, group, code, count and version when
 * no id was assigned, and hashCode follows that id. Reading level can write to the database.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.app.terrain.utils.TerrainUtils
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.extension.md5

/**
 * 图层信息
 */
data class LayerTypeList(
    val canEdit: Boolean = false,
    val cnName: String?,
    val color: String = "#FFFFFF",
    val layerCode: String,
    val layerGroup: String?,
    val prjId: String,
    var totalNum: Int = 0,
    val fileType: Int = LayerFileType.Unset.value, // 数据类型，见 LayerFileType
    var downloadedNum: Int = 0, // 已下载数
    var transformedNum: Int = 0, // 已转换数
    var status: TerrainStatus = TerrainStatus.Unset,
    var isVisible: Boolean = false,
    var boundingBox: String?,
    var versionTag: Int? = null
) {

    // 未设置时由项目、分组、编码、数量和版本生成md5
    var id: String = ""
        get() = field.ifEmpty { "$prjId${layerGroup.orEmpty()}${layerCode}${totalNum}${versionTag ?: ""}".md5() }

    /**
     * Zero means not yet computed; while totalNum is 0 it stays 0 and nothing is saved.
     */
    var level: Int = 0
        get() {
            if (totalNum > 0 && field == 0) {
                field = TerrainUtils.terrainVisibleLevel(totalNum)
                // Stores the computed level so later reads return it directly; nothing is written
                // when dao() returns null.
                save()
            }
            return field
        }

    fun save() {
        LayerTypeListDao.dao()?.insert(this)
    }

    fun update() {
        LayerTypeListDao.dao()?.update(this)
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Compares only name, color, code, group, project and totalNum; counters, status, visibility,
     * fileType and versionTag are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LayerTypeList
        return (cnName == other.cnName)
                && (color == other.color)
                && (layerCode == other.layerCode)
                && (layerGroup == other.layerGroup)
                && (prjId == other.prjId)
                && totalNum == other.totalNum
    }

    /**
     * 有数据
     */
    fun hasData(): Boolean = totalNum > 0
    /**
     * 已下载
     */
    fun isDownloaded(): Boolean = downloadedNum >= totalNum
    /**
     * 已转换
     */
    fun isTransformed(): Boolean = transformedNum >= totalNum

    /**
     * Leaves out id and level, so printing an instance never computes an md5 or triggers level's
     * save.
     */
    override fun toString(): String {
        return "LayerTypeList(canEdit=$canEdit, cnName=$cnName, color=$color, layerCode=$layerCode, layerGroup=$layerGroup, prjId=$prjId, totalNum=$totalNum, fileType=$fileType, downloadedNum=$downloadedNum, transformedNum=$transformedNum, status=$status, isVisible=$isVisible, boundingBox=$boundingBox, versionTag=$versionTag)"
    }

    /**
     * Body properties such as this, id and level are outside the primary constructor, so copy()
     * resets them to their defaults.
     */
    var progressBlock: ((LayerTypeList) -> Unit)? = null

    var statusChangeBlock: ((LayerTypeList) -> Unit)? = null

}
