/*
 * Shows a short centered toast with the application context, replacing any earlier toast shown
 * through this class.
 */
package app.common;

import android.view.Gravity;
import android.widget.Toast;

import toast.window.ToastCompat;

public class ToastUtils {

    public static Toast toast;

    public static void show(String msg) {
        try {
            // Cancelling the previous toast first means rapid calls show only the latest message
            // instead of queuing them.
            if (null != toast) {
                toast.cancel();
            }
            toast = ToastCompat.makeText(AppHolder.Companion.getApplication(), msg,
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
