/*
 * Turns the "image" entry of a media record's JSON params into a bitmap on an image row. The row
 * is refreshed, and the presenter's canPop is cleared.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.le.form.entity.FormRowImage
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia

internal class SketchImageLoader(
    private val row: FormRowImage,
    private val presenter: BaseFormsPresenter<*>
) : (InvExtMedia) -> Unit {
    override fun invoke(it: InvExtMedia) {
        val values: MutableMap<String, Any?>? =
            Gson().fromJson(it.params, object : TypeToken<Map<String, Any?>>() {}.type)
        // Records whose params lack an "image" entry, or parse to null, change nothing.
        if (values != null && values["image"] != null) {
            val ie = values["image"] as List<Int>
            val bb = ByteArray(ie.size)
            var i = 0
            while (i < ie.size) {
                // Each list number becomes one byte, keeping its low eight bits; for example, 255
                // becomes -1.
                bb[i] = ie[i].toByte()
                i++
            }
            // If the bytes are not a decodable image, the row gets a null bitmap.
            val bitmap = BitmapFactory.decodeByteArray(bb, 0, bb.size)
            row.bitmap = bitmap
            row.update()
            presenter.canPop = false
        }
    }
}
