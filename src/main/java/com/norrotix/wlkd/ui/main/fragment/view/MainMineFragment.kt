/*
 * Shows the user's profile page: avatar, name and invite code from WlUserManager, a balance panel
 * and banner fed by the view model shared with MainActivity, and cards that open native screens,
 * tabs, share flows or signed web pages. onCreate takes the view model, initView binds the layout
 * and click handlers, and initDataObserver wires its LiveData to the views. Data is fetched on
 * lazy init and again whenever the fragment is shown after being hidden, and balance increases are
 * broadcast on EventBus.
 */
package com.norrotix.wlkd.ui.main.fragment.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.service.BaseUrlProvider
import app.common.DebugLog
import app.common.ImageLoader
import app.common.Navigator
import app.common.SchemeHandler
import app.common.SignUtils
import app.common.ToastUtils
import app.common.log.LogExt
import app.share.ShareManager
import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleFragment
import com.norrotix.wlkd.data.WlUserManager
import com.norrotix.wlkd.databinding.FragmentMainMineBinding
import com.norrotix.wlkd.entity.EventAddBalance
import com.norrotix.wlkd.entity.EventRefreshMainFragment
import com.norrotix.wlkd.ui.main.view.MainActivity
import com.norrotix.wlkd.ui.main.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainMineFragment : BaseLifeCycleFragment() {

    /**
     * Stays null when the base class's mDataBinding is not this layout's binding; every UI update
     * goes through binding?.let, so it is then skipped.
     */
    private var binding: FragmentMainMineBinding? = null
    /**
     * Only assigned when the host is a MainActivity; initDataObserver and requestData read it, so
     * under any other host they throw on the uninitialized property.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Set by the first bannerLive emission so the banner is configured at most once per fragment
     * instance.
     */
    private var bannerLoaded = false
    /**
     * Previous numeric balance; 0 means unknown and suppresses the increase event on the next
     * update.
     */
    private var lastBalance = 0L

    /**
     * Built on first tap and cached by lazy, so the token, optime and skey captured from this one
     * BaseRequest are reused for every later tap while the fragment lives. The sign and the query
     * fields come from the same request instance.
     */
    private val kefuUrl by lazy {
        val req = BaseRequest()
        val sign = SignUtils.INSTANCE.buildSign(req)
        BaseUrlProvider.getBaseUrl() + "kefu/view" +
                "?token=${req.token}" +
                "&skey=${sign}" +
                "&optime=${req.optime}" +
                "&userid=${req.userid}" +
                "&appversion=${req.appversion}" +
                "&appversioncode=${req.appversioncode}" +
                "&sysname=${req.sysname}" +
                "&channel=${req.channel}" +
                "&osversion=${req.osversion}" +
                "&os=android"
    }

    /**
     * Same query layout against income/view; shared by the first, second and third cards.
     */
    private val incomeUrl by lazy {
        val req = BaseRequest()
        val sppId = SignUtils.INSTANCE.buildSign(req)
        DebugLog.logDebug("TAG", "mQBUrl --> sppId = ${sppId}")
        BaseUrlProvider.getBaseUrl() + "income/view" +
                "?token=${req.token}" +
                "&skey=${sppId}" +
                "&optime=${req.optime}" +
                "&userid=${req.userid}" +
                "&appversion=${req.appversion}" +
                "&appversioncode=${req.appversioncode}" +
                "&sysname=${req.sysname}" +
                "&channel=${req.channel}" +
                "&osversion=${req.osversion}" +
                "&os=android"
    }

    /**
     * Same scheme for withdraw/view, opened from the ninth and tenth cards.
     */
    private val withdrawUrl by lazy {
        val req = BaseRequest()
        val sign = SignUtils.INSTANCE.buildSign(req)
        BaseUrlProvider.getBaseUrl() + "withdraw/view" +
                "?token=${req.token}" +
                "&skey=${sign}" +
                "&optime=${req.optime}" +
                "&userid=${req.userid}" +
                "&appversion=${req.appversion}" +
                "&appversioncode=${req.appversioncode}" +
                "&sysname=${req.sysname}" +
                "&channel=${req.channel}" +
                "&osversion=${req.osversion}" +
                "&os=android"
    }

    /**
     * Same scheme for apprentice/view; reached only from a banner slot whose opt is 1 and whose
     * url is exactly activity/apprentice.
     */
    private val apprenticeUrl by lazy {
        val req = BaseRequest()
        val sign = SignUtils.INSTANCE.buildSign(req)
        BaseUrlProvider.getBaseUrl() + "apprentice/view" +
                "?token=${req.token}" +
                "&skey=${sign}" +
                "&optime=${req.optime}" +
                "&userid=${req.userid}" +
                "&appversion=${req.appversion}" +
                "&appversioncode=${req.appversioncode}" +
                "&sysname=${req.sysname}" +
                "&channel=${req.channel}" +
                "&osversion=${req.osversion}" +
                "&os=android"
    }

    //---------------------------------------- Sub ----------------------------------------

    override fun getLayoutId(): Int =
        R.layout.fragment_main_mine

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        super.initView(view)
        // On a type mismatch no handler is attached and the header fields stay unfilled.
        if (mDataBinding is FragmentMainMineBinding) {
            binding = mDataBinding as FragmentMainMineBinding
            binding?.let {
                ImageLoader.getInstance().loadUrl(
                    binding?.avatarImage,
                    WlUserManager.INSTANCE.getUserAvatar()
                )
                binding?.mainMineUserNickTextView?.text = WlUserManager.INSTANCE.getUserName()
                binding?.mainMineUserCodeTextView?.text = "我的邀请码: ${WlUserManager.INSTANCE.getUserCode()}"

                it.actionLayout.setOnClickListener {
                    Navigator.INSTANCE.openUserInfo(requireActivity())
                }

                it.sixthCard.setOnClickListener {
                    // Runs in lifecycleScope, so the share request is cancelled if the fragment is
                    // destroyed first; seventhLayout launches the same call with the same
                    // arguments.
                    lifecycleScope.launch {
                        ShareManager.getShareInfo("st", "weixin", "pc_st", null, "0", "", "0", 0)
                    }
                }

                it.fourthCard.setOnClickListener {
                    Navigator.INSTANCE.openMain(requireActivity(), "tab/main/home", true)
                }

                it.secondCard.setOnClickListener {
                    Navigator.INSTANCE.openWeb(requireActivity(), incomeUrl)
                }

                it.thirdCard.setOnClickListener {
                    Navigator.INSTANCE.openWeb(requireActivity(), incomeUrl)
                }

                it.tenthCard.setOnClickListener {
                    Navigator.INSTANCE.openWeb(requireActivity(), withdrawUrl)
                }

                it.ninthCard.setOnClickListener {
                    Navigator.INSTANCE.openWeb(requireActivity(), withdrawUrl)
                }

                it.firstCard.setOnClickListener {
                    Navigator.INSTANCE.openWeb(requireActivity(), incomeUrl)
                }

                // 做任务
                it.eighthLayout.setOnClickListener {
                    Navigator.INSTANCE.openMain(requireActivity(), "tab/main/task", true)
                }

                it.seventhLayout.setOnClickListener {
                    lifecycleScope.launch {
                        ShareManager.getShareInfo("st", "weixin", "pc_st", null, "0", "", "0", 0)
                    }
                }

                // 在线客服
                it.bannerLayout.setOnClickListener {
                    Navigator.INSTANCE.openWeb(requireActivity(), kefuUrl)
                }

                it.topLayout.setOnClickListener {
                    Navigator.INSTANCE.openAboutUs(requireActivity())
                }

                it.fifthLayout.setOnClickListener {
                    Navigator.INSTANCE.openSetting(requireActivity())
                }
            }
        }
    }

    override fun initDataObserver() {

        // Observers use the fragment as lifecycle owner, so they stay active until the fragment is
        // destroyed, not just while its view exists. Errors go to SchemeHandler with the bean's
        // action and description.
        viewModel.errorLive.observe(this) { errBean ->
            SchemeHandler.INSTANCE.handleScheme(requireActivity(), errBean.action, errBean.msgDesc)
        }

        // The emitted value is applied directly as a View visibility constant.
        viewModel.bannerVisibilityLive.observe(this) {
            binding?.let { dataBinding ->
                dataBinding.mainMineCenterBanner.visibility = it
            }
        }

        viewModel.bannerLive.observe(this) {
            // Only the first emission is applied; if it has no pictures the flag is still set, so
            // the banner stays unconfigured even when later emissions bring pictures.
            if (!bannerLoaded) {
                bannerLoaded = true
                binding?.let { dataBinding ->
                    if (it.picArray.size > 0) {
                        LogExt.mLogD(this, "TAG", "获取banner数量: ${it.picArray.size}")
                        // Auto-play needs at least two pictures: one image stays still, three
                        // rotate every 3000 ms.
                        dataBinding.mainMineCenterBanner.setAutoPlayAble(it.picArray.size > 1)
                        dataBinding.mainMineCenterBanner.setAutoPlayInterval(3000)
                        dataBinding.mainMineCenterBanner.setData(it.picArray, it.titleArray)
                        dataBinding.mainMineCenterBanner.setDelegate { _, _, _, position ->
                            if (it.optArray.size > position && it.urlArray.size > position) {
                                val url = it.urlArray[position]
                                LogExt.mLogD(this, "TAG", "it.optArray[position] = ${it.optArray[position]}")
                                LogExt.mLogD(this, "TAG", "it.urlArray[position] = ${it.urlArray[position]}")
                                // opt 0 starts the banner share, opt 1 reacts only to the
                                // apprentice route, and any other opt opens the slot's own url or
                                // shows a toast when it is empty.
                                when (it.optArray[position]) {
                                    0 -> {
                                        shareBannerSt()
                                    }
                                    // 去学徒那里
                                    1 -> {
                                        if ("activity/apprentice" == url) {
                                            Navigator.INSTANCE.openWeb(requireActivity(), apprenticeUrl)
                                        }
                                    }
                                    else -> {
                                        if (url.isNotEmpty()) {
                                            Navigator.INSTANCE.openWeb(requireActivity(), url)
                                        } else {
                                            ToastUtils.show("打开的链接地址没找到")
                                        }
                                    }
                                }
                            }
                        }
                        dataBinding.mainMineCenterBanner.setAdapter { _, itemView, model, _ ->
                            if (itemView != null) {
                                // The model is the picArray entry, converted to the image url by
                                // toString.
                                ImageLoader.getInstance().loadUrl(itemView as ImageView, model.toString())
                            }
                        }
                    }
                }
            }
        }

        viewModel.profitLive.observe(this) { balanceBean ->
            binding?.let { dataBinding ->
                LogExt.mLogD(this, "TAG", "我的红豆--> ${balanceBean.balance.toLongOrNull()}")
                // 0 serves both as the fallback for a non-numeric balance and as the unknown
                // marker.
                var playBalance = 0L
                try {
                    playBalance = balanceBean.balance.toLong()
                } catch (e: Exception) {
                    // balance is not a number: keep 0
                }
                // An increase is posted only when both values are nonzero: 120 then 150 posts
                // EventAddBalance(30), 150 then 100 posts nothing, and the first update after
                // creation only records the value.
                if (lastBalance != 0L && playBalance != 0L) {
                    val addBalance = playBalance - lastBalance
                    if (addBalance > 0L) {
                        EventBus.getDefault().post(EventAddBalance(addBalance))
                    }
                }
                // Saved even when 0, so after a zero or non-numeric balance the next real value
                // counts as a first reading and posts no event.
                lastBalance = playBalance
                dataBinding.mainMineUserBalanceTextView.text = balanceBean.balance
                dataBinding.mainMineUserBalanceMoneyTextView.text = "约${balanceBean.balanceM}元"
                dataBinding.mainMineUserTodayRewardTextView.text = "${balanceBean.todayReward}"
            }
        }
    }

    override fun lazyInit() {
        // First profit fetch; later ones come from onHiddenChanged.
        requestData()
    }

    /**
     * refreshPage is an EventBus subscriber, so this fragment asks the base class for EventBus.
     */
    override fun isNeedEventBus(): Boolean = true

    //---------------------------------------- Override ----------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().let {
            if (it is MainActivity) {
                viewModel =
                    ViewModelProvider(it).get(MainViewModel::class.java)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched by show/hide get no new lifecycle callbacks, so profit info is
        // refetched each time this one becomes visible again.
        if (!hidden) {
            requestData()
        }
    }

    //---------------------------------------- Inner ----------------------------------------

    private fun requestData() {
        // Uses a fresh BaseRequest on each call, unlike the cached web URLs.
        lifecycleScope.launch {
            viewModel.loadUserProfitInfo(BaseRequest())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPage(bean: EventRefreshMainFragment) {
        // Only events for mine are handled, and handling consists of a debug log; no data is
        // reloaded here.
        if ("mine" == bean.pageName) {
            LogExt.mLogD(this, "TAG", "收到了刷新页面的消息: ${MainMineFragment::class.java.name}")
        }
    }

    /**
     * Same share call as the cards but with banner_st as the third argument, used for opt 0 banner
     * slots.
     */
    private fun shareBannerSt() {
        lifecycleScope.launch {
            ShareManager.getShareInfo("st", "weixin", "banner_st", null, "0", "", "0", 0)
        }
    }
}
