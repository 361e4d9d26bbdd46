package com.teldatro.model.crm

//表格数据
data class HistoryPriceData(val records: List<HistoryPriceModel>, val total:Int)
