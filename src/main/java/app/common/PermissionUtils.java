/*
 * Checks and requests runtime permissions. hasPermissions answers at once. requestPermissions
 * hands the list to PermissionHelper, which reports back through PermissionCallbackAdapter to the
 * caller's PermissionCallback.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionHelper;

import java.util.List;

public final class PermissionUtils {

    public final static PermissionUtils INSTANCE = new PermissionUtils();

    private PermissionUtils() {
    }

    public interface PermissionCallback {
        void onResult(boolean hasAllGranted, List<String> grantedList, List<String> deniedList);
    }

    /**
     * Below API 23, permissions are granted at install, so this returns true. An empty list also
     * returns true because the loop finds nothing denied. Example: [CAMERA, RECORD_AUDIO] with
     * audio denied returns false at the second entry.
     */
    public final boolean hasPermissions(@NonNull Context context, @NonNull List<String> list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (list.size() == 1) {
                return ContextCompat.checkSelfPermission(context, list.get(0))
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                for (String permission : list) {
                    if(PackageManager.PERMISSION_DENIED ==
                            ContextCompat.checkSelfPermission(context, permission)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * callback may be null; the adapter then drops the result.
     */
    public final void requestPermissions(FragmentActivity activity, List<String> permissions, final PermissionCallback callback) {
        PermissionHelper
                .newBuilder(activity)
                .createRequest(permissions)
                .requestPermissions(new PermissionCallbackAdapter(callback));
    }
}
