package com.teldatro.model.cruise

/**
 * 美团点评分析
 */
data class MeituanCommentAnalyze (
    //对应差评ID
    var dcMeituanCommentId: Int? = null,
    //评价情感描述
    var emotionDesc: String? = null,
    //评价情感类型  1  正面   0 负面大部分负面关键字未出现时显示正面  2客户情感不能识别
    var emotionType: Int? = null,
    var id: Any? = null,
    //巡检项目  若有多个使用";"分割
    var inspectionItems: Any? = null,
    //建议回复  当差评情感为正面时为空
    var suggestReply: String? = null,
    //关键字分词
    var wordSegment: String? = null
)
