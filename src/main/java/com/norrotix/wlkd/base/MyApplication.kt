/*
 * Sets up process-wide state when the application starts and exposes it through companion members.
 * onCreate initialises storage, logging, the HTTP client and night mode, then registers two
 * observers. A ProcessLifecycleOwner observer flips hasForeground on ON_START and ON_STOP, and
 * activity callbacks keep mActivityRecordList in step with started and destroyed activities, so
 * exitApp can finish them all before killing the process. Third-party SDKs are set up through
 * initSdk only when isFirstOpenApp() does not return 1 and the current process is the main one.
 * initSZLM stores its result in AppConfig.INSTANCE.smId, and initMSA passes MsaIdCallback, which
 * stores msaId there.
 */
package com.norrotix.wlkd.base

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import cn.shuzilm.core.Main

import com.bun.miitmdid.core.MdidSdkHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.WechatSp
import com.norrotix.wlkd.R

import api.service.BaseUrlProvider
import api.client.HttpManager
import app.lifecycle.BaseActivityLifecycleCallbacks
import app.common.AppConfig
import app.common.AppUtils
import app.common.DebugLog
import app.common.MmkvStore
import app.common.OaidListener

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.xutils.x

import kotlin.system.exitProcess

class MyApplication : MultiDexApplication(), LifecycleObserver {

