/*
 * A WindowManager that forwards each overridden call to the window manager it was built with,
 * except that addView catches a bad window token and prints its stack trace instead of throwing.
 * The view is then simply not added, while later remove or update calls for it still go to the
 * delegate.
 */
package toast.window;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class WindowManagerWrapper implements WindowManager {

    public WindowManager delegate;

    public WindowManagerWrapper(@NonNull WindowManager base) {
        delegate = base;
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        try {
            delegate.addView(view, layoutParams);
        }  catch (BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Display getDefaultDisplay() {
        return delegate.getDefaultDisplay();
    }

    @Override
    public void removeView(View view) {
        delegate.removeView(view);
    }

    @Override
    public void removeViewImmediate(View view) {
        delegate.removeViewImmediate(view);
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams layoutParams) {
        delegate.updateViewLayout(view, layoutParams);
    }

    @Override
    public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
        delegate.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    @Override
    public android.graphics.Region getCurrentImeTouchRegion() {
        return delegate.getCurrentImeTouchRegion();
    }
}
