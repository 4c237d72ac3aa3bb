// Stand-in for the Pgyer (蒲公英) distribution SDK (com.pgyer.pgyersdk, only on Pgyer's own
// repository). There is no Pgyer service here: setup does nothing and every update check reports
// through onFail that the service can't be reached.
package com.pgyer.pgyersdk

import android.content.Context
import com.pgyer.pgyersdk.callback.CheckoutVersionCallBack
import com.pgyer.pgyersdk.pgyerenum.Features

class PgyerSDKManager private constructor() {

    class Init {
        fun setContext(context: Context): Init = this

        fun enable(feature: Features): Init = this

        fun start() {}
    }

    companion object {
        @JvmStatic
        fun checkSoftwareUpdate(callBack: CheckoutVersionCallBack) {
            callBack.onFail("Pgyer update service can't be reached")
        }
    }
}
