/*
 * Holds a DCenterService reference that the binder hands back to bound clients.
 */
package com.th.bimdatas.datacenter

import android.os.Binder

class DataCenterBinder : Binder() {
    var service: DCenterService? = null
}
