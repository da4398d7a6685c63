/*
 * Takes the same arguments plus a beforeRequest flag; both links shown pass true before asking the
 * system.
 */
package app.permission.callback;

import androidx.annotation.NonNull;

import app.permission.request.ExplainChain;

import java.util.List;

/**
 * 权限请求前，解释说明的回调
 */
public interface ExplainReasonCallbackWithBeforeRequest {

    void explainReasonBeforeRequest(@NonNull ExplainChain explainChain, @NonNull List<String> deniedList, boolean beforeRequest);

}
