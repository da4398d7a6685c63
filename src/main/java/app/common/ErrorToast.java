/*
 * Runnable that keeps a caught Throwable and, when run, shows a toast of a fixed prefix plus its
 * message, or "null" when the message is null.
 */
package app.common;

public final class ErrorToast implements Runnable {

    public final Throwable throwable;

    public ErrorToast(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        ToastUtils.show("打开浏览器异常: " + this.throwable.getMessage());
    }

}
