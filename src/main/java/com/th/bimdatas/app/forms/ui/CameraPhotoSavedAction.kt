/*
 * Save callback for the paint editor opened after a compass-camera shot. It turns the saved file
 * into a photo FormMedia for the section, saves it, and then pops the editor.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT

class CameraPhotoSavedAction(
  private val presenter: BaseFormsPresenter<*>,
  private val section: FormSectionMedia
) : (String, String, String?, String?) -> Unit {

  override fun invoke(
    mediaPath: String,
    fileName: String,
    accuracy: String?,
    adjustTimestamp: String?
  ) {
    // Resolved when the callback runs; a negative position skips the save, but the back stack is
    // still popped below.
    val index = presenter.mAdapter.getItemPosition(section)
    if (index >= 0) {
      val mediaType = FDMediaType.Photo.value
      // accuracy is kept as the media note and adjustTimestamp as the watermark; either may be
      // null.
      val formMedia = FormMedia(
          mediaName = fileName,
          mediaType = mediaType,
          watermark = adjustTimestamp,
          mediaNote = accuracy,
          imagePath = mediaPath
      )

      // With no last fix, or a fix without a position, location stays unset; otherwise it is
      // converted to GCJ-02 and stored as WKT.
      LocationShared.shared.lastLocation?.let { lastLocation ->
        formMedia.location = lastLocation.position?.let { toGCJ02(it)?.toWKT() }
      }

      presenter.saveMedia(formMedia, formMedia.imagePath, FDMediaType.Photo.value, index)
    }
    // Runs whether or not anything was saved, so the editor always closes.
    presenter.childPopBackStack()
  }
}
