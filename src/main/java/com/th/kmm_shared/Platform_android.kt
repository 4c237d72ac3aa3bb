/*
 * Android factory for Platform; each call builds a new AndroidPlatform.
 */
package com.th.kmm_shared

fun getPlatform(): Platform = AndroidPlatform()
