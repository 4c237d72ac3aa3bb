/*
 * Flies the home map to a form's stored graphics: missing graphics show a long toast, otherwise
 * the upload child is backed out before the area module flies there.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.upload.ui.UploadPresenter
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.map.mapbox.toMapBox

class UploadTaskFlyAction(
    private val formData: FormData,
    private val upload: UploadPresenter,
    private val presenter: HomeFragmentPresenter
) {
    operator fun invoke() {
        if (this.formData.graphics == null) {

            ToastUtils.showLong("无位置信息")

            return
        }

        // If conversion yields null, it returns silently with no toast and no navigation.
        val geometry = this.formData.graphics?.toMapBox() ?: return

        this.upload.onChildBackPressed()

        this.presenter.areaModule.flyDirect(geometry)
    }

}
