package com.teldatro.lib_distribute_order.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.saleordermanage.SaleResponse

/**
 * 分销订单数量返回数据部解析
 */
class DistributeOrderCountResponseType : TypeToken<SaleResponse<*>>()
