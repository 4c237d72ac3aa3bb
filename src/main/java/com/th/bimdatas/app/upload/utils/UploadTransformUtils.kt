/*
 * Converts project feature records between four forms: the local FormData, the THAreaData and
 * THDrillData upload and download models, server JSON, and GeoPackage tables. On upload, a Form
 * tree built from a template FormNode and a FormData is walked recursively by structureType. Each
 * walk either collects AreaProperty pairs keyed by a node's otherId or writes each value into one
 * JSON string at the node's jsonPath. Download runs the other way: server JSON, or a THAreaData
 * snapshot kept in FormData.serverData, is read back node by node into FormNodeValue rows, then
 * serverData is cleared and the record saved. Geometry passes through Mapbox objects and WKT,
 * using toGCJ02 outward and gcj02ToWgs84 inward, while one Gson and one JsonPath configuration are
 * shared by all methods.
 */
package com.th.bimdatas.app.upload.utils

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import com.mapbox.geojson.Polygon
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.app.upload.model.AreaGraphic
import com.th.bimdatas.app.upload.model.AreaProperty
import com.th.bimdatas.app.upload.model.THAreaData
import com.th.bimdatas.app.upload.model.THDrillData
import com.th.bimdatas.db.geopackage.GPKManager
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.extension.json2Map
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.mapbox.SketchMode
import com.th.bimdatas.map.module.AreaDataSource
import com.th.bimdatas.utils.QMUITipUtils
import com.th.bimdatas.utils.ThreadPoolUtils
import com.th.bimdatas.utils.jsonPath.JsonPathUtils
import java.lang.reflect.Type
import java.text.NumberFormat
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import net.minidev.json.JSONArray
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.th.bimdatas.app.upload.model.AreaPoint

/**
 * 上传数据格式转换工具
 */
object UploadTransformUtils {

    /**
     * This shared Gson has no custom adapters. It writes serverData snapshots, turns parsed row
     * maps back into JSON strings and maps media lists; json2formData builds its own Gson for the
     * FormDataType field.
     */
    private val gson = Gson()

    /**
     * jsonPath配置：路径不存在时返回null，并忽略异常
     */
    private val conf = Configuration.defaultConfiguration().addOptions(
        Option.DEFAULT_PATH_LEAF_TO_NULL, Option.SUPPRESS_EXCEPTIONS
    )

    /**
     * 将FormData数据转换为上传的的桩号以及附属设施数据
     */
    fun formData2AreaData(formData: FormData): THAreaData {
        // Scalar fields are copied one to one, and mile fills both mile and centerMile. graphics
        // and properties start as null and are filled in below.
        val areaData = THAreaData(
            category = formData.category1,
            id = formData.sid,
            udid = formData.udid,
            designId = formData.designId,
            media = formData.medias,
            prjId = formData.prjId,
            routeId = formData.routeId,
            subTypeId = formData.subTypeId,
            typeId = formData.typeId,
            mile = formData.mile,
            centerMile = formData.mile,
            acrossMile = formData.acrossMile,
            startMile = formData.startMile,
            endMile = formData.endMile,
            number = formData.number,
            lzxDis = formData.offset,
            lzxDisData = formData.lzxDisData,
            angle = formData.angle,
            routeAngle = formData.routeAngle,
            areaType = formData.dataType.value,
            graphics = null,
            properties = null,
            area = formData.area,
            length = formData.length
        )

        // 过滤表单图片类型数据
        areaData.media = formData.medias?.filter { !it.isFormNode }

        // The stored WKT is parsed, converted with toGCJ02 and split into AreaGraphic entries: a
        // Polygon gives one entry per ring, a Point or LineString one entry. If parsing or
        // conversion yields null, graphics stays null.
        formData.graphics?.toMapBox()?.toGCJ02()?.apply {
            areaData.graphics = toAreaGraphics()
        }


        // Properties come from one of two sources. If both the project row and the type's FormNode
        // are found, the template tree is walked. Otherwise every value stored under this udid via
        // getItemsWithAreaId is used.
        val properties = arrayListOf<AreaProperty>()
        // The project row, held in typeTree, supplies the tplId that picks the template for the
        // FormNode lookup below.
        val typeTree = AppDatabase.db()?.prjListDao()?.getItemById(formData.prjId)
        if (typeTree == null) {
            formData2AreaDataProperty(formData, properties)
        } else {
            val formNode = AppDatabase.db()?.formNodeDao()?.getItemById(formData.typeId, typeTree.tplId)
            if (formNode == null) {
                formData2AreaDataProperty(formData, properties)
            } else {
                // The walk starts at the type's root node and adds one AreaProperty for each
                // Property node that has a non-empty otherId.
                formData2AreaData(Form(formNode, formData), properties)
            }
        }

        //没有查询到FormNode节点的属性
        FormValueDao.dao()?.getItems(formData.udid)?.forEach {
            if (it.hasValue()) {
                // The empty also block only keeps a found node non-null, so the elvis branch runs
                // only when the node lookup returns null.
                FormNodeDao.dao()?.getItemById(it.tableNodeId)?.also {}
                    ?: properties.add(AreaProperty(it.otherId ?: it.tableNodeId, it.value ?: ""))
            }
        }

        // An empty list is still assigned, so properties in the returned object is non-null.
        areaData.properties = properties
        return areaData
    }

    /**
     * 解析表单数据
     */
    private fun formData2AreaData(form: Form, properties: ArrayList<AreaProperty>) {
        // Dispatch on structureType. Table, TabBar, SubTable and a single-row SectionHeader
        // recurse into their children. A multi-row SectionHeader goes to formData2AreaDataMulti,
        // and a Property emits one value. Media and any unlisted type add nothing.
        when {
            form.node.structureType == StructureType.Table.rawValue -> {
                form.items?.forEach { formData2AreaData(it, properties) }
            }
            form.node.structureType == StructureType.TabBar.rawValue -> {
                form.items?.forEach { formData2AreaData(it, properties) }
            }
            form.node.structureType == StructureType.SubTable.rawValue -> {
                form.items?.forEach { formData2AreaData(it, properties) }
            }
            form.node.structureType == StructureType.SectionHeader.rawValue -> {
                // plateMulti marks a section whose child columns repeat once for each row id held
                // in the section value's plateMultiIds.
                if (form.node.plateMulti) {
                    formData2AreaDataMulti(form, properties)
                } else {
                    form.items?.forEach { formData2AreaData(it, properties) }
                }
            }
            form.node.structureType == StructureType.Media.rawValue -> {
                //多媒体不转换为属性
            }
            form.node.structureType == StructureType.Property.rawValue -> {
                formData2AreaDataProperty(form, properties)
            }
        }
    }

    /**
     * 解析表单数据属性
     */
    private fun formData2AreaDataProperty(form: Form, properties: ArrayList<AreaProperty>) {
        // A node without otherId has no server field, so it is skipped.
        if (form.node.otherId.isNullOrEmpty()) return
        // A non-empty relation wins over value, and if both are null or empty the field is sent as
        // an empty string. For example, relation "" with value "12.5" gives "12.5".
        properties.add(AreaProperty(
            form.node.otherId!!,
            form.value.relation.takeIf { !it.isNullOrEmpty() } ?: form.value.value.takeIf { !it.isNullOrEmpty() } ?: "")
        )
    }

