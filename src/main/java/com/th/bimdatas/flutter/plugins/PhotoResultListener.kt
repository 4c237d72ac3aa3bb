/*
 * Turns items picked from the gallery into a JSON array of DrillMedia for the pending Flutter
 * call; a cancel replies null. Each item gets its own position from the GPS tags in the file's
 * EXIF data when all four are present. Otherwise the position comes from the device's last known
 * location. Both sources are converted to GCJ-02 WKT. The media type follows each item's MIME
 * type.
 */
package com.th.bimdatas.flutter.plugins

import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.th.bimdatas.app.forms.utils.UnitTransformUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT
import com.mapbox.geojson.Point
import io.flutter.plugin.common.MethodChannel
import java.io.File

class PhotoResultListener(private val result: MethodChannel.Result)
    : OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>?) {
        val medias = arrayListOf<DrillMedia>()
        media?.forEach {
            var wkt: String? = null
            val path = it.realPath ?: it.path
            val fileName = FileUtils.getFileName(File(path))

            try {
                val exifInterface = ExifInterface(path)
                val lat = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
                val lng = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
                val latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
                val lngRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
                // All four tags (latitude, longitude and their references) must be present; if any
                // is missing, wkt stays null for the fallback below.
                if (lat != null && lng != null && latRef != null && lngRef != null) {
                    var latitude = UnitTransformUtils.convertToDegree(lat)
                    var longitude = UnitTransformUtils.convertToDegree(lng)
                    // The converted degrees carry no sign, so the reference sets it: a latitude of
                    // 33.5 with reference "S" becomes -33.5.
                    if (latRef == "S") latitude = -latitude
                    if (lngRef == "W") longitude =  -longitude
                    // fromLngLat takes longitude first.
                    wkt = Point.fromLngLat(longitude, latitude).toGCJ02()?.toWKT()
                }
            } catch (e: Exception) {
                // Any exception from opening the file or parsing the tags is only printed. wkt
                // stays null, so the last known location is used instead.
                println("===========位置信息提取失败：$e=========")
            }

            if (wkt == null) {
                wkt = LocationShared.shared.lastLocation?.position?.toGCJ02()?.toWKT()
            }

            // 1 图片, 2 视频, 3 音频
            val type = when (PictureMimeType.getMimeType(it.mimeType)) {
                2 -> FDMediaType.Video.value
                3 -> FDMediaType.Audio.value
                1 -> FDMediaType.Photo.value
                else -> FDMediaType.Photo.value
            }

            val title = it.fileName ?: fileName
            medias.add(DrillMedia(
                mimeType = it.mimeType,
                position = wkt,
                title = title,
                mediaType = type,
                path = path
            ))
        }
        result.success(GsonUtils.toJson(medias))
    }
    override fun onCancel() {
        result.success(null)
    }
}
