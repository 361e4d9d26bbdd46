/*
 * Shows the follow-up list for one registration, or for one franchisee user when isUserDetail is
 * true, and reloads it from the server on every onResume. The response's plan, record and
 * cancelled groups are flattened into one adapter list, with a header entry before each non-empty
 * group. initialize reads the creation bundle into the fields that pick the request key
 * (franchiseesUserId or registrationId) and decide which actions are offered, then wires the
 * adapter's row callbacks. Those callbacks and the add button lead to showBottomDialog or
 * queryFollowTask. These open AddFollowActivity or EditFollowPlanActivity with request code 1001,
 * or send cancel and delete calls whose success handlers reload or trim the list. initialize and
 * every callback use binding, a lateinit set in onCreateView, so they must run after it.
 */
package com.teldatro.franchisee.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.FollowListAdapter
import com.teldatro.franchisee.databinding.FragmentUserFollowRecordBinding
import com.teldatro.franchisee.model.FollowBean
import com.teldatro.franchisee.ui.AddFollowActivity
import com.teldatro.franchisee.ui.EditFollowPlanActivity
import com.teldatro.franchisee.widget.FollowPlanBottomDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.dialog.InputBottomDialog
import com.teldatro.widget.dialog.ListNoTitleDialog

/**
 * 跟进记录Fragment
 */
class UserFollowRecordFragment : BaseToolbarFragment() {

    /**
     * Created in initialize and null before then, so the safe calls in deleteFollow and setFollow
     * do nothing if a response arrives earlier.
     */
    private var mFollowAdapter: FollowListAdapter? = null

    /**
     * Id of the registration, or of the franchisee user when isUserDetail is true. Every request
     * sends it as registrationId or franchiseesUserId, and every AddFollowActivity launch passes
     * it as INTENT_VALUE; it stays -1 until initialize reads the arguments.
     */
    private var clueId = -1
    /**
     * Together with isUserDetail, decides whether plain records (followUpPlan 0) get the edit
     * action in moreClick.
     */
    private var isFromClue = false
    private var isUserDetail = false
    /**
     * -1 means no follower is set. When isUserDetail is also false, the add button asks for
     * confirmation first and then calls queryFollowTask with isBeFollower true.
     */
    private var followerId = -1
    /**
     * When false the add button is hidden; the value is also handed to the adapter and to
     * FollowPlanBottomDialog.
     */
    private var enableEdit = true
    /**
     * A value of 1 hides the add button; the value is also handed to the adapter.
     */
    private var franchiseStatus: Int? = null

    private lateinit var binding: FragmentUserFollowRecordBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and without attaching to container, so
        // the inflater and container arguments go unused.
        binding = FragmentUserFollowRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * Bundle keys written by getInstance and read back in initialize; both sides must use the
         * same constants.
         */
        const val INTENT_FOLLOW_ID = "clueId"
        const val INTENT_IS_FROM_CLUE = "isFromClue"
        const val INTENT_IS_USER_DETAIL = "isUserDetail"
        const val INTENT_FOLLOWER_ID = "followerId"
        const val INTENT_ENABLE_EDIT = "enableEdit"
        const val INTENT_FRANCHISE_STATUS = "INTENT_FRANCHISE_STATUS"