    /**
     * 解析表单数据属性
     */
    private fun formData2AreaDataProperty(data: FormData, properties: ArrayList<AreaProperty>) {
        // This path runs when no template node is available. Every value stored under the area id
        // that has an otherId is emitted, using the same relation, then value, then empty-string
        // rule.
        FormValueDao.dao()?.getItemsWithAreaId(data.udid)?.forEach {
            if (it.otherId.isNullOrEmpty()) return@forEach
            properties.add(AreaProperty(
                it.otherId,
                it.relation.takeIf { !it.isNullOrEmpty() } ?: it.value.takeIf { !it.isNullOrEmpty() } ?: "")
            )
        }
    }

    /**
     * 解析表单数据多行表
     */
    private fun formData2AreaDataMulti(form: Form, properties: ArrayList<AreaProperty>) {
        // Each child column becomes one AreaProperty whose fieldValue is a list of strings, one
        // per row, in plateMultiIds order.
        form.items?.forEach { child ->
            if (child.node.otherId.isNullOrEmpty()) return@forEach
            // A property already present with the same otherId is reused, so a column seen in
            // several sections keeps appending to one list. A new property starts with the string
            // "[]".
            val property = properties.firstOrNull { it.fieldId == child.node.otherId } ?: AreaProperty(
                child.node.otherId!!, "[]"
            ).apply { properties.add(this) }
            // The initial string "[]" fails the cast, so the list starts empty. A list that
            // already exists is copied before rows are appended.
            val oldValue = property.fieldValue as? List<String>
            val newValue = if (oldValue.isNullOrEmpty()) arrayListOf<String>() else arrayListOf(*oldValue.toTypedArray())
            val plateMultiIds = form.value.plateMultiIds.orEmpty()
            plateMultiIds.forEach {
                // A row with no stored value for this column adds an empty string. For example,
                // rows [r1, r2] with only r1 filled as "x" give ["x", ""].
                AppDatabase.db()?.formValueDao()?.getItemBy(child.node.uid, it).let {
                    newValue.add(it?.value.orEmpty())
                }
            }
            // With no row ids the list stays empty, so the property keeps its previous value, and
            // a new one stays the string "[]".
            if (newValue.isNotEmpty()) property.fieldValue = newValue
        }
    }

    /**
     * 将AreaData转化为GPKG数据存储到本地
     *
     * @param list 桩号及附属设施数据
     * @param prjId 项目id
     */
    fun areaData2GPK(list: List<THAreaData>?, prjId: String?) {
        // Returns without doing anything when either the list or the project id is null or empty.
        if (list.isNullOrEmpty() || prjId.isNullOrEmpty()) return
        val startTime = System.currentTimeMillis()
        // runBlocking holds the calling thread until the conversion has resumed and the insert
        // call has returned.
        runBlocking {
            // Records that give no FormData, or whose graphics give no Mapbox geometry, are
            // dropped from the result.
            val features = transformAreaData(list)
            val gpkName = AreaDataSource.areaDataGPKName(prjId)
            // Only the FormData half of each pair is passed on. The third argument logs the
            // elapsed milliseconds for this project.
            GPKManager.manager(gpkName).insertFeatures(
                gpkName,
                FormData2GpkInsert(features.map { it.first }),
                {
                    Log.d("areaData2GPK", "$prjId: ${System.currentTimeMillis() - startTime}ms")
                }
            )
        }
    }

