/*
 * Writes messages to Android's Log, splitting long ones into pieces of at most 4000 characters,
 * each written with the same level and tag.
 */
package app.common;

import android.util.Log;

public class Logger {

  public Logger() {
  }

  public static void logChunked(int level, String tag, String msg) {
    int msgLength = msg.length();
    // A 9000-character message gives chunkCount 2: pieces 0–4000 and 4000–8000, then the rest,
    // 8000–9000.
    int chunkCount = msgLength / 4000;
    int i;
    if (chunkCount > 0) {
      int start;
      for (i = start = 0; i < chunkCount; ++i) {
        int end = start + 4000;
        logLine(level, tag, msg.substring(start, end));
        start = end;
      }

      logLine(level, tag, msg.substring(start, msgLength));
    } else {
      logLine(level, tag, msg);
    }

  }

  public static void logLine(int level, String tag, String msg) {
    // Levels 1 to 6 map to verbose, debug, info, warn, error and wtf; any other level writes
    // nothing.
    switch (level) {
      case 1:
        Log.v(tag, msg);
        break;
      case 2:
        Log.d(tag, msg);
        break;
      case 3:
        Log.i(tag, msg);
        break;
      case 4:
        Log.w(tag, msg);
        break;
      case 5:
        Log.e(tag, msg);
        break;
      case 6:
        Log.wtf(tag, msg);
        break;
      default:
        break;
    }

  }
}
