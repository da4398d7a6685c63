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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class PrivacyDialog extends Dialog {

    public PrivacyListener listener;

    public WebView webView;

    @NotNull
    public final Lazy url;

    @NotNull
    public final String getUrl() {
        return (String) url.getValue();
    }

    public PrivacyDialog(@NonNull Context context, PrivacyListener listener) {
        super(context, 2131755707);

        this.url = LazyKt.lazy((Function0) new Function0() {

            @Override
            public final String invoke() {

                return BaseUrlProvider.getBaseUrl() + "privacy/privacy_agreement.html";
            }
        });
        setContentView(2131427405);

        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(2131755706);

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.5f;
            attributes.width = DimenUtils.getScreenWidth();
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }

        this.listener = listener;


        initViews();
    }

    public final void initViews() {

        View findViewById = this.findViewById(2131230925);
        this.webView = (WebView) findViewById;
        TextView tv_agree = this.findViewById(2131230924);
        TextView tv_disagree = this.findViewById(2131230923);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        setupWebView();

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
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        File appCacheDir = this.getContext().getDir("appcache", Context.MODE_PRIVATE);
        settings.setAppCachePath(appCacheDir.getPath());
        File databaseDir = this.getContext().getDir("databases", Context.MODE_PRIVATE);
        settings.setDatabasePath(databaseDir.getPath());
        File geolocationDir = this.getContext().getDir("geolocation", Context.MODE_PRIVATE);
        settings.setGeolocationDatabasePath(geolocationDir.getPath());
        this.webView.setWebViewClient((WebViewClient)(new PrivacyDialog.PrivacyWebViewClient()));
        this.webView.setWebChromeClient((WebChromeClient)(new PrivacyDialog.PrivacyChromeClient()));

        this.webView.setOnLongClickListener((View.OnLongClickListener)PrivacyDialog.NoLongClickListener.INSTANCE);

        webView.loadUrl(getUrl());
    }

    public void dismiss() {
        super.dismiss();
        try {
            webView.destroy();
        } catch (Exception e) {
            ;
        }

    }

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

        public final boolean onLongClick(View it) {
            return true;
        }

        static final PrivacyDialog.NoLongClickListener INSTANCE = new PrivacyDialog.NoLongClickListener();

        NoLongClickListener() {
        }
    }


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
