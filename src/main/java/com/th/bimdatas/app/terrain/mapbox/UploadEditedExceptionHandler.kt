/*
 * Coroutine exception handler for uploading edited graphics data: it prints a banner line and the
 * exception to standard output and does not rethrow.
 */
package com.th.bimdatas.app.terrain.mapbox

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class UploadEditedExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("===============图形编辑数据上传===================")
        println(exception)
    }
}
