/*
 * Pairs a view interface with a presenter interface for recording and playing voice files, where
 * the presenter handles record start, stop, cancel, resume and playback and the view shows the
 * file list, the play animation, tip states and volume.
 */
package com.le.utils.audio

import java.io.File

/**
 * MVP模式中的契约模式
 */
interface MainContract {

    interface View{
        fun showList(list: List<File>)
        fun startPlayAnim(position: Int)
        fun stopPlayAnim()

        // 录音控制视图
        fun showNormalTipView()
        fun showRecordingTipView()
        fun showCancelTipView()
        fun showTimeOutTipView(remainder: Int)
        fun showRecordTooShortTipView()
        fun hideTipView()
        fun updateCurrentVolume(db: Int)
    }

    interface Presenter{
        fun init()

        fun startRecord()
        fun stopRecord()
        fun willCancelRecord()
        fun continueRecord()

        fun startPlayRecord(position: Int)
    }
}
