/*
 * Shows one customer's details from a serialized customer model and builds the page from three
 * presenter requests made one after another. initViews fills the header from the model. It then
 * requests basic info. That success callback appends a section to llContent and requests the
 * purchase intention. Its success appends another section and requests the visit and reception
 * records. An error at any step only shows a toast, so the later sections are never requested. An
 * OK result from an edit or add screen clears llContent and reruns the chain. The phone and
 * message buttons share one permission request, and pendingDial carries a dial request across it.
 */
package com.teldatro.librealproperty.ui.activity.mycustomer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.ICustomerDetailView
import com.teldatro.librealproperty.presenter.ICustomerDetailPresenter
import com.teldatro.librealproperty.wigets.infoshow.BasicInfoView
import com.teldatro.librealproperty.wigets.infoshow.PurchaseIntentionView
import com.teldatro.librealproperty.wigets.infoshow.ReceptionAndReturnVisitView
import com.teldatro.model.realproperty.RealPropertyDictionaryListModel
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.model.realproperty.RealPropertyMyCustomerModel
import com.teldatro.model.realproperty.ReturnVisitAndReceptionRecordModel
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils

class CustomerDetailActivity : BaseMvpActivity<ICustomerDetailView, ICustomerDetailPresenter>(), ICustomerDetailView {
    /**
     * Assigned in getIntentData and read by initViews, so it must be set before initViews runs or
     * the lateinit access throws.
     */
    private lateinit var myCustomerModel: RealPropertyMyCustomerModel
    private lateinit var ivMsg: ImageView
    private lateinit var ivPhone: ImageView
    private lateinit var llContent: LinearLayout

    private var hasPhonePermission: Boolean = false
    /**
     * Set only by the phone button. The hasPermission callback consumes it and noPermission clears
     * it, so a grant from the message button's request does not open the dialer.
     */
    private var pendingDial: Boolean = false

    override fun provideContentViewId(): Int {
        return R.layout.activity_real_property_customer_detail
    }


    override fun createPresenter(): ICustomerDetailPresenter {
        return ICustomerDetailPresenter()
    }

    override fun initViews() {
        setTitle(R.string.str_customer_detail)
        val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
        val tvName = findViewById<TextView>(R.id.tv_name)
        val tvVisitTimesDealNum = findViewById<TextView>(R.id.tv_visit_times_deal_num)
        val tvPreviousVisitInfo = findViewById<TextView>(R.id.tv_previous_visit_info)
        val tvPreviousVisitInfoBelongs = findViewById<TextView>(R.id.tv_previous_visit_info_belongs)
        val tvOwnerName = findViewById<TextView>(R.id.tv_owner_name)
        ivMsg = findViewById<ImageView>(R.id.iv_msg)
        ivPhone = findViewById<ImageView>(R.id.iv_phone)
        llContent = findViewById<LinearLayout>(R.id.ll_content)
        // The time lag is turned into a string before it is used as the format argument.
        val previousVisitText = getString(
                R.string.str_previous_visit_info,
                "${myCustomerModel.getTimeLag()}"
        )
        tvPreviousVisitInfo.text = previousVisitText
        val belongsText = getString(
                R.string.str_previous_visit_info_belongs,
                myCustomerModel.getLastReceiver()
        )
        tvPreviousVisitInfoBelongs.text = belongsText
        GlideUtils.createRoundV2(mContext, myCustomerModel.getImageUrl(), ivAvatar, 12)
        tvName.text = myCustomerModel.getName()
        tvVisitTimesDealNum.text = getString(R.string.str_visit_num_deal_num,
                myCustomerModel.getCount(), myCustomerModel.getBargainNumber())
        // With no belongers, the owner name view keeps whatever text the layout gives it.
        if (myCustomerModel.getBelongers() != null) {
            tvOwnerName.text = myCustomerModel.getBelongers().getName()
        }
        // Starts the chain; the purchase intention and visit records are requested only from the
        // success callbacks further down.
        getCustomerInfoDetail()
        setSomeOnClickListeners(ivMsg, ivPhone)

    }

