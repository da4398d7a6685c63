/*
 * Adapts the permission library's RequestCallback to PermissionUtils.PermissionCallback, passing
 * all three results through unchanged.
 */
package app.common;

import app.permission.callback.RequestCallback;

import java.util.List;

public final class PermissionCallbackAdapter implements RequestCallback {

    private final PermissionUtils.PermissionCallback callback;

    public PermissionCallbackAdapter(PermissionUtils.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean hasAllGranted, List<String> grantedList, List<String> deniedList) {
        // A null callback is accepted, and the result is then dropped.
        if (null != callback) {
            callback.onResult(hasAllGranted,grantedList, deniedList);
        }
    }
}
