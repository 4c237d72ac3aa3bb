// Stand-in for CheckVersionLib's DownloadBuilder (com.allenliu.versionchecklib.v2, only on JitPack):
// executeMission shows the version dialog with the given title and content; there is no download.
package com.allenliu.versionchecklib.v2.builder

import android.app.AlertDialog
import android.content.Context

class DownloadBuilder(private val uiData: UIData) {

    /**
     * Ignored here, unlike CheckVersionLib, which applies each of these settings.
     */
    fun setNewestVersionCode(code: Int?): DownloadBuilder = this

    fun setShowDownloadFailDialog(show: Boolean): DownloadBuilder = this

    fun setShowNotification(show: Boolean): DownloadBuilder = this

    fun executeMission(context: Context?) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(uiData.titleText)
            .setMessage(uiData.contentText)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
