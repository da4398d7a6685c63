/*
 * A bare ViewPager of CENTER_CROP ImageViews with a white tip line at the bottom. Unlike the
 * library's BGABanner, it reads none of the banner XML attributes and draws no indicator points.
 * Layouts that set those attributes therefore get only this class's defaults: auto play on, every
 * 3000 ms.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABanner (cn.bingoogolapple:bga-banner 2.1.7 is on Maven Central but built on
 * android.support, not AndroidX, so it can't work beside AndroidX): a pager of
 * ImageViews, one per model, filled by the Adapter when a page is made, a tip line under it, a tap
 * reported to the Delegate, and auto play. Only the members the app calls.
 */
public class BGABanner extends RelativeLayout {

    private final ViewPager mViewPager;
    private final TextView mTipTv;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips = new ArrayList<>();
    private Delegate mDelegate;
    private Adapter mAdapter;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = 3000;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, mAutoPlayInterval);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTipTv = new TextView(context);
        mTipTv.setTextColor(0xFFFFFFFF);
        mTipTv.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams tipLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTipTv, tipLp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        updatePlaying();
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        mAutoPlayInterval = autoPlayInterval;
    }

    /**
     * One page per model; tips run alongside the models, position for position.
     */
    public void setData(List<? extends Object> models, List<String> tips) {
        mModels = models != null ? models : new ArrayList<>();
        mTips = tips != null ? tips : new ArrayList<String>();
        mViewPager.setAdapter(new BannerPagerAdapter());
        showTip(0);
        updatePlaying();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Pages made before the adapter was set are filled now.
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View child = mViewPager.getChildAt(i);
            Object position = child.getTag();
            if (mAdapter != null && position instanceof Integer && (Integer) position < mModels.size()) {
                mAdapter.fillBannerItem(this, child, mModels.get((Integer) position), (Integer) position);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlaying();
    }

    private void showTip(int position) {
        mTipTv.setText(position < mTips.size() ? mTips.get(position) : "");
    }

    private void updatePlaying() {
        stopPlaying();
        if (mAutoPlayAble && mModels.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    private void stopPlaying() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.setTag(position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, v, mModels.get(position), position);
                    }
                }
            });
            container.addView(itemView);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, itemView, mModels.get(position), position);
            }
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
