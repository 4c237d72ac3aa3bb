/*
 * Converts backup record values. It turns a FormMedia list into a Gson JSON string and back, and a
 * FormDataType into its Int code and back. Each reader undoes its matching writer.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DataBackupConverters {
    fun stringToObject(value: String?): List<FormMedia>? {
        val listType = object : TypeToken<List<FormMedia>>() {}.type
        // A null value gives null, but malformed JSON throws here because nothing catches it.
        return Gson().fromJson(value, listType)
    }

    fun objectToString(list: List<FormMedia>?): String {
        return Gson().toJson(list)
    }

    //Formdata-type Converters
    fun formDataTypeToInt(value: FormDataType): Int {
        return value.value
    }

    /**
     * Any code outside the nine listed, such as 7, falls back to Undefined, so an unknown stored
     * value never throws.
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
