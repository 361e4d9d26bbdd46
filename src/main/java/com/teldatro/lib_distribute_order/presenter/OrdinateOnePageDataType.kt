package com.teldatro.lib_distribute_order.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.distributeorder.SubOrdinate

/**
 * 一级下级数据解析
 */
class OrdinateOnePageDataType : TypeToken<List<SubOrdinate>>()
