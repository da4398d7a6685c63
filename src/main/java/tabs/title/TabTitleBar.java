/*
 * A tab title bar for a MagicIndicator pager navigator that inflates a layout holding a left
 * placeholder, a centered single-line title and a clickable right area. The constructor runs
 * initView, which binds the three child views and then styles the title, so every other method
 * relies on those fields being set. The navigator drives color through onSelected and
 * onDeselected, while onEnter and onLeave are empty hooks for subclasses. The four getContent
 * methods report the text's bounds centered in the bar, so an indicator can size itself to the
 * title.
 */
package tabs.title;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.DimenUtils;
import com.norrotix.wlkd.R;

/**
 * Title bar for one tab. The title sits centered between a left and a right layout. Text color
 * changes come from onDeselected, onEnter, onSelected and onLeave.
 */
public class TabTitleBar extends FrameLayout implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView {

    /**
     * 根视图
     */
    public View rootView;

    /**
     * 中间标题
     */
    public TextView titleView;

    /**
     * 右侧布局
     */
    public RelativeLayout rightLayout;

    // 标题选择的颜色
    public int selectedColor;

    // 标题常规颜色
    public int normalColor;

    /** 左侧布局，为了占位，同时为了居中效果 */
    public RelativeLayout leftLayout;

    /**
     * Read afresh on each click of the right layout, so it may be set or replaced after
     * construction; while null, clicks do nothing.
     */
    public TabRightClickListener hbClickListener;

    public TabTitleBar(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    @SuppressLint("ResourceAsColor")
    public final void initView(Context context) {
        // Inflating with this as the root attaches the layout to the bar and returns the bar
        // itself, so the lookups below search its new children.
        rootView = View.inflate(context, R.layout.zzf_tab_layout_view, this);

        leftLayout = rootView.findViewById(R.id.tab_layout_pager_left_rl);
        titleView = rootView.findViewById(R.id.tab_layout_pager_title_view);
        rightLayout = rootView.findViewById(R.id.tab_layout_pager_right_rl);

        rightLayout.setOnClickListener(view -> {
            TabRightClickListener listener = hbClickListener;
            if (listener != null) {
                listener.onRightClick(view);
            }
        });

        setupTitleView();
    }

    /**
     * 加载我们默认设定的 TitleView
     */
    public final void setupTitleView() {
        // 设置 view 居中 + 左右 padding 10dip
        titleView.setGravity(Gravity.CENTER);
        // Padding is set on the bar itself, not on titleView, so it insets the area all three
        // children are laid out in by 10dp at left and right.
        int padding = DimenUtils.dpToPx(10);
        setPadding(padding, 0, padding, 0);

        // 强制单行，超出省略
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 提供给子类复写的方法，用于改变颜色
     */
    @Override
    public void onEnter(
        int position,
        int positionOffsetPixels,
        float progress,
        boolean enter
    ) {

    }

    /**
     * 提供给子类复写的方法，用于改变颜色
     */
    @Override
    public void onLeave(
        int position,
        int positionOffsetPixels,
        float progress,
        boolean enter
    ) {

    }

    /**
     * Only text color changes and positions are ignored; until the color setters are called both
     * colors stay 0, which is fully transparent.
     */
    @Override
    public void onDeselected(int position, int positionOffsetPixels) {
        // 复原颜色
        titleView.setTextColor(normalColor);
    }

    @Override
    public void onSelected(int position, int positionOffsetPixels) {
        // 修改颜色
        titleView.setTextColor(selectedColor);
    }

    @Override
    public int getContentBottom() {
        // The height spans the font's full top-to-bottom extent, not the measured glyphs, so it is
        // the same for any text; getHeight() / 2 is integer division, and a height of 48 with a
        // text height of 20 gives 24 + 10 = 34.
        Paint.FontMetrics fontMetrics = titleView.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        float bottom = getHeight() / 2 + textHeight / 2;
        return (int) bottom;
    }

    @Override
    public int getContentLeft() {
        // Measures the title's current text with the title's own paint; an empty title gives width
        // 0, so left and right both fall on the bar's center.
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(
            String.valueOf(titleView.getText()), 0, String.valueOf(titleView.getText()).length(), bounds);
        int width = bounds.width();
        // The result is in parent coordinates and spans the title text's width around the
        // center. For left 100, width 200 and a text width of 80, this gives 160, and
        // getContentRight gives 240.
        return getLeft() + getWidth() / 2 - width / 2;
    }

    @Override
    public int getContentRight() {
        Rect bounds = new Rect();
        titleView.getPaint().getTextBounds(
            String.valueOf(titleView.getText()), 0, String.valueOf(titleView.getText()).length(), bounds);
        int width = bounds.width();
        // Mirrors getContentLeft; both halve the text width with integer division, so an odd width
        // of 81 gives 40 on each side and spans 80.
        return getLeft() + getWidth() / 2 + width / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = titleView.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        // Same font-metric height as getContentBottom; a height of 48 with a text height of 20
        // gives 24 - 10 = 14.
        float top = getHeight() / 2 - textHeight / 2;
        return (int) top;
    }

    /**
     * 隐藏右侧布局，是 {@link #showRightLayout()} 的逆
     */
    public final void hideRightLayout() {
        if (rightLayout != null &&
            rightLayout.getVisibility() != View.GONE) {
            rightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示右侧布局
     */
    public final void showRightLayout() {
        if (rightLayout != null &&
            rightLayout.getVisibility() != View.VISIBLE) {
            rightLayout.setVisibility(View.VISIBLE);
        }
    }

    public final int getNormalColor() {
        return normalColor;
    }

    /**
     * setMNormalColor and setNormalColor write the same field, and neither repaints the title; the
     * new color shows at the next selection callback or setTitleViewTextColor call.
     */
    public final void setMNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
    public final void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public final int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Both selected-color setters likewise assign one field and leave the shown color unchanged
     * until the next callback.
     */
    public final void setMSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
    public final void setSelectColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public final void setTitleViewText(String titleText) {
        // String.valueOf turns a null argument into the text "null" instead of clearing the title.
        titleView.setText(String.valueOf(titleText));
    }

    public final void setTitleViewTextSize(float txtSize) {
        titleView.setTextSize(txtSize);
    }

    public final void setTitleViewTextColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public final void setTitleViewScaleX(float scaleX) {
        titleView.setScaleX(scaleX);
    }

    public final void setTitleViewScaleY(float scaleY) {
        titleView.setScaleY(scaleY);
    }

    /**
     * 右侧布局点击事件，
     * 当需要实现点击事件时，则需要设置一个 {@link TabRightClickListener}
     * @param listener  右侧布局的点击监听器
     */
    public final void setTabHBLayoutClickListener(TabRightClickListener listener) {
        hbClickListener = listener;
    }

    public interface TabRightClickListener {
        void onRightClick(View view);
    }

}
