/*
 * Reads a QR or other barcode from an image file. The file is decoded into a bitmap, and its ARGB
 * pixels become an RGBLuminanceSource. That source is binarized with HybridBinarizer and passed to
 * MultiFormatReader, which tries all the formats it knows.
 */
package com.th.bimdatas.app.tools.qrCode.utils

import android.graphics.BitmapFactory
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

object ZXingUtils {
    /**
     * Decodes the code in the image file at path; null when the file can't be read or holds none.
     */
    fun syncDecodeQRCode(path: String?): String? {
        path ?: return null
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        // Holds one int per pixel, row by row. For example, a 1000×800 image needs 800,000
        // entries, all held in memory at once.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        }
    }
}
