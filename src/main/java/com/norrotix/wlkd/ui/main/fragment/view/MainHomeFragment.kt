/*
 * Drives the home tab of the main screen. On view creation it wires click handlers, runs a timed
 * shake on a guide icon, and starts one coroutine that asks the activity-scoped MainViewModel for
 * the flipper titles, article categories, home info, new-user HB data and share-guide data, in
 * that order. The request methods only call the view model. Every visible change happens in the
 * observers registered in initDataObserver on the view model's LiveData fields, which build the
 * tab pager, the HB strip, the dialogs and the guide overlays. binding is a nullable field so
 * those observers can skip work when no view is bound.
 */
package com.norrotix.wlkd.ui.main.fragment.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.LoginStatusLiveData
import com.norrotix.wlkd.data.WlRequestFailedResult
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.data.model.ArtVideoTypeTitleModel
import com.norrotix.wlkd.data.model.HomeInfoModel
import com.norrotix.wlkd.data.model.NewUserHBDaysModel
import com.norrotix.wlkd.data.model.NewUserHBTaskStatusModel
import com.norrotix.wlkd.data.model.NewUserShareGuideModel
import com.norrotix.wlkd.databinding.FragmentMainHomeBinding
import com.norrotix.wlkd.entity.EventRefreshMainFragment
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse
import com.norrotix.wlkd.net.response.NewUserHBResponse
import com.norrotix.wlkd.ui.main.adapter.NewUserHBAdapter
import com.norrotix.wlkd.ui.main.fragment.adapter.TabFragmentPageAdapter
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.main.viewmodel.MainViewModel
import com.norrotix.wlkd.widget.RecyclerItemDecoration
import com.norrotix.wlkd.widget.dialog.ChannelManagerDialog
import com.norrotix.wlkd.widget.dialog.NewUserHBTaskTipDialog
import com.norrotix.wlkd.widget.dialog.NewUserTaskFinishDialog
import com.norrotix.wlkd.widget.view.WlViewFlipper
import api.service.BaseUrlProvider
import app.lifecycle.ItemClickListener
import app.common.AppConfig
import app.common.DimenUtils
import app.common.ImageLoader
import app.common.Navigator
import app.common.SchemeHandler
import app.common.SignUtils
import app.common.log.LogExt
import tabs.title.ScaleTabTitleBar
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

class MainHomeFragment : BaseLifeCycleFragment() {

    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so it is the same instance
     * anything else gets by asking that activity for MainViewModel. It stays unassigned when the
     * host is not MainActivity.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Copied from mDataBinding in initView and null before that, which is why the observers reach
     * views through safe calls or a null check.
     */
    private var binding: FragmentMainHomeBinding? = null
    private var topNewUserHBAdapter: NewUserHBAdapter? = null
    /**
     * Holds the last show value from hbDaysObserver: 1 shows the guide layout and fills the HB
     * strip, and any other value hides it.
     */
    private var showFlag = 0

    /**
     * Built on the first secondIcon click and cached by lazy. The token, optime and skey signature
     * all come from that single BaseRequest, and every later click reuses the same query string.
     */
    private val apprenticeUrl by lazy {
        val request = BaseRequest()
        val sign = SignUtils.INSTANCE.buildSign(request)
        var url = BaseUrlProvider.getBaseUrl() + "apprentice/view"
        url += "?token=${request.token}"
        url += "&skey=${sign}"
        url += "&optime=${request.optime}"
        url += "&userid=${request.userid}"
        url += "&appversion=${request.appversion}"
        url += "&appversioncode=${request.appversioncode}"
        url += "&sysname=${request.sysname}"
        url += "&channel=${request.channel}"
        url += "&osversion=${request.osversion}"
        url += "&os=android"
        return@lazy url
    }
    /**
     * Backing list shared by the pager adapter and the navigator adapter, both of which read it by
     * index. typeTitlesObserver clears and refills it before calling initTabs.
     */
    private var articleTypes: MutableList<ArticleTypeTitleResponse.TypesBean> = mutableListOf()
    /**
     * The same list instance is handed to each new NewUserHBAdapter, and the item click listener
     * reads it by position.
     */
    private var topNewUserHBList: MutableList<NewUserHBResponse.RedPacksStatusListBean> = mutableListOf()

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * All observers use the fragment itself as lifecycle owner. The login observer ignores the
     * emitted value and only reacts to the fact that a change occurred.
     */
    override fun initDataObserver() {
        LoginStatusLiveData.INSTANCE.observe(this,
            HomeLoginObserver(this)
        )

        viewModel.failureLive.observe(this, failureObserver)

        viewModel.hbDaysLive.observe(this, hbDaysObserver)
        viewModel.hbTaskStatusLive.observe(this, hbTaskStatusObserver)
        viewModel.shareGuideLive.observe(this, shareGuideObserver)
        viewModel.titlesLive.observe(this, topTitlesObserver)
        viewModel.typeTitleLive.observe(this, typeTitlesObserver)
        viewModel.homeInfoLive.observe(this, homeInfoObserver)
    }

