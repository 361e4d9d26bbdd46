/*
 * Holds shared picture-center constants: intent extra keys for album name and type, the detail
 * page's tab position, filter ids and date range, and the picture ids sent to the add-to-album
 * list. It also holds two album type codes, the picker's column count and a request code.
 */
package com.teldatro.lib_picture_center.common

object Constant {

    /**
     * 影像中心，影像管理-管理
     */
    const val INTENT_PIC_MANAGE = "intent_pic_manage"

    /**
     * 影像中心，水印相册
     */
    const val WATER_PIC_NAME = "水印相册"

    /**
     * 影像中心，我的处理图片
     */
    const val TAG_MINE = "2"

    /**
     * 相册类型，场景相册
     */
    const val ALUBM_CJBZT = 192

    /**
     * 相册类型，巡店相册
     */
    const val ALUBM_DJRW = 190

    /**
     * 图片选择器 列数
     */
    const val COLUMN_NUM = 4

    /**
     * 相册的名字
     */
    const val ALBUM_NAME = "album_name"

    /**
     * 相册的类型
     */
    const val ALBUM_TYPE = "album_type"

    /**
     * 影像中心，进入详情页，初始页位置
     */
    const val INTENT_TAB_POSITION = "intent_tab_position"

    /**
     * 影像中心，进入详情页，部门id
     */
    const val INTENT_PIC_ORGIDS = "intent_pic_orgids"

    /**
     * 影像中心，进入详情页，场景id
     */
    const val INTENT_PIC_SCENEIDS = "intent_pic_sceneids"

    /**
     * 影像中心，进入详情页，开始时间
     */
    const val INTENT_PIC_STARTDATE = "intent_pic_startdate"

    /**
     * 影像中心，进入详情页，结束时间
     */
    const val INTENT_PIC_ENDDATE = "intent_pic_enddate"

    /**
     * 影像中心，进入加入相册列表页，intent传递标签
     */
    const val INTENT_CLASS = "intent_class"

    /**
     * 影像中心，进入加入相册列表页，传递图片ids
     */
    const val INTENT_ADD_PIC = "intent_add_pic"

    /**
     * 影像中心，请求码
     */
    object REQUEST_CODE {
        /**
         * Nested in its own object, so callers write it as Constant.REQUEST_CODE.ADD_ALBUM.
         */
        const val ADD_ALBUM = 1
    }
}
