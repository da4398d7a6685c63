/*
 * Builds a toast as Toast.makeText does. Only on API 25 it replaces the private mContext of the
 * toast's view with a ToastContext wrapping the caller's context and the toast. On other versions,
 * or when the toast has no view, the toast is returned as made.
 */
package toast.window;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast.makeText whose window, on Android 7.1, is added through ToastContext, so that a
 * BadTokenException is caught instead of crashing the app.
 */
public final class ToastCompat {

    private ToastCompat() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        View view = toast.getView();
        if (view != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field contextField = View.class.getDeclaredField("mContext");
                contextField.setAccessible(true);
                contextField.set(view, new ToastContext(context, toast));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return toast;
    }
}
