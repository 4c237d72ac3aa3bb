/*
 * Converts between a stored number and pile text through PileUtils. Non-numeric input is formatted
 * as 0.0, and a null result becomes an empty string.
 */
package com.th.bimdatas.app.forms.utils

import com.le.form.entity.FRButtonValueFormatter
import com.th.bimdatas.map.utils.PileUtils

class FormMileButtonFormatter : FRButtonValueFormatter() {
    override fun formatter(value: String): String {
        return PileUtils.pileFormatter(value.toDoubleOrNull() ?: 0.0) ?: ""
    }

    override fun deFormatter(value: String): String {
        return PileUtils.pileDeFormatter(value)?.toString() ?: ""
    }
}
