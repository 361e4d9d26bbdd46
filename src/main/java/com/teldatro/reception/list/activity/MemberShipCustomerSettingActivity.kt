/*
 * Shows the settings actions for one visitor record (VipBo), which arrives in the bundle together
 * with a department id. initViews binds five clickable views, builds the removal dialog and
 * registers them for clicks, and every click goes through dealClickAction. That method first
 * applies an arrival-date check and then a per-action privilege check before it opens a web view,
 * a merge screen, a name dialog or the removal dialog. Network work goes through the presenter,
 * which reports back through the IMemberShipCustomerSettingView callbacks. The success callbacks
 * set result 1 or 2 and close the screen, and onResume fetches the face record again whenever the
 * screen comes back.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerSettingView
import com.teldatro.reception.list.presenter.MemberShipCustomerSettingPresenter
import com.teldatro.reception.list.widget.JudgmentRemovalDialog
import com.teldatro.reception.list.widget.RegisterOtherDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * @Description: 客户设置页面
 **/
class MemberShipCustomerSettingActivity : BaseMvpActivity<IMemberShipCustomerSettingView, MemberShipCustomerSettingPresenter>(), IMemberShipCustomerSettingView {

    /**
     * 数据
     */
    private var mVipBo: VipBo? = null
    /**
     * Read with a default of -1, so -1 means the bundle had no department; registering as member
     * or employee only proceeds when this is neither null nor -1.
     */
    private var mDepId: Int? = null