    /**
     * 桩号数据转化
     */
    internal suspend fun transformAreaData(list: List<THAreaData>):
            List<Pair<FormData, Pair<ByteArray, List<Double>>>> = suspendCancellableCoroutine { cont ->
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            // Each converted FormData is paired with its WKT as bytes and its bbox as [west,
            // south, east, north]. Failed WKT gives an empty byte array, and a geometry without a
            // bbox gives an empty list.
            val result = list.mapNotNull<THAreaData, Pair<FormData, Pair<ByteArray, List<Double>>>> { data ->
                areaData2FormData(data)?.let { formData ->
                    formData.graphics?.toMapBox()?.let { geometry ->
                        Pair(
                            formData,
                            Pair(
                                geometry.toWKT()?.toByteArray() ?: ByteArray(0),
                                geometry.bbox()?.let { listOf(it.west(), it.south(), it.east(), it.north()) }
                                    ?: emptyList()
                            )
                        )
                    }
                }
            }
            // The launched job runs in its own scope on the pool dispatcher, outside the caller's
            // coroutine. The suspended caller resumes with the complete list only after every
            // record has been mapped.
            cont.resume(result)
        }
    }

    /**
     * 将桩号数据转换为FormData
     */
    internal fun areaData2FormData(areaData: THAreaData): FormData? {
        // Returns null when the project row is missing; the row supplies tplId for the new
        // FormData.
        AppDatabase.db()?.prjListDao()?.getItemById(areaData.prjId)?.also { typeTree ->
            val isFace = when {
                // Maps the numeric areaType to a FormDataType; any value outside the seven listed
                // types becomes Undefined.
                areaData.areaType == FormDataType.Area.value -> FormDataType.Area

                areaData.areaType == FormDataType.Road.value -> FormDataType.Road

                areaData.areaType == FormDataType.Bridge.value -> FormDataType.Bridge

                areaData.areaType == FormDataType.Tunnel.value -> FormDataType.Tunnel

                areaData.areaType == FormDataType.Culvert.value -> FormDataType.Culvert

                areaData.areaType == FormDataType.Terrain.value -> FormDataType.Terrain

                areaData.areaType == FormDataType.Geological.value -> FormDataType.Geological

                else -> FormDataType.Undefined
            }

            val formData = FormData(
                udid = if (areaData.udid.isNullOrEmpty()) {
                    // A missing or empty udid gets a new random UUID with its dashes stripped,
                    // which leaves 32 hex characters.
                    UUID.randomUUID().toString().replace("-", "")
                } else {
                    areaData.udid!!
                },
                sid = areaData.id,
                category1 = areaData.category,
                tplId = typeTree.tplId,
                typeId = areaData.typeId,
                subTypeId = areaData.subTypeId,
                dataType = isFace,
                number = areaData.number,
                offset = areaData.lzxDis,
                lzxDisData = areaData.lzxDisData,
                angle = areaData.angle,
                routeAngle = areaData.routeAngle,
                prjId = areaData.prjId,
                routeId = areaData.routeId,
                designId = areaData.designId,
                createBy = areaData.createBy,
                createUser = areaData.createUser,
                createTime1 = areaData.createTime,
                mile = areaData.mile,
                acrossMile = areaData.acrossMile,
                startMile = areaData.startMile,
                endMile = areaData.endMile
            )
            // Only the first graphic's graphicModel decides the geometry kind. For polygons every
            // graphic becomes a ring, while points and lines use only the first graphic.
            val graphic =  areaData.graphics?.firstOrNull()
            val geometry = if (areaData.graphics != null &&
                areaData.graphics!!.size > 0 &&
                (graphic?.graphicModel == SketchMode.Polygon.value
                        || graphic?.graphicModel == SketchMode.FreehandPolygon.value)
            ) {
                // Any ring with fewer than 3 points triggers the non-local return, so the whole
                // function returns null and the FormData is discarded. Otherwise a ring whose
                // first and last latitudes differ gets its first point appended. For example, A,
                // B, C becomes A, B, C, A.
                areaData.graphics?.mapNotNull {
                    // AreaPoint.toMapBox runs each point through gcj02ToWgs84, so the WKT stored
                    // locally is in the converted system.
                    it.points.map { it.toMapBox() }.let { its ->
                        if (its.size < 3) {
                            return null
                        } else {
                            if (its.first()?.latitude() != its.last()?.latitude()) {
                                its.toMutableList().apply { add(its.first()) }
                            } else {
                                its
                            }
                        }
                    }
                }?.let {
                    Polygon.fromLngLats(it)
                }
            } else if (graphic?.graphicModel == SketchMode.Point.value) {
                graphic?.toMapBoxPoint()
            } else if (graphic != null && (graphic.graphicModel == SketchMode.Polyline.value
                || graphic.graphicModel == SketchMode.FreehandPolyline.value)
                ) {

                // A polyline with fewer than 2 points is stored as a Point built from its first
                // point.
                graphic.run {
                    if (points.size < 2) {
                        graphic.toMapBoxPoint()
                    } else {
                        graphic.toMapBoxLineString()
                    }
                }

            } else {
                // Unknown or missing graphics leave formData.graphics unset, but the record is
                // still returned.
                null
            }

            geometry?.apply {
                formData.graphics = this.toWKT()
            }

            formData.medias = areaData.media
            // The whole THAreaData is kept as JSON in serverData so areaData2FormData(FormData)
            // can later rebuild the form values from its properties.
            formData.serverData = gson.toJson(areaData)
            return formData
        }
        return null
    }

    /**
     * 将FormData中服务器的桩号数据还原为表单数据
     */
    private fun areaData2FormData(formData: FormData): Boolean {
        // Returns false without changes when the project row is missing. Otherwise every property
        // is handled and true is returned, even when some fields could not be matched.
        val prjItem = PrjListDao.dao()?.getItemById(formData.prjId) ?: return false
        // serverData is non-null here because the only caller, json2formData(FormData), returns
        // early when it is null.
        val data = Gson().fromJson(formData.serverData, THAreaData::class.java)
        for (property in data.properties.orEmpty()) {
            // Finds the template node whose otherId equals the server fieldId, within this type
            // and template.
            var node = AppDatabase.db()?.formNodeDao()?.getItemByOtherId(property.fieldId, formData.typeId, prjItem.tplId)
            if (node == null) {
                // When no node matches and the project has an orgId,
                // FormTransformUtils.formTransform is run for the type tree and the lookup is
                // repeated once.
                if (prjItem.orgId == null) continue
                val typeTree = TypeTreeDao.dao()?.getItem(data.typeId, prjItem.tplId) ?: continue
                FormTransformUtils.formTransform(typeTree, typeTree.tplId!!)
                node = AppDatabase.db()?.formNodeDao()?.getItemByOtherId(property.fieldId, formData.typeId, prjItem.tplId)
                if (node == null) {
                    // A field that still has no node is reported, then stored as a loose
                    // FormNodeValue whose tag, tableNodeId and otherId all equal the field id. The
                    // last pass of formData2AreaData emits such values, since no FormNode has that
                    // id.
                    Bugly.report(
                        "areaData2FormData数据转换错误",
                        "模板中找不到对应的field id：${property.fieldId}",
                        prjItem.id
                    )
                    Log.d("area data 数据转换错误", "模板中找不到对应的field id：${property.fieldId}")
                    val value = AppDatabase.db()?.formValueDao()?.getItem(property.fieldId, formData.udid)
                        ?: FormNodeValue(
                            tag = property.fieldId,
                            tableNodeId = property.fieldId,
                            areaId = formData.udid,
                            prjId = formData.prjId,
                            tplId = formData.tplId,
                            otherId = property.fieldId
                        )
                    // Only a String fieldValue is kept; a list or any other type becomes null.
                    value.value = property.fieldValue as? String
                    FormValueDao.dao()?.insertAndBackup(value, formData.backupId)
                    continue
                }
            }

            // A Property node is stored against its parent. The parent's value row is fetched, or
            // created with its otherId taken from this child.
            if (node.structureType == StructureType.Property.rawValue) {
                if (node.parentId == null) continue
                val parent = AppDatabase.db()?.formNodeDao()?.getItemById(node.parentId!!, prjItem.tplId) ?: continue
                // A new section value row is inserted at once, so savePlateMultiValue can then
                // update its plateMultiIds on an existing row.
                val sectionValue = AppDatabase.db()?.formValueDao()?.getItem(parent.uid, formData.udid)
                    ?: FormNodeValue(
                        tag = parent.tag,
                        tableNodeId = parent.uid,
                        columnName = parent.columnName,
                        areaId = formData.udid,
                        prjId = formData.prjId,
                        tplId = formData.tplId,
                        otherId = node.otherId
                    ).also {
                        FormValueDao.dao()?.insertAndBackup(it, formData.backupId)
                    }
                // Only SectionHeader parents store a value in this branch. A Property node under
                // any other parent type reaches the continue below and is skipped.
                if (parent.structureType == StructureType.SectionHeader.rawValue) {
                    if (parent.plateMulti) {
                        // A multi-row value can arrive in three forms. A List stores each element
                        // as the row with the same index. A JSON array string such as ["a","b"] is
                        // parsed the same way. Any other value is stored as row 0.
                        val fieldValue = property.fieldValue
                        if (fieldValue is List<*>) {
                            (fieldValue as List<String>).forEachIndexed { index, value ->
                                savePlateMultiValue(node, sectionValue, index, formData, value)
                            }
                            continue
                        }
                        if (fieldValue is String && fieldValue.startsWith("[") && fieldValue.endsWith("]")) {
                            Gson().fromJson(fieldValue, List::class.java).forEachIndexed { index, value ->
                                savePlateMultiValue(node, sectionValue, index, formData, value as? String)
                            }
                            continue
                        }
                        savePlateMultiValue(node, sectionValue, 0, formData, property.fieldValue as? String)
                        continue
                    }
                    if (parent.structureType == StructureType.Media.rawValue) {
                        ToastUtils.showLong("多媒体功能未开放")
                        continue
                    }
                    val value = AppDatabase.db()?.formValueDao()?.getItem(node.uid, formData.udid)
                        ?: FormNodeValue(
                            tag = node.tag,
                            tableNodeId = node.uid,
                            columnName = node.columnName,
                            areaId = formData.udid,
                            prjId = formData.prjId,
                            tplId = formData.tplId,
                            otherId = node.otherId
                        )
                    // Route and Type controls also put the record's routeId or typeId into
                    // relation, which the upload code prefers over value.
                    if (node.controlType == ControlType.Route.rawValue) {
                        value.relation = data.routeId
                    } else if (node.controlType == ControlType.Type.rawValue) {
                        value.relation = data.typeId
                    }
                    value.value = property.fieldValue as? String
                    FormValueDao.dao()?.insertAndBackup(value, formData.backupId)
                }
                continue
            }

            // A node that is not a Property, for example a container matched directly by otherId,
            // gets a value row keyed by its own uid.
            val value = AppDatabase.db()?.formValueDao()?.getItem(node.uid, formData.udid)
                ?: FormNodeValue(
                    tag = node.tag,
                    tableNodeId = node.uid,
                    columnName = node.columnName,
                    areaId = formData.udid,
                    prjId = formData.prjId,
                    tplId = formData.tplId,
                    otherId = node.otherId
                )
            value.value = property.fieldValue as? String
            FormValueDao.dao()?.insertAndBackup(value, formData.backupId)
        }
        return true
    }

    /**
     * 保存行表中第index行的值
     */
    private fun savePlateMultiValue(
        node: FormNode,
        sectionValue: FormNodeValue,
        index: Int,
        formData: FormData,
        data: String?
    ) {
        val plateMultiId: String
        // Chooses the row id at index and creates ids as needed. With no ids, a one-id list is
        // made whatever the index. With too few ids, exactly one id is appended, so index 3 on a
        // list of 1 lands the new id at position 1.
        if (!sectionValue.plateMultiIds.isNullOrEmpty()) {
            if (sectionValue.plateMultiIds!!.size < index + 1) {
                plateMultiId = UUID.randomUUID().toString().replace("-", "")
                val ids = arrayListOf<String>()
                ids.addAll(sectionValue.plateMultiIds!!)
                ids.add(plateMultiId)
                sectionValue.plateMultiIds = ids
            } else {
                plateMultiId = sectionValue.plateMultiIds!![index]
            }
        } else {
            plateMultiId = UUID.randomUUID().toString().replace("-", "")
            sectionValue.plateMultiIds = listOf(plateMultiId)
        }
        // The cell is looked up by node uid and row id. A new cell gets parentId set to the row
        // id, which links it to that row.
        val value = AppDatabase.db()?.formValueDao()?.getItemBy(node.uid, plateMultiId)
            ?: FormNodeValue(
                tag = node.tag,
                tableNodeId = node.uid,
                columnName = node.columnName,
                areaId = formData.udid,
                prjId = formData.prjId,
                tplId = formData.tplId,
                otherId = node.otherId
            ).also { it.parentId = plateMultiId }
        value.value = data
        // The section row is saved on every call, so a newly added row id is stored along with the
        // cell value.
        FormValueDao.dao()?.insertAndBackup(sectionValue, formData.backupId)
        FormValueDao.dao()?.insertAndBackup(value, formData.backupId)
    }

    /**
     * 将桩号图形数据转换为wkt
     */
    fun areaDataGraphic2WKT(graphics: ArrayList<AreaGraphic>?): String? {
        // Applies the same geometry rules as areaData2FormData but returns WKT text; a ring under
        // 3 points makes this function return null.
        val graphic = graphics?.firstOrNull()
        val geometry = if (graphics != null &&
            graphics.size > 0 &&
            (graphic?.graphicModel == SketchMode.Polygon.value
                    || graphic?.graphicModel == SketchMode.FreehandPolygon.value)
        ) {
            graphics.map {
                it.points.map { it.toMapBox() }.let { its ->
                    if (its.size < 3) {
                        return null
                    } else {
                        if (its.first()?.latitude() != its.last()?.latitude()) {
                            its.toMutableList().apply { add(its.first()) }
                        } else {
                            its
                        }
                    }
                }
            }.let {
                Polygon.fromLngLats(it)
            }
        } else if (graphic?.graphicModel == SketchMode.Point.value) {
            // A Point model uses only the first point of the first graphic.
            graphic?.toMapBoxPoint()
        } else if (graphic != null && (graphic.graphicModel == SketchMode.Polyline.value
            || graphic.graphicModel == SketchMode.FreehandPolyline.value)
        ) {
            graphic.run {
                if (points.size < 2) {
                    graphic.toMapBoxPoint()
                } else {
                    graphic.toMapBoxLineString()
                }
            }
        } else {
            null
        }
        return geometry?.toWKT()
    }

    /**
     * 将钻孔数据存储到本地GPK中
     */
    fun drillData2GPK(list: List<THDrillData>?, prjId: String?) {
        // Returns when the list or project id is null or empty; otherwise it shows a progress tip
        // first.
        if (list.isNullOrEmpty() || prjId.isNullOrEmpty()) return
        QMUITipUtils.changeTipText("开始数据转换")
        // The table is created before the createTime column check, and that check's result is
        // passed to DrillData2GpkInsert.
        AreaDataDBHelperManager.manager(prjId).createTable(prjId)
        val column = AreaDataDBHelperManager.manager(prjId).checkColumnExists(prjId, "createTime")
        AreaDataDBHelperManager.manager(prjId).inserts(
            prjId,
            DrillData2GpkInsert(prjId, list, column),
            DrillData2GpkError(prjId)
        )
    }

    /**
     * 将钻孔数据转换为FormData
     */
    internal fun drillData2FormData(thDrillData: THDrillData): FormData? {
        // Returns null when the project row is missing.
        val prjItem = AppDatabase.db()?.prjListDao()?.getItemById(thDrillData.prjId) ?: return null
        // The udid is "drill" followed by the server id, so the same drill always maps to the same
        // local key.
        return FormData(
            udid = "drill" + thDrillData.id,
            sid = thDrillData.id,
            tplId = prjItem.tplId,
            typeId = "exploratory_boring",
            mile = thDrillData.mile,
            note = thDrillData.description,
            dataType = FormDataType.Drill,
            number = thDrillData.num,
            offset = thDrillData.offset,
            prjId = thDrillData.prjId,
            routeId = thDrillData.routeId,
            drillId = thDrillData.id,
            createBy = thDrillData.createBy,
            createTime1 = thDrillData.createTime.toString()
        ).apply {
            // Server drill geometry goes through gcj02ToWgs84 before being stored as WKT. DK is
            // set, so json2formData(FormData) restores this record through the form tree.
            graphics = thDrillData.graphics.toMapBox()?.gcj02ToWgs84()?.toWKT()
            serverData = GsonUtils.toJson(thDrillData)
            DK = true
        }
    }

    /**
     * 将FormData数据转换为上传的的桩号以及附属设施GPK数据对象
     */
    fun formData2GPK(prjId: String?) {
        if (prjId == null) return

        val formDatas = FormDataDao.dao()?.getItems(prjId)
        // An empty prjId is checked only after the query, and so is a null or empty result.
        if (formDatas.isNullOrEmpty() || prjId.isEmpty()) return

        QMUITipUtils.changeTipText("开始数据转换")

        val gpkName = AreaDataSource.areaDataGPKName(prjId)
        GPKManager.manager(gpkName).insertFeatures(
            gpkName,
            FormData2GpkInsert(formDatas),
            FormData2GpkError(prjId)
        )
    }

    /**
     * 将FormData转换为上传服务器的json
     */
    fun formData2Json(formData: FormData?) : String? {

        if (formData == null) {
            return null
        }
        // The serialized FormData is the base JSON, and template values are then written into it
        // at each node's jsonPath.
        var json = gson.toJson(formData) ?: return null

        // Without a tplId, the type node is looked up by typeId alone; if no node is found, null
        // is returned.
        val formNode = if (formData.tplId.isNullOrEmpty()) {
            FormNodeDao.dao()?.getItemById(formData.typeId)
        } else {
            FormNodeDao.dao()?.getItemById(formData.typeId, formData.tplId!!)
        }

        if (formNode == null) {
            return null
        }

        json = jsonData(Form(formNode, formData), json)

        // When sid is present it overwrites $.id. On a JsonPath error the JSON from the previous
        // step is kept and the error is reported.
        if (!formData.sid.isNullOrEmpty()) {
            json = try {
                JsonPath.using(conf).parse(json).set("$.id", formData.sid).jsonString()
            } catch (e: Exception) {
                Log.e("设置sid to id错误", e.message ?: "通过jsonPath的形式设置sid to id错误")
                Bugly.report("通过jsonPath的形式设置sid to id错误", e, formData.prjId)
                json
            }
        }

        // $.graphics is replaced by WKT converted with toGCJ02. If parsing yields null, the
        // serialized local value is left as it is.
        formData.graphics?.toMapBox()?.toGCJ02()?.let { geometry ->
            val wkt = geometry.toWKT()

            json = try {
                JsonPath.using(conf).parse(json).set("$.graphics", wkt).jsonString()
            } catch (e: Exception) {
                Log.e("设置graphics错误", e.message ?: "通过jsonPath的形式设置graphics错误")
                Bugly.report("通过jsonPath的形式设置graphics错误", e, formData.prjId)
                json
            }
        }

        return json
    }

    /**
     * 附属设施数据GPK数据对象转json格式，上传服务器
     */
    private fun jsonData(
        rootForm: Form,
        jsonStr: String,
    ): String {
        // Every helper takes the whole JSON string and returns a new one, so results are threaded
        // through by reassigning json after each child. A PopInput Property is treated as a
        // container of its own children.
        var json = jsonStr
        when {
            rootForm.node.structureType == StructureType.Table.rawValue -> {
                rootForm.items?.forEach {
                    json = jsonData(it, json)
                }
            }

            rootForm.node.structureType == StructureType.TabBar.rawValue -> {
                rootForm.items?.forEach {
                    json = jsonData(it, json)
                }
            }

            rootForm.node.structureType == StructureType.SubTable.rawValue -> {
                rootForm.items?.forEach {
                    json = jsonData(it, json)
                }
            }

            rootForm.node.structureType == StructureType.SectionHeader.rawValue -> {
                // A multi-row section writes its whole target as one array built by plateMulti.
                json = if (rootForm.node.plateMulti) {
                    plateMulti(json, rootForm)
                } else {
                    rootForm.items?.forEach {
                        json = jsonData(it, json)
                    }
                    json
                }
            }

            rootForm.node.structureType == StructureType.Property.rawValue -> {
                if (rootForm.node.controlType == ControlType.PopInput.rawValue) {
                    rootForm.items?.forEach {
                        json = jsonData(it, json)
                    }
                } else {
                    json = property(json, rootForm)
                }
            }

            rootForm.node.structureType == StructureType.Media.rawValue -> {
                json = media(json, rootForm)
            }

            else -> {
                // An unknown structure type is logged and reported, and the JSON is returned
                // unchanged.
                Log.e("地勘解析错误", "地勘解析错误：structureType未知类型：type:${rootForm.node.typeId}-${rootForm.node.name}, structureType:${rootForm.node.structureType}")
                Bugly.report("地勘解析错误: structureType未知类型", "地勘解析错误：structureType未知类型：type:${rootForm.node.typeId}-${rootForm.node.name}, structureType:${rootForm.node.structureType}", rootForm.formData.prjId)
            }
        }
        return json
    }

    /**
     * 行表数据解析
     */
    private fun plateMulti(
        jsonStr: String,
        sectionForm: Form,
    ): String {
        var json = jsonStr
        // Nodes marked unupload are left out, and a missing jsonPath is reported and skipped.
        if (sectionForm.node.unupload) return json
        if (sectionForm.node.jsonPath.isNullOrEmpty()) {
            Bugly.report("数据上传行表转换失败", "行表json path为空：type:${sectionForm.node.typeId}-${sectionForm.node.name}", sectionForm.formData.prjId)
            return json
        }

        val jsonArray = JSONArray()
        // Each row id gets a Form scoped to that row, and its children are rendered into an empty
        // object "{}". A result of length 2 or less means no fields were written, so that row is
        // dropped.
        sectionForm.value.plateMultiIds.orEmpty().forEach { parentId ->
            val section = section(
                "{}",
                Form(sectionForm.node, sectionForm.formData, parentId)
            )
            if (section.length > 2) {
                section.json2Map()?.apply {
                    jsonArray.add(this)
                }

            }
        }
        try {
            // JsonPathUtils.multilevelValueSet is applied for the path first, then set writes the
            // row array there and replaces any earlier value.
            json = JsonPathUtils.multilevelValueSet(conf, json, sectionForm.node.jsonPath)
            json = JsonPath.using(conf).parse(json).set(
                sectionForm.node.jsonPath, jsonArray
            ).jsonString()
        } catch (e: Exception) {
            Log.e("jsonPath", e.message ?: "行表 jsonPath 解析错误")
            Bugly.report("行表 jsonPath 解析错误", e, sectionForm.formData.prjId)
        }
        return json
    }

    /**
     * 行表中单行数据解析
     */
    private fun section(jsonStr: String, form: Form,): String {
        // Renders one row by running jsonData for each child against the given string.
        var json = jsonStr
        form.items?.forEach {
            json = jsonData(it, json)
        }
        return json
    }

    /**
     * 形式为“medias”:[]的多媒体解析
     */
    private fun media(jsonStr: String, sectionForm: Form,): String {
        var json = jsonStr
        // Copies the top-level $.medias array to the node's jsonPath and leaves $.medias itself in
        // place. If the text "medias" appears nowhere in the JSON, nothing changes.
        if (sectionForm.node.unupload) return json

        if (sectionForm.node.jsonPath.isNullOrBlank()) {
            Log.e("====json path错误=====", "${sectionForm.node.name}: jsonPath为空")
            Bugly.report("media的jsonPath为空", "type:${sectionForm.node.typeId}-${sectionForm.node.name}: jsonPath为空", sectionForm.formData.prjId)
            return json
        }
        //json中没有medias时不处理
        if (!json.contains("medias") || sectionForm.node.jsonPath.isNullOrEmpty()) {
            return json
        }

        try {
            // This read uses JsonPath's default configuration, not conf, so a missing $.medias
            // throws and is caught and reported below.
            val jsonArray = JsonPath.read<JSONArray>(json, "$.medias")
            json = JsonPath.using(conf).parse(json).set(
                sectionForm.node.jsonPath, jsonArray
            ).jsonString()
        } catch (e: Exception) {
            Log.e("jsonPath", e.message ?: "多媒体 jsonPath 解析错误")
            Bugly.report("多媒体 jsonPath 解析错误：${sectionForm.node.jsonPath}", e, sectionForm.formData.prjId)
        }
        return json
    }

    /**
     * 表单数据属性解析
     */
    private fun property(jsonStr: String, form: Form,): String {
        var json = jsonStr
        if (form.node.unupload) return json
        if (form.node.jsonPath.isNullOrBlank()) {
            Log.e("====json path错误=====", "${form.node.name}: jsonPath为空")
            Bugly.report("property的jsonPath为空", "type:${form.node.typeId}-${form.node.name}: jsonPath为空", form.formData.prjId)
            return json
        }

        try {
            // The value sent is relation if non-empty, else value, else controlDefaultData, else
            // an empty string. An empty but non-null value is sent as is. For example, a null
            // relation, null value and default "0" send "0".
            val value = form.value.relation.takeIf {
                !it.isNullOrEmpty()
            } ?: form.value.value ?: form.node.controlDefaultData ?: ""
            // The path goes through multilevelValueSet before set writes the value; on failure the
            // error is reported and the JSON is returned.
            json = JsonPathUtils.multilevelValueSet(conf, json, form.node.jsonPath)
            json = JsonPath.using(conf).parse(json).set(form.node.jsonPath, value).jsonString()
        } catch (e: Exception) {
            Log.e("属性json path错误", e.message ?: "通过jsonPath的形式解析属性错误")
            Bugly.report("通过jsonPath的形式解析属性错误", e, form.formData.prjId)
        }
        return json
    }

    /**
     * 表单数据解析
     */
    private fun jsonDataBy(
        sectionForm: Form,
        jsonStr: String,
        isSection: Boolean = false
    ): String {
        var json = jsonStr
        if (sectionForm.node.unupload) return json

        // A multi-row section renders each row into "{}" by setting each child value at the
        // child's own jsonPath. Rows that stay "{}" are dropped, and the rest form one array.
        if (sectionForm.node.plateMulti) {
            if (sectionForm.node.jsonPath.isNullOrEmpty()) return json

            val jsonArray = JSONArray()
            sectionForm.value.plateMultiIds.orEmpty().forEach { parentId ->
                var s = "{}"
                (Form(sectionForm.node, sectionForm.formData, parentId).items ?: emptyList()).forEach {
                    try {
                        val value = it.value.relation.takeIf { !it.isNullOrEmpty() } ?: it.value.value ?: it.node.controlDefaultData ?: ""
                        s = JsonPath.using(conf).parse(s).set(it.node.jsonPath, value).jsonString()
                    } catch (e: Exception) {
                        Log.e("jsonPath", e.message ?: "行表-value jsonPath 解析错误")
                        Bugly.report("行表-value jsonPath 解析错误", e, sectionForm.formData.prjId)
                    }
                }
                if (s.length > 2) {
                    s.json2Map()?.apply {
                        jsonArray.add(this)
                    }

                }
            }
            try {
                // The array is set on jsonStr, which is still the same string as json here.
                json = JsonPath.using(conf).parse(jsonStr).set(
                    sectionForm.node.jsonPath, jsonArray
                ).jsonString()
            } catch (e: Exception) {
                Log.e("jsonPath", e.message ?: "行表 jsonPath 解析错误")
                Bugly.report("行表 jsonPath 解析错误", e, sectionForm.formData.prjId)
            }

        } else if (sectionForm.node.structureType == StructureType.Media.rawValue) {
            //json中没有medias时不处理
            if (!json.contains("medias") || sectionForm.node.jsonPath.isNullOrEmpty()) {
                return json
            }

            try {
                val jsonArray = JsonPath.read<JSONArray>(json, "$.medias")
                json = JsonPath.using(conf).parse(json).set(
                    sectionForm.node.jsonPath, jsonArray
                ).jsonString()
            } catch (e: Exception) {
                Log.e("jsonPath", e.message ?: "多媒体 jsonPath 解析错误")
                Bugly.report("多媒体 jsonPath 解析错误：${sectionForm.node.jsonPath}", e, sectionForm.formData.prjId)
            }

        } else {
            // For other nodes, each uploadable child is written at its own jsonPath. When
            // isSection is true, it is written instead as a columnName key inside the parent's
            // object.
            sectionForm.items?.forEach {
                if (!it.node.unupload) {
                    // A child with its own items recurses with isSection true, so its leaves land
                    // under that child's jsonPath.
                    if (!it.items.isNullOrEmpty()) {    //有下级节点时递归处理
                        json = jsonDataBy(it, json, true)
                        return@forEach
                    }

                    if (it.node.jsonPath.isNullOrEmpty()) return@forEach

                    try {
                        val value = it.value.relation.takeIf { !it.isNullOrEmpty() } ?: it.value.value ?: it.node.controlDefaultData ?: ""
                        json = if (isSection) {
                            // When nothing is at the section path yet, an empty map is placed
                            // there first so put has an object to add columnName to.
                            if (JsonPath.using(conf).parse(json).read<Map<*, *>?>(sectionForm.node.jsonPath) == null) {
                                json = JsonPath.using(conf).parse(json).set(
                                    sectionForm.node.jsonPath, emptyMap<String, Any>()
                                ).jsonString()
                            }
                            JsonPath.using(conf).parse(json).put(sectionForm.node.jsonPath, it.node.columnName, value).jsonString()
                        } else {
                            JsonPath.using(conf).parse(json).set(it.node.jsonPath, value).jsonString()
                        }
                    } catch (e: Exception) {
                        Log.e("jsonPath", e.message ?: "jsonPath 解析错误")
                        Bugly.report("jsonPath 解析错误:${it.node.uid}_${it.node.name}_${it.node.jsonPath}", e, it.formData.prjId)
                    }
                }
            }
        }
        return json
    }

    /**
     * 将服务器下载的json数据保存为FormData
     */
    fun json2formData(
        jsonString: String?,
        typeNode: FormNode?,
        prjId: String?,
        dk: Boolean = false
    ) {
        // Any null argument returns silently.
        if (jsonString == null) return
        if (typeNode == null) return
        if (prjId == null) return
        try {
            var json: String = jsonString
            // Reads go through conf, so an absent id or udid gives null instead of throwing.
            val sid = JsonPath.using(conf).parse(json).read<String?>("$.id")
            val udid = JsonPath.using(conf).parse(json).read<String?>("$.udid")
            // For dk downloads without a dataType, Geological is written into the JSON before
            // deserialization.
            if (JsonPath.using(conf).parse(json).read<String?>("$.dataType") == null && dk) {
                json = JsonPath.using(conf).parse(json).set("$.dataType", FormDataType.Geological).jsonString()
            }

            // udid is preferred as the local key and sid is the fallback; a record with neither is
            // skipped.
            val id = udid ?: sid
            if (id.isNullOrBlank()) return
            // This Gson accepts dataType either as a number matched against value or as a string
            // matched against the enum name. Anything unmatched or non-primitive becomes
            // Geological when dk is set, Undefined otherwise.
            val gson = GsonBuilder().registerTypeAdapter(FormDataType::class.java, object : JsonDeserializer<FormDataType> {
                override fun deserialize(
                    element: JsonElement?,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?
                ): FormDataType {
                    val primitive = element?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
                    val type = when {
                        primitive == null -> null
                        primitive.isNumber -> FormDataType.values().firstOrNull { it.value == primitive.asInt }
                        else -> FormDataType.values().firstOrNull { it.name == primitive.asString }
                    }
                    return type ?: if (dk) FormDataType.Geological else FormDataType.Undefined
                }
            }).create()
            // An existing local record with this id is updated in place and keeps its own typeId
            // and DK. Only a newly deserialized record gets the caller's typeId and the dk flag.
            val formData1 = FormDataDao.dao()?.getItem(id) ?: gson.fromJson(json, FormData::class.java).also {
                it?.typeId = typeNode.typeId
                it.DK = dk
            }
            if (formData1 == null) {
                Bugly.report("地勘数据转换失败", "转化为FormData为空：${json}", prjId)
                return
            }
            // These fields are then overwritten from the JSON in both cases; number comes from
            // $.num.
            formData1.sid = sid
            formData1.udid = udid ?: id
            formData1.number = JsonPath.using(conf).parse(json).read<String?>("$.num")
            formData1.prjId = prjId
            // A missing $.graphics makes !! throw. The catch below logs and reports it, and
            // nothing is saved.
            val graphicsString = JsonPath.using(conf).parse(json).read<String?>("$.graphics")!!
            // Server geometry goes through gcj02ToWgs84 before being stored as WKT; a geometry
            // that fails to parse leaves graphics null.
            formData1.graphics = graphicsString.toMapBox()?.gcj02ToWgs84()?.toWKT()
            formData1.createBy = JsonPath.using(conf).parse(json).read<String?>("$.createBy")
            formData1.createUser = JsonPath.using(conf).parse(json).read<String?>("$.createUser")
            val createTimeDouble = JsonPath.using(conf).parse(json).read<Number?>("$.createTime")
            // Grouping is turned off so a large number is not written with separators; for
            // example, 1234567 becomes "1234567" rather than "1,234,567".
            val numberFormat = NumberFormat.getInstance()
            numberFormat.isGroupingUsed = false
            createTimeDouble?.let { formData1.createTime1 = numberFormat.format(it.toDouble()) }

            // The raw JSON is kept in serverData so json2formData(FormData) can later restore the
            // form values from it.
            formData1.serverData = json

            formData1.saveNoBackup()
        } catch (e: Exception) {
            val message = e.message
            Log.e("设置sid to id错误", message ?: "通过jsonPath的形式设置sid to id错误")
            Bugly.report("通过jsonPath的形式设置sid to id错误", e, prjId)
        }
    }

    /**
     * 将地勘数据写入GPKG
     */
    fun geo2GPKG(prjId: String?, typeId: String) {
        if (prjId == null) return
        // Returns when the project id is null or no records of this type exist, before any table
        // is created.
        val formDatas = FormDataDao.dao()?.getItems(typeId, prjId) ?: return
        if (formDatas.isEmpty()) return
        AreaDataDBHelperManager.manager(prjId).createTable(prjId)
        // The result of the createTime column check is passed to Geo2GpkgInsert with the records.
        val column = AreaDataDBHelperManager.manager(prjId).checkColumnExists(prjId, "createTime")
        AreaDataDBHelperManager.manager(prjId).inserts(
            prjId,
            Geo2GpkgInsert(formDatas, prjId, column),
            Geo2GpkgError(prjId)
        )
    }

    /**
     * 将FormData中的服务器数据还原为表单数据
     */
    fun json2formData(formData: FormData?): Boolean {
        // Returns false when there is nothing to restore. Records without DK are restored from
        // their THAreaData snapshot; DK records are restored by walking the template against the
        // raw JSON.
        if (formData == null) return false
        if (formData.serverData == null) return false
        if (!formData.DK) {
            val result = areaData2FormData(formData)
            // In this branch serverData is cleared and saved even when areaData2FormData returns
            // false.
            formData.serverData = null
            formData.saveNoBackup()
            return result
        }
        val formNode = if (!formData.tplId.isNullOrBlank()) {
            FormNodeDao.dao()?.getItemById(formData.typeId, formData.tplId!!)
        } else {
            FormNodeDao.dao()?.getItemById(formData.typeId)
        }
        // When no type node is found, serverData is kept and false is returned.
        if (formNode == null) {
            Bugly.report("地勘转换失败", "通过formData.typeId查询不到节点", formData.prjId)
            return false
        }
        // The whole tree is walked against the same raw JSON string; only multi-row sections
        // narrow it to a single row.
        val form = Form(formNode, formData)
        json2formData(formData.serverData!!, formData, form)
        formData.serverData = null
        formData.saveNoBackup()
        return true
    }

    /**
     * 按表单结构解析json并保存表单值
     */
    private fun json2formData(jsonStr: String, formData: FormData, rootForm: Form) {
        // Mirrors jsonData. Containers and PopInput properties recurse, while multi-row sections,
        // properties and media read their values out of the JSON.
        when {
            rootForm.node.structureType == StructureType.Table.rawValue -> {
                rootForm.items?.forEach { json2formData(jsonStr, formData, it) }
            }

            rootForm.node.structureType == StructureType.TabBar.rawValue -> {
                rootForm.items?.forEach { json2formData(jsonStr, formData, it) }
            }

            rootForm.node.structureType == StructureType.SubTable.rawValue -> {
                rootForm.items?.forEach { json2formData(jsonStr, formData, it) }
            }

            rootForm.node.structureType == StructureType.SectionHeader.rawValue -> {
                if (rootForm.node.plateMulti) {
                    // A multi-row SectionHeader is handed to plateMulti, which stores one row per
                    // array element.
                    plateMulti(jsonStr, rootForm, formData)
                } else {
                    rootForm.items?.forEach { json2formData(jsonStr, formData, it) }
                }
            }

            rootForm.node.structureType == StructureType.Property.rawValue -> {
                if (rootForm.node.controlType == ControlType.PopInput.rawValue) {
                    rootForm.items?.forEach { json2formData(jsonStr, formData, it) }
                } else {
                    property(jsonStr, rootForm, formData)
                }
            }

            rootForm.node.structureType == StructureType.Media.rawValue -> {
                media(jsonStr, rootForm, formData)
            }

            else -> {
                Log.e("地勘解析错误", "地勘解析错误：structureType未知类型：type:${rootForm.node.typeId}-${rootForm.node.name}, structureType:${rootForm.node.structureType}")
                Bugly.report("地勘解析错误: structureType未知类型", "地勘解析错误：structureType未知类型：type:${rootForm.node.typeId}-${rootForm.node.name}, structureType:${rootForm.node.structureType}", formData.prjId)
            }
        }
    }

    /**
     * 行表数据还原
     */
    private fun plateMulti(jsonStr: String, form: Form, formData: FormData) {
        if (form.node.jsonPath.isNullOrEmpty()) {
            Bugly.report("地勘行表转换失败", "行表json path为空：type:${form.node.typeId}-${form.node.name}", formData.prjId)
            return
        }
        try {
            // A missing path gives null and returns. Each element is cast to an object map, one
            // per row, and gets a new row id.
            val list = JsonPath.using(conf).parse(jsonStr).read<List<*>?>(form.node.jsonPath) ?: return
            for (map in list as List<Map<*, *>>) {
                val parentId = UUID.randomUUID().toString().replace("-", "")
                val sectionForm = Form(form.node, formData, parentId)
                // The row map is written back to JSON so each child's jsonPath is read against
                // that single row; sectionForm.saveNodeValues is called afterwards.
                section(gson.toJson(map), sectionForm, formData)
                sectionForm.saveNodeValues()
            }
        } catch (e: Exception) {
            Log.e("行表json path错误", e.message ?: "通过jsonPath的形式解析行表错误")
            Bugly.report("通过jsonPath的形式解析行表错误", e, formData.prjId)
        }
    }

    /**
     * 行表中单行数据还原
     */
    private fun section(jsonStr: String, form: Form, formData: FormData) {
        form.items?.forEach {
            json2formData(jsonStr, formData, it)
        }
    }

    /**
     * 多媒体数据还原
     */
    private fun media(jsonStr: String, form: Form, formData: FormData) {
        if (form.node.unupload) return
        if (form.node.jsonPath.isNullOrBlank()) {
            Log.e("====json path错误=====", "${form.node.name}: jsonPath为空")
            Bugly.report("media的jsonPath为空", "type:${form.node.typeId}-${form.node.name}: jsonPath为空", formData.prjId)
            return
        }
        try {
            // The list at jsonPath goes through Gson into FormMedia objects and replaces
            // formData.medias. json2formData(FormData) saves formData after the walk.
            val list = JsonPath.using(conf).parse(jsonStr).read<List<*>?>(form.node.jsonPath) ?: return
            val medias: List<FormMedia> = gson.fromJson(gson.toJson(list), object : TypeToken<List<FormMedia>>() {}.type)
            formData.medias = medias
        } catch (e: Exception) {
            Log.e("多媒体json path错误", e.message ?: "通过jsonPath的形式解析多媒体错误")
            Bugly.report("多媒体jsonPath的形式解析错误", e, formData.prjId)
        }
    }

    /**
     * 属性数据还原
     */
    private fun property(jsonStr: String, form: Form, formData: FormData) {
        if (form.node.unupload) return
        if (form.node.jsonPath.isNullOrBlank()) {
            Log.e("====json path错误=====", "${form.node.name}: jsonPath为空")
            Bugly.report("property的jsonPath为空", "type:${form.node.typeId}-${form.node.name}: jsonPath为空", formData.prjId)
            return
        }
        try {
            // A missing path gives null and returns without saving anything.
            val value = JsonPath.using(conf).parse(jsonStr).read<String?>(form.node.jsonPath) ?: return
            form.value.value = value
            // NumberInput controls also get numberValue; text that is not a number gives null.
            if (form.node.controlType == ControlType.NumberInput.rawValue) {
                form.value.numberValue = value.toDoubleOrNull()
            }
            form.saveNodeValues()
        } catch (e: Exception) {
            Log.e("属性json path错误", e.message ?: "通过jsonPath的形式解析属性错误")
            Bugly.report("通过jsonPath的形式解析属性错误", e, formData.prjId)
        }
    }

    fun jsonArray2formData(jsonStr: String?, typeNode: FormNode?, prjId: String?) {}
}