        /**
         * Packs the parameters into the fragment's arguments so initialize can read them back.
         * franchiseStatus is stored only when non-null, so a null leaves that key out of the
         * bundle.
         */
        fun getInstance(clueId: Int,
                        isFromClue: Boolean,
                        isUserDetail: Boolean,
                        followerId: Int,
                        enableEdit: Boolean,
                        franchiseStatus: Int?): UserFollowRecordFragment {
            val fragment = UserFollowRecordFragment()
            val bundle = Bundle()
            bundle.putInt(INTENT_FOLLOW_ID, clueId)
            bundle.putBoolean(INTENT_IS_FROM_CLUE, isFromClue)
            bundle.putBoolean(INTENT_IS_USER_DETAIL, isUserDetail)
            bundle.putInt(INTENT_FOLLOWER_ID, followerId)
            bundle.putBoolean(INTENT_ENABLE_EDIT, enableEdit)
            if (franchiseStatus != null) {
                bundle.putInt(INTENT_FRANCHISE_STATUS, franchiseStatus)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initialize() {
        if (null != arguments) {
            // Inside the non-null check, getInt and getBoolean return 0 or false for an absent
            // key, so these reads fall back to those defaults rather than to the field
            // initializers.
            clueId = arguments?.getInt(INTENT_FOLLOW_ID)!!
            isFromClue = arguments?.getBoolean(INTENT_IS_FROM_CLUE)!!
            isUserDetail = arguments?.getBoolean(INTENT_IS_USER_DETAIL)!!
            followerId = arguments?.getInt(INTENT_FOLLOWER_ID)!!
            enableEdit = arguments?.getBoolean(INTENT_ENABLE_EDIT)!!
            franchiseStatus = arguments?.getInt(INTENT_FRANCHISE_STATUS)

        }
        // Either a disabled edit flag or franchiseStatus 1 hides the add button; neither check
        // ever makes it visible again.
        if(!enableEdit){
            binding.ivAddApproval.visibility = View.GONE
        }
        if (franchiseStatus != null && franchiseStatus == 1){
            binding.ivAddApproval.visibility = View.GONE
        }

        // Must follow the binding inflation, since it attaches the click listener to the add
        // button.
        addEvent()

        val ami: FollowListAdapter.ActionMoreInterface = object : FollowListAdapter.ActionMoreInterface {

            // Picks actions by row kind. A plan (followUpPlan 1) whose status is not 3 gets
            // follow, edit, cancel and delete, and a plan with status 3 gets only delete. A plain
            // record (followUpPlan 0) gets delete, plus edit when isFromClue or isUserDetail is
            // set. Any other followUpPlan, including null on header rows, opens nothing. Example:
            // a plan with status 3 shows one choice, delete.
            override fun moreClick(item: FollowBean, position: Int) {
                if (item.followUpPlan != null && item.followUpPlan == 1) {
                    if (item.followUpPlanStatus == null || item.followUpPlanStatus != 3) {
                        val operateItem = mutableListOf<String>()
                        operateItem.add(getString(R.string.record_follow))
                        operateItem.add(getString(R.string.record_edit))
                        operateItem.add(getString(R.string.record_cancel))
                        operateItem.add(getString(R.string.record_delete))

                        showBottomDialog(item, position, operateItem)
                    } else {
                        val operateItem = mutableListOf<String>()
                        operateItem.add(getString(R.string.record_delete))
                        showBottomDialog(item, position, operateItem)
                    }

                } else if (item.followUpPlan != null && item.followUpPlan == 0) {
                    val operateItem = mutableListOf<String>()
                    if (isFromClue || isUserDetail) {
                        operateItem.add(getString(R.string.record_edit))
                    }
                    operateItem.add(getString(R.string.record_delete))
                    showBottomDialog(item, position, operateItem)
                }

            }

            // Builds the same bundle as the follow action in showBottomDialog, carrying the plan's
            // next time, content and id so a record is logged against that plan.
            override fun followClick(item: FollowBean, position: Int) {
                val bundle = Bundle()
                bundle.putInt("INTENT_VALUE", clueId)
                bundle.putBoolean("INTENT_IS_FRANCHISEE", isUserDetail)
                bundle.putString("INTENT_DATE", item.nextFollowTime)
                bundle.putString("INTENT_CONTENT", item.followUpPlanContent)
                bundle.putSerializable("INTENT_ID", item.id)
                // Every launch in this class uses request code 1001, and the list is reloaded by
                // onResume when this screen returns.
                IntentUtils.readyGoForResult(mActivity, AddFollowActivity::class.java, bundle, 1001)
            }

        }
        // The adapter receives enableEdit and franchiseStatus as well as the row callbacks.
        mFollowAdapter = FollowListAdapter(mActivity, enableEdit, franchiseStatus, ami)

        binding.rvRecordList.layoutManager = LinearLayoutManager(mActivity)

        binding.rvRecordList.adapter = mFollowAdapter
    }

    /**
     * If the viewer is not on user detail and no follower is set (followerId -1), a two-button
     * dialog asks first, and only its positive button continues with queryFollowTask(true).
     * Otherwise queryFollowTask runs at once with isBeFollower false.
     */
    fun addEvent() {
        binding.ivAddApproval.setOnClickListener {
            if (!isUserDetail && followerId == -1) {
                val dialog = CommonDialog(
                        mActivity,
                        CommonDialog.DlgStyle.TWO_BTN, getString(R.string.dialog_follower_title),
                        getString(R.string.dialog_follower_content),
                        object : CommonDialog.OnDlgClkListener {
                            override fun onDlgOneBtnClk() {
                            }

                            override fun onDlgPositiveBtnClk() {
                                queryFollowTask(true)
                            }

                            override fun onDlgNegativeBtnClk() {

                            }

                            override fun onCancel() {
                            }
                        })
                // Neither back nor an outside tap closes it, so the user has to press one of the
                // buttons.
                dialog.setIsCanCancel(false)
                dialog.setIsCanCancelOutSide(false)
                dialog.show()
            } else {
                queryFollowTask()
            }

        }
    }

    /**
     * Left empty because loading happens in onResume through getFollowById.
     */
    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(view: View) {

    }

    /**
     * Looks up the tapped index in operateItem and compares that label with the string resources,
     * so the branch depends on the label text, not the index. itemPosition is the adapter index
     * for a row tapped in the list, or null when coming from the plan sheet. deleteFollow uses it
     * to choose between removing one row and reloading.
     */
    internal fun showBottomDialog(item: FollowBean, itemPosition: Int?, operateItem: MutableList<String>) {
        val dialog = ListNoTitleDialog(mActivity, operateItem)
        dialog.setListDialogItemListener { position ->
            when {
                operateItem[position] == getString(R.string.record_follow) -> {
                    val bundle = Bundle()
                    bundle.putInt("INTENT_VALUE", clueId)
                    bundle.putBoolean("INTENT_IS_FRANCHISEE", isUserDetail)
                    bundle.putString("INTENT_DATE", item.nextFollowTime)
                    bundle.putString("INTENT_CONTENT", item.followUpPlanContent)
                    bundle.putSerializable("INTENT_ID", item.id)
                    IntentUtils.readyGoForResult(mActivity, AddFollowActivity::class.java, bundle, 1001)
                }
                operateItem[position] == getString(R.string.record_edit) -> {
                    // A record that is not a plan goes whole to AddFollowActivity as INTENT_FROM.
                    // A plan goes to EditFollowPlanActivity with its id as INTENT_VALUE, clueId
                    // under INTENT_TAG_TYPE and the franchisee flag fixed to true.
                    if (item.followUpPlan == null || item.followUpPlan != 1) {
                        val bundle = Bundle()
                        bundle.putInt("INTENT_VALUE", clueId)
                        bundle.putBoolean("INTENT_IS_FRANCHISEE", isUserDetail)
                        bundle.putSerializable("INTENT_FROM", item)
                        IntentUtils.readyGoForResult(mActivity, AddFollowActivity::class.java, bundle, 1001)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("INTENT_TAG_TYPE",clueId)
                        // Requires the plan's id to be non-null, or the !! throws.
                        bundle.putInt("INTENT_VALUE", item.id!!)
                        bundle.putBoolean("INTENT_IS_FRANCHISEE", true)
                        bundle.putString("INTENT_DATE", item.nextFollowTime)
                        bundle.putString("INTENT_CONTENT", item.followUpPlanContent)
                        IntentUtils.readyGoForResult(mActivity, EditFollowPlanActivity::class.java, bundle, 1001)
                    }
                }
                // Opens an input sheet with an empty initial text, at least 5 lines and setMaxEms
                // 200; confirming passes the typed reason and the item's id to cancelFollow.
                operateItem[position] == getString(R.string.record_cancel) -> {
                    val titleCancel = getString(R.string.btn_cancel)
                    val hintCancel = getString(R.string.cancel_follow_hint)
                    val onConfirmInterface = object : InputBottomDialog.OnConfirmInterface {
                        override fun confirmClick(text: String) {
                            cancelFollow(item.id!!, text)
                        }
                    }
                    val inputBottomDialog = InputBottomDialog(mActivity, titleCancel, hintCancel, "", null, onConfirmInterface)
                    inputBottomDialog.setMinLines(5)
                    inputBottomDialog.setMaxEms(200)
                    inputBottomDialog.show()
                }
                operateItem[position] == getString(R.string.record_delete) -> {
                    // The confirmation can't be dismissed without a button, and only the positive
                    // button calls deleteFollow with the row position and the item's followUpPlan.
                    val commonDialog = CommonDialog(mActivity, CommonDialog.DlgStyle.TWO_BTN,
                            getString(R.string.delete_follow_dialog_title), getString(R.string.delete_follow_dialog_content), object : CommonDialog.OnDlgClkListener {
                        override fun onDlgOneBtnClk() {
                        }

                        override fun onDlgPositiveBtnClk() {
                            deleteFollow(item.id!!, itemPosition, item.followUpPlan)
                        }

                        override fun onDlgNegativeBtnClk() {
                        }

                        override fun onCancel() {
                        }

                    })
                    commonDialog.setIsCanCancel(false)
                    commonDialog.setIsCanCancelOutSide(false)
                    commonDialog.show()
                }
            }
        }
        dialog.show()
    }

    /**
     * Sends a JSON body with followUpPlanStatus 3, the same status moreClick treats as cancelled,
     * plus the reason and the owner key chosen by isUserDetail. optBoolean defaults to false, so a
     * reply without isError counts as success. On success it shows a toast and reloads the full
     * list, so the plan moves into the cancelled group.
     */
    internal fun cancelFollow(id: Int, text: String) {
        val okHttpRequestParams = OkHttpRequestParams()
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        if (isUserDetail) {
            jsonObject.put("franchiseesUserId", clueId)
        } else {
            jsonObject.put("registrationId", clueId)
        }
        jsonObject.put("followUpPlanStatus", 3)
        jsonObject.put("followUpPlanReason", text)
        okHttpRequestParams.applicationJson(jsonObject)
        OkHttpRequest.post("teldatro-franchise/franchiseesRegistration/saveRegistrationFollow", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val isError = org.json.JSONObject(result).optBoolean("isError")
                if (!isError) {
                    ToastUtil.showToast(mActivity, "取消成功")
                    getFollowById(clueId)
                }
            }
        })

    }

