/*
 * Receives the ForwardChain of a link and a list of denied permissions.
 */
package app.permission.callback;

import androidx.annotation.NonNull;

import app.permission.request.ForwardChain;

import java.util.List;

/**
 * 转发到设置的回调
 */
public interface ForwardToSettingsCallback {

    void onForwardToSettings(@NonNull ForwardChain forwardChain, @NonNull List<String> deniedList);

}
