/*
 * Forwards a finished recording's url and name to the media section's audioCompleteBlock, and does
 * nothing when no block is set.
 */
package com.le.form.adapter

import com.le.form.entity.FormSectionMedia

internal class FormSectionMediaBinderRecordCallback(
    private val data: FormSectionMedia
) : (String, String) -> Unit {

    override fun invoke(url: String, name: String) {
        data.audioCompleteBlock?.invoke(url, name)
    }
}