    /**
     * Sends id and, when known, followUpPlan as GET parameters. On success, a known position
     * removes only that adapter row. A null position, as from the plan sheet, reloads the whole
     * list.
     */
    internal fun deleteFollow(id: Int, position: Int?, followUpPlan: Int?) {
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("id", id)
        if (followUpPlan != null) {
            okHttpRequestParams.addBodyParameter("followUpPlan", followUpPlan)
        }
        OkHttpRequest.get("teldatro-franchise/franchiseesRegistration/deleteRegistrationFollow", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val isError = org.json.JSONObject(result).optBoolean("isError")
                if (!isError) {
                    ToastUtil.showToast(mActivity, "删除成功")
                    if (position != null) {
                        mFollowAdapter?.removeItem(position)
                    } else {
                        getFollowById(clueId)
                    }
                }
            }
        })

    }

    /**
     * Runs on first display and again after returning from AddFollowActivity or
     * EditFollowPlanActivity, so changes made there appear here.
     */
    override fun onResume() {
        super.onResume()
        getFollowById(clueId)
    }

    /**
     * The parameter shadows the field, but every caller passes the field itself. Only a reply
     * without isError true and with non-blank data reaches setFollow; otherwise the list keeps
     * what it already shows.
     */
    private fun getFollowById(clueId: Int) {
        val okHttpRequestParams = OkHttpRequestParams()
        if (isUserDetail) {
            okHttpRequestParams.addBodyParameter("franchiseesUserId", clueId)
        } else {
            okHttpRequestParams.addBodyParameter("registrationId", clueId)
        }
        OkHttpRequest.get("teldatro-franchise/franchiseesRegistration/getRegistrationFollows", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val isError = org.json.JSONObject(result).optBoolean("isError")
                if (!isError) {
                    val data = org.json.JSONObject(result).optString("data")
                    if (!StringUtils.isBlank(data))
                        setFollow(data)
                }
            }
        })
    }

    /**
     * Parses three arrays from the data object with fastjson and joins them in the order plans,
     * records, cancelled. Before each non-empty group it adds a FollowBean that has only headTitle
     * set. Example: 2 plans, no records and 1 cancelled give [header, plan, plan, header,
     * cancelled], five rows in all.
     */
    private fun setFollow(follows: String) {
        val followUpPlan = org.json.JSONObject(follows).optString("followUpPlan")
        val cancelList = org.json.JSONObject(follows).optString("cancelList")
        val followUpRecords = org.json.JSONObject(follows).optString("followUpRecords")
        val followPlanList = JSONArray.parseArray(followUpPlan, FollowBean::class.java)
        val cancelPlanList = JSONArray.parseArray(cancelList, FollowBean::class.java)
        val hasFollowList = JSONArray.parseArray(followUpRecords, FollowBean::class.java)

        val followList = mutableListOf<FollowBean>()
        if (!ListUtils.isEmpty(followPlanList)) {
            val followBean = FollowBean()
            followBean.headTitle = "跟进计划"
            followList.add(followBean)
            followList.addAll(followPlanList)
        }
        if (!ListUtils.isEmpty(hasFollowList)) {
            val followBean = FollowBean()
            followBean.headTitle = "跟进记录"
            followList.add(followBean)
            followList.addAll(hasFollowList)
        }
        if (!ListUtils.isEmpty(cancelPlanList)) {
            val followBean = FollowBean()
            followBean.headTitle = "已取消计划"
            followList.add(followBean)
            followList.addAll(cancelPlanList)
        }


        // When all three groups are empty, the empty view shows and the adapter is cleared and
        // notified. Otherwise refreshList takes the merged list and the empty view is hidden.
        if (ListUtils.isEmpty(followList)) {
            binding.llEmpty.visibility = View.VISIBLE
            mFollowAdapter?.clearList()
            mFollowAdapter?.notifyDataSetChanged()
        } else {
            binding.llEmpty.visibility = View.GONE
            mFollowAdapter?.refreshList(followList)
        }

    }

    /**
     * Calls the same endpoint as getFollowById but adds followUpPlanStatus 0, and reads only the
     * followUpPlan array of the reply. If it holds plans, a bottom sheet lists them; if not,
     * AddFollowActivity opens at once. isBeFollower is passed as INTENT_BOOLEAN on every
     * AddFollowActivity launch from here.
     */
    internal fun queryFollowTask(isBeFollower: Boolean = false) {
        val okHttpRequestParams = OkHttpRequestParams()
        if (isUserDetail) {
            okHttpRequestParams.addBodyParameter("franchiseesUserId", clueId)
        } else {
            okHttpRequestParams.addBodyParameter("registrationId", clueId)
        }
        okHttpRequestParams.addBodyParameter("followUpPlanStatus", 0)
        OkHttpRequest.get("teldatro-franchise/franchiseesRegistration/getRegistrationFollows", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val isError = org.json.JSONObject(result).optBoolean("isError")
                if (!isError) {
                    val data = org.json.JSONObject(result).optString("data")

                    val planList = JSONArray.parseArray(org.json.JSONObject(data).optString("followUpPlan"), FollowBean::class.java)
                    if (!ListUtils.isEmpty(planList)) {
                        val dialog = FollowPlanBottomDialog(mActivity, planList.size, planList, enableEdit)
                        dialog.setOnItemClickListener(object : FollowPlanBottomDialog.OnItemClickListener {
                            // Closes the sheet and starts a new record with no plan date, content
                            // or id attached.
                            override fun onNewFollow() {
                                dialog.dismiss()
                                val bundle = Bundle()
                                bundle.putInt("INTENT_VALUE", clueId)
                                bundle.putBoolean("INTENT_IS_FRANCHISEE", isUserDetail)
                                bundle.putBoolean("INTENT_BOOLEAN", isBeFollower)
                                IntentUtils.readyGoForResult(mActivity, AddFollowActivity::class.java, bundle, 1001)
                            }

                            // Offers edit, cancel and delete without the follow action. It passes
                            // a null position because the sheet's index is not an adapter index,
                            // so a delete reloads the list. The sheet is closed after the action
                            // dialog is shown.
                            override fun onMore(item: FollowBean, position: Int) {
                                val operateItem = mutableListOf<String>()
                                operateItem.add(getString(R.string.record_edit))
                                operateItem.add(getString(R.string.record_cancel))
                                operateItem.add(getString(R.string.record_delete))
                                showBottomDialog(item, null, operateItem)
                                dialog.dismiss()
                            }

                            // Closes the sheet and logs a record against the chosen plan, sending
                            // its next time, content and id as followClick does, plus
                            // isBeFollower.
                            override fun onFollow(item: FollowBean) {
                                dialog.dismiss()
                                val bundle = Bundle()
                                bundle.putInt("INTENT_VALUE", clueId)
                                bundle.putString("INTENT_DATE", item.nextFollowTime)
                                bundle.putString("INTENT_CONTENT", item.followUpPlanContent)
                                bundle.putBoolean("INTENT_BOOLEAN", isBeFollower)
                                bundle.putSerializable("INTENT_ID", item.id)
                                bundle.putBoolean("INTENT_IS_FRANCHISEE", isUserDetail)
                                IntentUtils.readyGoForResult(mActivity, AddFollowActivity::class.java, bundle, 1001)
                            }

                        })
                        // Shown through childFragmentManager under the tag bottom_follow_plan.
                        dialog.show(childFragmentManager, "bottom_follow_plan")

                    } else {
                        val bundle = Bundle()
                        bundle.putInt("INTENT_VALUE", clueId)
                        bundle.putBoolean("INTENT_BOOLEAN", isBeFollower)
                        bundle.putBoolean("INTENT_IS_FRANCHISEE", isUserDetail)
                        IntentUtils.readyGoForResult(mActivity, AddFollowActivity::class.java, bundle, 1001)
                    }
                }
            }
        })

    }


}
