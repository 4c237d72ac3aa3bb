/*
 * Contract for passing an activity result (request code, result code, data) to a handler.
 */
package com.th.bimdatas.flutter.module

import android.content.Intent

interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
