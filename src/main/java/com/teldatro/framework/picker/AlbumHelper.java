package com.teldatro.framework.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the phone's pictures from the media store and groups them into albums by folder. */
public class AlbumHelper {
    private static final AlbumHelper INSTANCE = new AlbumHelper();

    private ContentResolver contentResolver;
    private List<ImageBucket> buckets;

    public static AlbumHelper getHelper() {
        return INSTANCE;
    }

    public void init(Context context) {
        contentResolver = context.getApplicationContext().getContentResolver();
    }

    /** The albums in the order of their newest picture; read once until clear(). */
    public synchronized List<ImageBucket> getImagesBucketList() {
        if (buckets != null) {
            return buckets;
        }
        Map<String, ImageBucket> byName = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                ImageBucket bucket = byName.get(name);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = name;
                    byName.put(name, bucket);
                }
                bucket.bucketList.add(new ImageItem(path));
            }
        }
        buckets = new ArrayList<>(byName.values());
        return buckets;
    }

    /** Forgets the albums read, so the next read sees new pictures. */
    public synchronized void clear() {
        buckets = null;
    }
}
