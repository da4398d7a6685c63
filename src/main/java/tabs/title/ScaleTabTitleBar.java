package tabs.title;

import android.content.Context;

/**
 * The title behavior comes from the superclass. This class adds a stored minimum scale.
 */
public class ScaleTabTitleBar extends k.a.a.a.e.c.e.a {

    /**
     * 最小缩放值
     */
    public float minScale = 0.85f;

    public ScaleTabTitleBar(Context context) {
        super(context);
    }

    /**
     * b and d add nothing to the superclass behavior.
     */
    @Override
    public void b(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.b(position, positionOffsetPixels, progress, enter);

    }

    @Override
    public void d(int position, int positionOffsetPixels, float progress, boolean enter) {
        super.d(position, positionOffsetPixels, progress, enter);

    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * The value is stored as given, with no range check. The default is 0.85.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
