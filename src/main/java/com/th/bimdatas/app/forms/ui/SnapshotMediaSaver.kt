package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT

internal class SnapshotMediaSaver(
    private val index: Int,
    private val presenter: BaseFormsPresenter<*>
) : (String, String, String?, String?) -> Unit {
    /**
     * The paint editor's saved file becomes a photo of the form's media section; its remark and
     * watermark are kept as the media's note and watermark.
     */
    override fun invoke(path: String, name: String, shootTime: String?, address: String?) {
        // A negative index saves nothing, but the child page still pops.
        if (index >= 0) {
            val formMedia = FormMedia(
                mediaName = name,
                mediaNote = shootTime,
                watermark = address,
                mediaType = FDMediaType.Photo.value,
                imagePath = path
            )
            LocationShared.shared.lastLocation?.let {
                // The last known position is stored as GCJ-02 WKT; with no fix, location stays
                // unset.
                formMedia.location = it.position?.toGCJ02()?.toWKT()
            }
            presenter.saveMedia(
                formMedia,
                formMedia.imagePath,
                FDMediaType.Photo.value,
                index
            )
        }
        presenter.childPopBackStack()
    }
}
