/*
 * Uses reflection on the generic superclass to find which type argument a subclass fixed.
 */
package app.common.base.utils

import java.lang.reflect.ParameterizedType

/**
 * 泛型工具
 */
object ClazzUtils {

    /**
     * The class of the first type argument that obj's class gives its generic superclass, as in
     * MainViewModel : BaseViewModel<MainRepository>.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getClass(obj: Any): Class<T> {
        // obj's class must directly extend a parameterized class, and that argument must be a
        // plain class; otherwise one of these casts throws.
        val type = obj.javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[0] as Class<T>
    }
}
