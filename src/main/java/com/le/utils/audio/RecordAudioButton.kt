/*
 * Turns one touch gesture on the button into recording callbacks. Down starts, up or cancel stops,
 * and moves across the top edge toggle between will-cancel and continue. The cancelling flag makes
 * each crossing fire once, and whoever receives onStopRecord decides from the earlier calls
 * whether it was a cancel.
 */
package com.le.utils.audio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Press and hold to record a voice note: releasing stops it; sliding the finger up out of the
 * button asks to cancel, sliding back continues.
 */
class RecordAudioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface OnVoiceButtonCallBack {
        fun onStartRecord()
        fun onStopRecord()
        fun onWillCancelRecord()
        fun onContinueRecord()
    }

    private var callBack: OnVoiceButtonCallBack? = null
    private var cancelling = false

    fun setOnVoiceButtonCallBack(callBack: OnVoiceButtonCallBack) {
        this.callBack = callBack
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelling = false
                callBack?.onStartRecord()
            }
            MotionEvent.ACTION_MOVE -> {
                // y is relative to the view, so only leaving through the top counts; sliding out
                // sideways or downward keeps recording.
                val out = event.y < 0
                if (out && !cancelling) {
                    cancelling = true
                    callBack?.onWillCancelRecord()
                } else if (!out && cancelling) {
                    cancelling = false
                    callBack?.onContinueRecord()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callBack?.onStopRecord()
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true
    }
}