/**
 * 图形数据转化
 */
private fun Geometry.toAreaGraphics(): List<AreaGraphic>? {

    // Geometry types other than Point, LineString and Polygon give null, which leaves graphics
    // null in formData2AreaData.
    return when (this) {
        is Point -> listOf((this as Point).toAreaGraphics())
        is LineString -> listOf((this as LineString).toAreaGraphics())
        is Polygon -> (this as Polygon).toAreaGraphics()
        else -> null
    }

}

/**
 * 面数据转化
 */
private fun Polygon.toAreaGraphics(): List<AreaGraphic> {

    val result = mutableListOf<AreaGraphic>()

    // Each ring, the outer one and any holes, becomes a separate AreaGraphic tagged Polygon, so a
    // polygon with one hole gives two entries.
    this.coordinates().forEach {

        val points = it.map { point -> point.toAreaPoint() }

        val polygon = AreaGraphic(graphicModel = SketchMode.Polygon.value, points)

        result.add(polygon)

    }

    return result
}

/**
 * 线数据转化
 */
private fun LineString.toAreaGraphics(): AreaGraphic {

    // Points are copied without conversion, because formData2AreaData converts the geometry with
    // toGCJ02 before calling this.
    val points = this.coordinates().map { it.toAreaPoint() }

    return AreaGraphic(graphicModel = SketchMode.Polyline.value, points)
}

