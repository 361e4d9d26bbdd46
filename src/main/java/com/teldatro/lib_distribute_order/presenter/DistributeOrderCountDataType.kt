package com.teldatro.lib_distribute_order.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.distributeorder.SubOrdinateCount

/**
 * 分销订单数量数据解析
 */
class DistributeOrderCountDataType : TypeToken<SubOrdinateCount>()
