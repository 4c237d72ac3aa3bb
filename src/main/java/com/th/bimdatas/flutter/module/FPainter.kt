/*
 * Hosts a Flutter "painter" screen inside a fragment and answers the calls it makes on its method
 * channel with native data: request URL and token, device details, location with address and
 * altitude, compass azimuth, photographer name, the source bitmap, image picking, and saving the
 * finished image to the gallery. onMethodCall sends each call name to a private helper, and the
 * helper replies through the Result it was handed. The compass, location, image-pick and
 * source-image helpers hold that Result and reply later, using a flag or a pending field so that a
 * late event cannot answer a second time. Image picking only completes if the host forwards
 * onActivityResult. Saved images are reported through mSaveSuccessBlock together with the
 * watermarkJson given at construction, and a chosen project is reported through callback.
 */
package com.th.bimdatas.flutter.module

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.forms.utils.LocationUtils
import com.th.bimdatas.app.forms.utils.SensorUtils
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.flutter.plugins.BasePlugin
import com.th.bimdatas.flutter.plugins.ChannelCallbackPlugin
import com.th.bimdatas.flutter.plugins.PluginCallback
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.utils.CompassSensorHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A fixed customAzimuth replaces the compass reading unless a runtime value is set. sourceImage is
 * what getSourceImage returns to Flutter, and watermarkJson is passed unchanged to
 * mSaveSuccessBlock after every successful save.
 */
