/*
 * Shows a single web page in a WebView under a custom navigation bar, and keeps the bar's title,
 * back and close controls in step with the page. The target url comes from the launching intent.
 * initView wires the controls and the bottom share bar, then initWebView installs the clients and
 * settings before loading the page. The WebViewClient stores the MD5 of every page that starts in
 * urlHistory and passes the list size to the view model, whose closeVisible value shows or hides
 * the close button; back clicks pop that list. A login event received over EventBus calls
 * loginByWx, and a result of 1 pushes the user's avatar and name into the page through JavaScript.
 */
package com.norrotix.wlkd.ui.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.share.ShareManager
import app.common.AndroidJsUtils
import app.common.ApkCommentReader
import app.lib.core.common.ClipInfoUtils
import app.lib.core.common.JkClipboardUtils
import app.common.Md5Util
import app.common.Navigator
import app.common.ToastUtils
import app.common.log.LogExt
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.databinding.ActivityDoWebBinding
import com.norrotix.wlkd.entity.EventRebindWxScope
import com.norrotix.wlkd.net.request.WxScopeLoginRequest
import com.norrotix.wlkd.ui.web.viewmodel.DoWebViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 使用WebView展示页面
 */
class DoWebActivity : BaseLifeCycleActivity<DoWebViewModel, ActivityDoWebBinding>() {

    //返回控件
    private lateinit var navBackView: LinearLayout

    //关闭控件
    private lateinit var navCloseView: TextView

    //标题控件
    private lateinit var navTitleView: TextView

    //目标url
    private var url: String = ""

    //当前webView中展示的url的MD5的列表
    private val urlHistory = mutableListOf<String>()

