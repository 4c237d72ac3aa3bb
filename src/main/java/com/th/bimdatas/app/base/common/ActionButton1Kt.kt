/*
 * Extension functions that put an ActionButton1 on screen and take it off with slides from the
 * le_slideIn and le_slideOut helpers, each reporting completion through an optional callback. show
 * adds the view to the given parent before animating; hide removes it from the parent passed in
 * once its slide ends.
 */
@file:JvmName("ActionButton1Kt")

package com.th.bimdatas.app.base.common

import android.view.ViewGroup
import android.view.animation.Animation

import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.extension.le_slideIn
import com.th.bimdatas.extension.le_slideOut

fun ActionButton1.show(
    parentView:ViewGroup,
    params:ViewGroup.LayoutParams,
    direction: QMUIDirection,
    animationEnd: (() -> Unit)? = null
) {
    parentView.addView(this,params)
    // Reverses the entry direction for the preliminary le_slideOut call, so LEFT_TO_RIGHT becomes
    // RIGHT_TO_LEFT; any other value maps to TOP_TO_BOTTOM.
    val d = when(direction){
        QMUIDirection.LEFT_TO_RIGHT->QMUIDirection.RIGHT_TO_LEFT
        QMUIDirection.TOP_TO_BOTTOM->QMUIDirection.BOTTOM_TO_TOP
        QMUIDirection.RIGHT_TO_LEFT->QMUIDirection.LEFT_TO_RIGHT
        QMUIDirection.BOTTOM_TO_TOP->QMUIDirection.TOP_TO_BOTTOM
        else->QMUIDirection.TOP_TO_BOTTOM
    }
    le_slideOut(d,null,0,false)
    le_slideIn(direction,object:Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            animationEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    },0,true,0f)
}

fun ActionButton1.hide(
    parentView:ViewGroup,
    direction: QMUIDirection,
    animationEnd: (() -> Unit)? = null
) {
    le_slideOut(direction,object:Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // The view is removed from parentView before the callback runs, so the callback sees
            // it already detached.
            parentView.removeView(this@hide)
            animationEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    },0,true)
}
