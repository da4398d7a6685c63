package app.permission.request;

import java.util.List;

/**
 * Contract for one link: request starts it, onRetry asks again, and dispatchResult moves on to the
 * next link or to the result.
 */
public interface PermissionChain {

    // 解释原因链
    ExplainChain getExplainChain();

    // 重新申请权限
    void onRetry(List<String> permissions);

    // 转发设置链
    ForwardChain getForwardChain();

    // 触发权限响应
    void dispatchResult();

    // 开始权限申请
    void request();

}
