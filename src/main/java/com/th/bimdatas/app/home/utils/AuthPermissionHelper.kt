/*
 * Decides edit rights: three user types always pass, and any other user needs the resolved
 * project's trimmed permission to equal EDIT.
 */
package com.th.bimdatas.app.home.utils

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

object AuthPermissionHelper {

  fun checkEditPermission(id : String , prj : PrjListItem? = null) : Boolean{
    if (BaseService.userInfo()?.type == "D") return true
    if (BaseService.userInfo()?.type == "O") return true
    if (BaseService.userInfo()?.type == "T") return true
    // The project is looked up in order: the passed prj, then the current project if id is blank
    // or matches, then the DAO by id.
    val item = prj ?: BaseService.prjInfo()?.takeIf { id.isBlank() || it.id == id } ?: PrjListDao.dao()?.getItemById(id)
    return item?.permission?.trim() == "EDIT"
  }
}
