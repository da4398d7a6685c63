/*
 * Starts the app's screens with explicit intents and passes their arguments as intent extras.
 * Methods taking an Activity start from it, and some also finish it so it leaves the back stack.
 * openLoginNewTask and openLink take any Context and add FLAG_ACTIVITY_NEW_TASK, which Android
 * requires when starting from outside an Activity. openLink also hands URIs to other apps and
 * reports an empty link or a failure with a toast posted to the main thread.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.norrotix.wlkd.ui.hot.view.HotZfActivity;
import com.norrotix.wlkd.ui.hot.view.HotZfListActivity;
import com.norrotix.wlkd.ui.hotlist.view.WlHotListActivity;
import com.norrotix.wlkd.ui.hotlist.view.WlHotListMoreActivity;
import com.norrotix.wlkd.ui.login.view.LoginActivity;
import com.norrotix.wlkd.ui.login.view.PhoneLoginActivity;
import com.norrotix.wlkd.ui.main.view.MainActivity;
import com.norrotix.wlkd.ui.qr.view.PosterInvActivity;
import com.norrotix.wlkd.ui.setting.view.AboutUsActivity;
import com.norrotix.wlkd.ui.setting.view.AccountLogoutActivity;
import com.norrotix.wlkd.ui.setting.view.AccountLogoutSmsVerifyActivity;
import com.norrotix.wlkd.ui.setting.view.BindPhoneActivity;
import com.norrotix.wlkd.ui.setting.view.PrivacySettingActivity;
import com.norrotix.wlkd.ui.setting.view.SettingActivity;
import com.norrotix.wlkd.ui.setting.view.UserInfoActivity;
import com.norrotix.wlkd.ui.web.view.DoWebActivity;
import com.norrotix.wlkd.ui.web.view.WebArtDetailActivity;

/**
 * 统一导航
 */
public final class Navigator {

    public static final Navigator INSTANCE = new Navigator();

    public final void openAboutUs(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    public final void openAccountLogout(Activity activity) {
        Intent intent = new Intent(activity, AccountLogoutActivity.class);
        activity.startActivity(intent);
    }

    public final void openAccountLogoutSmsVerify(Activity activity) {
        Intent intent = new Intent(activity, AccountLogoutSmsVerifyActivity.class);
        // The result returns to this activity's onActivityResult with request code 1024, so the
        // caller must check for that code.
        activity.startActivityForResult(intent, 1024);
    }

    public final void openBindPhone(Activity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }

    public final void openWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, DoWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public final void openWebArtDetail(Activity activity,
                                       int artTypeId, int classify, String artId, String recRequestId, String ctxData) {
        Intent intent = new Intent(activity, WebArtDetailActivity.class);
        // These extra keys are the only link to the started screen, so a renamed key must also
        // change where it is read.
        intent.putExtra("ART_TYPE_ID", artTypeId);
        intent.putExtra("ART_CLASSIFY", classify);
        intent.putExtra("ART_ID", artId);

        intent.putExtra("REC_REQUEST_ID", recRequestId);
        intent.putExtra("CTX_DATA", ctxData);

        activity.startActivity(intent);
    }

    public final void openHotZf(Activity activity) {
        Intent intent = new Intent(activity, HotZfActivity.class);
        activity.startActivity(intent);
    }

    public final void openHotZfList(Activity activity) {
        Intent intent = new Intent(activity, HotZfListActivity.class);
        activity.startActivity(intent);
    }

    public final void openLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // finish removes the current screen, so pressing back from login does not return to it.
        activity.finish();
    }

    public final void openLoginNewTask(Context context, int ykLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Needed because context may be the Application, as LoginGuard passes; Android rejects
        // starting an activity from a non-Activity context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ykLogin", ykLogin);
        context.startActivity(intent);
    }

    /**
     * 打开主页
     *
     * @param activity   页面
     * @param targetTab  页面切入到指定的 Tab 页
     * @param keepActive 当前 activity 是否保活
     */
    public final void openMain(Activity activity, String targetTab, boolean keepActive) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("target_tab_name", targetTab);
        activity.startActivity(intent);
        // With keepActive false the caller is finished, so pressing back from the main screen does
        // not return to it.
        if (!keepActive) activity.finish();
    }

    /**
     * Like openMain with keepActive false, but without the target_tab_name extra.
     */
    public final void openMainReplacing(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public final void openLink(Context context, String link) {
        try {
            // A null or empty link starts nothing; posting to a Handler on the main looper runs
            // the toast on the main thread, whichever thread called openLink.
            if (link == null || link.length() == 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(EmptyLinkToast.INSTANCE);
            } else {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets context be a non-Activity such as the Application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ErrorToast(e));
        }
    }

    public final void openPhoneLogin(Activity activity, int ykLogin) {
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        // ykLogin is forwarded unchanged; LoginGuard's path into login passes 1.
        intent.putExtra("ykLogin", ykLogin);
        activity.startActivity(intent);
    }

    public final void openPosterInv(Activity activity) {
        Intent intent = new Intent(activity, PosterInvActivity.class);
        activity.startActivity(intent);
    }

    public final void openPrivacySetting(Activity activity) {
        Intent intent = new Intent(activity, PrivacySettingActivity.class);
        activity.startActivity(intent);
    }

    public final void openSetting(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    public final void openUserInfo(Activity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    public final void openWlHotList(Activity activity) {
        Intent intent = new Intent(activity, WlHotListActivity.class);
        activity.startActivity(intent);
    }

    public final void openWlHotListMore(Activity activity, int selectIndex) {
        Intent intent = new Intent(activity, WlHotListMoreActivity.class);
        intent.putExtra("selectIndex", selectIndex);
        activity.startActivity(intent);
    }
}
