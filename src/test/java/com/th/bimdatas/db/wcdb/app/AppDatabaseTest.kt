/*
 * Opens the app's database through AppDatabase.getDatabase after MMKV is initialized, then writes
 * and reads rows through its DAOs. The tests cover projects and their type tree, forms with their
 * values and backups, upload tasks, old backups and media records. Each test instance gets a
 * random prjId, used in ids and filters, so rows from other tests do not change counts. Most DAOs
 * are reached as FormDataDao.dao() and the like; deleteOvertimeDatas is the one call whose effect
 * the test waits for by polling.
 */
package com.th.bimdatas.db.wcdb.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.entity.DataBackup
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The app's own database opened the way the app opens it (AppDatabase.getDatabase on the WCDB
 * open-helper stand-in), written and read back through the DAOs the jobs use.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase
    /**
     * JUnit makes a new instance for each test, so every test gets its own random id.
     */
    private val prjId = UUID.randomUUID().toString()

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // MMKV is initialized before the database is opened.
        MMKV.initialize(context)
        // The !! requires that getDatabase returns a database here.
        db = AppDatabase.getDatabase(context)!!
    }

    /**
     * Only the fields the tests read are filled. addTime is set after construction and decides the
     * list order.
     */
    private fun project(id: String, addTime: Long) = PrjListItem(
        id = id, prjName = "项目$id", prjRealName = null, permission = null, uintInCharge = null,
        investigationUnit = null, prjInCharge = null, prjNo = null, prjStageId = "YK", oldPrjStageId = null,
        orgId = "org1", createBy = null, createTime = null, startTime = null, endTime = null, note = null,
        projectionParameters = null, realProjectionParams = null, updateBy = null, updateTime = null,
        editUsers = null, tplId = "tpl-$id", province = "四川", city = null, kind = 1, areas = null, owner = "u1"
    ).apply { this.addTime = addTime }

    @Test
    fun projectListAndTypeTree() {
        val older = project(prjId + "a", 1)
        val newer = project(prjId + "b", 2)
        // Both rows share the random prefix and differ by suffix and by addTime (1 and 2).
        db.prjListDao().inserts(listOf(older, newer))
        assertEquals("四川", db.prjListDao().getItemById(older.id)?.province)
        // Filters by owner u1 and org org1, which both projects have.
        val mine = db.prjListDao().getItemsByOwner("u1", "org1").map { it.id }
        // Newest first (order by addTime DESC).
        assertTrue(mine.indexOf(newer.id) < mine.indexOf(older.id))

        val tplId = newer.tplId
        val child = TypeTree(id = "t-child", name = "桥梁", parentId = "t-root", tplId = tplId, icon = "i2")
        // The child is inserted both inside the root's subTypes and as its own row.
        db.typeTreeDao().inserts(listOf(TypeTree(id = "t-root", name = "道路", tplId = tplId, subTypes = listOf(child)), child))
        val read = db.typeTreeDao().getItem("t-root", tplId)!!
        assertEquals("道路", read.name)
        // Reading the root back restores its subTypes list with the child's id.
        assertEquals(listOf("t-child"), read.subTypes?.map { it.id })
        assertEquals("t-child", db.typeTreeDao().getItemByName("桥梁", tplId)?.id)
    }

    @Test
    fun formDataWithValuesRestoresFromBackup() {
        // The udid and backupId are not passed in; the tests read them as the object generates
        // them.
        val form = FormData(typeId = "t-child", prjId = prjId, createBy = "u1", tplId = "tpl")
        val values = listOf(
            FormNodeValue(tableNodeId = "n1", areaId = form.udid, value = "12.5", prjId = prjId, tplId = "tpl", otherId = null),
            FormNodeValue(tableNodeId = "n2", areaId = form.udid, value = "土质", prjId = prjId, tplId = "tpl", otherId = null)
        )
        FormDataDao.dao()!!.insertAndBackup(form)
        // Each value points at the form through areaId = udid and is backed up under the form's
        // backupId.
        FormValueDao.dao()!!.insertsAndBackup(values, form.backupId)
        assertEquals("t-child", FormDataDao.dao()!!.getItem(form.udid)?.typeId)
        assertEquals(setOf("12.5", "土质"), FormValueDao.dao()!!.getItems(form.udid).map { it.value }.toSet())

        // The form's history: the form backup and, under its backupId, one backup per value.
        val formBackup = DataBackupDao.dao()!!.getItems("FormData", prjId).single()
        assertEquals(form.udid, formBackup.did)
        // The value backup is looked up by the form's backupId and node n2, then deserialized into
        // a FormNodeValue.
        assertEquals("土质", DataBackupDao.dao()!!.getItemWithNodeId(form.backupId, "n2")
            ?.dataToObject(FormNodeValue::class.java)?.value)

        // Restoring after the rows were lost brings back the form and its values.
        FormDataDao.dao()!!.deleteByUdid(form.udid)
        // Removes every value row of the project, including both values of this form.
        FormValueDao.dao()!!.delete(prjId)
        assertNull(FormDataDao.dao()!!.getItem(form.udid))
        // Restoring the form's backup must bring back the form row and, through its backupId, both
        // values.
        FormDataDao.dao()!!.backupItem(formBackup)
        assertNotNull(FormDataDao.dao()!!.getItem(form.udid))
        assertEquals(2, FormValueDao.dao()!!.getItems(form.udid).size)
    }

    @Test
    fun aDrillRecordIsReadBackAsADrill() {
        val drill = FormData(typeId = "t-drill", prjId = prjId, createBy = "u1", tplId = "tpl", dataType = FormDataType.Drill)
        FormDataDao.dao()!!.insertAndBackup(drill)
        // The dataType survives a write and a read.
        assertEquals(FormDataType.Drill, FormDataDao.dao()!!.getItem(drill.udid)?.dataType)
    }

    @Test
    fun uploadTasksFollowTheirStatus() {
        val formId = UUID.randomUUID().toString()
        // The task is expected to start as Wait, since the Wait query finds it.
        val task = UploadTask(dataId = formId, prjId = prjId)
        task.save()
        assertEquals(listOf(task.id), UploadTaskDao.dao()!!.getUploadTasks(formId, UploadStatus.Wait.value)?.map { it.id })
        // save fills uploadTime.
        assertNotNull(task.uploadTime)

        task.status = UploadStatus.Finish
        // The second save must update the same row, since single() below fails on a duplicate.
        task.save()
        assertEquals(0, UploadTaskDao.dao()!!.getUploadTasksByPid(prjId, UploadStatus.Wait.value)?.size)
        assertEquals(UploadStatus.Finish, UploadTaskDao.dao()!!.getUploadTasksByPid(prjId, UploadStatus.Finish.value)?.single()?.status)

        UploadTaskDao.dao()!!.deleteUploadTaskByFormUdid(formId)
        // Deleting by the form's udid removes the task for that form.
        assertEquals(0, UploadTaskDao.dao()!!.getUploadTasksByPid(prjId, UploadStatus.Finish.value)?.size)
    }

    @Test
    fun overtimeBackupsAreDeleted() {
        // One day in milliseconds.
        val day = 86_400_000L
        val old = DataBackup(did = "old", data = "{}", type = "FormData", prjId = prjId,
            createTime = System.currentTimeMillis() - 366 * day)
        val recent = DataBackup(did = "recent", data = "{}", type = "FormData", prjId = prjId)
        DataBackupDao.dao()!!.inserts(listOf(old, recent))

        // The deletion completes asynchronously, so the test polls for up to 5 s until the old row
        // is gone.
        DataBackupDao.dao()!!.deleteOvertimeDatas()
        val until = System.currentTimeMillis() + 5000
        while (DataBackupDao.dao()!!.getItems("old").isNotEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
        }
        assertTrue(DataBackupDao.dao()!!.getItems("old").isEmpty())
        // The recent backup survives the cleanup.
        assertEquals(1, DataBackupDao.dao()!!.getItems("recent").size)
    }

    @Test
    fun sketchIsFoundByItsNodeAndRecord() {
        // The sourceId is set after construction and is expected back from the lookup by node and
        // record.
        val sketch = InvExtMedia(params = "{}", prjId = prjId, invId = "fd-$prjId", nodeId = "n1").apply { sourceId = "sk-$prjId" }
        InvExtMediaDao.dao()!!.insert(sketch)
        assertEquals(sketch.sourceId, InvExtMediaDao.dao()!!.getItemWithNodeId("n1", "fd-$prjId")?.sourceId)
    }

    @Test
    fun mediaWithoutASourceIdIsStoredOnceUnderTheKeyItReads() {
        val media = InvExtMedia(params = "{}", prjId = prjId, invId = "fd2-$prjId", nodeId = "n2")
        // Two saves of the same object; the row found by node n2 and its record must carry the
        // object's sourceId.
        media.save()
        media.save()
        assertEquals(media.sourceId, InvExtMediaDao.dao()!!.getItemWithNodeId("n2", "fd2-$prjId")?.sourceId)
    }
}
