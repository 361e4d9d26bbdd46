/*
 * Shows a settings screen for the one member record passed in the intent, with three actions: open
 * the similar-face photo screen, open a web archive page, or remove the person as an employee.
 * Every action reads the VipBo stored by getIntentData. initViews closes the screen when that
 * object is absent, so click listeners are only attached once it is present. Removal goes through
 * a confirmation dialog and then the presenter, which reports back through deleteEmployee.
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
import com.teldatro.reception.list.icruiseview.IMemberShipEmployeeSettingView
import com.teldatro.reception.list.presenter.MemberShipEmployeeSettingPresenter
import com.teldatro.reception.list.widget.JudgmentRemovalDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils

class MemberShipEmployeeSettingActivity : BaseMvpActivity<IMemberShipEmployeeSettingView, MemberShipEmployeeSettingPresenter>(), IMemberShipEmployeeSettingView {

    /**
     * The click handlers and the dialog callback use non-null assertions on this field; they rely
     * on initViews having closed the screen when it is null.
     */
    private var mVipBo: VipBo? = null
    override fun createPresenter(): MemberShipEmployeeSettingPresenter = MemberShipEmployeeSettingPresenter()

    /**
     * 添加监听
     */
    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {
        // A missing or mistyped extra leaves mVipBo null, and initViews then closes the screen.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
    }

    private lateinit var mSimilarLl: LinearLayout
    override fun provideContentViewId(): Int = R.layout.activity_member_ship_emplyee_setting

    override fun dealClickAction(v: View) {
        when (v) {
            mSimilarLl -> {
                val bundle = Bundle()
                // Passes the member on under the same key this screen reads it from.
                bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
                ARouter.getInstance()
                        .build("/lib_member_reception_list/MemberShipBasicPhotoActivity")
                        .with(bundle)
                        .navigation()
            }
            mArchivesLl -> {
                // Registration type 4 opens web page type 43, and any other value, null included,
                // opens type 25; a missing depId is sent as -1.
                if (mVipBo!!.regType != null && mVipBo!!.regType == 4) {
                    WebViewIntentUtils.startWebView(mContext, 43, mVipBo!!.vipId, mVipBo!!.depId
                            ?: -1, "")
                } else {
                    WebViewIntentUtils.startWebView(mContext, 25, mVipBo!!.vipId, mVipBo!!.depId
                            ?: -1, "")
                }

            }
            mSetNotEmployeeTv -> {
                // Users without this privilege get a toast, and the dialog never opens.
                if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS_DELETE")) {
                    CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                    return
                }
                // mDialog is built in initViews after the null check, so it exists whenever this
                // listener can fire.
                mDialog!!.show()
            }
        }
    }

    /**
     * 绑定UI
     */
    private var mDialog: JudgmentRemovalDialog? = null
    lateinit var mArchivesLl: LinearLayout
    lateinit var mSetNotEmployeeTv: TextView
    override fun initViews() {
        mSimilarLl = findViewById(R.id.ay_member_ship_employee_setting_similar_face_ll)
        mArchivesLl = findViewById(R.id.ay_member_ship_employee_setting_archives_ll)
        mSetNotEmployeeTv = findViewById(R.id.ay_member_ship_employee_setting_not_employee_tv)
        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
            return
        }
        // A null regType counts as not 2, so only regType 2 gets the employee title.
        if (mVipBo!!.regType == null || mVipBo!!.regType != 2) {
            setTitle(R.string.member_ship_like_employee_setting)
        } else {
            setTitle(R.string.member_ship_employee_setting)
        }

        initDialog()
        // Listeners are attached last, after the early return, so no click can reach the handlers
        // while the member is null.
        setSomeOnClickListeners(mSimilarLl, mArchivesLl, mSetNotEmployeeTv)
    }

    private fun initDialog() {
        val listener = object : JudgmentRemovalDialog.NotEmployeeDialogListener {
            override fun removal() {

                // Runs when the user confirms in the dialog; the presenter answers through
                // deleteEmployee or deleteEmployeeError.
                presenter!!.deleteEmployee(this@MemberShipEmployeeSettingActivity, mVipBo!!.faceCustomerId, mVipBo!!.vipId)
            }
        }
        mDialog = JudgmentRemovalDialog(mContext, 2, listener)
    }

    override fun deleteEmployee() {
        CommonUtils.showToast(mContext, getString(R.string.delete_success))
        // The caller receives result code 2 when the screen closes after a removal.
        setResult(2)
        finish()
    }

    override fun deleteEmployeeError() {

    }

    override fun registerOther(marks: String) {
        closeDialog()
        // Stores the returned marks as the name on the member object this screen holds.
        mVipBo!!.name = marks
        CommonUtils.showToast(mContext, getString(R.string.success))
    }

    override fun registerOtherError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

}
