package com.teldatro.lib_distribute_order.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.saleordermanage.SaleResponse

/**
 * 一级下级返回数据部分解析
 */
class OrdinateOnePageResponseType : TypeToken<SaleResponse<*>>()
