/*
 * Sets up app-wide services when the process starts and routes pages between Flutter and native
 * screens. onCreate first installs a logging crash handler and publishes the application context,
 * then starts storage, UI, picture-selector, FlutterBoost, RxJava, analytics, crash reporting,
 * map, file, OpenCV and push libraries in one fixed sequence. The FlutterBoost delegate turns page
 * names from Flutter into native Intents, or opens Flutter pages in CustomFlutterBoostActivity on
 * a cached engine. The context field must be set before any library reads it through
 * getAppContext.
 */
package com.th.bimdatas

import ando.file.core.FileOperator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.pgyerenum.Features
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.utils.PictureSelectorEngineImp
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.home.ui.PrjListFragment
import com.th.bimdatas.app.login.ui.LoginActivity
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao
import com.th.bimdatas.flutter.activity.CustomFlutterBoostActivity
import com.th.bimdatas.flutter.plugins.DrillPlugin
import com.th.bimdatas.map.amap.location.AMapConfig
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.reprojection.tiles.utils.OpenCVUtils
import com.th.bimdatas.utils.QMUITipUtils
import com.umeng.commonsdk.UMConfigure
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngineGroup
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * Implementing IApp lets the picture-selector library, registered with this object at startup, get
 * its context and engine from the two overrides at the end.
 */
class THApplication : Application(), IApp{
    companion object{
        /**
         * Delegates.notNull makes a read before onCreate assigns it throw IllegalStateException,
         * and the private setter keeps every assignment inside this class.
         */
        var context: Context by Delegates.notNull()
            private set
    }
    /**
     * Reading this before onCreate assigns the group throws UninitializedPropertyAccessException.
     */
    lateinit var engines : FlutterEngineGroup
    override fun onCreate() {
        super.onCreate()

        // Uncaught exceptions from any thread are logged under this tag and then passed to the
        // previous handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            Log.e("BimDatas-error","Uncaught exception in thread ${thread.name}", exception)
            previousHandler?.uncaughtException(thread, exception)
        }
        // Set before the SDK calls below so that getAppContext has a value if the picture library
        // calls it once setApp registers this object.
        context = this.applicationContext

        QMUISwipeBackActivityManager.init(this)
        MMKV.initialize(this)
        PictureAppMaster.getInstance().setApp(this)
        // Both callbacks launch from FlutterBoost's current activity, so a page can only be pushed
        // while some activity is in front.
        FlutterBoost.instance().setup(this, object:FlutterBoostDelegate{
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                var intent: Intent?
                intent = when (options.pageName()) {
                    "native_home" -> {
                        CommonHolderActivity.of(FlutterBoost.instance().currentActivity(), HomeFragmentPresenter::class.java)
                    }
                    "native_login" -> {

                        // Only the explicit "native_login" route clears these three keys, so the
                        // login screen opens with no saved user, token or project.
                        Preference.clearPreference("LOGIN_USER_INFO_KEY")
                        Preference.clearPreference("LOGIN_TOKEN_KEY")
                        Preference.clearPreference("KEY_PRJ_ITEM")

                        Intent(FlutterBoost.instance().currentActivity(), LoginActivity::class.java)

                    }
                    "native_prjList" ->{
                        CommonHolderActivity.of(FlutterBoost.instance().currentActivity(), PrjListFragment::class.java)
                    }
                    else -> {
                        Intent(FlutterBoost.instance().currentActivity(), LoginActivity::class.java)
                    }
                }
                // Clearing the task only for "native_login" empties the back stack, so pressing
                // back on the login screen cannot return to pages that needed the session.
                if (options.pageName()=="native_login"){
                    intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // startActivityForResult with options.requestCode() sends the native page's result
                // back to the caller that asked for it.
                FlutterBoost.instance().currentActivity().startActivityForResult(intent, options.requestCode())
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                // destroyEngineWithActivity(false) keeps the shared cached engine running after
                // this activity closes, and uniqueId ties the container to the Flutter page that
                // asked for it.
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
                    CustomFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                    .destroyEngineWithActivity(false)
                    .uniqueId(options.uniqueId())
                    .url(options.pageName())
                    .urlParams(options.arguments())
                    .build(FlutterBoost.instance().currentActivity())
                FlutterBoost.instance().currentActivity().startActivity(intent)
            }
        }){
            // The setup callback gets the engine, possibly null, hence the safe calls; an error
            // while adding DrillPlugin is printed and startup goes on.
            try {
                it?.plugins?.add(DrillPlugin())
            } catch (e: Exception) {
                print(e.stackTraceToString())
            }
        }

        // Engines later spawned from this group share resources with the first one it runs; the
        // engine returned here is not stored.
        engines = FlutterEngineGroup(this)
        // Instantiate a FlutterEngine.
        engines.createAndRunDefaultEngine(this)



        // RxJava errors that reach no subscriber land here; the loading tip is dismissed on the
        // main thread so the screen is not left blocked.
        RxJavaPlugins.setErrorHandler { throwable ->
            //deal with global exception
            CoroutineScope(Dispatchers.Main).launch {
                QMUITipUtils.dismiss()
            }
        }
        // preInit is called before init, with the same key and channel.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "PGY")
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "PGY", UMConfigure.DEVICE_TYPE_PHONE, "")
        Utils.init(this)

        val strategy = CrashReport.UserStrategy(appContext)
        strategy.appChannel  = "PGY" //设置发布渠道
        strategy.appVersion = "${AppUtils.getAppVersionName()}.${AppUtils.getAppVersionCode()}"
        strategy.appPackageName =  AppUtils.getAppPackageName()//包名做为分组条件
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false,strategy)
        Beta.autoCheckUpgrade = true
        Beta.showInterruptedStrategy = true

        // dao() may return null, and then the call is skipped; when it runs, it runs on the main
        // thread inside onCreate and adds to launch time.
        DataBackupDao.dao()?.deleteOvertimeDatas()

        AMapConfig.config()
        FileOperator.init(this,false)

        OpenCVUtils.opencvInit {

        }

        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

    }


    /**
     * Context is required by the builder; the enabled features cover update checks, launch time
     * and frame-rate statistics.
     */
    private fun initPagerSdk(application: Application) {
        PgyerSDKManager.Init()
            .setContext(application) //全局Context,必须设置
            //启用功能
            .enable(Features.CHECK_UPDATE)
            .enable(Features.APP_LAUNCH_TIME) //启动耗时
            .enable(Features.APP_PAGE_CATON) //Fps统计
            .start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }



    /**
     * Returns the companion's context, which is only readable after onCreate has assigned it.
     */
    override fun getAppContext(): Context = context

    /**
     * A new PictureSelectorEngineImp is built on each call rather than reused.
     */
    override fun getPictureSelectorEngine(): PictureSelectorEngine = PictureSelectorEngineImp()
}
