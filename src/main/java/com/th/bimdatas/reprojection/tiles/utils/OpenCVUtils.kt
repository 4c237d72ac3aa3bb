/*
 * Bitmap helpers built on OpenCV: transform warps an image with the affine map fixed by three
 * point pairs, combineImage stitches a grid of tiles into one bitmap, and opencvInit makes sure
 * the native library is loaded before calling back. Each helper turns Bitmaps into Mats with
 * Utils, works on the Mats and writes the result into a new ARGB_8888 bitmap. opencvInit should
 * have called back before the other two are used, since they call native OpenCV code.
 */
package com.th.bimdatas.reprojection.tiles.utils

import android.graphics.Bitmap

import com.th.bimdatas.THApplication

import org.opencv.android.BaseLoaderCallback
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.imgproc.Imgproc

object OpenCVUtils {

    /**
     * 描述：仿射变换
     */
    fun transform(
        image: Bitmap?,
        fromPoints: List<Pair<Int, Int>>,
        toPoints: List<Pair<Int, Int>>,
        outputWidth: Int,
        outputHeight: Int
    ): Bitmap? {
        // A null input gives null without touching OpenCV.
        if (image == null) return null

        try {
            // A size mismatch is only printed, and the code carries on with the first three points
            // of each list.
            if (fromPoints.size != toPoints.size) {
                println("============================================")
                println("仿射变换关联点错误:${fromPoints.size} - ${toPoints.size}")
                println("============================================")
            }
            // An affine transform is fixed by exactly three point pairs, so only the first three
            // are used; with fewer than three, subList throws and the catch returns null.
            val fromPoints = fromPoints.subList(0, 3).map {
                Point(it.first.toDouble(), it.second.toDouble())
            }

            val toPoints = toPoints.subList(0, 3).map {
                Point(it.first.toDouble(), it.second.toDouble())
            }
            val srcMat = Mat()
            Utils.bitmapToMat(image, srcMat)
            // The output Mat has the requested size and the source's type, so warpAffine draws
            // into an outputWidth by outputHeight canvas where pixels that nothing maps to stay
            // zero.
            val transFormMat = Mat.zeros(outputHeight, outputWidth, srcMat.type())
            Imgproc.warpAffine(
                srcMat,
                transFormMat,
                Imgproc.getAffineTransform(
                    MatOfPoint2f(*fromPoints.toTypedArray()),
                    MatOfPoint2f(*toPoints.toTypedArray())
                ),
                transFormMat.size()
            )
            // The result is a fresh bitmap, and the input bitmap is left unchanged.
            val imageBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(transFormMat, imageBitmap)
            return imageBitmap
        } catch (e: Exception) {
            println(e)
        }
        return null
    }




    /**
     * 描述：合并影像
     */
    fun combineImage(
        list: List<List<Bitmap>>,
        tileWidth: Int,
        tileHeight: Int
    ): Bitmap? {
        // list is a grid of rows: tiles within a row are joined left to right with hconcat, then
        // the rows top to bottom with vconcat. Example: two rows of two 256 by 256 tiles give a
        // 512 by 512 bitmap.
        try {
            var resultMat = Mat()
            var resultBitmap: Bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)

            // A single tile is returned as the same Bitmap object, not a copy.
            if (list.size == 1 && list.first().size == 1) {
                val btmp = list.first().first()
                val mat = Mat()
                Utils.bitmapToMat(btmp, mat)
                if (mat.channels() == 1) {
                    var new = Mat()
                    Imgproc.cvtColor(mat, new, Imgproc.COLOR_GRAY2RGBA)
                } else if (mat.rows() != tileHeight || mat.cols() != tileWidth) {
                    var newMat = Mat.zeros(tileHeight, tileWidth, mat.type())
                }
                return btmp
            }

            var mats: MutableList<Mat> = mutableListOf()
            for (image in list) {
                // A row holding one tile is added as a whole row without hconcat.
                if (image.size == 1) {
                    val btmp = image.first()
                    val mat = Mat()
                    Utils.bitmapToMat(btmp, mat)
                    // Grayscale tiles become four-channel so they can be joined with RGBA tiles,
                    // and tiles of the wrong size are swapped for a blank tileWidth by tileHeight
                    // Mat so rows line up.
                    if (mat.channels() == 1) {
                        var new = Mat()
                        Imgproc.cvtColor(mat, new, Imgproc.COLOR_GRAY2RGBA)
                        mats.add(new)
                    } else if (mat.rows() != tileHeight || mat.cols() != tileWidth) {
                        var newMat = Mat.zeros(tileHeight, tileWidth, mat.type())
                        mats.add(newMat)
                    } else {
                        mats.add(mat)
                    }
                } else {
                    var mats_row: MutableList<Mat> = mutableListOf()
                    for (btmp in image) {
                        val mat = Mat()
                        Utils.bitmapToMat(btmp, mat, false)
                        if (mat.channels() == 1) {
                            var new = Mat()
                            Imgproc.cvtColor(mat, new, Imgproc.COLOR_GRAY2RGBA)
                            mats_row.add(new)
                        } else if (mat.rows() != tileHeight || mat.cols() != tileWidth) {
                            var newMat = Mat.zeros(tileHeight, tileWidth, mat.type())
                            mats_row.add(newMat)
                        } else {
                            mats_row.add(mat)
                        }
                    }
                    // An empty inner list adds nothing to the grid.
                    if (mats_row.size > 1) {
                        var mat = Mat()
                        Core.hconcat(mats_row, mat)
                        mats.add(mat)
                    }else if (mats_row.size > 0) {
                        mats.add(mats_row[0])
                    }
                }
            }
            // vconcat needs every row to have the same width, so rows with different tile counts
            // make it throw and the method return null.
            if (mats.size > 1) {
                Core.vconcat(mats, resultMat)
            } else if (mats.size > 0) {
                // With no Mats collected, resultMat stays empty and the zero-size createBitmap
                // below throws, which gives null.
                resultMat = mats.first()
            }
            resultBitmap = Bitmap.createBitmap(resultMat.cols(), resultMat.rows(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(resultMat, resultBitmap)
            return resultBitmap
        } catch (e: Exception) {
            // Every failure, from OpenCV or from Bitmap creation, gives null.
            return null
        }
    }

    /**
     * 描述：OpenCV的初始化
     */
    fun opencvInit(success: () -> Unit) {
        // initDebug tries the native library packaged with the app, and only when that fails does
        // it fall back to asynchronous loading with a callback.
        if (!OpenCVLoader.initDebug()) {
            val baseLoadCallBack = object : BaseLoaderCallback(THApplication.context) {
                override fun onManagerConnected(status: Int) {
                    if (status == LoaderCallbackInterface.SUCCESS) {
                        // success runs only on a SUCCESS status; any other status goes to the base
                        // class and success is never called.
                        success()
                    } else {
                        super.onManagerConnected(status)
                    }
                }
            }
            OpenCVLoader.initAsync("4.6.0", THApplication.context, baseLoadCallBack)
        } else {
            // When the library loads at once, success runs right away on the caller's thread.
            success()
        }
    }
}
