// Stand-in for ProgressManager (me.jessyan.progressmanager, only on JitPack). The app registers no
// progress listeners, so with() hands the OkHttp builder back unchanged.
package me.jessyan.progressmanager

import okhttp3.OkHttpClient

class ProgressManager private constructor() {

    /**
     * The library's adds its network interceptor here.
     */
    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    companion object {
        private val instance = ProgressManager()

        @JvmStatic
        fun getInstance(): ProgressManager = instance
    }
}
