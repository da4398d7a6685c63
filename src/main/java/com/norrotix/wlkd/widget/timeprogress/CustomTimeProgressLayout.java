package com.norrotix.wlkd.widget.timeprogress;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.AppConfig;
import app.common.DimenUtils;
import app.common.log.LogExt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Floating, draggable countdown badge. Each tick advances the progress by one until mMaxProgress
 * is reached. In countdown type 0 it also pauses every mProfitThreshold ticks to report a
 * threshold hit. It observes a Lifecycle so it can pause and clean up with its host.
 */
public final class CustomTimeProgressLayout extends LinearLayout implements LifecycleObserver {
    private AtomicBoolean mTimerIsStart;
    private TimeProgressFinishCallback mFinishCallback;
    private TimeProgressViewClickListener mClickListener;
    private int mElapsedSeconds;
    private int mProfitThreshold;
    private int mProgress;
    private int mCountdownType;
    private boolean mTimeProfitOver;
    private int mMaxProgress;
    private long mDownTime;
    private long mLastClickTime;
    private float mLastX;
    private float mLastY;
    private CustomTimeProgressView mProgressView;
    private LinearLayout mTipsLayout;
    private TextView mRewardView;
    private ImageView mCenterIconView;
    private TextView mTipsView;
    private Handler mHandler;
    private final Runnable mTimerRunnable;
    private View mRootView;

    public interface TimeProgressViewClickListener {
        void onClick(View view);
    }

    public interface TimeProgressFinishCallback {
        void onProfitThresholdHit();

        void onCountdownComplete(int i, int i2);
    }

    /**
     * No-op implementation so callers override only the callback they need.
     */
    public static class TimeProgressFinishAdapter implements TimeProgressFinishCallback {
        @Override
        public void onProfitThresholdHit()
        {
            handleProfitThresholdHit();
        }

        @Override
        public void onCountdownComplete(int i1, int i2)
        {
            handleCountdownComplete(i1, i2);
        }

        public void handleCountdownComplete(int i, int i1)
        {
        }

        public void handleProfitThresholdHit()
        {
        }
    }

