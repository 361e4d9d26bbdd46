package com.teldatro.model.homItemData

/**
 *  描述:    门店巡店各项数据的父级
 */
data class StoreInspectionInfo(
    var storeInspectionInfo1: StoreInspectionInfo1 = StoreInspectionInfo1(),
    var storeInspectionInfo2: StoreInspectionInfo2 = StoreInspectionInfo2(),
    var storeInspectionInfo3: StoreInspectionInfo3 = StoreInspectionInfo3(),
    var storeInspectionInfo4: StoreInspectionInfo4 = StoreInspectionInfo4(),
    var storeInspectionInfo5: StoreInspectionInfo5 = StoreInspectionInfo5(),
    var storeInspectionInfo6: StoreInspectionInfo6 = StoreInspectionInfo6(),
    var storeInspectionInfo7: StoreInspectionInfo7 = StoreInspectionInfo7()
)
