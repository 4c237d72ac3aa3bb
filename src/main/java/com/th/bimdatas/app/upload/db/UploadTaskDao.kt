/*
 * Declares Room queries over UploadTask rows, found by data id, by project id and status, or
 * through FormData by type name or icon. The deletes remove every task for a data id. The
 * companion returns null when AppDatabase.db() does.
 */
package com.th.bimdatas.app.upload.db

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.BaseDao

@Dao
abstract class UploadTaskDao :BaseDao<UploadTask> {

    //根据资料id和状态查询UploadTask
    @Query("select * from UploadTask where dataId=:formId and status=:status")
   public abstract fun getUploadTasks(formId:String, status:Int): List<UploadTask>?

    @Query("select * from UploadTask where prjId=:prjId and status=:status")
    public abstract fun getUploadTasksByPid(prjId: String, status:Int): List<UploadTask>?

    //根据数据类型name查找
    @Query("select t.* from UploadTask t,FormData d where t.dataId=d.uid and d.typeName=:typeName")
    public abstract fun getUploadTasksByTypeName(typeName: String): List<UploadTask>?

    //根据数据类型icon查找
    @Query("select t.* from UploadTask t,FormData d where t.dataId=d.uid and d.typeIcon=:typeIconPath")
    public abstract fun getUploadTasksByTypeIcon(typeIconPath: String): List<UploadTask>?

    //根据附件guid查询UploadTask
    @Query("select * from UploadTask where dataId=:guid")
    public abstract fun getMediaTasks(guid: String): List<UploadTask>?

    //删除资料的UploadTask
    @Query("delete from UploadTask where dataId=:udid")
    public abstract fun deleteUploadTaskByFormUdid(udid: String)

    //删除附件的UploadTask
    @Query("delete from UploadTask where dataId=:udid")
    public abstract fun deleteUploadFileTask(udid: String)

    companion object {
        fun dao():UploadTaskDao?{
            return AppDatabase.db()?.uploadTaskDao()
        }
    }
}
