/*
 * A process-wide recorder built on the application context, so it keeps no Activity alive.
 * startRecord sets up a MediaRecorder and posts tick on the main looper. tick reports the volume
 * and the remaining time every 150 ms and stops at the limit. stopRecord deletes the file if the
 * recording was cancelled or lasted under a second, and otherwise passes it to onFinish.
 */
package com.le.utils.audio.lib

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.math.log10

/**
 * Records voice notes with the device microphone into the save path, as AAC. A recording lasts at
 * most the maximum duration (seconds), with a count-down tip for its last ten seconds; one shorter
 * than a second is dropped. Between willCancelRecord and continueRecord, stopping cancels it.
 */
class AudioRecordManager private constructor(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private var savePath: String = context.cacheDir.absolutePath
    private var maxDuration = 60
    private var listener: IAudioRecordListener? = null

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var name: String? = null
    private var startTime = 0L
    private var willCancel = false

    fun setAudioSavePath(path: String) {
        savePath = path
    }

    fun setMaxVoiceDuration(seconds: Int) {
        maxDuration = seconds
    }

    fun setAudioRecordListener(listener: IAudioRecordListener) {
        this.listener = listener
    }

    fun startRecord() {
        // Only one recording runs at a time; a call while recording does nothing.
        if (recorder != null) return
        // The current time in milliseconds becomes both the name passed to onFinish and, with .aac
        // added, the file name.
        val name = System.currentTimeMillis().toString()
        val file = File(savePath, "$name.aac")
        val recorder = MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            recorder.release()
            return
        }
        this.recorder = recorder
        this.file = file
        this.name = name
        startTime = System.currentTimeMillis()
        willCancel = false
        listener?.initTipView()
        listener?.setRecordingTipView()
        listener?.onStartRecord()
        handler.post(tick)
    }

    fun willCancelRecord() {
        if (recorder == null) return
        willCancel = true
        listener?.setCancelTipView()
    }

    fun continueRecord() {
        if (recorder == null) return
        willCancel = false
        listener?.setRecordingTipView()
    }

    fun stopRecord() {
        val recorder = recorder ?: return
        handler.removeCallbacks(tick)
        // The field is cleared before stop, so a later tick or a second stopRecord returns early.
        this.recorder = null
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop() fails when nothing was recorded yet
        }
        recorder.release()
        val file = file ?: return
        // Duration is in whole seconds, truncated: 999 ms gives 0 and counts as too short, while
        // 1500 ms gives 1.
        val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        when {
            willCancel -> file.delete()
            duration < 1 -> {
                file.delete()
                listener?.setAudioShortTipView()
            }
            else -> listener?.onFinish(Uri.fromFile(file), name ?: file.nameWithoutExtension, duration)
        }
        listener?.destroyTipView()
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            val recorder = recorder ?: return
            val amplitude = recorder.maxAmplitude
            // maxAmplitude is the peak since the previous call, and 20·log10 turns it into
            // decibels; for example, 100 gives 40 and 1000 gives 60.
            listener?.onAudioDBChanged(if (amplitude > 1) (20 * log10(amplitude.toDouble())).toInt() else 0)
            // With the default limit of 60 s, 52 s elapsed leaves 8, which is shown as the
            // count-down; at 60 s the recording stops.
            val left = maxDuration - ((System.currentTimeMillis() - startTime) / 1000).toInt()
            if (left <= 0) {
                stopRecord()
                return
            }
            // While a cancel is pending, the count-down is not shown, so the cancel tip stays.
            if (left <= 10 && !willCancel) listener?.setTimeoutTipView(left)
            handler.postDelayed(this, 150)
        }
    }

    companion object {
        @Volatile
        private var instance: AudioRecordManager? = null

        @JvmStatic
        fun getInstance(context: Context): AudioRecordManager {
            // Double-checked locking on the volatile field creates the instance once, even when
            // first calls run concurrently.
            return instance ?: synchronized(this) {
                instance ?: AudioRecordManager(context.applicationContext).also { instance = it }
            }
        }
    }
}
