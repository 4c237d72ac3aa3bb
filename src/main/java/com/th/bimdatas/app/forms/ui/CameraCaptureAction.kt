package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.app.forms.utils.CameraWithCompassUtils

/**
 * Starts the compass camera for one section, with CameraResultListener handling the photos that
 * come back.
 */
class CameraCaptureAction(
  private val presenter: BaseFormsPresenter<*>,
  private val section: FormSectionMedia
) : () -> Unit {

  override fun invoke() {
    val fragment = presenter
    val context = presenter.requireContext()
    val onResultCallbackListener = CameraResultListener(fragment, section)
    CameraWithCompassUtils.startCameraWithCompass(fragment, context, onResultCallbackListener = onResultCallbackListener)
  }
}
