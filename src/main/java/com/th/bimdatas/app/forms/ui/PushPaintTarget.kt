/*
 * Glide target that hands a loaded bitmap to the paint presenter as its image. The other target
 * callbacks keep SimpleTarget's defaults.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter

internal class PushPaintTarget(
    private val paint: PaintPresenter
): SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        paint.setImageBitmap(resource)
    }
}