    override fun initView(view: View) {
        super.initView(view)

        // If the base binding is not a FragmentMainHomeBinding, initView returns here, and no
        // click handlers, animations or requestAll run.
        val binding = mDataBinding as? FragmentMainHomeBinding ?: return
        this.binding = binding
        setStatusBar(binding.topView)

        // Registers the flipper as an observer of the view lifecycle, so it receives that
        // lifecycle's events only while the view exists.
        viewLifecycleOwner.run {
            lifecycle.addObserver(binding.viewFlipper)
        }

        binding.secondIcon.setOnClickListener {
            //点击活动
            Navigator.INSTANCE.openWeb(requireActivity(), apprenticeUrl)
        }
        binding.firstIcon.setOnClickListener {
            //关闭活动
            binding.mainHomeRightBottomLayout.visibility = View.GONE
        }
        // Tapping the header opens the channel dialog. A chosen position smooth-scrolls the pager
        // and tells the indicator directly. The "title" argument 0 matches the category 0 used by
        // ArticleTypeTitleRequest(0) and saveTitleTypes(0, ...).
        binding.headerImage.setOnClickListener {
            //进入栏目窗口
            val mChannelManagerDialog = ChannelManagerDialog()
            mChannelManagerDialog.setCallback(object : ChannelManagerDialog.SelectListener {
                override fun onItemSelected(position: Int) {
                    binding.viewPager.setCurrentItem(position, true)
                    binding.magicIndicator.onPageSelected(position)
                }
            })
            val bundle = Bundle()
            bundle.putSerializable("title", 0)
            mChannelManagerDialog.arguments = bundle

            // commitAllowingStateLoss lets the add go through even after the fragment state is
            // saved, at the cost that the dialog may not be restored.
            val mChannelManagerFt = childFragmentManager.beginTransaction()
            mChannelManagerFt.add(mChannelManagerDialog, "mChannelManagerDialog")
            mChannelManagerFt.commitAllowingStateLoss()

        }

        // A tap dismisses the new-user share guide early; clearing the animation stops the shake
        // that shareGuideObserver started.
        binding.mainHomeNewUserShareGuideLayout.setOnClickListener {
            binding.iconImage.clearAnimation()
            binding.mainHomeNewUserShareGuideLayout.visibility = View.GONE
        }

        // When this returns 0, the older share guide appears after 1.5 s with thirdIcon shaking,
        // and both are cleared 3 s later. That gives 4.5 s in total, cancelled if lifecycleScope
        // ends first.
        val isNewUserSharedGuideHasShown = AppConfig.INSTANCE.isNewUserShareGuideShown()
        if (0 == isNewUserSharedGuideHasShown) {
            //+ 1.5s
            lifecycleScope.launch {
                delay(1500L)
                val shakeAnim = AnimationUtils.loadAnimation(
                    requireContext(), R.anim.main_icon_shake
                )
                binding.mainHomeShareGuideLayout.visibility = View.VISIBLE
                binding.thirdIcon.startAnimation(shakeAnim)

                delay(3000L)
                binding.thirdIcon.clearAnimation()
                binding.mainHomeShareGuideLayout.visibility = View.GONE
            }
        } else {
            binding.mainHomeShareGuideLayout.visibility = View.GONE
        }
        // fourthIcon only hides the guide layout, and only when it is not already gone.
        binding.fourthIcon.setOnClickListener {
            if (View.GONE != binding.mainHomeGuideLayout.visibility) {
                binding.mainHomeGuideLayout.visibility = View.GONE
            }
        }

        // Runs every time initView runs, so recreating the view repeats all five loads.
        requestAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val act = requireActivity()
        if (act is MainActivity) {
            viewModel = ViewModelProvider(act).get(MainViewModel::class.java)
        }
    }

