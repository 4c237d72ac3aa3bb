/*
 * Gson TypeToken subclass that keeps BaseScanItem<out MapContentScanItem> type arguments at
 * runtime.
 */
package com.th.bimdatas.app.home.ui

import com.google.gson.reflect.TypeToken
import com.th.bimdatas.app.home.model.BaseScanItem
import com.th.bimdatas.app.home.model.MapContentScanItem

internal class BaseScanItemTypeToken : TypeToken<BaseScanItem<out MapContentScanItem>>()
