/*
 * Turns a caller's permission list into a PermissionRequest. It decides whether
 * ACCESS_BACKGROUND_LOCATION goes into the main set, goes to its own background step, or is
 * reported as denied. The list is copied into a HashSet, so duplicates collapse and order is lost.
 */
package app.permission;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permission.request.PermissionRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionBuilder {

    public FragmentActivity activity;

    /**
     * Null unless assigned from outside. When it is set and attached to a context, it supplies the
     * target SDK version, and PermissionRequest uses its child fragment manager.
     */
    public Fragment fragment;

    public PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Example: with device SDK 30 and target 29, background location stays in the main set and is
     * requested along with the others.
     */
    public PermissionRequest createRequest(List<String> permissions) {
        Set<String> permissionSet = new HashSet<>(permissions);
        Set<String> backgroundPermissions = new HashSet<>();
        boolean backgroundLocation = false;
        if (permissionSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            int deviceVersion = Build.VERSION.SDK_INT;
            int targetSdkVersion;
            if (fragment != null && fragment.getContext() != null) {
                targetSdkVersion = fragment.getContext().getApplicationInfo().targetSdkVersion;
            } else {
                targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
            }
            // 设备与目标版本均不低于 Android R 时，后台定位权限另行处理
            if (deviceVersion >= Build.VERSION_CODES.R
                    && targetSdkVersion >= Build.VERSION_CODES.R) {
                // Taken out of the main set and flagged, so BackgroundLocationChain asks for it on
                // its own after the other permissions.
                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                backgroundLocation = true;
            } else {
                // 低于 Android Q 时不申请后台定位权限
                if (deviceVersion < Build.VERSION_CODES.Q) {
                    // Before Q it is never requested. Moving it to backgroundPermissions makes
                    // BaseChain report it in the denied list.
                    permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    backgroundPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
            }
        }
        return new PermissionRequest(activity, fragment, permissionSet, backgroundLocation, backgroundPermissions);
    }

}
