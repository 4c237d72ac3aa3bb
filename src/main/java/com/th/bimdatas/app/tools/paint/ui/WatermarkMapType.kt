/*
 * Gson type token keeping the generic type Map<String, String> for deserialization.
 */
package com.th.bimdatas.app.tools.paint.ui

import com.google.gson.reflect.TypeToken

class WatermarkMapType : TypeToken<Map<String, String>>()
