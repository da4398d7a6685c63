/*
 * The second link, run after RequestChain. When backgroundLocation is set and fine or coarse
 * location is already granted, it asks for ACCESS_BACKGROUND_LOCATION alone, first through an
 * explain callback if one exists. In every other case it moves on through dispatchResult.
 */
package app.permission.request;

import android.Manifest;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限操作的链，处理后台定位权限申请
 */
public class BackgroundLocationChain extends BaseChain {

    public BackgroundLocationChain(PermissionRequest request) {
        super(request);
    }

    @Override
    public void request() {
        // 需申请后台定位权限
        if (request.backgroundLocation) {
            // 已授予前台定位权限时才处理后台定位权限
            boolean gotLocationPermission = PermissionHelper.isPermissionGranted(request.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    || PermissionHelper.isPermissionGranted(request.activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (gotLocationPermission) {
                // 有解释用途的回调时先解释原因
                if (request.explainCallback != null || request.explainBeforeCallback != null) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    // When both callbacks are set, the one with the before-request flag wins.
                    if (request.explainBeforeCallback != null) {
                        request.explainBeforeCallback.explainReasonBeforeRequest(explainChain, permissions, true);
                    } else {
                        request.explainCallback.explainReason(explainChain, permissions);
                    }
                } else {
                    // With no explain callback it requests at once; onRetry ignores its argument,
                    // so passing null is harmless.
                    onRetry(null);
                }
                // No dispatchResult on this path, so this link does not finish until something
                // calls back into it.
                return;
            }
        }
        // 其他情况：触发权限回调
        dispatchResult();
    }

    @Override
    public void onRetry(List<String> permissions) {
        // Ignores the passed list: this link only ever requests background location.
        request.requestBackgroundLocation(this);
    }

}
