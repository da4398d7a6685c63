package tabs.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 描述：默认的颜色切换类
 */
public final class DefaultColorTabTitleBar extends ColorTabTitleBar {
    /**
     * Both overrides only call ColorTabTitleBar, so this final class behaves like its parent.
     */
    @Override
    public void b(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.b(position, positionOffsetPixels, progress, enter);
    }

    @Override
    public void d(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.d(position, positionOffsetPixels, progress, enter);
    }

    public DefaultColorTabTitleBar(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
