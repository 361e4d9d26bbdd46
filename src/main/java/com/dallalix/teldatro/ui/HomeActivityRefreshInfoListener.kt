/*
 * Handles the two buttons of the bottom dialog that HomeActivity stores in dialogTwoBtn. Each
 * button first dismisses that dialog if it is set. The first button opens BindVerifyPhoneActivity
 * with the user's phone data. The second posts an ExitEvent on the default EventBus for its
 * subscribers to handle.
 */
package com.dallalix.teldatro.ui

import android.os.Bundle

import com.dallalix.teldatro.ui.activity.BindVerifyPhoneActivity
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.widget.BottomDialogTwoBtn
import com.lorletia.business.data.modle.ExitEvent

import org.greenrobot.eventbus.EventBus

internal class HomeActivityRefreshInfoListener(private val activity: HomeActivity, private val myInfoData: MyInfoData?) : BottomDialogTwoBtn.OnDialogClickListener {
    override fun onAction1Click() {
        if (null != activity.dialogTwoBtn) {
            activity.dialogTwoBtn!!.dismiss()
        }
        val mBundle = Bundle()
        // The `!!` throws if the listener was built with a null MyInfoData, so it must be non-null
        // before action 1 is clicked.
        mBundle.putString("phoneNum", myInfoData!!.data.mobilePhone)
        mBundle.putString("nationalCode", myInfoData.data.nationalCode)
        // The boolean under "INTENT_TAG_TYPE" is always true when sent from here.
        mBundle.putBoolean("INTENT_TAG_TYPE", true)
        activity.readyGo(BindVerifyPhoneActivity::class.java, mBundle)
    }

    override fun onAction2Click() {
        if (null != activity.dialogTwoBtn) {
            activity.dialogTwoBtn!!.dismiss()
        }
        val bdMessage = BDMessage()
        val exitEvent = ExitEvent(bdMessage)
        // The errorFrom text names HomeActivity and an unverified phone number as where the exit
        // came from.
        exitEvent.errorFrom = "HomeActivity,手机号未验证"
        EventBus.getDefault().post(exitEvent)
    }
}
