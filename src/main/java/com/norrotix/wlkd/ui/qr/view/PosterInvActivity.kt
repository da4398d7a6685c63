/*
 * Shows a set of invitation posters in a swipeable pager with a matching row of thumbnail tabs,
 * and lets the user share the current poster as an image. On create, the activity asks the view
 * model for poster data. A successful response fills the shared mImages list, which both the tab
 * builder and the inner pager adapter read. The adapter builds each page once, loads its
 * background, renders a QR bitmap off the main thread and caches the content layout by position.
 * Sharing captures that cached layout into a bitmap on the IO dispatcher and opens a dialog whose
 * choice picks the share target.
 */
package com.norrotix.wlkd.ui.qr.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.databinding.ActivityPosterInvBinding
import com.norrotix.wlkd.net.response.PosterInvResponse
import com.norrotix.wlkd.ui.qr.viewmodel.PosterInvViewModel
import com.norrotix.wlkd.widget.dialog.PosterShareDialog
import app.common.DimenUtils
import app.common.ImageLoader
import app.common.QrCodeUtils
import app.common.SchemeHandler
import app.common.ToastUtils
import app.common.ViewCaptureUtils
import app.common.log.LogExt
import app.share.ShareManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * desc:   邀请好友 - 海报分享 （多海报，左右滑动）
 */
class PosterInvActivity : BaseLifeCycleActivity<PosterInvViewModel, ActivityPosterInvBinding>() {

    /**
     * Poster entries, replaced as a whole on each successful response and read by the adapter's
     * getCount and instantiateItem, so it must be filled before the adapter is attached.
     */
    private val mImages = mutableListOf<PosterInvResponse.ImagesBean>()

    /**
     * Loaded once, on the first tab selection, and then reused for whichever tab becomes selected;
     * a null drawable leaves the selected tab without a background.
     */
    private val mSelectedBackground : Drawable? by lazy {
        ContextCompat.getDrawable(this, R.drawable.bg_tab_selected)
    }

    /**
     * Assigned only inside setupTabs when at least one poster exists; mergeImageAndShare reads it,
     * and that path is reachable only after the share button has been enabled there.
     */
    private lateinit var mAdapter: InvCodePagerAdapter

    override fun getLayoutView(): Int {
        return R.layout.activity_poster_inv
    }

    private lateinit var mNavBackView: LinearLayout
    private lateinit var mNavTitleView: TextView

    override fun initDataObserver() {
        super.initDataObserver()
        //请求错误
        mViewModel.requestFailedLiveData.observe(this, {
            // Failures go to the scheme handler with the response's action and message, and any
            // posters already shown stay in place.
            SchemeHandler.INSTANCE.handleScheme(this, it.action, it.msgDesc)
        })

        mViewModel.posterInvLiveData.observe(this, {
            // Only status 1 replaces the list and rebuilds tabs and pager; any other status is
            // ignored and the previous posters remain.
            if (1 == it.status) {
                mImages.clear()
                mImages.addAll(it.data)
                setupTabs()
            }
        })
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.color_FFFFFF, false)
        setStatusBar(mDataBinding.dividerView)

        //返回按钮
        mNavBackView = mDataBinding.root.findViewById(R.id.base_nav_back_layout)
        //头部标题
        mNavTitleView = mDataBinding.root.findViewById(R.id.base_nav_title_view)
        mNavTitleView.text = "海报分享"
        //打开返回
        mNavBackView.visibility = View.VISIBLE
        //返回点击监听
        mNavBackView.setOnClickListener {
            finish()
        }

        //默认不能点击
        mDataBinding.invCodeShareBtn.isEnabled = false
        //保存图片
        mDataBinding.invCodeShareBtn.setOnClickListener {
            mergeImageAndShare()
        }

        //向左
        mDataBinding.posterImageView.setOnClickListener {
            // Tapping the poster image steps back one page; the guards stop at page 0 and do
            // nothing while no posters have loaded.
            if (mImages.isEmpty()){
                return@setOnClickListener
            }

            val position = mDataBinding.invCodeViewPager.currentItem
            val newPosition = position-1
            if (newPosition<0){
                return@setOnClickListener
            }

            mDataBinding.invCodeViewPager.setCurrentItem(newPosition,true)
        }

        //向右
        mDataBinding.qrImageView.setOnClickListener {
            // Tapping the QR image steps forward; with 3 posters and current item 2, newPosition
            // is 3, which fails the size check, so the tap is ignored.
            if (mImages.isEmpty() || mImages.size<=0){
                return@setOnClickListener
            }
            val position = mDataBinding.invCodeViewPager.currentItem
            val newPosition = position+1
            if (newPosition>=mImages.size){
                return@setOnClickListener
            }
            mDataBinding.invCodeViewPager.setCurrentItem(newPosition,true)
        }

