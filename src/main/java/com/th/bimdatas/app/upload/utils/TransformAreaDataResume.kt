/*
 * Converts area records to forms on the calling thread and pairs each form with its flat-buffer
 * encoding. It then resumes the given continuation with the list. Encoding uses the same fixed
 * yellow colour and arguments as the insert helpers.
 */
package com.th.bimdatas.app.upload.utils

import android.graphics.Color
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import com.th.bimdatas.app.upload.model.THAreaData
import com.th.bimdatas.db.wcdb.app.entity.FormData
import kotlinx.coroutines.CancellableContinuation

/**
 * Converts area data to form data paired with its flat buffer geometry
 * and resumes the continuation with whatever was converted.
 */
fun transformAreaData(
    list: List<THAreaData>?,
    resumeCoroutine: CancellableContinuation<List<Pair<FormData, Pair<ByteArray, List<Double>>?>>>
) {
    println("=====transformAreaData:${Thread.currentThread()}==========")
    // Built before the try so the catch can still deliver whatever was added before a failure.
    val result = mutableListOf<Pair<FormData, Pair<ByteArray, List<Double>>?>>()
    try {

        // A null list gives an empty result, and records whose conversion returns null are left
        // out.
        list?.forEach {
            UploadTransformUtils.areaData2FormData(it)?.let { formData ->
                val flatData = formData.graphics?.let { graphics ->
                    graphics.toFlatBuffers(
                        formData.udid,
                        0,
                        null,
                        null,
                        null,
                        ColorUtils.colorToRgbaString(Color.YELLOW),
                        "",
                        null,
                        "",
                        true
                    )
                }
                // The pair is added even when the form has no graphics or the encoding returns
                // null, in which case its second value is null.
                result.add(Pair(formData, flatData))
            }
        }
        resumeCoroutine.resumeWith(Result.success(result))
    } catch (e: Exception) {
        // The failure path also resumes with success. The caller receives only the records
        // converted before the exception and cannot tell that the conversion stopped early.
        resumeCoroutine.resumeWith(Result.success(result))
    }
}