    override fun getIntentData(bundle: Bundle?) {
        // If the bundle is null or has no model under this key, the cast to the non-null type
        // throws, so the caller must put the model here.
        myCustomerModel = bundle?.getSerializable("MY_CUSTOMER_MODEL") as RealPropertyMyCustomerModel
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
        // Compares view references, so only the two stored image views are handled and other
        // clicks fall through.
        when (v) {
            ivPhone -> {
                // The dialer opens from hasPermission once the permission is granted.
                pendingDial = true
                this.checkHasPermission()
            }
            ivMsg -> {
                // pendingDial is not set here, so a grant does not dial. The SMS screen is opened
                // right away without waiting for the permission result.
                checkHasPermission()
                if (myCustomerModel.getPhone().isNullOrEmpty()) {
                    CommonUtils.showToast(mContext, getString(R.string.membership_empty_phone_number))
                } else {
                    // ACTION_SENDTO with an smsto: URI opens a messaging app with the number as
                    // recipient. An empty or null phone gets a toast instead.
                    val uri = Uri.parse("smsto:" + myCustomerModel.getPhone())
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Opens the dialer through ACTION_DIAL with the number filled in, so the user still places the
     * call. An empty or null phone shows a toast.
     */
    private fun dialCustomer() {
        if (myCustomerModel.getPhone().isNullOrEmpty()) {
            CommonUtils.showToast(mContext, getString(R.string.membership_empty_phone_number))
        } else {
            val uri = Uri.parse("tel:" + myCustomerModel.getPhone())
            val intent = Intent(Intent.ACTION_DIAL, uri)
            mContext.startActivity(intent);
        }
    }

    private fun checkHasPermission() {
        // Requests CALL_PHONE and SEND_SMS together through the base activity helper, and the
        // result arrives in one of the two callbacks below.
        performCodeWithPermission(getString(R.string.membership_request_for_permission),
            object : BaseActivity.PermissionCallback {
                override fun hasPermission() {
                    hasPhonePermission = true
                    if (pendingDial) {
                        pendingDial = false
                        dialCustomer()
                    }
                }

                override fun noPermission() {
                    hasPhonePermission = false
                    // Dropping the pending request means a later grant, for example from the
                    // message button, does not start an unexpected dial.
                    pendingDial = false
                    CommonUtils.showToast(mContext, getString(R.string.no_call_album))
                }
            }, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
    }

    /*图层一：客户基本信息*/
    private fun getCustomerInfoDetail() {
        this.getPresenter().getCustomerInfoDetail(this, myCustomerModel.getPersonId(), 1)
    }

    /*图层二：购置意向*/
    private fun getPurchaseIntention() {
        this.getPresenter().getPurchaseIntention(this, myCustomerModel.getPersonId(), 2)
    }

    /**
     * 获取回访和接待记录
     */
    private fun getReturnVisitAndReceptionRecord() {
        this.getPresenter().getReturnVisitAndReceptionRecord(this, myCustomerModel.getPersonId())
    }

    override fun getCustomerInfoDetailSuccess(list: List<RealPropertyDictionaryModel>) {
        // Each success builds a fresh section view and appends it. The order inside llContent
        // follows the order of the chain: basic info, then purchase intention, then records.
        val basicInfo = BasicInfoView(this, this@CustomerDetailActivity)
        basicInfo.update(list)
        llContent.addView(basicInfo.root)
        basicInfo.addBasicInfoEditListener(object : BasicInfoView.ICallBackListener {
            override fun onClickListener() {
                val bundle = Bundle()
                val model = RealPropertyDictionaryListModel()
                // The list this section was built from is wrapped and sent as JSON, so the edit
                // screen starts from the values shown. Request code 1002 identifies it.
                model.list = list
                bundle.putString("CUSTOMER_BASIC_INFO", GsonUtils.toJson(model))
                bundle.putInt("PERSON_ID", myCustomerModel.getPersonId())
                readyGoForResult(EditBasicInfoActivity::class.java, 1002, bundle)
            }
        })
        // Requested only after basic info succeeds, which keeps purchase intention below basic
        // info.
        getPurchaseIntention()
    }

    override fun getCustomerInfoDetailError() {
        ToastUtil.showToast(mContext, R.string.not_service_error)
    }

    override fun getPurchaseIntentionSuccess(list: List<RealPropertyDictionaryModel>) {
        val purchaseIntentionView = PurchaseIntentionView(this, this)
        purchaseIntentionView.update(list)
        llContent.addView(purchaseIntentionView.root)
        purchaseIntentionView.addBasicInfoEditListener(object : PurchaseIntentionView.ICallBackListener {
            override fun onClickListener() {
                val bundle = Bundle()
                val model = RealPropertyDictionaryListModel()
                // Same hand-off as basic info: the shown list goes as JSON under its own key, with
                // request code 1003.
                model.list = list
                bundle.putString("PURCHASE_INTENTION_MODEL", GsonUtils.toJson(model))
                bundle.putInt("PERSON_ID", myCustomerModel.getPersonId())
                readyGoForResult(EditPurchaseIntentionActivity::class.java, 1003, bundle)
            }
        })
        // The last step. Records are requested only after purchase intention succeeds, so a
        // failure there leaves this section out.
        getReturnVisitAndReceptionRecord()
    }

    override fun getPurchaseIntentionError() {
        ToastUtil.showToast(mContext, R.string.not_service_error)
    }

    override fun getReturnVisitAndReceptionRecordSuccess(list: List<ReturnVisitAndReceptionRecordModel>) {
        val receptionAndReturnVisitView = ReceptionAndReturnVisitView(this, this)
        receptionAndReturnVisitView.update(list)
        llContent.addView(receptionAndReturnVisitView.root)
        receptionAndReturnVisitView.addBasicInfoEditListener(object : ReceptionAndReturnVisitView.ICallBackListener {
            override fun onEditClickListener() {
                // Editing a record is not offered; the tap only shows a tip.
                ToastUtil.showToast(this@CustomerDetailActivity, R.string.not_online_tip)
            }

            override fun onAddClickListener() {
                val bundle = Bundle()
                // The add screen gets only the person id, with request code 1005.
                bundle.putInt("PERSON_ID", myCustomerModel.getPersonId())
                readyGoForResult(AddReturnVisitActivity::class.java, 1005, bundle)
            }
        })
    }

    override fun getReturnVisitAndReceptionRecordError() {
        ToastUtil.showToast(mContext, R.string.not_service_error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result triggers a full reload, whatever the request code. For example, after a
        // purchase intention edit (1003) returns OK, all three sections are rebuilt. A cancelled
        // result leaves the page as it is.
        if (resultCode == Activity.RESULT_OK) {
            // Clearing first is needed because every success appends a new section; without it a
            // reload would show each section twice.
            llContent.removeAllViews()
            getCustomerInfoDetail()
        }

    }
}
