package com.th.bimdatas.db.wcdb.app

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.db.wcdb.app.entity.FormData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An app update that finds the database of an earlier schema version keeps the user's rows.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseUpgradeTest {

    @Test
    fun aFormSurvivesTheUpdateFromVersion52() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        val form = FormData(typeId = "t-bridge", prjId = "p1", createBy = "u1", tplId = "tpl")
        AppDatabase.getDatabase(context)!!.apply { formDataDao().insert(form) }.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

        // The file as version 52 left it: today's tables less the two columns 52 to 53 adds.
        SQLiteDatabase.openDatabase(context.getDatabasePath("app_database.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE prj_list_item DROP COLUMN kind")
            it.execSQL("ALTER TABLE prj_list_item DROP COLUMN areas")
            it.version = 52
        }

        assertEquals("t-bridge", AppDatabase.getDatabase(context)!!.formDataDao().getItem(form.udid)?.typeId)
    }
}
