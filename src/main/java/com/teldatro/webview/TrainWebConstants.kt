/*
 * Integer screen codes for the training web view. The 29 values are distinct and lie between 2005
 * and 2049.
 */
package com.teldatro.webview

/**
 * The constants are not listed in numeric order. All of 2023 through 2049 are taken, as are 2005
 * and 2011, so a new code must avoid those values or two screens would share a code.
 */
object TrainWebConstants {
    const val PENDING_MARK = 2034
    const val MATERIAL_GOODS_NEW = 2031
    const val OPERATION_INTRODUCE_MESSAGE = 2036
    const val TRAIN_AI_AGENT = 2045
    const val SCAN_SHIFT_DETAIL = 2049
    const val TRAIN_DATA = 2035
    const val EXAMINATION = 2005
    const val OFFICIAL_EXAMINATION = 2011
    const val MISTAKES_EXAMINATION = 2023  //错题导出
    const val OFFICIAL_EXAMINATION_NEW = 2028
    const val MISTAKES_EXAMINATION_NEW = 2029  //错题导出
    const val EXAMINATION_RECORD = 2027
    const val OPERATION = 2030
    const val OPERATION_INTRODUCE = 2032
    const val BUSINESS_SCHOOL = 2024
    const val MARK_PAPER = 2033
    const val MARK_PAPER_DETAIL = 2043
    const val TRAIN_AI_ORAL = 2037 //AI口语
    const val TRAIN_PROJECT_NOTICE = 2046  //项目公告
    const val TRAIN_PROGRAM = 2039  //培训项目
    const val TRAIN_PROGRAM_DETAIL = 2040  //培训项目详情
    const val TRAIN_AI_ORAL_DETAIL = 2038 // AI 口语 详情
    const val TRAIN_AI_ORAL_REPORT =2044
    const val ZHI_SHI_YI_YU_FRIEND = 2042
    const val TRAIN_EXAM_FILTER = 2041  //考试筛选列表
    const val ACTIVITY_CENTER = 2025
    const val ACTIVITY_CENTER_DETAIL = 2026
    const val OFFLINE_ACTIVITY_DETAIL = 2047  //线下培训活动 详情
    const val OFFLINE_ACTIVITY_TEACHER = 2048  //线下培训筛选讲师
}
