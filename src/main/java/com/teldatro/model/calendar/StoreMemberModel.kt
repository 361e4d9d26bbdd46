package com.teldatro.model.calendar

/**
 * 门店人员: one member of a store (id, name) as returned per store id by the store-members request,
 * and whether the user picked it (isSelected, local only).
 */
class StoreMemberModel {

    var id: Int = 0

    var name: String = ""

    //是否选中
    var isSelected: Boolean = false

    /**
     * 深度复制
     */
    fun deepCopy(): StoreMemberModel {
        val storeMemberModel = StoreMemberModel()
        storeMemberModel.id = this.id
        storeMemberModel.name = this.name
        storeMemberModel.isSelected = this.isSelected
        return storeMemberModel
    }
}
