package com.teldatro.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File kinds and MIME types from file names. getAttrType gives the attachment kind the
 * attachment lists key their icons on: "image", "video", "audio", "word", "excel", "ppt", "pdf",
 * "txt", "rar" (any archive) or "other".
 */
public class MimeUtils {

    private static final Map<String, String> MIME_BY_EXTENSION = new HashMap<>();
    private static final Map<String, String> KIND_BY_EXTENSION = new HashMap<>();

    static {
        add("jpg", "image/jpeg", "image");
        add("jpeg", "image/jpeg", "image");
        add("png", "image/png", "image");
        add("gif", "image/gif", "image");
        add("bmp", "image/bmp", "image");
        add("webp", "image/webp", "image");
        add("heic", "image/heic", "image");
        add("mp4", "video/mp4", "video");
        add("3gp", "video/3gpp", "video");
        add("mov", "video/quicktime", "video");
        add("avi", "video/x-msvideo", "video");
        add("mkv", "video/x-matroska", "video");
        add("wmv", "video/x-ms-wmv", "video");
        add("flv", "video/x-flv", "video");
        add("m4v", "video/x-m4v", "video");
        add("mp3", "audio/mpeg", "audio");
        add("wav", "audio/x-wav", "audio");
        add("amr", "audio/amr", "audio");
        add("aac", "audio/aac", "audio");
        add("m4a", "audio/mp4", "audio");
        add("doc", "application/msword", "word");
        add("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "word");
        add("xls", "application/vnd.ms-excel", "excel");
        add("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "excel");
        add("ppt", "application/vnd.ms-powerpoint", "ppt");
        add("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "ppt");
        add("pdf", "application/pdf", "pdf");
        add("txt", "text/plain", "txt");
        add("zip", "application/zip", "rar");
        add("rar", "application/x-rar-compressed", "rar");
        add("7z", "application/x-7z-compressed", "rar");
    }

    private static void add(String extension, String mime, String kind) {
        MIME_BY_EXTENSION.put(extension, mime);
        KIND_BY_EXTENSION.put(extension, kind);
    }

    private MimeUtils() {
    }

    /** The extension of a path or url, lower case, without a query; "" when there is none. */
    private static String extensionOf(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** The attachment kind of a file, by its extension; "other" for anything unknown. */
    public static String getAttrType(String path) {
        String kind = KIND_BY_EXTENSION.get(extensionOf(path));
        return kind != null ? kind : "other";
    }

    public static boolean hasExtension(String extension) {
        return extension != null && MIME_BY_EXTENSION.containsKey(extension.toLowerCase(Locale.US));
    }

    /** The MIME type for an extension such as "pdf"; null when unknown. */
    public static String guessMimeTypeFromExtension(String extension) {
        return extension == null ? null : MIME_BY_EXTENSION.get(extension.toLowerCase(Locale.US));
    }

    /** The MIME type for a file by its extension; null when unknown. */
    public static String guessMimeTypeFromPath(String path) {
        return MIME_BY_EXTENSION.get(extensionOf(path));
    }
}
