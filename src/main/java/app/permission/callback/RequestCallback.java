/*
 * Final result; allGranted is true only when deniedList is empty.
 */
package app.permission.callback;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 申请权限的结果回调
 */
public interface RequestCallback {

    void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList);

}
