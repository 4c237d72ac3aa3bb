/*
 * Defines the Room entity for one upload task, keyed by a random UUID with its dashes removed;
 * status is stored through the Int converter. The @Ignore fields are held only in memory: click
 * callbacks, title, size and icon. resetInfo fills title and icon from the form data and type
 * tables. save stamps the upload time and inserts the row.
 */
package com.th.bimdatas.app.upload.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/*
上传任务
 */
@Entity()
data class UploadTask constructor(
    @PrimaryKey(autoGenerate = false)
    var id:String = UUID.randomUUID().toString().replace("-","")
        ,//任务id
    val dataId: String      //资料id
    ,val prjId:String       //所属项目id
    ,var tip:String = "等待中"  //任务提示
    ,var status: UploadStatus = UploadStatus.Wait     //状态
    ,var uploadTime:String? = null   //上传时间
) {
    @Ignore
    //点击任务的cell执行的事件
    var cellClickBlock:((UploadTask) -> Unit)? = null

    //点击上传按钮执行的事件
    @Ignore
    var uploadClickBlock:((UploadTask) -> Unit)? = null

    @Ignore
    var title: String? = null       //标题
        get() {
            // The lookup is lazy. The title stays null, and is looked up again on the next read,
            // until the form data has a template id, an org id is set and the type tree row
            // exists. The getter then caches that row's name, or "未知".
            if (field == null){
                val formData = FormDataDao.dao()?.getItem(dataId)
                if (formData?.tplId != null) {
                    if (BaseService.userInfoShare?.orgId == null) {
                        return field
                    }

                    val typeTree = TypeTreeDao.dao()?.getItem(formData.typeId, formData.tplId!!)
                    if (typeTree != null) {
                        field = typeTree.name ?: "未知"
                    }
                }
            }

            return field
        }

    @Ignore
    var size:String = "1KB"         //大小

    @Ignore
    var iconPath:String? = null     //图标地址

    //重置信息
    fun resetInfo() {
        val formData = FormDataDao.dao()?.getItem(dataId)
        if (formData == null) {
            return
        }
        // Only an exact true takes the block branch; every other value goes to the type tree path.
        if (formData.DK == true) {
            //带块的，获取块类型信息
            val formNode = FormNodeDao.dao()?.getItemById(formData.typeId)
            val typeTree = if (formNode != null)  TypeTree(
                formNode.uid,
                name = formNode.name
            ) else null
            // When no form node is found, the title becomes "未知" and iconPath becomes null.
            this.title = typeTree?.name ?: "未知"
            this.iconPath = typeTree?.iconPath()
        } else {
            //非带块的，获取资料类型信息
            if (formData.tplId == null || BaseService.userInfoShare?.orgId == null) {
                return
            }

            val typeTree = TypeTreeDao.dao()?.getItem(formData.typeId, formData.tplId!!)
            val title = typeTree?.name ?: "未知"

            val subTypeName = if (formData.subTypeId.isNullOrEmpty()) {
                null
            } else {
                TypeTreeDao.dao()?.getItem(formData.subTypeId!!, formData.tplId!!)?.name
            }
            // For example, type "A" with subtype "B" gives "A B"; an empty subtype id or a missing
            // subtype row gives just "A".
            this.title = if (subTypeName == null) title else "$title $subTypeName"
            this.iconPath = typeTree?.iconPath()
        }
    }

    fun save(){
        // The stamp uses the device clock and default locale, and is set on this object before it
        // is inserted.
        uploadTime =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
        AppDatabase.db()?.uploadTaskDao()?.insert(this)
    }
}
