/*
 * Writes text to the system clipboard through AppHolder's Application. save and copyText do the
 * same thing, and JkClipboardUtils reads the first item back.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 口令存放在剪贴板中，登录时再从剪贴板读回
 */
public class KoulingStore {

    private static final KoulingStore instance = new KoulingStore();

    public static KoulingStore getInstance() {
        return instance;
    }

    public void save(String kouling) {
        copyText(kouling);
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppHolder.Companion.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "kouling" is only the clip's label and is not part
        // of the text.
        clipboard.setPrimaryClip(ClipData.newPlainText("kouling", text));
    }
}
