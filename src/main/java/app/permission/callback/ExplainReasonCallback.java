/*
 * Receives the ExplainChain of the calling link and the permissions that are not yet granted.
 */
package app.permission.callback;

import androidx.annotation.NonNull;

import app.permission.request.ExplainChain;

import java.util.List;

/**
 * 权限请求时的解释说明的回调
 */
public interface ExplainReasonCallback {

    void explainReason(@NonNull ExplainChain explainChain, @NonNull List<String> deniedList);

}
