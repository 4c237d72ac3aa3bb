/*
 * Draws a transparent overlay of text lines, one per enabled item, over an image rectangle or the
 * whole view, anchored to a corner or the centre. Each line is drawn as a stroked outline with a
 * solid fill on top. Public setters store a style or placement value, copy it into the two shared
 * paints where it applies, and call invalidate. Each onDraw filters the enabled items and builds
 * the lines. It can search for a smaller text size that fits, then measures the lines, asks
 * calculateWatermarkPosition for the first baseline, and draws. The paints' text size changes
 * during a draw and is set back before it returns.
 */
package com.th.bimdatas.app.tools.paint.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.th.bimdatas.app.tools.paint.model.WatermarkConfig.FontStyle
import kotlin.math.max
import kotlin.math.min

/**
 * 动态水印覆盖视图
 * 支持多行文本、实时参数更新
 */
class WatermarkOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 水印项
    data class WatermarkItem(
        val id: String,
        val title: String,
        var content: String? = null,
        var enabled: Boolean = false
    )

    // 水印位置
    enum class WatermarkPosition {
        /**
         * TOP_LEFT, TOP_RIGHT and CENTER are laid out top-down from the first line; the two bottom
         * positions are laid out bottom-up from the last line.
         */
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        CENTER
    }

    // 水印样式参数
    private var textSize: Float = 32f
    /**
     * textSize is the size the paints hold between draws. With auto-adjust on it is also the upper
     * bound of the size search.
     */
    private var textColor: Int = Color.WHITE
    private var strokeColor: Int = Color.BLACK
    private var strokeWidth: Float = 3f
    private var lineSpacing: Float = 8f
    private var fontStyle: FontStyle = FontStyle.MEDIUM
    /**
     * When true, every draw may shrink the text below textSize so the whole block fits inside the
     * margins.
     */
    private var autoAdjustTextSize: Boolean = true // 默认开启自适应文字大小
    
    // 水印显示参数
    private var watermarkItems: List<WatermarkItem> = emptyList()
    /**
     * Starts false, so nothing is drawn until setWatermarkVisible(true) is called, even if items
     * are set.
     */
    private var isWatermarkVisible: Boolean = false
    private var watermarkPosition: WatermarkPosition = WatermarkPosition.BOTTOM_LEFT
    private var marginHorizontal: Float = 20f
    private var marginVertical: Float = 20f
    /**
     * In this view's coordinates. When null, sizing, positioning and clamping all fall back to the
     * view's own 0,0,width,height rectangle.
     */
    private var imageBounds: RectF? = null // 图片的实际边界

    // 画笔
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Drawn before textPaint at the same point, so the fill covers the inner half of the outline.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Runs after the property initializers above, so setupPaints reads the default colour, size,
     * width and font style.
     */
    init {
        // 🔥 确保视图完全透明
        setBackgroundColor(Color.TRANSPARENT)
        // 确保可以接收绘制但不处理触摸事件
        isClickable = false
        isFocusable = false
        setupPaints()
    }


    /**
     * 设置画笔
     */
    private fun setupPaints() {
        // 文字画笔
        textPaint.apply {
            color = textColor
            textSize = this@WatermarkOverlayView.textSize
            typeface = getTypefaceForStyle(fontStyle)
            isAntiAlias = true
            style = Paint.Style.FILL
            // 高清质量优化
            isSubpixelText = true
        }

        // 描边画笔
        strokePaint.apply {
            color = strokeColor
            textSize = this@WatermarkOverlayView.textSize
            typeface = getTypefaceForStyle(fontStyle)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@WatermarkOverlayView.strokeWidth
            // Round joins and caps keep the outline from forming sharp spikes at glyph corners
            // when the stroke is wide.
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // 高清质量优化
            isSubpixelText = true
        }
    }

    /**
     * 根据字体样式获取字体
     */
    private fun getTypefaceForStyle(style: FontStyle): Typeface {
        // Only the NORMAL and BOLD style constants are used, so the five styles resolve to either
        // the default regular face or a bold face.
        return when (style) {
            FontStyle.LIGHT -> Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            FontStyle.REGULAR -> Typeface.DEFAULT
            FontStyle.MEDIUM -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            FontStyle.BOLD -> Typeface.DEFAULT_BOLD
            FontStyle.BLACK -> Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制水印前先检查是否有效
        if (!isWatermarkVisible || watermarkItems.isEmpty()) return

        // Items are checked on every draw, so toggling an item's enabled flag takes effect on the
        // next invalidate.
        val enabledItems = watermarkItems.filter { it.enabled }
        if (enabledItems.isEmpty()) return

        drawWatermark(canvas, enabledItems)
    }
    /**
     * 绘制水印
     */
    private fun drawWatermark(canvas: Canvas, items: List<WatermarkItem>) {
        // 准备文本行
        val textLines = items.map { item ->
            if (!item.content.isNullOrEmpty()) {
                "${item.title}: ${item.content}"
            } else {
                // An item with null or empty content shows only its title; otherwise it shows
                // "title: content", as in "Time: 12:00".
                item.title
            }
        }
        
        // 🔥 自动计算合适的文字大小
        val adjustedTextSize = if (autoAdjustTextSize) {
            // Returns textSize when there is no room inside the margins. A textSize below 16 skips
            // the search and yields 16.
            adjustTextSizeToFit(textLines)
        } else {
            textSize
        }
        
        // 应用调整后的文字大小到画笔
        val originalTextSize = textPaint.textSize
        textPaint.textSize = adjustedTextSize
        strokePaint.textSize = adjustedTextSize
        
        // 计算总宽度和高度
        var totalHeight = 0f
        var maxWidth = 0f
        val lineHeights = mutableListOf<Float>()
        val lineWidths = mutableListOf<Float>()

        // Height comes from the glyph bounds, so a line without tall letters or descenders
        // measures shorter. Width uses measureText, the advance width.
        for (line in textLines) {
            // 高精度测量文本
            val textBounds = Rect()
            textPaint.getTextBounds(line, 0, line.length, textBounds)
            val textHeight = textBounds.height().toFloat()
            val textWidth = textPaint.measureText(line) // 使用measureText获得更精确的宽度
            
            lineHeights.add(textHeight)
            lineWidths.add(textWidth)
            maxWidth = max(maxWidth, textWidth)
            // Example: heights 30 and 28 with spacing 8 add up to 74, and removing the trailing
            // spacing below gives 66.
            totalHeight += textHeight + lineSpacing
        }

        // 减去最后一个lineSpacing
        if (textLines.isNotEmpty()) {
            totalHeight -= lineSpacing
        }

        // 根据位置计算起始点
        val (startX, startY) = calculateWatermarkPosition(maxWidth, totalHeight)

        // 如果没有设置imageBounds，使用整个视图
        val bounds = imageBounds ?: RectF(0f, 0f, width.toFloat(), height.toFloat())

        // 根据位置决定绘制顺序
        if (watermarkPosition == WatermarkPosition.BOTTOM_LEFT || watermarkPosition == WatermarkPosition.BOTTOM_RIGHT) {
            // 底部位置：从下往上绘制
            var currentY = startY
            // Iterating in reverse puts the last line on startY and stacks earlier lines above it.
            // Example: bottom 1000 and margin 20 give startY 980; a 28-high last line with spacing
            // 8 moves currentY to 944.
            for ((index, line) in textLines.withIndex().reversed()) {
                val lineHeight = lineHeights[index]
                val lineWidth = lineWidths[index]
                
                // 根据位置计算X坐标
                var textX = when (watermarkPosition) {
                    // Right-aligns each line on its own width; BOTTOM_LEFT uses the left margin.
                    WatermarkPosition.BOTTOM_RIGHT -> bounds.right - lineWidth - marginHorizontal
                    else -> bounds.left + marginHorizontal
                }

                // X坐标安全边界检查
                textX = max(bounds.left, min(textX, bounds.right - lineWidth))
                
                // Y坐标：从下往上移动
                val textY = max(bounds.top + lineHeight, min(currentY, bounds.bottom))

                // 添加调试信息
                Log.d("WatermarkDraw", "底部绘制 - 行 $index: lineHeight=$lineHeight, finalY=$textY, currentY=$currentY")

                // 先绘制描边，再绘制文字
                canvas.drawText(line, textX, textY, strokePaint)
                canvas.drawText(line, textX, textY, textPaint)
                
                // 移动到上一行位置（考虑行间距）
                currentY -= (lineHeight + lineSpacing)
            }
        } else {
            // 顶部位置：从上往下绘制
            var currentY = startY
            for ((index, line) in textLines.withIndex()) {
                val lineHeight = lineHeights[index]
                val lineWidth = lineWidths[index]
                
                // 根据位置计算X坐标
                var textX = when (watermarkPosition) {
                    // TOP_RIGHT right-aligns each line by its own width, CENTER centres each line
                    // separately, and TOP_LEFT uses startX as a common left edge.
                    WatermarkPosition.TOP_RIGHT -> bounds.right - lineWidth - marginHorizontal
                    WatermarkPosition.CENTER -> bounds.centerX() - lineWidth / 2
                    else -> startX
                }

                // X坐标安全边界检查
                textX = max(bounds.left, min(textX, bounds.right - lineWidth))
                
                // Y坐标：从上往下移动
                // 第一行使用startY，后续行使用上一行基线 + 上一行高度 + 间距
                val textY = if (index == 0) {
                    currentY
                } else {
                    currentY + lineHeights[index - 1] + lineSpacing
                }

                // Y坐标安全边界检查
                val finalY = max(bounds.top + lineHeight, min(textY, bounds.bottom))

                // 添加调试信息
                Log.d("WatermarkDraw", "顶部绘制 - 行 $index: lineHeight=$lineHeight, textY=$textY, finalY=$finalY, currentY=$currentY")

                // 先绘制描边，再绘制文字
                canvas.drawText(line, textX, finalY, strokePaint)
                canvas.drawText(line, textX, finalY, textPaint)

                // 移动到下一行位置
                currentY = finalY
            }
        }
        
        // 恢复原始文字大小
        textPaint.textSize = originalTextSize
        strokePaint.textSize = originalTextSize
    }

    /**
     * 计算水印位置
     */
    private fun calculateWatermarkPosition(textWidth: Float, textHeight: Float): Pair<Float, Float> {
        // Text sizes passed in were measured at the size chosen for this draw. The textSize added
        // below is the configured size, used to estimate the first line's height.
        val bounds = imageBounds ?: RectF(0f, 0f, width.toFloat(), height.toFloat())

        // 调试信息
        Log.d("WatermarkPosition", "计算水印位置 - 边界: $bounds, 文本尺寸: ${textWidth}x${textHeight}, 位置: $watermarkPosition")

        // 确保最小边距，防止文字贴边
        val safeMarginH = min(marginHorizontal, (bounds.width() - textWidth) / 2)
        val safeMarginV = min(marginVertical, (bounds.height() - textHeight) / 2)

        val result = when (watermarkPosition) {
            WatermarkPosition.TOP_LEFT -> {
                val x = bounds.left + safeMarginH
                // y is a baseline, so one textSize is added to drop the first line below the top
                // margin.
                val y = bounds.top + safeMarginV + textSize // 加上一行高度，让文字完全显示
                Pair(x, min(y, bounds.bottom - safeMarginV)) // 确保y不超过边界
            }
            WatermarkPosition.TOP_RIGHT -> {
                val x = bounds.right - textWidth - safeMarginH
                val y = bounds.top + safeMarginV + textSize // 加上一行高度，让文字完全显示
                Pair(max(x, bounds.left + safeMarginH), min(y, bounds.bottom - safeMarginV)) // 确保x和y在边界内
            }
            WatermarkPosition.BOTTOM_LEFT -> {
                val x = bounds.left + marginHorizontal
                // The bottom positions use the full margins rather than the shrunk ones, with y
                // floored so one line still fits below the top margin.
                val y = bounds.bottom - marginVertical
                Pair(x, max(y, bounds.top + marginVertical + textSize)) // 确保Y不会太小
            }
            WatermarkPosition.BOTTOM_RIGHT -> {
                val x = max(bounds.right - textWidth - marginHorizontal, bounds.left + marginHorizontal)
                val y = bounds.bottom - marginVertical
                Pair(x, max(y, bounds.top + marginVertical + textSize)) // 确保Y不会太小
            }
            WatermarkPosition.CENTER -> {
                var x = bounds.centerX() - textWidth / 2
                // Centres the block vertically, then adds textSize to turn the block's top edge
                // into the first baseline.
                var y = bounds.centerY() - textHeight / 2 + textSize // 加上一行高度，让文字完全显示
                
                // X坐标安全边界检查
                x = max(bounds.left + safeMarginH, min(x, bounds.right - textWidth - safeMarginH))
                // Y坐标安全边界检查
                y = max(bounds.top + safeMarginV + textSize, min(y, bounds.bottom - safeMarginV))
                
                Pair(x, y)
            }
        }
        
        // 添加结果调试信息
        Log.d("WatermarkPosition", "安全边距: H=$safeMarginH, V=$safeMarginV, 计算结果: (${result.first}, ${result.second})")
        return result
    }

    /**
     * 更新水印项
     */
    fun updateWatermarkItems(items: List<WatermarkItem>) {
        // The list is stored as given and redrawn without an equality check. Later changes to its
        // items show up only after some call invalidates.
        watermarkItems = items
        invalidate()
    }

    /**
     * 设置水印可见性
     */
    fun setWatermarkVisible(visible: Boolean) {
        // This setter and the others below skip invalidate when the value is unchanged, to avoid
        // needless redraws.
        if (isWatermarkVisible != visible) {
            isWatermarkVisible = visible
            invalidate()
        }
    }

    /**
     * 设置水印位置
     */
    fun setWatermarkPosition(position: WatermarkPosition) {
        if (watermarkPosition != position) {
            watermarkPosition = position
            invalidate()
        }
    }

    /**
     * 设置文字大小
     */
    fun setWatermarkTextSize(size: Float) {
        // Updates the paints as well as the field, so the restore at the end of drawWatermark and
        // adjustTextSizeToFit returns the paints to this size.
        if (textSize != size) {
            textSize = size
            textPaint.textSize = size
            strokePaint.textSize = size
            invalidate()
        }
    }

    /**
     * 设置文字颜色
     */
    fun setWatermarkTextColor(color: Int) {
        if (textColor != color) {
            textColor = color
            textPaint.color = color
            invalidate()
        }
    }

    /**
     * 设置描边颜色
     */
    fun setWatermarkStrokeColor(color: Int) {
        if (strokeColor != color) {
            strokeColor = color
            strokePaint.color = color
            invalidate()
        }
    }

    /**
     * 设置描边宽度
     */
    fun setWatermarkStrokeWidth(width: Float) {
        if (strokeWidth != width) {
            strokeWidth = width
            // The stroke is centred on the glyph outline, and the fill covers its inner half, so
            // about half of this width shows outside the letters.
            strokePaint.strokeWidth = width
            invalidate()
        }
    }

    /**
     * 🔥 已废弃：水印现为白字黑边样式，不再使用背景
     */
    @Deprecated("水印已改为白字黑边样式，不再使用背景")
    fun setWatermarkBackgroundColor(color: Int) {
        // 已废弃，空实现
    }

    /**
     * 🔥 已废弃：水印现为白字黑边样式，不再使用背景圆角
     */
    @Deprecated("水印已改为白字黑边样式，不再使用背景圆角")
    fun setWatermarkCornerRadius(radius: Float) {
        // 已废弃，空实现
    }

    /**
     * 🔥 已废弃：水印现为白字黑边样式，不再使用背景内边距
     */
    @Deprecated("水印已改为白字黑边样式，不再使用背景内边距")
    fun setWatermarkPadding(padding: Float) {
        // 已废弃，空实现
    }

    /**
     * 🔥 已废弃：水印现为白字黑边样式，不再使用阴影效果
     */
    @Deprecated("水印已改为白字黑边样式，不再使用阴影效果")
    fun setWatermarkShadow(radius: Float, dx: Float, dy: Float, color: Int) {
        // 已废弃，空实现
    }

    /**
     * 设置水印边距
     */
    fun setWatermarkMargin(horizontal: Float, vertical: Float) {
        // Margins are only read during a draw: by the size search, by calculateWatermarkPosition,
        // and as per-line x offsets.
        if (marginHorizontal != horizontal || marginVertical != vertical) {
            marginHorizontal = horizontal
            marginVertical = vertical
            invalidate()
        }
    }

    /**
     * 设置行间距
     */
    fun setWatermarkLineSpacing(spacing: Float) {
        // Spacing is not part of any paint. It enters text measurement, the size search and the
        // step between lines.
        if (lineSpacing != spacing) {
            lineSpacing = spacing
            invalidate()
        }
    }

    /**
     * 设置字体样式
     */
    fun setWatermarkFontStyle(style: FontStyle) {
        if (fontStyle != style) {
            fontStyle = style
            // 更新画笔的Typeface
            val typeface = getTypefaceForStyle(style)
            // Both paints get the same face so the outline follows the filled glyphs exactly.
            textPaint.typeface = typeface
            strokePaint.typeface = typeface
            invalidate()
        }
    }

    /**
     * 设置图片边界
     */
    fun setImageBounds(bounds: RectF?) {
        // RectF compares by its coordinates, so an equal rectangle causes no redraw. The instance
        // is kept as passed, not copied.
        if (imageBounds != bounds) {
            imageBounds = bounds
            invalidate()
        }
    }

    /**
     * 设置图片边界 - 便捷方法
     */
    fun setImageBounds(left: Float, top: Float, right: Float, bottom: Float) {
        // Builds a new rectangle each call; an unchanged one is still filtered out by the equality
        // check above.
        setImageBounds(RectF(left, top, right, bottom))
    }

    /**
     * 自动调整文字大小以适应图片尺寸
     * @param textLines 水印文本行
     * @return 调整后的文字大小
     */
    private fun adjustTextSizeToFit(textLines: List<String>): Float {
        // Uses the same fallback rectangle as drawing, so the fit matches where the text is
        // placed.
        val bounds = imageBounds ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
        
        // 计算可用区域
        val availableWidth = bounds.width() - marginHorizontal * 2
        val availableHeight = bounds.height() - marginVertical * 2
        
        if (availableWidth <= 0 || availableHeight <= 0) {
            return textSize
        }
        
        // 初始文字大小范围
        var minSize = 16f
        var maxSize = textSize
        var bestSize = minSize
        
        // 二分法寻找最适合的文字大小
        while (minSize <= maxSize) {
            // Binary search in steps of 0.5. Example: a range of 16 to 32 tests 24 first; if that
            // fits the range becomes 24.5 to 32. The result ends within about 0.5 of the largest
            // fitting size.
            val testSize = (minSize + maxSize) / 2
            
            // 设置测试文字大小
            textPaint.textSize = testSize
            strokePaint.textSize = testSize
            
            // 计算文本尺寸
            var totalHeight = 0f
            var maxWidth = 0f
            
            for (line in textLines) {
                val textBounds = Rect()
                textPaint.getTextBounds(line, 0, line.length, textBounds)
                val lineHeight = textBounds.height().toFloat()
                val lineWidth = textPaint.measureText(line)
                
                maxWidth = max(maxWidth, lineWidth)
                totalHeight += lineHeight + lineSpacing
            }
            
            // 减去最后一个行间距
            if (textLines.isNotEmpty()) {
                totalHeight -= lineSpacing
            }
            
            // 检查是否适合可用区域
            if (maxWidth <= availableWidth && totalHeight <= availableHeight) {
                bestSize = testSize
                minSize = testSize + 0.5f // 继续尝试更大的尺寸
            } else {
                maxSize = testSize - 0.5f // 尝试更小的尺寸
            }
        }
        
        // 最终恢复原始文字大小
        textPaint.textSize = textSize
        strokePaint.textSize = textSize
        
        Log.d("WatermarkAutoSize", "原始大小: $textSize, 调整后大小: $bestSize, 可用区域: ${availableWidth}x${availableHeight}")
        
        return bestSize
    }

    /**
     * 设置是否启用自动文字大小调整
     */
    fun setAutoAdjustTextSize(enabled: Boolean) {
        // The new setting applies on the next draw; the paints keep textSize either way.
        if (autoAdjustTextSize != enabled) {
            autoAdjustTextSize = enabled
            invalidate()
        }
    }

    /**
     * 获取自动文字大小调整状态
     */
    fun isAutoAdjustTextSizeEnabled(): Boolean = autoAdjustTextSize

}
