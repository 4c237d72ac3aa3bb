package com.le.utils.audio.lib

import android.net.Uri

/**
 * Playback events that AudioPlayManager sends, each carrying the uri concerned.
 */
interface IAudioPlayListener {
    fun onStart(uri: Uri)
    fun onStop(uri: Uri)
    fun onComplete(uri: Uri)
}
