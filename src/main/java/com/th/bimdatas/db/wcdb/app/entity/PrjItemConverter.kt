/*
 * Stores a list of areas as Gson JSON compressed by GZipUtils, and restores it by uncompressing
 * and then parsing. Null input gives null both ways, and any failure while restoring is printed
 * and yields null.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.utils.GZipUtils
import java.lang.reflect.Type

@Suppress("PlatformExtensionReceiverOfInline")
class PrjItemConverter {
    fun converterAreas(obj: List<PrjItemArea?>?): String? {
        if (obj == null) {
            return null
        }
        val gson = Gson()
        val jSon = gson.toJson(obj)

        // revertAreas can read this only through the matching GZipUtils.uncompress.
        return GZipUtils.compress(jSon)
    }

    fun revertAreas(obj: String?): List<PrjItemArea?>? {
        if (obj == null) {
            return null
        }
        try {
            val gson = Gson()
            val gZipStr: String? = GZipUtils.uncompress(obj)
            val listType: Type =
                object : TypeToken<List<PrjItemArea>>() {}.getType()
            return gson.fromJson<List<PrjItemArea?>?>(gZipStr, listType)
        } catch (e: Exception) {
            println(e)
            return null
        }
    }
}
