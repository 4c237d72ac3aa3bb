/*
 * Map load error listener that logs a debug line and dismisses the tip shown through QMUITipUtils.
 */
package com.th.bimdatas.app.home.ui

import android.util.Log
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.th.bimdatas.utils.QMUITipUtils

class MapLoadErrorHandler : OnMapLoadErrorListener {
    override fun onMapLoadError(eventData: MapLoadingErrorEventData) {
        Log.d("mapMoveEnd", "=====onMapLoadedError")
        // Dismissing here means a tip does not stay on screen after loading fails.
        QMUITipUtils.dismiss()
    }
}
