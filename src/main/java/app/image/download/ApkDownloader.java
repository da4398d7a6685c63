/*
 * Tracks one APK download and installs the result, keeping all state in static fields of the
 * single INSTANCE. Any broadcast delivered to downloadReceiver triggers checkDownloadStatus, which
 * queries DownloadManager for downloadId. Once the download counts as finished, it reports 100
 * percent to progressListener and opens the system installer through installApk. The target file
 * is computed lazily from downloadUrl, so the URL must be set before the first getApkFile call.
 * cancelDownload stops whichever of the xUtils task, coroutine job or DownloadManager entry is
 * active.
 */
package app.image.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.FileProvider;

import app.common.AppHolder;
import app.common.PathProvider;
import app.common.ToastUtils;
import app.util.hash.Md5Util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xutils.common.Callback;

import java.io.File;

/**
 * Suppresses the lint warning about Context objects held in static fields such as appContext,
 * which then live as long as the process.
 */
@SuppressLint("StaticFieldLeak")
public final class ApkDownloader {
    public static final ApkDownloader INSTANCE = new ApkDownloader();

    /**
     * Source of the APK file name; it is read only once, on the first getApkFile call, so later
     * changes do not move the file.
     */
    @NotNull
    public static String downloadUrl = "";

    /**
     * Default exit flag for installApk; when true, the process is killed one second after the
     * installer opens.
     */
    public static boolean exitAfterInstall = false;

    /**
     * Resolved through ApkFileFactory on the first getValue and cached for the rest of the
     * process.
     */
    @NotNull
    public static final Lazy apkFile = kotlin.LazyKt.lazy(
            ApkFileFactory.INSTANCE
    );

    /**
     * Context the receiver is unregistered from, and the one handed to installApk after a finished
     * download; when it is null, installing falls back to the application context.
     */
    @Nullable
    public static Context appContext;

    /**
     * While this is null, checkDownloadStatus returns at once and cancelDownload skips removal.
     */
    @Nullable
    public static DownloadManager downloadManager;

    @Nullable
    public static Job downloadJob;

    /** The running xUtils download (UpdateAppDialog.downloadApk). */
    @Nullable
    public static Callback.Cancelable downloadTask;

    /**
     * DownloadManager id that checkDownloadStatus queries and cancelDownload removes.
     */
    public static long downloadId;

    /**
     * Told (true, 100) when checkDownloadStatus treats the download as finished; no other progress
     * is reported in this class.
     */
    @Nullable
    public static ProgressListener progressListener;

