/*
 * Runnable that kills the current process by its own pid; UpdateAppDialog posts the shared
 * instance after starting an install.
 */
package com.norrotix.wlkd.widget.dialog;

import android.os.Process;

/**
 * @Description: kill进程
 */
public final class ProcessKiller implements Runnable {
    public static final ProcessKiller INSTANCE = new ProcessKiller();

    @Override
    public final void  run() {
        Process.killProcess(Process.myPid());
    }
}