    //web容器
    private lateinit var webView: WebView

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)

        initStatusBarWithFit(R.color.color_white, false)
        setStatusBar(mDataBinding.dividerView)

        // A missing extra falls back to an empty string, which initView treats as a lost page. url
        // must be set before initView runs, because initWebView loads it and the host check
        // compares every link against it.
        intent?.let {
            url = it.getStringExtra("url") ?: ""
        }
        initView()
    }

    /**
     * 返回控件的点击处理
     * 1、如果webView.canGoBack()，那么证明WebView中的页面发生了跳转，后退则进入对应历史跳转页
     * 2、webView无法返回，那么证明当前页面时第一次加载的，点击后退，则结束当前页面。
     */
    private fun goBackOrFinish() {
        // Back first walks the WebView's own history, and the activity closes only when no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack() // goBack()表示返回WebView的上一页面

            //点击后退，删除最后一个元素
            if (urlHistory.size > 0) {
                // Popping keeps urlHistory in step with the back stack. For example, after A then
                // B the list is [A, B], and back leaves [A], so the view model is passed 1.
                urlHistory.removeLast()
            }
            //更新关闭按钮的状态
            mViewModel.updateCloseVisibility(urlHistory.size)
        } else {
            finish()
        }
    }

    private fun initView() {
        // The navigation controls come from the included base navigation layout, so they are
        // looked up by id rather than through binding fields.
        navBackView = mDataBinding.root.findViewById<LinearLayout>(R.id.base_nav_back_layout)
        navCloseView = mDataBinding.root.findViewById<TextView>(R.id.base_nav_close_view)
        navTitleView = mDataBinding.root.findViewById<TextView>(R.id.base_nav_title_view)
        webView = mDataBinding.doWebDetailView

        navBackView.visibility = View.VISIBLE
        navBackView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                goBackOrFinish()
            }
        })
        // Close always ends the activity, whatever WebView history is left.
        navCloseView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        // With no url there is nothing to show, so the user is told the page is lost and the
        // activity is closed.
        if(url.isEmpty()) {
            ToastUtils.show("页面走丢了...")
            finish()
        }

        //是否是收徒页面
        if(url.contains("apprentice/view?token=")) {
            // Only pages whose url contains this token path get the bottom share bar, and every
            // other page hides it.
            LogExt.mLogD(this, "TAG", "是收徒页面")
            mDataBinding.doWebBottomShareLayout.visibility = View.VISIBLE
       } else {
            LogExt.mLogD(this, "TAG", "不是收徒页面")
            mDataBinding.doWebBottomShareLayout.visibility = View.GONE
        }

        mDataBinding.thirdLinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                //分享给微信好友
                lifecycleScope.launch {
                    // Both share buttons make the same call except for the channel argument,
                    // "weixin" here and "timeline" below. They run in lifecycleScope, so an
                    // unfinished call is cancelled when the activity is destroyed.
                    ShareManager.getShareInfo("st", "weixin", "st_st", null, "0", "", "0", 0)
                }
            }
        })

        mDataBinding.firstLinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                //分享朋友圈
                lifecycleScope.launch {
                    ShareManager.getShareInfo("st", "timeline", "st_st", null, "0", "", "0", 0)
                }
            }
        })

        mDataBinding.secondLinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                //打开海报分享页面
                Navigator.INSTANCE.openPosterInv(this@DoWebActivity)
            }
        })

        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        // Downloads are not handled inside the WebView. The download url is handed to
        // Navigator.openLink, and the MIME type is only logged.
        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
                LogExt.mLogD(this@DoWebActivity, "TAG", "download::mimeType = ${mimetype}")
                Navigator.INSTANCE.openLink(this@DoWebActivity, url)
            }
        })

        // 添加WebViewClient
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogExt.mLogD(this@DoWebActivity, "TAG", "DoWebView::onPageFinished::${url}")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // A hash is added only once, so the list counts distinct urls started rather than
                // history depth. A, B, then A again stays at two entries.
                val urlMd5 = Md5Util.encode(url.toString())
                if (!urlHistory.contains(urlMd5)) {
                    urlHistory.add(urlMd5)
                }

                //更新关闭按钮的状态
                mViewModel.updateCloseVisibility(urlHistory.size)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    // A null url makes this expression null rather than false, so it skips this
                    // branch. The "http" prefix also matches https, so only other schemes, such as
                    // mailto, are sent out here.
                    if (url?.startsWith("http") == false) {
                        //非http链接交给外部打开
                        Navigator.INSTANCE.openLink(this@DoWebActivity, url)
                        return true
                    }
                    // 其它站点的页面交给外部浏览器打开，js接口和文件访问只留给打开的页面所在的站点
                    if (Uri.parse(url).host != Uri.parse(this@DoWebActivity.url).host) {
                        Navigator.INSTANCE.openLink(this@DoWebActivity, url)
                        return true
                    }
                } catch (e: Exception) {
                }
                // Returning the default lets the WebView load http links on the starting url's
                // host itself, while the true returns above keep it from loading the others.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // The bar's title follows whatever title the loaded page reports.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                //获取标题
                navTitleView.text = title.toString()
            }
        }
        //添加js
        webView.addJavascriptInterface(AndroidJsUtils(this, this, false), "mobile")

        //获取设置
        val webSettings = webView.settings
        webSettings.setAllowFileAccess(true)
        // With zoom and the wide viewport turned off, pages are laid out at the view's own width.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = false
        webSettings.setSupportMultipleWindows(false)
        webSettings.setAppCacheEnabled(true)
        // DOM storage and JavaScript are enabled so that page scripts, including calls to the
        // "mobile" interface added above, can run.
        webSettings.setDomStorageEnabled(true)
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE)
        // 应用可以有缓存文件
        val appCachePath = this.getDir("appcache", Context.MODE_PRIVATE)
        // getDir creates the folder if it is missing, under the app's private data directory, and
        // the same holds for the two paths below.
        webSettings.setAppCachePath(appCachePath.path)
        // 设置数据库路径
        val databasePath = this.getDir("databases", Context.MODE_PRIVATE)
        webSettings.setDatabasePath(databasePath.path)
        // 设置定位的数据库路径
        val geolocationDatabasePath = this.getDir("geolocation", Context.MODE_PRIVATE)
        webSettings.setGeolocationDatabasePath(geolocationDatabasePath.path)

        // Loading comes last so that the clients above are already in place and the first page's
        // onPageStarted is recorded in urlHistory.
        loadUrl(url)
    }

    /**
     * 加载url
     */
    fun loadUrl(url: String?) {
        LogExt.mLogD(this, "TAG", "加载的url = $url")
        // Urls loaded here go through the same WebView, so the clients installed in initWebView
        // track them like any other navigation.
        webView.loadUrl(url)
    }

    /**
     * 获取布局
     */
    override fun getLayoutView() = R.layout.activity_do_web

    /**
     * 数据订阅
     */
    override fun initDataObserver() {
        super.initDataObserver()

        // 订阅关闭按钮的可见性变化
        mViewModel.closeVisible.observe(this, object : Observer<Boolean> {
            override fun onChanged(visible: Boolean) {
                // Maps the view model's flag directly onto the close button.
                navCloseView.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })

        mViewModel.wxLoginResult.observe(this, object : Observer<WlRequestFailedResult> {
            override fun onChanged(result: WlRequestFailedResult) {
                when (result.result) {
                    // Only a result of 1 is acted on, and any other value leaves the page
                    // untouched.
                    1 -> {
                        //向WebView提供用户的头像和昵称
                        webView.evaluateJavascript(
                            "javascript:bindWxInfo('${WlUserManager.INSTANCE.getUserAvatar()}','${WlUserManager.INSTANCE.getUserName()}')",
                            null
                        )
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class runs its own teardown. urlHistory is
        // cleared afterwards because nothing reads it once the page is gone.
        webView.destroy()

        super.onDestroy()
        //结束页面时，做一次清除
        urlHistory.clear()
    }

    /**
     * 微信授权登录成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reBindWxScope(event: EventRebindWxScope) {
        // The event arrives on the main thread. The request is built from the event's code, the
        // channel read by ApkCommentReader and the parsed clipboard text, and its outcome comes
        // back through the wxLoginResult observer in initDataObserver.
        lifecycleScope.launch {
            val code = event.code
            val deviceCommonInfo = ApkCommentReader.getInstance().getChannel()
            val clipInfo = ClipInfoUtils.parse(JkClipboardUtils.get().clipboardText)
            val request = WxScopeLoginRequest(code, deviceCommonInfo, clipInfo)
            mViewModel.loginByWx(request)
        }
    }

    /**
     * 是否订阅EventBus
     */
    override fun isNeedEventBus() = true

    /**
     * 是否需要滑动返回
     */
    override fun isNeedSwipeBack() = true

}
