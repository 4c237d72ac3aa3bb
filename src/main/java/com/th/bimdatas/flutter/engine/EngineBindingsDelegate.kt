/*
 * Callback contract with onPush and onPop hooks that take no arguments.
 */
package com.th.bimdatas.flutter.engine

interface EngineBindingsDelegate {
    fun onPush()
    fun onPop()
}
