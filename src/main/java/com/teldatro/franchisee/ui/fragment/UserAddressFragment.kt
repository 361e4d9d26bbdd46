/*
 * Shows the address evaluation records tied to one clue and lets the user open, add, fill in or
 * delete them. getInstance packs the clue id, the origin flag and the franchisee status into
 * arguments, and initialize unpacks them into fields. Those fields are then read again by the
 * adapter and by getApprovalStatus. Every resume sends two GET requests: one sets whether the add
 * button is visible, and one refills the list. The delete path goes from the "view all" dialog
 * into deleteApproval, which updates that same dialog. initialize uses binding, so onCreateView
 * must run before it.
 */
package com.teldatro.franchisee.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.ClueAddrListAdapter
import com.teldatro.franchisee.databinding.FragmentUserAddressClueBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.franchisee.widget.ApprovalListBottomDialog
import com.teldatro.franchisee.widget.ApprovalTemplateBottomDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.BottomCommonStyle2Dialog

class UserAddressFragment : BaseToolbarFragment() {



    /**
     * Set only in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentUserAddressClueBinding

    private var mApprovalAdapter: ClueAddrListAdapter? = null

    /**
     * Holds only the most recently opened "view all" dialog, so deleteApproval can remove the
     * deleted row from it.
     */
    private var mApprovalListDialog: ApprovalListBottomDialog? = null

    /**
     * When false, getApprovalStatus never makes the add button visible; it can only hide it or
     * leave it unchanged.
     */
    private var isFromClue: Boolean = false


    //线索id
    private var clueId:Int = 0

    //加盟商状态
    private var franchiseStatus:Int = 0

    /**
     * 添加评估表是否开启：0 开启， 1 关闭
     */
    private var approvalStatus: Int = 0
    /**
     * Bundle getters return 0 or false for absent keys, so getInstance(5, true, null) leaves
     * franchiseStatus at 0.
     */
    override fun initialize() {

        arguments?.let {
           clueId = it.getInt(INTENT_FOLLOW_ID)
           franchiseStatus = it.getInt(INTENT_FRANCHISE_STATUS)
           isFromClue = it.getBoolean(INTENT_IS_FROM_CLUE)
        }

        // The adapter receives franchiseStatus when it is built, so the arguments must be read
        // before this point.
        mApprovalAdapter =
                ClueAddrListAdapter(mActivity, franchiseStatus, object : ClueAddrListAdapter.OnApprovalClickListener {
                    override fun onMoreClick(model: ApprovalBean) {
                        val dialog = BottomCommonStyle2Dialog(mActivity, object : BottomCommonStyle2Dialog.OnDialogClickListener {
                            override fun onAction1Click() {
                                // Opens the same 2039 web view as the add button, but passes the
                                // record id where the add button passes an empty string.
                                WebViewIntentUtils.startNewWebView(2039, "", model.id.toString())
                            }

                            override fun onAction2Click() {
                                // Throws if the record has a null id.
                                ApprovalTemplateBottomDialog(mActivity, model.id!!,
                                        object : ApprovalTemplateBottomDialog.OnConfirmClickListener {
                                            override fun onConfirm(template: List<ApprovalBean>) {
                                                val data: Bundle = Bundle()
                                                data.putInt("WEBVIEW_TYPE", 108)
                                                data.putString("INTENT_URL_TAG",
                                                        "${WebViewIntentUtils.getBaseHttpsUrl()}webview/evaluation/edit?templateId=${template[0].id}&businessId=${model.id}")
                                                OvoRouter.build("/lib_base_webview/WebViewWithToolbarActivity")
                                                        .with(data)
                                                        .navigation()
                                            }

                                        }).showDialog()
                            }

                        })
                        dialog.setTitleVisibility(View.GONE)
                        dialog.showDialog()

                    }

                    override fun onViewAllClick(item: ApprovalBean) {
                        // Both id and address are force-unwrapped, so a record missing either
                        // throws before the dialog opens.
                        mApprovalListDialog = ApprovalListBottomDialog(mActivity, item.id!!, item.address!!,
                                object : ApprovalListBottomDialog.OnDeleteClickListener {
                                    override fun onConfirm(model: ApprovalBean) {
                                        deleteApproval(model)
                                    }

                                })

                        mApprovalListDialog?.showDialog()

                    }

                })


        binding.rvRecordList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvRecordList.adapter = mApprovalAdapter


        // This listener is always attached, while getApprovalStatus decides whether the button is
        // shown.
        binding.ivAddApproval.setOnClickListener {
            WebViewIntentUtils.startNewWebView(2039, "", "")
        }


    }

    override fun fetchData() {

    }

    /**
     * Always false.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no container, so the inflater and
        // container parameters go unused and the root is not attached here.
        binding = FragmentUserAddressClueBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Both requests run on every resume, so returning from a web view screen reloads the
     * add-button state and the list.
     */
    override fun onResume() {
        super.onResume()
        getApprovalStatus()

        //评估表列表
        getApproval(clueId)

    }



