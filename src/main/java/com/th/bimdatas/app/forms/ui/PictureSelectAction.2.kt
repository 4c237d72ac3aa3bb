package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

/**
 * 相册
 */
internal class PictureSelectAction(private val presenter: FormsPresenter, private val section: FormSectionMedia) {

    operator fun invoke() {
        val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result?.forEach { it ->
                    val listIndex = presenter.viewDelegate.mAdapter.getItemPosition(section)
                    if (listIndex >= 0) {
                        // Mime types that map to neither 2 nor 3 are stored as photos.
                        val type = when (PictureMimeType.getMimeType(it.mimeType)) {
                            //视频
                            2 -> FDMediaType.Video.value
                            //音频
                            3 -> FDMediaType.Audio.value
                            //剩下的是图片
                            else -> FDMediaType.Photo.value
                        }

                        // A null result list or onCancel saves nothing.
                        val media = FormMedia(
                            name = if (it.fileName != null) {
                                it.fileName
                            } else {
                                // When the picker gives no file name, a generated name with a .jpg
                                // suffix is used, even for video or audio items.
                                val createFileName = DateUtils.getCreateFileName()
                                "$createFileName.jpg"
                            },
                            type = type, imagePath = if (it.realPath == null) {
                                // realPath is preferred; path is only the fallback when realPath
                                // is null.
                                it.path
                            } else {
                                it.realPath
                            }
                        )
                        // The photo type constant is passed here whatever type was worked out
                        // above, which is only stored on the media object.
                        presenter.saveMedia(media, media.imagePath, FDMediaType.Photo.value, listIndex)
                    }
                }
            }

            override fun onCancel() {

            }
        }
        PictureSelectorUtils.create(presenter, context = THApplication.context, callback = onResultCallbackListener)
    }


}