    public CustomTimeProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTimeProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = View.inflate(context, 2131427501, this);
        this.mRootView = root;
        View findViewById = root.findViewById(2131231445);
        this.mProgressView = (CustomTimeProgressView) findViewById;
        View findViewById2 = this.mRootView.findViewById(2131231441);
        this.mCenterIconView = (ImageView) findViewById2;
        View findViewById3 = this.mRootView.findViewById(2131231442);
        this.mRewardView = (TextView) findViewById3;
        View findViewById4 = this.mRootView.findViewById(2131231443);
        this.mTipsLayout = (LinearLayout) findViewById4;
        View findViewById5 = this.mRootView.findViewById(2131231444);
        this.mTipsView = (TextView) findViewById5;
        // Bound to the main looper because the tick runnable updates views directly.
        this.mHandler = new Handler(Looper.getMainLooper());
        // Defaults: a threshold hit every 5 ticks and completion after 30 ticks, until the setters
        // override them.
        this.mProfitThreshold = 5;
        this.mMaxProgress = 30;
        this.mTimerIsStart = new AtomicBoolean(false);
        // Ticks once per second until the maximum progress is reached
        this.mTimerRunnable = new Runnable() {
            @Override
            public void run() {
                if (mCountdownType == 0) {
                    mElapsedSeconds = mElapsedSeconds + 1;
                }
                mProgress = mProgress + 1;
                mProgressView.setProgress(mProgress);
                AppConfig.INSTANCE.setReadProgress(mProgress);
                // The completion check runs before the threshold check, so the final tick fires
                // only onCountdownComplete, never onProfitThresholdHit.
                if (mProgress >= mMaxProgress) {
                    LogExt.mLogD(CustomTimeProgressLayout.this, "TAG", "\u8ba1\u65f6\u5b8c\u6210");
                    // cancelTimer zeroes mProgress, so the callback gets the progress kept here.
                    int finalProgress = mProgress;
                    cancelTimer();
                    TimeProgressFinishCallback cb2 = mFinishCallback;
                    if (cb2 != null) {
                        cb2.onCountdownComplete(finalProgress, mMaxProgress);
                    }
                } else {
                    if (mCountdownType == 0 && mElapsedSeconds >= mProfitThreshold) {
                        // Clearing the flag lets a later startTimer() resume. mProgress is kept,
                        // so the count continues from here rather than restarting.
                        mTimerIsStart.set(false);
                        mElapsedSeconds = 0;
                        TimeProgressFinishCallback cb = mFinishCallback;
                        if (cb != null) {
                            cb.onProfitThresholdHit();
                        }
                        mHandler.removeCallbacks(this);
                        return;
                    }
                    // Re-set on every tick so the flag stays true while a tick is pending.
                    mTimerIsStart.set(true);
                    mHandler.postDelayed(this, 1000L);
                }
            }
        };
        // The reward text starts invisible and only appears through playRewardAnimation.
        this.mRewardView.setAlpha(0.0f);
        this.mTipsLayout.setVisibility(View.GONE);
    }

    /**
     * Removing the pending tick and delayed starts keeps them from touching views after the host
     * is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.mProgress = 0;
        this.mElapsedSeconds = 0;
        this.mTimerIsStart.set(false);
        // Also drops a delayed start that resetTimer or restartProgress posted.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
    }

    /**
     * Pausing stops ticking. onResume does not restart it, so the owner must call startTimer()
     * again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (this.mTimerIsStart.get()) {
            stopTimer();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used so drag deltas are not affected by this view's own
        // translation.
        performClick();
        if (event != null) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                // Down: record the press time for the click-duration check below.
                case 0:
                    this.mDownTime = System.currentTimeMillis();
                    break;
                // Up: snap to 10dp from the left. A release near the top or bottom edge moves the
                // badge back onto the screen.
                case 1:
                    setTranslationX((float) DimenUtils.dpToPx(10));
                    if (event.getRawY() < ((float) 250)) {
                        setTranslationY((float) (-(DimenUtils.getScreenHeight() - DimenUtils.dpToPx(250))));
                    }
                    if (((float) event.getRawY()) > ((float) (DimenUtils.getScreenHeight() - 200))) {
                        Log.d("TAG", "\u5927\u4e8e\u76ee\u6807\u503c\u4e86");
                        setTranslationY(20.0f);
                    }
                    long mCurrentTimeMillis = System.currentTimeMillis();
                    // A short press counts as a click, throttled to once per second
                    if (mCurrentTimeMillis - this.mDownTime < 100 && mCurrentTimeMillis - this.mLastClickTime > 1000) {
                        this.mLastClickTime = mCurrentTimeMillis;
                        Log.d("TAG", "\u6309\u4e0b\u4e86--> " + "mClickListener = " + this.mClickListener);
                        TimeProgressViewClickListener timeProgressViewClickListener = this.mClickListener;
                        if (timeProgressViewClickListener != null) {
                            timeProgressViewClickListener.onClick(this);
                        }
                    }
                    break;
                // Move: follow the finger by the delta since the previous event. A negative X is
                // clamped to 10px.
                case 2:
                    float deltaX = x - this.mLastX;
                    float deltaY = y - this.mLastY;
                    float curX = deltaX + getTranslationX();
                    float curY = deltaY + getTranslationY();
                    float f = curX < 0.0f ? 10.0f : curX;
                    float f2 = curY;
                    setTranslationX(f);
                    setTranslationY(f2);
                    break;
            }
            // Stored for every action so each move delta is measured from the previous event, not
            // from the press.
            this.mLastX = x;
            this.mLastY = y;
        }
        performClick();
        // Always consumed, so move and up events keep arriving here.
        return true;
    }

    public final void showReward(String rewardNum) {
        this.mRewardView.setText(rewardNum);
        TextView textReward = this.mRewardView;
        playRewardAnimation(this.mCenterIconView, textReward);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Runs in sequence: icon fades out (500 ms), reward fades in (1000 ms), holds (4000 ms), fades
     * out (1000 ms), then the icon returns (1000 ms). That is 7500 ms in total.
     */
    public final void playRewardAnimation(View view, View view2) {
        ObjectAnimator bgAlpha = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.0f});
        bgAlpha.setDuration(500);
        ObjectAnimator rewardAlpha = ObjectAnimator.ofFloat(view2, "alpha", new float[]{0.0f, 1.0f});
        rewardAlpha.setDuration(1000);
        ObjectAnimator rewardAlpha2 = ObjectAnimator.ofFloat(view2, "alpha", new float[]{1.0f, 1.0f});
        rewardAlpha2.setDuration(4000);
        ObjectAnimator rewardAlpha3 = ObjectAnimator.ofFloat(view2, "alpha", new float[]{1.0f, 0.0f});
        rewardAlpha3.setDuration(1000);
        ObjectAnimator bgAlphaR = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        bgAlphaR.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(bgAlpha, rewardAlpha, rewardAlpha2, rewardAlpha3, bgAlphaR);
        animatorSet.start();
    }

    /**
     * Keeps the drawn maximum and the tick loop's completion limit in sync.
     */
    public final void setMaxInitProgressValue(int i) {
        this.mMaxProgress = i;
        this.mProgressView.setMaxValue(i);
    }

    public final void setInitProgressValue(int i) {
        this.mProgress = i;
        this.mProgressView.setProgress(i);
    }

    public final void setTimeCountdownType(int i) {
        this.mCountdownType = i;
    }

    public final void setTimeProgressFinishCallback(TimeProgressFinishCallback mTimeProgressFinishCallback) {
        this.mFinishCallback = mTimeProgressFinishCallback;
    }

    public final void setTimeProgressViewClickListener(TimeProgressViewClickListener mTimeProgressViewClickListener) {
        this.mClickListener = mTimeProgressViewClickListener;
    }

    /**
     * The tip hides itself 3000 ms after it is shown. Any failure while showing it is only
     * printed.
     */
    public final void setTipsContent(String str) {
        try {
            this.mTipsLayout.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), 2130771998);
            this.mTipsLayout.startAnimation(loadAnimation);
            this.mTipsView.setText(str);
            this.mTipsLayout.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (mTipsLayout.getVisibility() == View.VISIBLE) {
                        mTipsLayout.setVisibility(View.GONE);
                    }
                }
            }, 3000);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The flag guard stops a second call from posting a duplicate tick chain. The first tick comes
     * 1000 ms after the call.
     */
    public final void startTimer() {
        LogExt.mLogD(this, "TAG", "startTimer::mTimerIsStart = " + this.mTimerIsStart.get());
        if (!this.mTimerIsStart.get()) {
            this.mTimerIsStart.set(true);
            this.mHandler.removeCallbacks(this.mTimerRunnable);
            if (!this.mTimeProfitOver) {
                this.mHandler.postDelayed(this.mTimerRunnable, 1000);
            }
        }
    }

    public final void stopTimer() {
        this.mTimerIsStart.set(false);
        this.mHandler.removeCallbacks(this.mTimerRunnable);
    }

    /**
     * Clears the flag before the delayed startTimer() so its guard passes. The first new tick
     * therefore arrives about 2000 ms after the reset.
     */
    public final void resetTimer() {
        LogExt.mLogD(this, "TAG", "reInitProgressValue::mTimeProfitOver = " + this.mTimeProfitOver);
        this.mProgress = 0;
        this.mElapsedSeconds = 0;
        AppConfig.INSTANCE.setReadProgress(0);
        this.mTimerIsStart.set(false);
        this.mProgressView.setProgress(this.mProgress);
        this.mHandler.removeCallbacks(this.mTimerRunnable);
        if (!this.mTimeProfitOver) {
            LogExt.mLogD(this, "TAG", "reInitProgressValue::\u7ee7\u7eed");
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    startTimer();
                }
            }, 1000);
        }
    }

    public final void restartProgress(boolean z) {
        this.mProgress = 0;
        this.mElapsedSeconds = 0;
        AppConfig.INSTANCE.setReadProgress(0);
        this.mTimerIsStart.set(z);
        this.mProgressView.setProgress(this.mProgress);
        if (z) {
            this.mHandler.removeCallbacks(this.mTimerRunnable);
            if (!this.mTimeProfitOver) {
                this.mHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The flag set above kept other starts out during the wait; this one goes on.
                        mTimerIsStart.set(false);
                        startTimer();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Zeroes the counters as well as stopping. stopTimer() stops without zeroing.
     */
    public final void cancelTimer() {
        this.mProgress = 0;
        this.mElapsedSeconds = 0;
        this.mTimerIsStart.set(false);
        this.mHandler.removeCallbacks(this.mTimerRunnable);
    }

    /**
     * While true, startTimer() and resetTimer() post no ticks.
     */
    public final void setTimeProfitOver(boolean z) {
        this.mTimeProfitOver = z;
    }
}
