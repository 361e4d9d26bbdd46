package com.teldatro.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * File helpers the screens share: content uris for the camera/viewers (the app's FileProvider,
 * authority "&lt;package&gt;.provider" as declared in the manifest), media-store uris for the clip
 * screen, directory preparation, sizes, mime types, assets text and bitmap saving.
 */
public class FileUtil {

    /** A uri other apps may open for {@code file}: the app's FileProvider from N on, a file uri before. */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The media-store uri of the image {@code imageFile}: the existing entry, else a new one for it;
     * null when it can't be resolved.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        if (context == null || imageFile == null) {
            return null;
        }
        String filePath = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } catch (Exception ignored) {
            // fall through to inserting it
        }
        if (!imageFile.exists()) {
            return null;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            return null;
        }
    }

    /** Makes sure the directory that will hold {@code path} exists (the path itself when it ends with "/"). */
    public static void checkFileDirectorySafe(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = path.endsWith(File.separator) ? new File(path) : new File(path).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /** The file at {@code path}, its directory created and the file itself created if absent. */
    public static File getFileSafe(String path) {
        File file = new File(path);
        checkFileDirectorySafe(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException ignored) {
                // the caller's write reports the failure
            }
        }
        return file;
    }

    /** Deletes a file or a directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /** Size in bytes of a file, or of everything in a directory; 0 when missing. */
    public static long getFileOrDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileOrDirSize(child);
            }
        }
        return size;
    }

    /** The mime type from the file's extension, "*&#47;*" when unknown. */
    public static String getMineType(String path) {
        String type = null;
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1) {
                String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        return type == null ? "*/*" : type;
    }

    /** The text of an assets file (UTF-8), "" when it can't be read. */
    public static String readAssetsFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (InputStream in = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return builder.toString();
    }

    /**
     * Saves {@code bitmap} as a JPEG in the app's picture folder under a new name; its path, or
     * null when it can't be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String folder = PublicFolderUtilsKt.getAppPicturePath();
        if (!folder.endsWith(File.separator)) {
            folder = folder + File.separator;
        }
        checkFileDirectorySafe(folder);
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
