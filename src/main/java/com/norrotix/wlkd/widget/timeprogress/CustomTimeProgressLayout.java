/*
 * A draggable floating widget that moves a progress view forward one step per second on a
 * main-thread Handler. It reports through a callback when progress reaches its maximum or, in
 * countdown type 0, when enough seconds have passed to reach the profit threshold. The start,
 * stop, reset, restart and cancel methods share mTimerIsStart, mProgress and mElapsedSeconds with
 * the tick Runnable. Each tick also writes the progress to AppConfig. As a LifecycleObserver it
 * stops ticking on pause and clears the handler's pending posts on destroy. Touches drag the
 * widget, snap it on release, and report short presses to the click listener.
 */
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

import com.norrotix.wlkd.R;

import app.common.AppConfig;
import app.common.DimenUtils;
import app.common.log.LogExt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomTimeProgressLayout extends LinearLayout implements LifecycleObserver {
    /**
     * True while a tick is scheduled or a delayed start is waiting. startTimer posts only when
     * this is false, which keeps two tick chains from running at once.
     */
    private AtomicBoolean mTimerIsStart;
    private TimeProgressFinishCallback mFinishCallback;
    private TimeProgressViewClickListener mClickListener;
    /**
     * Counted only in countdown type 0. It is set back to zero each time it reaches
     * mProfitThreshold, so every threshold hit needs a fresh run of that many ticks.
     */
    private int mElapsedSeconds;
    private int mProfitThreshold;
    private int mProgress;
    /**
     * Type 0 turns on the elapsed-second count and the threshold pause; any other value only
     * advances progress.
     */
    private int mCountdownType;
    /**
     * When true, the start paths skip posting the tick. startTimer still raises the flag, so a
     * later start needs stopTimer, cancelTimer or a reset first.
     */
    private boolean mTimeProfitOver;
    private int mMaxProgress;
    /**
     * Wall-clock time of the last ACTION_DOWN, used to tell a short press from a drag.
     */
    private long mDownTime;
    private long mLastClickTime;
    /**
     * Raw screen coordinates of the previous touch event; ACTION_MOVE adds the difference to the
     * translation.
     */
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

        /**
         * progress is the value reached before cancelTimer set the field to zero.
         */
        void onCountdownComplete(int progress, int maxProgress);
    }

    /**
     * Forwards each event to an overridable no-op method, so a subclass overrides only the event
     * it needs.
     */
    public static class TimeProgressFinishAdapter implements TimeProgressFinishCallback {
        @Override
        public void onProfitThresholdHit()
        {
            handleProfitThresholdHit();
        }

        @Override
        public void onCountdownComplete(int progress, int maxProgress)
        {
            handleCountdownComplete(progress, maxProgress);
        }

        public void handleCountdownComplete(int progress, int maxProgress)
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
        this.mRootView = View.inflate(context, R.layout.layout_custom_time_progress, this);
        this.mProgressView = this.mRootView.findViewById(R.id.time_progress_view);
        this.mCenterIconView = this.mRootView.findViewById(R.id.time_progress_center_icon);
        this.mRewardView = this.mRootView.findViewById(R.id.time_progress_reward_text);
        this.mTipsLayout = this.mRootView.findViewById(R.id.time_progress_tips_layout);
        this.mTipsView = this.mRootView.findViewById(R.id.time_progress_tips_text);
        // The main looper makes every tick run on the UI thread, where it may touch views.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mProfitThreshold = 5;
        this.mMaxProgress = 30;
        this.mTimerIsStart = new AtomicBoolean(false);
        // Ticks once per second until the maximum progress is reached
        this.mTimerRunnable = new Runnable() {
            @Override
            public void run() {
                // With threshold 5, type 0 and a start at 0, ticks one to five raise both
                // counters. On the fifth tick elapsed reaches 5 and the chain stops with progress
                // at 5.
                if (mCountdownType == 0) {
                    mElapsedSeconds = mElapsedSeconds + 1;
                }
                mProgress = mProgress + 1;
                mProgressView.setProgress(mProgress);
                AppConfig.INSTANCE.setReadProgress(mProgress);
                // The maximum is checked before the threshold, so a tick that reaches both reports
                // only completion.
                if (mProgress >= mMaxProgress) {
                    LogExt.mLogD(CustomTimeProgressLayout.this, "TAG", "\u8ba1\u65f6\u5b8c\u6210");
                    // cancelTimer zeroes mProgress, so the callback gets the progress kept here.
                    int finalProgress = mProgress;
                    cancelTimer();
                    TimeProgressFinishCallback callback = mFinishCallback;
                    if (callback != null) {
                        callback.onCountdownComplete(finalProgress, mMaxProgress);
                    }
                } else {
                    if (mCountdownType == 0 && mElapsedSeconds >= mProfitThreshold) {
                        // The flag is cleared before the callback, so the callback may call
                        // startTimer to resume.
                        mTimerIsStart.set(false);
                        mElapsedSeconds = 0;
                        TimeProgressFinishCallback callback = mFinishCallback;
                        if (callback != null) {
                            callback.onProfitThresholdHit();
                        }
                        mHandler.removeCallbacks(this);
                        return;
                    }
                    // The flag is set true again because this tick reposts itself.
                    mTimerIsStart.set(true);
                    mHandler.postDelayed(this, 1000L);
                }
            }
        };
        // The reward text stays invisible until showReward fades it in, and the tips stay hidden
        // until setTipsContent.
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

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // If the flag is false there is no tick chain to remove.
        if (this.mTimerIsStart.get()) {
            stopTimer();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // performClick is called on every event, before and after the switch, whatever the action.
        performClick();
        if (event != null) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.mDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // Each release puts X at 10 dp. A drag only clamps a negative X to 10 px.
                    setTranslationX(DimenUtils.dpToPx(10));
                    // The raw Y limits of 250 and 200 are pixels, while the top offset uses dp.
                    if (event.getRawY() < 250) {
                        setTranslationY(-(DimenUtils.getScreenHeight() - DimenUtils.dpToPx(250)));
                    }
                    // For example, with a screen height of 2000 px, a release at raw Y 1850 is
                    // above 1800 and sets translation Y to 20.
                    if (event.getRawY() > DimenUtils.getScreenHeight() - 200) {
                        Log.d("TAG", "\u5927\u4e8e\u76ee\u6807\u503c\u4e86");
                        setTranslationY(20.0f);
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // A short press counts as a click, throttled to once per second
                    if (currentTimeMillis - this.mDownTime < 100 && currentTimeMillis - this.mLastClickTime > 1000) {
                        this.mLastClickTime = currentTimeMillis;
                        Log.d("TAG", "\u6309\u4e0b\u4e86--> " + "mClickListener = " + this.mClickListener);
                        TimeProgressViewClickListener timeProgressViewClickListener = this.mClickListener;
                        if (timeProgressViewClickListener != null) {
                            timeProgressViewClickListener.onClick(this);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - this.mLastX;
                    float deltaY = y - this.mLastY;
                    float curX = deltaX + getTranslationX();
                    float curY = deltaY + getTranslationY();
                    setTranslationX(curX < 0.0f ? 10.0f : curX);
                    setTranslationY(curY);
                    break;
            }
            // The previous position is saved after every event, including DOWN, so the first move
            // measures from the press point.
            this.mLastX = x;
            this.mLastY = y;
        }
        performClick();
        // Returning true consumes every event, so MOVE and UP keep arriving.
        return true;
    }

    public final void showReward(String rewardNum) {
        this.mRewardView.setText(rewardNum);
        playRewardAnimation(this.mCenterIconView, this.mRewardView);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Runs five alpha steps in sequence: the icon fades out over 500 ms, the reward fades in over
     * 1000, holds for 4000, fades out over 1000, then the icon returns over 1000, 7500 ms in all.
     */
    public final void playRewardAnimation(View iconView, View rewardView) {
        ObjectAnimator bgAlpha = ObjectAnimator.ofFloat(iconView, "alpha", new float[]{1.0f, 0.0f});
        bgAlpha.setDuration(500);
        ObjectAnimator rewardAlpha = ObjectAnimator.ofFloat(rewardView, "alpha", new float[]{0.0f, 1.0f});
        rewardAlpha.setDuration(1000);
        ObjectAnimator rewardAlpha2 = ObjectAnimator.ofFloat(rewardView, "alpha", new float[]{1.0f, 1.0f});
        rewardAlpha2.setDuration(4000);
        ObjectAnimator rewardAlpha3 = ObjectAnimator.ofFloat(rewardView, "alpha", new float[]{1.0f, 0.0f});
        rewardAlpha3.setDuration(1000);
        ObjectAnimator bgAlphaR = ObjectAnimator.ofFloat(iconView, "alpha", new float[]{0.0f, 1.0f});
        bgAlphaR.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(bgAlpha, rewardAlpha, rewardAlpha2, rewardAlpha3, bgAlphaR);
        animatorSet.start();
    }

    /**
     * Changes only the limit. Because ticks compare with >=, a maximum lowered below the current
     * progress completes on the next tick.
     */
    public final void setMaxInitProgressValue(int maxProgress) {
        this.mMaxProgress = maxProgress;
        this.mProgressView.setMaxValue(maxProgress);
    }

    /**
     * Unlike ticks and resets, this does not write AppConfig.
     */
    public final void setInitProgressValue(int progress) {
        this.mProgress = progress;
        this.mProgressView.setProgress(progress);
    }

    public final void setTimeCountdownType(int countdownType) {
        this.mCountdownType = countdownType;
    }

    public final void setTimeProgressFinishCallback(TimeProgressFinishCallback callback) {
        this.mFinishCallback = callback;
    }

    public final void setTimeProgressViewClickListener(TimeProgressViewClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * A second call within three seconds does not remove the earlier hide Runnable, so that
     * Runnable hides the new tip early.
     */
    public final void setTipsContent(String tips) {
        try {
            this.mTipsLayout.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_time_progress_tips_in);
            this.mTipsLayout.startAnimation(loadAnimation);
            this.mTipsView.setText(tips);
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
     * The first tick comes one second after the call. removeCallbacks drops any leftover tick
     * before posting.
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

    /**
     * Progress and elapsed seconds are kept, so a later startTimer continues from the same value.
     */
    public final void stopTimer() {
        this.mTimerIsStart.set(false);
        this.mHandler.removeCallbacks(this.mTimerRunnable);
    }

    /**
     * Clears the counters and stored progress, then calls startTimer after one second, so the
     * first tick comes about two seconds later. The flag stays false during the wait, so if
     * another start runs first, the delayed call sees the flag set and does nothing.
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

    /**
     * With false, it only clears the counters and leaves the timer stopped. With true, the flag
     * set here blocks other starts during the one-second wait.
     */
    public final void restartProgress(boolean start) {
        this.mProgress = 0;
        this.mElapsedSeconds = 0;
        AppConfig.INSTANCE.setReadProgress(0);
        this.mTimerIsStart.set(start);
        this.mProgressView.setProgress(this.mProgress);
        if (start) {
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
     * Unlike resetTimer, this leaves the progress view and AppConfig showing the old value.
     */
    public final void cancelTimer() {
        this.mProgress = 0;
        this.mElapsedSeconds = 0;
        this.mTimerIsStart.set(false);
        this.mHandler.removeCallbacks(this.mTimerRunnable);
    }

    /**
     * Read only when a start path runs; a tick chain already running keeps going.
     */
    public final void setTimeProfitOver(boolean timeProfitOver) {
        this.mTimeProfitOver = timeProfitOver;
    }
}
