/*
 * Static entry points: newBuilder starts a PermissionBuilder for an activity, and
 * isPermissionGranted checks one permission through ContextCompat.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * 权限工具类
 */
public class PermissionHelper {

    // 创建权限请求构建器
    public static PermissionBuilder newBuilder(FragmentActivity activity) {
        return new PermissionBuilder(activity);
    }

    // 判断权限是否已经授予
    public static boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
