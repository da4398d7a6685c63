/*
 * The first chain link. It splits the requested permissions into granted ones, recorded on the
 * request, and needed ones. If all are granted it goes straight to dispatchResult. Otherwise it
 * runs the explain callback once, or asks the request's fragment for the whole permission set.
 */
package app.permission.request;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限链
 */
public class RequestChain extends BaseChain {

    public RequestChain(PermissionRequest request) {
        super(request);
    }

    @Override
    public void onRetry(List<String> permissions) {
        // Retries the already granted permissions plus the passed ones. Example: granted {CAMERA}
        // and retry [RECORD_AUDIO] request both, and the set drops duplicates.
        Set<String> retryPermissions = new HashSet<>(request.grantedPermissions);
        retryPermissions.addAll(permissions);
        request.requestPermissionSet(retryPermissions, this);
    }

    @Override
    public void request() {
        List<String> needPermissions = new ArrayList<>();
        // Every permission is checked again on each run; grantedPermissions only grows here.
        for (String permission : request.permissions) {
            // 已授予的权限
            if (PermissionHelper.isPermissionGranted(request.activity, permission)) {
                request.grantedPermissions.add(permission);
            } else { // 未授予的权限
                needPermissions.add(permission);
            }
        }
        // 已全部授予
        if (needPermissions.isEmpty()) {
            dispatchResult();
        } else {
            // 第一次请求，且有解释用途的回调
            if (request.firstRequest && (request.explainCallback != null || request.explainBeforeCallback != null)) {
                // Cleared before the callback, so a later request() goes to the system request and
                // does not explain again.
                request.firstRequest = false; // 不再是第一次请求
                // These are now counted as requested, and dispatchResult lists everything
                // requested as denied.
                request.requestedPermissions.addAll(needPermissions);
                if (request.explainBeforeCallback != null) {
                    request.explainBeforeCallback.explainReasonBeforeRequest(explainChain, needPermissions, true);
                } else {
                    request.explainCallback.explainReason(explainChain, needPermissions);
                }
            } else {
                // Passes the whole permissions set, including the ones already granted, and not
                // only needPermissions.
                request.requestPermissionSet(request.permissions, this);
            }
        }
    }

}
