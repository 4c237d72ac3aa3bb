/*
 * A lazily created singleton that owns at most one MediaPlayer. startPlay stops whatever is
 * playing, then prepares the new uri synchronously on the calling thread and starts it. stopPlay
 * releases the player and tells the listener. A natural end releases the player and reports
 * onComplete.
 */
package com.le.utils.audio.lib

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one recording at a time; starting another stops the one playing.
 */
class AudioPlayManager private constructor() {

    private var player: MediaPlayer? = null
    private var playing: Uri? = null
    private var listener: IAudioPlayListener? = null

    fun startPlay(context: Context, uri: Uri, listener: IAudioPlayListener) {
        // Stopping before the listener is replaced sends onStop for the old uri to the old
        // listener.
        stopPlay()
        this.listener = listener
        playing = uri
        player = MediaPlayer().apply {
            setDataSource(context, uri)
            setOnCompletionListener {
                release()
                player = null
                listener.onComplete(uri)
            }
            prepare()
            start()
        }
        listener.onStart(uri)
    }

    fun stopPlay() {
        val uri = playing
        player?.run {
            stop()
            release()
        }
        player = null
        playing = null
        if (uri != null) listener?.onStop(uri)
    }

    companion object {
        private val shared by lazy { AudioPlayManager() }

        @JvmStatic
        fun getInstance(): AudioPlayManager = shared
    }
}
