package com.th.bimdatas.app.upload.db

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.BaseDao

/**
 * Status parameters take the Int value, not the enum.
 */
@Dao
abstract class UploadTaskDao :BaseDao<UploadTask> {

    //根据资料id和状态查询UploadTask
    @Query("select * from UploadTask where dataId=:dataId and status=:status")
   public abstract fun getUploadTasks(dataId:String, status:Int): List<UploadTask>?

    @Query("select * from UploadTask where prjId=:prjId and status=:status")
    public abstract fun getUploadTasksByPid(prjId: String, status:Int): List<UploadTask>?

    //根据数据类型name查找
    @Query("select t.* from UploadTask t,FormData d where t.dataId=d.uid and d.typeName=:typeName")
    public abstract fun getUploadTasksByTypeName(typeName: String): List<UploadTask>?

    //根据数据类型icon查找
    @Query("select t.* from UploadTask t,FormData d where t.dataId=d.uid and d.typeIcon=:typeIconPath")
    public abstract fun getUploadTasksByTypeIcon(typeIconPath: String): List<UploadTask>?

    companion object {
        // Null when the database is not open; callers must handle it.
        fun dao():UploadTaskDao?{
            return AppDatabase.db()?.uploadTaskDao()
        }
    }
}
