/*
 * Marks a launch intent with the isStartActivity extra set to true.
 */
package com.th.bimdatas.app.home.ui

import android.content.Intent

internal object StartActivityFormsIntentExtra : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("isStartActivity", true)
    }
}
