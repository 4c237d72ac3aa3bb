package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

/**
 * 重画
 */
internal class PaintAction(private val presenter: FormsPresenter, private val section: FormSectionMedia) {

    /**
     * The paint page starts blank; only the save callback adds media to this section.
     */
    operator fun invoke() {
        val paintPresenter = PaintPresenter()
        //保存成功后
        paintPresenter.mSaveSuccessBlock = { path, name, r_json, b_json ->
            //绘画生成的图片
            val listIndex = presenter.viewDelegate.mAdapter.getItemPosition(section)
            if (listIndex >= 0) {
                // The note and watermark carry the remark and the watermark JSON that the paint page
                // hands back with the saved image.
                val formMedia = FormMedia(
                    mediaName = name,
                    mediaNote = r_json,
                    watermark = b_json,
                    mediaType = FDMediaType.Photo.value,
                    imagePath = path
                )
                // If the section is gone from the adapter, the image is not saved, but the paint
                // page is still closed.
                presenter.saveMedia(formMedia, formMedia.imagePath, FDMediaType.Photo.value, listIndex)
            }
            //推出绘画
            presenter.popBackStack()
        }
        presenter.startFragment(paintPresenter)
    }

}
