/*
 * Four read-only, nullable fields group a user's department, organisation and type.
 */
package com.th.bimdatas.network.model

data class UserOrg(
    val deptId: String?,
    val orgId: String?,
    val orgName: String?,
    val type: String?
)
