/*
 * Reads the primary clip's first item as plain text through one eager shared instance. Every
 * absent case comes back as "", so callers need no null checks.
 */
package app.lib.core.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.common.AppHolder;

/**
 * 读取剪贴板中的文字（口令由 KoulingStore 写入剪贴板）
 */
public class JkClipboardUtils {

    private static final JkClipboardUtils instance = new JkClipboardUtils();

    public static JkClipboardUtils get() {
        return instance;
    }

    /**
     * The text of the primary clip, or "" when the clipboard holds none.
     */
    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) AppHolder.Companion.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        // getPrimaryClip can still return null after hasPrimaryClip, for example when the platform
        // withholds clipboard data, hence this second check.
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).getText();
        // getText is null for items holding only a URI or an intent, and those also give "".
        return text == null ? "" : text.toString();
    }
}
