/*
 * Holds the current home id for the Tuya family biz bundle in a single in-memory field. Both
 * setters overwrite it and the getter returns it.
 */
package com.teldatro.intelligentcontrol.service

import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService

class BizBundleProjectServiceImpl:AbsBizBundleFamilyService() {

    /**
     * Reads as 0 until either setter runs. The name passed to shiftCurrentFamily is not stored.
     */
    private var mProjectId:Long = 0
    // 设置当前 familyId
    override fun setCurrentHomeId(homeId: Long) {
        mProjectId = homeId
    }

    // 返回当前 familyId
    override fun getCurrentHomeId(): Long {
        return mProjectId
    }

    // 切换家庭
    override fun shiftCurrentFamily(homeId: Long, name: String?) {
        mProjectId = homeId
    }
}
