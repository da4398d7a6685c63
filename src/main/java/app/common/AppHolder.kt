/*
 * Lets any code reach the process's Application without a Context. Kotlin reads it as
 * AppHolder.application, and Java can call it through Companion or, because of @JvmStatic, as a
 * static getApplication().
 */
package app.common

import android.annotation.SuppressLint
import android.app.Application

import java.lang.reflect.Method

/**
 * 保存全局 Application，未设置时通过反射获取当前 Application
 */
class AppHolder {

    companion object {

        /**
         * The holder fills the field on first use if it is still unset.
         */
        private var holdApplication: Application? = null

        @JvmStatic
        val application: Application
            @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
            get() {
                // Falls back to the platform's hidden ActivityThread.currentApplication through
                // reflection and caches the result.
                if (holdApplication == null) {
                    val activityThreadClass = Class.forName("android.app.ActivityThread")

                    val getApplicationMethod: Method = activityThreadClass.getDeclaredMethod("currentApplication")

                    // Passes null to invoke because currentApplication is static. A null result
                    // leaves the field unset, so the next read tries again. Reflection errors
                    // propagate to the caller.
                    holdApplication = getApplicationMethod.invoke(null) as Application?
                }
                // Throws if no Application exists yet, so callers never receive null.
                return holdApplication!!
            }
    }

}
