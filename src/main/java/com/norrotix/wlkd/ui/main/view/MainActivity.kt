/*
 * Runs the main screen: a bottom bar of four tabs plus an optional center entry, where each tab
 * shows one fragment in a shared container. The selected tab is kept as a string in
 * currentTabName. onAfterCreate restores that name from saved state, binds the views and shows the
 * matching fragment; onClick and onNewIntent change the name later. showFragment hides the
 * previous fragment, then either reuses the one already added under the class-name tag or creates
 * it by reflection, and repaints the bar. EventBus handlers finish the screen, toggle the flag on
 * the third tab and call showBlankJBView. The view model's sign status drives the same flag at
 * startup.
 */
package com.norrotix.wlkd.ui.main.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import com.norrotix.wlkd.R
import com.norrotix.wlkd.base.req.BaseRequest
import com.norrotix.wlkd.base.view.BaseLifeCycleActivity
import com.norrotix.wlkd.databinding.ActivityMainBinding
import com.norrotix.wlkd.entity.EventAddBalance
import com.norrotix.wlkd.entity.EventRefreshMainFragment
import com.norrotix.wlkd.entity.EventUserLogout
import com.norrotix.wlkd.entity.EventUserSignStatusChange
import com.norrotix.wlkd.ui.main.fragment.view.MainHomeFragment
import com.norrotix.wlkd.ui.main.fragment.view.MainMineFragment
import com.norrotix.wlkd.ui.main.fragment.view.MainTaskFragment
import com.norrotix.wlkd.ui.main.fragment.view.MainVideoFragment
import com.norrotix.wlkd.ui.main.viewmodel.MainViewModel

import api.service.BaseUrlProvider

import app.common.AppConfig
import app.common.ImageLoader
import app.common.LoginGuard
import app.common.Navigator
import app.common.SignUtils
import app.common.ToastUtils

