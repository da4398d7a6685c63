/*
 * A tab title that switches its text color outright: onEnter applies the selected color and
 * onLeave the normal one, both read from the parent bar. Progress is ignored, so during a swipe
 * the color flips instead of fading.
 */
package tabs.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ColorTabTitleBar extends TabTitleBar {

    public ColorTabTitleBar(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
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
        setTitleViewTextColor(getSelectedColor());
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
        setTitleViewTextColor(getNormalColor());
    }


}
