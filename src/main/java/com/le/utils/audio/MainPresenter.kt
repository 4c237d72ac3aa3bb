/*
 * Runs recording and playback of short voice clips by forwarding record controls to
 * AudioRecordManager and playback to AudioPlayManager. Construction creates an Audios folder under
 * the app's external files directory. init must run before startRecord so the record manager gets
 * that save path, the limit and a listener. The listener drives a RecordVoicePopWindow for tip
 * states. On finish it hands the path and name to audioCompleteInvoke and adds existing files to
 * the list that startPlayRecord indexes.
 */
package com.le.utils.audio

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.le.form.R
import com.le.utils.audio.lib.AudioPlayManager
import com.le.utils.audio.lib.AudioRecordManager
import com.le.utils.audio.lib.IAudioPlayListener
import com.le.utils.audio.lib.IAudioRecordListener
import java.io.File

class MainPresenter(private val rootView: View, private val mContext: Context): MainContract.Presenter {

    private val mAudioDir = File(mContext.getExternalFilesDir(null), AUDIO_DIR_NAME)

    /**
     * Holds only the recordings finished since this presenter was made, in finish order; the
     * folder's earlier files are never loaded.
     */
    private val mListData: MutableList<File> = mutableListOf()

    /**
     * Stays null unless initTipView finds no tv_rc_status view under rootView; while null, every
     * tip callback does nothing.
     */
    private var mRecordVoicePopWindow: RecordVoicePopWindow? = null
    init {
        // mkdirs also creates missing parent folders, so the save path given in initAudioManager
        // exists.
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs()
        }


    }

    override fun init() {
        // 初始化录制模块
        initAudioManager()
    }

    /**
     * Each record control fetches the manager through getInstance and only forwards the call.
     */
    override fun startRecord() {
        AudioRecordManager.getInstance(mContext).startRecord()
    }


    override fun stopRecord() {
        AudioRecordManager.getInstance(mContext).stopRecord()
    }

    override fun willCancelRecord() {
        AudioRecordManager.getInstance(mContext).willCancelRecord()
    }

    override fun continueRecord() {
        AudioRecordManager.getInstance(mContext).continueRecord()
    }

    /**
     * Precondition: position must lie in 0 until mListData.size, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    override fun startPlayRecord(position: Int) {
        // position indexes mListData, which holds the recordings finished by this presenter.
        val uri = Uri.fromFile(mListData[position])
        Log.d("P_startPlayRecord", uri.toString())
        // The listener bodies are empty, so playback start, stop and completion change nothing
        // here.
        AudioPlayManager.getInstance().startPlay(mContext, uri, object : IAudioPlayListener {
            override fun onStart(uri: Uri) {
            }

            override fun onStop(uri: Uri) {
            }

            override fun onComplete(uri: Uri) {
            }

        })
    }

    private fun initAudioManager() {

        // 配置录音管理器
        AudioRecordManager.getInstance(mContext).apply {
            setAudioSavePath(mAudioDir.absolutePath)
            setMaxVoiceDuration(MAX_VOICE_TIME)
            setAudioRecordListener(object :
                IAudioRecordListener {
                override fun initTipView() {
                    // A new popup is made on each call only when the layout lacks tv_rc_status. It
                    // replaces the previous reference. Otherwise the field keeps its old value,
                    // which is null at first, and no popup is shown.
                    if (rootView.findViewById<TextView?>(R.id.tv_rc_status) == null) {
                        mRecordVoicePopWindow = RecordVoicePopWindow(mContext)
                    }
                    mRecordVoicePopWindow?.showAsDropDown(rootView)
                }

                override fun setTimeoutTipView(counter: Int) {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow?.showTimeOutTipView(counter)
                    }
                }

                override fun setRecordingTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow!!.showRecordingTipView()
                    }
                }

                override fun setAudioShortTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow!!.showRecordTooShortTipView()
                    }
                }

                override fun setCancelTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow!!.showCancelTipView()
                    }
                }

                // dismiss keeps the reference, so later tip calls still reach the dismissed popup
                // until initTipView replaces it.
                override fun destroyTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow!!.dismiss()
                    }
                }

                override fun onFinish(audioPath: Uri, audioName: String, duration: Int) {
                    // path is null for a Uri without a path part; then the callback is not invoked
                    // and the list does not change.
                    val file = audioPath.path?.let { File(it) }
                    // The callback fires even when the file is missing, but the list add and the
                    // toast require the file to exist.
                    audioPath.path?.let { audioCompleteInvoke?.invoke(it, audioName) }
                    if (file?.exists() == true) {
                        mListData.add(file)
                        Toast.makeText(mContext.applicationContext, "录制成功", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onAudioDBChanged(db: Int) {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow?.updateCurrentVolume(db)
                    } }

                override fun onStartRecord() {}
            })
        }
    }

    companion object {
        private const val MAX_VOICE_TIME = 15
        private const val AUDIO_DIR_NAME = "Audios"

        /**
         * Static, so one callback is shared by every presenter; assigning replaces the previous
         * one and null turns notification off.
         */
        var audioCompleteInvoke:((path: String, name: String) -> Unit)? = null
    }
}
