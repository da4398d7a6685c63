/*
 * Lays out the last child that is neither header nor footer to fill the view, and shifts that
 * child only through translationY. The header and footer sit behind it or just outside it,
 * depending on the type. The library's DragHander also reports a limit height and a maximum pull.
 * Here the limit is simply the header or footer view's measured height, and a pull is never capped
 * in length, only kept on the side it started on.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for SpringView (com.liaoinstan.springview, not served by Maven Central): a
 * pull-to-refresh container around one content view. Pulled down while the content is at its
 * top, the header shows; let go past the header's height, it calls OnFreshListener.onRefresh.
 * Pulled up at the content's bottom, the footer shows; let go past the footer's height, it calls
 * onLoadmore. onFinishFreshAndLoad() ends either. The header and footer are told of each stage
 * (DragHander). Moves are immediate, with no animation. Only the members the app calls.
 */
public class SpringView extends ViewGroup {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** OVERLAP: header and footer stay put behind the content; FOLLOW: they move with it. */
    public enum Type { OVERLAP, FOLLOW }

    /** Which side stays open (showing its header or footer) while its refresh or load runs. */
    public enum Give { BOTH, TOP, BOTTOM, NONE }

    /** A header or footer: its view and what it is told as it is pulled and let go. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** A pull starts. */
        void onPreDrag(View rootView);

        /** The pull is now dy pixels (positive). */
        void onDropAnim(View rootView, int dy);

        /** The pull crossed the limit: upORdown true when moving up, false when moving down. */
        void onLimitDes(View rootView, boolean upORdown);

        /** Let go past the limit: the refresh (load) runs. */
        void onStartAnim();

        /** The refresh (load) ended. */
        void onFinishAnim();
    }

    private static final float DAMPING = 0.5f;

    private Type type = Type.OVERLAP;
    private Give give = Give.BOTH;
    private OnFreshListener listener;
    private DragHander header;
    private DragHander footer;
    private View headerView;
    private View footerView;
    private View contentView;
    private boolean enableHeader = true;
    private boolean enableFooter = true;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean dragDown;
    /** The content's shift: positive when the header shows, negative when the footer shows. */
    private int offset;
    private boolean refreshing;
    private boolean loading;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public OnFreshListener getListener() {
        return listener;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
        requestLayout();
    }

    public Give getGive() {
        return give;
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    public DragHander getHeader() {
        return header;
    }

    public void setHeader(DragHander header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header == null ? null : addHanderView(header);
    }

    public DragHander getFooter() {
        return footer;
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer == null ? null : addHanderView(footer);
    }

    private View addHanderView(DragHander hander) {
        View view = hander.getView(LayoutInflater.from(getContext()), this);
        if (view.getParent() == null) {
            // Behind the content, so that with Type.OVERLAP the content slides over it.
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        view.setVisibility(INVISIBLE);
        return view;
    }

    /** Ends a running refresh or load: the header (footer) is told and the content goes back. */
    public void onFinishFreshAndLoad() {
        if (refreshing && header != null) {
            header.onFinishAnim();
        }
        if (loading && footer != null) {
            footer.onFinishAnim();
        }
        refreshing = false;
        loading = false;
        moveTo(0);
    }

    private View content() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                }
            }
        }
        return contentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content()) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        View content = content();
        if (content != null) {
            // The content fills this view.
            content.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            int y = type == Type.FOLLOW ? top - h : top;
            headerView.layout(left, y, left + headerView.getMeasuredWidth(), y + h);
        }
        if (footerView != null) {
            int h = footerView.getMeasuredHeight();
            int y = type == Type.FOLLOW ? top + height : top + height - h;
            footerView.layout(left, y, left + footerView.getMeasuredWidth(), y + h);
        }
        applyOffset();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(type == Type.FOLLOW ? offset : 0);
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footerView != null) {
            footerView.setTranslationY(type == Type.FOLLOW ? offset : 0);
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        applyOffset();
    }

    private int limit(DragHander hander, View view) {
        return hander == null ? 0 : view.getMeasuredHeight();
    }

    /** A pull of dy may start: down at the content's top, or up at its bottom. */
    private boolean canStartDrag(float dy) {
        View content = content();
        if (content == null || refreshing || loading || Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0) {
            return enableHeader && header != null && !content.canScrollVertically(-1);
        }
        return enableFooter && footer != null && !content.canScrollVertically(1);
    }

    private void startDrag(float y) {
        dragging = true;
        lastY = y;
        dragDown = y > downY;
        if (dragDown) {
            header.onPreDrag(headerView);
        } else {
            footer.onPreDrag(footerView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartDrag(ev.getY() - downY)) {
                    startDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (canStartDrag(ev.getY() - downY)) {
                        startDrag(ev.getY());
                    }
                    return true;
                }
                drag(ev.getY() - lastY);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void drag(float dy) {
        int old = offset;
        int now = (int) (old + dy * DAMPING);
        // A pull stays on the side it started on.
        now = dragDown ? Math.max(0, now) : Math.min(0, now);
        moveTo(now);
        if (now > 0) {
            int limit = limit(header, headerView);
            header.onDropAnim(headerView, now);
            if (old < limit && now >= limit) {
                header.onLimitDes(headerView, false);
            } else if (old >= limit && now < limit) {
                header.onLimitDes(headerView, true);
            }
        } else if (now < 0) {
            int limit = limit(footer, footerView);
            footer.onDropAnim(footerView, -now);
            if (-old < limit && -now >= limit) {
                footer.onLimitDes(footerView, true);
            } else if (-old >= limit && -now < limit) {
                footer.onLimitDes(footerView, false);
            }
        }
    }

    private void release() {
        if (offset > 0 && offset >= limit(header, headerView)) {
            refreshing = true;
            moveTo(give == Give.BOTH || give == Give.TOP ? limit(header, headerView) : 0);
            header.onStartAnim();
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (offset < 0 && -offset >= limit(footer, footerView)) {
            loading = true;
            moveTo(give == Give.BOTH || give == Give.BOTTOM ? -limit(footer, footerView) : 0);
            footer.onStartAnim();
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            moveTo(0);
        }
    }
}
