/*
 * Combining function that discards the relation items and strings, only signalling both emitted.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.FormRelationItem

import io.reactivex.rxjava3.functions.BiFunction

object SyncAreaRelationsNoop : BiFunction<List<FormRelationItem>, List<String>, Unit> {
    override fun apply(t1: List<FormRelationItem>, t2: List<String>) {
    }
}
