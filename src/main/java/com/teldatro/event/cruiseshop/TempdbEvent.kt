/*
 * Carries a nullable list of selected pictures, together with a type code and a task type.
 */
package com.teldatro.event.cruiseshop

import com.teldatro.result.listobj.CruiseShopParentListPic

class TempdbEvent {
    /**
     * The type codes run from 0 to 3.
     */
    companion object{
        const val TYPE_CRUISE = 0
        const val TYPE_ERROR_LIST = 1
        const val TYPE_CRUISE_SHOP_FRAGMENT = 2
        const val TYPE_CRUISE_SAY_DESC = 3
    }
    var selectItem: MutableList<CruiseShopParentListPic>? = null

    var type: Int? = null

    var cruiseTaskType: Int? = null

    /**
     * When type is omitted it defaults to 0, the same value as TYPE_CRUISE, but null can still be
     * passed explicitly.
     */
    constructor(selectItem: MutableList<CruiseShopParentListPic>?,type: Int? = 0,cruiseTaskType: Int? = null){
        this.selectItem =selectItem
        this.type =type
        this.cruiseTaskType =cruiseTaskType
    }
}
