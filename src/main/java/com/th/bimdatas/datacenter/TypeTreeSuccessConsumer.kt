/*
 * Stores a downloaded type tree for one template on DataCenter's coroutine scope. It then
 * completes the Single and logs the seconds elapsed since startTime.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

class TypeTreeSuccessConsumer constructor(private val tplId: String, private val emitter: SingleEmitter<List<TypeTree>>, private val startTime: Long) : Consumer<List<TypeTree>> {


    override fun accept(trees: List<TypeTree>) {
        DataCenter.coroutineScope.launch{
            // The delete comes before the insert, so the template's old rows are replaced rather
            // than kept next to the new ones.
            AppDatabase.getDatabase()?.typeTreeDao()?.delete(tplId)
            AppDatabase.getDatabase()?.typeTreeDao()?.addItems(trees)
            emitter.onSuccess(trees)
            println("========类型树加载完成：${(System.currentTimeMillis() - startTime) / 1000.0}s===========")
        }
    }
}
