// Stand-in for the Mapbox Maps SDK v11 (map event listeners), a renderer that can't be had here;
// it draws nothing.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData

fun interface OnMapLoadErrorListener {
    fun onMapLoadError(eventData: MapLoadingErrorEventData)
}
