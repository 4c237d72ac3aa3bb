/*
 * Supplies Gson with the full List<Map<String, Any>> type, for reading JSON arrays of objects.
 */
package com.th.bimdatas.app.forms.ui

import com.google.gson.reflect.TypeToken

class AnalysisDataTypeToken : TypeToken<List<Map<String,Any>>>() {

}