import app.common.log.LogExt

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class MainActivity : BaseLifeCycleActivity<MainViewModel, ActivityMainBinding>(), View.OnClickListener {

    /**
     * The tab views are lateinit and are assigned only in bindTabViews. The sign-status observer,
     * the EventBus handlers and updateTabIcons all write them, so they depend on onAfterCreate
     * having already called bindTabViews.
     */
    private lateinit var mTab01Layout: ConstraintLayout
    private lateinit var mTab01ImageView: ImageView
    private lateinit var mTab01TextView: TextView

    private lateinit var mTab02Layout: ConstraintLayout
    private lateinit var mTab02ImageView: ImageView
    private lateinit var mTab02TextView: TextView

    private lateinit var mTab03Layout: ConstraintLayout
    private lateinit var mTab03ImageView: ImageView
    private lateinit var mTab03TextView: TextView
    /**
     * Visible only while the latest sign status is 2. The status comes either from signStatusLive
     * or from an EventUserSignStatusChange event, and whichever of the two arrives last decides.
     */
    private lateinit var mTab03SignImageView: ImageView

    private lateinit var mTab04Layout: ConstraintLayout
    private lateinit var mTab04ImageView: ImageView
    private lateinit var mTab04TextView: TextView

    /**
     * The center entry switches no fragment. A click opens apprenticeUrl, and bindTabViews hides
     * the entry unless AppConfig enables it and supplies an image URL.
     */
    private lateinit var mTabCenterLayout: ConstraintLayout
    private lateinit var mTabCenterImageView: ImageView

    /**
     * The fragment now shown, which showFragment hides before showing the next one. It is null
     * until the first switch, and again after a failed reflective creation, so the switch after
     * that hides nothing.
     */
    private var currentFragment: Fragment? = null

    /**
     * Built once on first access, which is the first center-entry click that passes LoginGuard,
     * and then cached for the life of the activity. Token, optime and skey therefore stay those of
     * that first moment on every later click.
     */
    private val apprenticeUrl: String by lazy {
        val request = BaseRequest()
        // skey is computed from the same request object whose token, optime and other fields are
        // appended below, so the sign matches the values sent.
        val skey = SignUtils.INSTANCE.buildSign(request)

        // The path is appended directly to the base URL with no separator added between them.
        var url = BaseUrlProvider.getBaseUrl()
        url += "apprentice/view"
        url += "?token=" + request.token
        url += "&skey=" + skey
        url += "&optime=" + request.optime
        url += "&userid=" + request.userid
        url += "&appversion=" + request.appversion
        url += "&appversioncode=" + request.appversioncode
        url += "&sysname=" + request.sysname
        url += "&channel=" + request.channel
        url += "&osversion=" + request.osversion
        url += "&os=android"
        url
    }

    // 当前选中的位置
    private var currentTabName = TAB_MAIN_HOME

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_main
    }

    /**
     * Status 2 shows the flag, while null or any other value hides it. For example, 2 gives
     * VISIBLE and 1 gives GONE.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.signStatusLive.observe(this) { todayStatus ->
            mTab03SignImageView.visibility =
                if (todayStatus != null && 2 == todayStatus) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * The tab name must be restored before bindTabViews and syncFragmentWithTab, because
     * syncFragmentWithTab reads it to choose the fragment.
     */
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        initStatusBarWithFit(R.color.white, false)
        if (null != savedInstanceState) {
            // onSaveInstanceState writes this key. When the key is missing, the home tab is used.
            currentTabName = savedInstanceState.getString(KEY_CURRENT_PRESS_INDEX, TAB_MAIN_HOME)
            LogExt.mLogD(this, TAG, "当前选中的位置不空： $currentTabName")
        } else {
            currentTabName = TAB_MAIN_HOME
            LogExt.mLogD(this, TAG, "当前选中的位置空： $currentTabName")
        }
        // Must run before syncFragmentWithTab. updateTabIcons writes the lateinit views; unbound,
        // that throws inside showFragment's catch and the fragment transaction is never committed.
        bindTabViews()
        syncFragmentWithTab()
    }

    /**
     * Tapping the tab that is already selected posts EventRefreshMainFragment with a short key
     * instead of switching. Any other tap updates currentTabName first, then calls showFragment,
     * then plays an icon animation.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.main_tab01_layout -> {
                // 点击主页
                if (TAB_MAIN_HOME == currentTabName) {
                    EventBus.getDefault().post(EventRefreshMainFragment("home"))
                } else {
                    // Must be set before showFragment, because showFragment repaints the icons
                    // from currentTabName rather than from its argument.
                    currentTabName = TAB_MAIN_HOME
                    showFragment(MainHomeFragment::class.java.name)
                    playScaleRotateAnimation(mTab01ImageView)
                }
            }

            R.id.main_tab02_layout -> {
                // 点击视频页面
                if (TAB_MAIN_VIDEO == currentTabName) {
                    EventBus.getDefault().post(EventRefreshMainFragment("video"))
                } else {
                    currentTabName = TAB_MAIN_VIDEO
                    showFragment(MainVideoFragment::class.java.name)
                    playScaleRotateAnimation(mTab02ImageView)
                }
            }

            // Both the already-selected check and the switch sit inside the LoginGuard block, so
            // currentTabName changes only when that block runs.
            R.id.main_tab03_layout -> {
                LoginGuard.INSTANCE.runWhenLoggedIn {
                    if (TAB_MAIN_TASK == currentTabName) {
                        EventBus.getDefault().post(EventRefreshMainFragment("task"))
                    } else {
                        currentTabName = TAB_MAIN_TASK
                        showFragment(MainTaskFragment::class.java.name)
                        // Task and mine use the scale-only animation, while home and video also
                        // rotate.
                        playScaleAnimation(mTab03ImageView)
                    }
                }
            }

            R.id.main_tab04_layout -> {
                LoginGuard.INSTANCE.runWhenLoggedIn {
                    if (TAB_MAIN_MINE == currentTabName) {
                        EventBus.getDefault().post(EventRefreshMainFragment("mine"))
                    } else {
                        currentTabName = TAB_MAIN_MINE
                        showFragment(MainMineFragment::class.java.name)
                        playScaleAnimation(mTab04ImageView)
                    }
                }
            }

            R.id.main_tab_center_layout -> {
                LoginGuard.INSTANCE.runWhenLoggedIn {
                    // The first time this runs, apprenticeUrl is evaluated and its URL is then
                    // reused.
                    Navigator.INSTANCE.openWeb(this, apprenticeUrl)
                }
            }
        }
    }

    /**
     * A value that matches no tab constant still replaces currentTabName, but syncFragmentWithTab
     * shows nothing for it. Because it equals no tab, the next tap on any tab takes the switch
     * path instead of the refresh path.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Without the extra the tab shown stays current. Expected values are the TAB_MAIN_*
            // strings.
            currentTabName = it.getStringExtra("target_tab_name") ?: currentTabName
            syncFragmentWithTab()
        }
    }

    /**
     * After recreation, currentFragment starts as null, so the first showFragment hides nothing
     * and finds the fragment restored under its class-name tag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CURRENT_PRESS_INDEX, currentTabName)
    }

    /**
     * 绑定控件
     */
    private fun bindTabViews() {
        mTab01Layout = mDataBinding.mainTab01Layout
        mTab01ImageView = mDataBinding.mainTab01ImageView
        mTab01TextView = mDataBinding.mainTab01TextView

        mTab02Layout = mDataBinding.mainTab02Layout
        mTab02ImageView = mDataBinding.mainTab02ImageView
        mTab02TextView = mDataBinding.mainTab02TextView

        mTab03Layout = mDataBinding.mainTab03Layout
        mTab03ImageView = mDataBinding.mainTab03ImageView
        mTab03TextView = mDataBinding.mainTab03TextView
        mTab03SignImageView = mDataBinding.mainTab03SignFlagImageView

        mTab04Layout = mDataBinding.mainTab04Layout
        mTab04ImageView = mDataBinding.mainTab04ImageView
        mTab04TextView = mDataBinding.mainTab04TextView

        mTabCenterLayout = mDataBinding.mainTabCenterLayout
        mTabCenterImageView = mDataBinding.mainTabCenterImageView
        // The center entry shows only when homeTabVisibility is 1 and homeTabImageUrl is
        // non-empty. For example, a visibility of 1 with an empty URL ends as GONE, and a
        // visibility of 0 is GONE whatever the URL.
        if (1 == AppConfig.INSTANCE.homeTabVisibility) {
            mTabCenterLayout.visibility = View.VISIBLE
            val url = AppConfig.INSTANCE.homeTabImageUrl
            if (url.isEmpty()) {
                mTabCenterLayout.visibility = View.GONE
            } else {
                ImageLoader.getInstance().loadUrl(mTabCenterImageView, url)
            }
        } else {
            mTabCenterLayout.visibility = View.GONE
        }

        mTab01Layout.setOnClickListener(this)
        mTab02Layout.setOnClickListener(this)
        mTab03Layout.setOnClickListener(this)
        mTab04Layout.setOnClickListener(this)
        mTabCenterLayout.setOnClickListener(this)

        // Called from bindTabViews, so the sign status is requested once on each onAfterCreate,
        // including after recreation.
        requestData()
    }

    /**
     * The coroutine runs in lifecycleScope and is cancelled when the activity is destroyed. Any
     * result reaches the flag through signStatusLive, which is observed in initDataObserver.
     */
    private fun requestData() {
        lifecycleScope.launch {
            mViewModel.loadUserSignStatus(BaseRequest())
        }
    }

    /**
     * 更新对应的选中标签显示
     */
    private fun syncFragmentWithTab() {
        // Task and mine go through LoginGuard here as well, because this path is reached from
        // saved state and from onNewIntent, not only from clicks. If the block does not run,
        // currentTabName keeps the new name while the old fragment stays shown.
        when (currentTabName) {
            TAB_MAIN_HOME -> {
                showFragment(MainHomeFragment::class.java.name)
            }

            TAB_MAIN_VIDEO -> {
                showFragment(MainVideoFragment::class.java.name)
            }

            TAB_MAIN_TASK -> {
                LoginGuard.INSTANCE.runWhenLoggedIn {
                    showFragment(MainTaskFragment::class.java.name)
                }
            }

            TAB_MAIN_MINE -> {
                LoginGuard.INSTANCE.runWhenLoggedIn {
                    showFragment(MainMineFragment::class.java.name)
                }
            }
        }
    }

    /**
     * 切换fragment
     */
    private fun showFragment(mFragment: String) {
        // The fragment's class name serves as both the FragmentManager tag and the name used for
        // reflection. Hiding the old fragment and showing or adding the new one happen in a single
        // transaction.
        try {
            val mFragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            if (currentFragment != null) {
                // The old fragment is hidden, not removed, so each tab's fragment and its state
                // stay alive between switches.
                mFragmentTransaction.hide(currentFragment!!)
            }
            // When the target is the current fragment, the same transaction hides it and then
            // shows it again.
            currentFragment = supportFragmentManager.findFragmentByTag(mFragment)
            if (currentFragment != null) {
                mFragmentTransaction.show(currentFragment!!)
                updateTabIcons(currentTabName)
            } else {
                // Needs a public no-argument constructor. A class that is not a Fragment yields
                // null through as?, and a throwing constructor lands in the catch, where nothing
                // is committed.
                currentFragment = Class.forName(mFragment).newInstance() as? Fragment
                if (currentFragment != null) {
                    mFragmentTransaction.add(
                        R.id.fragment_container,
                        currentFragment!!,
                        mFragment
                    )
                    updateTabIcons(currentTabName)
                } else {
                    ToastUtils.show("获取页面失败...请重新打开app")
                }
            }
            // commitAllowingStateLoss lets a switch run after onSaveInstanceState, for example
            // from onNewIntent. Such a change may be missing if the activity is then recreated
            // from that saved state.
            mFragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 完成两个动画效果
     */
    private fun playScaleAnimation(view: View?) {
        // A null view does nothing. Otherwise both axes scale 1 to 1.1 and back to 1 together over
        // 200 ms.
        if (null != view) {
            val animatorSet = AnimatorSet()
            // 动画持续时间（毫秒）
            animatorSet.duration = 200
            // 动画插值器
            animatorSet.interpolator = AccelerateInterpolator()
            // 缩放动画
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
            animatorSet.play(scaleXAnimator).with(scaleYAnimator)
            animatorSet.start()
        }
    }

    /**
     * 播放缩放加旋转动画
     */
    private fun playScaleRotateAnimation(view: View?) {
        if (null != view) {
            val animatorSet = AnimatorSet()
            // 动画持续时间（毫秒）
            animatorSet.duration = 200
            // 动画插值器
            animatorSet.interpolator = AccelerateInterpolator()
            // 缩放动画
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
            // 旋转动画
            val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
            // 播放动画
            animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(rotationAnimator)
            animatorSet.start()
        }
    }

    // 更新标签图标
    private fun updateTabIcons(tabName: String) {
        // Each branch sets all four icons and all four text colors, with exactly one tab marked
        // selected. A name that matches no constant leaves the bar unchanged.
        when (tabName) {
            TAB_MAIN_HOME -> {
                // 切换到主页
                mTab01ImageView.setImageResource(R.drawable.main_icon_home_selected)
                mTab02ImageView.setImageResource(R.drawable.main_icon_video_unselected)
                mTab03ImageView.setImageResource(R.drawable.main_icon_task_unselected)
                mTab04ImageView.setImageResource(R.drawable.main_icon_mine_unselected)

                mTab01TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_selected
                    )
                )
                mTab02TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab03TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab04TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
            }

            TAB_MAIN_VIDEO -> {
                // 切换到视频
                mTab01ImageView.setImageResource(R.drawable.main_icon_home_unselected)
                mTab02ImageView.setImageResource(R.drawable.main_icon_video_selected)
                mTab03ImageView.setImageResource(R.drawable.main_icon_task_unselected)
                mTab04ImageView.setImageResource(R.drawable.main_icon_mine_unselected)

                mTab01TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab02TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_selected
                    )
                )
                mTab03TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab04TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
            }

            TAB_MAIN_TASK -> {
                // 切换到任务
                mTab01ImageView.setImageResource(R.drawable.main_icon_home_unselected)
                mTab02ImageView.setImageResource(R.drawable.main_icon_video_unselected)
                mTab03ImageView.setImageResource(R.drawable.main_icon_task_selected)
                mTab04ImageView.setImageResource(R.drawable.main_icon_mine_unselected)

                mTab01TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab02TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab03TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_selected
                    )
                )
                mTab04TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
            }

            TAB_MAIN_MINE -> {
                // 切换到我的
                mTab01ImageView.setImageResource(R.drawable.main_icon_home_unselected)
                mTab02ImageView.setImageResource(R.drawable.main_icon_video_unselected)
                mTab03ImageView.setImageResource(R.drawable.main_icon_task_unselected)
                mTab04ImageView.setImageResource(R.drawable.main_icon_mine_selected)

                mTab01TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab02TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab03TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_unselected
                    )
                )
                mTab04TextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color_tab_selected
                    )
                )
            }
        }
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(logout: EventUserLogout) {
        // Only this activity is finished.
        LogExt.mLogD(this, TAG, "MainActivity 收到了登出的消息")
        finish()
    }

    /**
     * 是不是签到
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userSignStatusChange(signStatusChangeEvent: EventUserSignStatusChange) {
        // Uses the same rule as the signStatusLive observer: only status 2 shows the flag.
        mTab03SignImageView.visibility = if (2 == signStatusChangeEvent.status) View.VISIBLE
        else View.GONE
    }

    /**
     * 添加余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addNewBalance(addNewBalanceEvent: EventAddBalance) {
        val title = "新增红豆"
        // For example, a diffBalance of 5 gives the subtitle "+5".
        val subTitle = "+" + addNewBalanceEvent.diffBalance
        showBlankJBView(title, subTitle)
    }


    companion object {

        private const val TAG = "TAG"
        /**
         * The bundle key under which onSaveInstanceState stores currentTabName and onAfterCreate
         * reads it back.
         */
        private const val KEY_CURRENT_PRESS_INDEX = "currentPressIndex"

        /**
         * These strings are stored in saved state and compared with the "target_tab_name" extra,
         * so renaming one changes which values those paths accept.
         */
        private const val TAB_MAIN_HOME = "tab/main/home"
        private const val TAB_MAIN_VIDEO = "tab/main/video"
        private const val TAB_MAIN_TASK = "tab/main/task"
        private const val TAB_MAIN_MINE = "tab/main/mine"

    }

}
