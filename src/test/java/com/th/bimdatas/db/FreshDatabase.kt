/*
 * Before each test, Robolectric calls onSetupApplicationState, and this plugin then uses
 * reflection to set AppDatabase's static INSTANCE to null, so the next getDatabase builds a new
 * instance.
 */
package com.th.bimdatas.db

import com.th.bimdatas.db.wcdb.app.AppDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts without an app database, as a fresh install does: the AppDatabase instance is a
 * static that would otherwise outlive its test and hand the next tests the rows it left.
 */
class FreshDatabase : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
