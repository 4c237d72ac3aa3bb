/*
 * Exactly one of the two presenter fields is non-null, and the constructor used decides which.
 * invoke relies on that to choose between the fragment path and the full-screen path. The
 * full-screen path builds a photo FormMedia per returned item and saves it straight away, with no
 * editor step and no location.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.app.forms.utils.CameraWithCompassUtils
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

/**
 * Starts the compass camera for one section, with CameraResultListener handling the photos that
 * come back. For the full-screen form (FormsPresenter) it is the system camera instead (系统相机),
 * each photo saved straight into the section.
 */
class CameraCaptureAction private constructor(
  private val presenter: BaseFormsPresenter<*>?,
  private val formsPresenter: FormsPresenter?,
  private val section: FormSectionMedia
) : () -> Unit {

  constructor(presenter: BaseFormsPresenter<*>, section: FormSectionMedia) : this(presenter, null, section)

  constructor(presenter: FormsPresenter, section: FormSectionMedia) : this(null, presenter, section)

  override fun invoke() {
    // A set formsPresenter returns early, so presenter!! below is reached only through the first
    // constructor, where it is never null.
    formsPresenter?.let { return systemCamera(it) }
    val fragment = presenter!!
    val context = fragment.requireContext()
    val onResultCallbackListener = CameraResultListener(fragment, section)
    CameraWithCompassUtils.startCameraWithCompass(fragment, context, completion = onResultCallbackListener)
  }

  private fun systemCamera(presenter: FormsPresenter) {
    val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
      override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.forEach { it ->
          val listIndex = presenter.viewDelegate.mAdapter.getItemPosition(section)
          if (listIndex >= 0) {
            val media = FormMedia(
                mediaName = if (it.fileName != null) {
                  it.fileName
                } else {
                  // Used only when the picker supplies no file name; the generated name gets a
                  // .jpg suffix.
                  val createFileName = DateUtils.getCreateFileName()
                  "$createFileName.jpg"
                }, mediaType = FDMediaType.Photo.value,
                imagePath = if (it.realPath == null) {
                  // realPath is preferred; path is the fallback only when realPath is null.
                  it.path
                } else {
                  it.realPath
                }
            )
            presenter.saveMedia(media, media.imagePath, FDMediaType.Photo.value, listIndex)
          }
        }
      }

      // Cancelling the camera saves nothing and leaves the form unchanged.
      override fun onCancel() {

      }
    }
    PictureSelectorUtils.createCamera(presenter, presenter.requireContext(), onResultCallbackListener)
  }
}
