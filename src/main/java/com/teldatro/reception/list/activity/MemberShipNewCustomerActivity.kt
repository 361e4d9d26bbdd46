/*
 * Shows one VipBo record, read from the launch bundle, and offers four actions on it: register as
 * member, register as employee, register as other, or merge with an existing member. getIntentData
 * runs first and stores the record and a department id. initViews binds the views from that
 * record. Each onResume asks the presenter for a fresh record, and getFaceRecord either closes the
 * screen with result 1 or stores the new record and rebinds the views. All button clicks pass
 * through dealClickAction, which checks the arrival date and the user's privileges before it opens
 * a web view, a route or a dialog.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipNewCustomerView
import com.teldatro.reception.list.presenter.MemberShipNewCustomerPresenter
import com.teldatro.reception.list.widget.RegisterOtherDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.WatermarkView

class MemberShipNewCustomerActivity : BaseMvpActivity<IMemberShipNewCustomerView, MemberShipNewCustomerPresenter>(), IMemberShipNewCustomerView {

    private var mVipBo: VipBo? = null
    /**
     * Holds -1 when the bundle lacks the key, because that is the getInt default. Both register
     * branches treat -1 the same as null: no department.
     */
    private var mDepId: Int? = null
    private lateinit var mRegisterMemberBtn: Button
    private lateinit var mRegisterOtherBtn: Button
    private lateinit var mRegisterEmployeeBtn: Button
    lateinit var mIsMemberBtn: Button
    lateinit var mHeadIv: ImageView
    lateinit var mFaceIdTv: TextView
    lateinit var mLastEntryTimeTv: TextView
    lateinit var mMarkVv: View

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_new_customer
    }

    override fun createPresenter(): MemberShipNewCustomerPresenter {
        return MemberShipNewCustomerPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The safe cast leaves mVipBo null when the entry is missing or has another type;
        // initViews then shows a toast and finishes the activity.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
        mDepId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID", -1)
    }

    /**
     * Runs at startup and again from getFaceRecord after each refresh, so lookups, text, image
     * loading and click listeners are all reapplied to the same views.
     */
    override fun initViews() {
        mHeadIv = findViewById(R.id.ay_member_ship_new_customer_head_iv)
        mFaceIdTv = findViewById(R.id.ay_member_ship_new_customer_face_id_tv)
        mLastEntryTimeTv = findViewById(R.id.ay_member_ship_new_customer_last_entry_time_tv)
        mMarkVv = findViewById(R.id.ay_member_ship_new_customer_mark_v)
        mRegisterMemberBtn = findViewById(R.id.ay_member_ship_new_customer_register_member_btn)
        mRegisterOtherBtn = findViewById(R.id.ay_member_ship_new_customer_register_other_btn)
        mIsMemberBtn = findViewById(R.id.ay_member_ship_new_customer_is_member_btn)
        mRegisterEmployeeBtn = findViewById(R.id.ay_member_ship_new_customer_register_employee_btn)
        setTitle(R.string.member_new_customer)

        // This check must run before any mVipBo!! below, since a null record would otherwise
        // throw.
        if (mVipBo == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
            return
        }
        if (null != mVipBo!!.vipId) {
            mFaceIdTv.text = getString(R.string.membership_list_face_customer_id, mVipBo!!.vipId)
        }
        if (!StringUtils.isBlank(mVipBo!!.faceUrl)) {
            GlideUtils.createCircle(mContext, mVipBo!!.faceUrl, R.drawable.my_face, mHeadIv)
            mHeadIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!StringUtils.isBlank(mVipBo!!.faceUrl)) {
                        IntentUtils.goToViewImage(this@MemberShipNewCustomerActivity, mHeadIv, mVipBo!!.faceUrl, false)
                    }
                }
            })
        }
        if (!StringUtils.isBlank(mVipBo!!.thisArriveDate)) {
            try {
                // Renders as date followed by the day count in parentheses, for example
                // "2024-05-01 10:30 (3)".
                mLastEntryTimeTv.text = "${mVipBo!!.thisArriveDate} (${mVipBo!!.thisArriveDays})"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The preference defaults to the empty string, so the watermark appears only when the
        // stored value is exactly "1".
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            mMarkVv.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), 0) //生成水印背景
        }
        setSomeOnClickListeners(mRegisterMemberBtn, mRegisterOtherBtn, mRegisterEmployeeBtn, mIsMemberBtn)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
        // This gate applies to every button: when TimeUtil.daysAgo(30, thisArriveDate) returns
        // true, no action runs and only the toast is shown.
        if (TimeUtil.daysAgo(30, mVipBo!!.thisArriveDate)) {
            CommonUtils.showToast(mContext, getString(R.string.str_member_time_limit_error))
            return
        }
        if (v == mRegisterMemberBtn) {
            if (!LoginUtils.isPrivileges("FACE_REGISTER")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            if (mDepId != null && mDepId != -1) {
                // If the arrival text contains the localized "today" word, the token before the
                // first space is replaced by TimeUtil.getYMD2(), so "<today> 10:30" becomes "<ymd>
                // 10:30". The change is written into mVipBo itself, so later clicks see the
                // rewritten date.
                if (mVipBo!!.thisArriveDate.contains(getString(R.string.today))) {
                    val timeSplit = mVipBo!!.thisArriveDate.split(" ")
                    mVipBo!!.thisArriveDate = "${TimeUtil.getYMD2()} ${timeSplit[1]}"
                }
                // The member and employee branches differ only in the number passed here, 22 for
                // member and 23 for employee.
                WebViewIntentUtils.startWebView(mContext, 22, mVipBo!!.vipId, mDepId!!, mVipBo!!.faceUrl, mVipBo!!.thisArriveDate)
            } else {
                CommonUtils.showToast(mContext, mContext.getString(R.string.member_ship_details_info_no));
            }
        } else if (v == mIsMemberBtn) {
            if (!LoginUtils.isPrivileges("FACE_MERGE")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            val bundle = Bundle()
            // The merge screen receives the whole record under this key rather than individual
            // fields.
            bundle.putSerializable("MEMBER_SHIP_VIP_MODEL", mVipBo)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipMergeMemberActivity")
                    .with(bundle)
                    .navigation()
        } else if (v == mRegisterEmployeeBtn) {
            if (!LoginUtils.isPrivileges("FACE_REGISTER")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            if (mDepId != null && mDepId != -1) {
                if (mVipBo!!.thisArriveDate.contains(getString(R.string.today))) {
                    val timeSplit = mVipBo!!.thisArriveDate.split(" ")
                    mVipBo!!.thisArriveDate = "${TimeUtil.getYMD2()} ${timeSplit[1]}"
                }
                WebViewIntentUtils.startWebView(mContext, 23, mVipBo!!.vipId, mDepId!!, mVipBo!!.faceUrl, mVipBo!!.thisArriveDate)
            } else {
                CommonUtils.showToast(mContext, mContext.getString(R.string.member_ship_details_info_no));
            }
        } else if (v == mRegisterOtherBtn) {
            if (!LoginUtils.isPrivileges("FACE_REGISTER")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            val dialog = RegisterOtherDialog(this)
            dialog.setListener(object : RegisterOtherDialog.RegisterListener {
                override fun commit(info: String) {
                    startDialog(getString(R.string.waiting))
                    // createTime is preferred and thisArriveDate is the fallback. The waiting
                    // dialog stays open until registerOther finishes the screen or
                    // registerOtherError closes it.
                    presenter!!.registerOther(this@MemberShipNewCustomerActivity, mVipBo!!.vipId, info, if (mVipBo!!.createTime != null) mVipBo!!.createTime else mVipBo!!.thisArriveDate)
                }
            })
            dialog.show()
        }
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    /**
     * Refreshing on every resume means that, after returning from the registration web view or the
     * merge screen, getFaceRecord can see a changed regType and close this screen.
     */
    override fun onResume() {
        super.onResume()
        if (mVipBo != null)
            presenter!!.getFaceRecord(this, mVipBo!!.vipId)
    }

    override fun getFaceRecord(vipBo: VipBo) {
        // A regType that is null or not 0 closes the screen with result 1. Only a regType of 0
        // keeps the screen open, with the refreshed record.
        if (vipBo.regType == null || vipBo.regType != 0) {
            setResult(1)
            finish()
        } else {
            mVipBo = vipBo
            initViews()
        }
    }

    override fun registerOther() {
        setResult(1)
        finish()
    }

    override fun getFaceRecordError() {

    }

    override fun registerOtherError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

}
