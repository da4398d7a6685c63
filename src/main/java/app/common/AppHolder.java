package app.common;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 保存全局 Application，未设置时通过反射获取当前 Application
 */
public final class AppHolder {

    /**
     * Field and getter share one name, which Java allows. The companion fills the field on first
     * use if it is still unset.
     */
    public static Application getApplication;

    public static final Application getApplication() {
        return getApplication;
    }

    public static final void setApplication(Application p0) {
        getApplication = p0;
    }

    public static final class Companion {

        @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
        public final Application getApplication() {
            try {
                // Falls back to the platform's hidden ActivityThread.currentApplication through
                // reflection and caches the result.
                if (AppHolder.getApplication() == null) {
                    Class clazzName = Class.forName("android.app.ActivityThread");

                    Method getApplicationMethod = clazzName.getDeclaredMethod("currentApplication");

                    Application application = (Application) getApplicationMethod.invoke(null);
                    AppHolder.setApplication(application);
                }
                Application application = AppHolder.getApplication();
                // Throws if no Application exists yet, so callers never receive null.
                Intrinsics.checkNotNull(application);
                return application;
            } catch (Throwable e) {
                // Rethrows the original exception, checked or not, without wrapping it. The
                // returned value is never reached.
                throw sneakyThrow(e);
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker p0) {
            this();
        }

        // 原样抛出异常，无需声明受检异常
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    public static final Companion companion = new Companion(null);

}
