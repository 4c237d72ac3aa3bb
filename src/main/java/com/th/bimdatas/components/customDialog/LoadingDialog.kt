/*
 * Shows a fixed-size, non-cancelable progress dialog whose title line reports the bar's
 * percentage. The framework calls onCreateDialog, then onCreateView to size the window, then
 * onViewCreated to bind the lateinit views and hook up the progress listener. The public setters
 * post their work to the main thread, so they may be called from any thread. They throw if run
 * before onViewCreated, except onTimerResume, which checks first.
 */
package com.th.bimdatas.components.customDialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.th.bimdatas.R
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *加载Dialog
 */
class LoadingDialog : DialogFragment() {
    /**
     * Main-dispatcher scope shared by addProgress, setTitle and setMessage, so their view writes
     * happen on the UI thread.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    private lateinit var progress: QMUIProgressBar
    private lateinit var text: TextView
    private lateinit var content: TextView

    private var count: Int = 0 // 计数
    private var goal = 0 // 总数
    private var timer: Timer? = null // 计时器
    private var handler: Handler? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.QMUI_Animation_PopUpMenu)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false) //是否可被取消
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fixed 250×180 dp window, converted to pixels for the screen density.
        val width = QMUIDisplayHelper.dp2px(context, 250)
        val height = QMUIDisplayHelper.dp2px(context, 180)


        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //背景为透明
            decorView.setPadding(0, 0, 0, 0) // 消除内间距
            setLayout(width, height) // 宽高

            setGravity(Gravity.CENTER)
        }
        return inflater.inflate(R.layout.dialog_loading_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        text = view.findViewById(R.id.loading_progress_text)
        progress = view.findViewById(R.id.loading_progress)
        // The layout is shared with QMUITipUtils' progress dialog, where this line stays hidden.
        content = view.findViewById<TextView>(R.id.loading_progress_content).apply { visibility = View.VISIBLE }

        content.text = "正在加载..."

        // Rewrites the title with the percent. With an empty title it shows 正在加载：10%. After that
        // the title is non-empty, so later changes use the content text instead, e.g. 正在加载...：20%.
        progress.setOnProgressChangeListener { _, percent, _ ->
            val pText = if (text.text.isNullOrEmpty()) "正在加载" else content.text

            text.text = "$pText：${percent}%"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reset so that the single reused instance held by LoadingDialogUtils starts from zero the
        // next time it is shown.
        count = 0
        goal = 0

        // Completes removal of the fragment without throwing if the host's state is already saved.
        dismissAllowingStateLoss()
    }

    /**
     * 取消定时器及handler队列中消息
     */
    fun cancel() {
        timer?.cancel()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 更新目标进度及内容文本
     * @param value Int 目标进度
     * @param text String 内容文本
     */
    fun onTimerResume(value: Int, text: String) {
        // Uses its own main-thread scope. The goal is stored even when the view does not exist
        // yet.
        CoroutineScope(Dispatchers.Main).launch {
            this@LoadingDialog.goal = value
            if (this@LoadingDialog::content.isInitialized){
                this@LoadingDialog.content.text = text
            }
        }
    }

    /**
     * 设置进度条进度值
     */
    fun addProgress(value: Int) {
        mainScope.launch {

            // Adds a delta rather than setting a value: progress 30 plus 20 gives 50.
            progress.progress += value

        }
    }

    /**
     * 设置进度条标题
     */
    fun setTitle(text: String) {
        mainScope.launch {
            this@LoadingDialog.text.text = text
        }
    }

    /**
     * 设置进度条内容
     */
    fun setMessage(text: String) {
        mainScope.launch {
            content.text = text
        }
    }
}
