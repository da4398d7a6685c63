/*
 * Lets the user drag an activity's whole content off the screen from one edge, and finishes the
 * activity once the content has fully gone. attachToActivity moves the decor view's first child
 * into this FrameLayout and puts the layout in its place. Touches then go to a ViewDragHelper
 * whose DragCallback captures only that content view and clamps it to the tracked edge's
 * direction. The callback tracks how far the content has moved and, on release, settles it either
 * back to zero or fully out. computeScroll keeps the settle animation running, and listeners hear
 * of edge touches, the first pass over the threshold and drag state changes.
 */
package com.norrotix.wlkd.widget.swipe;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an activity's content so that a drag from the tracked edge slides it away; past the end
 * the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;

    /** Released past this share of the width (or height) the content slides out. */
    private static final float SCROLL_THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View contentView;
    private boolean enable = true;
    private int trackingEdge = EDGE_LEFT;
    /**
     * Share of the content's size moved so far: 0 at rest and 1 when fully out.
     * onViewPositionChanged writes it and onViewReleased reads it.
     */
    private float scrollPercent;
    /**
     * Makes onScrollOverThreshold fire once per drag: it is set on the first crossing and cleared
     * when a new edge touch starts a drag.
     */
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // The helper starts out tracking the left edge, matching trackingEdge's default.
        dragHelper.setEdgeTrackingEnabled(trackingEdge);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdge = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves the window's content into this layout.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child is taken as the window content. It is reparented under this
        // layout and the layout is added to the decor in its place. SwipeBackActivity calls this
        // from onPostCreate.
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        contentView = content;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With the gesture off nothing is intercepted, so the children get every event.
        return enable && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the final up.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the settle animation by one frame; while it returns true,
        // another frame is scheduled.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View view, int pointerId) {
            // Listeners hear of every touch at the tracked edge, but only the content view is
            // captured.
            boolean edgeTouched = dragHelper.isEdgeTouched(trackingEdge, pointerId);
            if (edgeTouched) {
                for (SwipeListener listener : listeners) {
                    listener.onEdgeTouch(trackingEdge);
                }
                overThreshold = false;
            }
            return view == contentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // Any nonzero range lets the helper start a drag along that axis; the real limits come
            // from the clamp methods.
            return (trackingEdge & (EDGE_LEFT | EDGE_RIGHT)) != 0 ? 1 : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return (trackingEdge & EDGE_BOTTOM) != 0 ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if ((trackingEdge & EDGE_LEFT) != 0) {
                // Left edge: the content moves right only, from 0 up to its width. For example,
                // with width 1080 a left of -20 gives 0 and a left of 1200 gives 1080.
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            if ((trackingEdge & EDGE_RIGHT) != 0) {
                // Right edge: the mirror case, from -width to 0. If both horizontal flags are set,
                // the left edge wins.
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if ((trackingEdge & EDGE_BOTTOM) != 0) {
                // Bottom edge: the content moves up only, with top between -height and 0.
                return Math.min(0, Math.max(top, -child.getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View view, int left, int top, int dx, int dy) {
            // Bottom tracking measures top against the height; the horizontal edges measure left
            // against the width. For example, width 1080 and left 324 give 0.3. abs covers the
            // negative offsets of right-edge and bottom drags.
            scrollPercent = (trackingEdge & EDGE_BOTTOM) != 0
                    ? Math.abs((float) top / view.getHeight())
                    : Math.abs((float) left / view.getWidth());
            // At exactly 0.3 this fires, while onViewReleased needs more than 0.3 and so settles
            // the content back.
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            }
            // Fires only when the content is fully out (left at ±width, or top at -height), and
            // finishes with no exit animation. The isFinishing check stops a second finish on
            // later frames.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View view, float xvel, float yvel) {
            // For example, width 1080 released at left 400 gives about 0.37, so the content slides
            // out to 1080; released at 300 (about 0.28) it settles back to 0.
            boolean out = scrollPercent > SCROLL_THRESHOLD;
            int left = 0;
            int top = 0;
            if (out && (trackingEdge & EDGE_LEFT) != 0) {
                left = view.getWidth();
            } else if (out && (trackingEdge & EDGE_RIGHT) != 0) {
                left = -view.getWidth();
            } else if (out) {
                top = -view.getHeight();
            }
            // computeScroll drives the settle. Reaching the end reports a percent of 1 to
            // onViewPositionChanged, which finishes the activity.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : listeners) {
                // Passes the helper's new state together with the latest percent.
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
