/*
 * Shows a modal, non-cancelable dialog that loads the privacy agreement page in a WebView and
 * reports the user's choice. The constructor applies window styling and stores the listener before
 * initViews. initViews binds the views, wires the two buttons and calls setupWebView to configure
 * and load the page. Either button dismisses the dialog, which also destroys the WebView, and then
 * notifies the listener. Back only navigates web history, so the buttons are the only way the user
 * can close it.
 */
package app.ui.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import api.service.BaseUrlProvider;

import app.common.DimenUtils;

import com.norrotix.wlkd.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class PrivacyDialog extends Dialog {

    /**
     * May be null; both button handlers check it before calling.
     */
    public PrivacyListener listener;

    /**
     * Assigned in initViews; setupWebView, dismiss and onBackPressed all assume it is already set.
     */
    public WebView webView;

    @NotNull
    public final Lazy url;

    @NotNull
    public final String getUrl() {
        return (String) url.getValue();
    }

    public PrivacyDialog(@NonNull Context context, PrivacyListener listener) {
        super(context, R.style.PrivacyDialogStyle);

        // Must be assigned before initViews runs, since setupWebView calls getUrl.
        this.url = LazyKt.lazy(new Function0() {

            @Override
            public final String invoke() {

                return BaseUrlProvider.getBaseUrl() + "privacy/privacy_agreement.html";
            }
        });
        // The content view must be set before initViews, whose findViewById calls would otherwise
        // return null.
        setContentView(R.layout.dialog_privacy_layout);

        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.PrivacyDialogAnimation);

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.5f;
            // Full screen width and height, centered, with 50 percent dimming behind the content.
            attributes.width = DimenUtils.getScreenWidth();
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }

        this.listener = listener;


        initViews();
    }

    public final void initViews() {

        this.webView = this.findViewById(R.id.privacy_web_view);
        TextView tv_agree = this.findViewById(R.id.privacy_agree_text);
        TextView tv_disagree = this.findViewById(R.id.privacy_disagree_text);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        setupWebView();

        // dismiss runs before the callback, so the WebView is already destroyed when onAgree runs.
        tv_agree.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dismiss();
                if (null != listener) {
                    listener.onAgree();
                }
            }
        });

        tv_disagree.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dismiss();
                if (null != listener) {
                    listener.onDisagree();
                }
            }
        });

    }

    public final void setupWebView() {

        WebSettings settings = this.webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size uncapped.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates each private directory if needed; the paths back the app cache, web
        // databases and geolocation permission storage.
        File appCacheDir = this.getContext().getDir("appcache", Context.MODE_PRIVATE);
        settings.setAppCachePath(appCacheDir.getPath());
        File databaseDir = this.getContext().getDir("databases", Context.MODE_PRIVATE);
        settings.setDatabasePath(databaseDir.getPath());
        File geolocationDir = this.getContext().getDir("geolocation", Context.MODE_PRIVATE);
        settings.setGeolocationDatabasePath(geolocationDir.getPath());
        // Installing any WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        this.webView.setWebViewClient(new PrivacyDialog.PrivacyWebViewClient());
        this.webView.setWebChromeClient(new PrivacyDialog.PrivacyChromeClient());

        // Consuming every long click suppresses the WebView's default long-press handling, such as
        // text selection.
        this.webView.setOnLongClickListener(PrivacyDialog.NoLongClickListener.INSTANCE);

        webView.loadUrl(getUrl());
    }

    /**
     * The WebView is destroyed after the dialog closes; any exception from destroy is ignored, so
     * dismiss never throws from it.
     */
    public void dismiss() {
        super.dismiss();
        try {
            webView.destroy();
        } catch (Exception e) {
            ;
        }

    }

    /**
     * When there is no history, the press is ignored entirely, because super.onBackPressed is
     * never called.
     */
    @Override
    public void onBackPressed() {
        // 返回键只用于网页后退, 不关闭对话框
        if(webView.canGoBack()) {
            webView.goBack();
        }
    }

    private static final class PrivacyWebViewClient extends WebViewClient {

    }

    private static final class PrivacyChromeClient extends WebChromeClient {

    }

    private static final class NoLongClickListener implements View.OnLongClickListener {

        /**
         * Returning true marks the event handled, so no further long-press action runs.
         */
        public final boolean onLongClick(View it) {
            return true;
        }

        static final PrivacyDialog.NoLongClickListener INSTANCE = new PrivacyDialog.NoLongClickListener();

        NoLongClickListener() {
        }
    }


    /**
     * Each method is called only from its matching button, after the dialog has been dismissed.
     */
    public interface PrivacyListener {
        /**
         * 同意用户政策
         */
        void onAgree();

        /**
         * 不同意用户政策
         */
        void onDisagree();
    }

}
