// Stand-in for loper7's date-time picker dialog (com.loper7.date_time_picker, only on JitPack): the
// called builder chain onto Android's DatePickerDialog, followed by a TimePickerDialog when the
// display type has hour or minute wheels. Display types: 0 year, 1 month, 2 day, 3 hour, 4 minute.
package com.loper7.date_time_picker.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import java.util.Calendar

class CardDatePickerDialog private constructor(private val context: Context, private val builder: Builder) {

    fun show() {
        val calendar = Calendar.getInstance()
        if (builder.defaultTime > 0) calendar.timeInMillis = builder.defaultTime
        // This stub always asks for year, month and day, even when displayType leaves out some of
        // those wheels, unlike the library's card, which shows only the wheels listed in
        // displayType.
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            if (builder.displayType.any { it == 3 || it == 4 }) {
                TimePickerDialog(context, { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    choose(calendar)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            } else {
                choose(calendar)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Zero means no bound.
        if (builder.minTime > 0) dialog.datePicker.minDate = builder.minTime
        if (builder.maxTime > 0) dialog.datePicker.maxDate = builder.maxTime
        dialog.setTitle(builder.title)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.chooseText, dialog)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText) { _, _ -> builder.onCancel?.invoke() }
        dialog.show()
    }

    private fun choose(calendar: Calendar) {
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        builder.onChoose?.invoke(calendar.timeInMillis)
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var defaultTime = 0L
        internal var minTime = 0L
        internal var maxTime = 0L
        internal var displayType: List<Int> = listOf(0, 1, 2, 3, 4)
        internal var cancelText: String? = null
        internal var onCancel: (() -> Unit)? = null
        internal var chooseText: String? = null
        internal var onChoose: ((Long) -> Unit)? = null

        fun setTitle(title: String): Builder = apply { this.title = title }
        fun setDefaultTime(millis: Long): Builder = apply { defaultTime = millis }
        fun setMinTime(millis: Long): Builder = apply { minTime = millis }
        fun setMaxTime(millis: Long): Builder = apply { maxTime = millis }
        fun setDisplayType(types: MutableList<Int>): Builder = apply { displayType = types }

        // The wheels' look: the system pickers keep their own.
        fun showBackNow(show: Boolean): Builder = this
        fun setBackGroundModel(model: Int): Builder = this
        fun showFocusDateInfo(show: Boolean): Builder = this
        fun setWrapSelectorWheel(wrap: Boolean): Builder = this
        fun setThemeColor(color: Int): Builder = this
        fun setLabelText(year: String, month: String, day: String, hour: String, min: String): Builder = this

        fun setOnCancel(text: String, listener: (() -> Unit)?): Builder = apply {
            cancelText = text
            onCancel = listener
        }

        fun setOnChoose(text: String, listener: ((Long) -> Unit)?): Builder = apply {
            chooseText = text
            onChoose = listener
        }

        fun build(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
