/*
 * Takes a snapshot of the route module's map view and opens a paint page on that bitmap. When the
 * page saves, the result is stored as a photo media record at the media section's adapter
 * position, and the page is popped.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap

import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

/**
 * 截图后画笔
 */
internal class ScreenshotPaintAction(private val presenter: FormsPresenter, private val section: FormSectionMedia) {

    operator fun invoke() {
        // If the route module or its map view is null, nothing happens and no message is shown.
        presenter.routeModule?.mapboxView?.let {
            //截取屏幕
            it.snapshot { mapView: Bitmap? ->
                if (mapView == null) {
                    ToastUtils.showShort("截图失败")
                    return@snapshot
                }
                // This local shadows the presenter field, so the form presenter is reached below
                // through this.presenter.
                val presenter = PaintPresenter()
                presenter.sourceImage = mapView
                //保存成功后
                presenter.mSaveSuccessBlock = { path, name, r_json, b_json ->
                    val listIndex = this.presenter.viewDelegate.mAdapter.getItemPosition(section)
                    if (listIndex >= 0) {
                        // This runs only while the section is still in the adapter. Otherwise
                        // nothing is saved, though the page still pops.
                        val formMedia = FormMedia(
                            mediaName = name,
                            mediaNote = r_json,
                            watermark = b_json,
                            mediaType = FDMediaType.Photo.value,
                            imagePath = path
                        )
                        this.presenter.saveMedia(formMedia, formMedia.imagePath, FDMediaType.Photo.value, listIndex)
                    }
                    //推出绘画
                    this.presenter.popBackStack()
                }
                this.presenter.startFragment(presenter)
            }
        }
    }

}
