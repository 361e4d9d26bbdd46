package com.teldatro.model.homItemData

/**
 * Status fields hold raw integer codes; goldRanking starts empty but can still be set to null.
 */
data class OAViewInfo2(
    var checkStatus: Int? = null,//门店风采 0待巡检 1已巡检 2未巡检 3已过期 21 总部已审核
    var goldRanking: MutableList<GoldRanking>? = mutableListOf(),//金牌导购排行数据
    var goldRankingPage:GoldRankingPage? = null,//金牌导购的分页数据
    var shopperPaperStatus:Int? = null, //1：已阅卷 2:未阅卷 0我已阅卷
    var taskStatus:Int? = null, //待审任务 0,1,2,3
    var trainingPaperStatus:Int? = null //0 待审核,1已审核,2未审核,3已过期,4未提交
)
