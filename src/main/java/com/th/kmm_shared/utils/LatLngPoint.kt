/*
 * Holds a longitude/latitude value with data-class equality and copy.
 */
package com.th.kmm_shared.utils

data class LatLngPoint(val lon: Double, val lat: Double)
