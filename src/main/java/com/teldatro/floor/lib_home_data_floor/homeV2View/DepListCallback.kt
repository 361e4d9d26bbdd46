/*
 * Handles the department-list response: on success it stores the list as storeDataInfo3, putting
 * empty values in place of null, and trims its records to the first three. Each of the three
 * outcomes counts the shared latch down once.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.homItemData.StoreDataInfo
import com.teldatro.model.homItemData.StoreDataInfo3

import java.util.concurrent.CountDownLatch

class DepListCallback(
    private var countDownLatch: CountDownLatch,
    private val storeDataInfo: StoreDataInfo
) : OnResponseCallback2<StoreDataInfo3>() {

    override fun onSuccess(data: StoreDataInfo3?) {
        super.onSuccess(data)
        countDownLatch.countDown()
        storeDataInfo.storeDataInfo3= data ?: StoreDataInfo3()
        //进行适配后保留前三个部门
        if (storeDataInfo.storeDataInfo3?.records == null) {
            // A null records list becomes an empty ArrayList, so the size check below can use !!
            // without throwing.
            storeDataInfo.storeDataInfo3?.apply {
                records = ArrayList()
            }
        }
        if (storeDataInfo.storeDataInfo3?.records!!.size > 3) {
            storeDataInfo.storeDataInfo3?.apply {
                // Keeps indices 0 to 2, so five records become the first three, and three or fewer
                // are left unchanged; subList returns a view backed by the original list.
                records = records!!.subList(0, 3)
            }
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        countDownLatch.countDown()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        countDownLatch.countDown()
    }
}
