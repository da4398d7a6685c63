/*
 * Wraps MMKV so callers pass a store ID and a key. Each call reopens the store by ID in
 * multi-process mode, so separate processes share the data. init must run before any other method,
 * since MMKV requires initialization first.
 */
package app.common;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

/**
 * 基于 Tencent MMKV 的键值存储工具。
 */
public class MmkvStore {

    /** 初始化 MMKV */
    public static void init(Application application) {
        MMKV.initialize(application, MMKVLogLevel.LevelDebug);
    }

    public static MMKV getMmkv(String mmkvId) {
        return MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
    }

    public static void putInt(String mmkvId, String key, int value) {
        getMmkv(mmkvId).encode(key, value);
    }

    public static int getInt(String mmkvId, String key, int defValue) {
        return getMmkv(mmkvId).decodeInt(key, defValue);
    }

    public static void putString(String mmkvId, String key, String value) {
        getMmkv(mmkvId).encode(key, value);
    }

    /**
     * Missing keys read as the empty string, never null.
     */
    public static String getString(String mmkvId, String key) {
        return getMmkv(mmkvId).decodeString(key, "");
    }
}
