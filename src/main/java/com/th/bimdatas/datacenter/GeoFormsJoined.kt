/*
 * Combining function that discards both lists, so it only signals that form nodes and form values
 * were both received.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue

import io.reactivex.rxjava3.functions.BiFunction

object GeoFormsJoined : BiFunction<List<FormNode>, List<FormNodeValue>, Unit> {
    override fun apply(t1: List<FormNode>, t2: List<FormNodeValue>) {
    }
}
