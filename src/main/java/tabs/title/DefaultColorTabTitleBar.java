/*
 * A final, ready-to-use color tab title whose two pager callbacks forward unchanged to the
 * color-switching parent, and which can also be built in code from just a Context.
 */
package tabs.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 描述：默认的颜色切换类
 */
public final class DefaultColorTabTitleBar extends ColorTabTitleBar {
    @Override
    public void onEnter(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.onEnter(position, positionOffsetPixels, progress, enter);
    }

    @Override
    public void onLeave(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.onLeave(position, positionOffsetPixels, progress, enter);
    }

    public DefaultColorTabTitleBar(Context context) {
        // Passes a null AttributeSet and a default style of 0, so no XML attributes or theme style
        // apply.
        this(context, null, 0);
    }

    public DefaultColorTabTitleBar(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
