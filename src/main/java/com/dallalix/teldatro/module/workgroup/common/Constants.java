/*
 * Holds the string keys and int codes shared by the workgroup module. Many ints share a value
 * (IS_REFRESH, REQUEST_CODE, RESULT_CODE, JOINED and CIRCLE are all 1), so a number alone cannot
 * show which constant produced it.
 */
package com.dallalix.teldatro.module.workgroup.common;

public class Constants {
    /**
     * REPLY_CONTENT holds the string "content"; its name and value differ.
     */
    public static final String FLAG = "flag", ID = "id", IS_CIRCLE = "isCircle", TOPIC_BEAN = "topicBean", POSITION = "position", FROM_WHERE = "from", SEARCH_CONTENT = "searchContent",
            USER = "user", TOPIC_NAME = "topicName", CIRCLE_ID = "circleId", TOPIC_ID = "topicId", REPLY_CONTENT = "content", TAG = "tag", TOPIC_DETAIL = "detailBean", IS_TOPIC = "isTopic";
    /**
     * Each request/result pair uses the same number: REQUEST_COMMENT and RESULT_COMMENT are both
     * 2, and REQUEST_DETAIL and RESULT_DETAIL are both 3.
     */
    public static final int IS_REFRESH = 1, REQUEST_CODE = 1, RESULT_CODE = 1,
            REQUEST_COMMENT = 2, RESULT_COMMENT = 2,
            REQUEST_DETAIL = 3, RESULT_DETAIL = 3,
            PAGE_SIZE = 15, NO_JOINED = 0, JOINED = 1, CURRENT_PAGE = 1, TOPIC = 2, NAME_NUM = 2,
            TOPIC_PERSONAL_TYPE = 2, SHOP_NEWSPAPER_ID = 4,
            TOPIC_ALL = -1, TOPIC_ATTEND = 1, TOPIC_MINE = 2, TOPIC_FAVOR = 0, TOPIC_CARD_HERE = 1,
            TOPIC_DETAIL_HEAD_HERE = 3, TOPIC_DETAIL_COMMENT_HERE = 5, TOPIC_DETAIL_REPLY_HERE = 6, WORK_GROUP = 0,
            TOPIC_COMMENT = 1, REPLY_TOPIC = 2, REPLY_CIRCLE = 1, SCHOOL_ID = 1, ATTENDANCE_ID = 2,
            CIRCLE = 1, FILE_ID = 3, CIRCLE_COMMENT_HERE = 7, CIRCLE_REPLY_HERE = 8, REPLY_CONRTENT = 3, REPLY_ME_REPLY_HRER = 4, MAIN_HERE = 9;
    /**
     * TOPIC_BODY_DETAIL is declared apart from the others but also equals 1.
     */
    public static final int TOPIC_BODY_DETAIL = 1;
}
