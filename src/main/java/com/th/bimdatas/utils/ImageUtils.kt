/*
 * Saves, re-encodes and writes Android bitmaps. save2Album writes a file straight into DCIM, gated
 * on storage permission, before API 29, and inserts a MediaStore row from API 29 on. The
 * conversion helpers decode a file, compress it in memory to JPEG or PNG and decode those bytes
 * into a new Bitmap, and saveBitmap writes PNG to a path. Most failures end in null or a printed
 * stack trace rather than a thrown exception.
 */
package com.th.bimdatas.utils

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageUtils {
    /**
     * Save image.
     *
     * @param src        The source of bitmap.
     * @param fileId     The file's identifier.
     * @param dirName    The directory name.
     * @param format     The format of the image.
     * @param quality    The quality.
     * @param recycle    True to recycle the source of bitmap, false otherwise.
     * @return the saved file, or `null` on failure
     */
    fun save2Album(
        src: Bitmap,
        fileId: String,
        dirName: String?,
        format: Bitmap.CompressFormat,
        quality: Int,
        recycle: Boolean
    ): File? {
        // The local copy shadows the parameter so that a null or empty name can fall back to the
        // package name.
        var dirName = dirName
        if (TextUtils.isEmpty(dirName)) {
            dirName = Utils.getApp().packageName
        }
        // JPEG gets the extension JPG and other formats their enum name, e.g. fileId a1 with PNG
        // gives a1.PNG.
        val displayName =
            fileId + "." + if (Bitmap.CompressFormat.JPEG === format) "JPG" else format.name
        var file: File? = null
        // RELATIVE_PATH and IS_PENDING exist only from API 29, so older devices write a File
        // directly and need the permission check.
        if (Build.VERSION.SDK_INT < 29) {
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e(ImageUtils::class.java.simpleName, "save to album need storage permission")
                return null
            }
            val storage = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            file = File(storage, "$dirName/$displayName")
            // Fully qualified because this object is also named ImageUtils; only this branch
            // passes recycle on.
            if (!com.blankj.utilcode.util.ImageUtils.save(src, file, format, quality, recycle)) return null
            // The scan makes the new file appear in gallery apps.
            FileUtils.notifySystemToScan(file)
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            val contentUri: Uri
            // Falls back to internal storage when external storage is not mounted.
            contentUri = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            }
            values.put(
                MediaStore.Files.FileColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + dirName
            )
            // IS_PENDING 1 keeps the row hidden from other apps until the bytes are written.
            values.put(MediaStore.Files.FileColumns.IS_PENDING, 1)
            // A failed insert returns null before anything is written.
            val uri = Utils.getApp().contentResolver.insert(contentUri, values)
                ?: return null
            var ost: OutputStream? = null
            try {
                ost = Utils.getApp().contentResolver.openOutputStream(uri)
                if (ost != null) src.compress(format, quality, ost)
                // After clear, the update sends only IS_PENDING 0, which publishes the finished
                // image.
                values.clear()
                values.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
                Utils.getApp().contentResolver.update(uri, values, null, null)
                // file stays nullable on this path as well, so callers must check the result even
                // after a write.
                file = UriUtils.uri2File(uri)
            } catch (e: Exception) {
                // Removes the pending row so that a failed write leaves no empty entry.
                Utils.getApp().contentResolver.delete(uri, null, null)
                e.printStackTrace()
            } finally {
                try {
                    if (ost != null) {
                        ost.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }

    /**
     * Writes a JPEG at quality 80 and returns silently if the source cannot be decoded.
     */
    fun convertToJpg(pngFilePath: String, jpgFilePath: String) {
        val bitmap = BitmapFactory.decodeFile(pngFilePath) ?: return

        try {
            val out: OutputStream = BufferedOutputStream(FileOutputStream(jpgFilePath))
            // Flush runs only when compress reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Round trip through JPEG in memory, so the returned Bitmap carries JPEG loss and no alpha;
     * the decoded source is recycled before the decode.
     */
    fun convertToJpg(pngFilePath: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(pngFilePath) ?: return null
        return try {
            val out = ByteArrayOutputStream()
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                out.flush()
            }
            // If compress failed, this array is empty and decodeByteArray returns null.
            val imageByte = out.toByteArray()
            bitmap.recycle()
            BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the decoded file into a mutable ARGB_8888 bitmap, draws the source over it, then
     * round-trips through PNG, which ignores the quality value.
     */
    fun sRGB2ARGB(pngFilePath: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(pngFilePath) ?: return null
        return try {
            val bmpOut = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(bmpOut).drawBitmap(bitmap, 0f, 0f, null)
            val out = ByteArrayOutputStream()
            if (bmpOut.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush()
            }
            val imageByte = out.toByteArray()
            // Only the copy is recycled; the bitmap decoded from the file is not.
            bmpOut.recycle()
            BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same steps for a bitmap already in memory; the caller's bitmap is not recycled and stays
     * usable.
     */
    fun sRGB2ARGB(bitmap: Bitmap): Bitmap? {
        return try {
            val bmpOut = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(bmpOut).drawBitmap(bitmap, 0f, 0f, null)
            val out = ByteArrayOutputStream()
            if (bmpOut.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush()
            }
            val imageByte = out.toByteArray()
            bmpOut.recycle()
            BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Lossless PNG round trip of a decoded file, returning a new Bitmap and recycling the source.
     */
    fun convertToPNG(pngFilePath: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(pngFilePath) ?: return null
        return try {
            val out = ByteArrayOutputStream()
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush()
            }
            val imageByte = out.toByteArray()
            bitmap.recycle()
            BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun saveBitmap(bitmap: Bitmap, path: String?) {
        // A null path does nothing.
        path ?: return
        val file = File(path)
        try {
            // createNewFile returns false for an existing file, but FileOutputStream still
            // truncates and overwrites it.
            file.createNewFile()
            val fos = FileOutputStream(file)
            // Errors are caught and dropped below, so the caller gets no sign of whether the write
            // succeeded.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
        }
    }
}
