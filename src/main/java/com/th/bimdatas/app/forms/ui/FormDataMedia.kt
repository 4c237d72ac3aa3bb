package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import java.io.File

/**
 * The photo at [path] as media of this record, bound to the form node [node].
 */
internal fun FormData.createFormMedia(node: Form, path: String): FormMedia {
    return FormMedia(
        mediaName = File(path).name,
        mediaType = FDMediaType.Photo.value,
        isFormNode = true,
        nodeId = node.node.uid,
        imagePath = path
    )
}
