/*
 * A non-focusable popup whose four show methods switch between the volume image, the count-down
 * number and the status text, and whose volume method scales that image. The methods change only
 * visibility and text, so the caller picks the one that matches the recording state.
 */
package com.le.utils.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.le.form.databinding.CommunityPopRecordVoiceBinding

/**
 * The tip shown while a voice note is being recorded: state text, volume and count-down.
 */
class RecordVoicePopWindow(context: Context) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val binding = CommunityPopRecordVoiceBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        isFocusable = false
        isOutsideTouchable = false
    }

    fun showRecordingTipView() {
        binding.ivRcVolume.visibility = View.VISIBLE
        binding.tvRcTime.visibility = View.GONE
        binding.tvRcStatus.text = "手指上滑，取消发送"
    }

    fun showCancelTipView() {
        binding.ivRcVolume.visibility = View.GONE
        binding.tvRcTime.visibility = View.GONE
        binding.tvRcStatus.text = "松开手指，取消发送"
    }

    /**
     * Only the number changes here; the status text stays as the last tip left it.
     */
    fun showTimeOutTipView(counter: Int) {
        binding.ivRcVolume.visibility = View.GONE
        binding.tvRcTime.visibility = View.VISIBLE
        binding.tvRcTime.text = counter.toString()
    }

    fun showRecordTooShortTipView() {
        binding.ivRcVolume.visibility = View.GONE
        binding.tvRcTime.visibility = View.GONE
        binding.tvRcStatus.text = "录音时间太短"
    }

    /**
     * [db] is the recorder's volume in decibels (0..~90); the volume image grows with it.
     */
    fun updateCurrentVolume(db: Int) {
        // db is clamped to 0..90 and mapped onto the 0..10000 drawable level, with the height
        // scaled from 0.3 to 1.3 times; for example, 45 gives level 5000 and scale 0.8.
        binding.ivRcVolume.setImageLevel(db.coerceIn(0, 90) * 10000 / 90)
        binding.ivRcVolume.scaleY = 0.3f + db.coerceIn(0, 90) / 90f
    }
}
