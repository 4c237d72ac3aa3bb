// Stand-in for nekocode's Badge (cn.nekocode.badge, only on JitPack): a rounded badge drawable
// showing a number, usable inside text through toSpannable().
package cn.nekocode.badge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

class BadgeDrawable private constructor(private val number: Int) : Drawable() {
    /**
     * Colours and text size are fixed here, and this Builder sets only the number, whereas the
     * Badge library's Builder can set these as well.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 28f
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    init {
        val text = number.toString()
        val height = (textPaint.fontSpacing + 8).toInt()
        val width = maxOf(height, (textPaint.measureText(text) + height / 2f).toInt())
        setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)
        val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(number.toString(), rect.centerX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    fun toSpannable(): SpannableString = SpannableString(" ").apply {
        setSpan(ImageSpan(this@BadgeDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    class Builder {
        private var number = 0

        fun number(number: Int): Builder = apply { this.number = number }

        fun build(): BadgeDrawable = BadgeDrawable(number)
    }
}
