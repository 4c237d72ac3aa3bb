/*
 * Slides a view in or out with a decelerating TranslateAnimation whose offsets are multiples of
 * the view's own size, or applies the end state at once when animation is off. Slide-in hides the
 * view until the animation starts and enables it right away. Slide-out disables the view first and
 * sets the requested visibility only when the animation ends. Both functions wrap the caller's
 * listener and return the started animation, or null when nothing was animated.
 */
package com.th.bimdatas.extension

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import com.qmuiteam.qmui.util.QMUIDirection

/**
 * Offsets are RELATIVE_TO_SELF, so fromValue counts view widths or heights. With the default 10f
 * and LEFT_TO_RIGHT, a 100 px wide view starts at -1000 px and decelerates to its laid-out
 * position.
 */
fun le_slideIn(
    view: View?,
    direction: QMUIDirection,
    listener: Animation.AnimationListener? = null,
    duration: Int = 300,
    isNeedAnimation: Boolean = true,
    fromValue: Float = 10f
): TranslateAnimation? {
    var animation: TranslateAnimation?
    view ?: return null

    if (isNeedAnimation) {
        //开始时设置为不可见，动画开始时再显示
        view.visibility = View.INVISIBLE
        view.isEnabled = true
        animation = when (direction) {
            QMUIDirection.LEFT_TO_RIGHT -> TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -fromValue, // 起始X坐标
                Animation.RELATIVE_TO_SELF, 0f, // 终止X坐标
                Animation.RELATIVE_TO_SELF, 0f, // 起始Y坐标
                Animation.RELATIVE_TO_SELF, 0f // 终止Y坐标
            )
            QMUIDirection.RIGHT_TO_LEFT -> TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromValue, // 起始X坐标
                Animation.RELATIVE_TO_SELF, 0f, // 终止X坐标
                Animation.RELATIVE_TO_SELF, 0f, // 起始Y坐标
                Animation.RELATIVE_TO_SELF, 0f // 终止Y坐标
            )
            QMUIDirection.BOTTOM_TO_TOP -> TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, // 起始X坐标
                Animation.RELATIVE_TO_SELF, 0f, // 终止X坐标
                Animation.RELATIVE_TO_SELF, fromValue, // 起始Y坐标
                Animation.RELATIVE_TO_SELF, 0f // 终止Y坐标
            )
            QMUIDirection.TOP_TO_BOTTOM -> TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, // 起始X坐标
                Animation.RELATIVE_TO_SELF, 0f, // 终止X坐标
                Animation.RELATIVE_TO_SELF, -fromValue, // 起始Y坐标
                Animation.RELATIVE_TO_SELF, 0f // 终止Y坐标
            )
        }
        animation.interpolator = DecelerateInterpolator()
        animation.duration = duration.toLong()
        // fillAfter keeps the end transform, which here is a zero offset, so the view rests where
        // it landed.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
                listener?.onAnimationRepeat(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
                listener?.onAnimationStart(animation)
            }
        })
        view.startAnimation(animation)
    } else {
        // Clears any running animation and shows the view at once. Returning null tells callers
        // that nothing was started.
        view.clearAnimation()
        view.visibility = View.VISIBLE
        view.isEnabled = true
        animation = null
    }
    return animation
}


/**
 * Does nothing and returns null if the view is null or already GONE, so repeat calls on a hidden
 * view are no-ops, while an INVISIBLE view still animates. LEFT_TO_RIGHT and TOP_TO_BOTTOM end at
 * +toValue, and the other two directions end at -toValue.
 */
fun le_slideOut(
    view: View?,
    direction: QMUIDirection,
    listener: Animation.AnimationListener? = null,
    duration: Int = 500,
    isNeedAnimation: Boolean = true,
    toValue: Float = 10f,
    afterVisibility: Int = View.GONE
): TranslateAnimation? {
    var animation: TranslateAnimation? = null
    if (view != null) {
        if (view.visibility != View.GONE) {
            if (isNeedAnimation) {
                view.left
                view.right
                view.top
                view.bottom

                animation = when (direction) {
                    QMUIDirection.LEFT_TO_RIGHT -> TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, // 起始X坐标
                        Animation.RELATIVE_TO_SELF, toValue, // 终止X坐标
                        Animation.RELATIVE_TO_SELF, 0f, // 起始Y坐标
                        Animation.RELATIVE_TO_SELF, 0f // 终止Y坐标
                    )
                    QMUIDirection.BOTTOM_TO_TOP -> TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, // 起始X坐标
                        Animation.RELATIVE_TO_SELF, 0f, // 终止X坐标
                        Animation.RELATIVE_TO_SELF, 0f, // 起始Y坐标
                        Animation.RELATIVE_TO_SELF, -toValue // 终止Y坐标
                    )
                    QMUIDirection.RIGHT_TO_LEFT -> TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, // 起始X坐标
                        Animation.RELATIVE_TO_SELF, -toValue, // 终止X坐标
                        Animation.RELATIVE_TO_SELF, 0f, // 起始Y坐标
                        Animation.RELATIVE_TO_SELF, 0f // 终止Y坐标
                    )
                    QMUIDirection.TOP_TO_BOTTOM -> TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, // 起始X坐标
                        Animation.RELATIVE_TO_SELF, 0f, // 终止X坐标
                        Animation.RELATIVE_TO_SELF, 0f, // 起始Y坐标
                        Animation.RELATIVE_TO_SELF, toValue // 终止Y坐标
                    )
                }
                //设置插值器
                animation.interpolator = DecelerateInterpolator()
                animation.duration = duration.toLong()
                // Without fillAfter the offset is dropped at the end, so onAnimationEnd applies
                // afterVisibility before calling the listener. With the default GONE, the view
                // vanishes instead of reappearing at its origin.
                animation.setAnimationListener(object :
                        Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                        listener?.onAnimationRepeat(animation)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        view.visibility = afterVisibility
                        listener?.onAnimationEnd(animation)
                    }

                    override fun onAnimationStart(animation: Animation) {
                        listener?.onAnimationStart(animation)
                    }
                })
                // Disabled before starting so it stops responding while it leaves; le_slideIn
                // enables it again.
                view.isEnabled = false
                view.startAnimation(animation)
            } else {
                // Stops any slide still running on the view before the end state is set.
                view.clearAnimation()
                // The non-animated path applies afterVisibility at once.
                view.visibility = afterVisibility
                view.isEnabled = false
            }
        }
    }
    return animation
}

@JvmName("le_slideInView")
fun View?.le_slideIn(
    direction: QMUIDirection,
    listener: Animation.AnimationListener? = null,
    duration: Int = 300,
    isNeedAnimation: Boolean = true,
    fromValue: Float = 10f
): TranslateAnimation? = le_slideIn(this, direction, listener, duration, isNeedAnimation, fromValue)

/**
 * Same rename for le_slideOut, and the defaults match the top-level form.
 */
@JvmName("le_slideOutView")
fun View?.le_slideOut(
    direction: QMUIDirection,
    listener: Animation.AnimationListener? = null,
    duration: Int = 500,
    isNeedAnimation: Boolean = true,
    toValue: Float = 10f,
    afterVisibility: Int = View.GONE
): TranslateAnimation? = le_slideOut(this, direction, listener, duration, isNeedAnimation, toValue, afterVisibility)
