/*
 * Shows a screen of tabbed article categories in a ViewPager with a MagicIndicator tab strip,
 * first-open guide overlays, and a chain of share and task dialogs driven by the view model's
 * LiveData. Article types are requested when the activity is created, and their observer refills
 * articleTypes and builds the tabs. An EventShareAfterPop event fills sharePopList with "fast"
 * entries; the next onResume posts shareIndex to selectedIndexLiveData, which shows one
 * FastShareDialog per entry. Each dialog's close bumps the index, and running past the list
 * requests the hot task, whose result opens a HotZfTaskDialog that can in turn request a profit.
 */
package com.norrotix.wlkd.ui.hot.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.data.model.SharePopModel
import com.norrotix.wlkd.databinding.ActivityHotZfBinding
import com.norrotix.wlkd.entity.EventShareAfterPop
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse
import com.norrotix.wlkd.ui.hot.adapter.HotZFTabFragmentPageAdapter
import com.norrotix.wlkd.ui.hot.viewmodel.HotZfViewModel
import com.norrotix.wlkd.widget.dialog.FastShareDialog
import com.norrotix.wlkd.widget.dialog.HotZfTaskDialog
import app.common.AppConfig
import app.common.ImageLoader
import app.common.SchemeHandler
import tabs.title.DefaultColorTabTitleBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//火爆转发Activity
class HotZfActivity : BaseLifeCycleActivity<HotZfViewModel, ActivityHotZfBinding>() {

    /**
     * Position in sharePopList of the next fast-share dialog; reset to 0 by each event and raised
     * by one on each dialog close.
     */
    private var shareIndex = 0
    /**
     * One-shot flag set by the event handler and consumed by the next onResume.
     */
    private var hasFastShareToShow = false
    /**
     * Stays null until the first event arrives, and while it is null the selected-index observer
     * does nothing.
     */
    private var sharePopList: MutableList<SharePopModel>? = null
    /**
     * One list instance shared with the pager adapter and the navigator adapter, so it is refilled
     * in place rather than replaced.
     */
    private var articleTypes: MutableList<ArticleTypeTitleResponse.TypesBean> = mutableListOf()

