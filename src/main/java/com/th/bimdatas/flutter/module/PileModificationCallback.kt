/*
 * Operations the pile editing panel exposes: apply move, report values, close.
 */
package com.th.bimdatas.flutter.module

interface PileModificationCallback {

    fun destination(pile: Double, distance: Double, position: Byte)

    fun loadParams(): List<Double>?

    fun close()

}
