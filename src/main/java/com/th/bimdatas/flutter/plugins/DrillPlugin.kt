/*
 * Serves the Flutter "drill" method channel by routing each call on its method name to one branch.
 * A branch either answers at once from local project, user and form data, as JSON or null, or
 * starts a native screen. The photo, video and camera branches hand the pending result to a
 * listener that replies once the picker finishes. scanQRCode stores its reply callback on the
 * current activity before the scan starts. The preview branches build LocalMedia entries from a
 * local file when it exists and from a URL otherwise. Calls can only arrive after
 * onAttachedToEngine has created the channel and set this handler.
 */
package com.th.bimdatas.flutter.plugins

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.idlefish.flutterboost.FlutterBoost
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.app.tools.qrCode.ui.QRScanActivity
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.PrjConfigDao
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.flutter.activity.CustomFlutterBoostActivity
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.network.utils.AppUtils
import com.th.bimdatas.utils.PackageUtils
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File

/// android 插件定义
class DrillPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Null until onAttachedToEngine runs; it is the only state the plugin keeps.
     */
    private var channel : MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Calls reach this handler only when the Dart side uses the same channel name.
    channel = MethodChannel(binding.binaryMessenger, "drill")
    channel?.setMethodCallHandler(this)
  }

    /**
     * Every branch must end in exactly one reply; where data is missing, null is sent.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Method names that no branch matches reply notImplemented.
        when (call.method) {
            "getPrjConfigWithDrill" -> {
                // No current project yields null at once. If the project exists but has no
                // "drill_verify" config, null is sent back too.
                val id = BaseService.prjInfo()?.id
                if (id == null) {
                    result.success(null)
                } else {
                    // The let block ends in result.success, which returns Unit. So the elvis
                    // branch runs only when the DAO or the config item is null, and it never sends
                    // a second reply.
                    PrjConfigDao.dao()?.getItemByPrjIdAndKind(id, "drill_verify")?.let {
                        result.success(GsonUtils.toJson(it))
                    } ?: result.success(null)
                }
            }

            "photo" -> {
                // Without these arguments the picker offers every MIME type and up to nine items.
                val type = call.argument<Int>("pictureMimeType") ?: SelectMimeType.ofAll()
                val maxNum = call.argument<Int>("maxSelectNum") ?: 9
                val activity = FlutterBoost.instance().currentActivity()
                // No reply is sent here; PhotoResultListener sends it when the picker returns or
                // is cancelled.
                PictureSelectorUtils.create(
                    context = THApplication.context,
                    pictureMimeType = type,
                    maxSelectNum = maxNum,
                    completion = PhotoResultListener(result),
                    activity = activity
                )
            }

            "video" -> {
                val activity = FlutterBoost.instance().currentActivity()
                // The reply comes later from VideoResultListener, which tags every item as Video.
                PictureSelectorUtils.createVideo(
                    context = THApplication.context,
                    completion = VideoResultListener(result),
                    activity = activity
                )
            }

            "camera" -> {
                val activity = FlutterBoost.instance().currentActivity()
                // The reply comes later from CameraResultListener, which tags every capture as
                // Photo.
                PictureSelectorUtils.createCamera(
                    context = THApplication.context,
                    completion = CameraResultListener(result),
                    activity = activity
                )
            }

            "preview" -> {
                val medias = call.argument<String>("media")

                try {
                    // A missing "media" argument makes fromJson return null, and reading mediaType
                    // then throws. Absent and malformed input both end in the toast below.
                    val m = Gson().fromJson(medias, DrillMedia::class.java)
                    val localMedia = arrayListOf<LocalMedia>()
                    // 创建LocalMedia对象
                    val mimeType = when (m.mediaType) {
                        FDMediaType.Paint.value -> PictureMimeType.ofJPEG()
                        FDMediaType.Photo.value -> PictureMimeType.ofJPEG()
                        FDMediaType.Video.value -> PictureMimeType.ofMP4()
                        FDMediaType.Audio.value -> PictureMimeType.ofMPEG()
                        else -> PictureMimeType.ofJPEG()
                    }
                    // The local path is used only when it is non-empty and the file is still on
                    // disk. Otherwise the entry points to the URL built by getUrl().
                    if (!m.path.isNullOrEmpty() && File(m.path!!).exists()) {
                        // 本地文件优先
                        val media = LocalMedia()
                        media.path = m.path
                        media.duration = 0
                        media.chooseModel = 0
                        media.mimeType = mimeType
                        localMedia.add(media)
                    } else {
                        // 网络图片
                        val media = LocalMedia()
                        media.path = m.getUrl()
                        media.duration = 0
                        media.chooseModel = 0
                        media.mimeType = mimeType
                        localMedia.add(media)
                    }
                    if (localMedia.isNotEmpty()) {
                        // 打开预览界面
                        val activity = FlutterBoost.instance().currentActivity()
                        // Position 0 opens the preview on the first entry.
                        PictureSelectorUtils.externalPreview(
                            context = THApplication.context,
                            position = 0,
                            medias = localMedia,
                            activity = activity
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("预览失败，请重试")
                }

            }

            "previewList" -> {
                val medias = call.argument<String>("medias")

                try {
                    // A null element in the JSON array makes the loop below throw, which the catch
                    // turns into the toast. Otherwise entries keep the order they were sent in.
                    val m: List<DrillMedia> = Gson().fromJson(
                        medias,
                        object : TypeToken<List<DrillMedia?>?>() {}.type
                    )
                    val localMedias = arrayListOf<LocalMedia>()
                    m.forEach {
                        // 创建LocalMedia对象
                        val localMedia = LocalMedia()
                        val mimeType: String
                        mimeType = when (it.mediaType) {
                            FDMediaType.Paint.value -> PictureMimeType.ofJPEG()
                            FDMediaType.Photo.value -> PictureMimeType.ofJPEG()
                            FDMediaType.Video.value -> PictureMimeType.ofMP4()
                            FDMediaType.Audio.value -> PictureMimeType.ofMPEG()
                            else -> PictureMimeType.ofJPEG()
                        }
                        // Each item is decided on its own, so one list can mix local files and
                        // URLs.
                        if (!it.path.isNullOrEmpty() && File(it.path!!).exists()) {
                            // 本地文件优先
                            localMedia.path = it.path
                            localMedia.duration = 0
                            localMedia.chooseModel = 0
                            localMedia.mimeType = mimeType
                            localMedias.add(localMedia)
                        } else {
                            // 网络图片
                            localMedia.path = it.getUrl()
                            localMedia.duration = 0
                            localMedia.chooseModel = 0
                            localMedia.mimeType = mimeType
                            localMedias.add(localMedia)
                        }
                    }
                    // An empty JSON array leaves the list empty, and no preview opens.
                    if (localMedias.isNotEmpty()) {
                        // 打开预览界面
                        val activity = FlutterBoost.instance().currentActivity()
                        PictureSelectorUtils.externalPreview(
                            context = THApplication.context,
                            position = 0,
                            medias = localMedias,
                            activity = activity
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("预览失败，请重试")
                }

            }

            "utils" -> {
                val type = call.argument<String>("type")
                // Replies null and returns early if "data" is missing.
                val data = call.argument<Any>("data") ?: return result.success(null)

                // Each case of the inner when ends in a call that returns Unit. So the trailing
                // elvis fires only when "type" is missing.
                type?.let {
                    when (it) {
                        "lngLat2Wkt" -> {
                            // "data" is read as "lng,lat": "116.39,39.91" gives longitude 116.39
                            // and latitude 39.91. A part that is not a number replies null.
                            val components = (data as String).split(',')
                            val lng = components[0].toDoubleOrNull()
                            val lat = components[1].toDoubleOrNull()
                            if (lng != null && lat != null) {
                                val wkt = Point.fromLngLat(lng, lat).toWKT()
                                result.success(wkt)
                            } else {
                                result.success(null)
                            }
                        }

                        "wkt2LngLat" -> {
                            // The reply is the center of the parsed geometry as "lat,lng",
                            // latitude first, the reverse of the order lngLat2Wkt reads. If
                            // toMapBox gives null, the string template turns both parts into the
                            // text "null,null".
                            val geom = (data as String).toMapBox()
                            val hole = geom?.let { g ->
                                TurfMeasurement.center(Feature.fromGeometry(g)).geometry() as Point
                            }
                            result.success("${hole?.latitude()?.decimalFormat("0.######")}," +
                                    hole?.longitude()?.decimalFormat("0.######"))
                        }

                        "toWGS84" -> {
                            // Works like wkt2LngLat, except that the geometry goes through
                            // gcj02ToWgs84 before its center is taken.
                            val geom = (data as String).toMapBox()
                            val wgs84 = geom?.gcj02ToWgs84()
                            val hole = wgs84?.let { g ->
                                TurfMeasurement.center(Feature.fromGeometry(g)).geometry() as Point
                            }
                            result.success("${hole?.latitude()?.decimalFormat("0.######")}," +
                                    hole?.longitude()?.decimalFormat("0.######"))
                        }

                        else -> result.notImplemented()
                    }
                } ?: result.success(null)
            }

            "baseInfo" -> {
                // The reply is one JSON object with the keys userInfo, deviceInfo, prjInfo and
                // baseUrl. deviceInfo reads like "Android(<manufacturer>-<model> <sdk>)/<package
                // name>".
                result.success(
                    mapOf(
                        "userInfo" to BaseService.userInfo(),
                        "deviceInfo" to "Android(" + AppUtils.mobileManufacturer + "-" + AppUtils.mobileModel + " " + AppUtils.sdkVersion + ")/" + PackageUtils.packageName(
                            THApplication.context
                        ),
                        "prjInfo" to BaseService.prjInfo(),
                        "baseUrl" to URL.requestUrl()
                    ).let { GsonUtils.toJson(it) })
            }

            "scanQRCode" -> {
                // 打开二维码扫描界面
                val activity = FlutterBoost.instance().currentActivity()
                // The reply is left to ScanResultCallback. It is stored on the activity before the
                // scan starts, so it is in place when the scan result comes back. Only a
                // CustomFlutterBoostActivity can hold it.
                if (activity is CustomFlutterBoostActivity) {
                    activity.qRCodeCallback = ScanResultCallback(result)
                    // QRScanActivity is used as the capture screen in place of the ZXing
                    // integrator's default one.
                    IntentIntegrator(activity).setCaptureActivity(QRScanActivity::class.java)
                        .initiateScan()
                }
            }

            "catalogXConfigInfo" -> {
                // catalogX配置信息
                val config = BaseService.prjInfo()?.let {
                    val tplId = it.tplId
                    // Configs are looked up by the project's template id and the kind "land".
                    return@let AppDatabase.db()?.catalogXConfigListDao()?.getItemsWithTplId(tplId, "land")
                }
                // Null is sent when there is no project or no config.
                if (!config.isNullOrEmpty()) {
                    // Only the first matching config is sent, as a single JSON object.
                    result.success(GsonUtils.toJson(config[0]))
                } else {
                    result.success(null)
                }
            }

            "catalogXTextureInfo" -> {
                // catalogX纹理信息
                val config = BaseService.userInfo()?.let {
                    val orgId = it.orgId
                    // Textures are looked up by the organisation id of the current user.
                    return@let AppDatabase.db()?.catalogXTextureDao()?.getItemsWithOrgId(orgId)
                }

                if (!config.isNullOrEmpty()) {
                    // Unlike catalogXConfigInfo, the whole list is sent as a JSON array.
                    result.success(GsonUtils.toJson(config))
                } else {
                    result.success(null)
                }
            }

            "getTypeTree" -> {
                // 获取typetree
                val trees = arrayListOf<TypeTree>()
                // The reply lists, in order, the tab bar roots of the project template, then the
                // "地质" form node with its children, then a fixed "钻孔" entry.
                BaseService.prjInfo()?.let {
                    // A missing tplId replies null and returns from onMethodCall entirely.
                    val tplId = it.tplId ?: return result.success(null)
                    // The tab bar roots come from getDatabase(), while the catalogX branches use
                    // db().
                    val roots = AppDatabase.getDatabase()?.typeTreeDao()?.getTabbarItems(tplId)
                    if (!roots.isNullOrEmpty()) {
                        trees.addAll(roots)
                    }

                    // 添加地质节点
                    val proNode = FormNodeDao.dao()
                        ?.getItems(StructureType.Type.rawValue, "地质")?.firstOrNull()

                    // The "地质" node and its direct children are added marked DK, so they can be
                    // told apart from the tab bar roots.
                    proNode?.let {
                        // Children are the form nodes whose parent id is this node's uid. Only the
                        // children carry nodeGroup; the root does not.
                        val subs = FormNodeDao.dao()?.getItemsByPid(it.uid)
                        val root = TypeTree(
                            id = it.uid,
                            name = it.name,
                            subTypes = subs?.map {
                                // Each child is marked DK like its root.
                                TypeTree(
                                    id = it.uid,
                                    name = it.name,
                                    nodeGroup = it.nodeGroup,
                                ).apply { DK = true }
                            }
                        )
                        root.DK = true

                        trees.add(root)
                    }

                    // 添加钻孔
                    val dkNode = FormNodeDao.dao()
                        ?.getItems(StructureType.Table.rawValue, "钻孔")?.firstOrNull()
                    // This entry is added even when no "钻孔" table node exists. Its child then has
                    // a null name and nodeGroup but keeps the id and code "exploratory_boring".
                    val dkTree = TypeTree(
                        id = "exploratory_boring",
                        name = "钻孔",
                        subTypes = listOf(
                            TypeTree(
                                id = "exploratory_boring",
                                name = dkNode?.name,
                                code = "exploratory_boring",
                                nodeGroup = dkNode?.nodeGroup,
                            )
                        )
                    )
                    dkTree.DK = true
                    trees.add(dkTree)

                    if (trees.isNotEmpty()) {
                        result.success(GsonUtils.toJson(trees))
                    }
                } ?: result.success(null)
            }

            "getGeologicOrigin" -> {
                // Finds the property bound to "$.coverCause". Without it, or without an option
                // node id, the call replies null.
                val node = FormNodeDao.dao()?.getItems(StructureType.Property.rawValue)
                    ?.firstOrNull { it.jsonPath == "\$.coverCause" } ?: return result.success(null)
                // associateOptionNodeId names the node whose stored values become the options.
                val optionNodeId = node.associateOptionNodeId ?: return result.success(null)

                // Null and empty values are dropped. Each remaining value is trimmed and passed as
                // both constructor arguments, so " A1 " yields ControlData("A1", "A1").
                val options = FormValueDao.dao()?.getItemsBy(optionNodeId)?.filter { !it.value.isNullOrEmpty() }?.map {
                    val nd = FormNode.ControlData(it.value!!.trim(), it.value!!.trim())
                    // When an enum node is linked, the value it holds for the same areaId is
                    // parsed as an Int and set as the option's value; for example, "3" gives value
                    // 3.
                    if (!node.associateEnumNodeId.isNullOrEmpty()) {
                        // 第二级
                        val subOption = FormValueDao.dao()?.getItem(
                            node.associateEnumNodeId,
                            it.areaId
                        )
                        subOption?.value?.let { nd.value = it.toInt() }
                    }

                    nd
                }

                // An empty option list replies null, as a missing node does.
                if (!options.isNullOrEmpty()) {
                    result.success(GsonUtils.toJson(options))
                } else {
                    result.success(null)
                }
            }

            else -> result.notImplemented()
        }
    }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

  }

}
