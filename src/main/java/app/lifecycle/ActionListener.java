package app.lifecycle;

/**
 * 用于表示简单事件的回调
 */
public interface ActionListener {

    /**
     * 确认回调
     */
    void onConfirm();

    /**
     * 取消回调
     */
    void onCancel();

}
