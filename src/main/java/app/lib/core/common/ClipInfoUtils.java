/*
 * Normalises clipboard text for the login request's clipBoardInfo field and passes non-null text
 * through unchanged.
 */
package app.lib.core.common;

/**
 * 剪贴板内容 -> 登录请求里的 clipBoardInfo
 */
public class ClipInfoUtils {

    /**
     * The clipboard text as the login request carries it; null becomes "".
     */
    public static String parse(String clipText) {
        return clipText == null ? "" : clipText;
    }
}
