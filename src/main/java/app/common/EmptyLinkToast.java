/*
 * Shared stateless Runnable that shows a fixed toast; Navigator.openLink posts it to the main
 * looper for empty links.
 */
package app.common;

public final class EmptyLinkToast implements Runnable {

    public static final EmptyLinkToast INSTANCE = new EmptyLinkToast();

    @Override
    public final void run() {
        ToastUtils.show("打开的链接为空");
    }

}
