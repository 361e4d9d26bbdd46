/*
 * Shows and edits the member reminder settings: a master switch plus voice and vibration switches.
 * On start it opens a loading dialog and asks the presenter for the stored config, which comes
 * back through getUserPushConfig to set the switches and their int flags. Each toggle updates its
 * flag and schedules a delayed save on mHandler; handlerLocalMessage then sends every flag to the
 * presenter. On success the flags are cached as JSON in shared preferences.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipRemindView
import com.teldatro.reception.list.presenter.MemberShipRemindPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils

class MemberShipRemindActivity : BaseMvpActivity<IMemberShipRemindView, MemberShipRemindPresenter>(), IMemberShipRemindView {

    lateinit var mSwitchSth: Switch
    lateinit var mVoiceSth: Switch
    lateinit var mShockSth: Switch

    lateinit var mElasticSth: Switch
    lateinit var mSettingLl: LinearLayout
    private var mStartTimeTv: TextView? = null
    private var mEndTimeTv: TextView? = null

    private var mWorkSth: Switch? = null
    private var mCustomSth: Switch? = null

    /**
     * Flags mirror the switches as 1 for on and 0 for off; isOpenShift and isOpenCustomize are
     * never changed in this class, so they are always sent as 0.
     */
    private var isSwitch: Int = 0
    private var isVoices: Int = 0
    private var isShock: Int = 0
    private var isOpenShift: Int = 0
    private var isOpenCustomize: Int = 0


    override fun provideContentViewId(): Int {
        return R.layout.ay_member_ship_remind
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        mSwitchSth = findViewById(R.id.ay_member_ship_remind_switch_sth)
        mVoiceSth = findViewById(R.id.ay_member_ship_remind_voice_sth)
        mShockSth = findViewById(R.id.ay_member_ship_remind_shock_sth)
        mElasticSth = findViewById(R.id.ay_member_ship_remind_elastic_sth)
        mSettingLl = findViewById(R.id.ay_member_ship_remind_setting_ll)


        setTitle(R.string.membership_remind)

        startDialog(getString(R.string.loading_meng))

        // The reply arrives through getUserPushConfig, error or fail, and each of these closes the
        // dialog started above.
        presenter.getUserPushConfig(this)


        setSomeOnClickListeners(mSwitchSth, mVoiceSth, mShockSth)
    }

    override fun dealClickAction(v: View) {
        if (v == mSwitchSth) {
            isSwitch = if (mSwitchSth.isChecked) 1 else 0
            // The settings panel is visible only while the master switch is on.
            mSettingLl.visibility = if (mSwitchSth.isChecked) View.VISIBLE else View.GONE

            submit()
        } else if (v == mVoiceSth) {
            isVoices = if (mVoiceSth.isChecked) 1 else 0
            submit()
        } else if (v == mShockSth) {
            isShock = if (mShockSth.isChecked) 1 else 0
            submit()
        }
    }






    /**
     * 获取用户通知配置信息
     * @param memberShipRemindModel
     */
    override fun getUserPushConfig(memberShipRemindModel: MemberShipRemindModel) {
        closeDialog()
        if (memberShipRemindModel != null) {
            // Only a value of 1 counts as on, so any other value, for example 2, hides the panel
            // and unchecks the switch.
            mSettingLl.visibility = if (getBooleanParams(memberShipRemindModel.isOpen)) View.VISIBLE else View.GONE

            // setChecked does not fire click listeners, so loading the config does not trigger a
            // save.
            mSwitchSth.setChecked(getBooleanParams(memberShipRemindModel.isOpen))
            isSwitch = memberShipRemindModel.isOpen
            mVoiceSth.setChecked(getBooleanParams(memberShipRemindModel.openVoice))
            isVoices = memberShipRemindModel.openVoice

            mShockSth.setChecked(getBooleanParams(memberShipRemindModel.openVibrate))
            isShock = memberShipRemindModel.openVibrate
        }
    }

    /**
     * 设置用户通知配置信息成功
     * @param memberShipRemindModel
     */
    override fun setUserPushConfigSuccess(memberShipRemindModel: MemberShipRemindModel) {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.edit_success))


        // The cached model is built from the flags as they are when the success callback runs.
        val remindModel = MemberShipRemindModel(isSwitch, 0, isShock, isVoices)
        SharedPreferencesUtils.getInstance("SERVER_ADDR")!!.setParam(this@MemberShipRemindActivity, "MEMBER_SHIP_REMIND_SAVE", GsonUtils.toJson(remindModel))
    }

    /**
     * 请求出错
     * @param errorMessage
     */
    override fun error(errorMessage: String) {
        closeDialog()
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun fail(msg: String) {
        closeDialog()
        CommonUtils.showToast(mContext, msg)
    }



    /**
     * 保存提醒设置
     */
    private fun saveState() {
        startDialog(getString(R.string.membership_load_save))
        // Flags are read when the delayed message fires, so rapid toggles produce one request
        // carrying the latest state.
        presenter.setUserPushConfig(this@MemberShipRemindActivity, isSwitch, isVoices, isShock, isOpenShift, isOpenCustomize, "")
    }

    private fun submit() {
        // Dropping the pending message restarts the delay. For example, toggles at 0 ms and 400 ms
        // produce one save at 1000 ms.
        mHandler.removeMessages(WHAT_SUBMIT)
        mHandler.sendEmptyMessageDelayed(WHAT_SUBMIT, TIME_DELAYED.toLong())
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // saveState runs for every message delivered here, whatever its what value.
        saveState()
    }

    /**
     * Returns true only for exactly 1.
     */
    private fun getBooleanParams(isOpen: Int): Boolean {
        return if (isOpen == 1) {
            true
        } else {
            false
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun createPresenter(): MemberShipRemindPresenter? {
        return MemberShipRemindPresenter()
    }

    override fun addEvents() {

    }

    companion object {

        /**
         * Debounce delay in milliseconds before a toggle is saved.
         */
        private const val TIME_DELAYED = 600
        private const val WHAT_SUBMIT = 100
    }


}
