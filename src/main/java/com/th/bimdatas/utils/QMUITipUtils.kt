/*
 * Keeps two single-slot dialogs: tipDialog for the loading, info and error tips, and
 * progressDialog for a custom progress dialog made of a title, keyed message lines and a progress
 * bar. Showing a dialog first dismisses the one already in the same slot, and dismiss() closes and
 * clears both slots. The progress methods do their view work inside coroutines on the main
 * dispatcher, so they can be called from background code and run in the order they were launched.
 * Alerts and sheets are shown but never stored, so dismiss() does not affect them.
 */
package com.th.bimdatas.utils

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object QMUITipUtils {
    /**
     * 当前显示的提示弹窗
     */
    private var tipDialog: QMUITipDialog? = null

    /**
     * The loading tip has no timer, so it stays until dismiss() or a later tip replaces it.
     */
    fun showLoadingTip(context: Context?, tip: String?, cancelable: Boolean = false) {
        tipDialog?.dismiss()
        tipDialog = createLoadingTip(context, tip, cancelable)
        tipDialog?.show()
    }

    fun showInfoTip(
        context: Context?,
        tip: String?,
        view: View,
        duration: Long = 1000L,
    ) {
        tipDialog?.dismiss()
        tipDialog = createInfoTip(context, tip)
        tipDialog?.show()
        // After duration milliseconds the view's handler calls dismiss(), which clears both slots,
        // so it also closes any progress dialog that is open when it fires.
        view.postDelayed(
            {
                dismiss()
            },
            duration,
        )
    }

    fun showErrorTip(context: Context?, tip: String?, view: View, duration: Long = 1000L) {
        tipDialog?.dismiss()
        tipDialog = createErrorTip(context, tip)
        tipDialog?.show()
        view.postDelayed(
            {
                dismiss()
            },
            duration,
        )
    }

    fun changeTipText(tip: String?) {
        // Does nothing if no tip is showing or the tip layout has no view with that id.
        CoroutineScope(Dispatchers.Main).launch {
            tipDialog?.findViewById<TextView>(R.id.qmui_tip_content_id)?.text = tip
        }
    }

    fun dismiss() {
        tipDialog?.dismiss()
        tipDialog = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Only builds the dialog; the show methods store it and show it.
     */
    fun createLoadingTip(
        context: Context?,
        tip: String?,
        cancelable: Boolean = false,
    ): QMUITipDialog {
        // 1: loading icon
        return QMUITipDialog.Builder(context)
            .setIconType(1)
            .setTipWord(tip)
            .create(cancelable)
    }

    fun createInfoTip(context: Context?, tip: String?): QMUITipDialog {
        // 4: info icon
        return QMUITipDialog.Builder(context)
            .setIconType(4)
            .setTipWord(tip)
            .create()
    }

    fun createErrorTip(context: Context?, tip: String?): QMUITipDialog {
        // 3: fail icon
        return QMUITipDialog.Builder(context)
            .setIconType(3)
            .setTipWord(tip)
            .create()
    }

    /**
     * 提示弹窗
     */
    fun showAlert(
        context: Context?, title: String?, message: String?, cancelTitle: String?,
        otherButton: Array<String>?, cancelable: Boolean = false, clickBlock: (QMUIDialog, Int) -> Unit,
    ) {
        val builder = QMUIDialog.MessageDialogBuilder(context).setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setCanceledOnTouchOutside(cancelable)
        // The cancel action is added before the other buttons, so it comes first in the action
        // order whenever cancelTitle is given.
        if (cancelTitle != null) {
            builder.addAction(cancelTitle) { dialog, index -> clickBlock(dialog!!, index) }
        }
        if (otherButton != null) {
            for (tip in otherButton) { builder.addAction(tip) { dialog, index -> clickBlock(dialog!!, index) } }
        }
        // The dialog is not stored in this object, so only its own buttons or cancel settings can
        // close it.
        builder.create(R.style.QMUI_Dialog).show()
    }

    fun showSheet(context: Context?, otherButton: Array<String>, clickBlock: (QMUIBottomSheet, Int) -> Unit) {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(context)
        // Items are added in array order, and the click callback receives the clicked item's
        // position.
        builder.setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(true)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                clickBlock(dialog!!, position)
            }
        for (i in otherButton) { builder.addItem(i) }
        builder.build().show()
    }

    /**
     *  Progress弹窗
     */

    private var title: String? = null
    /**
     * One shared scope that is never cancelled, so work launched from showProgress and the update
     * methods runs on the main thread in call order.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    internal var progressDialog: QMUITipDialog? = null
    fun showProgress(
        context: Context? = THApplication.context,
        title: String?,
        message: String?,
        messageKey: Int,
        cancelable: Boolean = false,
    ) {
        // Runs inside the coroutine, so an update launched after this call finds the new dialog.
        mainScope.launch {
            progressDialog?.dismiss()
            progressDialog = createProgress(context, title, message, messageKey, cancelable)
            progressDialog?.show()
        }
    }

    fun changeTitle(tip: String?) {
        // Stored at once because the progress listener rebuilds the text from it, e.g. title
        // "Upload" at 40 gives "Upload：40%".
        title = tip
        mainScope.launch {
            progressDialog?.findViewById<TextView>(R.id.loading_progress_text)
                ?.text = tip
        }
    }

    fun addMessage(tip: String?, key: Int) {
        // A null tip is ignored and adds no line.
        tip ?: return
        mainScope.launch {
            addMessage(tip, key, progressDialog)
        }
    }

    fun changeMessage(tip: String?, key: Int) {
        tip ?: return
        mainScope.launch {
            // The key is used as the view tag, and findViewWithTag compares tags by equals, so a
            // boxed Int key matches the tag set in addMessage.
            progressDialog?.findViewById<ViewGroup>(R.id.content_view)
                ?.findViewWithTag<TextView>(key)
                ?.text = tip
        }
    }

    /**
     * Optionally replaces the line's text, then removes it after afterDelay seconds, e.g. 1.5
     * becomes 1500 ms. The dialog and the line are looked up only when the delay ends.
     */
    fun removeMessage(key: Int, afterDelay: Double, tip: String? = null) {
        changeMessage(tip, key)
        mainScope.launch {
            Looper.getMainLooper()?.let { mainLooper ->
                Handler(mainLooper).postDelayed(
                    {
                        val contentView = progressDialog?.findViewById<ViewGroup>(R.id.content_view)
                        val view = contentView?.findViewWithTag<TextView>(key)
                        // If the line or dialog is already gone, nothing is removed.
                        view ?: return@postDelayed
                        contentView?.removeView(view)
                    },
                    (afterDelay * 1000).toLong(),
                )
            }
        }
    }

    fun addProgress(value: Int) {
        mainScope.launch {
            progressDialog?.let { dialog ->
                dialog.findViewById<QMUIProgressBar>(R.id.loading_progress)?.let { progressBar ->
                    if (progressBar.progress + value >= 100) progressBar.progress = 100 else progressBar.progress = progressBar.progress + value
                }
            }
        }
    }

    fun createProgress(
        context: Context?,
        title: String?,
        message: String?,
        messageKey: Int,
        cancelable: Boolean = false,
    ): QMUITipDialog {
        this.title = title
        val dialog = QMUITipDialog.CustomBuilder(context)
            .setContent(R.layout.dialog_loading_progress)
            .create().apply { setCancelable(cancelable) }
        dialog.findViewById<TextView>(R.id.loading_progress_text)?.text = title
        addMessage(message, messageKey, dialog)
        val progress = dialog.findViewById<QMUIProgressBar>(R.id.loading_progress)
        progress?.let {
            // On each change the title line shows the stored title plus the percent. Once progress
            // reaches the maximum, the listener closes the dialog and clears the slot.
            progress.setOnProgressChangeListener { isDeterminate, newProgress, maxValue ->
                dialog.findViewById<TextView>(R.id.loading_progress_text)?.let { loading_progress_text: TextView -> loading_progress_text.text = "${this.title ?: ""}：$newProgress%" }
                if (newProgress >= maxValue) {
                    dialog.dismiss()
                    progressDialog = null
                }
            }
        }
        return dialog
    }

    /**
     * Each new line is inserted at child index 1, so newer lines appear above older ones. With a
     * duplicate key, findViewWithTag returns the line with the lower index, which is the newest
     * one.
     */
    internal fun addMessage(tip: String?, key: Int, dialog: QMUITipDialog?) {
        tip ?: return
        dialog ?: return
        val contentView = dialog.findViewById<ViewGroup>(R.id.content_view) ?: return
        val view = QMUISpanTouchFixTextView(contentView.context)
        view.ellipsize = TextUtils.TruncateAt.END
        view.setTag(key)
        view.gravity = Gravity.CENTER
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.setTextColor(Color.GRAY)
        view.text = tip
        contentView.addView(view, 1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
