package com.lorreno.common.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log switch of the media SDK. Levels run from 1 (nothing printed) to 6 (everything): error 2,
 * warning 3, info 4, debug 5. Messages at or below the log level go to android.util.Log; once a
 * log file is set, messages at or below the extend level are also appended to it.
 */
public class LCLogger {

    private static final int LEVEL_ERROR = 2;
    private static final int LEVEL_WARN = 3;
    private static final int LEVEL_INFO = 4;
    private static final int LEVEL_DEBUG = 5;

    private static volatile int sLogLevel = 6;
    private static volatile int sExtendLogLevel = 6;

    private static String sLogFile;
    private static long sMaxFileSize;
    private static int sFileCount = 1;

    public static void setLogLevel(int level, String tag) {
        sLogLevel = level;
    }

    public static void setExtendLogLevel(int level) {
        sExtendLogLevel = level;
    }

    /**
     * Appends later messages to filePath. When the file grows past maxSize bytes it is started
     * anew; fileCount files are kept at most, the older one under the suffix ".1".
     */
    public static synchronized void setLogFile(String filePath, int maxSize, int fileCount) {
        sLogFile = filePath;
        sMaxFileSize = maxSize;
        sFileCount = fileCount;
    }

    public static void d(String tag, String msg) {
        print(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(LEVEL_WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(LEVEL_ERROR, tag, msg);
    }

    private static void print(int level, String tag, String msg) {
        String text = msg == null ? "null" : msg;
        if (level <= sLogLevel) {
            switch (level) {
                case LEVEL_ERROR:
                    Log.e(tag, text);
                    break;
                case LEVEL_WARN:
                    Log.w(tag, text);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, text);
                    break;
                default:
                    Log.d(tag, text);
                    break;
            }
        }
        if (level <= sExtendLogLevel && sLogFile != null) {
            writeFile(level, tag, text);
        }
    }

    private static final String LEVEL_NAMES = "??EWID";

    private static synchronized void writeFile(int level, String tag, String msg) {
        if (sLogFile == null) {
            return;
        }
        File file = new File(sLogFile);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        if (sMaxFileSize > 0 && file.length() > sMaxFileSize) {
            if (sFileCount > 1) {
                File old = new File(sLogFile + ".1");
                old.delete();
                file.renameTo(old);
            } else {
                file.delete();
            }
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + LEVEL_NAMES.charAt(level) + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("LCLogger", "log file not writable: " + e.getMessage());
        }
    }
}
