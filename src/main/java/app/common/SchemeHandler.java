/*
 * Dispatches an action word to Navigator or ToastUtils. An empty word does nothing, and any
 * unmatched word logs url at info level and shows it as toast text.
 */
package app.common;

import android.app.Activity;

/**
 * 处理跳转动作
 */
public final class SchemeHandler {

    public static final SchemeHandler INSTANCE = new SchemeHandler();

    /**
     * 动作规则：
     * 1、登录：ACTION="login"，打开登录页
     * 2、跳转网页：ACTION="jump", HREF=URL
     * 3、封号：ACTION="fenghao"，弹吐司
     * 4、其他 ACTION：HREF 直接是吐司内容
     */
    public final void handleScheme(Activity activity, String scheme, String url) {
        if (scheme.length() == 0) return;

        // The case labels are the hashCode values of the words tested below; the equals check
        // keeps a hash collision from matching, and a failed check falls out of the switch to the
        // toast.
        switch (scheme.hashCode()) {
            case -967601954:
                if (scheme.equals("fenghao")) {
                    ToastUtils.show("封号了...");
                    return;
                }
                break;
            case 3273774:
                if (scheme.equals("jump")) {
                    Navigator.INSTANCE.openWeb(activity, String.valueOf(url));
                    return;
                }
                break;
            case 103149417:
                if (scheme.equals("login")) {
                    Navigator.INSTANCE.openLogin(activity);
                    return;
                }
                break;
        }

        DebugLog.logInfo("TAG", "弹吐司:: " + url);
        // String.valueOf turns a null url into the text "null", e.g. scheme "other" with url null
        // shows null.
        ToastUtils.show(String.valueOf(url));
    }

}
