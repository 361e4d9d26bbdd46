/*
 * Shows the settings for one member, whose VipBo arrives in the launch bundle, and turns each row
 * tap into a navigation or the removal of the member. Tag, similar-face and module-order rows open
 * routed screens, and the archives row opens a web view. Removal needs the delete privilege, then
 * a confirmation dialog, then a presenter call that reports back through deleteMemberSuccess or
 * deleteMemberSuccessError. initViews reads mVipBo, so getIntentData must already have filled it.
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
import com.teldatro.reception.list.icruiseview.IMemberShipMemberSettingView
import com.teldatro.reception.list.presenter.MemberShipMemberSettingPresenter
import com.teldatro.reception.list.widget.JudgmentRemovalDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils

class MemberShipMemberSettingActivity : BaseMvpActivity<IMemberShipMemberSettingView, MemberShipMemberSettingPresenter>(), IMemberShipMemberSettingView {

    /**
     * Member being edited; later taps dereference it with !!, so every action assumes it is
     * present.
     */
    private var mVipBo: VipBo? = null

    /**
     * Built once in initDialog and shown again on each removal tap.
     */
    private var mDialog: JudgmentRemovalDialog? = null

    private lateinit var mSetTagLl: LinearLayout

    private lateinit var mSimilarLl: LinearLayout

    private lateinit var mArchivesLl: LinearLayout

    lateinit var mSetNotMemberTv: TextView

    lateinit var mSequentialLl: LinearLayout

    override fun provideContentViewId(): Int = R.layout.activity_member_ship_member_setting

    override fun createPresenter(): MemberShipMemberSettingPresenter = MemberShipMemberSettingPresenter()

    override fun getIntentData(bundle: Bundle) {
        // A missing key or a null value leaves mVipBo null, which initViews then catches.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as VipBo?
    }


    override fun initViews() {
        mSetTagLl = findViewById(R.id.ay_member_ship_member_setting_set_tag_ll);
        mSimilarLl = findViewById(R.id.ay_member_ship_member_setting_similar_face_ll);
        mArchivesLl = findViewById(R.id.ay_member_ship_member_setting_archives_ll);
        mSetNotMemberTv = findViewById(R.id.ay_member_ship_member_setting_not_member_tv);
        mSequentialLl = findViewById(R.id.ay_member_ship_member_setting_sequential_ll)
        // finish() does not return from this method, so the title, dialog and listeners below are
        // still set up.
        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
        }
        setTitle(R.string.member_ship_member_setting)
        initDialog()
        setSomeOnClickListeners(mSetTagLl, mSimilarLl, mArchivesLl, mSetNotMemberTv, mSequentialLl)
    }


    override fun dealClickAction(v: View) {

        if (v == mSetTagLl) {
            val params = Bundle()
            // The tag screen gets only the numeric id, while the similar-face screen below gets
            // the whole serialized member.
            params.putInt("MEMBER_SHIP_VIP_ID", mVipBo!!.vipId)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipTagActivity").with(params).navigation()
        } else if (v == mSimilarLl) {
            val params = Bundle()
            params.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipBasicPhotoActivity").with(params).navigation()
        } else if (v == mArchivesLl) {
            WebViewIntentUtils.startWebView(mContext, 21, -1, mVipBo!!.getVipId())
        } else if (v == mSetNotMemberTv) {
            // Without the delete privilege the user sees a toast and the confirmation dialog never
            // opens.
            if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS_DELETE")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none));
                return;
            }
            this.mDialog!!.show();
        } else if (v == mSequentialLl) {
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipMemberModuleSettingActivity").navigation()
        }

    }


    private fun initDialog() {
        mDialog = JudgmentRemovalDialog(mContext, 1, object : JudgmentRemovalDialog.NotEmployeeDialogListener {
            override fun removal() {
                // Runs only after the user confirms; the id is sent as a string.
                presenter!!.deleteFaceAllRecord(this@MemberShipMemberSettingActivity, mVipBo!!.vipId.toString())
            }
        })
    }


    override fun deleteMemberSuccess(string: String) {
        CommonUtils.showToast(mContext, getString(R.string.delete_success))
        // Result code 2 lets the launching screen tell a removal apart from a plain back press.
        setResult(2)
        finish()
    }


    override fun deleteMemberSuccessError(errorMessage: String) {
        // The error text from the presenter is dropped, and a generic retry message is shown.
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }


    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun addEvents() {

    }


}
