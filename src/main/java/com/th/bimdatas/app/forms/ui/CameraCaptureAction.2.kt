package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

/**
 * 系统相机
 */
internal class CameraCaptureAction(private val presenter: FormsPresenter, private val section: FormSectionMedia) {

    /**
     * Same flow as the photo library action, but every result is recorded as a photo.
     */
    operator fun invoke() {
        val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result?.forEach { it ->
                    val listIndex = presenter.viewDelegate.mAdapter.getItemPosition(section)
                    if (listIndex >= 0) {
                        val media = FormMedia(
                            name = if (it.fileName != null) {
                                it.fileName
                            } else {
                                // When there is no file name, a generated name ending in .jpg is
                                // used.
                                val createFileName = DateUtils.getCreateFileName()
                                "$createFileName.jpg"
                            }, type = FDMediaType.Photo.value,
                            imagePath = if (it.realPath == null) {
                                // realPath is used when present, otherwise path.
                                it.path
                            } else {
                                it.realPath
                            }
                        )
                        presenter.saveMedia(media, media.imagePath, FDMediaType.Photo.value, listIndex)
                    }
                }
            }

            override fun onCancel() {

            }
        }
        PictureSelectorUtils.createCamera(presenter, presenter.requireContext(), onResultCallbackListener)

    }

}
