/*
 * Defines a project list record and an SQL statement that re-inserts stored project columns from
 * prj_list_item into that same table.
 */
package com.th.bimdatas.db.wcdb.app.entity

/**
 * Insert and select column lists must stay in the same order; province, city, kind and areas are
 * not copied.
 */
const val copyDataSQL =
    "INSERT INTO prj_list_item (id, prjName, prjRealName, permission, uintInCharge, investigationUnit, prjInCharge, prjNo, prjStageId, oldPrjStageId, orgId, createBy, createTime, startTime, endTime, note, projectionParameters, realProjectionParams, updateBy, updateTime, editUsers, tplId, owner) SELECT id, prjName, prjRealName, permission, uintInCharge, investigationUnit,prjInCharge, prjNo, prjStageId, oldPrjStageId, orgId, createBy, createTime, startTime, endTime, note, projectionParameters, realProjectionParams, updateBy, updateTime, editUsers, tplId, owner FROM prj_list_item"

data class PrjListItem(
    val id: String,
    val prjName: String?,

    val prjRealName: String?,
    val permission: String?,
    val uintInCharge: String?,
    val investigationUnit: String?,
    val prjInCharge: String?,
    val prjNo: String?,
    val prjStageId: String?,
    val oldPrjStageId: String?,
    val orgId: String?,
    val createBy: String?,
    val createTime: String?,
    val startTime: String?,
    val endTime: String?,
    val note: String?,
    val projectionParameters: String?,
    val realProjectionParams: String?,
    val updateBy: String?,
    val updateTime: String?,
    val editUsers: String?,
    val tplId: String,
    val province:String?,
    val city:String?,
    val kind:Int?,
    val areas:List<PrjItemArea>?,
    var owner: String?,
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, and copy runs init
     * again, stamping a new addTime.
     */
    var isEdit: Boolean = false
    // Falls back to the current time when unset or zero
    var addTime:Long? = 0
        get() {
            // Since init already stamps the time, this branch applies only after addTime is later
            // set to null or 0; each read then returns a fresh time.
            if (field==null ||field==0L){
                return System.currentTimeMillis()
            }
            return field
        }
    init {
        addTime = System.currentTimeMillis()
    }
}
