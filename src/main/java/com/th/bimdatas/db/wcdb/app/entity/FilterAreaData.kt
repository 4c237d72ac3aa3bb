package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.network.model.UserInfo

/**
 * 调查区筛选条件
 */
data class FilterAreaData(
    val prjId: String,

    var typeList: List<TypeTree>?,

    var startTime: String?,

    var endTime: String?,

    var userList: List<UserInfo>?,

    var rawUserList: List<UserInfo>?
)