    override fun lazyInit() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_home
    }

    /**
     * Holds the fragment explicitly. Whenever login status changes and userIsYk is not 1, it
     * launches requestNewUserHBData, which checks userIsYk again itself.
     */
    private inner class HomeLoginObserver(private val fragment: MainHomeFragment) : Observer<Int> {

        override fun onChanged(t: Int) {
            if (1 != WlUserManager.INSTANCE.userIsYk) {
                fragment.lifecycleScope.launch {
                    fragment.requestNewUserHBData()
                }
            }
        }
    }

    /**
     * Each failure result is passed straight to SchemeHandler using its action and msgDesc fields.
     */
    private val failureObserver = object : Observer<WlRequestFailedResult> {
        override fun onChanged(t: WlRequestFailedResult) {
            t.run {
                SchemeHandler.INSTANCE.handleScheme(requireActivity(), action, msgDesc)
            }
        }
    }

    private val hbDaysObserver = object : Observer<NewUserHBDaysModel> {
        override fun onChanged(t: NewUserHBDaysModel) {
            t.run {
                showFlag = show
                if (1 == showFlag) {
                    binding?.mainHomeGuideLayout?.visibility = View.VISIBLE
                    initTopNewUserHB(t)
                } else {
                    binding?.mainHomeGuideLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * An empty money value is ignored. Status 0 opens the tip dialog; any other status opens the
     * finish dialog. In both cases money is passed as the dialog text.
     */
    private val hbTaskStatusObserver = object : Observer<NewUserHBTaskStatusModel> {
        override fun onChanged(t: NewUserHBTaskStatusModel) {
            t.run {
                if (money.isNotEmpty()) {
                    if (status == 0) {
                        showNewUserHBTaskTipDialog(money)
                    } else {
                        showNewUserTaskFinishDialog(money)
                    }
                }
            }
        }
    }

    /**
     * Proceeds only when the guide flag reads 1, and marks the guide shown before loading. The
     * result is then handled by shareGuideObserver.
     */
    private suspend fun requestNewUserShareGuideData() {
        if (1 == AppConfig.INSTANCE.isNewUserShareGuideShown()) {
            AppConfig.INSTANCE.markNewUserShareGuideShown()
            //请求接口
            val request = BaseRequest()
            viewModel.loadNewUserShareGuide(request)
        }
    }

    /**
     * Creates a fresh pager adapter over articleTypes on every call. The navigator reads its count
     * and titles from the list at draw time. For example, with displayindex 2 and five categories,
     * the third tab is selected and the pager smooth-scrolls to it.
     */
    private fun initTabs(selectItem:Int) {
        val pageAdapter = TabFragmentPageAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            articleTypes
        )
        binding?.viewPager?.adapter = pageAdapter
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.left = 10
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return articleTypes.size
            }

            // Draws an accent-coloured rounded line under the selected tab, accelerating as it
            // leaves a tab and decelerating as it arrives.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    setColors(
                        ResourcesCompat.getColor(
                            resources,
                            com.norrotix.wlkd.R.color.wlColorAccent,
                            null
                        )
                    )
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    lineHeight = 10f
                    roundRadius = 6f
                    mode = LinePagerIndicator.MODE_EXACTLY
                }
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTabTitleBar(context).apply {
                    this.normalColor = ResourcesCompat.getColor(
                        resources,
                        com.norrotix.wlkd.R.color.tablayout_text_color,
                        null
                    )
                    this.selectedColor = ResourcesCompat.getColor(
                        resources,
                        com.norrotix.wlkd.R.color.tablayout_text_color_selected,
                        null
                    )
                    // typename is rendered through toString, so a null typename shows as the text
                    // null.
                    text = articleTypes[index].typename.toString()
                    setPadding(25, 0, 25, 0)
                    textSize = 18f
                    // A title tap jumps the pager to that index. The indicator then follows
                    // through the page listener installed by ViewPagerHelper.bind.
                    setOnClickListener {
                        binding?.viewPager?.currentItem = index
                    }
                }
            }

        }
        commonNavigator.adapter = commonNavigatorAdapter
        binding?.magicIndicator?.navigator = commonNavigator
        // bind forwards the pager's scroll and selection callbacks to the indicator, so the
        // indicator follows swipes without manual calls.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        binding?.magicIndicator?.onPageSelected(selectItem)
        binding?.viewPager?.setCurrentItem(selectItem, true)
    }

    /**
     * Requires hbStatus to be non-null, because the !! throws otherwise. The layout manager and
     * adapter are replaced on every call, while the list instance is reused.
     */
    private fun initTopNewUserHB(hbDaysModel: NewUserHBDaysModel) {
        binding?.run {
            topNewUserHBList.clear()
            topNewUserHBList.addAll(hbDaysModel.hbStatus!!)
            mainHomeTopNewUserRecyclerView.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            val divider =
                RecyclerItemDecoration(DimenUtils.dpToPx(10), DimenUtils.dpToPx(10), 7)
            // The strip is filled again on each reload; it keeps the one decoration it got first.
            if (mainHomeTopNewUserRecyclerView.itemDecorationCount == 0) {
                mainHomeTopNewUserRecyclerView.addItemDecoration(divider)
            }
            topNewUserHBAdapter = NewUserHBAdapter(
                requireContext(),
                hbDaysModel.index,
                hbDaysModel.todayStatus,
                topNewUserHBList
            )

            // The listener captures this call's hbDaysModel. A tap only queries when the position
            // is in range, equals index, and todayStatus is 0. With index 2 and todayStatus 0,
            // tapping item 2 sends its money, while tapping item 1 or 3 does nothing.
            topNewUserHBAdapter?.setListener(object : ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    if (topNewUserHBList.size > position) {

                        if (position != hbDaysModel.index) {
                            return
                        }
                        if (hbDaysModel.todayStatus != 0) {
                            return
                        }

                        val curHB = topNewUserHBList[position]
                        val money = curHB.money
                        queryNewUserHBTaskStatus(money)

                    }
                }
            })

            mainHomeTopNewUserRecyclerView.adapter = topNewUserHBAdapter
        }
    }

    //获取新用户红包信息
    private suspend fun requestNewUserHBData() {
        // Guard repeated here because the login observer, requestAll and the finish dialog all
        // call this.
        if (1 == WlUserManager.INSTANCE.userIsYk) {
            return
        }
        val request = BaseRequest()
        viewModel.loadNewUserHbData(request)
    }

    /**
     * Runs in the fragment's lifecycleScope, and the answer is handled by hbTaskStatusObserver.
     */
    private fun queryNewUserHBTaskStatus(money: String) {
        lifecycleScope.launch {
            val request = BaseRequest()
            viewModel.queryNewUserHbTaskStatus(request, money)
        }
    }

    /**
     * Each call adds a new dialog instance under the same tag, without looking for one already
     * shown.
     */
    private fun showNewUserHBTaskTipDialog(taskDesc: String) {
        val mNewUserHBTaskTipDialog =
            NewUserHBTaskTipDialog(
                taskDesc
            )
        val mNewUserHBTaskTipDialogFt = childFragmentManager.beginTransaction()
        mNewUserHBTaskTipDialogFt.add(mNewUserHBTaskTipDialog, "mNewUserHBTaskTipDialog")
        mNewUserHBTaskTipDialogFt.commitAllowingStateLoss()
    }

    private fun showNewUserTaskFinishDialog(taskDesc: String) {
        //完成红包任务
        val mNewUserTaskFinishDialog =
            NewUserTaskFinishDialog(
                taskDesc
            )
        // Closing the finish dialog reloads the HB data, so the strip can be rebuilt from the new
        // day index and status.
        mNewUserTaskFinishDialog.setCallback(object :
            NewUserTaskFinishDialog.CloseListener {
            override fun close() {
                lifecycleScope.launch {
                    requestNewUserHBData()
                }
            }
        })
        val mNewUserTaskFinishDialogFt = childFragmentManager.beginTransaction()
        mNewUserTaskFinishDialogFt.add(
            mNewUserTaskFinishDialog,
            "mNewUserTaskFinishDialog"
        )
        mNewUserTaskFinishDialogFt.commitAllowingStateLoss()
    }

    /**
     * show 1 swaps the older share guide for the new-user one with guideMsg and shakes iconImage.
     * After 3 s it hides the guide only if a tap has not already done so.
     */
    private val shareGuideObserver = object : Observer<NewUserShareGuideModel> {
        override fun onChanged(t: NewUserShareGuideModel) {
            t.run {
                val binding = this@MainHomeFragment.binding
                if (1 == show) {
                    if (binding != null) {
                        binding.mainHomeShareGuideLayout.visibility = View.GONE
                        binding.mainHomeNewUserShareGuideLayout.visibility = View.VISIBLE
                        binding.mainHomeNewUserShareGuideTipTextView.text = guideMsg

                        val shakeAnim = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.main_icon_shake
                        )
                        binding.iconImage.startAnimation(shakeAnim)
                        lifecycleScope.launch {
                            delay(3000L)
                            if (View.GONE != binding.mainHomeNewUserShareGuideLayout.visibility) {
                                binding.iconImage.clearAnimation()
                                binding.mainHomeNewUserShareGuideLayout.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    if (binding != null) {
                        binding.mainHomeNewUserShareGuideLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Replaces the categories, saves them under type 0, and rebuilds the tabs at displayindex.
     */
    private val typeTitlesObserver = object : Observer<ArtVideoTypeTitleModel> {
        override fun onChanged(t: ArtVideoTypeTitleModel) {
            t.run {
                LogExt.mLogD(this@MainHomeFragment, "TAG", "获取的文章分类标题数量为: ${types.size}" )
                articleTypes.clear()
                articleTypes.addAll(types)
                AppConfig.INSTANCE.saveTitleTypes(0, types)
                initTabs(displayindex)
            }
        }
    }

    /**
     * Receives refresh events on the main thread but only logs for pageName "home"; no data is
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPage(event: EventRefreshMainFragment) {
        if ("home" == event.pageName) {
            LogExt.mLogD(this, "TAG", "收到了刷新页面的消息: ${MainHomeFragment::class.java.name}")
        }
    }

    /**
     * All five calls run one after another in a single coroutine, so each suspend call finishes
     * before the next begins, and an exception stops the remaining ones.
     */
    private fun requestAll() {
        lifecycleScope.launch {
            requestTopTitles()
            requestArticleTypes()
            requestHomeInfo()
            requestNewUserHBData()
            requestNewUserShareGuideData()
        }
    }

    private suspend fun requestArticleTypes() {
        ArticleTypeTitleRequest(0).run {
            viewModel.loadArticleTypeTitle(this)
        }
    }

    private suspend fun requestHomeInfo() {
        viewModel.loadHomeInfo()
    }

    private suspend fun requestTopTitles() {
        viewModel.loadMainHomeTopFlipper(BaseRequest())
    }

    /**
     * The click listener is set again on every update. A click on any child opens the hot list,
     * whatever its position.
     */
    private val topTitlesObserver = object : Observer<List<String>> {
        override fun onChanged(t: List<String>) {
            binding?.viewFlipper?.run {
                setChildViewClickListener(object : WlViewFlipper.ChildViewClickListener {
                    override fun onChildClick(view: View, position: Int) {
                        Navigator.INSTANCE.openWlHotList(requireActivity())
                    }
                })
                setItems(t)
            }
        }
    }

    /**
     * hasStAct 1 shows the activity corner. The image is loaded only when actImg is non-empty;
     * otherwise secondIcon keeps its previous content. Closing it with firstIcon lasts until the
     * next result with hasStAct 1.
     */
    private val homeInfoObserver = object : Observer<HomeInfoModel> {
        override fun onChanged(t: HomeInfoModel) {
            t.run {
                val binding = this@MainHomeFragment.binding
                if (binding != null) {
                    if (1 == hasStAct) {
                        binding.mainHomeRightBottomLayout.visibility = View.VISIBLE
                        if (actImg.isNotEmpty()) {
                            ImageLoader.getInstance().loadUrl(binding.secondIcon, actImg)
                        }
                    } else {
                        binding.mainHomeRightBottomLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
