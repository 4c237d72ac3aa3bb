/*
 * Implemented by Diagrams, which passes itself to DiagramsPlugin, to close the panel or zoom it.
 */
package com.th.bimdatas.flutter.module

interface DiagramsCallback {
    fun close()
    fun zoom(isZoom: Boolean)
}
