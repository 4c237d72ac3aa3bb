/*
 * Turns the items returned by the camera picker into a JSON array of DrillMedia and replies with
 * it on the pending Flutter call; a cancel replies null. The position is read once before the
 * loop, from the device's last known location converted to GCJ-02 and then to WKT. Every item in
 * one result shares that position, and it is null when no location is known.
 */
package com.th.bimdatas.flutter.plugins

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT
import io.flutter.plugin.common.MethodChannel
import java.io.File

class CameraResultListener(private val result: MethodChannel.Result)
    : OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>?) {
        val medias = arrayListOf<DrillMedia>()
        val wkt = LocationShared.shared.lastLocation?.position?.toGCJ02()?.toWKT()
        media?.forEach {
            // realPath is preferred over path, and the title falls back to the file name taken
            // from this same path.
            val path = it.realPath ?: it.path
            val fileName = FileUtils.getFileName(File(path))
            val title = it.fileName ?: fileName
            // mediaType is set to Photo for every item, whatever its mimeType says.
            medias.add(DrillMedia(
                mimeType = it.mimeType,
                position = wkt,
                title = title,
                mediaType = FDMediaType.Photo.value,
                path = path
            ))
        }
        result.success(GsonUtils.toJson(medias))
    }
    override fun onCancel() {
        result.success(null)
    }
}
