/*
 * Handles a failed relation download by failing the waiting Single with the throwable, showing a
 * failure message with code 2 in the tip, and logging it.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.FormRelationItem
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class RelationshipErrorConsumer constructor( private val emitter: SingleEmitter<List<FormRelationItem>>) : Consumer<Throwable>{
    override fun accept(it: Throwable) {
        emitter.onError(it)
        QMUITipUtils.changeMessage("关联数据下载失败",2)
        println("========关联数据下载失败===========")
    }
}
