/*
 * Save callback that turns a saved photo file into a photo FormMedia for one section and saves it.
 * It tags the media with the last known location and then pops the child fragment.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT

class PhotoSavedAction(
    private val presenter: BaseFormsPresenter<*>,
    private val section: FormSectionMedia
) : (String, String, String?, String?) -> Unit {

  override fun invoke(
      mediaPath: String,
      fileName: String,
      accuracy: String?,
      adjustTimestamp: String?
  ) {
    // Position is resolved at call time; a negative result skips saving, but the pop below still
    // runs.
    val index = presenter.mAdapter.getItemPosition(section)
    if (index >= 0) {
      // accuracy becomes the note and adjustTimestamp the watermark, both possibly null.
      val formMedia = FormMedia(
          mediaName = fileName,
          mediaType = FDMediaType.Photo.value,
          watermark = adjustTimestamp,
          mediaNote = accuracy,
          imagePath = mediaPath
      )

      // Without a last fix or its position, location stays null; otherwise it is stored as GCJ-02
      // WKT.
      LocationShared.shared.lastLocation?.let { lastLocation ->
        formMedia.location = lastLocation.position?.let { toGCJ02(it)?.toWKT() }
      }

      presenter.saveMedia(formMedia, formMedia.imagePath, FDMediaType.Photo.value, index)
    }
    // Always pops, saved or not.
    presenter.childPopBackStack()
  }
}
