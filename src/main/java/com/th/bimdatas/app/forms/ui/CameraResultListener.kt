/*
 * Receives compass-camera photos together with the azimuth and opens a paint editor on each one.
 * The editor's save is wired to CameraPhotoSavedAction and its close to ResultPopBackAction.
 */
package com.th.bimdatas.app.forms.ui

import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.entity.LocalMedia
import com.th.bimdatas.app.forms.utils.CameraWithCompassUtils
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.flutter.module.FPainter
import com.th.bimdatas.utils.BitmapUtils

class CameraResultListener(private val presenter: BaseFormsPresenter<*>,
    private val section: FormSectionMedia) :
    CameraWithCompassUtils.OnCameraResultListener {
  override fun onResult(result: ArrayList<LocalMedia>, azimuth: Float) {
    for (localMedia in result) {
      // realPath wins over path; a null or empty result shows a failure toast instead of opening
      // the editor.
      val imagePath = localMedia.realPath ?: localMedia.path
      if (imagePath != null && imagePath.isNotEmpty()) {
        // make sure the image is not rotated
        val bitmap = BitmapUtils.orientation(imagePath)

        // The FPainter gets the same bitmap and azimuth as the editor; commonHolderActivity must
        // be non-null here or this throws.
        presenter.currentFPainter = FPainter(presenter.commonHolderActivity!!,
            presenter.parentFragment ?: presenter, customAzimuth = azimuth, sourceImage = bitmap)
        val newEditFragment = PaintPresenter(bitmap, azimuth)

        newEditFragment.mSaveSuccessBlock = CameraPhotoSavedAction(presenter, section)
        newEditFragment.mCloseBlock = ResultPopBackAction(presenter)
        // One child fragment is started per item, so a multi-photo result stacks one editor per
        // photo.
        presenter.childStartFragment(newEditFragment)
      } else {
        ToastUtils.showShort("照片保存失败")
      }
    }
  }

  /**
   * Cancel is ignored; nothing is saved or shown.
   */
  override fun onCancel() {

  }
}
