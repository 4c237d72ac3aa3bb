package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils

/**
 * Opens the picture selector for one media section. Its results go to PictureResultListener, which
 * saves them against that section.
 */
class PictureSelectAction(
  private val presenter: BaseFormsPresenter<*>,
  private val section: FormSectionMedia
) : () -> Unit {

  override fun invoke() {
    val fragment = presenter
    // The application context is used here, while the camera and video actions use the presenter's
    // context.
    val context = THApplication.context
    val onResultCallbackListener = PictureResultListener(fragment, section)
    PictureSelectorUtils.create(fragment, context, completion = onResultCallbackListener)
  }
}
