/*
 * A recording that starts gets initTipView, setRecordingTipView and onStartRecord in that order,
 * and its stop ends with destroyTipView.
 */
package com.le.utils.audio.lib

import android.net.Uri

/**
 * Tells the screen how a recording goes: the tip views to show, the volume, and the finished file.
 */
interface IAudioRecordListener {
    fun initTipView()
    fun setTimeoutTipView(counter: Int)
    fun setRecordingTipView()
    fun setAudioShortTipView()
    fun setCancelTipView()
    fun destroyTipView()
    fun onStartRecord()
    fun onFinish(audioPath: Uri, audioName: String, duration: Int)
    fun onAudioDBChanged(db: Int)
}
