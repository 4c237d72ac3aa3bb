// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2, only on JitPack): the called
// builder chain, which shows a dialog with the title and content it is given.
package com.allenliu.versionchecklib.v2

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData

class AllenVersionChecker private constructor() {

    fun downloadOnly(uiData: UIData): DownloadBuilder = DownloadBuilder(uiData)

    companion object {
        private val instance = AllenVersionChecker()

        @JvmStatic
        fun getInstance(): AllenVersionChecker = instance
    }
}
