/*
 * Last step of the complete-button flow: it receives the sketch's pixel rings, crops the captured
 * bitmap with presenter.getSnapShotBitmap and passes the result to the snapshot listener.
 */
package com.th.bimdatas.app.home.ui

import android.graphics.Bitmap
import com.mapbox.maps.ScreenCoordinate

/**
 * 根据绘制区域裁剪截图并回调
 */
class HomeFragmentPresenterBottomTabsCompleteDraw(private val presenter: HomeFragmentPresenter,private val it: Bitmap): (Double, Double, Double, Double, List<List<ScreenCoordinate>>)->Unit {
    /**
     * x, y, width and height are not read; cropping uses only the captured bitmap and the pixel
     * rings.
     */
    override fun invoke(
        x: Double,
        y: Double,
        width: Double,
        height: Double,
        it: List<List<ScreenCoordinate>>
    ) {
        // this.it is the captured bitmap, while the bare it is the rings parameter, which shadows
        // the field.
        val bitmap = presenter.getSnapShotBitmap(this.it, it)
        // With no listener set, the cropped bitmap is simply dropped.
        presenter.snapShotListener?.onDrawCompleted(bitmap)
    }
}
