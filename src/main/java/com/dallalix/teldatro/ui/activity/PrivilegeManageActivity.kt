/*
 * Shows a paged list of pending sign-up users for the cached user's enterprise and lets a reviewer
 * approve or refuse each one. refresh fetches a page from the unchecked-users endpoint and either
 * replaces or appends the adapter data. Pull-to-refresh resets pageNum to 1, load-more increments
 * it, and failed load-more requests roll it back. Approval goes through a confirmation dialog and
 * refusal through a bottom sheet that collects a reason; both end in userAudit, which posts the
 * decision, reloads page 1 and, after an approval, may open a contact-editing screen depending on
 * franchiseeType and the user's privileges. The sheet, its binding and userId are state shared
 * between each row's refuse button and the sheet's confirm button.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.problem.AlarmListEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_base_setting.databinding.ActivityMemberApplyBinding
import com.teldatro.lib_base_setting.databinding.DialogRefuseBinding
import com.teldatro.lib_base_setting.databinding.ItemMemberApplyBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.UncheckedSignUsers
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class PrivilegeManageActivity : ToolbarActivity() {



    /**
     * Assigned in provideViewBindingView and null before that, so all later view access goes
     * through safe calls.
     */
    private var mBinding:ActivityMemberApplyBinding?= null


    /**
     * Total reported by the last successful page response; refresh compares it with the rows
     * already shown to decide whether load-more stays enabled.
     */
    private var mTotalCount = 0
    /**
     * 1-based page sent as pageNumber. Load-more increments it before the request, and every
     * failure path of a load-more decrements it again so the next attempt asks for the same page.
     */
    private var pageNum = 1
    private val pageSize = 15
    private var mAdapter : BaseBindingAdapter<ItemMemberApplyBinding,UncheckedSignUsers>?=null
    /**
     * The refuse sheet and its binding are built once in initRefuseDialog and reused for every
     * row.
     */
    private var dialogBinding: DialogRefuseBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Read with !! by the sheet's confirm button, so it has to be set first; the sheet is only
     * shown from a row's refuse click, which sets it just before.
     */
    private var userId:String? = null//审核用户ID，拒绝原因弹窗用的
    /**
     * Stays 0 until getUserType answers, so an approval that finishes earlier takes the
     * non-franchisee branch in userAudit.
     */
    private var franchiseeType = 0//员工类型，1和2时跳转补充信息带type=2

    var TAG = PrivilegeManageActivity::class.java.simpleName

    override fun provideViewBindingView(): View {
        mBinding = ActivityMemberApplyBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun addEvents() {
        // Going back to page 1 also re-enables load-more, which refresh may have turned off once
        // the whole list was loaded.
        mBinding?.refreshLayout?.setOnRefreshListener {
            pageNum = 1
            refresh(true)
            mBinding?.refreshLayout?.setEnableLoadMore(true)
        }
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            pageNum ++
            refresh(false)
        }
    }
    override fun initViews() {
        setTitle(R.string.member_apply)
        mBinding?.rvMemberApply?.layoutManager = LinearLayoutManager(this)
        // The 10dp gap is converted to pixels before it reaches the item decoration.
        mBinding?.rvMemberApply?.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(10f),1))
        mAdapter = object : BaseBindingAdapter<ItemMemberApplyBinding,UncheckedSignUsers>(){
            override fun convert(holder: VBViewHolder<ItemMemberApplyBinding>, item: UncheckedSignUsers) {
                holder.vb!!.tvMemberApply.text = item.showName
                holder.vb!!.tvPhoneNumber.text = getString(R.string.phone_num) + " " + item.phone
                holder.vb!!.tvApplyTime.text = DateChangeUtils.StringToString(item.createTime, DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN)
                holder.vb!!.tvInvitedBy.text = String.format(getString(R.string.invited_by), item.fromUserName)//被谁邀请
                // Clearing the old reason fires afterTextChanged with empty text, which disables
                // and dims the sheet's confirm button again.
                holder.vb!!.btnRefuse.setOnClickListener {
                    userId = item.id.toString()
                    dialogBinding?.etRefuseReason?.setText("")
                    bottomSheetDialog?.show()
                }
                holder.vb!!.btnAgree.setOnClickListener {
                    // Only the positive button acts; it approves with checkPass 1 and an empty
                    // reason, and the other callbacks do nothing.
                    CommonDialog.Builder().setActivity(this@PrivilegeManageActivity)
                        .setNegtiveBtnText(R.string.cancel).setPosBtnText(R.string.btn_sure)
                        .setStyle(CommonDialog.DlgStyle.TWO_BTN).setTitle(getString(R.string.second_confirm)).setmOnDlgClkListener(object :  CommonDialog.OnDlgClkListener{
                            override fun onDlgOneBtnClk() {

                            }

                            override fun onDlgPositiveBtnClk() {
                                userAudit(1,"",item.id.toString())
                            }

                            override fun onDlgNegativeBtnClk() {

                            }

                            override fun onCancel() {

                            }

                        }).builder().show()
                }
            }

        }
        mBinding?.rvMemberApply?.adapter = mAdapter
        // The first page and the user type are both requested here without waiting; their answers
        // arrive asynchronously in either order.
        refresh(true)
        initRefuseDialog()
        getUserType()
    }

    private fun initRefuseDialog(){
        dialogBinding = DialogRefuseBinding.inflate(layoutInflater)
        bottomSheetDialog = BottomSheetDialog(this,R.style.Translucent_NoTitle)
        bottomSheetDialog?.setContentView(dialogBinding!!.root)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        // Shows the keyboard when the sheet opens and resizes the window so the reason field stays
        // above it.
        bottomSheetDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialogBinding?.ivClean?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        dialogBinding?.btnCancel?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        dialogBinding?.etRefuseReason?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Any non-empty text enables the button, including whitespace only, which is why the
            // click handler below checks again for blank input.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().length > 0){
                    dialogBinding?.btnSureRefuse?.isEnabled = true
                    dialogBinding?.btnSureRefuse?.alpha = 1.0f
                }else{
                    dialogBinding?.btnSureRefuse?.isEnabled = false
                    dialogBinding?.btnSureRefuse?.alpha = 0.5f
                }
            }

        })
        dialogBinding?.btnSureRefuse?.setOnClickListener {
            if (StringUtils.isBlank(dialogBinding?.etRefuseReason?.text.toString())){//拒绝原因
                ToastUtil.showToast(this@PrivilegeManageActivity,getString(R.string.please_input_refusal_reason))
                return@setOnClickListener
            }
            // checkPass 0 means refusal; the reason is sent as typed, without trimming.
            userAudit(0,
                dialogBinding?.etRefuseReason?.text.toString(),//理由
                userId!!//拒绝的id
            )
        }
    }

    /**
     * isDown true replaces the list with the response page, false appends it. The refresh and
     * load-more indicators are finished right away, before the request returns.
     */
    fun refresh(isDown: Boolean){
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        var params = OkHttpRequestParams()
        params.addBodyParameter("userName",cachedUser?.userName)
        params.addBodyParameter("pageNumber",pageNum)
        params.addBodyParameter("pageSize",pageSize)
        // enterpriseId is sent only when the cached user has a groupId.
        cachedUser?.groupId?.let { params.addBodyParameter("enterpriseId", it) }
        OkHttpRequest.get("teldatro-organize/userManagement/getUncheckedSignUsers", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val jsonObject = JSONObject(result)
                val isError = jsonObject.optBoolean("isError")
                val message = jsonObject.optString("message")
                if (isError) {
                    // A load-more that the server rejects gives its page number back, so the next
                    // load-more retries the same page.
                    if (!isDown) pageNum--
                    CommonUtils.showToast(this@PrivilegeManageActivity,message)
                    return
                }
                // The data field is itself a JSON string holding total and a nested data array of
                // users.
                val `object` = JSONObject(jsonObject.optString("data"))
                mTotalCount = `object`.optInt("total")
                if (mTotalCount == 0){
                    mBinding?.stateView?.showEmptyWithMsg(getString(R.string.no_data_for_approve))
                }else{
                    mBinding?.stateView?.showContent()
                    // Compares total with the rows shown before this page: on pull-to-refresh
                    // against 0, so it never disables while total is above 0. Example: total 20;
                    // page 1 gives 15 rows; load-more page 2 checks 20 <= 15, stays on and appends
                    // 5; the next load-more checks 20 <= 20 and turns load-more off.
                    if (mTotalCount <= (if (isDown) 0 else mAdapter?.data?.size ?: 0)){
                        mBinding?.refreshLayout?.setEnableLoadMore(false)
                    }
                    val uncheckedSignUsers = JSON.parseArray(`object`.optString("data"), UncheckedSignUsers::class.java)
                    // An empty or missing page leaves the adapter as it is, even on
                    // pull-to-refresh.
                    if(!ListUtils.isEmpty(uncheckedSignUsers)){
                        if (isDown){
                            mAdapter?.setNewInstance(uncheckedSignUsers)
                        }else {
                            mAdapter?.addData(uncheckedSignUsers)
                        }
                    }
                }
            }

            // Calls the base handling first, then undoes the page increment and shows the server's
            // error text.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (!isDown) pageNum--
                ToastUtil.showToast(this@PrivilegeManageActivity, errorMessage)
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                if (!isDown) pageNum--
                ToastUtil.showToast(this@PrivilegeManageActivity, msg)
            }
        })

    }

    //ui->用户审核(是否允许加入企业)
    fun userAudit(checkPass: Int,reason:String,userId:String){
        // Approvals pass an empty reason, so this only stops refusals without a reason.
        if (checkPass == 0 && StringUtils.isBlank(reason)){//拒绝原因为空
            ToastUtil.showToast(this,getString(R.string.please_input_refusal_reason))
            return
        }
        // The loading dialog is closed in both onSuccess and onFailure.
        startDialog(getString(R.string.loading_meng))
        val params = OkHttpRequestParams()
        params.addBodyParameter("signUsersId",userId)//被邀请成员id
        params.addBodyParameter("checkPass",checkPass)//0为拒绝，1为同意
        // Approvals leave out reason altogether.
        if (!StringUtils.isBlank(reason)){
            params.addBodyParameter("reason",reason)//拒绝原因
        }
        OkHttpRequest.post("teldatro-organize/signUsers/checkSignUser", params,  object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                closeDialog()
                try {
                    val jsonObject = JSONObject(result)
                    val isError = jsonObject.optBoolean("isError")
                    // On a server error the sheet stays open so the reviewer can retry with the
                    // same reason.
                    if (isError){
                        ToastUtil.showToast(this@PrivilegeManageActivity,getString(R.string.operate_fail))
                        return
                    }
                    // The reviewed user drops out of the pending list, so page 1 is reloaded
                    // whatever the decision.
                    pageNum = 1
                    refresh(true)
                    if (checkPass == 1){
                        // The response data is the approved user; a missing id is passed on as 0.
                        val user = JSON.parseObject(jsonObject.optString("data"),User::class.java)
                        // Franchisee types 1 and 2 need UPDATE_FRANCHISEE_EMPLOYEE and open the
                        // editor with type 2; other types need USER_MANAGE_EDIT_USER and send no
                        // type. Without the privilege the list is reloaded again and nothing
                        // opens.
                        if (franchiseeType == 1 || franchiseeType == 2){
                            if (LoginUtils.isPrivileges("UPDATE_FRANCHISEE_EMPLOYEE")) {
                                OvoRouter.build("/lib_contacts/ContactAddActivity")
                                    .withInt("id", user.id ?: 0).withInt("type",2)
                                    .withBoolean("INTENT_BOOLEAN", true)
                                    .navigation()
                            }else{
                                refresh(true)
                            }
                        }else{
                            if (LoginUtils.isPrivileges("USER_MANAGE_EDIT_USER")) {
                                OvoRouter.build("/lib_contacts/ContactAddActivity")
                                    .withInt("id", user.id ?: 0)
                                    .withBoolean("INTENT_BOOLEAN", true)
                                    .navigation()
                            }else{
                                refresh(true)
                            }
                        }
                    }else{
                        // The sheet closes only after a successful refusal.
                        bottomSheetDialog?.dismiss()
                        refresh(true)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A network failure only hides the loading dialog, with no message and no reload.
            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
            }
        })
    }

    //ui->获取用户类型
    private fun getUserType(){
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId",cachedUser?.id.toString())
        OkHttpRequest.get("teldatro-organize/enterprise/getUserType", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val jsonObject = JSONObject(result)
                val isError = jsonObject.optBoolean("isError")
                if (!isError){
                    val data = jsonObject.optString("data")
                    // If the response is an error, or franchiseeType is absent, the type stays 0.
                    franchiseeType =  JSONObject(data).optInt("franchiseeType")
                }
            }
        })
    }

    /**
     * AlarmListEvent is received on the main thread and ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AlarmListEvent) {
    }

    /**
     * Connectivity changes, local messages and view clicks from ToolbarActivity are left empty, so
     * a reconnect does not reload the list.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onClick(v: View) {
    }
}
