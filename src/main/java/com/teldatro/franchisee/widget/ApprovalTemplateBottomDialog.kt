/*
 * Shows a bottom-anchored picker of evaluation-form templates for the cached user's group and
 * returns the chosen ones through OnConfirmClickListener. Construction inflates the binding,
 * builds the window, creates the adapter and commit handler, and then requests up to 200 templates
 * in one page. The response is unwrapped from a nested JSON envelope, and any failure yields an
 * empty list. Pressing commit hands the adapter's selection to the callback and closes the dialog,
 * or shows a toast when nothing is selected; reset clears that selection for reuse.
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
import com.teldatro.franchisee.adapter.ApprovalTemplateListAdapter
import com.teldatro.franchisee.databinding.DeleteReasonSheetDialogFragmentBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/**
 * addrId is stored but not sent in this request; the template query is keyed by the cached user's
 * groupId instead.
 */
class ApprovalTemplateBottomDialog(
    var mActivity: Activity,
    var addrId: Int,
    var callback: OnConfirmClickListener?
) {
    private lateinit var adapterConfig: DeleteReasonSheetDialogFragmentBinding
    private lateinit var adapter: ApprovalTemplateListAdapter

    private lateinit var bottomSheetDialog: Dialog

    /**
     * pageNumber never changes here, so only one page of up to 200 templates is requested.
     */
    private var pageNumber = 1
    private var pageSize: Int = 200

    interface OnConfirmClickListener {
        fun onConfirm(model: List<ApprovalBean>)
    }

    /**
     * The binding must be inflated before initView, which creates the adapter in addEvent before
     * the request whose callback calls setList on it.
     */
    init {
        adapterConfig = DeleteReasonSheetDialogFragmentBinding.inflate(LayoutInflater.from(mActivity))
        this.pageNumber = 1
        this.pageSize = 200
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        // Lets a tap outside the window close the picker, while the close icon stays visible as a
        // second way out.
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        //调整背景颜色
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView
            ?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        // The apply block edits the window's current attributes and assigns them back so width,
        // 480dp height and bottom gravity take effect.
        bottomSheetDialog.window?.let {
            it.attributes = it.attributes.apply {
                width= WindowManager.LayoutParams.MATCH_PARENT
                height= DensityUtils.dp2px(480f)
                gravity= Gravity.BOTTOM
            }
        }

        bottomSheetDialog.setContentView(adapterConfig.root)
        adapterConfig.tvTitle.text = mActivity.getString(R.string.handover_please_select)
        adapterConfig.ivClose.setImageResource(R.drawable.ico_close)
        adapterConfig.btnTip.visibility = View.GONE
        adapterConfig.btnCommit.text = mActivity.getString(R.string.btn_submit)
        addEvent()
        getRecordsList()
    }

    private fun addEvent() {
        adapterConfig.ivClose.setOnClickListener { dismissDialog() }

        adapter = ApprovalTemplateListAdapter(mActivity, ArrayList())
        adapterConfig.rvCertificateList.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        adapterConfig.rvCertificateList.adapter = adapter

        // Commit fires the callback only with a non-empty selection and then dismisses; an empty
        // selection leaves the dialog open with a toast.
        adapterConfig.btnCommit.setOnClickListener {
            if (!adapter.selectedList.isEmpty()) {
                callback?.onConfirm(adapter.selectedList)
                dismissDialog()
            } else {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.str_recorder_select_first))
            }
        }
    }

    /**
     * Replaces the rows and switches the state view, with zero items giving showEmpty and any
     * other count showContent.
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
     * Clears only the selection and redraws, so a reopened picker starts with nothing checked
     * while keeping the loaded templates.
     */
    fun reset() {
        adapter.selectedList.clear()
        adapter.notifyDataSetChanged()
    }

    private fun getRecordsList() {
        val params = OkHttpRequestParams()
        // getCachedUser may return null, in which case groupId is added as null through the safe
        // call.
        val user = LoginUtils.getCachedUser()
        params.addBodyParameter("groupId", user?.groupId)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("isSystem", 1)
        params.addBodyParameter("type", "FRANCHISEE_PROJECT_EVALUATION_FORM")
        params.addBodyParameter("status", 2)
        params.addBodyParameter("collectStatus", 1)
        OkHttpRequest.get("teldatro-franchise/template/listTemplateByGroupId", params,
            object :
                OnResponseCallback2<String?>() {
                @SuppressLint("CheckResult")
                @RequiresApi(api = Build.VERSION_CODES.S)
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A body without isError reads as false through optBoolean and is handled
                        // as success.
                        val isError = JSONObject(data).optBoolean("isError")
                        if (!isError) {
                            // The outer "data" can be an object or a JSON string, since optString
                            // returns an object as its text; that text is parsed again and its own
                            // "data" array goes to Gson.
                            val string: String =
                                JSONObject(data).optString("data")
                            val dataString: String = JSONObject(string).optString("data")
                            val list: List<ApprovalBean>? = GsonUtils.fromJson(
                                dataString,
                                object : TypeToken<List<ApprovalBean?>?>() {}.type
                            )
                            // A null or empty list from Gson shows the empty state instead of
                            // reaching list!!.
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

}
