/*
 * Takes a request and a link but stores neither, so it holds no state.
 */
package app.permission.request;

/**
 * 权限链，转发设置
 */
public class ForwardChain {

    public ForwardChain(PermissionRequest request, PermissionChain chain) {
    }

}
