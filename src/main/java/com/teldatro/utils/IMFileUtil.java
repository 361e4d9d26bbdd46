package com.teldatro.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the chat screens: the message cache (files named by their message/file id in the
 * app's cache folder "im") and saving into a public folder (Downloads etc.).
 */
public class IMFileUtil {

    private static volatile IMFileUtil sInstance;

    private final Context mContext;
    private final String mCacheDir;

    private IMFileUtil(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File base = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        File dir = new File(base, "im");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mCacheDir = dir.getAbsolutePath() + File.separator;
    }

    public static IMFileUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (IMFileUtil.class) {
                if (sInstance == null) {
                    sInstance = new IMFileUtil(context);
                }
            }
        }
        return sInstance;
    }

    /** Path of the cache file for {@code fileId}. */
    public String getCacheFilePath(String fileId) {
        return mCacheDir + fileId;
    }

    public boolean isCacheFileExist(String fileId) {
        return fileId != null && new File(getCacheFilePath(fileId)).exists();
    }

    /** Writes {@code data} as the cache file of {@code fileId}; the file, or null when it fails. */
    public File createFile(byte[] data, String fileId) {
        return write(new File(getCacheFilePath(fileId)), data);
    }

    /**
     * Writes {@code data} as {@code fileName} in the public folder {@code type}
     * (e.g. {@link Environment#DIRECTORY_DOWNLOADS}); the file, or null when it fails.
     */
    public File createFile(byte[] data, String fileName, String type) {
        return write(new File(publicDir(type), fileName), data);
    }

    /** Whether {@code fileName} is already in the public folder {@code type}. */
    public boolean isFileExist(String fileName, String type) {
        return fileName != null && new File(publicDir(type), fileName).exists();
    }

    /** A file path for a picked document uri (see {@link FileUtils#getPathFromUri}). */
    public static String getFilePath(Context context, Uri uri) {
        return FileUtils.getPathFromUri(context, uri);
    }

    private File publicDir(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File write(File file, byte[] data) {
        if (data == null) {
            return null;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
