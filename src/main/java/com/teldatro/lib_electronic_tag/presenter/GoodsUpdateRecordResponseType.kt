package com.teldatro.lib_electronic_tag.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.electronictag.GetRecordResponse
import com.teldatro.model.electronictag.TagCommonResponse

/**
 * 价签更新记录响应的解析类型
 */
internal class GoodsUpdateRecordResponseType: TypeToken<TagCommonResponse<GetRecordResponse>>()
