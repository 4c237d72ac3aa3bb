/*
 * Text view that draws a translucent bar behind its text, with a width that follows the progress
 * value. Setting state or progress only stores the value and redraws.
 */
package com.th.bimdatas.utils.downloadButton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.th.bimdatas.R

/**
 * 下载进度按钮: 文字下方按进度(0..100)填充.
 * state: 1 下载中, 2 暂停/失败, 3 等待
 */
class DownloadProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var state = 0
        set(value) {
            field = value
            invalidate()
        }

    private var mProgress = 0f

    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.main_color)
        // Alpha is set after color because setting the color replaces the alpha as well.
        alpha = 0x66
    }

    fun setProgress(progress: Float) {
        mProgress = progress
        invalidate()
    }

    fun setCurrentText(text: CharSequence) {
        setText(text)
    }

    // 文字后接百分比, 如 "下载:25%"
    fun setProgressText(text: String, progress: Float, showPercent: Boolean) {
        setProgress(progress)
        // Digits after the point are dropped, so 25.9 shows as 25%.
        setText(if (showPercent) "$text${progress.toInt()}%" else text)
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn before super.onDraw so the text lies on top; progress is clamped to 0..100, so 25
        // on a 200 px width fills 50 px.
        canvas.drawRect(0f, 0f, width * mProgress.coerceIn(0f, 100f) / 100f, height.toFloat(), mProgressPaint)
        super.onDraw(canvas)
    }
}
