/*
 * Saves items from the picture selector into one section, as video, audio or photo depending on
 * the MIME category. Location comes first from the file's EXIF GPS tags, converted from WGS84 to
 * GCJ-02 and stored as WKT. Only if that leaves location null is the device's last known fix used.
 * Each item is saved with the type chosen for it.
 */
package com.th.bimdatas.app.forms.ui

import androidx.exifinterface.media.ExifInterface
import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.mapbox.geojson.Point
import com.th.bimdatas.app.forms.utils.UnitTransformUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT

class PictureResultListener(private val presenter: BaseFormsPresenter<*>,
    private val section: FormSectionMedia) : OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: ArrayList<LocalMedia>?) {
    // A null result is treated as empty, so nothing is saved.
    for (localMedia in result ?: emptyList()) {
      // Looked up per item; a negative position drops that item only.
      val index = presenter.mAdapter.getItemPosition(section)
      if (index >= 0) {
        // This single path becomes the stored video, audio or image path and is also the file
        // whose EXIF is read.
        val imagePath = localMedia.realPath ?: localMedia.path
        // 2: video, 3: audio, anything else is treated as a photo
        val formMedia = when (PictureMimeType.getMimeType(localMedia.mimeType)) {
          2 -> FormMedia(
              mediaName = localMedia.fileName ?: DateUtils.getCreateFileName() + ".mp4",
              mediaType = FDMediaType.Video.value, videoPath = imagePath)

          3 -> FormMedia(
              mediaName = localMedia.fileName
                  ?: DateUtils.getCreateFileName() + ".mp3",
              mediaType = FDMediaType.Audio.value, audioPath = imagePath)

          else -> FormMedia(mediaName = localMedia.fileName
              ?: DateUtils.getCreateFileName() + ".jpg",
              mediaType = FDMediaType.Photo.value, imagePath = imagePath)
        }

        // 照片文件自带经纬度信息，优先使用照片信息
        try {
          // EXIF is read for every type; any exception, such as an unreadable file, is caught and
          // logged, leaving location to the fallback.
          val exif = ExifInterface(imagePath)

          // 获取原始 GPS 信息
          val latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
          val longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
          val latitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
          val longitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)

          // All four tags are required; coordinates without their reference tags are ignored
          // entirely.
          if (latitude != null && longitude != null && latitudeRef != null && longitudeRef != null) {
            // Sign comes only from the reference tags: for example, latitude ref S turns a
            // converted 30.5 into -30.5, and ref W does the same for longitude.
            var lat = UnitTransformUtils.convertToDegree(latitude)
            var lng = UnitTransformUtils.convertToDegree(longitude)

            if (latitudeRef == "S") {
              lat = -lat
            }
            if (longitudeRef == "W") {
              lng = -lng
            }

            // Point 是 WGS84 坐标系
            val point = Point.fromLngLat(lng, lat)

            // 转为国测局坐标系
            val newPoint = toGCJ02(point)
            // toGCJ02 may return null; location then stays null and the last-fix fallback applies.
            formMedia.location = newPoint?.toWKT()
          }
        } catch (e: Exception) {
          println("===========位置信息提取失败：${e}=========")
        }

        // 如果照片没有位置信息 则使用当前位置信息
        if (formMedia.location == null) {
          LocationShared.shared.lastLocation?.let { lastLocation ->
            formMedia.location = lastLocation.position?.let {
              toGCJ02(it)?.toWKT()
            }
          }
        }

        // The type passed to saveMedia is the one picked from the MIME category above.
        presenter.saveMedia(formMedia, imagePath, formMedia.mediaType, index)
      }
    }
  }

  /**
   * Cancel saves nothing.
   */
  override fun onCancel() {

  }
}
