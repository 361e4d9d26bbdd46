package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.result.ShopListObj

// Extension helpers on the fragment's companion: a factory that builds a CruiseShopNewFragment
// with its arguments, and a chain of task codes, each one above the previous.
fun CruiseShopNewFragment.Companion.getInstance(
    isTemplate: Int,
    templateId: String?,
    isHistory: Boolean,
    mShopListObj: ShopListObj?,
    parentList: List<SubscribeEntity?>?,
    address: String?,
    filePath: String?,
    taskId: String?,
    shopId: String?,
    checkType: Int,
    checkTaskId: Int,
    categoryIds: String?,
    isPlanWithTemplate:Boolean? = false,
    isSceneAssociationCheckItems:Boolean? = false
): CruiseShopNewFragment {
    val cruiseShopFragment = CruiseShopNewFragment()
    // Passed as fragment arguments, which Android restores when it recreates the fragment.
    cruiseShopFragment.arguments = PatrolUtils.fillCruisePatrolBundle(
        isTemplate,
        templateId,
        isHistory,
        mShopListObj,
        parentList,
        address,
        filePath,
        taskId,
        shopId,
        checkType,
        checkTaskId,
        categoryIds,
        isPlanWithTemplate,
        isSceneAssociationCheckItems)
    return cruiseShopFragment
}




/**
 * Computed on each read from RESTART_TASK, so changing RESTART_TASK shifts every code in this
 * chain; inserting a code mid-chain renumbers all that follow it.
 */
val CruiseShopNewFragment.Companion.SYSC_TASK :Int
        get() {
            return RESTART_TASK + 1
        }
val CruiseShopNewFragment.Companion.COMMIT_TASK :Int
    get() {
        return SYSC_TASK + 1
    }

val CruiseShopNewFragment.Companion.LOCATION_TASK :Int
    get() {
        return COMMIT_TASK + 1
    }

/**
 * Ends the chain at RESTART_TASK + 4, so codes stay distinct from one another.
 */
val CruiseShopNewFragment.Companion.CHANGE_TEMPLATE_TASK :Int
    get() {
        return LOCATION_TASK + 1
    }
