/*
 * Shows the members who hold one duty, fetched from the server, and lets the user pick among them
 * in a way set by the launch "type" extra. initViews reads the intent extras and the selection
 * saved earlier in EasyDataStore, then wires the bottom dialog, the adapter callback and the
 * buttons, and finally starts the member request. selectList is shared state: the adapter
 * callback, the all-check toggle and the dialog all change it, and updateTotalButton redraws the
 * counter and the select-all icon from it and memberList. The toolbar, the back key and the
 * confirm button all leave through goDutyList, which sets the duty's checkType, saves selectList
 * under the same key and returns RESULT_OK.
 */
package com.teldatro.lib_contacts.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.UserDutyDetailAdapter
import com.teldatro.lib_contacts.databinding.ActivityDutyDetailBinding
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.support.DutyItem
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UserPinyinComparator

import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections

import org.json.JSONObject

class UserDutyDetailActivity : ToolbarActivity() {
    private lateinit var binding: ActivityDutyDetailBinding
    private lateinit var adapter: UserDutyDetailAdapter
    private var duty: DutyItem? = null
    private var type: String? = null
    private var privilegeUser = false
    private var superOperation = false
    /**
     * Holds the last parsed server response and may become null if parsing yields null;
     * updateTotalButton and goDutyList count its selected flags.
     */
    private var memberList: MutableList<User>? = ArrayList<User>()
    /**
     * Users chosen across visits, restored from and written back to
     * "CONTACT_SELECT_USER_KEY_DUTY"; contains and remove on it rely on User's equals.
     */
    private var selectList: MutableList<User> = ArrayList()
    /**
     * -1 means no shop was passed, and then no depId is sent with the request.
     */
    private var shopId = -1
    /**
     * Lists selectList for removal; built in initViews before any click can reach it.
     */
    private lateinit var bottomOrderDialog //底部弹出框
    : ContactSelectDialog

