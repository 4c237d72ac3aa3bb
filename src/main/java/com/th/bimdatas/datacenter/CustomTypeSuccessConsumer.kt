/*
 * Builds a type-tree result from a response map: the value under "list" is turned back into JSON
 * and parsed into TypeTree objects for the Single emitter.
 */
package com.th.bimdatas.datacenter

import com.google.gson.Gson
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class CustomTypeSuccessConsumer(private val emitter: SingleEmitter<List<TypeTree>>) : Consumer<Map<String, Any?>> {

    override fun accept(t: Map<String, Any?>) {
        val gson = Gson()
        val typeJson = gson.toJson(t["list"])
        // When the JSON is an empty array, parsing is skipped and the Single succeeds with an
        // empty list.
        if (typeJson != "[]") {
            val type = CustomTypeListToken().type
            val customTree = gson.fromJson<List<TypeTree>>(typeJson, type)
            emitter.onSuccess(customTree)
        } else {
            emitter.onSuccess(listOf())
        }
    }
}
