/*
 * Takes the first image picked from the media picker, scales it to the paint view's current size,
 * and shows it as the drawing source. The view is then resized to the scaled bitmap. An ARGB_8888
 * copy of the unscaled bitmap is stored on the presenter, and rotation and compass state are
 * reset. A compass is re-added when an azimuth is set, and watermark bounds are refreshed when an
 * overlay exists.
 */
package com.th.bimdatas.app.tools.paint.ui

import android.graphics.Bitmap
import androidx.core.view.updateLayoutParams
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.th.bimdatas.utils.BitmapUtils

class MediaResultListener(private val presenter: PaintPresenter): OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.firstOrNull()?.let {
            val bitmap = BitmapUtils.orientation(it.realPath)
            val zoomed = BitmapUtils.zoomImg(bitmap, presenter.viewDelegate.mBinding.paintView.width,
                presenter.viewDelegate.mBinding.paintView.height)
            // When the scaled width equals the view width, only the height follows the bitmap.
            // Otherwise only the width is set, and it keeps its current value if scaling returned
            // null.
            if (zoomed != null && zoomed.width == presenter.viewDelegate.mBinding.paintView.width) { // bitmap not null and width same as imageView width
                presenter.viewDelegate.mBinding.paintView.updateLayoutParams {
                    height = zoomed.height
                }
            } else {
                presenter.viewDelegate.mBinding.paintView.updateLayoutParams {
                    width = zoomed?.width ?: presenter.viewDelegate.mBinding.paintView.width
                }
            }

            presenter.viewDelegate.mBinding.paintView.source.setImageBitmap(zoomed)
            presenter.originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            presenter.currentRotation = 0f
            // Because this flag is cleared first, the check below depends only on currentAzimuth
            // being nonzero.
            presenter.compassAdded = false
            if (presenter.currentAzimuth != 0f && !presenter.compassAdded) {
                presenter.addCompassToImage()
            }

            // 更新水印叠加层边界
            presenter.watermarkOverlay?.let {
                presenter.updateImageBounds()
            }
        }
    }

    override fun onCancel() {
        // do nothing
    }

}
