/*
 * Describes an image row with a string value plus an optional url, file path and bitmap, and a
 * click callback.
 */
package com.le.form.entity

import android.graphics.Bitmap

class FormRowImage(
    override val id: String,
    override val title: String,
    val url: String? = null,
    var filePath: String? = null,
    var bitmap: Bitmap? = null,
) :
    BaseFormRow<String>(id = id, title = title) {
    override fun equals(old: String?, value: String?): Boolean = false

    override fun getStringValue(): String? = value

    /**
     * After the base step runs, the current value is copied into filePath, so filePath follows
     * each value that is set.
     */
    override fun setValue() {
        super.setValue()
        filePath = value
    }

    var onRowClickedBlock: ((FormRowImage) -> Unit)? = null
}
