package com.teldatro.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

/**
 * Small UI helpers: dp conversion, the status bar height, the file path behind a picked content
 * Uri, and whether a video view in a list is far enough on screen to play.
 */
public final class UIUtils {

    private UIUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether view lies completely inside the visible area of its list (the video row may start
     * playing). A missing view or list gives false.
     */
    public static boolean isPlayRange(View view, View list) {
        return visibleFraction(view, list) >= 1f;
    }

    /** Like {@link #isPlayRange(View, View)} but already true when at least half of view shows. */
    public static boolean isPlayRange2(View view, View list) {
        return visibleFraction(view, list) >= 0.5f;
    }

    private static float visibleFraction(View view, View list) {
        if (view == null || list == null || view.getHeight() == 0 || !view.isShown()) {
            return 0f;
        }
        int[] viewLoc = new int[2];
        int[] listLoc = new int[2];
        view.getLocationOnScreen(viewLoc);
        list.getLocationOnScreen(listLoc);
        Rect listRect = new Rect(listLoc[0], listLoc[1], listLoc[0] + list.getWidth(), listLoc[1] + list.getHeight());
        int top = Math.max(viewLoc[1], listRect.top);
        int bottom = Math.min(viewLoc[1] + view.getHeight(), listRect.bottom);
        return Math.max(0, bottom - top) / (float) view.getHeight();
    }

    /**
     * The file system path behind a Uri returned by the gallery / file pickers (file:, MediaStore
     * content: and document Uris), or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    Uri content = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryData(context, content, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                if (split.length != 2) {
                    return null;
                }
                Uri content;
                if ("image".equals(split[0])) {
                    content = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    content = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    content = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    content = MediaStore.Files.getContentUri("external");
                }
                return queryData(context, content, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