    /**
     * Posts a JSON body holding templateUserId. The dialog row is removed only when isError is
     * false. A true isError, a server error result or a network failure each show the
     * delete-failed toast. A null or unparseable body is caught and silently ignored.
     */
    fun deleteApproval(model : ApprovalBean) {
        val json = JSONObject()
        json["templateUserId"] = model.id

        val params = OkHttpRequestParams()
        params.applicationJson(json)
        OkHttpRequest.post("teldatro-franchise/template/deleteSubmitRecord", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A null data throws here, but the surrounding catch swallows it.
                    val json = org.json.JSONObject(data!!)
                    val isErr = json.optBoolean("isError")
                    if (!isErr) {
                        mApprovalListDialog?.removeApproval(model)
                    }else{
                        ToastUtil.showToast(mActivity, getString(R.string.delete_failed))
                    }
                } catch (e: Exception) {
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(mActivity, getString(R.string.delete_failed))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(mActivity, getString(R.string.delete_failed))
            }
        })
    }


    /**
     * Sends the clue id as registrationId. groupId is null when no user is cached.
     */
    private fun getApproval(id:Int){
        val params = OkHttpRequestParams()
        params.addBodyParameter("registrationId", id)
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        OkHttpRequest.get("teldatro-franchise/franchiseesApproval/getAddressListByRegistrationId", params, object : StringHttpRequestCallback() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // This parse is not inside a try, so a null or malformed body throws in the
                // callback.
                val json = org.json.JSONObject(data!!)
                val isError = json.optBoolean("isError")
                if (!isError) {
                    // Parses the body again and reads the "data" field as a JSON array of
                    // ApprovalBean.
                    val jsonArray = JSONObject.parseArray(org.json.JSONObject(data).optString("data"), ApprovalBean::class.java)


                    // A non-empty result replaces the adapter's list; an empty result clears it
                    // and shows the empty view; an error flag or a failed request only shows the
                    // empty view.
                    if (!ListUtils.isEmpty(jsonArray)) {
                        mApprovalAdapter?.setApprovalList(jsonArray)
                        binding.llEmpty.visibility = View.GONE
                    } else {
                        mApprovalAdapter?.setApprovalList(ArrayList<ApprovalBean>())
                        binding.llEmpty.visibility = View.VISIBLE
                    }
                }else{
                    binding.llEmpty.visibility = View.VISIBLE
                }
            }

            // On failure the adapter keeps its previous rows, and the empty view is shown over
            // them.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                binding.llEmpty.visibility = View.VISIBLE
            }
        })
    }


    /**
     * 获取评估表开启状态
     */
    private fun getApprovalStatus() {
        // Asks for the open status of the form code FranchiseesApprovalAddress. Only a successful
        // response with isError false changes the button; any other result leaves it as it was.
        val params = OkHttpRequestParams()
        params.addBodyParameter("formCode", "FranchiseesApprovalAddress")
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)

        OkHttpRequest.get("teldatro-franchise/system/getApprovalFormOpenStatus", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        val json = org.json.JSONObject(result!!)
                        val isError = json.optBoolean("isError")
                        if (!isError) {
                            val data = org.json.JSONObject(result).optString("data")
                            // Status 0 means the form is open, as documented on approvalStatus.
                            approvalStatus = org.json.JSONObject(data).optInt("status")
                            // Status 0 with isFromClue true shows the button if the user has the
                            // add privilege and hides it otherwise. Status 0 with isFromClue false
                            // leaves the button unchanged. Any other status hides it.
                            if (approvalStatus == 0) {
                                if (isFromClue) {
                                    if (LoginUtils.isPrivileges("FRANCHISEE_PROJECT_EVALUATION_FORM_ADD")) {
                                        binding.ivAddApproval?.visibility = View.VISIBLE
                                    } else {
                                        binding.ivAddApproval?.visibility = View.GONE
                                    }
                                }
                            } else {
                                binding.ivAddApproval?.visibility = View.GONE
                            }

                            // Runs after the checks above, so it overrides them: status 0, from a
                            // clue, with the privilege, sets VISIBLE, and then franchiseStatus 1
                            // turns it to GONE.
                            if (franchiseStatus == 1) {
                                binding.ivAddApproval.visibility = View.GONE
                            }
                        }
                    }

                })

    }


    companion object {

        /**
         * getInstance writes these keys and initialize reads them back.
         */
        const val INTENT_IS_FROM_CLUE = "isFromClue"
        const val INTENT_FOLLOW_ID = "clueId"
        const val INTENT_FRANCHISE_STATUS = "INTENT_FRANCHISE_STATUS"

        /**
         * A null franchiseStatus omits its key entirely, so initialize reads it as 0.
         */
        fun getInstance(clueId: Int, isFromClue:Boolean,franchiseStatus:Int?): UserAddressFragment {
            val fragment = UserAddressFragment()
            val args = Bundle()
            args.putInt(INTENT_FOLLOW_ID, clueId)
            args.putBoolean(INTENT_IS_FROM_CLUE, isFromClue)
            if(franchiseStatus != null){
                args.putInt(INTENT_FRANCHISE_STATUS, franchiseStatus)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
