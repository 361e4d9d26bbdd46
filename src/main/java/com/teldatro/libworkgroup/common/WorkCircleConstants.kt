/*
 * Collects shared compile-time constants in one object: request and result codes, list modes and
 * paging defaults, click-source markers, reply types and string keys for passing parameters.
 * Because each is a const val, its value is inlined wherever it is used, so changing one means
 * recompiling every module that reads it.
 */
package com.teldatro.libworkgroup.common

/**
 * 常量
 *
 */
object WorkCircleConstants {
    /**
     * Each request code equals its paired result code: 1, 2 and 3.
     */
    const val REQUEST_CODE = 1
    const val RESULT_CODE = 1
    const val REQUEST_COMMENT = 2
    const val RESULT_COMMENT = 2
    const val REQUEST_DETAIL = 3
    const val RESULT_DETAIL = 3

    /**
     * 圈内样式
     */
    const val TOPIC_BODY_DETAIL = 1
    /**
     * These share the value 1 with TOPIC_BODY_DETAIL, so the number alone cannot tell them apart.
     */
    const val TOPIC_COMMENT = 1
    const val TOPIC_CARD_HERE = 1
    const val TOPIC_ALL = -1
    const val TOPIC_ATTEND = 1
    const val TOPIC_MINE = 2
    const val CURRENT_PAGE = 1//当前页码
    const val PAGE_SIZE = 15//每页数量
    const val IS_REFRESH = 1//刷新
    const val TOPIC_FAVOR = 0//喜欢的话题
    /**
     * 点击待评论
     */
    const val CIRCLE_COMMENT_HERE = 7
    /**
     * 点击待回复
     */
    const val CIRCLE_REPLY_HERE = 8
    const val MAIN_HERE = 9

    const val CIRCLE = 1
    const val TOPIC = 2
    const val NO_JOINED = 0
    const val JOINED = 1
    /**
     * The values 100 and 101 stay clear of the request codes 1 to 3 above.
     */
    const val REQUEST_CODE_GET_ORG = 100

    const val REQUEST_CODE_FOR_DATA_CONFIG = 101
    /**
     * 参数传递的常量
     */
    const val ID = "id"
    const val CIRCLE_ID = "circleId"
    const val SEARCH_CONTENT = "searchContent"
    const val TAG = "tag"
    const val USER = "user"
    const val IS_TOPIC = "isTopic"
    const val IS_CIRCLE = "isCircle"
    const val TOPIC_BEAN = "topicBean"
    const val TOPIC_DETAIL = "detailBean"
    const val FLAG = "flag"
    const val POSITION = "position"

    const val TOPIC_NAME = "topicName"
    const val TOPIC_ID = "topicId"

    const val FROM_WHERE = "from"

    /**
     * 一个分组常量，不能修改
     */
    const val WORK_GROUP = 0

    const val NAME_NUM = 2
    const val SCHOOL_ID = 1
    const val ATTENDANCE_ID = 2
    const val FILE_ID = 3
    const val SHOP_NEWSPAPER_ID = 4
    /**
     * This is Int 3 and is unrelated to the String key REPLY_CONTENT below, despite the similar
     * name.
     */
    const val REPLY_CONRTENT = 3
    const val REPLY_TOPIC = 2
    const val REPLY_CIRCLE = 1
    const val REPLY_ME_REPLY_HRER = 4
    const val TOPIC_DETAIL_HEAD_HERE = 3
    const val TOPIC_DETAIL_COMMENT_HERE = 5
    const val TOPIC_DETAIL_REPLY_HERE = 6
    const val REPLY_CONTENT = "content"
    const val TOPIC_PERSONAL_TYPE = 2
}