class FPainter(
    activity: FragmentActivity,
    parentFragment: Fragment,
    val callback: ((PrjListItem) -> Unit)? = null,
    private val customAzimuth: Float? = null, // 自定义方位角参数
    private var sourceImage: Bitmap? = null, // 源图片参数
    private val watermarkJson: String? = null
) :
    FlutterFragmentBase(activity, parentFragment, "painter", containerViewId = 10088),PluginCallback {

    // 图片选择请求码
    companion object {
        /**
         * Passed to startActivityForResult in pickImage and matched in handleActivityResult, so
         * only that picker's result is routed back to Flutter.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 1001
    }

    // 待处理的图片选择结果
    private var pendingImagePickResult: MethodChannel.Result? = null
    /**
     * Called after a save with the content URI (Android 10+) or absolute file path (older), the
     * file name, null, and the constructor's watermarkJson. It runs after Flutter has already
     * received its reply.
     */
    var mSaveSuccessBlock: ((String?, String?, String?, String?) -> Unit)? = null

    // 方位角相关变量
    private var compassSensorHelper: CompassSensorHelper? = null
    /**
     * Last compass reading, kept across calls. The timeout branch treats 0f as "no reading yet".
     */
    private var currentAzimuth = 0f // 当前方位角
    /**
     * Set by the setCustomAzimuth call and cleared by resetCustomAzimuth. When not null it takes
     * priority over both customAzimuth and the sensor.
     */
    private var runtimeCustomAzimuth: Float? = null // 运行时自定义方位角

    /**
     * Only logs whether a source bitmap was supplied and its size. It has no effect on behaviour.
     */
    init {
        android.util.Log.i("FPainter", "🏗️ FPainter构造函数被调用")
        android.util.Log.i("FPainter", "🏗️ sourceImage是否为空: ${sourceImage == null}")
        if (sourceImage != null) {
            android.util.Log.i("FPainter", "🏗️ sourceImage尺寸: ${sourceImage!!.width} x ${sourceImage!!.height}")
        }
    }

    /**
     * Each read builds a new ChannelCallbackPlugin on the "painter" channel with this object as
     * its callback, which is how channel calls reach onMethodCall.
     */
    override val plugin: BasePlugin
        get() = ChannelCallbackPlugin("painter", callback = this)

    /**
     * Every branch except "close" answers through result with success, error or notImplemented.
     * Unknown method names fall through to notImplemented.
     */
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        when (call.method) {
            "getRequestUrl" -> {
                // Returns whatever URL.requestUrl() yields, unchanged.
                result.success(URL.requestUrl())
            }

            "getAccessToken" -> {
                // 使用用户信息中的accessToken
                val accessToken = BaseService.userInfoShare?.accessToken
                // Sends null to Flutter when no user info is stored or the token is null. No error
                // is raised.
                result.success(accessToken)
            }

            "getDeviceInfo" -> {
                // 获取设备信息
                getDeviceInfo(result)
            }

            "saveImageToGallery" -> {
                // 保存图片到相册
                val imageBytes = call.arguments as? ByteArray
                // The argument must arrive as a raw byte array, which is what the standard codec
                // gives for a Dart Uint8List. Any other type is rejected here.
                if (imageBytes != null) {
                    saveImageToGallery(imageBytes, result)
                } else {
                    result.error("INVALID_ARGUMENTS", "图片数据不能为空", null)
                }
            }

            "getLocationInfo" -> {
                // 获取完整定位信息（坐标、地址、海拔等）
                getLocationInfo(result)
            }

            "getPhotographer" -> {
                // 获取拍摄人信息
                getPhotographer(result)
            }

            "getDeviceOrientation" -> {
                // 获取设备方位角
                getDeviceOrientation(result)
            }

            "checkLocationPermission" -> {
                // 检查定位权限
                checkLocationPermission(result)
            }

            "requestLocationPermission" -> {
                // 请求定位权限
                requestLocationPermission(result)
            }

            "setCustomAzimuth" -> {
                // 设置自定义方位角
                val azimuth = call.arguments as? Double
                // Only a Double argument sets an override. Any other type, or no argument, gives
                // null, which has the same effect as resetCustomAzimuth.
                runtimeCustomAzimuth = azimuth?.toFloat()
                result.success(true)
            }

            "resetCustomAzimuth" -> {
                // 重置自定义方位角，恢复自动传感器获取
                runtimeCustomAzimuth = null
                result.success(true)
            }

            "selectedPrj" -> {
                val arguments = call.arguments as String?
                if(arguments!=null){
                    // The reply goes out before callback runs and before popFragment, so Flutter
                    // receives true even if the host callback throws afterwards.
                    val project = Gson().fromJson(arguments, PrjListItem::class.java)
                    result.success(true)
                    callback?.invoke(project!!)
                    popFragment()
                }else{
                    result.success(false)
                }
            }

            "close" -> {
                // 关闭当前界面
                popFragment()

            }

            "pickImage" -> {
                // 选择图片
                val arguments = call.arguments as? Map<String, Any>
                // Anything that is not a map, including null, is rejected before pickImage reads
                // its keys.
                if (arguments != null) {
                    pickImage(arguments, result)
                } else {
                    result.error("INVALID_ARGUMENTS", "参数不能为空", null)
                }
            }

            "getSourceImage" -> {
                // 获取源图片数据
                android.util.Log.i("FPainter", "🔧 getSourceImage方法被调用")
                // The reply may come later from a worker thread; see getSourceImageBytes.
                getSourceImageBytes(result)
            }

            else -> {
                // Lets the Dart side detect an unsupported method name rather than waiting forever
                // for a reply.
                result.notImplemented()
            }
        }
    }

    /**
     * 启动方位角传感器获取方位角
     */
    private fun startCompassSensorForOrientation(result: MethodChannel.Result) {
        // Replies with the first azimuth the sensor reports, or after 3000 ms with the stored
        // currentAzimuth. Any helper left from an earlier call is stopped first, so only the
        // newest listener stays registered.
        try {
            // 停止可能存在的传感器
            compassSensorHelper?.stop()

            // This flag is captured by both the sensor listener and the timeout lambda. Whichever
            // runs first sets it, and the other then does nothing, so the Result gets only one
            // reply.
            var isResultSent = false

            // 创建指南针传感器助手
            compassSensorHelper = CompassSensorHelper(activity).apply {
                addOnAzimuthChangedListener(object : CompassSensorHelper.OnAzimuthChangedListener {
                    override fun onAzimuthChanged(azimuth: Float) {
                        if (!isResultSent) {
                            // Stored so that a later call that times out can still return this
                            // value.
                            currentAzimuth = azimuth
                            isResultSent = true

                            // 停止传感器
                            compassSensorHelper?.stop()

                            // 返回获取到的方位角
                            result.success(azimuth.toDouble())
                        }
                    }
                })
            }

            // 开始监听
            compassSensorHelper?.start()

            // 设置超时处理，如果3秒内没获取到方位角，返回当前方位角或超时错误
            Handler().postDelayed({
                // Runs 3 s after the sensor was started, on the looper of the thread that created
                // the Handler.
                if (!isResultSent) {
                    isResultSent = true
                    compassSensorHelper?.stop()

                    // 如果有当前方位角值则返回，否则返回超时错误
                    val finalAzimuth = if (currentAzimuth != 0f) currentAzimuth else 0f
                    if (finalAzimuth == 0f) {
                        result.error("ORIENTATION_TIMEOUT", "获取方位角超时", null)
                    } else {
                        result.success(finalAzimuth.toDouble())
                    }
                }
            }, 3000)

        } catch (e: Exception) {
            // Only errors thrown while creating or starting the helper reach this catch. Problems
            // inside the listener or the timeout do not.
            result.error("ORIENTATION_ERROR", "启动方位角传感器失败: ${e.message}", null)
        }
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceInfo(result: MethodChannel.Result) {
        try {
            // sdk is sent as an Int and timestamp as epoch milliseconds. The other entries are the
            // Build strings.
            val deviceInfo = mapOf(
                "model" to android.os.Build.MODEL,
                "brand" to android.os.Build.BRAND,
                "manufacturer" to android.os.Build.MANUFACTURER,
                "device" to android.os.Build.DEVICE,
                "product" to android.os.Build.PRODUCT,
                "androidVersion" to android.os.Build.VERSION.RELEASE,
                "sdk" to android.os.Build.VERSION.SDK_INT,
                "timestamp" to System.currentTimeMillis()
            )

            result.success(deviceInfo)
        } catch (e: Exception) {
            result.error("DEVICE_INFO_ERROR", "获取设备信息失败: ${e.message}", null)
        }
    }

    /**
     * 获取完整定位信息（坐标、地址、海拔等）
     */
    private fun getLocationInfo(result: MethodChannel.Result) {
        // 首先检查定位权限
        if (!hasLocationPermission()) {
            // 返回权限被拒绝的状态
            result.error("PERMISSION_DENIED", "缺少定位权限", null)
            // Returns before any location request is started, so no callbacks are registered when
            // permission is missing.
            return
        }

        // 启动定位并获取完整信息
        val locationCollector = LocationDataCollector(result)

        // Location and address arrive through separate callbacks. Altitude is requested only after
        // a location fix, trying GPS first and the barometer second. LocationDataCollector waits
        // until it has a location, an address, and either an altitude or an altitude error, then
        // replies once.
        LocationUtils.getLocationAndAddress(activity, callback = object :
            LocationUtils.LocationCallback {
            override fun onLocationReceived(locationData: LocationUtils.LocationData) {
                locationCollector.setLocationData(locationData)

                // 获取海拔信息
                SensorUtils.getGPSAltitude(activity, callback = object :
                    SensorUtils.SensorDataCallback {
                    override fun onAltitudeReceived(altitude: Double) {
                        // The source label "GPS" is sent to Flutter in altitudeSource.
                        locationCollector.setAltitude(altitude, "GPS")
                    }

                    override fun onLocationReceived(location: Location) {}
                    override fun onPressureReceived(pressure: Float) {}
                    // When GPS altitude fails, the barometer is tried next. Only if that also
                    // fails does the collector get an error instead of an altitude.
                    override fun onError(message: String) {
                        // GPS海拔获取失败，尝试气压传感器
                        SensorUtils.getBarometricAltitude(activity, callback = object :
                            SensorUtils.SensorDataCallback {
                            override fun onAltitudeReceived(altitude: Double) {
                                // Marks the altitude as coming from the barometer, so Flutter can
                                // tell which source produced it.
                                locationCollector.setAltitude(altitude, "气压传感器")
                            }

                            override fun onLocationReceived(location: Location) {}
                            override fun onPressureReceived(pressure: Float) {}
                            // Gives the collector its last missing piece, so the reply still goes
                            // out with altitude null and the error text filled in.
                            override fun onError(message: String) {
                                // 两种方式都失败，记录错误信息
                                locationCollector.setAltitudeError("海拔获取失败: $message")
                            }
                        })
                    }
                })
            }

            override fun onAddressReceived(addressInfo: LocationUtils.AddressInfo) {
                locationCollector.setAddressData(addressInfo)
            }

            // Posted to the UI thread, since this callback may arrive on another thread.
            override fun onError(message: String) {
                activity.runOnUiThread {
                    result.error("LOCATION_ERROR", "获取位置信息失败: $message", null)
                }
            }
        })
    }

    /**
     * 获取拍摄人信息（当前登录用户的名字）
     */
    private fun getPhotographer(result: MethodChannel.Result) {
        try {
            // 从用户信息共享中获取用户名
            val userInfo = BaseService.userInfoShare
            // Falls back to a fixed placeholder name when there is no user info or the username is
            // null.
            val photographer = userInfo?.username ?: "未知用户"

            result.success(photographer)
        } catch (e: Exception) {
            result.error("PHOTOGRAPHER_ERROR", "获取拍摄人失败: ${e.message}", null)
        }
    }

    /**
     * 获取设备方位角信息
     */
    private fun getDeviceOrientation(result: MethodChannel.Result) {
        // Priority order: runtime override, then constructor value, then sensor. For example,
        // runtime null and constructor 90f returns 90.0 at once, without starting the sensor.
        try {
            // 优先级：运行时设置的自定义方位角 > 构造函数设置的自定义方位角 > 自动传感器获取
            val finalAzimuth = runtimeCustomAzimuth ?: customAzimuth

            if (finalAzimuth != null) {
                // 如果设置了自定义方位角，直接返回
                result.success(finalAzimuth.toDouble())
            } else {
                // 否则启动方位角传感器获取
                startCompassSensorForOrientation(result)
            }
        } catch (e: Exception) {
            result.error("ORIENTATION_ERROR", "获取设备方位角失败: ${e.message}", null)
        }
    }

    /**
     * 检查定位权限
     */
    private fun checkLocationPermission(result: MethodChannel.Result) {
        // True if either fine or coarse location is granted; see hasLocationPermission.
        val hasPermission = hasLocationPermission()
        result.success(hasPermission)
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission(result: MethodChannel.Result) {
        // Already granted: replies true without showing a dialog.
        if (hasLocationPermission()) {
            result.success(true)
            return
        }

        // 请求定位权限
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Shows the system dialog, but the user's choice is not passed back to this Result.
        // Flutter finds out the outcome only by calling checkLocationPermission again.
        ActivityCompat.requestPermissions(
            activity as Activity,
            permissions,
            1001 // 定位权限请求码
        )

        // 注意：这里的实现是异步的，实际结果需要在权限回调中处理
        result.success(false) // 先返回false
    }

    /**
     * 检查是否有定位权限
     */
    private fun hasLocationPermission(): Boolean {
        // Coarse permission alone is enough for this check to pass.
        return ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 保存图片到相册
     */
    private fun saveImageToGallery(imageBytes: ByteArray, result: MethodChannel.Result) {
        // Checks permission, decodes the bytes to confirm they form an image, builds a
        // time-stamped PNG name, then hands off to the MediaStore or file-based writer depending
        // on the SDK level.
        try {
            // 检查存储权限
            if (!hasStoragePermission()) {
                // On Android 10+ hasStoragePermission always returns true, so this branch can only
                // run on older versions.
                result.error("PERMISSION_DENIED", "缺少存储权限", null)
                return
            }

            // 将字节数组转换为Bitmap
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // decodeByteArray returns null for data it cannot decode, and that case is reported
            // here instead of writing a broken file.
            if (bitmap == null) {
                result.error("INVALID_IMAGE", "无法解析图片数据", null)
                return
            }

            // 生成文件名
            val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            val timestamp = formatter.format(Date())
            // The name has one-second resolution, so two saves in the same second get the same
            // name. On the legacy path the second save overwrites the first file.
            val fileName = "painter_$timestamp.png"

            // 保存到相册
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore API
                saveImageToGalleryQ(bitmap, fileName, result)
            } else {
                // Android 10以下使用传统方式
                saveImageToGalleryLegacy(bitmap, fileName, result)
            }

            // Runs after the writer returns, even when the writer has already sent an error
            // itself. Only an exception escaping to the catch below skips it.
            popFragment()
        } catch (e: Exception) {
            // Catches failures thrown before or outside the writers' own try blocks, such as a
            // failing resolver.insert.
            result.error("SAVE_ERROR", "保存图片失败: ${e.message}", null)
        }
    }

    /**
     * Android 10+ 保存图片到相册
     */
    private fun saveImageToGalleryQ(bitmap: Bitmap, fileName: String, result: MethodChannel.Result) {
        // The entry goes under Pictures/Painter. IS_PENDING set to 1 keeps it hidden from other
        // apps until the bytes are written.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/Painter"
            )
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val resolver = activity.contentResolver
        // insert returns null when MediaStore refuses the entry; that case is handled in the else
        // branch.
        val imageUri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (imageUri != null) {
            try {
                // PNG ignores the quality argument, so 100 only satisfies the signature.
                resolver.openOutputStream(imageUri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }

                // The values are cleared first so that the update changes only IS_PENDING and not
                // the name or path.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(imageUri, contentValues, null, null)

                // 返回成功信息
                result.success(
                    mapOf(
                        "success" to true,
                        "path" to imageUri.toString(),
                        "fileName" to fileName
                    )
                )
                
                // 调用保存成功回调
                mSaveSuccessBlock?.invoke(imageUri.toString(), fileName, null, this.watermarkJson)
            } catch (e: Exception) {
                // Deletes the pending entry so a failed write does not leave an empty item behind.
                resolver.delete(imageUri, null, null)
                activity.runOnUiThread {
                    result.error("SAVE_ERROR", "保存图片失败: ${e.message}", null)
                }
            }
        } else {
            activity.runOnUiThread {
                result.error("SAVE_ERROR", "无法创建媒体存储条目", null)
            }
        }
    }

    /**
     * Android 10以下保存图片到相册
     */
    private fun saveImageToGalleryLegacy(
        bitmap: Bitmap,
        fileName: String,
        result: MethodChannel.Result
    ) {
        // Writes straight to the public Pictures/Painter folder. The result of mkdirs is not
        // checked, so a folder that cannot be created shows up later as a FileOutputStream
        // exception.
        val picturesDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val appDir = File(picturesDir, "Painter")

        if (!appDir.exists()) {
            appDir.mkdirs()
        }

        // FileOutputStream truncates an existing file with the same name.
        val imageFile = File(appDir, fileName)

        try {
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }

            // 通知媒体库更新
            val contentValues = ContentValues().apply {
                // DATA holds the absolute path. DATE_ADDED is in seconds and DATE_TAKEN in
                // milliseconds, so a clock of 1700000000123 ms gives 1700000000 and 1700000000123.
                put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            }

            // Registers the file so gallery apps list it. The returned URI is not used; Flutter
            // receives the file path instead.
            activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            // 返回成功信息
            result.success(
                mapOf(
                    "success" to true,
                    "path" to imageFile.absolutePath,
                    "fileName" to fileName
                )
            )
            
            // 调用保存成功回调
            mSaveSuccessBlock?.invoke(imageFile.absolutePath, fileName, null, this.watermarkJson)
        } catch (e: Exception) {
            activity.runOnUiThread {
                result.error("SAVE_ERROR", "保存图片失败: ${e.message}", null)
            }
        }
    }

    /**
     * 检查是否有存储权限
     */
    private fun hasStoragePermission(): Boolean {
        // On Android 10+ saving goes through MediaStore, so no storage permission is checked.
        // Older versions need WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore，不需要存储权限
            true
        } else {
            ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 选择图片（支持相机和相册）
     */
    private fun pickImage(arguments: Map<String, Any?>, result: MethodChannel.Result) {
        // A missing or non-string source defaults to the gallery. maxWidth, maxHeight and
        // imageQuality are read but not used later in this method.
        val source = arguments["source"] as? String ?: "gallery"
        val maxWidth = arguments["maxWidth"] as? Int
        val maxHeight = arguments["maxHeight"] as? Int
        val imageQuality = arguments["imageQuality"] as? Int

        // The Result is stored in pendingImagePickResult only after an activity has been found, so
        // every failure path here replies immediately.
        try {
            // 创建Intent
            val intent = when (source) {
                "camera" -> {
                    // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the
                    // extras. handleImagePickResult deals with that case.
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                }
                "gallery" -> {
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                        type = "image/*"
                    }
                }
                else -> {
                    // Replies and returns from pickImage itself, not just from the when, so no
                    // activity is started.
                    result.error("INVALID_SOURCE", "不支持的图片源: $source", null)
                    return
                }
            }

            // 检查是否有应用可以处理此Intent
            if (intent.resolveActivity(activity.packageManager) != null) {
                // 存储结果回调
                pendingImagePickResult = result

                // 启动选择界面
                activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
            } else {
                // The same error code is used for camera and gallery when no app can handle the
                // intent.
                result.error("NO_AVAILABLE_CAMERA", "没有可用的相机应用", null)
            }
        } catch (e: Exception) {
            // Covers exceptions from startActivityForResult. pendingImagePickResult may already
            // hold this Result by then.
            result.error("PICK_IMAGE_ERROR", "选择图片失败: ${e.message}", null)
        }
    }


    /**
     * 处理图片选择结果
     */
    private fun handleImagePickResult(data: Intent, result: MethodChannel.Result) {
        // A content URI is read as raw file bytes with no re-encoding. With no URI, the camera
        // thumbnail in extras "data" is encoded as JPEG at quality 85. Each path sends the bytes
        // as a list of numbers together with a path string.
        try {
            val imageUri = data.data
            if (imageUri != null) {
                // 从Uri获取图片信息
                val inputStream = activity.contentResolver.openInputStream(imageUri)
                // Reads the whole image into memory, so a large photo is sent to Flutter at full
                // size.
                val imageBytes = inputStream?.readBytes()
                inputStream?.close()

                if (imageBytes != null) {
                    result.success(
                        mapOf(
                            "success" to true,
                            "path" to imageUri.toString(),
                            "bytes" to imageBytes.toList()
                        )
                    )
                } else {
                    activity.runOnUiThread {
                        result.error(
                            "READ_ERROR",
                            "\u65e0\u6cd5\u8bfb\u53d6\u56fe\u7247\u6570\u636e",
                            null
                        )
                    }
                }
            } else {
                // 相机拍摄的图片可能直接返回缩略图
                val bitmap = data.extras?.get("data") as? Bitmap
                // Neither a URI nor a bitmap in extras means the result carried no image, which is
                // reported as NO_IMAGE.
                if (bitmap != null) {
                    try {
                        // 将Bitmap转换为字节数组
                        val outputStream = java.io.ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
                        val imageBytes = outputStream.toByteArray()
                        outputStream.close()

                        // There is no file behind a thumbnail, so a fixed "camera_capture" marker
                        // is sent as the path.
                        result.success(
                            mapOf(
                                "success" to true,
                                "path" to "camera_capture",
                                "bytes" to imageBytes.toList()
                            )
                        )
                    } catch (e: Exception) {
                        activity.runOnUiThread {
                            result.error(
                                "BITMAP_PROCESS_ERROR",
                                "\u5904\u7406\u76f8\u673a\u56fe\u7247\u5931\u8d25: ${e.message}",
                                null
                            )
                        }
                    }
                } else {
                    activity.runOnUiThread {
                        result.error(
                            "NO_IMAGE",
                            "\u672a\u9009\u62e9\u56fe\u7247",
                            null
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures opening or reading the URI, for example a provider that no longer
            // grants access.
            activity.runOnUiThread {
                result.error(
                    "PROCESS_ERROR",
                    "\u5904\u7406\u56fe\u7247\u5931\u8d25: ${e.message}",
                    null
                )
            }
        }
    }

    /**
     * 获取源图片字节数据
     */
    private fun getSourceImageBytes(result: MethodChannel.Result) {
        // With a bitmap present, a worker thread compresses it and replies on the UI thread.
        // Without one, it replies at once with hasImage false.
        android.util.Log.i("FPainter", "🖼️ getSourceImageBytes被调用")
        android.util.Log.i("FPainter", "🖼️ sourceImage是否为空: ${sourceImage == null}")
        try {
            if (sourceImage != null) {
                android.util.Log.i("FPainter", "🖼️ 开始处理源图片，尺寸: ${sourceImage!!.width} x ${sourceImage!!.height}")
                
                // Compressing at quality 100 can be slow, so it runs off the calling thread. The
                // reply is posted back to the UI thread.
                Thread {
                    try {
                        android.util.Log.i("FPainter", "🖼️ 开始图片压缩处理")
                        // Bitmap转字节数组，高质量压缩
                        val outputStream = java.io.ByteArrayOutputStream()
                        // JPEG at quality 100 drops any alpha channel the bitmap had.
                        sourceImage!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        val imageBytes = outputStream.toByteArray()
                        outputStream.close()
                        
                        android.util.Log.i("FPainter", "🖼️ 图片压缩完成，字节数组长度: ${imageBytes.size}")
                        
                        // Method-channel replies are sent from the UI thread, so the worker hands
                        // the reply over here.
                        activity.runOnUiThread {
                            result.success(
                                mapOf(
                                    "hasImage" to true,
                                    "imageBytes" to imageBytes.toList()
                                )
                            )
                        }
                        android.util.Log.i("FPainter", "🖼️ 成功返回图片数据")
                    } catch (e: Exception) {
                        android.util.Log.i("FPainter", "🖼️ 图片处理失败: ${e.message}", e)
                        activity.runOnUiThread {
                            result.error("SOURCE_IMAGE_ERROR", "\u56fe\u7247\u5904\u7406\u5931\u8d25: ${e.message}", null)
                        }
                    }
                }.start()
            } else {
                android.util.Log.i("FPainter", "🖼️ 源图片为空，返回无图片结果")
                // Flutter gets a null imageBytes together with hasImage false instead of an error,
                // so a missing image counts as a normal result.
                result.success(
                    mapOf(
                        "hasImage" to false,
                        "imageBytes" to null
                    )
                )
            }
        } catch (e: Exception) {
            android.util.Log.i("FPainter", "🖼️ 获取源图片失败: ${e.message}", e)
            // Catches only exceptions thrown while starting the thread. Compression errors are
            // reported inside the thread.
            result.error("SOURCE_IMAGE_ERROR", "\u83b7取源图片失败: ${e.message}", null)
        }
    }

    /**
     * 处理Activity结果
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored, leaving them to whatever else the host handles.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            val pendingResult = pendingImagePickResult
            // The field is cleared before replying, so a second delivery of the same result finds
            // null and sends nothing.
            pendingImagePickResult = null

            if (pendingResult != null) {
                // Cancelling, or OK with no data, is reported as a success map with success set to
                // false, not as a channel error. Dart has to check that flag.
                if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                    handleImagePickResult(data, pendingResult)
                } else {
                    activity.runOnUiThread {
                        pendingResult.success(
                            mapOf(
                                "success" to false,
                                "error" to "\u7528\u6237\u53d6\u6d88\u9009\u62e9"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 公共方法供外部调用以处理Activity结果
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host activity or fragment must call this from its own onActivityResult. Otherwise
        // pickImage's pending Result is never answered.
        handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * 定位数据收集器
     */
    private inner class LocationDataCollector(private val result: MethodChannel.Result) {
        private var locationData: LocationUtils.LocationData? = null
        private var addressInfo: LocationUtils.AddressInfo? = null
        private var altitude: Double? = null
        private var altitudeSource: String? = null
        private var altitudeError: String? = null
        /**
         * Set before result.success, so calls that arrive later return at the first check.
         */
        private var isResultSent = false

        fun setLocationData(data: LocationUtils.LocationData) {
            locationData = data
            checkAndSendResult()
        }

        fun setAddressData(data: LocationUtils.AddressInfo) {
            addressInfo = data
            checkAndSendResult()
        }

        fun setAltitude(alt: Double, source: String) {
            altitude = alt
            altitudeSource = source
            checkAndSendResult()
        }

        fun setAltitudeError(error: String) {
            altitudeError = error
            checkAndSendResult()
        }

        private fun checkAndSendResult() {
            if (isResultSent) return

            // 检查是否收集完所有必要数据
            if (locationData == null || addressInfo == null) return
            // An altitude error counts as a finished altitude step. For example, location and
            // address present with GPS failing and the barometer succeeding sends the barometer
            // altitude with altitudeError null.
            if (altitude == null && altitudeError == null) return

            // Altitude fields are nullable. Exactly one of altitude and altitudeError is filled,
            // unless both setters were called.
            val resultData = mutableMapOf<String, Any?>(
                "latitude" to locationData!!.latitude,
                "longitude" to locationData!!.longitude,
                "accuracy" to locationData!!.accuracy,
                "altitude" to altitude,
                "altitudeSource" to altitudeSource,
                "altitudeError" to altitudeError,
                "address" to addressInfo!!.fullAddress,
                "country" to addressInfo!!.country,
                "adminArea" to addressInfo!!.adminArea,
                "locality" to addressInfo!!.locality,
                "subLocality" to addressInfo!!.subLocality,
                "thoroughfare" to addressInfo!!.thoroughfare,
                "postalCode" to addressInfo!!.postalCode,
                "countryCode" to addressInfo!!.countryCode,
                "timestamp" to locationData!!.timestamp
            )

            isResultSent = true
            result.success(resultData)
        }
    }
}
