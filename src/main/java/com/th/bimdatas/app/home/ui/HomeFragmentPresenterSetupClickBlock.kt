package com.th.bimdatas.app.home.ui

import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.kmm_shared.entity.RouteStruct

/**
 * suspend：挂起函数，标识挂起函数只能由协程或另一个挂起函数调用。
 */
internal suspend fun HomeFragmentPresenter.setupClickBlock(
    route: Route,
    struct: RouteStruct?,
    type: TypeTree?
) {
    //修改路线信息。
    setupRouteForm(route, struct, type, true)
}
