package com.teldatro.model.train

/**
 * trainingResourceVoList defaults to an empty list and is never null.
 */
data class SpecialRecommendBean (
    //类型 0:spread推荐 1:brand推荐 2:recommend热门资源
    var typeStyle: String?,
    // 是否是推荐 typeStyle==0 置顶
    var isExistRecommend: Boolean,
    //资源列表
    var trainingResourceVoList: List<MaterialCommonBean> = emptyList()
    )