    @NotNull
    public static final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ApkDownloader.INSTANCE.checkDownloadStatus();
        }
    };

    /**
     * Cleared before unregistering in installApkWithExit, so a second install call does not
     * unregister downloadReceiver twice.
     */
    public static boolean receiverRegistered;

    private ApkDownloader() {
    }

    /**
     * Reads the status of downloadId from the first cursor row; an empty cursor does nothing, and
     * the cursor is closed either way.
     */
    public void checkDownloadStatus() {
        DownloadManager downloadManager = ApkDownloader.downloadManager;
        if (downloadManager == null) {
            return ;
        }

        Cursor cursor = downloadManager.query(new DownloadManager.Query()
                .setFilterById(downloadId));
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (downloadStatus) {
                case DownloadManager.STATUS_PAUSED:
                    android.util.Log.d("TAG", "checkDownloadStats: 下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    android.util.Log.d("TAG", "checkDownloadStats: 下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    android.util.Log.d("TAG", "checkDownloadStats: 正在下载");
                    break;
                // 其余状态均视为下载完成
                default:
                    // STATUS_FAILED has its own case below, so it never reaches this branch even
                    // though it is written after default.
                    String path = getApkFile().getAbsolutePath();
                    android.util.Log.d("TAG", "checkDownloadStats: 下载完成--> " + path);
                    ProgressListener progressListener = ApkDownloader.progressListener;
                    if (progressListener != null) {
                        progressListener.onProgress(true, 100);
                    }

                    // Installing only happens when the file exists; otherwise the listener has
                    // still been told the download finished.
                    final File file = new File(getApkFile().getAbsolutePath());
                    if (file.exists()) {
                        installApk(ApkDownloader.appContext, file);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    android.util.Log.e("TAG", "checkDownloadStats: 下载失败");
                    break;
            }
        }
        cursor.close();
    }

    /**
     * 停止apk文件下载, 删除本地下载记录
     * */
    public int cancelDownload() {
        // Returns 1 after cancelling an xUtils task and stops there, leaving the coroutine job and
        // DownloadManager entry untouched.
        Callback.Cancelable task = downloadTask;
        if (task != null) {
            downloadTask = null;
            task.cancel();
            return 1;
        }

        // Otherwise the job is cancelled with no cause, and the result is DownloadManager.remove's
        // count of removed downloads, or 0 when no manager is set.
        Job localJob = downloadJob;
        if (localJob != null) {
            localJob.cancel((java.util.concurrent.CancellationException) null);
        }

        DownloadManager dManager = downloadManager;
        if (dManager != null) {
            // 删除本地下载记录
            return dManager.remove(ApkDownloader.downloadId);
        }

        return 0;
    }

    public void installApk(@Nullable Context context, @NotNull File apkFile) {
        installApkWithExit(context, apkFile, exitAfterInstall);
    }

    /**
     * 打开安装界面, 如果 exit 为 true, 则在1秒后结束当前进程
     * */
    public void installApkWithExit(@Nullable Context context, @NotNull final File apkFile, boolean exit) {
        // Every exception, including one from FileProvider or startActivity, is caught and only
        // printed, so callers get no signal of failure.
        try  {
            Context finalContext = context == null ? AppHolder.Companion.getApplication()
                    .getApplicationContext() : context;
            android.util.Log.d("TAG", "installAPK: hasRegisterReceiver = " + receiverRegistered);
            // The receiver is removed from appContext, not finalContext; if appContext is null,
            // the flag is still cleared and nothing is unregistered.
            if (receiverRegistered) {
                receiverRegistered = false;
                // 注销下载完成广播接收器
                if (ApkDownloader.appContext != null) {
                    ApkDownloader.appContext.unregisterReceiver(ApkDownloader.downloadReceiver);
                }
            }

            if (apkFile.exists()) {
                if (finalContext != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is needed because finalContext may be the application context
                    // rather than an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Uri apkUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){//判读版本是否在7.0以上
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件

                        // The authority must match a FileProvider declared by the app, or
                        // getUriForFile throws and the catch below swallows it.
                        apkUri = FileProvider.getUriForFile(
                                finalContext,
                                "com.norrotix.wlkd.jkd_file_provider",
                                apkFile);
                    }else {
                        apkUri = Uri.fromFile(apkFile);
                    }
                    intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
                    finalContext.startActivity(intent);

                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one, or the constructor throws into the catch.
                    if (exit) {
                        // 1秒后结束当前进程
                        new Handler().postDelayed(KillProcessTask.INSTANCE, 1000);
                    }
                }
            } else {
                ToastUtils.show("安装文件不存在!");
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The first call fixes the file name from the current downloadUrl.
     */
    public final File getApkFile() {
        return (File)ApkDownloader.apkFile.getValue();
    }

    public interface ProgressListener {
        void onProgress(boolean downloadFinish, int percent);
    }


    /**
     * apk 文件位于 tg 目录下, 以下载地址的 MD5 命名
     * */
    static final class ApkFileFactory extends Lambda<File> implements Function0<File> {
        final static ApkFileFactory INSTANCE = new ApkFileFactory();

        @Override
        public final File invoke() {
            return new File(PathProvider.INSTANCE.getDir("tg"),
                    Md5Util.md5(ApkDownloader.downloadUrl) + ".apk");
        }

        ApkFileFactory() {
            // Arity 0 matches Function0, as Kotlin's Lambda base class requires.
            super(0);
        }
    }

    /**
     * Posted by installApkWithExit after the installer starts; killing its own pid ends the app
     * without running lifecycle callbacks.
     */
    private static final class KillProcessTask implements Runnable {
        final static KillProcessTask INSTANCE = new KillProcessTask();

        @Override
        public final void run() {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
