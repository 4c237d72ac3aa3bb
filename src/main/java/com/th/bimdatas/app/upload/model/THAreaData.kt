/*
 * Holds one area record for upload: identifiers, media, graphics, properties and mile and
 * measurement strings. Untyped maps become records by passing through JSON text and the generated
 * serializer, so each map's keys must match the property names.
 */
package com.th.bimdatas.app.upload.model

import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.db.wcdb.app.entity.LzxDisData
import com.th.bimdatas.extension.toJsonString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The default Json used below rejects undeclared keys and fails when a property without a default
 * is absent, even a nullable one; defaults such as areaType and prjStageId fill absent keys.
 */
@Serializable
data class THAreaData(
    val areaType: Int = FormDataType.Area.value,
    val createBy: String? = null,
    val createUser: String? = null,
    var category: Int? = 0,
    val createTime: String? = null,
    val deleteFlag: String? = null,
    val id: String? = null,
    val udid: String?,
    val designId: String? = null,
    var media: List<FormMedia>?,
    var graphics: List<AreaGraphic>?,
    val prjId: String,
    val prjStageId: String = "YK",
    var properties: List<AreaProperty>?,
    val routeId: String?,
    val subTypeId: String?,
    val typeId: String,
    val updateBy: String? = null,
    val updateTime: String? = null,
    val reliefCalId: String? = null,
    val splashes: List<AreaSplashes>? = null,
    val mile: String?,
    val centerMile: String?,
    val acrossMile: String?,
    val startMile: String?,
    val endMile: String?,
    val number: String?,
    val lzxDis: String?,
    var lzxDisData: LzxDisData?,
    val angle: String?,
    val area: String?,
    val length: String?,
    val routeAngle: String?,
    val groupId: String? = null,
    val measurePtName: String? = null,
    val isUpdate: Boolean = false,
    val isRawData: Boolean = false
) {

    companion object {
        fun decode(map: Map<String, Any>): THAreaData {
            // Parses the text that toJsonString builds from the map and throws if it does not
            // match this class.
            return Json.decodeFromString(serializer(), map.toJsonString())
        }

        /**
         * Decodes each element through its JSON text, so the whole call fails if any
         * element does not decode.
         */
        fun decode(list: List<Map<String, Any>>): List<THAreaData> {
            // An empty list gives an empty result.
            return list.map { decode(it) }
        }
    }
}
