/*
 * Shows a bottom-sheet form for an organization's name, department code and leader, with the
 * leader picked through the contacts screen. Construction inflates the layout, clears the sheet's
 * background and wires the listeners. When orgId is given, it also fetches the current leader and
 * code from the server. leaderPicked is shared by the contact callback and that asynchronous
 * reply, so a user's choice is not overwritten. Callers may fill fields with setSubTitle and
 * setOrgInfo before show. Submit passes the trimmed name, leaderId and trimmed code to callback
 * but does not close the sheet, so dismiss is left to the caller.
 */
package com.teldatro.lib_store_manager.weigets

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_common.R
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_store_manager.databinding.DialogOrgAddBinding
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils

class OrgEditBottomDialog(
        private var activity: Activity,
        private val callback: (String, Int?, String?) -> Unit,
        private val orgId: Int? = null
) {

    var binding: DialogOrgAddBinding? = null

    private var mBottomSheetDialog: BottomSheetDialog? = null


    /**
     * Null until a contact is picked or the server reply arrives; it is sent as the callback's
     * second argument.
     */
    var leaderId: Int? = null

    /**
     * Set once the user picks a leader, so a later server reply or failure leaves the shown leader
     * alone.
     */
    private var leaderPicked = false


    init {
        binding = DialogOrgAddBinding.inflate(LayoutInflater.from(activity))
        mBottomSheetDialog = BottomSheetDialog(activity)
        mBottomSheetDialog!!.setContentView(binding?.root as View)
        val bottomSheet = mBottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        initView()
    }


    private fun initView() {
        binding?.ivClose?.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding?.etOrgName)
            if (mBottomSheetDialog?.isShowing == true) {
                mBottomSheetDialog?.dismiss()
            }
        }

        binding?.etOrgName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // For example, typing "a" enables the button at full opacity, and deleting it back to
            // empty disables it and dims it to 0.3.
            override fun afterTextChanged(p0: Editable?) {
                binding?.btnSubmit?.setEnabled(p0 != null && p0.isNotEmpty())
                binding?.btnSubmit?.setAlpha(if (p0 != null && p0.isNotEmpty()) 1F else 0.3F)
            }

        })

        binding?.tvDepartmentManager?.setOnClickListener {
            ContactIntentManager.Builder(activity)
                    .setType("CONTACT_SINGLE")
                    .setAtAll(false)
                    .setHasAtAll(false)
                    .setDisableMine(false)
                    .setHasAtAllNoCheckBox(false)
                    .setShowChannel(false)
                    .setFrozen(0)
                    .setCallback(object : OnContactResultCallback {
                        override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                            // Only a result of exactly one user is applied; a null, empty or
                            // multi-user result leaves the leader unchanged.
                            if (userList?.size == 1) {
                                val user = userList[0]
                                binding?.tvDepartmentManager?.text = user?.showName
                                leaderId = user?.id
                                leaderPicked = true
                            }
                        }
                    })
                    .build()
                    .goToContact()
        }

        // Starts disabled to match the empty name; a later setOrgInfo call fires afterTextChanged
        // through setText, which enables the button for a non-empty name.
        binding?.btnSubmit?.setEnabled(false)
        binding?.btnSubmit?.setAlpha(0.3F)
        binding?.btnSubmit?.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding?.etOrgName)
            callback.invoke(binding?.etOrgName?.text.toString().trim(), leaderId, binding?.etDepartmentCode?.text.toString().trim())
        }


        // Only an existing organization, meaning one with a given orgId, loads its leader; for a
        // new one leaderId stays null unless picked.
        orgId?.let {
            getOrgLeader()
        }
    }


    /**
     * The reply is asynchronous; a leader picked or a code entered before it arrived is kept.
     */
    private fun getOrgLeader() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("organizeId", orgId!!.toInt())
        OkHttpRequest.get("teldatro-organize/organize/getOrganizeLeader", params, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                response?.let {
                    // The reply is expected to carry a data object holding leaderUserName,
                    // thirdOrgId and organizeLeader.
                    val json = JSONObject.parseObject(response)
                    val data = json.getJSONObject("data")
                    val leaderUserName = data.getString("leaderUserName")
                    val thirdOrgId = data.getString("thirdOrgId")

                    if (!leaderPicked) {
                        // With fastjson, getIntValue yields 0 when organizeLeader is absent.
                        leaderId = data.getIntValue("organizeLeader")
                        binding?.tvDepartmentManager?.setText(leaderUserName)
                    }
                    // A code set by setOrgInfo before the reply also counts as entered and is not
                    // replaced.
                    if (binding?.etDepartmentCode?.text.isNullOrEmpty()) {
                        binding?.etDepartmentCode?.setText(thirdOrgId)
                    }
                }
            }

            // Clears the shown leader unless one was picked; leaderId and the code are kept.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!leaderPicked) binding?.tvDepartmentManager?.setText("")
            }
        })
    }


    fun setSubTitle(title: String?, parentOrgName: String?) {
        binding?.tvTitle?.setText(title)
        binding?.tvParentOrg?.setText(parentOrgName)
    }

    fun setOrgInfo(org: StoreOrg) {
        binding?.etOrgName?.setText(org.name)
        binding?.etDepartmentCode?.setText(org.thirdOrgId)
    }


    /**
     * Only false clears the hint and disables the code field; null or true leaves it as it is. A
     * disabled field's text is still sent on submit.
     */
    fun show(showThirdOrg:Boolean?) {
        if (showThirdOrg==false) {
            binding?.etDepartmentCode?.setHint("")
            binding?.etDepartmentCode?.isEnabled = false
        }
        mBottomSheetDialog?.show()
    }

    fun dismiss() {
        mBottomSheetDialog?.dismiss()
    }
}
