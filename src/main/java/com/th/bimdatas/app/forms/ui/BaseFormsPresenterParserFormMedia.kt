/*
 * Wires the photo, camera, video, paint, screenshot and audio callbacks of a form media section to
 * presenter actions. Photo, camera and video clicks are handed to action objects built from the
 * presenter and the section. The paint handler loads the form data's first photo as a base image,
 * opens a painter, and routes saving and closing back through the presenter. The screenshot and
 * audio handlers look up the section's adapter position when they run, so rows inserted earlier do
 * not leave them with a stale index.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.flutter.module.FPainter
import com.th.bimdatas.map.mapbox.location.LocationShared
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.utils.BitmapUtils

internal fun parserFormMedia(
    formsPresenter: BaseFormsPresenter<*>,
    media: FormSectionMedia
) {
    // media
    media.photoClickBlock = PictureSelectAction(formsPresenter, media)
    // camera
    media.cameraClickBlock = CameraCaptureAction(formsPresenter, media)
    // video
    media.videoClickBlock = VideoCaptureAction(formsPresenter, media)
    // paint
    media.paintClickBlock = {
        var bitmap: Bitmap? = null
        {
            var fromPath: String? = null
            val medias = formsPresenter.formData?.medias
            medias?.let {
                // Only the first medium whose type is Photo is used. If there is none, the painter
                // opens with no source image.
                for(m in it) {
                    if (m.mediaType == FDMediaType.Photo.value) {
                        fromPath = m.imagePath
                        break
                    }
                }
            }
            if (!fromPath.isNullOrEmpty()) {
                try {
                    // Any exception while loading is swallowed and leaves bitmap null, so the
                    // click still opens a blank painter.
                    bitmap = BitmapUtils.orientation(fromPath)
                } catch (e: Exception) {
                }
            }
        }()

        formsPresenter.currentFPainter = FPainter(
            formsPresenter.commonHolderActivity as FragmentActivity,
            formsPresenter.parentFragment ?: formsPresenter,
            sourceImage = bitmap
        )
        val paintPresenter = PaintPresenter()
        paintPresenter.mSaveSuccessBlock = PhotoSavedAction(formsPresenter, media)
        paintPresenter.mCloseBlock = ResultPopBackAction(formsPresenter)
        formsPresenter.childStartFragment(paintPresenter)
    }
    // screenshot
    media.screenshotClickBlock = {
        val index = formsPresenter.mAdapter.getItemPosition(media)
        formsPresenter.setupSnapshotListener(index)
        formsPresenter.snapShotClickBlock?.invoke()
    }
    // record
    media.audioCompleteBlock = {filePath, fileName ->
        val index = formsPresenter.mAdapter.getItemPosition(media)
        if (index >= 0) {
            // The media name is the file name with ".mp3" appended, e.g. "rec01" shows as
            // "rec01.mp3"; the row's placeholder is the music icon.
            val formMedia = FormMedia(
                mediaName = "$fileName.mp3",
                mediaType = FDMediaType.Audio.value,
                audioPath = filePath,
                placeholder = "ic_music"
            )
            // A location is attached only when a last fix exists. Its position is converted with
            // toGCJ02 and stored as WKT text.
            LocationShared.shared.lastLocation?.let {
                formMedia.location = it.position?.toGCJ02()?.toWKT()
            }
            // audioPath was just set from filePath, so the failure branch runs only when the
            // recorder delivered a null path.
            formMedia.audioPath?.let {
                formsPresenter.saveMedia(formMedia, it, FDMediaType.Audio.value, index)
            } ?: run {
                // Shows a short failure toast, and nothing is saved.
                ToastUtils.showShort("录音保存失败")
            }
        }
    }
}
