/*
 * Looks up the platform's status bar height dimension by name and returns it in pixels.
 */
package app.common;

public class StatusBarUtils {
    public static int getStatusBarHeight(){
        int statusBarHeight = 0;
        try {
            int resourceId = AppHolder.Companion.getApplication().getResources()
                    .getIdentifier("status_bar_height","dimen","android");
            // getIdentifier returns 0 when no such resource exists, so the height stays 0, just as
            // it does when an exception is caught.
            if (resourceId > 0){
                statusBarHeight = AppHolder.Companion.getApplication().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
