/*
 * Switches an edit field's text between a plain number and pile text through PileUtils. formatter
 * turns numeric text into pile text and leaves any other text unchanged. reFormatter reverses this
 * and prints the number without grouping separators. afterTextChanged does nothing.
 */
package com.th.bimdatas.app.forms.utils

import android.text.Editable

import com.le.form.entity.FormTextWatcher
import com.th.bimdatas.map.utils.PileUtils
import com.th.bimdatas.utils.isNumber

import java.text.NumberFormat

internal class FormMileTextWatcher : FormTextWatcher() {

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Empty input, or any exception during conversion, gives null.
     */
    private fun number2mile(value: String?): String? {
        return try {
            when {
                value.isNullOrEmpty() -> null
                value.isNumber() -> {
                    PileUtils.pileFormatter(value.toDouble())
                }
                else -> {
                    value
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun mile2Number(curString: String?): String? {
        return try {
            when {
                curString.isNullOrEmpty() -> null
                else -> PileUtils.pileDeFormatter(curString)?.toString()
            }
        } catch (e: Exception) {
            null
        }
    }

    override  fun reFormatter(): String? {
        // 去掉千位分隔符后再格式化
        val str = mile2Number(editText.text.toString())
        if (str != null) {
            // The default-locale NumberFormat without grouping gives, for example, 12345.6 as
            // "12345.6" instead of "12,345.6". It also keeps at most three fraction digits, so
            // 1.23456 becomes "1.235".
            val format = NumberFormat.getInstance()
            format.isGroupingUsed = false
            return format.format(str.toDouble())
        }
        return null
    }

    override fun formatter(): String? {
        return number2mile(editText.text.toString())
    }

    fun formatMileNumber(curString: String?): String? {
        return number2mile(curString)
    }
}
