/*
 * Points the vector source at a bundled tile description asset and marks it volatile.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.sources.generated.VectorSource

internal val ITVectorTileSource.mvtSourceConfig: (VectorSource.Builder) -> Unit
  get() = {
    it.url("asset://terrain_vector_tile.json")
    it.volatile(true)
  }
