package com.tencent.mmkv;

/** Stand-in for Tencent MMKV's log levels (see MMKV). */
public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
