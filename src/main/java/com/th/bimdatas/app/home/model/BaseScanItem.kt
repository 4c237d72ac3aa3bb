/*
 * Serializable pairing of a ScanType code, default Map, with optional content.
 */
package com.th.bimdatas.app.home.model

import java.io.Serializable

class BaseScanItem<T>(val type: Int = ScanType.Map.value, val content: T? = null) :
    Serializable
