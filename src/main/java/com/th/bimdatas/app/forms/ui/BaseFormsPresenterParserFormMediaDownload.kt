/*
 * Downloads url to the path held in filePath. On success it records that path on both the form's
 * media list entry at index and the separate media object, saves the form, and refreshes the row.
 * A failure only prints its message.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormRowMedia
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.network.download.Download

import kotlin.jvm.internal.Ref

/**
 * index must still address the same entry of formData.medias when the download finishes.
 */
internal fun BaseFormsPresenter<*>.parserFormMediaDownload(
    url: String,
    filePath: Ref.ObjectRef<*>,
    idaudio: Boolean,
    index: Int,
    idvideo: Boolean,
    media: FormMedia,
    it: FormRowMedia,
    startTime: Long
) {
    // filePath is read as a String inside the callback, when the download finishes, and not when
    // the download starts.
    Download().glideDownload(url, filePath.element as String, {
        if (idaudio) {
            // The media type decides which path field gets set. An audio flag wins over a video
            // flag, and anything else is treated as an image.
            formData?.medias!![index].audioPath = filePath.element as String
        } else if (idvideo) {
            formData?.medias!![index].videoPath = filePath.element as String
        } else {
            formData?.medias!![index].imagePath = filePath.element as String
        }
        //更新本机数据
        if (idaudio) {
            media.audioPath = filePath.element as String
        } else if (idvideo) {
            media.videoPath = filePath.element as String
        } else {
            media.imagePath = filePath.element as String
        }
        formData?.saveNoBackup()
        //更新控件
        it.isExistOnLocal = true
        // The row may have been removed while the download ran. A position of -1 skips the
        // refresh.
        val elementIndex = mAdapter.getItemPosition(it)
        if (elementIndex != -1) {
            mAdapter.setData(elementIndex, it)
            mAdapter.notifyItemChanged(elementIndex)
        }
        // The elapsed time is printed in seconds, for example 2500 ms prints 2.5s.
        println("========文件下载完成：${(System.currentTimeMillis() - startTime) / 1000.0}s===========")
    }, {
        // Nothing is written or saved on failure, so the paths keep their old values.
        println("========文件下载失败：${it?.message}===========")
    })
}
