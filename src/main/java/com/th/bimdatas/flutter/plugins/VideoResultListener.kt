/*
 * Builds the reply for the video picker the same way as for the camera. Each item becomes a
 * DrillMedia with its realPath, or path when that is null, and with its file name as the title
 * fallback. Every item is typed Video and shares one position read once from the last known
 * location as GCJ-02 WKT. The list is sent as JSON; a cancel sends null.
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

class VideoResultListener(private val result: MethodChannel.Result)
    : OnResultCallbackListener<LocalMedia> {
    override fun onResult(media: ArrayList<LocalMedia>?) {
        val medias = arrayListOf<DrillMedia>()
        val wkt = LocationShared.shared.lastLocation?.position?.toGCJ02()?.toWKT()
        media?.forEach {
            val path = it.realPath ?: it.path
            val fileName = FileUtils.getFileName(File(path))
            val title = it.fileName ?: fileName
            medias.add(DrillMedia(
                mimeType = it.mimeType,
                position = wkt,
                title = title,
                mediaType = FDMediaType.Video.value,
                path = path
            ))
        }
        result.success(GsonUtils.toJson(medias))
    }
    override fun onCancel() {
        result.success(null)
    }
}
