/*
 * Handles a reloaded project item. If the shared current project has the same id, it is replaced.
 * The item's owner is set to the current user id, or "user" when there is none. The item is then
 * stored, and the emitter succeeds.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class PrjItemReloadSuccess(private val sub: SingleEmitter<String>) : Consumer<PrjListItem> {
    override fun accept(it: PrjListItem) {
        if (BaseService.prjItemShare != null && BaseService.prjItemShare!!.id == it.id) {
            BaseService.prjItemShare = it
        }
        it.owner = BaseService.userInfoShare?.id ?: "user"
        PrjListDao.dao()?.addItem(it)
        sub.onSuccess("成功")
    }
}
