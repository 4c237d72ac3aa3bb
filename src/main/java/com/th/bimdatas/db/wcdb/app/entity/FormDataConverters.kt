/*
 * Converts form data values. It turns FormMedia lists and a single LzxDisData object into Gson
 * JSON strings and back, and a FormDataType into its Int code and back. Both JSON readers catch
 * any parsing exception, report it through Bugly with the raw text, and return null. As a result,
 * a corrupt stored value reads as missing instead of crashing the caller.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly

class FormDataConverters {
    fun stringToObject(value: String?): List<FormMedia>? {
        // A null value returns null from Gson without reaching the catch.
        try {
            val listType = object : TypeToken<List<FormMedia>>() {}.type
            return Gson().fromJson(value, listType)
        } catch (e: Exception) {
            Bugly.report("form data FormMedia解析失败：${value}", e, null)
            return null;
        }

    }

    fun objectToString(list: List<FormMedia>?): String {
        return Gson().toJson(list)
    }

    //LzxDisData Converters
    fun stringToLzxDisData(value: String?): LzxDisData? {
        try {
            val listType = object : TypeToken<LzxDisData>() {}.type
            return Gson().fromJson(value, listType)
        } catch (e: Exception) {
            Bugly.report("form data FormMedia解析失败：${value}", e, null)
            return null;
        }

    }

    fun lzxDisDataToString(value: LzxDisData?): String {

        // A null value is written as the JSON text null, which stringToLzxDisData reads back as
        // null.
        return Gson().toJson(value)

    }

    //Formdata-type Converters
    fun formDataTypeToInt(value: FormDataType): Int {
        return value.value
    }

    /**
     * Unknown codes map to Undefined, the same result FormDataType(Int) gives.
     */
    fun intToFormDataType(value: Int): FormDataType {
        return when (value) {
            FormDataType.Undefined.value -> FormDataType.Undefined
            FormDataType.Road.value -> FormDataType.Road
            FormDataType.Bridge.value -> FormDataType.Bridge
            FormDataType.Tunnel.value -> FormDataType.Tunnel
            FormDataType.Culvert.value -> FormDataType.Culvert
            FormDataType.Area.value -> FormDataType.Area
            FormDataType.Terrain.value -> FormDataType.Terrain
            FormDataType.Geological.value -> FormDataType.Geological
            FormDataType.Drill.value -> FormDataType.Drill
            else -> FormDataType.Undefined
        }
    }
}
