package com.teldatro.lib_data_board.model

/**
 * Style, rule and recommend are each coded as 0 or 1.
 */
class UserCourseConfig {
    var courseTitle: String? = null
    var courseStyle = 0//0:详细模式; 1:紧凑模式
    var courseRule = 0//0:规则; 1:随机
    var courseRecommend = 0 //0:最新; 1:推荐
    var courseCatalogs: String? = null //courseRecommend==0时才生效
    var courseNumber = 0 //课程条数
    var courseIds: String? = null
}