/**
 * 点数据转化
 */
private fun Point.toAreaGraphics(): AreaGraphic {

    // A single point is wrapped as a one-point AreaGraphic tagged Point.
    return AreaGraphic(graphicModel = SketchMode.Point.value, listOf(toAreaPoint()))
}


/**
 * 经纬度数据转化
 */
private fun Point.toAreaPoint(): AreaPoint {

    // Only latitude and longitude are copied.
    return AreaPoint(
        latitude = this.latitude(),
        longitude = this.longitude()
    )
}

/**
 * 绘制线数据
 */
internal fun AreaGraphic.toMapBoxLineString(): LineString? {

    val list = this.points.map {
        it.toMapBox()
    }

    // Fewer than 2 points returns null, so the caller gets no geometry and no WKT is written.
    return if (list.size < 2)
        null
    else
        LineString.fromLngLats(list)
}

/**
 * 绘制点数据
 */
internal fun AreaGraphic.toMapBoxPoint(): Point? {
    // Only the first point is used; an empty list gives null.
    return this.points.firstOrNull()?.toMapBox()
}

/**
 * 点数据转换
 */
internal fun AreaPoint.toMapBox(): Point {

    // fromLngLat takes longitude first. Every point is converted with gcj02ToWgs84, and !! throws
    // if the conversion returns null.
    val point = Point.fromLngLat(this.longitude, this.latitude)

    return point.gcj02ToWgs84()!!
}
