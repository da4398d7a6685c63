/*
 * Shows an update prompt whose progress bar is the one action button. Depending on the mode, the
 * button either opens the download link in a browser, or downloads the APK, installs it and then
 * kills the process. setupViews and downloadApk both name the APK after the MD5 of the URL, so a
 * file left by an earlier run is found and installed without downloading again. The bar moves from
 * notDownloaded to downloading to downloadFinished, and a failed or cancelled download sets it
 * back to notDownloaded. dismiss clears the view fields, which the download callbacks null-check,
 * and then tells the DismissListener.
 */
package com.norrotix.wlkd.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;

import app.common.AppHolder;
import app.common.DebugLog;
import app.common.Navigator;
import app.common.PathProvider;
import app.common.ToastUtils;
import app.image.download.ApkDownloader;
import app.util.hash.Md5Util;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.widget.view.RoundRectProgressBar;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public final class UpdateAppDialog extends AppCompatDialog {
    public DismissListener dismissListener;
    public String message;
    public String downloadUrl;
    public boolean forceUpdate;
    public boolean openInBrowser;

    public TextView messageView;
    public RoundRectProgressBar progressBar;
    public ImageView closeView;
    /**
     * Download target computed in setupViews from downloadUrl; downloadApk builds its own File
     * from the URL it is given, which matches this one only when that URL is downloadUrl.
     */
    public File apkFile;



    public interface DismissListener {
        void close();
    }

    /**
     * The views are built straight from the constructor, so every field is assigned before
     * setupViews reads it; with force true the user can neither cancel nor close the dialog.
     */
    public UpdateAppDialog(Context context, boolean browse, String message, String download, boolean force, DismissListener listener) {
        super(context, R.style.MyBaseDialogStyle);
        this.message = message;
        this.downloadUrl = download;
        this.forceUpdate = force;
        this.openInBrowser = browse;
        this.dismissListener = listener;
        setupViews();
    }




    /**
     * The view fields are nulled after the window closes, so late download progress callbacks,
     * which check for null, stop touching the views. The listener runs on every dismiss, including
     * the one installApk does before it launches the installer.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        messageView = null;
        progressBar = null;
        closeView = null;
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.close();
        }

    }

    public final void setupViews() {
        setContentView(R.layout.app_update_dialog_layout);
        messageView = findViewById(R.id.result_hint_text);
        progressBar = findViewById(R.id.progress_bar);
        closeView = findViewById(R.id.close_view);


        if (messageView != null) {
            // String.valueOf shows a null message as the text null instead of throwing.
            messageView.setText(String.valueOf(message));
        }
        // A forced update blocks both the back key and taps outside, and the close icon is hidden
        // below, so the action button is the only way out.
        setCancelable(!forceUpdate);
        setCanceledOnTouchOutside(!forceUpdate);
        if (closeView != null) {
            closeView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void  onClick(View it) {
                    dismiss();
                }
            });
        }
        // Uses the same name rule as downloadApk: the MD5 of the URL plus .apk, in the tg
        // directory. An APK saved by an earlier download is therefore found here, and the bar
        // starts as finished.
        apkFile = new File(PathProvider.INSTANCE.getDir("tg"), Md5Util.md5(downloadUrl) + ".apk");
        if (progressBar != null) {
            progressBar.setStatus(apkFile.exists() ? RoundRectProgressBar.DownloadState.downloadFinished : RoundRectProgressBar.DownloadState.notDownloaded);
        }
        if (progressBar != null) {
            progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void  onClick(View it) {
                    // Browser mode hands the URL to the system and closes the dialog unless the
                    // update is forced; a forced dialog stays up for another tap.
                    if (openInBrowser) {
                        Navigator.INSTANCE.openLink(AppHolder.Companion.getApplication(), downloadUrl);
                        if (!forceUpdate) {
                            dismiss();
                        }
                    } else {
                        // A file already on disk is installed straight away, whatever state the
                        // bar shows; true is passed for the exit flag, as installApk does after a
                        // download.
                        if (apkFile != null && apkFile.exists()) {
                            if (progressBar != null) {
                                progressBar.setStatus(RoundRectProgressBar.DownloadState.downloadFinished);
                            }
                            if (progressBar != null) {
                                progressBar.setProgress(1.0f);
                            }
                            ToastUtils.show("开始安装更新");
                            ApkDownloader.INSTANCE.installApkWithExit(AppHolder.Companion.getApplication(), apkFile, true);
                            return;
                        }
                        RoundRectProgressBar.DownloadState status;
                        if (progressBar != null) {
                            status = progressBar.getStatus();
                        } else {
                            status = null;
                        }
                        // A tap during a download tries to cancel it. Only a return of 1 from
                        // cancelDownload resets the bar to 0 and notDownloaded; any other value
                        // leaves the tap with no effect.
                        if (status == RoundRectProgressBar.DownloadState.downloading) {
                            if (1 == ApkDownloader.INSTANCE.cancelDownload()) {
                                if (progressBar != null) {
                                    progressBar.setProgress(0.0f);
                                }
                                if (progressBar != null) {
                                    progressBar.setStatus(RoundRectProgressBar.DownloadState.notDownloaded);
                                }
                                return;
                            }
                            return;
                        }
                        // Reached only when the file was missing at the check above. A bar already
                        // marked finished still goes to the installer, while any other state
                        // starts a new download.
                        if ((progressBar != null ? progressBar.getStatus() : null) == RoundRectProgressBar.DownloadState.downloadFinished) {
                            if (progressBar != null) {
                                progressBar.setProgress(1.0f);
                            }
                            ToastUtils.show("开始安装更新");
                            ApkDownloader.INSTANCE.installApkWithExit(AppHolder.Companion.getApplication(), apkFile, true);
                        } else {
                            // The bar is marked downloading before the request starts, so a second
                            // tap while it runs goes to the cancel branch instead of starting
                            // another download.
                            if (progressBar != null) {
                                progressBar.setStatus(RoundRectProgressBar.DownloadState.downloading);
                            }
                            downloadApk(downloadUrl, new ApkDownloader.ProgressListener() {
                                @Override
                                public void onProgress(boolean downloadFinish, int percent) {
                                    if (progressBar != null) {
                                        progressBar.setProgress((percent) / 100f);
                                    }
                                    if (progressBar != null) {
                                        progressBar.setStatus(downloadFinish ? RoundRectProgressBar.DownloadState.downloadFinished : RoundRectProgressBar.DownloadState.downloading);
                                    }
                                }
                            });
                        }
                    }

                }
            });
        }
    }


    /**
     * 安装apk文件
     *
     * @param exitAfterInstall 为 true 时启动安装界面一秒后结束当前进程
     */
    public final void installApk(Context context, File apkFile, boolean exitAfterInstall) {
        // Dismisses first, which also nulls the views and fires the DismissListener. Any Throwable
        // after that, including one from FileProvider, is only printed.
        try {
            dismiss();
            // A null context falls back to the application context, and NEW_TASK is set because
            // that context need not be an Activity.
            Context appContext = context == null ? AppHolder.Companion.getApplication().getApplicationContext() : context;
            if (apkFile.exists()) {
                if (appContext != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri data;
                    // From Android 7.0 a file URI cannot be passed to another app, so a content
                    // URI from the FileProvider with this authority is used, and the installer is
                    // granted read access to it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        data = FileProvider.getUriForFile(appContext, "com.norrotix.wlkd.jkd_file_provider", apkFile);
                    } else {
                        data = Uri.fromFile(apkFile);
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    appContext.startActivity(intent);///启动界面来安装app
                    if (exitAfterInstall) {
                        // The Handler uses the calling thread's Looper; one second after the
                        // installer is started, ProcessKiller ends this process.
                        new Handler().postDelayed(ProcessKiller.INSTANCE, 1000);
                    }
                }
            } else {
                ToastUtils.show("安装文件不存在!");
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载apk文件
     *
     * @param url      下载地址
     * @param listener 进度监听
     */
    public final void downloadApk(String url, final ApkDownloader.ProgressListener listener) {
        // For the same URL this is the path that setupViews checks, so a finished download is
        // found on the next showing.
        File apkFile = new File(PathProvider.INSTANCE.getDir("tg"), Md5Util.md5(url) + ".apk");
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(apkFile.getAbsolutePath());
        // The running request is kept in the static ApkDownloader.downloadTask, so each new
        // download replaces the stored task.
        ApkDownloader.downloadTask = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                DebugLog.logDebug("TAG", "下载完成: " + (result != null ? result.getAbsolutePath() : null));
                // A null result is ignored. An existing file goes to installApk with the exit flag
                // set, which also dismisses this dialog.
                if (result != null) {
                    if (result.exists()) {
                        UpdateAppDialog.this.installApk(UpdateAppDialog.this.getContext(), result, true);
                    } else {
                        ToastUtils.show("文件不存在...");
                    }
                }
            }

            // A cancel does not touch the bar here; the tap handler resets it itself when
            // cancelDownload returns 1.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DebugLog.logDebug("TAG", "下载失败: onError " + (ex != null ? ex.getMessage() : null));
                ToastUtils.show("下载失败: onError " + (ex != null ? ex.getMessage() : null));
                // Back to not downloaded, so the next tap starts the download again.
                if (progressBar != null) {
                    progressBar.setProgress(0.0f);
                    progressBar.setStatus(RoundRectProgressBar.DownloadState.notDownloaded);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Without a content length (total 0 or less) no progress can be told.
                int progress = total > 0 ? (int) ((current / (float) total) * 100) : 0;
                // For example, 512 of 2048 gives 0.25 times 100, cast to 25. Fractions are
                // truncated, so 2047 of 2048 gives 99 and not the 100 that marks the download
                // finished.
                DebugLog.logDebug("TAG", "下载开始: " + progress);
                if (listener != null) {
                    listener.onProgress(progress == 100, progress);
                }
            }
        });
    }
}
