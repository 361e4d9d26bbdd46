/*
 * Collects a work order (enterprise, store, urgency, problem description, contact person, phone,
 * preferred call time and up to four photos) and submits it through WOrderSubmitPresenter, which
 * reports back through submitOrderSuccess or onError. addEvents binds the views and must run
 * before initViews, because initViews writes to those lateinit fields and prefills them from the
 * cached login user. On submit, the fields are checked in a fixed order. With no photos, the order
 * is sent at once with an empty attachment list. With photos, they are first uploaded through
 * OssManager, and the order is sent from the upload-finished event with the uploaded files as
 * attachments.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.presenter.WOrderSubmitPresenter
import com.teldatro.lib_crm_work_order.view.IWOrderSubmitView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crmworkorder.CrmDictBean
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SelectorUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList
import java.util.Date

class WOrderSubmitActivity : BaseMvpActivity<IWOrderSubmitView, WOrderSubmitPresenter>(), IWOrderSubmitView {
    /**
     * Prefilled in initViews from the cached user's group, then replaced by the enterprise picker.
     * The store picker and the submit check both require it to be non-null.
     */
    private var enterpriseBean: EnterpriseBean? = null
    /**
     * Reset to null whenever a new enterprise is picked, so a store chosen under the previous
     * enterprise is not kept.
     */
    private var storesBean: StoresBean? = null
    private var dictBean: DictBean? = null

    private lateinit var orderGrid: WorkCircleGridView
    private lateinit var radioEmergency: CheckBox
    private lateinit var radioGeneral: CheckBox
    private lateinit var linearEnterprise: LinearLayout
    private lateinit var linearStores: LinearLayout
    private lateinit var tvEnterprise: TextView
    private lateinit var tvStores: TextView
    private lateinit var tvSubmitter: TextView
    private lateinit var tvSubmitTime: TextView
    private lateinit var linearPhoneTime: LinearLayout
    private lateinit var tvPhoneTime: TextView
    private lateinit var btnSubmit: TextView
    private lateinit var edtDescription: EditText
    private lateinit var tvLimit: TextView
    private lateinit var edtContact: EditText
    private lateinit var edtPhone: EditText

    /**
     * Stays 0 until one of the two urgency checkboxes is clicked. After that, it holds the integer
     * value of the checked box as read by SelectorUtil.getOne.
     */
    private var urgency: Int = 0

    /**
     * Holds the two urgency checkboxes, added in initViews. The click handlers treat them as a
     * single-choice group.
     */
    var radios: MutableList<CheckBox> = ArrayList()
    /**
     * Call-time dictionary value sent with the order. It starts at "1" and is overwritten by the
     * value of the entry chosen in the call-time picker.
     */
    private var callTime = "1"

    private var photoPathList: List<PicBo> = ArrayList()
    private val orderAttachmentList = mutableListOf<OrderAttachmentBean>()

    /**
     * Blocks repeated submits while a direct, photo-free submit is in flight. onError sets it back
     * to true. On the photo path, the submit button is disabled instead.
     */
    private var isClickFlag = true
    /**
     * Constant order type passed to every submitOrder call.
     */
    private val orderType = "1"

    override fun createPresenter(): WOrderSubmitPresenter {
        return WOrderSubmitPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_worder_submit
    }

    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * Dispatches clicks by comparing the clicked view against the four views registered in
     * addEvents.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            linearEnterprise -> {
                WorkOrderManager.openEnterprise(this, object : WorkOrderManager.OnEnterpriseCallback {
                    override fun onResult(bean: EnterpriseBean) {
                        enterpriseBean = bean
                        storesBean = null
                        tvEnterprise.text = bean.name
                        tvStores.text = ""
                    }
                })
            }
            linearStores -> {
                if (enterpriseBean != null) {
                    // Passes the selected enterprise's id so the store list is scoped to that
                    // enterprise.
                    WorkOrderManager.openStores(this, enterpriseBean!!.id, object : WorkOrderManager.OnStoresCallback {
                        override fun onResult(bean: StoresBean) {
                            storesBean = bean
                            tvStores.text = bean.deptName
                        }
                    })
                } else {
                    ToastUtil.showToast(this, getString(R.string.str_please_select_enterprise))
                }
            }
            linearPhoneTime -> {
                // The same dictionary key, "call_time_type", names the picker and supplies its
                // entries through DictUtils.
                WorkOrderManager.openDict(this, "call_time_type", DictUtils.getChildrenBean("call_time_type"), object : WorkOrderManager.OnDictCallback {
                    override fun onResult(bean: DictBean) {
                        dictBean = bean
                        callTime = dictBean!!.value
                        tvPhoneTime.text = dictBean!!.dname
                    }
                })
            }
            btnSubmit -> {
                // The checks run in order: enterprise, store, description, contact, phone. The
                // first one that fails shows its toast and returns without submitting.
                if (isClickFlag) {
                    if (enterpriseBean == null) {
                        ToastUtil.showToast(this, getString(R.string.str_please_select_enterprise))
                        return
                    }
                    if (storesBean == null) {
                        ToastUtil.showToast(this, getString(R.string.membership_select_edptid_null))
                        return
                    }
                    if (TextUtils.isEmpty(edtDescription.text.toString())) {
                        ToastUtil.showToast(this, getString(R.string.str_enter_problem_desc))
                        return
                    }
                    if (TextUtils.isEmpty(edtContact.text.toString())) {
                        ToastUtil.showToast(this, getString(R.string.str_enter_contact_person))
                        return
                    }
                    if (TextUtils.isEmpty(edtPhone.text.toString())) {
                        ToastUtil.showToast(this, getString(R.string.str_enter_phone_number))
                        return
                    }
                    // Each picked image becomes an OssFileModel whose url and extra both hold the
                    // local path. extra later becomes the attachment filename, while url is
                    // reported back with the uploaded address.
                    if (!ListUtils.isEmpty(orderGrid.images)) {
                        photoPathList = orderGrid.images
                        val tempList: MutableList<OssFileModel> = ArrayList()
                        for (i in photoPathList.indices) {
                            val bean = OssFileModel()
                            bean.url = photoPathList[i].path
                            bean.extra = photoPathList[i].path
                            bean.type = 0
                            tempList.add(bean)
                        }
                        uploadOss(tempList)
                    } else {
                        // Direct path: the flag blocks further clicks, a loading dialog opens, and
                        // the order goes out with an empty attachment list.
                        isClickFlag = false
                        startDialog(getString(R.string.dialog_load_message))
                        presenter!!.submitOrder(this, enterpriseBean!!.id, enterpriseBean!!.name, storesBean!!.deptId, storesBean!!.deptName, urgency, edtDescription.text.toString(), edtContact.text.toString(), edtPhone.text.toString(), callTime, listOf(), orderType)
                    }
                }
            }
        }
    }

    /**
     * Binds every view field. initViews depends on these fields being assigned, so this must run
     * first.
     */
    override fun addEvents() {
        orderGrid = findViewById(R.id.order_create_grid)
        radioGeneral = findViewById(R.id.radio1)
        radioEmergency = findViewById(R.id.radio2)
        linearEnterprise = findViewById(R.id.linear_enterprise)
        linearStores = findViewById(R.id.linear_stores)
        tvEnterprise = findViewById(R.id.tv_enterprice)
        tvStores = findViewById(R.id.tv_stores)
        tvSubmitter = findViewById(R.id.tv_submitter)
        tvSubmitTime = findViewById(R.id.tv_submit_time)
        linearPhoneTime = findViewById(R.id.linear_phone_time)
        tvPhoneTime = findViewById(R.id.tv_phone_time)
        btnSubmit = findViewById(R.id.btn_submit)
        edtDescription = findViewById(R.id.edt_description)
        tvLimit = findViewById(R.id.tv_limit)
        edtContact = findViewById(R.id.edt_contact)
        edtPhone = findViewById(R.id.edt_phone)

        // These four views are the ones dealClickAction matches on.
        setSomeOnClickListeners(linearEnterprise, linearStores, linearPhoneTime, btnSubmit)
        // Hand-made radio behaviour: uncheck both boxes, check the clicked one, then read the
        // checked box's value back into urgency.
        radioGeneral.setOnClickListener {
            SelectorUtil.unCheck(radios)
            radioGeneral.isChecked = true
            urgency = Integer.valueOf(SelectorUtil.getOne(radios))
        }
        radioEmergency.setOnClickListener {
            SelectorUtil.unCheck(radios)
            radioEmergency.isChecked = true
            urgency = Integer.valueOf(SelectorUtil.getOne(radios))
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.submit_work_order))
        // The enterprise defaults to the logged-in user's group, with groupId converted to Int. If
        // there is no cached user, both constructor arguments are null.
        enterpriseBean = EnterpriseBean(LoginUtils.getCachedUser()?.groupId?.toInt(), LoginUtils.getCachedUser()?.groupName)
        tvEnterprise.text = LoginUtils.getCachedUser()?.groupName
        tvSubmitter.text = LoginUtils.getCachedUser()?.showName
        edtContact.text = Editable.Factory.getInstance().newEditable(LoginUtils.getCachedUser()?.showName)
        tvSubmitTime.text = DateUtils.getDateTime(Date())
        // The phone field is only prefilled when the cached user has a non-empty tel, so the hint
        // stays visible otherwise.
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.tel)) {
            edtPhone.text = Editable.Factory.getInstance().newEditable(LoginUtils.getCachedUser()?.tel)
        }
        radios.add(radioGeneral)
        radios.add(radioEmergency)
        // Photo grid with 4 thumbnails per row, at most 4 pictures of 50dp each, and video picking
        // and recording turned off.
        val mediaDisplayManager = MediaDisplayManager.Builder(this@WOrderSubmitActivity)
            .row(4)
            .maxPicNum(4)
            .singleImageSize(DeviceUtils.dp2px(this, 50))
            .enableVideo(false)
            .enableTakeVideo(false)
            .build()
        mediaDisplayManager.into(orderGrid)
        // The character counter starts at 0 before any text is typed.
        tvLimit.text = getString(R.string.cruise_shop_edit_text_num, 0)
        edtDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // keep the description at most 200 characters
                if (s.length > 200) {
                    // Example: pasting text that makes the field 250 characters long runs
                    // delete(200, 250). That edit fires afterTextChanged again with length 200,
                    // which only updates the counter to 200.
                    s.delete(200, s.length)
                }
                tvLimit.text = getString(R.string.cruise_shop_edit_text_num, s.length)
            }
        })
    }

    /**
     * The screen closes first, then the order list opens with type 0 in its bundle.
     */
    override fun submitOrderSuccess() {
        closeDialog()
        finish()
        val bundle = Bundle()
        bundle.putInt("type", 0)
        OvoRouter.build("/lib_crm_work_order/OrderListActivity").with(bundle).navigation()
    }

    /**
     * Resets both submit guards, the click flag and the button's enabled state, so the user can
     * retry after the error toast.
     */
    override fun onError(msg: String) {
        closeDialog()
        isClickFlag = true
        btnSubmit.isEnabled = true
        ToastUtil.showToast(this, msg)
    }

    /**
     * Uploads the picked images and submits the order only after the upload-finished event
     * arrives.
     */
    private fun uploadOss(tempList: List<OssFileModel>) {
        // Stays disabled for the whole upload. It is re-enabled by the failure event (type 4) or
        // by onError after a failed submit.
        btnSubmit.isEnabled = false
        OssManager.with(this@WOrderSubmitActivity)
            .setPicList(tempList)
            .setBusinessCode("teldatro-data-assets")
            .setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(ossManagerEvent: OssManagerEvent) {
                // The shared RxBus is cleared on every event received from the upload.
                RxBus.getDefault().clear()
                when (ossManagerEvent.type) {
                    // upload finished
                    3 -> {
                        // Emptied first so a repeated upload does not append a second copy of the
                        // attachments.
                        orderAttachmentList.clear()
                        for (i in 0 until (ossManagerEvent.picList?.size ?: 0)) {
                            val bean = OrderAttachmentBean()
                            // filename takes extra, which was set to the local path before upload,
                            // and fileurl takes the uploaded url. Every attachment is sent with
                            // filetype 2 and suffix "jpg", whatever the source file was.
                            bean.filename = ossManagerEvent.picList?.get(i)?.extra
                            bean.fileurl = ossManagerEvent.picList?.get(i)?.url
                            bean.filetype = 2
                            bean.suffix = "jpg"
                            orderAttachmentList.add(bean)
                        }
                        presenter!!.submitOrder(
                            this@WOrderSubmitActivity,
                            enterpriseBean!!.id,
                            enterpriseBean!!.name,
                            storesBean!!.deptId,
                            storesBean!!.deptName,
                            urgency,
                            edtDescription.text.toString(),
                            edtContact.text.toString(),
                            edtPhone.text.toString(),
                            callTime,
                            orderAttachmentList,
                            orderType
                        )
                    }
                    // upload failed
                    4 ->
                        btnSubmit.isEnabled = true
                    else -> {
                    }
                }
            }
        }).start()
    }

    // 获取所有的字典
    private val allDict: Unit
        get() {
            // Every read of this property sends a new GET to the getAllDict endpoint on the CRM
            // server URL from DataManager, with a JSON content-type header.
            val params = OkHttpRequestParams(this)
            params.addHeader("Content-Type", "application/json")
            OkHttpRequest.get(DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/dict/v1/getAllDict", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        Log.d("yaoao1", result.toString())
                        // The data field is parsed as a CrmDictBean array only when the response's
                        // isError is false. A missing isError reads as false.
                        if (!JSONObject(result).optBoolean("isError")) {
                            JSON.parseArray(JSONObject(result).optString("data"), CrmDictBean::class.java)
                            Log.d("yaoao", result.toString())
                        }
                    } catch (e: JSONException) {
                        // A JSONException from a malformed response is only printed; nothing is
                        // reported to the user.
                        e.printStackTrace()
                    }
                }
            })
        }

}
