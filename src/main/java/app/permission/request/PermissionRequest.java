/*
 * Holds one permission request's inputs, callbacks and result sets, which every chain link shares
 * and changes. requestPermissions joins RequestChain and then BackgroundLocationChain and starts
 * them. The links call back through requestPermissionSet and requestBackgroundLocation. Both hand
 * the work to an InvisibleFragment that is found by tag or newly added under the fragment's child
 * manager or the activity's manager.
 */
package app.permission.request;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.permission.callback.ExplainReasonCallback;
import app.permission.callback.ExplainReasonCallbackWithBeforeRequest;
import app.permission.callback.ForwardToSettingsCallback;
import app.permission.callback.RequestCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * 权限申请
 */
public class PermissionRequest {

    public FragmentActivity activity; // 页面

    public Fragment fragment; // 碎片

    /**
     * Defaults to false, so RequestChain skips its explain step unless a caller sets this to true
     * before requesting.
     */
    public boolean firstRequest = false; // 是否第一次申请，默认为 false

    public boolean requesting = false; // 是否正在申请权限

    public ExplainReasonCallback explainCallback; // 解释原因的回调

    public ExplainReasonCallbackWithBeforeRequest explainBeforeCallback; // 请求前进行解释原因的回调

    public ForwardToSettingsCallback forwardCallback; // 转发到设置的回调

    public RequestCallback resultCallback; // 请求权限的结果回调

    public Dialog loadingDialog;

    public Set<String> permissions; // 权限集合

    public Set<String> grantedPermissions = new HashSet<>(); // 已授予的权限

    public Set<String> requestedPermissions = new HashSet<>(); // 已请求过的权限

    /**
     * Anything placed here is reported as denied by the last link.
     */
    public Set<String> pendingPermissions = new HashSet<>();

    public Set<String> deniedPermissions = new HashSet<>(); // 被拒绝的权限

    public Set<String> forwardPermissions = new HashSet<>(); // 被转发的权限

    public boolean backgroundLocation; // 是否有后台定位权限申请

    public Set<String> backgroundPermissions; // 后台定位权限

    public PermissionRequest(FragmentActivity activity, Fragment fragment, Set<String> permissions, boolean backgroundLocation, Set<String> backgroundPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        // Without an activity it falls back to the fragment's host; if that is null too, activity
        // stays null.
        if (this.activity == null && fragment != null) {
            this.activity = fragment.getActivity();
        }
        this.permissions = permissions;
        this.backgroundLocation = backgroundLocation;
        this.backgroundPermissions = backgroundPermissions;
    }

    public FragmentManager getFragmentManager() {
        // When a fragment is set, its child manager is used, so the helper fragment lives under
        // that fragment and not the activity.
        return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    public final InvisibleFragment getInvisibleFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // Reuses a helper fragment already added under this tag, so repeated requests on one
        // manager share one instance.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag("InvisibleFragment");
        if (fragmentByTag != null) {
            return (InvisibleFragment) fragmentByTag;
        } else {
            InvisibleFragment invisibleFragment = new InvisibleFragment();
            // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before
            // it is returned and used, even after state has been saved.
            fragmentManager.beginTransaction().add(invisibleFragment, "InvisibleFragment").commitNowAllowingStateLoss();
            return invisibleFragment;
        }
    }

    public void requestPermissions(RequestCallback resultCallback) {
        // Replaces any earlier callback. New links are built on each call, but the result sets
        // stay on this object and build up across calls.
        this.resultCallback = resultCallback;
        ChainBuilder builder = new ChainBuilder();
        builder.addChain(new RequestChain(this));
        // Order matters: the background link runs only after RequestChain, since it needs
        // foreground location already granted.
        builder.addChain(new BackgroundLocationChain(this));
        builder.startChain();
    }

    // 请求后台定位权限
    public void requestBackgroundLocation(PermissionChain chain) {
        getInvisibleFragment().requestBackgroundLocationNow(this, chain);
    }

    // 从权限集合中请求权限
    public void requestPermissionSet(Set<String> permissions, PermissionChain chain) {
        getInvisibleFragment().requestNow(this, permissions, chain);
    }

}
