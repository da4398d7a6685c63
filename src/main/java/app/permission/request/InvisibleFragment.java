/*
 * Runs a runtime-permission prompt for a PermissionChain step and writes the outcome into that
 * step's PermissionRequest. A request method stores the request, the chain and the permissions,
 * marks the request as requesting and launches the system dialog. The matching callback clears
 * that flag, sorts each permission into the request's sets and calls chain.dispatchResult. A new
 * call replaces the stored fields, so the fragment serves one prompt at a time.
 */
package app.permission.request;

import android.Manifest;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;

/**
 * 不可见的碎片，代为申请权限并把结果交回权限链
 */
public class InvisibleFragment extends Fragment {

    private PermissionRequest request; // 当前的权限申请

    private PermissionChain chain; // 发起申请的那一步

    private Set<String> requestingPermissions; // 本次申请的权限

    /**
     * Both launchers are registered in field initializers, during construction, because the
     * Activity Result API requires registration before the fragment is created; registering later
     * throws.
     */
    private final ActivityResultLauncher<String[]> requestPermissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    private final ActivityResultLauncher<String> requestBackgroundLocationLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onBackgroundLocationResult);

    // 申请一组权限
    public void requestNow(PermissionRequest request, Set<String> permissions, PermissionChain chain) {
        this.request = request;
        this.chain = chain;
        this.requestingPermissions = permissions;
        request.requesting = true;
        requestPermissionsLauncher.launch(permissions.toArray(new String[0]));
    }

    // 申请后台定位权限
    public void requestBackgroundLocationNow(PermissionRequest request, PermissionChain chain) {
        this.request = request;
        this.chain = chain;
        request.requesting = true;
        requestBackgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private void onPermissionsResult(Map<String, Boolean> grantResults) {
        // A result that arrives with no stored request, as in a fragment the system recreated, is
        // dropped without calling the chain.
        if (request == null || chain == null) {
            return;
        }
        request.requesting = false;
        for (String permission : requestingPermissions) {
            // 没有结果的权限（如申请被取消）按拒绝处理
            if (Boolean.TRUE.equals(grantResults.get(permission))) {
                // A granted permission is removed from every other set, so it ends up only in
                // grantedPermissions.
                request.grantedPermissions.add(permission);
                request.requestedPermissions.remove(permission);
                request.pendingPermissions.remove(permission);
                request.deniedPermissions.remove(permission);
                request.forwardPermissions.remove(permission);
            } else {
                request.grantedPermissions.remove(permission);
                // 已请求而未授予的权限进入结果的拒绝列表
                request.requestedPermissions.add(permission);
                // true means the user refused but may still be asked again, so the permission goes
                // to deniedPermissions; false after a refusal sends it to forwardPermissions.
                if (shouldShowRequestPermissionRationale(permission)) {
                    request.deniedPermissions.add(permission);
                } else {
                    request.forwardPermissions.add(permission);
                }
            }
        }
        // Runs once per result, after every permission is sorted, so the chain sees complete sets.
        chain.dispatchResult();
    }

    private void onBackgroundLocationResult(Boolean granted) {
        if (request == null || chain == null) {
            return;
        }
        request.requesting = false;
        // 后台定位权限的结果由 dispatchResult 重新检查
        chain.dispatchResult();
    }

}
