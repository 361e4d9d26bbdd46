/*
 * Shows one person's detail screen: the serialized model read from the intent supplies a personId,
 * and initViews asks the presenter to load that person. The presenter reports back through
 * getCustomerInfoDetailSuccess or getCustomerInfoDetailError. On success the header views are
 * filled, and a BroughtCustomerView is added whose item clicks open the shared popup with images.
 * getIntentData must run before initViews, since initViews reads the lateinit mCustomerInfoModel.
 * The phone icon dials only after the permission callback reports a grant, and the message icon
 * opens a messaging app.
 */
package com.teldatro.librealproperty.ui.activity.personmanager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IThirdPartPersonDetailView
import com.teldatro.librealproperty.presenter.IThirdPartPersonDetailPresenter
import com.teldatro.librealproperty.wigets.base.MyPopupWindow
import com.teldatro.librealproperty.wigets.infoshow.BroughtCustomerView
import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.model.realproperty.ThirdPartPersonInfoModel
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils

/**
 *Describe:代理公司员工详情
 */
class ThirdPartPersonDetailActivity : BaseMvpActivity<IThirdPartPersonDetailView, IThirdPartPersonDetailPresenter>(), IThirdPartPersonDetailView {
    private lateinit var ivAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvSupportResourceNumDealNum: TextView
    private lateinit var tvPlatform: TextView
    private lateinit var tvRegisterTime: TextView
    private lateinit var ivMsg: ImageView
    private lateinit var ivPhone: ImageView
    private lateinit var llContent: LinearLayout

    /**
     * Supplies only personId for the detail request; reading it before getIntentData assigns it
     * throws.
     */
    private lateinit var mCustomerInfoModel: RealPropertyAllCustomerModel

    private lateinit var myPopupWindow: MyPopupWindow
    /**
     * Taken from personVo of the loaded result, so it describes the freshly fetched person rather
     * than the intent's model.
     */
    private lateinit var personInfoModel: RealPropertyAllCustomerModel
    private var hasPhonePermission = false
    /**
     * Marks that a phone click is waiting on the permission result; both callback branches clear
     * it, so one click dials at most once.
     */
    private var dialPending = false

    override fun provideContentViewId(): Int {
        return R.layout.activity_third_part_person_detail
    }

    override fun createPresenter(): IThirdPartPersonDetailPresenter {
        return IThirdPartPersonDetailPresenter()
    }

    override fun initViews() {
        setTitle(getString(R.string.str_third_part_person_detail))
        ivAvatar = findViewById(R.id.iv_avatar)
        tvName = findViewById(R.id.tv_name)
        tvSupportResourceNumDealNum = findViewById(R.id.tv_support_resource_num_deal_num)
        tvPlatform = findViewById(R.id.tv_platform)
        tvRegisterTime = findViewById(R.id.tv_register_time)
        ivMsg = findViewById(R.id.iv_msg)
        ivPhone = findViewById(R.id.iv_phone)
        llContent = findViewById(R.id.ll_content)

        // The reply arrives through the view callbacks below, not as a return value.
        presenter.getInfoDetail(this, mCustomerInfoModel.personId)

        // onItemClick in the success callback reads myPopupWindow, so it has to be assigned before
        // any list item can be clicked.
        initBroughtCustomerPop()

        setSomeOnClickListeners(ivMsg, ivPhone)
    }


    private fun initBroughtCustomerPop() {
        myPopupWindow = MyPopupWindow(this, this, getString(R.string.str_brought_customer_info))
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {
        // The non-null cast throws if the bundle is null or lacks this key, so the screen cannot
        // start without the model.
        mCustomerInfoModel = bundle?.getSerializable("CUSTOMER_INFO_MODEL") as RealPropertyAllCustomerModel
    }

    override fun dealClickAction(v: View) {
        if (!::personInfoModel.isInitialized) return
        if (v === ivPhone) {
            // Dialing goes ahead from the permission callback once a grant is reported.
            dialPending = true
            checkHasPermission()
        } else if (v === ivMsg) {
            // Messaging reaches the permission callback too, but dialPending stays false here, so
            // a grant from this branch does not dial.
            checkHasPermission()
            if (!personInfoModel.phoneNum.isNullOrEmpty()) {
                // The smsto: scheme with ACTION_SENDTO opens a messaging app addressed to the
                // number.
                val uri = Uri.parse("smsto:" + personInfoModel.phoneNum)
                val it = Intent(Intent.ACTION_SENDTO, uri)
                startActivity(it)
            } else {
                CommonUtils.showToast(mContext, getString(R.string.membership_empty_phone_number))
            }
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private fun dialPersonPhone() {
        if (!personInfoModel.phoneNum.isNullOrEmpty()) {
            val uri = Uri.parse("tel:" + personInfoModel.phoneNum)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            mContext.startActivity(intent)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.membership_empty_phone_number))
        }
    }

    /**
     * CALL_PHONE and SEND_SMS are requested together, and the callback updates
     * hasPhonePermission and runs a pending dial.
     */
    private fun checkHasPermission() {
        performCodeWithPermission(getString(R.string.membership_request_for_permission), object : BaseActivity.PermissionCallback {
            override fun hasPermission() {
                hasPhonePermission = true
                // Without this flag every grant, including one from the message branch, would open
                // the dialer.
                if (dialPending) {
                    dialPending = false
                    dialPersonPhone()
                }
            }

            override fun noPermission() {
                hasPhonePermission = false
                dialPending = false
                CommonUtils.showToast(mContext, getString(R.string.no_call_album))
            }
        }, "android.permission.CALL_PHONE", "android.permission.SEND_SMS")
    }


    override fun getCustomerInfoDetailSuccess(model: ThirdPartPersonInfoModel) {
        // personInfoModel is first assigned here, and both click branches read it, so they do
        // nothing until a successful load.
        personInfoModel = model.personVo
        GlideUtils.createRoundV2(this, personInfoModel.imageUrl, ivAvatar, 12)
        tvName.text = personInfoModel.name
        // The format string takes two values, the available-room count and then the bargain count.
        tvSupportResourceNumDealNum.text = getString(R.string.str_support_resource_num_deal_num, personInfoModel.availableRoomsNumber, personInfoModel.bargainNumber)
        tvPlatform.text = "@" + personInfoModel.belongerEnterprise
        tvRegisterTime.text = personInfoModel.registerTime

        // Each successful load appends another BroughtCustomerView to llContent, and nothing here
        // removes earlier ones.
        val broughtCustomerView = BroughtCustomerView(this, this)
        llContent.addView(broughtCustomerView.root)
        broughtCustomerView.update(model.infos)

        broughtCustomerView.setOnClick(object : BroughtCustomerView.ICallBack {
            override fun onItemClick(images: List<String>) {
                // Passes the image list and this activity's layout id to the popup.
                myPopupWindow.show(images, provideContentViewId())
            }
        })
    }

    /**
     * Only a toast is shown, so personInfoModel stays unset and both icons keep doing nothing.
     */
    override fun getCustomerInfoDetailError() {
        ToastUtil.showToast(mContext, R.string.not_service_error)
    }
}
