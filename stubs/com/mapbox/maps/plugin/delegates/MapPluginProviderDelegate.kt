// Stand-in for the Mapbox Maps SDK v11 (plugin access), a renderer that can't be had here; it
// draws nothing.
package com.mapbox.maps.plugin.delegates

interface MapPluginProviderDelegate {
    fun <T> getPlugin(id: String): T?
}
