package com.teldatro.lib_distribute_order.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.distributeorder.SubOrdinate

/**
 * 二级下级数据部分解析
 */
class OrdinateTwoPageDataType : TypeToken<List<SubOrdinate>>()
