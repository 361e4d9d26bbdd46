/*
 * Lets the user set reservation reminders: a master on/off switch plus voice and vibration
 * switches, each mirrored as a 1/0 int. Saved settings arrive through
 * getReceivebookPushConfigByUserId, which sets the switches and fields. Each tap in
 * dealClickAction updates the matching field and schedules a delayed message. The handler callback
 * then sends all three values to the presenter in one call, and the outcome callbacks close the
 * progress dialog and show a toast.
 */
package com.teldatro.member.reception.desk.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberShipReceptionBookSettingView
import com.teldatro.member.reception.desk.presenter.MemberShipReceptionBookSettingPresenter
import com.teldatro.model.membership.MemberShipReceptionBookPushBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils

/**
 * Describe: 预约提醒提醒设置
 *
 */

class MemberShipReceptionBookSettingActivity : BaseMvpActivity<IMemberShipReceptionBookSettingView,
        MemberShipReceptionBookSettingPresenter>(), IMemberShipReceptionBookSettingView {

    lateinit var mSettingLl: LinearLayout
    lateinit var mSwitchSth: Switch
    lateinit var mShockSth: Switch
    lateinit var mVoiceSth: Switch

    /**
     * Each flag mirrors its switch as 1 for on and 0 for off, and all three are sent together on
     * every submit.
     */
    private var isVoices: Int = 0
    private var isShock: Int = 0
    private var isSwitch: Int = 0


    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_book_setting
    }

    override fun createPresenter(): MemberShipReceptionBookSettingPresenter {
        return MemberShipReceptionBookSettingPresenter()
    }

    override fun addEvents() {
    }

    override fun getIntentData(bundle: Bundle) {
    }


    override fun initViews() {
        mSwitchSth = findViewById(R.id.ay_member_ship_book_remind_switch_sth)
        mVoiceSth = findViewById(R.id.ay_member_ship_book_remind_voice_sth)
        mShockSth = findViewById(R.id.ay_member_ship_book_remind_shock_sth)
        mSettingLl =  findViewById(R.id.ay_member_ship_book_remind_setting_ll)
        setTitle(R.string.blacklist_remind_title)
        presenter!!.getStatus(this)
        setSomeOnClickListeners(mSwitchSth,mVoiceSth,mShockSth)
    }

    override fun dealClickAction(v: View) {

        if (v==mSwitchSth){
            isSwitch=if (mSwitchSth.isChecked) 1 else 0
            // The voice and vibration settings layout is visible only while the master switch is
            // on.
            mSettingLl.visibility=if (mSwitchSth.isChecked)View.VISIBLE else View.GONE

        }
        else if (v==mVoiceSth){
            isVoices=if (mVoiceSth.isChecked) 1 else 0
        }
        else if (v==mShockSth){
            isShock=if (mShockSth.isChecked) 1 else 0
        }


        // A pending submit is cleared before a new one is queued, so taps less than 600 ms apart
        // collapse into one request. For example, toggling voice and then vibration 300 ms later
        // submits once, 600 ms after the second tap, carrying both changes.
        mHandler.removeMessages(WHAT_SUBMIT)
        mHandler.sendEmptyMessageDelayed(WHAT_SUBMIT,600)

    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // Every message reaching this callback triggers a submit, because its what code is not
        // checked here.
        loadData()
    }

    /**
     * 提交
     */
    private fun loadData() {
        startDialog(getString(R.string.waiting))
        presenter!!.setReceivebookPushConfig(this,isVoices,isShock,isSwitch)
    }

    override fun getReceivebookPushConfigByUserId(bean: MemberShipReceptionBookPushBean?) {
        closeDialog()
        if (bean!=null){
            // Each if guards only the isChecked line under it. The field copies and the layout
            // visibility run for every non-null bean, so a value of 0 clears the field while the
            // switch keeps its current state.
            if (1==bean!!.isOpen)
               mSwitchSth.isChecked=true
                isSwitch=bean!!.isOpen
                    mSettingLl.visibility=if (1==bean!!.isOpen )View.VISIBLE else View.GONE
            if (1==bean!!.openVibrate)
               mShockSth.isChecked=true
               isShock=bean!!.openVibrate
            if (1==bean!!.openVoice)
                mVoiceSth.isChecked=true
                isVoices=bean!!.openVoice
        }else{
            // With no saved config, the master switch defaults to on and its layout is shown,
            // while voice and vibration stay at 0.
            mSwitchSth.isChecked=true
            isSwitch=1
            mSettingLl.visibility=View.VISIBLE
        }

    }

    override fun getReceivebookPushConfigByUserIdError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun setReceivebookPushConfig() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.edit_success))

    }

    override fun setReceivebookPushConfigError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.edit_error))
    }


    companion object {
        private const val WHAT_SUBMIT = 100
    }
}
