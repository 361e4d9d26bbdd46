/*
 * Looks up video files in the device's MediaStore by absolute path and reads catalogue details for
 * the app's own cache records. One ContentResolver, taken from the application context when the
 * singleton is built, is shared by all three lookups. Each lookup queries external video media
 * whose DATA column equals the record's path. It walks the rows until one whose file still exists
 * on disk passes its check, and only then reads columns from that row. Failures are printed and
 * swallowed, so callers get back the object they passed, or an empty VideoCache, instead of an
 * exception.
 */
package com.dallalix.lib_video.utils

import android.content.ContentResolver
import android.database.Cursor
import android.provider.MediaStore
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.model.video.VideoCache
import com.teldatro.utils.FileUtils
import com.teldatro.utils.StringUtils

class VideoFileManager private constructor() {

    /**
     * Fills in media id, resolution, size and duration on the given record in place and returns
     * that same object. A null record, or one with a null name, comes back unchanged.
     */
    fun getVideoCache(videoInfoCache: VideoInfoCache?): VideoInfoCache? {
        var videoInfoCache = videoInfoCache
        if (videoInfoCache != null && videoInfoCache.name != null) {
            var cursor: Cursor? = null
            try {
                // Every column read below must appear in this projection. Otherwise
                // getColumnIndexOrThrow throws, and the catch leaves the record untouched.
                val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION)
                if (mContentResolver != null) {
                    // The path is bound as a selection argument rather than spliced into the SQL
                    // text. Rows come back sorted by title.
                    cursor = mContentResolver?.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Media.DATA + "=?", arrayOf(videoInfoCache.path), MediaStore.Video.Media.TITLE)
                }
                if (cursor != null) {
                    var isGet = false
                    // Stops at the first row whose file exists on disk and whose display name
                    // equals the record's name. The cursor stays on that row, so the reads after
                    // the loop take their values from it.
                    while (cursor.moveToNext()) {
                        val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        if (FileUtils.isExists(data)) {
                            if (name != null && name == videoInfoCache.name) {
                                isGet = true
                                break
                            }
                        }
                    }
                    // When no row matched, the record keeps whatever values it already had.
                    if (isGet) {
                        val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        videoInfoCache.videoId = id
                        videoInfoCache.resolution = resolution
                        videoInfoCache.size = size
                        videoInfoCache.duration = duration
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        return videoInfoCache
    }

    /**
     * Returns null for a blank path or a file missing on disk. Otherwise it returns a VideoCache
     * whose width and height are set only when MediaStore has a matching row.
     */
    fun getVideoCache(filePath: String?): VideoCache? {
        if (!StringUtils.isBlank(filePath)) {
            if (FileUtils.isExists(filePath)) {
                var videoCache: VideoCache? = null
                var cursor: Cursor? = null
                try {
                    // Created before the query, so a failed query still returns an empty
                    // VideoCache rather than null.
                    videoCache = VideoCache()
                    val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT)
                    if (mContentResolver != null) {
                        cursor = mContentResolver?.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Media.DATA + "=?", arrayOf(filePath), MediaStore.Video.Media.TITLE)
                    }
                    var width = 0
                    var height = 0
                    if (cursor != null) {
                        var isGet = false
                        while (cursor.moveToNext()) {
                            val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                            // Width and height are read from every row before the match test. They
                            // are copied out only when a row matched, so values from a
                            // non-matching last row are not used.
                            width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                            height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                            if (FileUtils.isExists(data)) {
                                // A row counts only when its file exists and its stored path
                                // equals the requested one exactly.
                                if (data != null && filePath == data) {
                                    isGet = true
                                    break
                                }
                            }
                        }
                        if (isGet) {
                            videoCache.width = width
                            videoCache.height = height
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }
                return videoCache
            }
        }
        return null
    }

    /**
     * Runs the same path query as the record lookup, but accepts the first row whose file exists
     * and whose display name is non-null. It returns the given object, and a null input comes back
     * as null.
     */
    fun getVideoForAbnormalCache(abnormalInfoCache: AbnormalInfoCache?): AbnormalInfoCache? {
        var abnormalInfoCache = abnormalInfoCache
        if (abnormalInfoCache != null) {
            var cursor: Cursor? = null
            try {
                val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION)
                if (mContentResolver != null) {
                    cursor = mContentResolver?.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Media.DATA + "=?", arrayOf(abnormalInfoCache.videoPath), MediaStore.Video.Media.TITLE)
                }
                if (cursor != null) {
                    var isGet = false
                    while (cursor.moveToNext()) {
                        val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        if (FileUtils.isExists(data)) {
                            if (name != null) {
                                isGet = true
                                break
                            }
                        }
                    }
                    if (isGet) {
                        val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        return abnormalInfoCache
    }

    /**
     * The JVM's class initialisation creates the single instance lazily, on the first getInstance
     * call, and does so only once across threads.
     */
    private object VideoFileManagerHolder {
        val instance = VideoFileManager()
    }

    companion object {
        /**
         * Shared by every lookup and null until the instance is constructed. Each lookup skips the
         * query while it is null.
         */
        private var mContentResolver: ContentResolver? = null

        fun getInstance(): VideoFileManager {
            return VideoFileManagerHolder.instance
        }
    }

    init {
        // AppDataAttach must already hold an application context when getInstance is first called.
        mContentResolver = AppDataAttach.getApplicationContext().contentResolver
    }
}
