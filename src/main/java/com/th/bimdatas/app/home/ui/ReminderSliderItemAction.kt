/*
 * Dialog handler for the reminder item in the home side menu. The returned lambda builds a new
 * custom dialog on every click and fills its switch and range field from presenter.reminderOpen
 * and presenter.reminderRange. The confirm action writes both fields back to the presenter, and
 * the cancel action only dismisses.
 */
package com.th.bimdatas.app.home.ui

import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.R

/**
 * 提醒设置
 */
internal class ReminderSliderItemAction(private val presenter: HomeFragmentPresenter) {
    /**
     * Builds the reminder dialog on each click; the saved values are written into its views after
     * create() and before show().
     */
    fun initAction() = { _: QMUICommonListItemView ->
        val dialog = QMUIDialog.CustomDialogBuilder(presenter.context)
            .setLayout(R.layout.layout_reminder)
            .addAction(QMUIDialogAction("取消") { dialog, _ ->
                dialog.dismiss()
            }.apply { prop(1) /**使取消变红 */ })
            .addAction(QMUIDialogAction("确定") { dialog, _ ->
                try {
                    val switch = dialog.findViewById<SwitchCompat>(R.id.reminder_open)
                    // A missing switch stores null, not false.
                    presenter.reminderOpen = switch?.isChecked

                    val range = dialog.findViewById<EditText>(R.id.reminder_range)?.text?.toString()?.toDouble()
                    presenter.reminderRange = range
                } catch (e: java.lang.Exception) {

                }
                // Dismisses whether or not parsing succeeded.
                dialog.dismiss()
            })
            .create()
        dialog.findViewById<SwitchCompat>(R.id.reminder_open)?.isChecked = presenter.reminderOpen ?: false
        presenter.reminderRange?.let {
            // A null range leaves the field as the layout defines it.
            dialog.findViewById<EditText>(R.id.reminder_range)?.setText(it.toString())
        }
        dialog.show()
    }

}
