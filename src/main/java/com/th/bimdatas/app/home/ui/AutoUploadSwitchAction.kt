/*
 * Writes the switch state into the presenter's app config. Turning auto upload on also sends a
 * broadcast, and turning it off sends nothing.
 */
package com.th.bimdatas.app.home.ui

import android.content.Intent
import android.widget.CompoundButton

internal class AutoUploadSwitchAction( private val presenter : HomeFragmentPresenter) : (CompoundButton, Boolean)->Unit {
    override fun invoke(p1: CompoundButton, isChecked: Boolean) {
        presenter.appConfig.isAutoUpload = isChecked

        if ( presenter.appConfig.isAutoUpload) {

            presenter.context?.apply {

                val intent  =  Intent("com.th.bimdatas.MyNetReceiver")

                // setPackage restricts delivery to receivers inside this app's own package.
                sendBroadcast(intent.setPackage(presenter.context?.packageName))
            }
        }
    }
}
