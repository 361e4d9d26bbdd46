package com.teldatro.model.homItemData

/**
 * 经营看板
 * */
data class OperatingIndexInfo(
            var operatingIndexInfo1: OperatingIndexInfo1 = OperatingIndexInfo1(),
            var operatingIndexInfo2 : MutableList<OperatingIndexInfoItem2> = mutableListOf(),
            var operatingIndexInfo3 : MutableList<OperatingIndexInfoItem3> = mutableListOf(),
            var operatingIndexInfo4 : MutableList<OperatingIndexInfoItem4> = mutableListOf()
)
