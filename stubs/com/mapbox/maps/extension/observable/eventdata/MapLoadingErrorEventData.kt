// Stand-in for the Mapbox Maps SDK v11 (map event data), a renderer that can't be had here; it
// draws nothing.
package com.mapbox.maps.extension.observable.eventdata

data class MapLoadingErrorEventData(val begin: Long, val end: Long?, val type: String, val message: String, val sourceId: String?)
