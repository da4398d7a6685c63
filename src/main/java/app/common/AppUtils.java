/*
 * Answers two questions. It finds a process's name by pid in ActivityManager's running list, and
 * it tells whether a package is installed by asking the PackageManager of AppHolder's Application.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用和进程信息
 */
public class AppUtils {

    /**
     * 进程名；找不到该进程时返回 null
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or running list returns null, the same as a pid that is never found;
        // the loop returns the first match.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * 该包名的应用是否已安装
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 asks only for basic package info; any exception other than
            // NameNotFoundException propagates.
            AppHolder.Companion.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
