/*
 * Accepts debug messages tagged from an Activity, View, Fragment or ViewModel; every overload has
 * an empty body, so calls have no effect and the arguments are never read.
 */
package app.common.log;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * 调试日志入口, 当前不输出任何内容
 */
public final class LogExt {
    public static final void mLogD(Activity activity, String tag, String msg) {
    }

    public static final void mLogD(View view, String tag, String msg) {
    }

    public static final void mLogD(Fragment fragment, String tag, String msg) {
    }

    public static final void mLogD(ViewModel viewModel, String tag, String msg) {
    }
}
