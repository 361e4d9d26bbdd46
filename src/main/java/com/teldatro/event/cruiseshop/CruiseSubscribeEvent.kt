/*
 * Carries subscription settings: template flag, names and shop ids, passed in or set after
 * construction, plus an entity list.
 */
package com.teldatro.event.cruiseshop

import com.teldatro.model.cruise.SubscribeEntity

class CruiseSubscribeEvent(var isTemplate: Int, var templateName: String?,
                           var parentViewShopIds: String?,
                           entityList: List<SubscribeEntity>?) {
    var entityList: List<SubscribeEntity>?=mutableListOf()
    var isErrorSwitch: Boolean? = false
    var allowCooperate: Boolean? = false
    var verifyRange: Int = 0
    var fromPageTag:String?=""

    /**
     * The init block overwrites the empty-list default with the argument, so passing null leaves
     * entityList null.
     */
    init {
        this.entityList=entityList
    }
}
