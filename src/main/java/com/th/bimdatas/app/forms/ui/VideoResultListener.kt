/*
 * Saves each video returned by the selector into one section as a video FormMedia. The media is
 * tagged with the last known device location as GCJ-02 WKT. A failure toast is shown for any item
 * whose stored path is null.
 */
package com.th.bimdatas.app.forms.ui

import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT

class VideoResultListener(private val presenter: BaseFormsPresenter<*>,
    private val section: FormSectionMedia) :
    OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: ArrayList<LocalMedia>?) {
    // A null result is treated as empty.
    for (localMedia in result ?: emptyList()) {
      val index = presenter.mAdapter.getItemPosition(section)
      if (index >= 0) {
        val videoPath = localMedia.realPath ?: localMedia.path
        // A name is generated for every item but used only when fileName is null, with .mp4
        // appended.
        val fileName = DateUtils.getCreateFileName()
        val item = FormMedia(mediaName = localMedia.fileName ?: fileName + ".mp4",
            mediaType = FDMediaType.Video.value, videoPath = videoPath)
        // Without a last fix or its position, location stays null.
        LocationShared.shared.lastLocation?.let { lastLocation ->
          item.location = lastLocation.position?.let { toGCJ02(it)?.toWKT() }
        }

        // videoPath is null only when both realPath and path were null; that item is then not
        // saved.
        if (item.videoPath != null) {
          presenter.saveMedia(item, item.videoPath!!, FDMediaType.Video.value, index)
        } else {
          ToastUtils.showShort("视频保存失败")
        }
      }
    }
  }

  /**
   * Cancel saves nothing.
   */
  override fun onCancel() {

  }
}
