/*
 * A ConstraintLayout button that inflates item_action_button_1 with an icon, a title and a
 * progress overlay. It can be built from code, with the icon and title passed in, or from XML
 * attributes. Both paths size the icon after layout, derive the title text size and start with the
 * overlay gone. setProgress then fades the overlay in, shows the percentage and fades it out past
 * 100, keeping the isProgressing flag in step for isProgressing() and getProgress().
 */
package com.th.bimdatas.app.base.common

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.th.bimdatas.R

class ActionButton1 : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, imageRes: Int,title:String) : super(
        context,
        null,0
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.item_action_button_1, this, true)
        val array: TypedArray = getContext().obtainStyledAttributes(null, R.styleable.action_button)
        val imageView = findViewById<ImageView>(R.id.image)
        imageView.setImageResource(imageRes)
        // post defers this until after layout, when width and height are known; at construction
        // they would read 0. Example: a 120 x 80 px button gives min 80, times 0.5, so a 40 x 40
        // px icon.
        this.post {
            //根据宽高比例设置WIDTH
            val w = (width.coerceAtMost(height) * 0.5).toInt()
            imageView.layoutParams.also { params ->
                params.width = w
                params.height = w
            }
        }

        //标题
        val titleView = findViewById<TextView>(R.id.title)
        titleView.text = title

        // A default of 7 sp, in pixels, used when index 2 is not set. getDimension returns pixels,
        // px2sp turns them back into sp, and setTextSize(float) takes sp. Example at a scale of 2:
        // 7 sp gives 14 px, which px2sp turns back into 7.
        val value: Int = QMUIDisplayHelper.sp2px(context, 7)

        val fontSize = QMUIDisplayHelper.px2sp(
            context,
            array.getDimension(
                2,
                value.toFloat()
            ).toInt()
        )
        titleView.textSize = fontSize.toFloat()

        println(fontSize)
        println(value)

        findViewById<View>(R.id.btn_progress).visibility = View.GONE //隐藏
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.item_action_button_1, this, true)
        val array: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.action_button)
        // In the XML path the icon comes from index 1, with draw_undo as the default.
        val image = array.getResourceId(1, R.drawable.draw_undo)
        val imageView = findViewById<ImageView>(R.id.image)
        imageView.setImageResource(image)
        this.post {
            //根据宽高比例设置WIDTH
            val w = (width.coerceAtMost(height) * 0.5).toInt()
            imageView.layoutParams.also { params ->
                params.width = w
                params.height = w
            }
        }

        //标题
        val title = array.getString(3)
        val titleView = findViewById<TextView>(R.id.title)
        titleView.text = title

        // Same sp to px to sp round trip as the code constructor.
        val value: Int = QMUIDisplayHelper.sp2px(context, 7)

        val fontSize = QMUIDisplayHelper.px2sp(
            context,
            array.getDimension(
                2,
                value.toFloat()
            ).toInt()
        )
        titleView.textSize = fontSize.toFloat()

        println(fontSize)
        println(value)

        findViewById<View>(R.id.btn_progress).visibility = View.GONE //隐藏
        array.recycle()
    }

    /**
     * Set to true by any in-range setProgress call. It stays true through the 500 ms fade-out
     * after 100 until the overlay is hidden.
     */
    private var isProgressing = false
    /**
     * Values above 100 hide the overlay at once. Values below 0 fall to the else branch, which
     * hides it and clears any animation. Values from 0 to 100 update the bar and the percent
     * label. Each hide path resets the bar to 1, so getProgress reads 1 once the overlay is gone.
     */
    fun setProgress(progress: Int) {
        val view = findViewById<View>(R.id.btn_progress)
        val qmuiProgressBar = findViewById<QMUIProgressBar>(R.id.btn_progress_bar)
        if (progress > 100) {
            view.visibility = View.GONE
            qmuiProgressBar.progress =1
            isProgressing = false
            return
        }
        isProgressing = true
        //显示
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(null)
                .start()
        }

        //隐藏
        when (progress) {
            in 0..100 -> {
                qmuiProgressBar.progress = progress
                val textView = findViewById<TextView>(R.id.btn_progress_value)
                textView.text = "${progress}%"
                // Exactly 100 shows "100%" and then fades out over 500 ms; only onAnimationEnd
                // hides the overlay and clears the flag.
                if (progress >= 100) {
                    view.animate()
                        .alpha(0f)
                        .setDuration(500)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                view.visibility = View.GONE
                                qmuiProgressBar.progress =1
                                isProgressing = false
                                view.clearAnimation()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                            override fun onAnimationStart(animation: Animator) {

                            }
                        })
                        .start()
                }
            }
            else -> {
                view.visibility = View.GONE
                qmuiProgressBar.progress =1
                isProgressing = false
                view.clearAnimation()
            }
        }
    }

    fun getProgress(): Int {
        val qmuiProgressBar = findViewById<QMUIProgressBar>(R.id.btn_progress_bar)
        return qmuiProgressBar.progress
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun isProgressing(): Boolean {
        return isProgressing
    }
}
