/*
 * Static logging helpers that prefix each message with the caller's file, line and method, choose
 * a tag, and format the params. The result goes to Logger.logChunked at level 2 (debug), 3 (info)
 * or 5 (error). The static enabled, useDefaultTag and tag fields are shared by every caller, so
 * changing them affects all later calls.
 */
package app.common;

import android.text.TextUtils;

public class DebugLog {

  public static boolean enabled = true;

  public static boolean useDefaultTag = true;

  public static String tag;

  public DebugLog() {
  }

  public static void setEnabled(boolean enabled) {
    DebugLog.enabled = enabled;
  }

  public static void logError(String tag, Object... params) {
    logAt(5, tag, params);
  }

  public static void logInfo(String tag, Object... params) {
    logAt(3, tag, params);
  }

  public static void logDebug(String tag, Object... params) {
    logAt(2, tag, params);
  }

  public static void logAt(int level, String tag, Object... params) {
    if (enabled) {
      // The fixed depth 5 indexes the current stack trace, so adding or removing a call between
      // the caller and buildLogInfo changes which frame is reported.
      String[] strInfo = buildLogInfo(5, tag, params);
      tag = strInfo[0];
      String content = strInfo[1];
      String position = strInfo[2];
      // Only levels 1 to 6 are passed on, the same range Logger.logLine maps; other levels write
      // nothing.
      switch (level) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
          Logger.logChunked(level, tag, position + content);
          break;
        default:
          break;
      }

    }
  }

  public static String formatParams(Object... params) {
    // With several params each gets its own line, e.g. "a" and null give a leading newline, then
    // Param[0] = a and Param[1] = null on separate lines.
    if (params.length > 1) {
      StringBuilder builder = new StringBuilder();
      builder.append("\n");

      for (int i = 0; i < params.length; ++i) {
        if (params[i] == null) {
          builder.append("Param").append("[").append(i).append("]").append(" = ").append("null")
              .append("\n");
        } else {
          builder.append("Param").append("[").append(i).append("]").append(" = ")
              .append(params[i].toString()).append("\n");
        }
      }

      return builder.toString();
    } else {
      return params[0] != null ? params[0].toString() : "null";
    }
  }

  public static String[] buildLogInfo(int depth, String tag, Object... params) {
    StackTraceElement element = Thread.currentThread().getStackTrace()[depth];
    String className = element.getClassName();
    String[] classNameInfo = className.split("\\.");
    if (classNameInfo.length > 0) {
      // For a frame class com.x.Foo$Bar the last dot segment gives Foo$Bar.java, and the $ split
      // below then leaves Foo.java.
      className = classNameInfo[classNameInfo.length - 1] + ".java";
    }

    if (className.contains("$")) {
      className = className.split("\\$")[0] + ".java";
    }

    String methodName = element.getMethodName();
    int lineNumber = element.getLineNumber();
    // StackTraceElement reports a negative line when it is unknown, and it is shown as 0.
    if (lineNumber < 0) {
      lineNumber = 0;
    }

    if (tag == null) {
      tag = className;
    }

    // A null tag has already become the class name; with useDefaultTag off, the static tag
    // replaces any tag given.
    if (useDefaultTag && TextUtils.isEmpty(tag)) {
      tag = "TAG";
    } else if (!useDefaultTag) {
      tag = DebugLog.tag;
    }

    String msg;
    if (params == null) {
      msg = "Log with null object";
    } else {
      msg = formatParams(params);
    }

    className = "[ " + "(" + className + ":" + lineNumber + ")#" + methodName + " ] ";
    return new String[]{tag, msg, className};
  }
}
