/*
 * Shared intent keys and codes for the gallery: keys for extras, request codes that tell edit
 * results apart from preview results, and the select-type values that decide whether photos,
 * videos or both are loaded, plus a key for the original-image flag.
 */
package com.teldatro.gallery.gallery.model;

public class GalleryConstant {

    public static final String EXTRA_OUTPUT = "EXTRA_OUTPUT";

    public static final String FILE_PATH = "FILE_PATH";

    /**
     * 进入图片编辑的请求码
     */
    public static final int REQUEST_EDIT_CODE = 10001;

    /**
     * 进入媒体预览页面的请求码
     */
    public static final int REQUEST_PREVIEW_CODE = 10002;

    /**
     * 选择类型参数的键
     */
    public static final String SELECT_TYPE = "select_type";

    /**
     * 只加载图片媒体文件
     */
    public static final int SELECT_PHOTO = 1001;

    /**
     * 只加载视频媒体文件
     */
    public static final int SELECT_VIDEO = 1002;

    /**
     * 返回是否选择了原图
     */
    public static final String SELECT_ORIGINAL = "select_original";

    /**
     * 加载所有媒体文件
     */
    public static final int SELECT_ALL = 1003;

    /**
     * 大于某个数值加载所有媒体文件
     */
    public static final int SELECT_THAN_PHOTO = 1004;

}
