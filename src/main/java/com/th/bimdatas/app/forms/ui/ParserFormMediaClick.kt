package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.utils.ImageUtils
import java.io.File

/**
 * The full-screen form's media section buttons (wired by ParserFormMediaBlocks): each new file
 * becomes a FormMedia row under the section through FormsPresenter.saveMedia.
 */
private fun FormsPresenter.addSectionMedia(media: FormSectionMedia, path: String, mediaType: Int, name: String? = null) {
    val formMedia = FormMedia(mediaName = name ?: File(path).name, mediaType = mediaType, imagePath = path)
    saveMedia(formMedia, path, mediaType, viewDelegate.mAdapter.getItemPosition(media))
}

/** Picked or shot files: videos by their mime type, anything else as photos. */
private class SectionMediaResult(private val presenter: FormsPresenter, private val media: FormSectionMedia) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.forEach { local ->
            val path = local.realPath ?: return@forEach
            val type = if (PictureMimeType.getMimeType(local.mimeType) == 2) FDMediaType.Video.value else FDMediaType.Photo.value
            presenter.addSectionMedia(media, path, type, local.fileName)
        }
    }

    override fun onCancel() {}
}

class ParserFormMediaPhotoClick(private val presenter: FormsPresenter, private val media: FormSectionMedia) : () -> Unit {
    override fun invoke() {
        PictureSelectorUtils.create(presenter, presenter.requireContext(), SelectMimeType.ofImage(), completion = SectionMediaResult(presenter, media))
    }
}

class ParserFormMediaCameraClick(private val presenter: FormsPresenter, private val media: FormSectionMedia) : () -> Unit {
    override fun invoke() {
        PictureSelectorUtils.createCamera(presenter, presenter.requireContext(), SectionMediaResult(presenter, media))
    }
}

class ParserFormMediaPaintClick(private val presenter: FormsPresenter, private val media: FormSectionMedia) : () -> Unit {
    override fun invoke() {
        val paint = PaintPresenter()
        paint.mSaveSuccessBlock = { path, _, _, _ ->
            presenter.addSectionMedia(media, path, FDMediaType.Paint.value)
            paint.popBackStack()
        }
        paint.mCloseBlock = { paint.popBackStack() }
        presenter.startFragment(paint)
    }
}

class ParserFormMediaScreenshotClick(private val presenter: FormsPresenter, private val media: FormSectionMedia) : () -> Unit {
    override fun invoke() {
        presenter.routeModule?.mapboxView?.snapshot { bitmap ->
            val file = bitmap?.let {
                ImageUtils.save2Album(it, DateUtils.getCreateFileName(), "BIM外业调查", Bitmap.CompressFormat.JPEG, 100, true)
            }
            if (file == null) ToastUtils.showShort("截图失败")
            else presenter.addSectionMedia(media, file.path, FDMediaType.Paint.value, file.name)
        }
    }
}
