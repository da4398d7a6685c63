package com.norrotix.wlkd.ui.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.AndroidJsUtils
import app.common.AppConfig
import app.common.LoginGuard
import app.common.Navigator
import app.common.SchemeHandler
import app.common.ToastUtils
import app.common.log.LogExt
import app.share.ShareManager
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.model.ArtVideoDetailModel
import com.norrotix.wlkd.data.model.SharePopModel
import com.norrotix.wlkd.databinding.ActivityArtWebDetailBinding
import com.norrotix.wlkd.entity.EventArtVideoScrollCallback
import com.norrotix.wlkd.entity.EventShareAfterPop
import com.norrotix.wlkd.entity.EventShareArticle
import com.norrotix.wlkd.net.request.ArtVideoDetailRequest
import com.norrotix.wlkd.net.request.ArticleVideoJFRequest
import com.norrotix.wlkd.ui.web.viewmodel.WebArtDetailViewModel
import com.norrotix.wlkd.utils.SensorUtils
import com.norrotix.wlkd.widget.timeprogress.CustomTimeProgressLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用于展示 新闻 + 视频 详情页
 */
class WebArtDetailActivity : BaseLifeCycleActivity<WebArtDetailViewModel, ActivityArtWebDetailBinding>() {

    /**
     * Bound in onAfterCreate only after the ART_ID check passes, so these views are reached only
     * once a non-empty artId has been read.
     */
    lateinit var navBackView: LinearLayout
    lateinit var navTitleView: TextView
    lateinit var webView: WebView

    /**
     * artTypeId, classify, artId, recRequestId and ctxData come from the launching intent's
     * extras; classify 0 is treated as news and any other value as video in the timer branches
     * below.
     */
    private var artTypeId: Int = -1
    private var classify: Int = 0
    private lateinit var artId: String
    private lateinit var recRequestId: String
    /**
     * Starts as the CTX_DATA extra and is replaced by the detail response's ctxData when that is
     * non-empty; the current value is sent with share requests.
     */
    private lateinit var ctxData: String

    /**
     * Overwritten by the server's readTime in ArtVideoDetailObserver and used there as the
     * progress maximum.
     */
    private var readTime = 30    //设置的读取时间
    /**
     * Read once from AppConfig when the activity is built; if it has reached readTime it restarts
     * at 0, e.g. stored 45 with readTime 30 gives 0, stored 12 resumes at 12.
     */
    var timerCurrentProgress: Int = AppConfig.INSTANCE.getReadProgress()


    // 分享后回到页面时是否需要弹窗
    private var sharePending: Boolean = false
    /**
     * Set from EventShareAfterPop and shown by onResume only when a share started here has set
     * sharePending.
     */
    private var sharePopModel: SharePopModel? = null

