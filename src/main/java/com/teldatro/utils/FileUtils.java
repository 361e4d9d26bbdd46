package com.teldatro.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers: existence, size, names, copying and deleting, the folder edited pictures are
 * saved to, and telling the gallery about a new picture.
 */
public class FileUtils {

    /**
     * Walks the folder realpath recursively, appends its plain files to files and returns that
     * list (unchanged when realpath is no folder).
     */
    public static List<File> getFilesye(String realpath, List<File> files) {
        File realFile = new File(realpath);
        File[] subfiles = realFile.isDirectory() ? realFile.listFiles() : null;
        if (subfiles != null) {
            for (File file : subfiles) {
                if (file.isDirectory()) {
                    getFilesye(file.getAbsolutePath(), files);
                } else {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /** Where edited pictures are saved (shown to the user after saving). */
    public static final String EDIT_FOLDER = Environment.getExternalStorageDirectory().getPath()
            + File.separator + Environment.DIRECTORY_DCIM + "/Teldatro/Edit/";

    private FileUtils() {
    }

    /** Part size of the chunked upload (files over 20 MB go up in parts). */
    public static final long SEQUEL_PART_SIZE = 5L * 1024 * 1024;

    /**
     * Cuts the file at {@code filePath} into parts of {@link #SEQUEL_PART_SIZE} written beside it
     * ({@link FileCutUtils}); {@code fileSize} is used when the size can't be read. The parts in
     * order, empty when the file is missing or can't be cut.
     */
    public static List<File> cutFileResultList(String filePath, long fileSize) {
        List<File> result = new ArrayList<>();
        if (filePath == null || !new File(filePath).exists()) {
            return result;
        }
        try {
            FileCutUtils cutUtils = new FileCutUtils();
            cutUtils.getSplitFile(new File(filePath), fileSize, SEQUEL_PART_SIZE);
            if (cutUtils.getLittleFileList() != null) {
                result.addAll(cutUtils.getLittleFileList());
            }
        } catch (Exception e) {
            result.clear();
        }
        return result;
    }

    public static boolean isExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return isExists(path) && new File(path).isFile();
    }

    /** Size in bytes; 0 when the file does not exist. */
    public static long getFileSize(String path) {
        if (!isExists(path)) {
            return 0;
        }
        return new File(path).length();
    }

    /** The last part of a path or url, without a query. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /** A new unique object name for an upload, e.g. "Sign_20240101120000123.jpg". */
    public static String getOssFileName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return prefix + "_" + time + ".jpg";
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /** Copies a file; false when the source is missing or the copy fails. */
    public static boolean copyFile(String fromPath, String toPath) {
        if (!isFileExist(fromPath) || toPath == null) {
            return false;
        }
        File target = new File(toPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** A new, empty file in EDIT_FOLDER for an edited picture; null when it cannot be made. */
    public static File genEditFile() {
        File folder = new File(EDIT_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(folder, "IMG_EDIT_" + time + ".jpg");
    }

    /** Names of the files directly in a folder; null when the folder does not exist. */
    public static java.util.List<String> getAllDataFileName(String folderPath) {
        if (folderPath == null) {
            return null;
        }
        File[] files = new File(folderPath).listFiles();
        if (files == null) {
            return null;
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                names.add(file.getName());
            }
        }
        return names;
    }

    /** The most recently changed file in a folder; null when the folder holds none. */
    public static String fristFileSortByModifyTime(Context context, String folderPath) {
        if (folderPath == null) {
            return null;
        }
        File[] files = new File(folderPath).listFiles();
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest == null ? null : newest.getPath();
    }

    /** Tells the media scanner about a new file so the gallery shows it. */
    public static void updateAlbum(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * A file path for a picked uri: the path itself for a file uri, the media store's path when
     * it has one, otherwise a copy in the cache folder. Null when the uri cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).exists()) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // no media store path: copy below
        }
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
            // keep the generated name
        }
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return target.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Copies a downloaded picture into the shared DCIM folder through the media store (Android 10
     * on, where apps can't write there by path), so it shows in the phone's gallery.
     */
    public static Uri movePicToDICM(Context context, String path) {
        return copyToDcim(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
    }

    /** As movePicToDICM, for a video. */
    public static Uri moveVideoToDICM(Context context, String path) {
        return copyToDcim(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4");
    }

    private static Uri copyToDcim(Context context, String path, Uri collection, String mimeType) {
        File file = new File(path);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
        return uri;
    }
}