    private lateinit var mNavBackView: LinearLayout
    private lateinit var mNavTitleView: TextView

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.mainBg, false)
        setStatusBar(mDataBinding.dividerView)
        mNavBackView = mDataBinding.root.findViewById<LinearLayout>(R.id.base_nav_back_layout)
        mNavTitleView = mDataBinding.root.findViewById<TextView>(R.id.base_nav_title_view)
        mNavBackView.visibility = View.VISIBLE
        mNavBackView.setOnClickListener {
            finish()
        }
        mNavTitleView.text = "火爆转发"

        // markHotActivityOpened is called before the first guide is shown, and the guide is shown
        // only when the check returns 1.
        if (1 == AppConfig.INSTANCE.isHotActivityFirstOpen()) {
            AppConfig.INSTANCE.markHotActivityOpened()
            //首次打开时显示第一层引导
            mDataBinding.hotZfGuide01Layout.visibility = View.VISIBLE
        }
        // Tapping the first guide swaps it for the second; the second can also be shown by
        // HotZfTaskDialog through onPopUp.
        mDataBinding.hotZfGuide01Layout.setOnClickListener {
            //点击第一个层
            mDataBinding.hotZfGuide01Layout.visibility = View.GONE
            mDataBinding.hotZfGuide02Layout.visibility = View.VISIBLE
        }

        mDataBinding.hotZfGuide02Layout.setOnClickListener {
            mDataBinding.hotZfGuide02Layout.visibility = View.GONE
        }

        ImageLoader.getInstance().loadResource(mDataBinding.imageView, R.mipmap.ic_hot_zf_close)
        // Tapping the close image requests the hot task, which is the same step taken once the
        // fast-share list has been used up.
        mDataBinding.imageView.setOnClickListener {
            requestHotZfTask()
        }

        requestArticleTypes()

    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Failed requests are passed to SchemeHandler with their action and message.
        mViewModel.requestFailedLiveData.observe(this, { failedBean ->
            SchemeHandler.INSTANCE.handleScheme(this, failedBean.action, failedBean.msgDesc)
        })

        mViewModel.artTypeTitleLiveData.observe(this, {
            articleTypes.clear()
            articleTypes.addAll(it.types)
            setupTabs(it.displayindex)
        })

        // Each emission builds a new dialog; the task data reaches it as a Serializable under the
        // "data" argument key.
        mViewModel.hotTaskLiveData.observe(this, { it ->
            var mHotZfTaskDialog: HotZfTaskDialog? = null
            mHotZfTaskDialog = HotZfTaskDialog()
            val bundle = Bundle()
            bundle.putSerializable("data", it)
            mHotZfTaskDialog!!.arguments = bundle
            mHotZfTaskDialog!!.setCallback(object : HotZfTaskDialog.TaskCallback {
                override fun onPopUp() {
                    mDataBinding.hotZfGuide02Layout.visibility = View.VISIBLE
                }

                override fun onProfit(taskType: String) {
                    requestTaskProfit(taskType)
                }

            })
            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved.
            supportFragmentManager.beginTransaction().apply {
                add(mHotZfTaskDialog!!, "mHotZfTaskDialog")
                commitAllowingStateLoss()
            }
        })

        mViewModel.taskProfitLiveData.observe(this, { it ->
            this.showBlankJBView(it.tips, it.reward)
        })

        // Example with two fast entries: index 0 shows entry 0, and closing it posts 1, which
        // shows entry 1; closing that posts 2, and because 2 is not below the size, the hot task
        // is requested.
        mViewModel.selectedIndexLiveData.observe(this, { it ->
            val popList = sharePopList
            if (popList != null) {
                if (popList.size > it) {
                    val popData = popList[it]
                    var mFastShareDialog: FastShareDialog? = null
                    mFastShareDialog = FastShareDialog()
                    mFastShareDialog!!.setCloseCallback(object : FastShareDialog.CloseCallback {
                        override fun close() {
                            shareIndex = shareIndex + 1
                            mViewModel.setSelectedIndex(shareIndex)
                        }
                    })
                    val bundle = Bundle()
                    bundle.putSerializable("data", popData)
                    mFastShareDialog!!.arguments = bundle
                    supportFragmentManager.beginTransaction().apply {
                        add(mFastShareDialog!!, "mFastShareDialog")
                        commitAllowingStateLoss()
                    }
                } else {
                    requestHotZfTask()
                }
            }
        })
    }

    private fun setupTabs(displayindex: Int) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED; the adapter receives the shared articleTypes list.
        val adapter = HotZFTabFragmentPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, articleTypes)
        mDataBinding.hotZfViewPager.adapter = adapter
        //初始化CommonNavigator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setLeft(10)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return articleTypes.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    setColors(ResourcesCompat.getColor(resources, R.color.todayWorkIndicatorColor, null))
                    lineHeight = 10F// 线的宽度
                    roundRadius = 6F// 线头的弧度
                }
            }

            //自定义titleItem布局
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Each call builds a fresh title view; tapping it moves the pager to that tab's
                // index.
                val colorTransitionPagerTitleView = DefaultColorTabTitleBar(context!!).apply {
                    normalColor = ResourcesCompat.getColor(resources, R.color.todayWorkTitleTextColor, null)
                    setSelectColor(ResourcesCompat.getColor(resources, R.color.todayWorkTitleTextSelectColor, null))
                    setTitleViewText(articleTypes[index].typename.toString())//标题
                    setTitleViewTextSize(18F)
                    setPadding(25,0,25,0)
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mDataBinding.hotZfViewPager.currentItem = index
                        }
                    })
                }

                // Only the tab with typeid 800 shows the right-hand layout, and every other tab
                // hides it.
                if (articleTypes[index].typeid == 800) {
                    colorTransitionPagerTitleView.showRightLayout()
                }else{
                    colorTransitionPagerTitleView.hideRightLayout()
                }

                return colorTransitionPagerTitleView
            }
        }

        // The navigator must be attached before the bind call below and before the initial page is
        // selected.
        mDataBinding.hotZfMagicIndicator.navigator = commonNavigator

        //衔接协调指示器和viewPager。
        ViewPagerHelper.bind(mDataBinding.hotZfMagicIndicator, mDataBinding.hotZfViewPager)

        // The indicator and the pager are both moved to displayindex, so the highlighted title
        // matches the page shown first.
        mDataBinding.hotZfMagicIndicator.onPageSelected(displayindex) //默认展示位置
        mDataBinding.hotZfViewPager.setCurrentItem(displayindex, true)//允许页面动画

    }

    private fun requestArticleTypes() {
        // 创建该Activity时，会调用这里。
        lifecycleScope.launch {
            // Requests the categories for "taskshare"; the response arrives through
            // artTypeTitleLiveData and builds the tabs.
            val mArticleTypeRequest = ArticleTypeTitleRequest(0, "taskshare")
            mViewModel.getArtTypeList(mArticleTypeRequest)
        }
    }

    private fun requestHotZfTask() {
        // Coroutines in lifecycleScope are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.getHotZfTaskInfo()
        }
    }

    /**
     * The result reaches taskProfitLiveData and is shown with its tips and reward.
     */
    private fun requestTaskProfit(taskType: String) {
        lifecycleScope.launch {
            mViewModel.getHotZfTaskProfitInfo(taskType)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the delayed post, so later resumes do not restart the dialog
        // chain.
        if (hasFastShareToShow) {
            hasFastShareToShow = false
            //如果有快转要展示，延迟后把当前快转序号发出去
            lifecycleScope.launch {
                delay(100)
                mViewModel.setSelectedIndex(shareIndex)
            }
        }
    }

    /**
     * Runs on the main thread. Entries whose type is not "fast" are dropped, and any earlier list
     * contents are cleared first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popFirstShareDialog(event: EventShareAfterPop) {
        if (sharePopList == null) {
            sharePopList = mutableListOf()
        }
        sharePopList?.clear()
        event.popBean.forEach {
            if ("fast" == it.type) {
                sharePopList?.add(it)
            }
        }

        // The chain is armed only when fastFlag is set and at least one fast entry exists;
        // otherwise the list is still refilled but no dialog appears on resume.
        if (event.fastFlag) {
            if (sharePopList!!.size > 0) {
                hasFastShareToShow = true
            }
        }
        // Every event restarts the chain from the first entry.
        shareIndex = 0
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_hot_zf
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun isNeedSwipeBack(): Boolean {
        return true
    }

}
