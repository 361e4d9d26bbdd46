/*
 * Asks the presenter for the user's shop list using the activity's filter flags. A successful
 * reply goes to updateList together with the cached JSON, and a failure shows a server-error
 * toast.
 */
package com.teldatro.lib_store_choose.ui

import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.ToastUtil
import kotlin.jvm.internal.Ref

/**
 * The cache is held in a Ref and its element is read only when the success callback fires, so the
 * reply is compared with whatever value the Ref holds at that moment.
 */
internal suspend fun StoreChooseActivity.requestUserShopList(cacheJson: Ref.ObjectRef<String>) {
    mStorePresenter.getUserShopList(
        hasVideoDevices,
        hasDepManager,
        object : OnResponseCallback2<List<FavorShop>>() {
            override fun onSuccess(data: List<FavorShop>?, total: Int?) {
                super.onSuccess(data, total)
                updateList(data, total, cacheJson.element)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(
                    this@requestUserShopList,
                    this@requestUserShopList.getString(R.string.server_exception_try_again)
                )
            }
        },
        openStatus,
        validateStatus,
        showClosedShop,
        mFrom,
        depTypes,
        isOnDuty
    )
}
