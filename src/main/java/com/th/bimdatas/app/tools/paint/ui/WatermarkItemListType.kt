/*
 * Gson type token keeping the generic type List of PaintPresenter.WatermarkItem for
 * deserialization.
 */
package com.th.bimdatas.app.tools.paint.ui

import com.google.gson.reflect.TypeToken

class WatermarkItemListType : TypeToken<List<PaintPresenter.WatermarkItem>>()
