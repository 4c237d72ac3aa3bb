/*
 * Runs a project's area sync through DCenterService and passes layer and form syncs to DataCenter
 * by project id. syncAreaData starts and binds the service, then stores a task that calls the
 * bound service's syncAreaData. The task runs when the binder arrives, or at once if a binder is
 * already held. Either outcome calls the caller's callback, then stopService, which unbinds if
 * bound and stops the service. The singleton's binder, runTask and runner state is shared by all
 * callers.
 */
package com.th.bimdatas.datacenter

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings

import com.th.bimdatas.app.base.service.ServiceCompat
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

class DataCenterManager {
    companion object {
        /**
         * Built once, under a lock, on first access, so every caller shares the same binder and
         * pending task.
         */
        val manager: DataCenterManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DataCenterManager() }
    }

    private var binder: DataCenterBinder? = null
    private var runTask: (() -> Unit)? = null
    private var runner = false


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast needs the service to return its own DataCenterBinder in the same process;
            // once it is set, the pending task runs.
            binder = iBinder as DataCenterBinder
            runTask?.invoke()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {

        }
    }

    private fun startAndBindService(context: Context) {
        val intent = Intent(context, DCenterService::class.java)
        // The service is started as well as bound, so it stays alive after unbinding until
        // stopService is called.
        ServiceCompat.startService(context, intent)
        runner = context.bindService(
            intent, serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun unbindService(context: Context) {
        // Clearing the binder makes later syncAreaData calls wait for a new connection instead of
        // using the old one.
        context.unbindService(serviceConnection)
        binder = null
        runner = false
    }

    fun stopService(context: Context) {
        // A sync started while bound shares the connection, so only the first stop unbinds it.
        if (runner) unbindService(context)
        context.stopService(Intent(context, DCenterService::class.java))
        runner = false
    }

    /**
     * runTask is assigned after the bind call; it runs at once if already connected, else when
     * onServiceConnected arrives later; each call replaces any earlier task.
     */
    fun syncAreaData(
        context: Context,
        prjItem: PrjListItem,
        success: () -> Unit,
        failure: (() -> Unit)? = null
    ) {
        startAndBindService(context)
        runTask = {
            binder?.service?.syncAreaData(context, prjItem, {
                success()
                // The caller's callback runs before the service is unbound and stopped.
                this.stopService(context)
            }, {
                failure?.invoke()
                this.stopService(context)
            })
        }
        if (binder != null) runTask?.invoke()
    }

    fun syncLayerDatas(
        prjItem: PrjListItem,
        success: () -> Unit,
        failure: (() -> Unit)? = null
    ) {
        // Context and the service are not used here; only the project id is passed on.
        DataCenter.syncLayerDatas(prjItem.id, success, failure)
    }

    /**
     * 同步表单及选项库
     */
    fun syncForms(
        prjItem: PrjListItem,
        success: () -> Unit,
        failure: (() -> Unit)? = null
    ) {
        DataCenter.syncForms(prjItem.id, success, failure)
    }

    /**
     * 忽略电池优化
     */
    fun ignoreBatteryOptimization(activity: Activity) {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?

        var hasIgnored = false
        // Below API 23, hasIgnored stays false, but the next check also requires M, so nothing is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasIgnored = powerManager?.isIgnoringBatteryOptimizations(activity.packageName)
                ?: false
            //	判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasIgnored) {
            try {
                val intent =
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            } catch (e: Exception) {
                // If the request intent cannot start, this opens the system high-power apps screen
                // directly; if that also throws, nothing is shown.
                try {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val cn = ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings\$HighPowerApplicationsActivity"
                    )
                    intent.component = cn
                    activity.startActivity(intent)
                } catch (e111: Exception) {
                }

            }

        }
    }
}
