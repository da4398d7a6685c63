/*
 * Converts dp to pixels and reports screen size, all from the application's display metrics.
 */
package app.common;

import android.util.DisplayMetrics;

public class DimenUtils {

    /**
     * Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, so 28 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = AppHolder.Companion.getApplication().getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public static int getScreenHeight() {
        return AppHolder.Companion.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return AppHolder.Companion.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

}
