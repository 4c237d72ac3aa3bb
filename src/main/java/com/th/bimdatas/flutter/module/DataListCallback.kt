/*
 * Callback contract with a single close method that takes no arguments.
 */
package com.th.bimdatas.flutter.module

interface DataListCallback {
    fun close()
}