    companion object {
        var mAppNeedGrayMode = 0
        var mAppIsDarkMode = 1

        //应用程序在前台 true；应用程序在后台 false
        var hasForeground: Boolean = false

        /**
         * 全局的微信Api对象
         */
        lateinit var mWxApi: IWXAPI
        lateinit var mApplication: Application
        /**
         * Holds each started activity once until it is destroyed; exitApp finishes and clears
         * everything in it.
         */
        lateinit var mActivityRecordList: MutableList<Activity>

        val appNeedGrayMode: Int
            get() = mAppNeedGrayMode

        fun getIsDarkMode(): Int {
            return mAppIsDarkMode
        }

        /**
         * Reading this before initWx has run, as on the first-open path or in a non-main process,
         * throws UninitializedPropertyAccessException because mWxApi is lateinit.
         */
        val wxApi: IWXAPI
            get() = mWxApi

        /**
         * 应用是否在前台 true == 在前台
         */
        fun appIsInForeground(): Boolean {
            return hasForeground
        }

        /**
         * Finishes every activity still recorded, empties the list, then kills the current
         * process, with exitProcess(0) as a second exit call after killProcess.
         */
        fun exitApp() {
            for (activity in mActivityRecordList) {
                DebugLog.logDebug("TAG", "记录到Activity exit --> " + activity.localClassName)
                activity.finish()
            }
            mActivityRecordList.clear()
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Created before the lifecycle callbacks are registered, so they and exitApp never touch
        // an uninitialised lateinit list.
        mActivityRecordList = ArrayList()
        mApplication = this
        MmkvStore.init(this)
        // 在Application初始化XUtils3
        x.Ext.init(this)
        // 是否输出debug日志
        x.Ext.setDebug(false)
        DebugLog.setEnabled(false)
        HttpManager.getInstance().init(BaseUrlProvider.getBaseUrl())
        val appSettings = AppConfig.INSTANCE
        // themeStyle is passed straight through, so it must hold one of the AppCompatDelegate
        // MODE_NIGHT_* values.
        AppCompatDelegate.setDefaultNightMode(appSettings.themeStyle)
        //添加之后可监听到应用在前后台的切换，并进行相应的方法调用
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        //监听所有activity的生命周期，将其记录到mActivityRecordList集合中
        registerActivityLifecycleCallbacks(object : BaseActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                if (mActivityRecordList == null) {
                    mActivityRecordList = ArrayList()
                }
                // onActivityStarted fires again each time an activity comes back from the stopped
                // state, so the contains check keeps one entry per activity instance.
                if (!mActivityRecordList.contains(activity)) {
                    mActivityRecordList.add(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (mActivityRecordList == null) {
                    mActivityRecordList = ArrayList()
                }
                // Removing on destroy rather than on stop keeps background activities listed, so
                // exitApp still finishes them.
                mActivityRecordList.remove(activity)
            }
        })
        // SDK setup is skipped entirely while isFirstOpenApp() returns 1, so mWxApi stays
        // uninitialised and no IDs are fetched in that run.
        if (1 != appSettings.isFirstOpenApp()) {
            //第一次打开应用时不初始化各平台SDK
            val processName = AppUtils.getProcessName(this, android.os.Process.myPid())
            DebugLog.logDebug("TAG", "getProcessName == $processName")
            // Any other process of the app, whose name differs from this exact string, skips SDK
            // setup.
            if ("com.norrotix.wlkd" == processName) { //判断进程名，保证只有主进程运行
                initSdk(this)
            }
        }
    }

    /**
     * initSZLM and initMSA only launch coroutines, so initSdk returns before smId or msaId has
     * been stored.
     */
    private fun initSdk(app: Application) {
        initWx()
        initX5(app)
        initSZLM(app)
        initMSA(app)
        initBugly(app)
    }

    private fun initBugly(app: Application) {
        // The third argument is the debug flag, passed here as false.
        CrashReport.initCrashReport(
            app,
            getString(R.string.bugly_key),
            false
        )
    }

    private fun initMSA(app: Application) {
        try {
            // The surrounding try/catch only covers building and launching the coroutine; a
            // failure inside InitSdk on the IO dispatcher reaches this handler instead.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Log.e("TAG", "CoroutineExceptionHandler获取MSA OaId异常: ${throwable.message}")
            }
            GlobalScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // The MsaIdCallback passed in through OaidListener is what logs the ID and saves
                // it to AppConfig.INSTANCE.msaId.
                MdidSdkHelper.InitSdk(app, true, OaidListener(MsaIdCallback))
            }
        }
        } catch (e: Throwable) {
            Log.e("TAG", "Throwable获取MSA OaId异常: ${e.message}")
        }
    }

    private fun initSZLM(app: Application) {
        try {
            // Main.init runs synchronously on the calling thread, before the query coroutine is
            // launched.
            Main.init(app, getString(R.string.szlm_app_key))
            //渠道
            val smChannel = AppConfig.INSTANCE.umengChannel
            //客户自定义参数
            val smCustomMsg = ""
            // 异步任务
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                //在这里捕获异常
                Log.e("TAG", "获取数盟ID异常: ${throwable.message}")
            }
            GlobalScope.launch(exceptionHandler) {
                // getQueryID runs on the IO dispatcher; the code after withContext resumes on
                // Dispatchers.Default, which GlobalScope.launch uses when no dispatcher is given.
                var smId = withContext(Dispatchers.IO) {
                    Main.getQueryID(app, smChannel, smCustomMsg)
                }
                DebugLog.logDebug("TAG", "获取到数盟ID为: $smId")
                // A null or empty result is stored as "-1". For example, getQueryID returning null
                // gives smId = "-1"; any other value is kept as it is.
                AppConfig.INSTANCE.smId = if (smId.isNullOrEmpty()) "-1" else smId
            }
        } catch (e: Throwable) {
            Log.e("TAG", "获取数盟ID异常: ${e.message}")
        }
    }

    private fun initX5(app: Application) {
    }

    private fun initWx() {
        val appId: String = getString(R.string.wx_app_key)
        val appPackage: String = getString(R.string.wx_app_pkg)
        // The app ID and package are written to WechatSp under fixed keys before the API object is
        // created and registered.
        WechatSp.with(this).putString("wechat_share_appid_key", appId)
        WechatSp.with(this).putString("wechat_share_pkg_key", appPackage)
        mWxApi = WXAPIFactory.createWXAPI(this, appId, true)
        mWxApi.registerApp(appId)
    }

    /**
     * 应用程序回到前台执行该方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        Log.i("LifecycleObserver", "应用回到前台")
        // Driven by the process-wide ON_START, which ProcessLifecycleOwner sends when the first
        // activity starts, not per activity.
        hasForeground = true
    }

    /**
     * 应用程序退到后台执行该方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        Log.i("LifecycleObserver", "应用退到后台")
        // Driven by the process-wide ON_STOP, which ProcessLifecycleOwner sends after the last
        // activity has stopped.
        hasForeground = false
    }
}
