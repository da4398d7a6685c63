/*
 * Shows the task page inside a WebView. A signed URL is built once from a BaseRequest's fields.
 * The WebView is configured and loads that URL from initView. It reloads when the fragment becomes
 * visible again or when an EventRefreshMainFragment named "task" arrives. Links to other hosts
 * leave the WebView, while same-host pages get the "mobile" JavaScript interface. The webView
 * field is lateinit, so initView must run before onHiddenChanged, refreshPage or onDestroy use it.
 */
package com.norrotix.wlkd.ui.main.fragment.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import api.service.BaseUrlProvider
import app.common.AndroidJsUtils
import app.common.Navigator
import app.common.SignUtils
import app.common.log.LogExt
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.databinding.FragmentMainTaskBinding
import com.norrotix.wlkd.entity.EventRefreshMainFragment
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.main.viewmodel.MainViewModel
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTaskFragment: BaseLifeCycleFragment() {
    /**
     * This runs on the first read of url, so the token, optime and sign are fixed for the
     * fragment's lifetime. The skey parameter is the value SignUtils computes from the same
     * BaseRequest whose fields fill the other query parameters.
     */
    private val urlLazy = lazy { BaseRequest().let {
        SignUtils.INSTANCE.buildSign( it).let{
                sign ->
            "${BaseUrlProvider.getBaseUrl()}task" +
                    "/view?token=${it.token}" +
                    "&skey=${sign}" +
                    "&optime=${it.optime}" +
                    "&userid=${it.userid}" +
                    "&appversion=${it.appversion}" +
                    "&appversioncode=${it.appversioncode}" +
                    "&sysname=${it.sysname}" +
                    "&channel=${it.channel}" +
                    "&osversion=${it.osversion}" +
                    "&os=android"
        }

    } }
    lateinit var webView: WebView
    var binding : FragmentMainTaskBinding? = null

    /**
     * Received titles go to the default handling and are not used here.
     */
    private class TitleChromeClient() : WebChromeClient(){
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 只记录不带查询参数的地址，避免把token等写进日志
                LogExt.mLogD(this@MainTaskFragment,"TAG","DoWebView::onPageFinished::${url?.substringBefore('?')}")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Compares the host of the requested link with the host of the task URL. A link whose
            // host differs goes to Navigator, and returning true keeps the WebView from loading
            // it. A null url or a same-host link falls through to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 其它站点的链接交给外部打开，js接口和文件访问只留给任务页所在的站点
                if (url != null && Uri.parse(url).host != Uri.parse(this@MainTaskFragment.url).host) {
                    Navigator.INSTANCE.openLink(requireContext(), url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView.webChromeClient = TitleChromeClient()
        // Exposes AndroidJsUtils to page scripts under the name "mobile"; page scripts can call it
        // because JavaScript is enabled further down, before loadUrl.
        webView.addJavascriptInterface(
            AndroidJsUtils(
                requireActivity(),
                requireContext(),
                true
            ),
            "mobile"
        )
        val settings = webView.settings;
        //设置可以访问文件
        settings.setAllowFileAccess(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // 设置可以支持缩放
        settings.setSupportZoom(false)
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(false)
        //扩大比例的缩放
        settings.setUseWideViewPort(false)
        //设置是否支持多窗口
        settings.setSupportMultipleWindows(false)
        //开启缓存
        settings.setAppCacheEnabled(true)
        //开启HTML5的本地存储功能
        settings.setDomStorageEnabled(true)
        //开启WebView的JavaScript功能
        settings.setJavaScriptEnabled(true)
        //开启定位
        settings.setGeolocationEnabled(true)
        //设置缓存的最大容量
        settings.setAppCacheMaxSize(Long.MAX_VALUE)
        //指定缓存、数据库和定位数据库的存储位置
        val appCacheDir: File = requireActivity().getDir("appcache", Context.MODE_PRIVATE)
        // Each directory comes from getDir with MODE_PRIVATE, so cache, databases and geolocation
        // data each get their own folder private to the app.
        settings.setAppCachePath(appCacheDir.path)
        val databaseDir: File = requireActivity().getDir("databases", Context.MODE_PRIVATE)
        settings.setDatabasePath(databaseDir.path)
        val geolocationDir: File = requireActivity().getDir("geolocation", Context.MODE_PRIVATE)
        settings.setGeolocationDatabasePath(geolocationDir.path)
        // 只记录不带查询参数的地址，避免把token等写进日志
        LogExt.mLogD(this,"TAG","mLoadUrl = ${url.substringBefore('?')}")
        // Loading comes last, after the clients, the JS interface and every setting are in place,
        // so the first page already runs with them.
        webView.loadUrl(url)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_task
    }

    override fun initView(view: View) {
        super.initView(view)
        (getMDataBinding() as? FragmentMainTaskBinding)?.let {
            binding = it
            binding?:return
            // webView must be assigned before setupWebView, which reads it throughout.
            webView = it.mainTaskWeb
            setupWebView()


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().let {
            if (it is MainActivity) {
                val mainViewModel =
                    ViewModelProvider(it).get(MainViewModel::class.java)
            }
        }
    }

    override fun lazyInit() {

    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * The WebView is destroyed before the base class finishes its own teardown.
     */
    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    /**
     * Hiding does nothing. Each time the fragment is shown again, the page currently in the
     * WebView is reloaded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden==false){
            webView.reload()
        }
    }

    override fun initDataObserver() {

    }

    /**
     * EventBus delivers this on the main thread, where WebView calls must run. Only an event whose
     * pageName equals "task" reloads; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPage(eventRefresh: EventRefreshMainFragment) {
        val pageName = "task"
        if (pageName == eventRefresh.pageName) {
            webView.reload()
        }
    }

    /**
     * Delegates to urlLazy, so the string is built at its first use in setupWebView or
     * shouldOverrideUrlLoading and reused afterward.
     */
    private val url by urlLazy
}
