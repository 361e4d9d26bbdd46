/*
 * Shows a dialog pinned to the bottom of the screen that lists reasons fetched from the server,
 * and hands the reasons the user selects to a listener. Construction inflates the layout, builds
 * and styles the dialog, wires the close and commit buttons, and creates the adapter before it
 * starts the request. The reply feeds setList, which fills the adapter and switches the state view
 * between empty and content. The mode value picks the commit label and whether the tip shows, and
 * it is also passed to the adapter.
 */
package com.teldatro.franchisee.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.franchisee.adapter.ChooseReasonAdapter
import com.teldatro.franchisee.databinding.DeleteReasonSheetDialogFragmentBinding
import com.teldatro.franchisee.model.ReasonModel
import com.teldatro.lib_common.R
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONObject

/**
 * @description: 选择作废说明弹框
 */
class DialogDeleteReasonChoose(var mActivity: Activity, var mode: Int, var callback: OnConfirmClickListener?) {

    private lateinit var binding: DeleteReasonSheetDialogFragmentBinding

    private lateinit var bottomSheetDialog: Dialog

    private lateinit var adapter: ChooseReasonAdapter

    /**
     * The binding must exist before initView runs, because initView puts its root into the dialog
     * and wires its views.
     */
    init {
        binding = DeleteReasonSheetDialogFragmentBinding.inflate(LayoutInflater.from(mActivity))
        initView()
    }

    private fun initView() {
        bottomSheetDialog = Dialog(
            mActivity,
            R.style.BottomSheetDialogTheme
        )
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // Zero decor padding and a transparent decor background let the inflated layout reach the
        // screen edges instead of sitting inside the theme's default frame.
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                R.color.transparent
            )
        )
        // Full width, a height sized to the content and bottom gravity make the plain Dialog sit
        // along the bottom edge like a sheet.
        bottomSheetDialog.window?.run {
            attributes = attributes.apply {
                width =
                    ViewGroup.LayoutParams.MATCH_PARENT
                height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        bottomSheetDialog.setContentView(binding.root)
        // Mode 1 hides the tip and labels the button with the plain confirm string; every other
        // value shows the tip and uses the delete-confirmation string.
        if (mode == 1){
            binding.btnTip.visibility = View.GONE
            binding.btnCommit.text = mActivity.getString(R.string.confirm)
        }else{
            binding.btnTip.visibility = View.VISIBLE
            binding.btnCommit.text = mActivity.getString(R.string.filemanage_delete_sure)

        }
        // addEvent must run before getDeleteReasonList, because the reply calls setList, and
        // setList reads the lateinit adapter that addEvent creates.
        addEvent()

        getDeleteReasonList()
    }

    private fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        adapter = ChooseReasonAdapter(mActivity,mode, mutableListOf())
        binding.rvCertificateList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvCertificateList.adapter = adapter
        binding.btnCommit.setOnClickListener {
            // Confirming with nothing selected only shows a toast and keeps the dialog open.
            // Otherwise the adapter's selectedList is passed to the callback and the dialog
            // closes.
            if (adapter.selectedList.isNotEmpty()) {
                callback?.onConfirm(adapter.selectedList)
                dismissDialog()
            } else {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.str_recorder_select_first))
            }
        }
    }

    /**
     * 设置list
     * @param list MutableList<ReasonModel>
     */
    fun setList(list: MutableList<ReasonModel>){
        // itemCount is read after the refresh, so the state view reflects the new list. A failed
        // or empty reply also arrives here with an empty list and shows the empty state.
        adapter.refreshList(list)
        if (adapter.itemCount == 0){
            binding.stateview.showEmpty()
        }else{
            binding.stateview.showContent()
        }
    }

    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    private fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }
    /**
     * Clears only the selection, not the loaded reasons, and redraws every row so that no item
     * still appears checked.
     */
    fun reset() {
        adapter.selectedList.clear()
        adapter.notifyDataSetChanged()
    }

    interface OnConfirmClickListener {
        fun onConfirm(model: MutableList<ReasonModel>)
    }

    /**
     * 获取作废原因列表
     */
    private fun getDeleteReasonList() {
        var params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()
        // The group id comes from the cached login; with no cached user the value passed is null.
        params.addBodyParameter("groupId",user?.groupId)
        OkHttpRequest.get(
            "teldatro-organize/franchiseesRegistration/getRecycleByGroupId",
            params,
            object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // An isError of false means success. The same body is then parsed again
                        // and its data field is read as a string that holds the reason array. An
                        // isError reply, a null parse result or any exception, including a
                        // malformed body, all end in setList with an empty list.
                        if (!JSONObject(data).optBoolean("isError")){
                            val dataStr = JSONObject(data).optString("data")
                            val list = GsonUtils.fromJson<MutableList<ReasonModel>>(dataStr, object : TypeToken<List<ReasonModel>>() {}.type)
                            if (list != null) {
                                setList(list)
                            } else {
                                setList(mutableListOf())
                            }
                        }else{
                            setList(mutableListOf())
                        }
                    }catch (e:Exception){
                        setList(mutableListOf())
                    }

                }
            }
        )
    }

}
