/*
 * Holds a user's account, organisation and audit fields as a data class, with an optional nested
 * UserOrg. Equality, copy and toString cover every constructor property.
 */
package com.th.bimdatas.network.model

/**
 * Only accessToken, id, orgId and type can be reassigned after construction, and userOrg may be
 * omitted.
 */
data class UserInfo(
    var accessToken: String,
    val bimUname: String?,
    val company: String?,
    val condition1: String?,
    val condition2: String?,
    val condition3: String?,
    val createBy: String?,
    val createTime: Any?,
    val deleteFlag: String?,
    val deptId: String?,
    val deptName: String?,
    var id: String,
    val name: String,
    val orgDeptId: String?,
    var orgId: String,
    val orgName: String?,
    val password: String?,
    val teamId: String?,
    var type: String?,
    val updateBy: String?,
    val updateTime: Any?,
    val username: String,
    val userOrg: UserOrg?=null
)
