/*
 * Queries Android's MediaStore for images, audio and video, and turns each returned row into a
 * Document. Each public getter builds a SQL selection from a fixed extension list, either mapped
 * to MIME types or used as file-name suffixes. It adds a folder/user filter or a search-term
 * filter, queries the matching external content URI newest first, and hands the cursor to a
 * matching private reader. The readers walk the cursor, build a content URI from each row's _ID,
 * skip rows that lack a size or date added, and drop duplicates. Only getAudios pages its results,
 * and how it pages depends on the API level.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.teldatro.model.document.Document
import com.socks.library.KLog

object SearchFileUtils {
    /**
     * Columns requested by the image, pre-API-30 audio and video queries; every column a reader
     * fetches with getColumnIndexOrThrow must be listed in the projection used, or reading throws
     * IllegalArgumentException.
     */
    private val PROJECTION = arrayOf<String>(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DURATION
    )

    /**
     * Used only by the API 30+ audio query. The older audio query and the video query use
     * PROJECTION.
     */
    private val PROJECTION_MEDIA = arrayOf<String>(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION
    )

    /**
     * Extensions converted to MIME types through MimeTypeMap to build the image filter; an
     * extension with no known mapping is left out of the selection.
     */
    private val imgType = arrayOf(
        "jpeg",
        "jpg",
        "png"
    )

    /**
     * Used two ways by getAudios: on API 30 and above each entry becomes a file-name suffix
     * matched against DISPLAY_NAME, below that each entry is mapped to a MIME type.
     */
    private val audioType = arrayOf(
        "m3u",
        "m4a",
        "m4b",
        "m4p",
        "ogg",
        "wma",
        "wmv",
        "ogg",
        "rmvb",
        "mp2",
        "mp3",
        "aac",
        "awb",
        "amr",
        "mka",
        "wav"
    )

    /**
     * The only extension behind the video query, mapped to its MIME type in getMedias.
     */
    private val mediaType = arrayOf(
        "mp4"
    )

    /**
     * Returns images stored for the cached user, newest first; folder and the user id are
     * concatenated into the filter, and a null user adds the text "null" to the pattern.
     */
    fun getImages(context: Activity, folder: String): List<Document> {
        val folder1 = folder + LoginUtils.getCachedUser()?.id
        var list = mutableListOf<Document>()

        var selection: String = ""
        val imgs = imgType
        for (type in imgs) {
            val mimeType: String? =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
            if (!TextUtils.isEmpty(mimeType)) {
                // The first match opens a parenthesis and later ones add OR, giving e.g.
                // "(mime_type LIKE 'image/jpeg' OR mime_type LIKE 'image/png'"; the closing
                // parenthesis arrives with the AND clause below.
                selection += if (selection.isEmpty()) {
                    "(" + MediaStore.Images.Media.MIME_TYPE + " LIKE '" + mimeType + "'"
                } else {
                    " OR " + MediaStore.Images.Media.MIME_TYPE + " LIKE '" + mimeType + "'"
                }
            }
        }
        // On API 29 and above, rows are kept when their bucket (folder) name contains folder plus
        // the user id; older versions instead require the title to contain the user id followed by
        // "_temp". These values go straight into the SQL text rather than being bound as
        // arguments.
        selection += if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ") AND " + MediaStore.Audio.Media.BUCKET_DISPLAY_NAME + " LIKE " + "'%" + folder1 + "%'"
        } else {
            ") AND " + MediaStore.Audio.Media.TITLE + " LIKE " + "'%" + "${LoginUtils.getCachedUser()?.id}" + "_temp" + "%'"
        }
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            PROJECTION,
            selection,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        ) ?: return list
        // use closes the cursor even if reading a row throws.
        list = cursor.use { getImagesFromCursor(it) }
        return list

    }

    /**
     * Converts image rows into Documents; a row with a null size or date added is skipped, and a
     * null title becomes an empty string.
     */
    private fun getImagesFromCursor(data: Cursor): MutableList<Document> {
        val list = mutableListOf<Document>()
        while (data.moveToNext()) {
            // This holds the position of the _ID column, not the id itself; the id value is read
            // with getLong and appended to the content URI.
            val idColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, data.getLong(idColumn)
            )
            var title: String? = data.getString(
                data.getColumnIndexOrThrow(
                    MediaStore.Images.Media.TITLE
                )
            )
            var mimeType: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
            if (mimeType == null || mimeType.isEmpty()) {
                mimeType = ""
            }
            var size: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
            var createTime: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
            if (size == null || createTime == null) {
                continue
            }
            val document = Document(idColumn, title ?: "", mimeType, size, createTime, uri)
            // contains compares with Document.equals and scans the whole list, so each row costs a
            // linear check and duplicates depend on how Document defines equality.
            if (!list.contains(document)) {
                list.add(document)
            }
        }
        return list
    }

    /**
     * Returns one page of audio files whose title contains search, newest first; page starts at 1,
     * so page 3 with pageSize 20 gives offset 40 and at most 20 rows.
     */
    fun getAudios(context: Activity, search: String, page: Int, pageSize: Int): List<Document> {
        var list = mutableListOf<Document>()
        // On API 30 and above, sorting and paging go through a query Bundle. Below that, LIMIT and
        // OFFSET are appended to the sort order string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Sorting by DATE_ADDED descending is set through query arguments here instead of a
            // sort-order string.
            val bundle = Bundle()
            bundle.putInt(
                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )
            bundle.putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Images.Media.DATE_ADDED)
            )

            //设置获取数据的开始位置
            bundle.putInt(
                ContentResolver.QUERY_ARG_OFFSET,
                (page - 1) * pageSize
            )
            //设置获取数据的总个数
            bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)

            // Builds suffix tests on the file name, e.g. "(_display_name LIKE '%.m3u' OR
            // _display_name LIKE '%.m4a' ...", one OR term per entry of audioType.
            var selection: String = ""
            val audios = audioType
            for (type in audios) {
                selection += if (selection.isEmpty()) {
                    "(" + MediaStore.Audio.Media.DISPLAY_NAME + " LIKE '%." + type + "'"
                } else {
                    " OR " + MediaStore.Audio.Media.DISPLAY_NAME + " LIKE '%." + type + "'"
                }
            }
            // search is bound through the selection argument and wrapped in % so it matches
            // anywhere in the title; an empty search gives "%%", which matches every non-null
            // title.
            selection += ") AND " + MediaStore.Audio.Media.TITLE + " LIKE ?"
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf("%$search%"))
            KLog.d("SearchFile", "selection=$selection")
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION_MEDIA,
                bundle,
                null
            ) ?: return list
            // The cursor is closed only after the reader has walked every row.
            list = getAudiosFromCursor(cursor)
            cursor.close()
            return list
        } else {
            //版本低于11
            var selection: String = ""
            // Below API 30 the same extensions are mapped to MIME types and matched against
            // MIME_TYPE instead of the file name; extensions with no known mapping are dropped.
            val audios = audioType
            for (type in audios) {
                val mimeType: String? =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
                if (!TextUtils.isEmpty(mimeType)) {
                    selection += if (selection.isEmpty()) {
                        "(" + MediaStore.Audio.Media.MIME_TYPE + " LIKE '" + mimeType + "'"
                    } else {
                        " OR " + MediaStore.Audio.Media.MIME_TYPE + " LIKE '" + mimeType + "'"
                    }
                }
            }
            selection += ") AND " + MediaStore.Audio.Media.TITLE + " LIKE ?"
            // Paging is appended to the sort order, e.g. page 2 with pageSize 20 gives "date_added
            // DESC LIMIT 20 OFFSET 20".
            var order =
                MediaStore.Images.Media.DATE_ADDED + " DESC LIMIT $pageSize OFFSET ${(page - 1) * pageSize}"
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                selection,
                arrayOf("%$search%"),
                order
            ) ?: return list
            list = getAudiosFromCursor(cursor)
            cursor.close()
            return list
        }
    }

    /**
     * Unlike the image and video readers, this one takes the title from DISPLAY_NAME, so the
     * stored name includes the file extension.
     */
    private fun getAudiosFromCursor(data: Cursor): MutableList<Document> {
        val list = mutableListOf<Document>()
        while (data.moveToNext()) {
            val idColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, data.getLong(idColumn)
            )
            var title: String? =
                data.getString(
                    data.getColumnIndexOrThrow(
                        MediaStore.Audio.Media.DISPLAY_NAME
                    )
                )
            var mimeType: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
            if (mimeType == null || mimeType.isEmpty()) {
                mimeType = ""
            }
            // A null size or date added skips the row through continue; empty strings are skipped
            // by the check a few lines below.
            var size: String =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)) ?: continue
            var createTime: String =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                    ?: continue
            var duration: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
            if (size.isEmpty() || createTime.isEmpty()) {
                continue
            }
            // A null or empty display name is stored as an empty string.
            title = if (title == null || title.isEmpty()) "" else title
            val document = Document(idColumn, title, mimeType, size, createTime, uri)
            if (!list.contains(document)) {
                list.add(document)
            }
        }
        return list
    }

    /**
     * Returns every video whose title contains search, newest first, with no paging; the MIME
     * filter comes from mediaType.
     */
    fun getMedias(context: Activity, search: String): List<Document> {
        var list = mutableListOf<Document>()
        var selection: String = ""
        val medias = mediaType
        for (type in medias) {
            val mimeType: String? =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
            if (!TextUtils.isEmpty(mimeType)) {
                selection += if (selection.isEmpty()) {
                    "(" + MediaStore.Audio.Media.MIME_TYPE + " LIKE '" + mimeType + "'"
                } else {
                    " OR " + MediaStore.Audio.Media.MIME_TYPE + " LIKE '" + mimeType + "'"
                }
            }
        }
        // As in getAudios, search is bound as an argument wrapped in %, so it matches anywhere in
        // the title.
        selection += ") AND " + MediaStore.Audio.Media.TITLE + " LIKE ?"
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            PROJECTION,
            selection,
            arrayOf("%$search%"),
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        ) ?: return list
        list = getMediasFromCursor(cursor)
        cursor.close()
        return list
    }

    /**
     * Converts video rows into Documents, skipping any row whose size or date added is null or
     * empty.
     */
    private fun getMediasFromCursor(data: Cursor): MutableList<Document> {
        val list = mutableListOf<Document>()
        while (data.moveToNext()) {
            val idColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, data.getLong(idColumn)
            )
            var title: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
            var mimeType: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
            if (mimeType == null || mimeType.isEmpty()) {
                mimeType = ""
            }
            var size: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
            var createTime: String? =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))

            if (size.isNullOrEmpty() || createTime.isNullOrEmpty()) {
                continue
            }
            // size and createTime are known to be non-null after the check above, but title is not
            // defaulted, so a null TITLE makes !! throw NullPointerException.
            val document = Document(idColumn, title!!, mimeType, size!!, createTime!!, uri)
            if (!list.contains(document)) {
                list.add(document)
            }
        }
        return list
    }

}
