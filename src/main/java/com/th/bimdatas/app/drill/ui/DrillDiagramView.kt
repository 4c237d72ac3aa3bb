/*
 * Draws one stacked vertical bar, a segment per entry of stageNum, beside a column of labelled
 * horizontal scale lines, and lets the user drag it vertically when it is taller than the view.
 * onLayout fills the shared offset list firstDrawArray and the bounds in scrollRangeArr. onDraw
 * paints the scale through drawYText, which also sets lineLeftPadding, then drawBars, which starts
 * at the offset in firstDrawArray[1] and records drawTotalHeight. That height gates both the
 * one-shot intro animation in scrollAtStart, guarded by isScrolling and aniLock, and the drag
 * handling in onTouchEvent. Both paths clamp the offset to scrollRangeArr[2]..[3] and call
 * invalidate.
 */
package com.th.bimdatas.app.drill.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.R
import kotlin.math.max

class DrillDiagramView : View, ScaleGestureDetector.OnScaleGestureListener,
    View.OnTouchListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * 柱形绘制的总高度
     */
    private var drawTotalHeight = 0F

    /*
    * 画笔
    * */
    private var textPaint: Paint? = null
    private var linePaint: Paint? = null
    private var rectPaint: Paint? = null

    /**
     * Each segment is stageNum[i] / 100 of this height. With a 2100 px screen unitHeight is 300,
     * so an entry of 125 draws 375 px tall.
     */
    private val unitHeight: Int = QMUIDisplayHelper.getScreenHeight(context) / 7
    private val unitHeightNum = intArrayOf(100, 200, 300, 400, 500)
    private val stageNum = intArrayOf(125, 230, 323, 253, 398, 410)
    private val stageStr = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun")
    private val colors = intArrayOf(
        android.R.color.holo_green_dark,
        android.R.color.holo_blue_dark,
        android.R.color.darker_gray,
        android.R.color.holo_red_dark
    )
    /**
     * Bar width is one fifth of the screen width.
     */
    private val unitWidth: Int = QMUIDisplayHelper.getScreenWidth(context) / 5
    /**
     * drawYText sets this on every frame, so drawBars must run after it for the bar to line up
     * with the scale lines.
     */
    private var lineLeftPadding = 0F
    private val rectPadding = 12

    //矩形数据
    private val bars = ArrayList<Bar>()

    private var showValuePos = -1

    private val scrollRangeArr = ArrayList<Float>()
    private var velocityTracker: VelocityTracker? = null
    private var isScrolling = false
    private var aniLock = false

    /**
     * Index 1 holds the vertical offset of the bar's top edge. onLayout must have added the
     * entries before drawBars reads index 1.
     */
    private val firstDrawArray = ArrayList<Float>()

    /**
     * Last pointer Y, used to turn each move event into a delta.
     */
    private var lastTouchY = 0f

    private fun initPaint() {
        textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.textured_color)
        }
        textPaint?.textSize = 40f
        textPaint?.isAntiAlias = true

        linePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.line_color_1)
        }
        linePaint?.isAntiAlias = true
        linePaint?.style = Paint.Style.FILL
        linePaint?.strokeWidth = 2f

        rectPaint = Paint().apply {
            isAntiAlias = true
        }
        rectPaint?.style = Paint.Style.FILL
    }

    init {
        initPaint()
    }


    /**
     * 界面布局完成的回调
     */
    override fun onGlobalLayout() {
        TODO("Not yet implemented")
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Mirrors the geometry in drawBars: scaled segment heights, plus 2 px for each of the
            // five gaps, plus 10. With the sample data the sum is 1739, so at unitHeight 300 this
            // is 5217 + 10 + 10 = 5237.
            var drawHeight = (stageNum.sum().toFloat() / 100 * unitHeight + (stageNum.size - 1) * 2 + 10)
            // Both offsets start at zero, so the first frame draws the bar's top at the view's
            // top.
            firstDrawArray.addAll(listOf<Float>(0f, 0f))
            // Holds [0, 0, height - drawHeight, drawHeight - height]. Index 2 is the lower bound and index 3 the
            // upper bound for the vertical offset kept in firstDrawArray[1].
            scrollRangeArr.addAll(listOf<Float>(0f, 0f, height - drawHeight, drawHeight - height))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制左侧文字
        drawYText(canvas)
        //绘制矩形
        drawBars(canvas)

        //未滚动且动画未执行过时开始滚动动画
        if (!isScrolling && !aniLock) {
            // drawBars has just set drawTotalHeight, so scrollAtStart already knows the bar height
            // on the first frame and animates only if that height exceeds the view.
            scrollAtStart()
        }
    }


    /**
     * Creates the tracker lazily and feeds it each event. recycleVelocityTracker releases it on up
     * or cancel.
     */
    private fun obtainVelocityTracker(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    private fun recycleVelocityTracker() {
        // Runs only when a tracker exists, then clears the field so the next gesture obtains a new
        // one.
        velocityTracker?.run {
            recycle()
            velocityTracker = null
        }

    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        TODO("Not yet implemented")
    }


    /**
     * 初次绘制时的滚动动画效果
     */
    private fun scrollAtStart() {
        if (drawTotalHeight > height) {
            val animtor =
                ValueAnimator.ofFloat(0f, (scrollRangeArr.get(3) - scrollRangeArr.get(2)))
            animtor.duration = 500;
            animtor.interpolator = DecelerateInterpolator()
            animtor.addUpdateListener { it ->
                val value = it.animatedValue as Float
                // Each update subtracts the current animated value from the offset, so the steps
                // add up. The max stops the offset at the lower bound; with height 1500 and
                // drawHeight 5237 that bound is -3737.
                firstDrawArray.set(
                    1, max(
                        (firstDrawArray.get(1) - value), scrollRangeArr.get(2)
                    )
                )
                invalidate()
            }

            animtor.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // While true, onTouchEvent hands events to the default handling, so a drag
                    // cannot fight the animation.
                    isScrolling = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isScrolling = false
                    // Set on both end and cancel so onDraw never starts the intro animation again.
                    aniLock = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    isScrolling = false
                    aniLock = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            animtor.start()
        }
    }


    private fun drawYText(canvas: Canvas?) {
        // The first scale line sits 80 px above the bottom, and each of the five labels steps up
        // by unitHeight.
        var startY = height - 80
        unitHeightNum.forEach {
            val rect = Rect()
            val fontStr = "${it}万"
            textPaint!!.getTextBounds(fontStr, 0, fontStr.length, rect)
            canvas?.drawText(
                fontStr,
                0f,
                startY.toFloat(),
                textPaint!!
            )
            // Overwritten on each pass, so the final value is the width of the last label plus 20.
            lineLeftPadding = (rect.width() + 20).toFloat()
            //绘制刻度横线
            canvas?.drawLine(
                lineLeftPadding,
                startY.toFloat(),
                width.toFloat(),
                startY.toFloat(),
                linePaint!!
            )
            startY -= unitHeight
        }
    }

    private fun drawBars(canvas: Canvas?) {
        var currentY = firstDrawArray.get(1)
        for (i in stageNum.indices) {
            //绘制此段矩形
            val color = ContextCompat.getColor(context, colors[i % colors.size])
            // Segments stack downward from currentY, each ending at nextY.
            val nextY = (currentY + (stageNum[i]).toFloat() / 100 * unitHeight)
            rectPaint?.color = color
            rectPaint?.let {
                canvas?.drawRect(
                    lineLeftPadding,
                    currentY,
                    lineLeftPadding + unitWidth,
                    nextY,
                    it
                )
            }
            //绘制此段底部分隔线
            canvas?.drawLine(
                lineLeftPadding,
                nextY,
                lineLeftPadding + unitWidth,
                nextY,
                linePaint!!
            )

            //最后一段记录总高度,否则下一段起点留出间隔
            if (i == (stageNum.size - 1)) {
                // The trailing 10 matches the 10 added in onLayout, so the two height calculations
                // agree.
                drawTotalHeight = nextY - firstDrawArray.get(1) + 10
            } else {
                // The 2 px gap matches the (size - 1) * 2 term in onLayout.
                currentY = nextY + 2
            }
        }
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        TODO("Not yet implemented")
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        TODO("Not yet implemented")
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        TODO("Not yet implemented")
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isScrolling) {
            return super.onTouchEvent(event)
        }
        // Stops the parent from taking over the drag while a finger is down; the flag is released
        // on up or cancel.
        parent.requestDisallowInterceptTouchEvent(true)
        event?.run {
            obtainVelocityTracker(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                var xPosition: Float = event.x
                var yPosition: Float = event.y
                lastTouchY = event.y

            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastTouchY
                lastTouchY = event.y
                // Dragging moves the bar only when it is taller than the view.
                if (drawTotalHeight > height) {
                    invalidate()
                    //垂直方向的移动
                    if ((firstDrawArray.get(1).plus(dy)) < scrollRangeArr.get(2)) {
                        firstDrawArray.set(1, scrollRangeArr.get(2))
                    } else {
                        firstDrawArray.set(
                            1, (firstDrawArray.get(1) + dy).coerceAtMost(
                                scrollRangeArr.get(3)
                            )
                        )
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                recycleVelocityTracker()
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                recycleVelocityTracker()
            }

            else -> {}
        }
        // Returning true consumes every event outside the animation, so this view keeps receiving
        // the rest of the gesture.
        return true
    }
}
