/*
 * Starts video capture for one section using the fragment's own context. VideoResultListener saves
 * the recorded clips against that section.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils

class VideoCaptureAction(
  private val presenter: BaseFormsPresenter<*>,
  private val section: FormSectionMedia
) : () -> Unit {

  override fun invoke() {
    val fragment = presenter
    val context = presenter.requireContext()
    val onResultCallbackListener = VideoResultListener(fragment, section)
    PictureSelectorUtils.createVideo(fragment, context, onResultCallbackListener)
  }
}
