package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMedia
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that wires all four media click handlers onto the section; each handler gets the
 * same presenter and media, so they act on one shared section.
 */
class ParserFormMediaBlocks(private val media: FormSectionMedia, private val presenter: FormsPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        media.photoClickBlock = ParserFormMediaPhotoClick(presenter = presenter, media = media)
        media.cameraClickBlock = ParserFormMediaCameraClick(presenter = presenter, media = media)
        media.paintClickBlock = ParserFormMediaPaintClick(presenter = presenter, media = media)
        media.screenshotClickBlock = ParserFormMediaScreenshotClick(presenter = presenter, media = media)
    }
}
