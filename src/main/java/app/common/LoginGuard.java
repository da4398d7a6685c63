/*
 * When AppConfig.isUserYk is true, opens the login screen in a new task from the application
 * context with ykLogin 1 and never runs the block; otherwise runs the block at once.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 1. 当用户未登录的时候：跳转到登录页面
 * 2. 当用户已经登录的时候：执行后续代码
 */
public final class LoginGuard {

    public static final LoginGuard INSTANCE = new LoginGuard();

    public final void runWhenLoggedIn(Function0<Unit> block) {
        if (AppConfig.INSTANCE.isUserYk()) {
            Navigator.INSTANCE.openLoginNewTask(AppHolder.Companion.getApplication(), 1);
        } else {
            block.invoke();
        }
    }

}
