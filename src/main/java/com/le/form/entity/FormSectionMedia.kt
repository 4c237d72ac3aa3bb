/*
 * Form section entity holding optional callbacks for camera, paint, photo, screenshot and video
 * taps, plus one receiving a recorded audio path and time.
 */
package com.le.form.entity

import java.util.UUID

class FormSectionMedia(override val id: String = UUID.randomUUID().toString(),
                       override val title: String? = null) : BaseFormSection(id, title) {
    var cameraClickBlock: (() -> Unit)? = null
    var paintClickBlock: (() -> Unit)? = null
    var photoClickBlock: (() -> Unit)? = null
    var screenshotClickBlock: (() -> Unit)? = null
    var videoClickBlock: (() -> Unit)? = null
    var audioCompleteBlock: ((path:String, time: String) -> Unit)? = null
}
