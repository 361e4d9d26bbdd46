package com.teldatro.libworkgroup.activity

import android.view.View
import com.teldatro.api.OnResponseCallback2
import com.teldatro.libworkgroup.widgets.WorkCircleGoldView
import com.teldatro.model.gold.GoldBalanceBean
import com.teldatro.utils.ToastUtil

/**
 * Gold mode of a new post: with the user's balance the gold form (people and coins each) becomes
 * the only module; the wait dialog opened before the request closes either way.
 */
class GoldBalanceCallback(private val activity: WorkCircleCreateNewActivity) : OnResponseCallback2<GoldBalanceBean>() {

    override fun onSuccess(data: GoldBalanceBean?) {
        super.onSuccess(data)
        activity.closeDialog()
        activity.mModuleLayout.removeAllViews()
        activity.mModuleLayout.addView(WorkCircleGoldView(activity, data?.goldBalance ?: 0))
        activity.mModuleLayout.visibility = View.VISIBLE
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        activity.closeDialog()
        ToastUtil.showToast(activity, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        activity.closeDialog()
        ToastUtil.showToast(activity, msg)
    }
}
