/*
 * Holds the most recent puck Location in one lazily created, process-wide instance that the
 * LocationManager listeners overwrite.
 */
package com.th.bimdatas.map.mapbox.location

class LocationShared {
    companion object{
        val shared:LocationShared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocationShared() }
    }
    var lastLocation:Location? = null
}
