/*
 * Describes a media row for a file, with an audio flag, a flag for whether the file is on the
 * device, a string value, and separate callbacks for tapping the media, deleting it and tapping
 * the remark.
 */
package com.le.form.entity

import java.util.UUID

class FormRowMedia(
    override val id: String = UUID.randomUUID().toString(),
    override val title: String? = null,
    val url: String? = null,
    var filePath: String? = null,
    val fileName: String,
    override val hint: String = "点击输入备注信息",
    val placeholder: String? = null,
    val audio: Boolean = false,
    var isExistOnLocal: Boolean = true,
) : BaseFormRow<String>(id = id, title = title, hint = hint) {
    /**
     * Values never count as equal here, whatever they hold.
     */
    override fun equals(old: String?, value: String?): Boolean = false

    override fun getStringValue(): String? = value

    var onImageClickedBlock: ((FormRowMedia) -> Unit)? = null

    var onDeleteClickedBlock: ((FormRowMedia) -> Unit)? = null

    var onRemarkClickedBlock: ((FormRowMedia) -> Unit)? = null
}
