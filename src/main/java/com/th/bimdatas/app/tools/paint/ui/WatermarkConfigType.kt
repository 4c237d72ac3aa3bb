package com.th.bimdatas.app.tools.paint.ui

import com.google.gson.reflect.TypeToken

/**
 * Gson type token whose anonymous subclassing keeps the generic List<WatermarkItem> element type
 * at runtime.
 */
class WatermarkConfigType : TypeToken<List<WatermarkFragment.WatermarkItem>>() {
}
