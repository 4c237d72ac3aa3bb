/*
 * Applies a server list of deleted udids for one project. Udids under the "wy" and "dk" keys are
 * gathered, and each is removed from the form data table and from the project's area data store.
 * The gathered list is then emitted.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class DeletedUdidSuccessConsumer constructor(private val emitter: SingleEmitter<List<String>>, private val prjId: String) : Consumer<Map<String,Any>> {
    override fun accept(res: Map<String,Any>) {

        val udids: MutableList<String> = mutableListOf()
        res["wy"]?.let {udids.addAll((it as List<String>).map { x -> x }) }
        res["dk"]?.let {udids.addAll((it as List<String>).map { x -> x }) }
        if (udids.isNotEmpty()) {
            udids.forEach { udid ->
                FormDataDao.dao()?.deleteByUdid(udid)
                AreaDataDBHelperManager.manager(prjId).delete(prjId, udid)
            }
        }
        // This runs even when no udids were found, so the Single still completes with an empty
        // list.
        emitter.onSuccess(udids)
    }
}
