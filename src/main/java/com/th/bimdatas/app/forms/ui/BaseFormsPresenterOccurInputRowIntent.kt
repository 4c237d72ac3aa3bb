/*
 * Marks a launch intent with a true isForm extra, changing the given intent in place.
 */
package com.th.bimdatas.app.forms.ui

import android.content.Intent

object BaseFormsPresenterOccurInputRowIntent : ((Intent) -> Unit) {
    override fun invoke(intent: Intent) {
        // This flag tells the launched screen that it was opened from a form.
        intent.putExtra("isForm", true)
    }
}
