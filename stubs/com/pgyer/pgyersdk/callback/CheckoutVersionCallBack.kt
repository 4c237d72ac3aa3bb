// Stand-in for the Pgyer SDK's update-check callback (com.pgyer.pgyersdk, only on Pgyer's own repository).
package com.pgyer.pgyersdk.callback

import com.pgyer.pgyersdk.model.CheckSoftModel

interface CheckoutVersionCallBack {
    fun onSuccess(model: CheckSoftModel?)
    fun onFail(message: String?)
}
