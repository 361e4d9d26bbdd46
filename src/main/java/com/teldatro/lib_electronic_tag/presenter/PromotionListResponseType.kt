package com.teldatro.lib_electronic_tag.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.electronictag.PromotionGoodsListResponse
import com.teldatro.model.electronictag.TagCommonResponse

/**
 * 活动商品列表响应的解析类型
 */
internal class PromotionListResponseType: TypeToken<TagCommonResponse<PromotionGoodsListResponse>>()
