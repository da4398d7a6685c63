/*
 * Takes a request and a link but stores neither, so it holds no state.
 */
package app.permission.request;

/**
 * 权限链，解释权限申请用途
 */
public class ExplainChain {

    public ExplainChain(PermissionRequest request, PermissionChain chain) {
    }

}
