/*
 * Base for chain links. Each link holds the shared PermissionRequest, whose sets all links read
 * and write. It also holds a next link set by ChainBuilder and its own ExplainChain and
 * ForwardChain. dispatchResult either hands control to next.request() or, on the last link, builds
 * the final lists and calls resultCallback.
 */
package app.permission.request;

import android.Manifest;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChain implements PermissionChain {

    public PermissionRequest request; // 权限请求

    public PermissionChain next; // 权限链，下一步

    public ExplainChain explainChain; // 解释原因链

    public ForwardChain forwardChain; // 转发设置链

    public BaseChain(PermissionRequest request) {
        this.request = request;
        // Built with this link, so callbacks receive chains made for the link that invoked them.
        explainChain = new ExplainChain(request, this);
        forwardChain = new ForwardChain(request, this);
    }

    @Override
    public ExplainChain getExplainChain() {
        return explainChain;
    }

    @Override
    public ForwardChain getForwardChain() {
        return forwardChain;
    }

    // 触发权限响应
    @Override
    public void dispatchResult() {
        if (next != null) {
            next.request();
        }
        // 没有下一步操作，触发权限请求结果
        else {
            // The denied list is the requested, pending and background sets in turn. A permission
            // held in two sets appears twice. Example: {CAMERA} requested plus background
            // {ACCESS_BACKGROUND_LOCATION} gives two entries and allGranted false.
            List<String> unhandledPermissions = new ArrayList<>();
            unhandledPermissions.addAll(request.requestedPermissions);
            unhandledPermissions.addAll(request.pendingPermissions);
            unhandledPermissions.addAll(request.backgroundPermissions);
            // 单独处理后台定位权限
            if (request.backgroundLocation) {
                // Background location is asked for apart from the other sets, so its state is read
                // from the system here.
                if (PermissionHelper.isPermissionGranted(request.activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    request.grantedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                } else {
                    unhandledPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
            }
            if (request.resultCallback != null) {
                // grantedList is a copy of grantedPermissions. If no callback is set, the result
                // is dropped.
                request.resultCallback.onResult(unhandledPermissions.isEmpty(), new ArrayList<>(request.grantedPermissions), unhandledPermissions);
            }
        }
    }

}
