/*
 * Shows a bottom-anchored dialog listing the ApprovalBean records submitted for one business id,
 * loaded once from the server. Construction inflates the binding, builds and sizes the window,
 * creates the adapter and then starts the request, so the adapter exists before any response
 * reaches setList. The async callback unwraps a nested JSON envelope and turns every failure into
 * an empty list. Callers can then show the dialog, clear the adapter's selection with reset, or
 * drop one row with removeApproval.
 */
package com.teldatro.franchisee.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.franchisee.adapter.ApprovalListAdapter
import com.teldatro.franchisee.databinding.DeleteReasonSheetDialogFragmentBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/**
 * addrId goes out as businessId in the query, while address and callback are only handed to
 * ApprovalListAdapter; this class never calls OnDeleteClickListener itself.
 */
class ApprovalListBottomDialog(
    var mActivity: Activity, private var addrId: Int, private val address: String,
    var callback: OnDeleteClickListener?
) {
    /**
     * Shared view binding read by initView, setList and removeApproval; it is inflated in init
     * before initView uses it.
     */
    private lateinit var adapterConfig: DeleteReasonSheetDialogFragmentBinding
    private lateinit var adapter: ApprovalListAdapter

    private lateinit var bottomSheetDialog: Dialog

    /**
     * Nothing here changes pageNumber, so only the first page of at most 20 records is ever
     * fetched.
     */
    private var pageNumber = 1
    private var pageSize: Int = 20

    interface OnDeleteClickListener {
        fun onConfirm(model: ApprovalBean)
    }

    /**
     * Order matters: the binding must exist before initView, and initView creates the adapter in
     * addEvent before getRecordsList, because setList reads the lateinit adapter.
     */
    init {
        adapterConfig=
            DeleteReasonSheetDialogFragmentBinding.inflate(LayoutInflater.from(mActivity))
        this.pageNumber = 1
        this.pageSize = 20
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        //调整背景颜色
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView
            ?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        // Full width, a fixed height from DensityUtils.dp2px(480f), bottom gravity; the attributes
        // are assigned back so the window applies them.
        bottomSheetDialog.window?.let {
            val attributes: WindowManager.LayoutParams = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = DensityUtils.dp2px(480f)
            attributes.gravity = Gravity.BOTTOM
            it.attributes = attributes
        }
        bottomSheetDialog.setContentView(adapterConfig.root)
        adapterConfig.tvTitle.text = mActivity.getString(R.string.all_approval)
        // The close icon is hidden here, though addEvent still attaches its click listener.
        adapterConfig.ivClose.visibility = View.GONE
        adapterConfig.btnTip.visibility = View.GONE
        adapterConfig.btnCommit.visibility = View.GONE
        addEvent()
        getRecordsList()
    }

    private fun addEvent() {
        adapterConfig.ivClose.setOnClickListener { dismissDialog() }

        adapter = ApprovalListAdapter(mActivity, address, ArrayList(), callback)
        adapterConfig.rvCertificateList.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        adapterConfig.rvCertificateList.adapter = adapter
    }

    /**
     * Replaces the rows, then picks the state view from the adapter's count: an empty list gives
     * showEmpty, anything else showContent.
     */
    fun setList(list: List<ApprovalBean>) {
        adapter.refreshList(list)
        if (adapter.itemCount == 0) {
            adapterConfig.stateview.showEmpty()
        } else {
            adapterConfig.stateview.showContent()
        }
    }

    /**
     * 显示dialog
     */
    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    /**
     * 隐藏dialog
     */
    private fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Clears only the adapter's selection and redraws; the loaded rows stay.
     */
    fun reset() {
        adapter.selectedList.clear()
        adapter.notifyDataSetChanged()
    }

    fun getRecordsList() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("businessId", addrId)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("templateType", "FRANCHISEE_PROJECT_EVALUATION_FORM")
        OkHttpRequest.get("teldatro-franchise/template/listSysTemplateSubmitRecord", params,
            object :
                OnResponseCallback2<String?>() {
                @SuppressLint("CheckResult")
                @RequiresApi(api = Build.VERSION_CODES.S)
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // optBoolean gives false when isError is absent, so such a body is treated
                        // as success.
                        val isError = JSONObject(data).optBoolean("isError")
                        if (!isError) {
                            // optString returns a nested object as its JSON text, so
                            // {"isError":false,"data":{"data":[...]}} becomes the inner object's
                            // text, is parsed again, and its "data" array text goes to Gson.
                            val string: String =
                                JSONObject(data).optString("data")
                            val dataString: String = JSONObject(string).optString("data")
                            val list: List<ApprovalBean>? = GsonUtils.fromJson(
                                dataString,
                                object : TypeToken<List<ApprovalBean?>?>() {}.type
                            )
                            // A null or empty parse result ends in the empty state rather than
                            // reaching the list!! below.
                            if (!ListUtils.isEmpty(list)) {
                                setList(list!!)
                            } else {
                                setList(listOf())
                            }
                        } else {
                            setList(listOf())
                        }
                    } catch (e: Exception) {
                        setList(listOf())
                    }
                }
            })
    }

    /**
     * Updates the state view after removal, so deleting the last row switches to the empty view.
     */
    fun removeApproval(model: ApprovalBean) {
        adapter.remove(model)
        if (adapter.itemCount == 0) {
            adapterConfig.stateview.showEmpty()
        } else {
            adapterConfig.stateview.showContent()
        }

    }
}
