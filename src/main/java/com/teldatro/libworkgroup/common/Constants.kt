/*
 * Holds shared string keys and integer codes for the work group and topic code. Integer values
 * repeat across groups: WORK_GROUP and TOPIC_FAVOR are both 0, and TOPIC_COMMENT and REPLY_CIRCLE
 * are both 1. A value therefore means something only next to the constants it is compared with.
 */
package com.teldatro.libworkgroup.common

object Constants {
    const val USER = "user"
    const val TOPIC = 2
    const val TOPIC_ALL = -1  //话题全部

    const val WORK_GROUP = 0  // 工作群

    /**
     * These three tab codes run 0 to 2, while TOPIC_ALL uses -1.
     */
    const val TOPIC_FAVOR = 0 //全部
    const val TOPIC_ATTEND = 1 //已参与
    const val TOPIC_MINE = 2 //我发布的

    const val TOPIC_NAME = "topicName"
    const val TOPIC_COMMENT = 1

    const val TOPIC_CARD_HERE = 1
    const val TOPIC_BODY_DETAIL = 1
    const val TOPIC_DETAIL_HEAD_HERE = 3
    const val TOPIC_DETAIL_COMMENT_HERE = 5
    const val TOPIC_DETAIL_REPLY_HERE = 6
    const val TOPIC_DETAIL = "detailBean"
    const val TOPIC_ID = "topicId"
    const val TOPIC_BEAN = "topicBean"


    const val REPLY_CONTENT = "content" //话题评论type
    const val REPLY_CIRCLE = 1//话题 原评论
    const val REPLY_TOPIC = 2 // 评论话题 新评论
    const val REPLY_CONRTENT = 3//回复评论 新回复
    const val REPLY_ME_REPLY_HRER = 4//评论回复 原回复

    const val IS_CIRCLE = "isCircle"
    const val IS_REFRESH = 1
    /**
     * Paging starts at page 1, not 0, with 15 items per page.
     */
    const val PAGE_SIZE = 15
    const val CURRENT_PAGE = 1

    const val FROM_WHERE = "from"
    const val POSITION = "position"
    const val CIRCLE = 1 //工作圈
    const val CIRCLE_ID = "circleId"

    //Glide
    const val SCHOOL_ID = 1 //学校教师头像
    const val ATTENDANCE_ID = 2 //考勤统计角标
    const val FILE_ID = 3 //专递文件
    const val SHOP_NEWSPAPER_ID = 4 //门店电子报 店长版

    /**
     * Each request code equals the matching result code: 1, 2 and 3.
     */
    const val REQUEST_CODE = 1
    const val REQUEST_COMMENT = 2
    const val REQUEST_DETAIL = 3

    const val RESULT_CODE = 1
    const val RESULT_COMMENT = 2
    const val RESULT_DETAIL = 3

    //加入or取消加入
    const val JOINED = 1
    const val NO_JOINED = 0
    //首页
    const val MAIN_HERE = 9
    const val CIRCLE_REPLY_HERE = 8
    const val CIRCLE_COMMENT_HERE = 7

    //首次点画像
    const val FLAG ="flag"
    const val ID ="id"
    //2字
    const val NAME_NUM = 2

    //搜索
    const val SEARCH_CONTENT ="searchContent"
    const val IS_TOPIC = "isTopic"

    //个人版话题类型
    const val TOPIC_PERSONAL_TYPE = 2
}
