// Stand-in for CheckVersionLib's dialog data (com.allenliu.versionchecklib.v2, only on JitPack).
package com.allenliu.versionchecklib.v2.builder

class UIData private constructor() {
    var titleText: String? = null
        private set
    var contentText: String? = null
        private set

    fun setTitle(title: String?): UIData = apply { titleText = title }

    fun setContent(content: String?): UIData = apply { contentText = content }

    /**
     * Dropped here; CheckVersionLib downloads from this URL.
     */
    fun setDownloadUrl(url: String?): UIData = this

    companion object {
        @JvmStatic
        fun create(): UIData = UIData()
    }
}