    override fun addContentView() {
        binding = ActivityDutyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        setTitle(R.string.duty_title)
        // Values handled here: CONTACT_MUTI shows the all-check row and bottom bar, CONTACT_NORMAL
        // opens user info, and CONTACT_SINGLE and WORK_CIRCLE_SORT return a result at once.
        type = intent.getStringExtra("type")
        // The cast throws if the extra is some other type; if the extra is absent, duty stays null
        // and getUserByDutyId only shows a failure toast.
        intent.getSerializableExtra("INTENT_CONTENT")?.let {
            duty = it as DutyItem
        }
        privilegeUser = intent.getBooleanExtra("CONTACT_TAG_PRIVILEGE_SHOP", false)
        superOperation =
            intent.getBooleanExtra("CONTACT_TAG_IS_SUPER_OPERATION", false)
        shopId = intent.getIntExtra("CONTACT_TAG_SHOP_ID", -1)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white) //状态栏颜色
            .statusBarDarkFont(true) //状态栏字体是深色
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true) //导航栏图标是深色
            .init()
        if (null != mToolbar) {
            // Toolbar back goes through goDutyList so the selection is saved and a result is set.
            mToolbar?.setNavigationOnClickListener { goDutyList() }
        }
        val selectData =
            EasyDataStore.getData(this, "CONTACT_SELECT_USER_KEY_DUTY", "")
        // If the stored value is blank, the list stays empty; otherwise it is replaced by a newly
        // parsed list.
        selectList.clear()
        if (!StringUtils.isBlank(selectData)) {
            selectList = JSON.parseArray(selectData, User::class.java)
        }
        bottomOrderDialog = ContactSelectDialog(this, object : ContactSelectDialog.OnDialogClickListener {
            override fun onConfirmClick(users: List<User>) {
                // For each user removed in the dialog, drops it from selectList and clears every
                // adapter row with the same id, redrawing each such row.
                users?.let {
                    for (user in users) {
                        selectList.remove(user)
                        for (j in adapter.mList.indices) {
                            if (user?.id == (adapter.mList.get(j) as User).id) {
                                (adapter.mList.get(j) as User).isSelected = false
                                adapter.notifyItemChanged(j)
                            }
                        }
                    }
                    updateTotalButton()
                }
            }

            override fun onCancelClick() {
            }
        })
        // The dialog opens only when something is selected; otherwise a toast explains that
        // nothing is selected.
        binding.relateSelectBottom.setOnClickListener {
            if (!ListUtils.isEmpty(selectList)) {
                bottomOrderDialog.refreshList(selectList)
                bottomOrderDialog.showDialog()
                return@setOnClickListener
            }
            ToastUtil.showToast(mContext, getString(R.string.no_select_list))
        }
        binding.btSelect.setOnClickListener { goDutyList() }
        // isNotAllSelect is read at click time: if any row is unselected, every row gets selected;
        // if all are selected, all are cleared.
        binding.llAllCheck.setOnClickListener { allCheck(isNotAllSelect) }
        val mLayoutManager = LinearLayoutManager(this)
        val divider: RecyclerView.ItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.activityContactList.layoutManager = mLayoutManager
        binding.activityContactList.setHasFixedSize(true)
        (binding.activityContactList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = UserDutyDetailAdapter(this, type)
        binding.activityContactList.addItemDecoration(divider)
        adapter.setIContactActionCallback(object : UserDutyDetailAdapter.IContactActionCallback {
            override fun onItemClick(type: String?, isAdd: Boolean, user: User) {
                // These three types leave the callback early; any other type falls through and
                // syncs selectList.
                when (type) {
                    "WORK_CIRCLE_SORT" -> {
                        val intent = Intent()
                        intent.putExtra("list", user as Serializable)
                        setResult(RESULT_OK, intent)
                        finish()
                        return
                    }
                    "CONTACT_NORMAL" -> {
                        val bundle = Bundle()
                        user.id?.let { bundle.putInt("id", it) }
                        user.groupId?.let { bundle.putString("DEPT_ID", it) }
                        user.edit?.let { bundle.putBoolean("CONTACT_TAG_EDIT", it) }
                        bundle.putString("identify", user.tlsName)
                        bundle.putString("name", user.showName)
                        user.id?.let { bundle.putInt("contactUserId", it) }
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation()
                        return
                    }

                    "CONTACT_SINGLE" -> {
                        val intent = Intent()
                        val list: MutableList<User> = ArrayList()
                        list.add(user)
                        EasyDataStore.putData(
                            mContext,
                            "CONTACT_SELECT_USER_KEY_ORG",
                            JSON.toJSONString(list)
                        )
                        intent.putExtra("list", "CONTACT_SELECT_USER_KEY_ORG")
                        setResult(RESULT_OK, intent)
                        finish()
                        return
                    }
                }
                // Relies on isSelected already holding the row's new state, so selectList gains or
                // loses the user to match that flag.
                if (selectList.contains(user)) {
                    if (!user.isSelected) {
                        selectList.remove(user)
                    }
                } else {
                    if (user.isSelected) {
                        selectList.add(user)
                    }
                }
                updateTotalButton()
            }
        })
        // isFrozen keeps its default 2 only for CONTACT_NORMAL; it must be set before
        // getUserByDutyId, which sends it.
        if (type != "CONTACT_NORMAL") {
            isFrozen = 0
        }
        // The request is asynchronous, so the adapter is attached empty below and filled when the
        // response arrives.
        getUserByDutyId(duty?.id)
        binding.tvRoleName.text = duty?.name
        binding.activityContactList.adapter = adapter
        if (type == "CONTACT_MUTI") {
            binding.llAllCheck.visibility = View.VISIBLE
            binding.relateSelectBottom.visibility = View.VISIBLE
            updateTotalButton()
        } else {
            binding.llAllCheck.visibility = View.GONE
            binding.relateSelectBottom.visibility = View.GONE
        }
        if (type == "CONTACT_NORMAL") {
            binding.llAllCheck.visibility = View.GONE
        }
    }

    /**
     * Sent as the "isFrozen" request parameter.
     */
    private var isFrozen = 2

    /**
     * Asks for the first page of up to 999 members of the duty in the cached user's group.
     */
    private fun getUserByDutyId(dutyId: Int?) {
        val params = OkHttpRequestParams()
        // A null id stops here with a toast, and no request is made.
        if (dutyId == null) {
            ToastUtil.showToast(mContext, getString(R.string.get_duty_failed))
            return
        }
        params.addBodyParameter("id", dutyId)
        params.addBodyParameter("pageNum", 1)
        params.addBodyParameter("pageSize", 999)
        params.addBodyParameter("groupId", cachedUser.groupId)
        params.addBodyParameter("isFrozen", isFrozen)
        // depId and isPrivilegeUsers are added only for privileged callers, and depId only when a
        // shop id was passed.
        if (privilegeUser) {
            if (shopId != -1) {
                params.addBodyParameter("depId", shopId)
            }
            params.addBodyParameter("isPrivilegeUsers", privilegeUser)
        }
        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("superOperation", superOperation)
        params.addBodyParameter("showRoles", true)
        OkHttpRequest.get(
            "teldatro-organize/userDuties/getUsersByDutiesId",
            params,
            object : StringHttpRequestCallback() {

                // Expected shape: a top-level isError flag and a "data" object holding "total" and
                // a nested "data" array of users; for example
                // {"isError":false,"data":{"total":3,"data":[...]}} shows 3 as the count. An empty
                // body or isError true leaves the screen unchanged.
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    if (!StringUtils.isEmpty(s)) {
                        if (!JSONObject(s).optBoolean("isError")) {
                            //某个身份群成员数量
                            val total = JSONObject(JSONObject(s).optString("data")).optInt("total")
                            binding.tvRoleUserNum.text =
                                String.format(getString(R.string.workcircle_report_people_count), total)
                            val data = JSONObject(s).optString("data")
                            val membersJson = JSONObject(data).optString("data")
                            val type: Type? = object : TypeToken<List<User>?>() {}.type
                            memberList = GsonUtils.fromJson(membersJson, type)

                            if (!ListUtils.isEmpty(memberList)) {
                                // checkType 2 marks every member selected and uncancelable and
                                // shows the full icon; these members are not added to selectList
                                // here.
                                if (duty?.checkType == 2) {
                                    binding.ivSelectAll.setImageResource(R.drawable.ico_selected_cart)
                                    for (user in memberList!!) {
                                        user.isSelected = true
                                        user.isUnCancel = true
                                    }
                                } else {
                                    // checkType 1 shows the half icon, and members found in the
                                    // saved selection are then marked.
                                    if (duty?.checkType == 1) {
                                        binding.ivSelectAll.setImageResource(R.drawable.ico_role_halfselect)
                                    }

                                    memberList?.let { updateUserSelected(it) }
                                }

                                adapter.refreshList(memberList)
                                // Sorts memberList in place with mPinyinComparator after it has
                                // been handed to the adapter.
                                Collections.sort(memberList, mPinyinComparator)
                            } else {
                                // An empty or null member list shows the no-data view instead.
                                binding.llNoData.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Both error paths only defer to the base callback.
                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }

            })
    }

    /**
     * 处理选中状态
     */
    private fun updateUserSelected(memberList: List<User>) {
        // Members already in the saved selection become selected and uncancelable; matching uses
        // User's equals.
        for (user in memberList) {
            if (selectList.contains(user)) {
                user.isSelected = true
                user.isUnCancel = true
            }
        }
    }

    /**
     * 判断有无未选择的
     */
    private val isNotAllSelect: Boolean
        get() {
            // True as soon as one row is unselected; false for a null or empty list, so all-check
            // on an empty list clears.
            val list = adapter.list
            if (list != null) {
                for (contactSearchEntity in list) {
                    if (!contactSearchEntity!!.isSelected) {
                        return true
                    }
                }
            }
            return false
        }

    private fun allCheck(isAll: Boolean) {
        //本地所有节点
        val list = adapter.list
        if (list != null) {
            // true adds each row to selectList once and false removes it; users missing from
            // adapter.list keep their place in selectList.
            for (contactSearchEntity in list) {
                contactSearchEntity!!.isSelected = isAll
                if (isAll) {
                    if (!selectList.contains(contactSearchEntity)) {
                        selectList.add(contactSearchEntity)
                    }
                } else {
                    if (selectList.contains(contactSearchEntity)) {
                        selectList.remove(contactSearchEntity)
                    }
                }
            }
            // Full refresh, since every row's check state may have changed.
            adapter.notifyDataSetChanged()
        }
        updateTotalButton()
    }

    /**
     * Builds HTML such as "title <font color=N>3</font> unit", where N is the ARGB int from
     * getColor written in decimal; a zero count uses the grey color.
     */
    private fun updateTotalButton() {
        val sb = StringBuilder()
        sb.append(getString(R.string.selected_num_title) + " ")
        if (selectList.size > 0) {
            sb.append(
                "<font color=" + ContextCompat.getColor(
                    this,
                    R.color.main_text_yellow_color
                ) + ">"
                        + selectList.size + "</font>"
            )
        } else {
            sb.append(
                "<font color=" + ContextCompat.getColor(
                    this,
                    R.color.color_B2B2B2
                ) + ">" + 0 + "</font>"
            )
        }
        sb.append(" " + getString(R.string.membership_total_member_attend_unit))
        binding.tvSelectNum.text = HtmlCompat.fromHtml(
            sb.toString(),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Icon rule: none selected gives the empty icon, some the half icon, all the full icon;
        // with 5 members, 2 selected gives half and 5 gives full. An empty memberList leaves the
        // icon unchanged.
        if (!ListUtils.isEmpty(memberList)) {
            binding.ivSelectAll.setImageResource(R.drawable.ico_unselect_cart)
            var selNum = 0
            for (user in memberList!!) {
                if (user.isSelected) selNum++
            }
            if (selNum > 0) {
                binding.ivSelectAll.setImageResource(R.drawable.ico_role_halfselect)
                if (memberList != null && selNum == memberList!!.size) {
                    binding.ivSelectAll.setImageResource(R.drawable.ico_selected_cart)
                }
            }
        }
    }

    /**
     * Sets checkType from memberList: all selected gives 2, none 0, others 1, so 4 of 4 gives 2
     * and 1 of 4 gives 1. The duty goes into the result only when memberList is non-empty, while
     * selectList is always saved.
     */
    private fun goDutyList() {
        val intent = Intent()
        if (!ListUtils.isEmpty(memberList)) {
            var selNum = 0
            for (i in memberList!!) {
                if (i.isSelected) selNum++
            }
            if (selNum == memberList!!.size) {
                duty?.checkType = 2
            } else if (selNum == 0) {
                duty?.checkType = 0
            } else {
                duty?.checkType = 1
            }
            intent.putExtra("INTENT_CONTENT", duty as Serializable?)
        }
        EasyDataStore.putData(
            mContext,
            "CONTACT_SELECT_USER_KEY_DUTY",
            JSON.toJSONString(selectList)
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun addEvents() {}

    override fun onClick(v: View?) {}

    /**
     * Orders memberList once the response is loaded.
     */
    private val mPinyinComparator = UserPinyinComparator()

    //按下键盘上返回按钮
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key also saves and sets the result through goDutyList before the base handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goDutyList()
        }
        return super.onKeyDown(keyCode, event)
    }

}
