/*
 * invoke picks the mode from whichever presenter field the constructor set; only one is ever
 * non-null. The fragment path delegates everything to PictureResultListener. The full-screen path
 * builds each FormMedia inline, with no location lookup.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

/**
 * Opens the picture selector for one media section. Its results go to PictureResultListener, which
 * saves them against that section; for the full-screen form (FormsPresenter, 相册) each picked item
 * is saved into the section here.
 */
class PictureSelectAction private constructor(
  private val presenter: BaseFormsPresenter<*>?,
  private val formsPresenter: FormsPresenter?,
  private val section: FormSectionMedia
) : () -> Unit {

  constructor(presenter: BaseFormsPresenter<*>, section: FormSectionMedia) : this(presenter, null, section)

  constructor(presenter: FormsPresenter, section: FormSectionMedia) : this(null, presenter, section)

  override fun invoke() {
    // A set formsPresenter means the second constructor was used; returning here keeps presenter!!
    // from ever seeing null.
    formsPresenter?.let { return formsPhotoLib(it) }
    val fragment = presenter!!
    // The application context is passed here, unlike the camera action, which uses the fragment's
    // context.
    val context = THApplication.context
    val onResultCallbackListener = PictureResultListener(fragment, section)
    PictureSelectorUtils.create(fragment, context, completion = onResultCallbackListener)
  }

  private fun formsPhotoLib(presenter: FormsPresenter) {
    val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
      override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.forEach { it ->
          val listIndex = presenter.viewDelegate.mAdapter.getItemPosition(section)
          if (listIndex >= 0) {
            // Maps the selector's MIME category onto the FDMediaType value stored on the
            // FormMedia.
            val type = when (PictureMimeType.getMimeType(it.mimeType)) {
              //视频
              2 -> FDMediaType.Video.value
              //音频
              3 -> FDMediaType.Audio.value
              //剩下的是图片
              else -> FDMediaType.Photo.value
            }

            val media = FormMedia(
                mediaName = if (it.fileName != null) {
                  it.fileName
                } else {
                  // Generated only when the picker gives no file name.
                  val createFileName = DateUtils.getCreateFileName()
                  "$createFileName.jpg"
                },
                mediaType = type, imagePath = if (it.realPath == null) {
                  // path is the fallback when realPath is null.
                  it.path
                } else {
                  it.realPath
                }
            )
            presenter.saveMedia(media, media.imagePath, FDMediaType.Photo.value, listIndex)
          }
        }
      }

      // Cancel is ignored.
      override fun onCancel() {

      }
    }
    // Same selector call as the fragment path, hosted by the FormsPresenter.
    PictureSelectorUtils.create(presenter, context = THApplication.context, completion = onResultCallbackListener)
  }
}
