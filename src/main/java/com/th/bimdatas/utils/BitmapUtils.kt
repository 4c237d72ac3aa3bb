/*
 * Bitmap helpers: one decodes a file and rotates it by the angle its EXIF data records; the other
 * scales a bitmap to fit a box, keeping its aspect ratio.
 */
package com.th.bimdatas.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import kotlin.math.min

object BitmapUtils {

    /**
     * 读取图片并按 EXIF 方向转正
     */
    fun orientation(path: String?): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("无法读取图片: $path")
        val degrees = ExifInterface(path!!).rotationDegrees
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // A 90 or 270 degree rotation swaps width and height in the new bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 等比缩放到 newWidth × newHeight 之内；尺寸为 0 时返回 null
     */
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        // The smaller ratio wins so both sides fit: 400×200 into 100×100 gives scale 0.25 and a
        // 100×50 result; a larger box enlarges the image.
        val scale = min(newWidth.toFloat() / bm.width, newHeight.toFloat() / bm.height)
        val width = (bm.width * scale).toInt()
        val height = (bm.height * scale).toInt()
        if (width <= 0 || height <= 0) return null
        return Bitmap.createScaledBitmap(bm, width, height, true)
    }
}
