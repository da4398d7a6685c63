/*
 * A pager title built on the MagicIndicator library's color-transition title view instead of on
 * TabTitleBar, so it has none of that bar's left and right layouts; it adds a public minimum scale
 * value, 0.85 by default, reachable directly or through its getter and setter.
 */
package tabs.title;

import android.content.Context;

public class ScaleTabTitleBar extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView {

    /**
     * 最小缩放值
     */
    public float minScale = 0.85f;

    public ScaleTabTitleBar(Context context) {
        super(context);
    }

    /**
     * onEnter and onLeave add nothing to the superclass behavior.
     */
    @Override
    public void onEnter(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.onEnter(position, positionOffsetPixels, progress, enter);

    }

    @Override
    public void onLeave(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.onLeave(position, positionOffsetPixels, progress, enter);

    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
