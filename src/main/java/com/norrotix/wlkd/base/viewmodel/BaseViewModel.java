/*
 * Gives view models a repository that is built lazily by reflection. The first getMRepository call
 * invokes the no-argument constructor of the class that ClazzUtils returns for this instance.
 * Kotlin's lazy then caches the object. A construction that throws is not cached, so the next call
 * retries.
 */
package com.norrotix.wlkd.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.norrotix.wlkd.base.repository.BaseRepository;

import app.common.base.utils.ClazzUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public class BaseViewModel<R extends BaseRepository> extends ViewModel {

    @SuppressWarnings("unchecked")
    private final Lazy<R> mRepositoryDelegate = LazyKt.lazy(() -> {
        try {
            // 获取泛型对应的class
            return (R) ClazzUtils.INSTANCE.getClass(this).getDeclaredConstructor().newInstance();
        } catch (Throwable thrown) {
            // Declaring the return as RuntimeException lets this throw compile, while the original
            // throwable, checked or not, propagates unwrapped.
            throw BaseViewModel.<RuntimeException>rethrow(thrown);
        }
    });

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public final R getMRepository() {
        return mRepositoryDelegate.getValue();
    }
}
