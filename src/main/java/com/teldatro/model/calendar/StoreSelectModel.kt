/*
 * Records one store's chosen members with its expand and select-all flags, and deepCopy builds a
 * new model from these values.
 */
package com.teldatro.model.calendar

/**
 * 门店人员选中关系的数据结构
 */
class StoreSelectModel {

    //门店id

    var storeId: Int = 0

    //门店名

    var storeName: String = ""

    //该门店的所有选中的人员

    var storeMembers: MutableList<StoreMemberModel> = mutableListOf()

    //是否展开

    var isExpand: Boolean = false

    //整个门店是否全选
    var isSelectAll: Boolean = false

    /**
     * 深度复制
     */
    fun deepCopy(): StoreSelectModel {
        // Fields are copied one by one, so a field added to the class must also be set here or the
        // copy keeps its default.
        val storeSelectModel = StoreSelectModel()
        storeSelectModel.storeId = this.storeId
        storeSelectModel.storeName = this.storeName
        // A new list is built from each member's deepCopy, so adding or removing members on the
        // copy leaves this list unchanged.
        storeSelectModel.storeMembers =
            this.storeMembers.map { storeMember -> storeMember.deepCopy() }.toMutableList()
        storeSelectModel.isExpand = this.isExpand
        storeSelectModel.isSelectAll = this.isSelectAll
        return storeSelectModel
    }
}