        // Runs after every click listener is set, so the handlers are in place before any data
        // arrives.
        requestPoster()
    }

    private fun setupTabs() {
        if (mImages.size > 0) {
            mDataBinding.invCodeShareBtn.isEnabled = true
            // 再次收到海报时，先去掉上一次的选项卡和监听
            mDataBinding.tabLayout.clearOnTabSelectedListeners()
            mDataBinding.tabLayout.removeAllTabs()
            // Page-change listeners are cleared as well; otherwise each rebuild would add another
            // tab-sync listener to the same pager.
            mDataBinding.invCodeViewPager.clearOnPageChangeListeners()

            //TabLayout 布局自定义(UI)
            for(imageBean in mImages){
                //选项卡 布局 + 默认内容
                val tabLayoutView = layoutInflater.inflate(R.layout.item_tab_layout, mDataBinding.tabLayout,false)
                val bgImageView = tabLayoutView.findViewById<ImageView>(R.id.iv_tab_bg)
                // Each tab shows the same background URL as its page, as a thumbnail.
                ImageLoader.getInstance().loadUrl(bgImageView, imageBean.bgImgUrl)
                //添加到tabLayout中
                mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setCustomView(tabLayoutView), false)
            }

            //添加到ViewPager中显示
            mAdapter = InvCodePagerAdapter()

            // A fresh adapter is made for each response, so its view and layout caches start empty
            // and never hold pages from the previous list.
            mDataBinding.invCodeViewPager.adapter = mAdapter

            //viewPager同步监听
            mDataBinding.invCodeViewPager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(mDataBinding.tabLayout){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })

            //TabLayout同步监听
            mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(mDataBinding.invCodeViewPager){
                // Selecting a tab moves the pager through the superclass, then marks the tab with
                // the check icon and the selected background; onTabUnselected reverses both.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    tab.customView?.findViewById<ImageView>(R.id.iv_tab_selected)?.visibility = View.VISIBLE
                    tab.customView?.findViewById<ConstraintLayout>(R.id.cl_tab_layout)?.background = mSelectedBackground
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    super.onTabUnselected(tab)
                    tab.customView?.findViewById<ImageView>(R.id.iv_tab_selected)?.visibility = View.GONE
                    tab.customView?.findViewById<ConstraintLayout>(R.id.cl_tab_layout)?.background = null
                }
            })

            //默认选中下标为1的选项卡，只有一张海报时选中第一个
            (mDataBinding.tabLayout.getTabAt(1) ?: mDataBinding.tabLayout.getTabAt(0))?.select()
        }else{
            // An empty poster list keeps sharing disabled, since there would be no page to
            // capture.
            mDataBinding.invCodeShareBtn.isEnabled = false
        }
    }

    /**
     * Captures the page currently shown and offers it for sharing. For example, with the pager on
     * item 1, layoutCache[1] is the content layout built when page 1 was instantiated; the
     * progress bar is shown before the capture and hidden once the coroutine resumes.
     */
    private fun mergeImageAndShare() {

        // Catches any exception from the launch below. It posts to the main looper because the
        // handler can run on whatever thread threw, then hides the progress bar and shows the
        // message.
        val mEx = CoroutineExceptionHandler { _, exception ->
            Handler(Looper.getMainLooper()).post {
                mDataBinding.invCodeProgressBar.visibility=View.GONE
                ToastUtils.show("合成海报图片失败: ${exception.message}")
            }
        }
        //获取当前ViewPager所在的position
        val index = mDataBinding.invCodeViewPager.currentItem
        mDataBinding.invCodeProgressBar.visibility=View.VISIBLE
        // Null when that position never got a content layout, for example a page that has not been
        // instantiated yet.
        val mTempView = mAdapter.getViewAt(index)
        if (mTempView!=null){

            lifecycleScope.launch(mEx) {
                // The capture runs on the IO dispatcher; withContext then resumes on the lifecycle
                // scope's main dispatcher, so the thread-name checks below hold and the views can
                // be touched.
                val viewBitmap = withContext(Dispatchers.IO) {
                    //截取View布局
                    ViewCaptureUtils.captureView(mTempView)
                }
                //如果是主线程隐藏进度条
                if ("main"==Thread.currentThread().name){
                    mDataBinding.invCodeProgressBar.visibility=View.GONE
                }

                // A null capture shows code=1 and returns without opening the dialog.
                if (viewBitmap==null){
                    //分享失败(bitmap==null)
                    //如果是主线程显示
                    if ("main"==Thread.currentThread().name){
                        ToastUtils.show("合成海报图片失败: code=1")
                    }
                    return@launch
                }
                // Errors while building or showing the dialog are only printed, so the user sees
                // nothing in that case.
                try {
                    //弹窗分享
                    val mPosterShareDialog = PosterShareDialog()
                    //分享回调
                    mPosterShareDialog.callback = object : PosterShareDialog.ShareListener{
                        override fun onShare(shareTarget :String) {
                            // Only the string timeline goes to the timeline share, and every other
                            // target falls through to the friend share; both use the viewBitmap
                            // captured by this launch.
                            when(shareTarget){
                                //朋友圈
                                "timeline"->{
                                    //分享图片
                                    ShareManager.shareBitmapToTimeline(getString(R.string.wx_app_id),getString(R.string.wx_universal_link),viewBitmap)
                                }else ->{//分享给微信好友
                                ShareManager.shareBitmapToWeixin(getString(R.string.wx_app_id),getString(R.string.wx_universal_link),viewBitmap)
                            }
                            }
                        }
                    }
                    //显示dialog分享
                    supportFragmentManager.beginTransaction().apply {
                        add(mPosterShareDialog, "mPosterShareDialog")
                        // Allowing state loss lets the commit go through, instead of throwing, if
                        // the activity state was saved while the capture ran.
                        commitAllowingStateLoss()
                    }
                }catch (e:Throwable){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 请求所有分享图片
     */
    private fun requestPoster(){
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed;
            // results arrive through posterInvLiveData.
            mViewModel.getPosterShareData()
        }
    }

    /**
     * 侧滑返回
     */
    override fun isNeedSwipeBack(): Boolean {
        return true
    }


    inner class InvCodePagerAdapter: PagerAdapter() {
        /**
         * Holds each page's root view by position; since destroyItem removes nothing, a cached
         * view stays attached and is returned as is.
         */
        private val viewCache = mutableMapOf<Int, View>()//View 缓存
        /**
         * Holds the poster content layout per position for capture; it is filled only for
         * positions within mImages.
         */
        private val layoutCache = mutableMapOf<Int, View>()//layout 缓存
        /**
         * Shared by all QR coroutines; it posts the toast to the main looper because the handler
         * may run off the main thread.
         */
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            LogExt.mLogD(this@PosterInvActivity,"TAG","加载二维码失败:: ${Thread.currentThread().name}")
            Handler(Looper.getMainLooper()).post {
                ToastUtils.show("生成二维码失败,请退出重试! : ${exception.message}")
            }
        }

        fun getViewAt(position: Int): View?{
            return layoutCache[position]
        }

        override fun getCount(): Int {
            return mImages.size

        }

        override fun getItemPosition(`object`: Any): Int {
            // The default keeps every page where it is; a changed poster list is handled by
            // creating a new adapter instead.
            return super.getItemPosition(`object`)
        }

        /**
         * Inflates and fills a page only the first time its position is requested; later calls
         * skip all of this and return the cached view, so each QR code is generated at most once
         * per adapter.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            //获取布局xml的View
            var contentView = viewCache[position]

            if (contentView == null) {
                contentView = View.inflate(context, R.layout.item_pager_inv_layout, null)
                viewCache[position]=contentView
                //添加当前Item View布局
                container.addView(contentView)
                if (mImages.size>position){

                    val llLayout = contentView.findViewById<ConstraintLayout>(R.id.cl_content)
                    val backgroundView = contentView.findViewById<ImageView>(R.id.iv_background)
                    val qrImage = contentView.findViewById<ImageView>(R.id.iv_qrcode)

                    val invCodeText = contentView.findViewById<TextView>(R.id.tv_invite_code)
                    invCodeText.text = mImages[position].codeString

                    //背景
                    ImageLoader.getInstance().loadUrl(backgroundView, mImages[position].bgImgUrl)

                    lifecycleScope.launch (exceptionHandler){
                        val qrBitmap = withContext(Dispatchers.IO){
                            // The QR bitmap is 100 dp square, converted to pixels for this device.
                            val size = DimenUtils.dpToPx(100)
                            LogExt.mLogD(this@PosterInvActivity,"TAG","加载二维码--> ${Thread.currentThread().name}")
                            QrCodeUtils.createQrCode(mImages[position].shareUrl,size,size)
                        }

                        // A null QR bitmap leaves the QR view empty and only shows a toast; the
                        // content layout is still cached, so sharing can capture a poster without
                        // a code.
                        if(qrBitmap==null){
                            //显示错误
                            if ("main" == Thread.currentThread().name){
                                ToastUtils.show("生成二维码失败,请退出重试! : [coroutine error]")
                            }
                        }else{
                            LogExt.mLogD(this@PosterInvActivity,"TAG","加载二维码成功:: ${Thread.currentThread().name}")
                            //显示二维码 bitmap
                            ImageLoader.getInstance().loadBitmap(qrImage, qrBitmap)
                        }
                    }
                    //缓存用于合成海报的内容布局
                    layoutCache[position]=llLayout

                }
            }
            return contentView
        }

        override fun isViewFromObject(view: View, paramAnonymousObject: Any): Boolean {
            // Pages are matched by view identity, since instantiateItem returns the page view
            // itself as the key object.
            return view == paramAnonymousObject
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)

            (`object` as? View)?.let {

            }
        }

        /**
         * Views therefore build up in the container and in both caches, one for each position
         * visited.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            //页面保留在缓存中,不移除
        }
    }
}
