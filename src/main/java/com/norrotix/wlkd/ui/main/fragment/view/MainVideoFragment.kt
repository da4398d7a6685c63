/*
 * Shows a row of category tabs over a ViewPager of pages. initView wires the channel-manager
 * button and starts loadTypes, which asks the activity-scoped MainViewModel for category titles.
 * The videoTypeTitleLive observer copies them into types, saves them to AppConfig and rebuilds the
 * pager and the MagicIndicator tab bar; failureLive results go to SchemeHandler instead. types is
 * passed to the pager adapter and read by the tab navigator. The value 1 is passed alike to the
 * request, the saved types, the adapter and the dialog's "title" argument.
 */
package com.norrotix.wlkd.ui.main.fragment.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.AppConfig
import app.common.SchemeHandler
import app.common.log.LogExt
import tabs.title.ScaleTabTitleBar
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.databinding.FragmentMainVideoBinding
import com.norrotix.wlkd.entity.EventRefreshMainFragment
import com.norrotix.wlkd.net.request.ArticleTypeTitleRequest
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse
import com.norrotix.wlkd.ui.main.fragment.adapter.TabFragmentPageAdapter
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.main.viewmodel.MainViewModel
import com.norrotix.wlkd.widget.dialog.ChannelManagerDialog
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainVideoFragment : BaseLifeCycleFragment() {
    /**
     * Only the videoTypeTitleLive observer fills this list, and it clears it first, so a repeated
     * result replaces the old tabs instead of appending to them.
     */
    private val types: MutableList<ArticleTypeTitleResponse.TypesBean> = mutableListOf()
    /**
     * Set in onCreate only when the host is MainActivity. initDataObserver and fetchTypes read it,
     * so another host would leave it uninitialized.
     */
    lateinit var viewModel: MainViewModel
    var binding: FragmentMainVideoBinding? = null


    /**
     * Each call builds a fresh adapter and navigator, then selects defaultIndex on both.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     */
    private fun setupTabs(defaultIndex: Int) {
        // 使用 FragmentManager 提供 Fragment
        val adapter = TabFragmentPageAdapter(
            childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            types,
            1
        )
        binding?.viewPager?.adapter = adapter

        val commonNavigator = CommonNavigator(requireContext()).apply {
            left = 10 // 设置左边位置
        }
        // getCount and getTitleView read types when the navigator asks, so tab indexes line up
        // with the pages the adapter builds from the same list.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return types.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ResourcesCompat.getColor(
                        indicator.getResources(),
                        R.color.color66B2FF,
                        null
                    )
                )
                // While switching tabs, the start of the line accelerates and its end decelerates
                // with factor 2.
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setLineHeight(10f)
                indicator.setRoundRadius(6f)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                return indicator
            }

            // For example, with three types and index 2, the third typename is shown. Clicking it
            // sets the pager to item 2, which ViewPagerHelper passes back to the indicator.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val mTitleView = ScaleTabTitleBar(context).apply {
                    this.normalColor = ResourcesCompat.getColor(resources, R.color.color78706A, null)
                    this.selectedColor =
                        ResourcesCompat.getColor(resources, R.color.tablayout_text_color_selected, null)
                    this.text = "${types[index].typename}"
                    this.setPadding(25, 0, 25, 0)
                    this.textSize = 18f
                    this.setOnClickListener {
                        binding?.viewPager?.currentItem = index
                    }
                }
                return mTitleView
            }
        }
        binding?.magicIndicator?.setNavigator(commonNavigator)
        // bind forwards the pager's scroll and selection callbacks to the indicator, so swiping
        // pages moves the tab underline too.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)

        // The indicator is told directly as well as through the bind, so it shows defaultIndex
        // even when the pager reports no page change. An example is displayindex 0 on a pager
        // already at item 0.
        binding?.magicIndicator?.onPageSelected(defaultIndex)
        binding?.viewPager?.setCurrentItem(defaultIndex, true)
    }


    private fun loadTypes() {
        // lifecycleScope cancels the coroutine when the fragment's lifecycle ends. The titles come
        // back through videoTypeTitleLive, not as a return value.
        lifecycleScope.launch {
            fetchTypes()
        }
    }
    suspend fun fetchTypes() {
        val request = ArticleTypeTitleRequest(1)
        // 使用非阻塞请求
        viewModel.loadArticleTypeTitle(request)
    }

    override fun initDataObserver() {

        // Observed with the fragment as lifecycle owner. A failure's action and msgDesc are handed
        // to SchemeHandler together with the activity.
        viewModel.failureLive.observe(this){ result ->
            SchemeHandler.INSTANCE.handleScheme(
                requireActivity(),
                result.action,
                result.msgDesc
            )
        }
        viewModel.videoTypeTitleLive.observe(this){ result ->
            LogExt.mLogD(
                this@MainVideoFragment,
                "TAG",
                "获取的文章分类标题数量为: ${result.types.size}"
            )
            types.clear()
            types.addAll(result.types)
            // Stores the received list in AppConfig under 1 before the tabs are rebuilt.
            AppConfig.INSTANCE.saveTitleTypes(
                1,
                result.types
            )
            // displayindex from the response chooses which tab is selected once the new tabs
            // exist.
            setupTabs(result.displayindex)

        }
    }
    override fun initView(view: View) {
        super.initView(view)
        (getMDataBinding() as? FragmentMainVideoBinding)?.let {
            binding = it

            setStatusBar(binding?.overlayView)
            binding?.imageView?.setOnClickListener {

                // Each click creates a new ChannelManagerDialog and adds it through the child
                // FragmentManager under the tag "mChannelManagerDialog". commitAllowingStateLoss
                // lets the commit proceed even after state has been saved, but the transaction is
                // then not part of that saved state.
                ChannelManagerDialog().apply {
                    mSelectListener = object : ChannelManagerDialog.SelectListener{
                        // Moves both the pager and the indicator to the chosen position, the same
                        // pairing setupTabs uses for the default tab.
                        override fun onItemSelected(position: Int) {
                            this@MainVideoFragment.binding?.viewPager?.setCurrentItem(position, true)
                            this@MainVideoFragment.binding?.magicIndicator?.onPageSelected(position)
                        }
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("title", 1)
                    arguments = bundle
                    (this@MainVideoFragment.childFragmentManager.beginTransaction()).let {
                        it.add(this, "mChannelManagerDialog")
                        it.commitAllowingStateLoss()
                    }
                }
            }
            // Types are requested once per initView, after the dialog button is wired.
            loadTypes()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().let {
            if (it is MainActivity) {
                viewModel =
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
     * Only events whose pageName is "video" match, and those are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPage(eventRefresh: EventRefreshMainFragment) {
        val pageName = "video"
        if (pageName == eventRefresh.pageName) {
            LogExt.mLogD(
                this,
                "TAG",
                "收到了刷新页面的消息: ${MainVideoFragment::class.java.name}"
            )

        }
    }
}
