/*
 * Saves a project's user list into its filter data on DataCenter's coroutine scope, then completes
 * the Single with a fixed success string. An empty list writes nothing but still succeeds.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.dao.FilterAreaDataDao
import com.th.bimdatas.db.wcdb.app.entity.FilterAreaData
import com.th.bimdatas.network.model.UserInfo
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

class UserListSuccessConsumer constructor(private val prjId:String,private val sub: SingleEmitter<String>) : Consumer<List<UserInfo>> {

    override fun accept(users: List<UserInfo>) {
        DataCenter.coroutineScope.launch {
            if (users.isNotEmpty()) {
                val data = FilterAreaDataDao.dao()?.getItem(prjId)
                //保存下去重后的人员
                val realUsers = users.distinctBy { x -> x.id }
                val filterAreaData =
                    data?.copy(rawUserList = realUsers) ?: FilterAreaData(prjId, listOf(), null, null, listOf(), realUsers)
                FilterAreaDataDao.dao()?.insert(filterAreaData)
            }
            sub.onSuccess("成功")
        }
    }
}