    /**
     * Extras are read first so an empty artId can finish early; initWebView runs before
     * requestWebDetail because the detail observer loads the returned URL into the configured
     * WebView.
     */
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)


        initStatusBarWithFit(R.color.color_white, false)
        setStatusBar(mDataBinding.contentView)

        intent?.let {
            artTypeId = it.getIntExtra("ART_TYPE_ID", 0)
            classify = it.getIntExtra("ART_CLASSIFY", 0)
            artId = it.getStringExtra("ART_ID") ?: ""
            recRequestId = it.getStringExtra("REC_REQUEST_ID") ?: ""
            ctxData = it.getStringExtra("CTX_DATA") ?: ""
        }

        // A missing ART_ID extra becomes "" and closes the page; return skips view binding and the
        // detail request.
        if (artId.isEmpty()) {
            ToastUtils.show("没有找到文章信息")
            finish()
            return
        }

        navBackView = mDataBinding.root.findViewById(R.id.base_nav_back_layout)
        navTitleView = mDataBinding.root.findViewById(R.id.base_nav_title_view)
        webView = mDataBinding.artDetailWeb

        navBackView.visibility = View.VISIBLE

        navBackView.setOnClickListener { finish() }

        // The progress layout and the sensor singleton follow this activity's lifecycle, so sensor
        // values are available when requestReadJf reads them.
        lifecycle.addObserver(mDataBinding.progressLayout)

        lifecycle.addObserver(SensorUtils.getInstance())
        initWebView()

        requestWebDetail()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // sharePending is cleared before showing the popup, so returning to the page again does
        // not show it twice.
        if (sharePending && sharePopModel != null) {
            sharePending = false
            showSharePopBack()
        }
    }

    override fun getLayoutView(): Int = R.layout.activity_art_web_detail

    override fun isNeedEventBus(): Boolean = true

    override fun isNeedSwipeBack(): Boolean = true

    override fun initDataObserver() {
        super.initDataObserver()
        // Failures are passed to SchemeHandler with their action and message text.
        mViewModel.failure.observe(this, Observer {
            SchemeHandler.INSTANCE.handleScheme(this@WebArtDetailActivity, it.action, it.msgDesc)
        })
        mViewModel.artDetail.observe(this, ArtVideoDetailObserver(this))
        // Four cases: retCode 1 and profitMax not 1 shows the reward (profit 10 gives "+10") and
        // restarts the news countdown or resets the video timer; retCode 1 with profitMax 1 shows
        // the reward and marks the limit reached without restarting; another retCode with
        // profitMax 1 marks the limit and still restarts or resets; any other result only updates
        // the tip text.
        mViewModel.jfResult.observe(this, Observer {
            val profit = it.profit
            val profitMax = it.isProfitMax
            val retCode = it.retCode

            // 设置 tipMsg
            if (it.tipMsg.isNotEmpty()) {
                mDataBinding.progressLayout.setTipsContent(it.tipMsg)
            }

            if (1 == retCode) {
                // 增加积分
                mDataBinding.progressLayout.showReward("+$profit")
                if (1 != profitMax) {
                    if (classify == 0) {
                        // 新闻
                        mDataBinding.progressLayout.restartProgress(false)
                    } else {
                        // 视频
                        mDataBinding.progressLayout.resetTimer()
                    }
                } else {
                    mDataBinding.progressLayout.setTimeProfitOver(true)
                }
            } else {
                if (1 == profitMax) {
                    mDataBinding.progressLayout.setTimeProfitOver(true)
                    if (classify == 0) {
                        mDataBinding.progressLayout.restartProgress(false)
                    } else {
                        mDataBinding.progressLayout.resetTimer()
                    }
                }
            }
        })

    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogExt.mLogD(this@WebArtDetailActivity, "TAG", "WebArtDetail::onPageFinished::$url")
                // Only classify exactly 1 runs this: after every finished page, script is injected
                // that calls play() on the element with id myVideo.
                if (1 == classify) {
                    webView.loadUrl("javascript:function wlAutoPlay(){ document.getElementById('myVideo').play(); } wlAutoPlay();")
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            // Every non-null URL is taken over: those starting with "http", which covers https
            // too, open through Navigator, others are dropped, and returning true stops the
            // WebView from navigating itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (url != null) {
                    if (url.startsWith("http")) {
                        Navigator.INSTANCE.openWeb(this@WebArtDetailActivity, url)
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url as String?)
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            // The page's document title becomes the navigation bar title.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                navTitleView.text = title.toString()
            }
        }

        // Page scripts reach the AndroidJsUtils instance as the global object named mobile.
        webView.addJavascriptInterface(AndroidJsUtils(this, this, false), "mobile")

        val ws = webView.settings

        ws.allowFileAccess = true //设置可以访问文件
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //支持内容重新pager
        ws.setSupportZoom(false)
        ws.builtInZoomControls = false //设置内置的缩放控件。若为false，则webview不可缩放
        ws.useWideViewPort = false
        ws.setSupportMultipleWindows(false)
        ws.setAppCacheEnabled(true) //启动appcache
        ws.domStorageEnabled = true
        ws.javaScriptEnabled = true
        ws.setGeolocationEnabled(true)
        // Long.MAX_VALUE sets no practical size cap on the application cache.
        ws.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)

        // getDir creates each private directory if needed and returns it; the cache, database and
        // geolocation data each get their own.
        val appCachePath = getDir("appcache", Context.MODE_PRIVATE)
        ws.setAppCachePath(appCachePath.path)

        val databasePath = getDir("databases", Context.MODE_PRIVATE)
        ws.setDatabasePath(databasePath.path)

        val geolocationDatabasePath = getDir("geolocation", Context.MODE_PRIVATE)
        ws.setGeolocationDatabasePath(geolocationDatabasePath.path)
    }

    /**
     * Called by ArtVideoDetailObserver once the detail response supplies a non-empty openUrl.
     */
    fun loadUrl(url: String) {
        LogExt.mLogD(this, "TAG", "打开的url = $url")
        webView.loadUrl(url)
    }

    fun requestReadJf() {
        lifecycleScope.launch {
            // Values are read as the x, y and z entries; a null entry is sent as "0", and the
            // reward result comes back through jfResult.
            val sensorValue = SensorUtils.getInstance().values
            LogExt.mLogD(this@WebArtDetailActivity, "TAG", "sensorValue = x:${sensorValue[0]},y:${sensorValue[1]}z:${sensorValue[2]}")
            mViewModel.readArticleVideoJFInfo(ArticleVideoJFRequest(classify, artId, sensorValue[0] ?: "0", sensorValue[1] ?: "0", sensorValue[2] ?: "0"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun h5ScrollCallback(event: EventArtVideoScrollCallback) {
        LogExt.mLogD(this, "TAG", "页面开始滚动了:: ${event.status}")
        if (1 == event.status) {
            mDataBinding.progressLayout.startTimer()
        } else {
            mDataBinding.progressLayout.stopTimer()
        }
    }

    private fun requestWebDetail() {
        // The response reaches ArtVideoDetailObserver through artDetail; failures go to the
        // failure observer.
        lifecycleScope.launch {
            mViewModel.getArtVideoDetailInfo(ArtVideoDetailRequest(artTypeId, classify, artId, recRequestId, ctxData))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popFirstShareDialog(event: EventShareAfterPop) {
        // Only the first popup model is kept, and only when fastFlag is false; an empty list or a
        // fast flag leaves the previous model in place.
        if (!event.fastFlag && event.popBean.isNotEmpty()) {
            sharePopModel = event.popBean[0]
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareArticle(event: EventShareArticle) {
        // Runs only for a logged-in user; sharePending is set before share info is requested so
        // that coming back to this page triggers the popup in onResume.
        LoginGuard.INSTANCE.runWhenLoggedIn {
            lifecycleScope.launch {
                sharePending = true
                ShareManager.getShareInfo(
                    "article",
                    event.shareTarget,
                    "detail",
                    null,
                    artId,
                    ctxData,
                    artTypeId.toString(),
                    classify
                )
            }
        }
    }

    private fun showSharePopBack() {
        // The reward text joins profit and unit, e.g. profit 5 with unit "金币" gives "5金币"; missing
        // fields turn into "null" through toString.
        showShareBackView(sharePopModel?.type.toString(), sharePopModel?.popTitle.toString(), sharePopModel?.profit.toString() + sharePopModel?.profitUnit.toString())
    }

    /**
     * A nested, not inner, class holding the activity explicitly; being inside
     * WebArtDetailActivity it can write the private ctxData and readTime.
     */
    class ArtVideoDetailObserver(private val activity: WebArtDetailActivity) : Observer<ArtVideoDetailModel> {
        override fun onChanged(it: ArtVideoDetailModel) {

            val ctxDataSize = it.ctxData.length
            if (ctxDataSize > 0) {
                activity.ctxData = it.ctxData
            }

            // 初始化计时器
            LogExt.mLogD(activity, "TAG", "mTimerCurrentProgress = " + activity.timerCurrentProgress)

            // Countdown type 0 drives the news progress, type 1 the video timer.
            if (activity.classify == 0) {
                // 新闻
                activity.mDataBinding.progressLayout.setTimeCountdownType(0)
            } else {
                // 视频
                activity.mDataBinding.progressLayout.setTimeCountdownType(1)
            }

            activity.readTime = it.readTime

            // The maximum is set before the starting value so the stored progress is compared with
            // the new readTime first.
            activity.mDataBinding.progressLayout.setMaxInitProgressValue(activity.readTime)
            // 当时间 >= 最大时间，则从0开始
            if (activity.timerCurrentProgress >= activity.readTime) {
                activity.timerCurrentProgress = 0
            }

            activity.mDataBinding.progressLayout.setInitProgressValue(activity.timerCurrentProgress)
            activity.mDataBinding.progressLayout.setTimeProgressViewClickListener(TimeProgressClickListener())
            activity.mDataBinding.progressLayout.setTimeProgressFinishCallback(TimeProgressFinishCallback())

            // An empty openUrl leaves the page blank and only shows a toast.
            if (it.openUrl.isNotEmpty()) {
                activity.loadUrl(it.openUrl)
            } else {
                ToastUtils.show("获取文章Url失败，openUrl为空！")
            }
        }

        /**
         * Clicks on the progress view are received and ignored.
         */
        private class TimeProgressClickListener : CustomTimeProgressLayout.TimeProgressViewClickListener {
            override fun onClick(v: View) {
                //TODO  可以自行添加事件
            }
        }

        /**
         * Inner so it can reach the observer's activity; a finished countdown requests reading
         * points only for a logged-in user.
         */
        private inner class TimeProgressFinishCallback : CustomTimeProgressLayout.TimeProgressFinishAdapter() {
            override fun onCountdownComplete(progress: Int, maxProgress: Int) {
                super.onCountdownComplete(progress, maxProgress)
                //当倒计时已结束，请求阅读积分
                LoginGuard.INSTANCE.runWhenLoggedIn {
                    activity.requestReadJf()
                }
            }
        }
    }


}
