/*
 * A context wrapper whose getApplicationContext hands out a fresh WindowServiceContext on every
 * call, which answers WINDOW_SERVICE requests with a WindowManagerWrapper around the real window
 * manager; all other services pass straight through.
 */
package toast.window;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 包装一个 Context，其应用 Context 提供包装过的 WindowManager
 */
public class ToastContext extends ContextWrapper {

    public ToastContext(Context base, Toast toast) {
        super(base);
    }

    @Override
    public Context getApplicationContext() {
        return new WindowServiceContext(super.getApplicationContext());
    }

    public class WindowServiceContext extends ContextWrapper {

        public WindowServiceContext(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                Context baseContext = getBaseContext();
                // The real manager comes from the base application context, so the lookup never
                // recurses into this override.
                return new WindowManagerWrapper((WindowManager) baseContext.getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }
}
