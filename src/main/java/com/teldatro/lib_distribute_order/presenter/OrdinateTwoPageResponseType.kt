package com.teldatro.lib_distribute_order.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.saleordermanage.SaleResponse

/**
 * 二级下级返回数据部解析
 */
class OrdinateTwoPageResponseType : TypeToken<SaleResponse<*>>()