    /**
     * 控件
     */
    private lateinit var mRegisterMemberLl: LinearLayout
    private lateinit var mRegisterOtherLl: LinearLayout
    private lateinit var mMergeToMemberLl: LinearLayout
    lateinit var mSetNotCustomerTv: TextView
    lateinit var mRegisterEmployeeLl: LinearLayout

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_customer_setting
    }

    override fun createPresenter(): MemberShipCustomerSettingPresenter {
        return MemberShipCustomerSettingPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The cast is to a nullable type, so a missing key gives null, which initViews then
        // handles.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as VipBo?
        mDepId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID", -1)
    }

    override fun initViews() {
        mRegisterMemberLl = findViewById(R.id.ay_member_ship_customer_setting_register_member_ll)
        mRegisterOtherLl = findViewById(R.id.ay_member_ship_customer_setting_register_other_ll)
        mMergeToMemberLl = findViewById(R.id.ay_member_ship_customer_setting_merge_to_member_ll)
        mSetNotCustomerTv = findViewById(R.id.ay_member_ship_customer_setting_not_customer_tv)
        mRegisterEmployeeLl = findViewById(R.id.ay_member_ship_customer_setting_register_employee_ll)

        // finish() only asks for the screen to close, so the setup below still runs after the
        // toast.
        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
        }

        setTitle(R.string.member_ship_customer_setting)

        // This has to run before clicks are possible, because the not-customer branch shows the
        // lateinit mDialog built here.
        initDialog()

        setSomeOnClickListeners(
                mRegisterMemberLl!!,
                mRegisterOtherLl!!,
                mMergeToMemberLl!!,
                mSetNotCustomerTv!!,
                mRegisterEmployeeLl!!
        )
    }

    override fun addEvents() {

    }

    /**
     * 设置30天的操作限制
     */
    override fun dealClickAction(v: View) {
        val thisArriveDate = mVipBo!!.thisArriveDate
        // The check comes before the branch on v, so when TimeUtil.daysAgo returns true, all five
        // actions are blocked with the same toast.
        if (TimeUtil.daysAgo(30,thisArriveDate)) {
            CommonUtils.showToast(mContext, getString(R.string.str_member_time_limit_error))
            return
        }

        if (v === mRegisterMemberLl) {
            //注册为会员
            if (!LoginUtils.isPrivileges("FACE_REGISTER")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            if (mDepId != null && mDepId != -1) {
                val thisArriveDate = mVipBo!!.thisArriveDate
                // A date such as the today string followed by a space and "10:30" is split on the
                // space, so ss[1] is "10:30", and the value becomes TimeUtil.getYMD2() + " 10:30".
                if (thisArriveDate.contains(getString(R.string.today))) {
                    val ss = mVipBo!!.thisArriveDate!!.split(" ").toTypedArray()
                    mVipBo!!.thisArriveDate = TimeUtil.getYMD2() + " " + ss[1]
                }
                // Web view type 22 is used for member registration, and 23 is used for employee
                // registration below.
                WebViewIntentUtils.startWebView(mContext, 22, mVipBo!!.vipId!!, mDepId!!, mVipBo!!.faceUrl, mVipBo!!.thisArriveDate)
            } else {
                CommonUtils.showToast(mContext, mContext.getString(R.string.member_ship_details_info_no))
            }
        } else if (v === mRegisterOtherLl) {
            //注册为其他
            if (!LoginUtils.isPrivileges("FACE_REGISTER")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            // A new dialog is created on each click, and the listener reads mVipBo only when
            // commit is called.
            val dialog = RegisterOtherDialog(this)
            dialog.setListener(object : RegisterOtherDialog.RegisterListener {
                override fun commit(trim: String) {
                    startDialog(getString(R.string.waiting))
                    val createTime: String?
                    createTime = if (mVipBo!!.createTime != null) {
                        mVipBo!!.createTime
                    } else {
                        //没有创建时间时使用到店时间
                        mVipBo!!.thisArriveDate
                    }
                    // The waiting dialog started above stays up until registerOther finishes the
                    // screen or registerOtherError closes it.
                    presenter!!.registerOther(this@MemberShipCustomerSettingActivity, mVipBo!!.vipId, trim, createTime)
                }
            })
            dialog.show()
        } else if (v === mMergeToMemberLl) {
            //合并至会员
            if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS_MERGE")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            val bundle = Bundle()
            // The merge screen receives the whole record under this key.
            bundle.putSerializable("MEMBER_SHIP_VIP_MODEL", mVipBo)
            ARouter.getInstance()
                    .build("/lib_member_reception_list/MemberShipMergeMemberActivity")
                    .with(bundle).navigation()
        } else if (v === mRegisterEmployeeLl) {
            //注册为员工
            if (!LoginUtils.isPrivileges("FACE_REGISTER")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            if (mDepId != null && mDepId != -1) {
                if (mVipBo!!.thisArriveDate.contains(getString(R.string.today))) {
                    val ss = mVipBo!!.thisArriveDate!!.split(" ").toTypedArray()
                    mVipBo!!.thisArriveDate = TimeUtil.getYMD2() + " " + ss[1]
                }
                WebViewIntentUtils.startWebView(mContext, 23, mVipBo!!.vipId!!, mDepId!!, mVipBo!!.faceUrl, mVipBo!!.thisArriveDate)
            } else {
                CommonUtils.showToast(mContext, mContext.getString(R.string.member_ship_details_info_no))
            }
        } else if (v === mSetNotCustomerTv) {
            //不是客户
            if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS_DELETE")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            // The dialog is built once in initDialog and shown again on each click.
            mDialog.show()
        }
    }

    /**
     * 不是客户dialog
     */
    private lateinit var mDialog: JudgmentRemovalDialog

    private fun initDialog() {
        val listener: JudgmentRemovalDialog.NotEmployeeDialogListener = object : JudgmentRemovalDialog.NotEmployeeDialogListener {
            override fun removal() {
                startDialog(getString(R.string.waiting))
                // The vipId is sent as a string, and the outcome comes back through deleteSuccess
                // or deleteError.
                presenter!!.delete(this@MemberShipCustomerSettingActivity,mVipBo!!.vipId.toString())
            }
        }
        mDialog = JudgmentRemovalDialog(mContext, 2, listener)
    }

    override fun onResume() {
        super.onResume()
        if(mVipBo != null) {
            // This runs on every resume, including the return from the web view or merge screen,
            // so the regType check below reacts to changes made there.
            presenter!!.getFaceRecord(this@MemberShipCustomerSettingActivity, mVipBo!!.vipId)
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun getFaceRecord(vipBo: VipBo) {
        // Only regType 3 keeps the screen open, while any other value, including null, returns
        // result 1 and closes it.
        if (vipBo.regType != null && vipBo.regType == 3) {

        } else {
            setResult(1)
            finish()
        }
    }

    override fun getFaceRecordError() {

    }

    /**
     * Result 1 is shared with the regType check in getFaceRecord.
     */
    override fun registerOther() {
        setResult(1)
        finish()
    }

    override fun registerOtherError() {
        // Closes the waiting dialog started in commit and leaves the screen open, so the user can
        // try again.
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun deleteSuccess(s: String) {
        // Result 2 lets the caller tell a removal apart from the registration outcomes, which use
        // 1.
        setResult(2)
        finish()
    }

    override fun deleteError(errorMessage: String) {
        // Closes the waiting dialog from removal, and the server's errorMessage is not shown.
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
}
