package com.teldatro.model.crm

//表格数据
data class HistoryPriceModel(val contractNo: String,val salePrice: Double, val auditFinTime: String)
