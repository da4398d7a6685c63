/*
 * Base for data-bound, swipe-back screens: onCreate inflates the layout from getLayoutView through
 * DataBindingUtil and gets the view model from the class returned by ClazzUtils.getClass. It then
 * sets up swipe-back and only after that calls onBaseAfterInit. Subclasses can therefore use
 * mDataBinding and mViewModel only from onBaseAfterInit on. Status bar styling goes through
 * ImmersionBar. In gray mode the content root is swapped during inflation. Short-lived reward and
 * share-back popups are added to the content FrameLayout, found again by tag, and removed on a
 * timer or in onDestroy.
 */
package com.norrotix.wlkd.base.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.norrotix.wlkd.base.MyApplication
import com.norrotix.wlkd.base.viewmodel.BaseViewModel
import com.norrotix.wlkd.data.LoginStatusLiveData
import com.norrotix.wlkd.widget.swipe.SwipeBackLayout
import com.norrotix.wlkd.widget.swipe.app.SwipeBackActivity

import com.gyf.immersionbar.ImmersionBar
import app.lib.common.widget.view.GrayFrameLayout
import app.lib.common.widget.view.RewardView
import app.lib.common.widget.view.ShareBackView

import app.common.base.utils.ClazzUtils
import app.common.StatusBarUtils
import app.common.log.LogExt

abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : SwipeBackActivity() {
    /**
     * Both lateinit fields are assigned in onCreate before onBaseAfterInit runs; reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM
    /**
     * Holds only the builder from the most recent initStatusBar variant; each call replaces it.
     */
    private var mImmersionBar: ImmersionBar? = null //沉浸式状态栏

    //展示特殊功能的逻辑
    private val mContentView: View by lazy { findViewById<View>(android.R.id.content) }

    /**
     * Pops the view in over 300 ms with an accelerating curve: the scale goes 0.6 to 1.2 and
     * settles at 1.0. A null view does nothing, and animator errors are printed and ignored.
     */
    private fun showJBDialogWithAnim(view: View?) {
        if (null != view) {
            try {
                val animatorSet = AnimatorSet()
                animatorSet.duration = 300
                animatorSet.interpolator = AccelerateInterpolator()
                val scaleX =
                    ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.2f, 1.0f)
                val scaleY =
                    ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.2f, 1.0f)
                // play(scaleX).with(scaleY) runs both axes together, so the view grows evenly.
                val builder = animatorSet.play(scaleX)
                builder.with(scaleY)
                animatorSet.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Subclasses override this to choose the edge flag that onCreate passes to the swipe layout.
     */
    open fun swipeDirection(): Int = SwipeBackLayout.EDGE_LEFT

    override fun finish() {
        LogExt.mLogD(this, "TAG", "finish ---> ")
        super.finish()
    }

    /**
     * Skipped while finishing. The status bar font is dark unless night mode is on, content fits
     * system windows, and ImmersionBar keyboard handling is off.
     */
    fun initStatusBar(statusBarColor: Int) {
        if (!isFinishing) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar?.run {
                statusBarColor(statusBarColor)
            }

            mImmersionBar?.run {
                statusBarDarkFont(!isNightMode()) //夜间模式状态栏是白颜色的；
            }

            mImmersionBar?.run {
                fitsSystemWindows(true)
            }

            mImmersionBar?.run {
                keyboardEnable(false)
            }

            mImmersionBar?.run {
                // init() applies the settings chained above, so it has to run last.
                init()
            }
        }
    }

    /**
     * Here darkFont drives statusBarDarkFont directly instead of the night-mode check, and
     * fitsSystemWindows is always false.
     */
    fun initStatusBarWithDarkFont(statusBarColor: Int, darkFont: Boolean = false) {
        if (!isFinishing) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar?.run {
                statusBarColor(statusBarColor)
            }

            mImmersionBar?.run {
                statusBarDarkFont(darkFont)
            }

            mImmersionBar?.run {
                fitsSystemWindows(false)
            }

            mImmersionBar?.run {
                keyboardEnable(false)
            }

            mImmersionBar?.run {
                init()
            }
        }
    }


    /**
     * Unlike initStatusBar, the second argument is passed to fitsSystemWindows.
     */
    fun initStatusBarWithFit(statusBarColor: Int, fitSystemWindows: Boolean = false) {
        // Same steps as initStatusBar, except that fitsSystemWindows comes from the caller and
        // defaults to false.
        if (!isFinishing) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar?.run {
                statusBarColor(statusBarColor)
            }

            mImmersionBar?.run {
                statusBarDarkFont(!isNightMode()) //夜间模式状态栏是白颜色的；
            }

            mImmersionBar?.run {
                fitsSystemWindows(fitSystemWindows)
            }

            mImmersionBar?.run {
                keyboardEnable(false)
            }

            mImmersionBar?.run {
                init()
            }
        }
    }

    abstract fun onBaseAfterInit(savedInstanceState: Bundle?)

    @LayoutRes
    abstract fun getLayoutView(): Int

    fun isNightMode(): Boolean {
        return try {
            // Masks uiMode down to its night bits. Any failure counts as day mode, which gives a
            // dark status bar font.
            val mode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            Configuration.UI_MODE_NIGHT_YES == mode
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Swipe-back is off unless a subclass returns true.
     */
    open fun isNeedSwipeBack(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner must be set so LiveData used in binding expressions refreshes the
        // views.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutView())
        mDataBinding.lifecycleOwner = this
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        mViewModel = ViewModelProvider(this).get(ClazzUtils.getClass(this))
        // The observer only logs, and it is removed automatically when this activity is destroyed.
        LoginStatusLiveData.INSTANCE.observe(this, Observer {
            LogExt.mLogD(this, "TAG", "观察到登录状态变化了: $it")
        })
        setSwipeBackEnable(isNeedSwipeBack())
        // swipeDirection's value goes straight to setEdgeTrackingEnabled; the default is EDGE_LEFT.
        swipeBackLayout?.setEdgeTrackingEnabled(swipeDirection())
        swipeBackLayout.addSwipeListener(object : SwipeBackLayout.SwipeListener {
            override fun onScrollStateChange(state: Int, scrollPercent: Float) {

            }

            override fun onEdgeTouch(edgeFlag: Int) {

            }

            override fun onScrollOverThreshold() {

            }
        })
        // Runs last so that the subclass sees the binding, the view model and the swipe setup all
        // ready.
        onBaseAfterInit(savedInstanceState)
    }

    /**
     * With MyApplication.appNeedGrayMode equal to 1, a FrameLayout whose id resolves to
     * android:id/content is inflated as GrayFrameLayout. The id attribute is read in the form
     * "@<number>": substring(1) drops the '@' and the rest is parsed as a resource id. Because
     * runCatching is inline, the return inside it leaves onCreateView directly. A parse or lookup
     * failure is swallowed and falls through to normal inflation.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        runCatching {
            if (1 == MyApplication.appNeedGrayMode && ("FrameLayout" == name)) {
                val attributeCount = attrs.attributeCount
                var id = 0
                for (i in 0 until attributeCount) {
                    val attributeName = attrs.getAttributeName(i)
                    val attributeValue = attrs.getAttributeValue(i)
                    if (attributeName == "id") {
                        id = Integer.parseInt(attributeValue.substring(1))
                        val resourceName = resources.getResourceName(id)
                        if ("android:id/content" == resourceName) {
                            return GrayFrameLayout(context, attrs)
                        }
                    }
                }
            }
        }

        return super.onCreateView(name, context, attrs)
    }

    /**
     * Clears pending share-back removals first so none runs after destroy. The reward popup's
     * timer is posted on the view itself, so that view is removed here directly.
     */
    override fun onDestroy() {
        mRemoveViewHandler.removeCallbacksAndMessages(null)
        //rewardTipView 提示 领取金币的弹窗view
        // shareBackView 分享返回提示的view
        if (null != mContentView && mContentView is FrameLayout) {
            // findViewWithTag searches the whole content hierarchy, not just its direct children.
            val shareBackView = mContentView.findViewWithTag<View>("shareBackView")
            val rewardTipsView = mContentView.findViewWithTag<View>("rewardView")
            if (null != shareBackView) {
                (mContentView as FrameLayout).removeView(shareBackView)
                LogExt.mLogD(this, "TAG", "分享提示view 不为空..")
            }

            if (null != rewardTipsView) {
                (mContentView as FrameLayout).removeView(rewardTipsView)
            }
        }
        super.onDestroy()
    }

    override fun onNightModeChanged(mode: Int) {
        super.onNightModeChanged(mode)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard using the focused view's window token. If nothing has focus,
        // nothing is done.
        if (currentFocus != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sizes the given view to full width and the status bar height, for example to act as a
     * spacer. A null view is a no-op.
     */
    fun setStatusBar(view: View?) {
        val lp = view?.layoutParams
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = StatusBarUtils.getStatusBarHeight()
        view?.layoutParams = lp
    }

    /**
     * 展示奖励提示，1.5秒后自动移除
     * @param tipText String
     * @param rewardText String
     */
    fun showBlankJBView(tipText: String, rewardText: String) {
        runCatching {
            // At most one reward popup at a time: if a view tagged "rewardView" already exists,
            // the call does nothing.
            if (null != mContentView && mContentView is FrameLayout && null == mContentView.findViewWithTag<View>(
                    "rewardView"
                )
            ) {
                val rewardView = RewardView(this)
                rewardView.bind(tipText, rewardText)
                rewardView.tag = "rewardView"
                val layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER
                (mContentView as FrameLayout).addView(rewardView, layoutParams)
                showJBDialogWithAnim(rewardView)
                // Removed after 1500 ms through the content view's own queue, which onDestroy does
                // not cancel.
                mContentView.postDelayed({
                    (mContentView as FrameLayout).removeView(rewardView)
                }, 1500)
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Main-thread handler shared by showShareBackView and onDestroy, so queued share-back removals
     * can be cancelled together.
     */
    private val mRemoveViewHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 显示分享返回的提示
     */
    fun showShareBackView(type: String, title: String, reward: String) {
        runCatching {
            // Like the reward popup, this is guarded by its tag so only one share-back view is
            // shown.
            if (null != mContentView && mContentView is FrameLayout && null == mContentView.findViewWithTag<View>(
                    "shareBackView"
                )
            ) {
                val shareBackView = ShareBackView(this)
                shareBackView.bind(type, title, reward)
                shareBackView.tag = "shareBackView"
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                (mContentView as FrameLayout).addView(shareBackView, layoutParams)
                showJBDialogWithAnim(shareBackView)
                // After 2000 ms the view is looked up again by tag, so whichever share-back view
                // is present then is removed.
                mRemoveViewHandler.postDelayed({
                    LogExt.mLogD(this, "TAG", "延迟执行了")
                    val shareBackView = mContentView.findViewWithTag<View>("shareBackView")
                    if (null != shareBackView) {
                        (mContentView as FrameLayout).removeView(shareBackView)
                    }
                }, 2000)
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * 登录状态更新
     */
    fun updateLoginStatus(loginStatus: Int) {
        // postValue may be called from any thread. Observers receive the value on the main thread,
        // and rapid calls before delivery can collapse to the last value.
        LoginStatusLiveData.INSTANCE.postValue(loginStatus)
    }
}
