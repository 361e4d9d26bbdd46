/*
 * Shows a server-loaded list of duties (roles) and lets the user pick either whole roles or the
 * users who hold them, depending on the intent's mode flags. Selected users live in selectListAll
 * and pass between screens as fastjson text in EasyDataStore under fixed keys; this screen,
 * UserDutyDetailActivity and the caller each read and write those keys. getDutyList loads and
 * sorts the roles, and updateDutyListCheckStatus derives each role's check mark from the
 * selection. Checking a role calls getUserByDutyId to add or remove its users. Results from the
 * detail screen come back through onActivityResult, and btSelect hands the final selection to the
 * caller.
 */
package com.teldatro.lib_contacts.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.UserDutyAdapter
import com.teldatro.lib_contacts.databinding.ActivityRoleListBinding
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.support.DutyItem
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

import java.util.Collections

import org.json.JSONObject

class UserDutyListActivity : ToolbarActivity() {

    private lateinit var binding: ActivityRoleListBinding

    //当前角色选择列表
    private lateinit var adapter: UserDutyAdapter

    //所有角色列表数据
    private var dutyList: MutableList<DutyItem>? = null
    
    /**
     * Users picked across all roles; adding and removing go through contains/remove, so membership
     * follows User equality rather than object identity.
     */
    var selectListAll: MutableList<User> = ArrayList()
    /**
     * Bottom-sheet list of the current selection, from which users can be removed.
     */
    private lateinit var bottomOrderDialog: ContactSelectDialog
    /**
     * Mode string from the intent: "CONTACT_MUTI" enables the bottom bar and multi-select rows,
     * "CONTACT_NORMAL" keeps isFrozen at 2, and "WORK_CIRCLE_SORT"/"CONTACT_SINGLE" change how
     * onActivityResult answers.
     */
    private lateinit var type: String

    //已选中的角色列表
    private val selectDutyList:MutableList<DutyItem> = ArrayList()
    /**
     * True when roles themselves are the result (selectDutyList, result code 201); false when
     * users are the result (selectListAll, RESULT_OK).
     */
    private var onlyDuty = false

    // 联系人状态过滤
    private var isFrozen = 2

    // 是否是查看门店的直属组织架构 boolean,
    private var privilegeUser = false
    /**
     * Forwarded unchanged to both server requests and to the detail screen.
     */
    private var superOperation  = false

    // 门店id
    private var shopId = -1

    // 最近一次角色列表请求的序号
    private var dutyRequestSeq = 0

    override fun addContentView() {
        binding = ActivityRoleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        setTitle(R.string.duty_title)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
            .init()
        // A missing extra becomes "", which matches no mode, so the bottom bar stays hidden and
        // isFrozen is set to 0.
        type = intent.getStringExtra("type") ?: ""
        onlyDuty = intent.getBooleanExtra("boolean", false)
        // The "list" extra holds an EasyDataStore key, not the data; the JSON stored under that
        // key is parsed into the starting selection.
        val stringExtra = intent.getStringExtra("list") ?: ""
        selectListAll = if (!StringUtils.isBlank(stringExtra)) {
            val listString = EasyDataStore.getData(this, stringExtra, "")
            JSON.parseArray(listString, User::class.java)
        } else {
            ArrayList()
        }

        privilegeUser = intent.getBooleanExtra("CONTACT_TAG_PRIVILEGE_SHOP", false)
        superOperation = intent.getBooleanExtra("CONTACT_TAG_IS_SUPER_OPERATION", false)
        shopId = intent.getIntExtra("CONTACT_TAG_SHOP_ID", -1)

        //先清空上次多选人员临时缓存
        EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_DUTY", "")
        binding.searchCancel.setOnClickListener {
            binding.searchEdit.setXEditTextContent("")
            val inputManager =getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.searchEdit.windowToken, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        if (type == "CONTACT_MUTI") {
            binding.relateSelectBottom.visibility = View.VISIBLE
            if (!onlyDuty) {
                //判断从别的界面传递过来是否有选中的数据
                val listString = EasyDataStore.getData(mContext, "CONTACT_SELECT_USER_KEY_ORG", "")
                // Users handed over by the organisation screen are merged in once, and the key is
                // then cleared so a later visit does not add them again.
                if (!StringUtils.isBlank(listString)) {
                    val list = JSON.parseArray(listString, User::class.java)
                    selectListAll.addAll(list)
                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", "")
                }
                refreshSelectUserNum()
            }
        } else {
            binding.relateSelectBottom.visibility = View.GONE
        }
        // Every mode except "CONTACT_NORMAL" sends isFrozen 0 to both requests; "CONTACT_NORMAL"
        // keeps the default of 2.
        if (type != "CONTACT_NORMAL") {
            isFrozen = 0
        }

        //删除已选中的数据
        bottomOrderDialog = ContactSelectDialog(this, object : ContactSelectDialog.OnDialogClickListener {
            // Receives the users to drop, removes each by equality and refreshes only the footer
            // count.
            override fun onConfirmClick(selectList: List<User>) {
                if (selectList != null) {
                    for (removeUser in selectList) {
                        selectListAll.remove(removeUser)
                    }
                    //刷新显示已选人员数目
                    refreshSelectUserNum()
                }
            }

            override fun onCancelClick() {}
        })
        // The dialog gets a fresh copy of the selection each time it opens; with nothing selected
        // only a toast is shown.
        binding.relateSelectBottom.setOnClickListener {
            if (!ListUtils.isEmpty(selectListAll)) {
                bottomOrderDialog.refreshList(selectListAll)
                bottomOrderDialog.showDialog()
            } else {
                ToastUtil.showToast(mContext, getString(R.string.no_select_list))
            }
        }
        // User mode stores the selection as JSON under "CONTACT_SELECT_USER_KEY_DUTY" and returns
        // that key name with RESULT_OK. Role mode returns comma-joined ids and names with code
        // 201; for example ids 3 and 7 give "3,7". When role mode has nothing selected, finish
        // runs with no result set.
        binding.btSelect.setOnClickListener {
            val takeNumberInputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            takeNumberInputManager.hideSoftInputFromWindow(binding.searchEdit.windowToken, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val intent = Intent()
            if (!onlyDuty) {
                EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_DUTY", JSON.toJSONString(selectListAll))
                intent.putExtra("list", "CONTACT_SELECT_USER_KEY_DUTY")
                setResult(RESULT_OK, intent)
            } else {
                if (!ListUtils.isEmpty(selectDutyList)) {
                    var id = ""
                    var name = ""
                    for (dutyItem in selectDutyList) {
                        id += dutyItem.id.toString() + ","
                        name += dutyItem.name + ","
                    }
                    intent.putExtras(Bundle().apply {
                        // Drops the trailing comma added by the loop; the isEmpty check above
                        // guarantees at least one entry, so length - 1 is never negative.
                        putString("ALL_ROLE_USER_DATA", id.substring(0, id.length - 1))
                        putString("ALL_ROLE_USER_DATA_NAME", name.substring(0, name.length - 1))
                    })
                    setResult(201, intent)
                }
            }
            finish()
        }
        binding.rvRoleList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is told whether rows are multi-select and whether they represent roles only,
        // and reports taps and checkbox changes through this callback.
        adapter = UserDutyAdapter(this, type == "CONTACT_MUTI", onlyDuty, object : UserDutyAdapter.CallBack {
            // In role mode a tap returns that single role at once, with its id as an Int. In user
            // mode the selection is first written to the store so the detail screen, opened with
            // request code 201, starts from the same users.
            override fun onItemClick(bean: DutyItem) {
                if (onlyDuty) {
                    val intent = Intent()
                    intent.putExtras(Bundle().apply {
                        putInt("ALL_ROLE_USER_DATA", bean.id)
                        putString("ALL_ROLE_USER_DATA_NAME", bean.name)
                    })
                    setResult(201, intent)
                    finish()
                } else {
                    val bundle = Bundle().apply {
                        putString("type", type)
                        putSerializable("INTENT_CONTENT", bean)
                    }

                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_DUTY", JSON.toJSONString(selectListAll))
                    bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUser)
                    bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", superOperation)
                    bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
                    readyGoForResult(UserDutyDetailActivity::class.java, 201, bundle)
                }
            }

            // In user mode, selectDutyList changes immediately, but the role's users are added or
            // removed only when getUserByDutyId's response arrives. In role mode, unchecking
            // matches by id rather than equality, and then the role count is shown.
            override fun onCheckDuty(isCheck: Boolean, bean: DutyItem) {
                if (!onlyDuty) {
                    //角色下面的用户信息
                    getUserByDutyId(bean.id, isCheck)
                    if (isCheck) {
                        if (!selectDutyList.contains(bean)) {
                            selectDutyList.add(bean)
                        }
                    } else {
                        selectDutyList.remove(bean)
                    }
                } else {
                    if (isCheck) {
                        if (!selectDutyList.contains(bean)) {
                            selectDutyList.add(bean)
                        }
                    } else {
                        selectDutyList.removeIf { it.id == bean.id }
                    }
                    refreshSelectRoleNum()
                }
            }
        })
        binding.rvRoleList.adapter = adapter
        enableRefresh(true, false)
        setRefresh(true)
        binding.searchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            //根据文字变化重新获取数据
            override fun afterTextChanged(s: Editable) {
                // Each edit sends a new request; dutyRequestSeq ensures only the newest response
                // is applied.
                getDutyList(s.toString())
            }
        })
    }

    override fun addEvents() {}

    override fun onClick(v: View) {}

    //获取角色的列表数据
    override fun requestDataRefresh() {
        getDutyList(null)
    }

    //获取角色的列表数据
    private fun getDutyList(keyWord: String?) {
        // The keyword is sent only when non-blank, so clearing the search reloads the full list.
        // pageSize 999 fetches everything on one page. depId is added only for the privileged shop
        // view and only when shopId is not the -1 default.
        val params = OkHttpRequestParams()
        if (!StringUtils.isBlank(keyWord)) {
            params.addBodyParameter("keyValue", keyWord)
        }
        params.addBodyParameter("groupId", getCachedUser().groupId)
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", 999)
        params.addBodyParameter("isFrozen", isFrozen)

        // 是否是查看门店的直属组织架构 boolean,
        if (privilegeUser){
            params.addBodyParameter("isPrivilegeUsers", privilegeUser)
            // 门店id
            if (shopId != -1){
                params.addBodyParameter("depId", shopId)
            }
        }
        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("superOperation", superOperation)
        params.addBodyParameter("showRoles", true)
        params.addBodyParameter("showUserIds", true)

        // Each call takes a new sequence number and captures it in the callback, so its response
        // can later be compared with the latest one.
        val requestSeq = ++dutyRequestSeq
        OkHttpRequest.get("teldatro-organize/userDuties/getDutiesList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // refreshFinish runs for every response, even stale ones, so the spinner always
                // stops. A stale response then returns before touching the list: typing "ab" sends
                // requests 1 and 2, and if 1 arrives last it is dropped.
                val isError = JSONObject(string).optBoolean("isError")
                refreshFinish()
                if (requestSeq != dutyRequestSeq) {
                    return
                }
                if (!isError) {
                    val data = JSONObject(string).optString("data")
                    val records = JSONObject(data).optString("records")
                    
                    // The list sits under data.records. An empty or missing list shows the empty
                    // layout and returns, leaving the adapter unchanged.
                    dutyList = GsonUtils.fromJson(records, object : TypeToken<List<DutyItem>>() {}.type)
                    val empty = ListUtils.isEmpty(dutyList)
                    if (empty) {
                        binding.stateview.setEmptyResource(R.layout.duty_empty)
                        binding.stateview.showEmpty()
                        return
                    }
                    binding.stateview.showContent()
                    // After the first non-empty load, pull-to-refresh is disabled and roles are
                    // sorted by ascending id before check marks are computed.
                    binding.smartRefreshLayout.setEnableRefresh(false)
                    //排序
                    Collections.sort(dutyList) { lhs, rhs ->
                        lhs!!.id.compareTo(rhs!!.id)
                    }
                    updateDutyListCheckStatus()
                } else {
                    val message = JSONObject(string).optString("message")
                    ToastUtil.showToast(mContext, message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                refreshFinish()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                refreshFinish()
            }
        })
    }

    /**
     *  根据已选数据刷新角色列表的选中状态
     */
    private fun updateDutyListCheckStatus() {
        // In role mode, each selected role copies its checkType onto the freshly loaded item with
        // the same id, so marks survive a search or reload.
        if (onlyDuty) {
            if (!ListUtils.isEmpty(selectDutyList)) {
                for (dutyItem in selectDutyList) {
                    for (item in dutyList!!) {
                        if (dutyItem.id == item.id) {
                            item.checkType = dutyItem.checkType
                            break
                        }
                    }
                }
            }
        } else {
            // In user mode, checkType is 2 when every user of the role is selected, 1 when some
            // are and 0 when none are or the role has no userIds. For example, userIds [4,5,6]
            // with users 4 and 6 selected gives count 2, so the value is 1.
            if (!ListUtils.isEmpty(dutyList)) {
                // Selected ids go into a set so each role's userIds can be checked without
                // scanning selectListAll again.
                val ids: MutableSet<Int> = HashSet()
                for (item in selectListAll) {
                    item.id?.let { ids.add(it) }
                }
                
                for (item in dutyList!!) {
                    item.checkType = 0
                    if (!ListUtils.isEmpty(item.userIds)){
                        var count = 0
                        for (id in item.userIds!!){
                            if (ids.contains(id)){
                                count++
                            }
                        }
                        item.checkType = if (count == item.userIds?.size ?: 0){
                            2
                        }else if (count > 0){
                            1
                        }else{
                            0
                        }
                    }else{
                        item.checkType = 0
                    }
                }
            }
        }
        // Runs in both modes, so the adapter always receives the sorted list with updated marks.
        adapter.refreshList(dutyList)
    }

    /**
     * Fetches every user holding a role (pageSize 999). On check, each user is marked isSelected
     * and isUnCancel and added if not already equal to one in the selection. On uncheck, every
     * equal user is removed. Either way the footer count is refreshed.
     */
    private fun getUserByDutyId(dutyId: Int, isCheck: Boolean) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", dutyId)
        params.addBodyParameter("pageNum", 1)
        params.addBodyParameter("pageSize", 999)
        params.addBodyParameter("groupId", getCachedUser().groupId)
        params.addBodyParameter("isFrozen", isFrozen)
        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("superOperation", superOperation)
        params.addBodyParameter("showRoles", true)
        OkHttpRequest.get("teldatro-organize/userDuties/getUsersByDutiesId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                // An empty body is skipped before parsing; users sit under data.data in the
                // response.
                if (!StringUtils.isEmpty(string)) {
                    val isError = JSONObject(string).optBoolean("isError")
                    if (!isError) {
                        val data = JSONObject(string).optString("data")
                        val total = JSONObject(data).optInt("total")
                        val userList: List<User>? = GsonUtils.fromJson(JSONObject(data).optString("data"), object : TypeToken<List<User>>() {}.type)
                        if (!ListUtils.isEmpty(userList)) {
                            if (isCheck) {
                                for (user in userList!!){
                                    user.isSelected = true
                                    user.isUnCancel = true
                                    if (!selectListAll.contains(user)) {
                                        selectListAll.add(user)
                                    }
                                }
                            } else {
                                // removeAll drops every user equal to one in this role, including
                                // users that another checked role also contributed.
                                selectListAll.removeAll(userList!!)
                            }
                            refreshSelectUserNum()
                        } else {
                            // Shown when the role has no users, in either check direction, leaving
                            // the selection unchanged.
                            ToastUtil.showToast(mContext, getString(R.string.duty_no_contract))
                        }
                    }
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Handles only RESULT_OK for request code 201, which comes from UserDutyDetailActivity. Any
     * exception during parsing is swallowed, leaving the current state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 201) {
            try {
                // For work-circle sorting, the detail screen's serializable "list" extra is passed
                // straight through to the caller.
                if (type == "WORK_CIRCLE_SORT") {
                    val user = data?.getSerializableExtra("list") as User?
                    val intent = Intent()
                    intent.putExtra("list", data?.getSerializableExtra("list"))
                    setResult(RESULT_OK, intent)
                    finish()
                    return
                }
                // For single contact mode, the returned "list" extra (a store key) is forwarded
                // unchanged and this screen closes.
                if (type == "CONTACT_SINGLE") {
                    val stringExtra = data?.getStringExtra("list")?: ""
                    val userList: List<User>? = if (!StringUtils.isBlank(stringExtra)) {
                        val listString = EasyDataStore.getData(this, "CONTACT_SELECT_USER_KEY_DUTY", "")
                        JSON.parseArray(listString, User::class.java)
                    } else {
                        ArrayList()
                    }
                    if (!ListUtils.isEmpty(userList)) userList!![0]
                    val intent = Intent()
                    intent.putExtra("list", data?.getStringExtra("list") ?: null)
                    setResult(RESULT_OK, intent)
                    finish()
                    return
                }
                // In the remaining modes the detail screen writes the selection back to the store,
                // so the whole selection is replaced from it rather than merged.
                selectListAll = JSON.parseArray(EasyDataStore.getData(this, "CONTACT_SELECT_USER_KEY_DUTY", ""), User::class.java)
                
                var serializableExtra: DutyItem? = null
                // The typed getSerializableExtra(name, Class) overload exists only from API 33, so
                // older versions fall back to the cast form.
                serializableExtra = if (Build.VERSION.SDK_INT >= 33) {
                    data?.getSerializableExtra("INTENT_CONTENT", DutyItem::class.java)
                }else{
                    data?.getSerializableExtra("INTENT_CONTENT") as DutyItem?
                }
                // 点击当前页面的详情进入详情返回 data 为空的情况
                if (serializableExtra != null) {
                    for (dutyItem in (dutyList ?: ArrayList())) {
                        if (dutyItem.id == serializableExtra.id) {
                            dutyItem.checkType = serializableExtra.checkType
                        }
                    }
                    // The returned role is added by equality, and its checkType is then copied by
                    // id onto the stored entries so they match the list rows.
                    if (!selectDutyList.contains(serializableExtra)) {
                        selectDutyList.add(serializableExtra)
                    }

                    for (dutyItem in selectDutyList) {
                        if (dutyItem.id == serializableExtra.id) 
                            dutyItem.checkType = serializableExtra.checkType
                    }
                    // The rows' checkType objects were changed in place, so a full notify is
                    // enough; the list is not re-sorted.
                    adapter.notifyDataSetChanged()
                }
                // Runs even when no role came back, because selectListAll was reloaded from the
                // store above.
                refreshSelectUserNum()
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * Builds "<title> N <unit>" as HTML. A non-zero user count appears in the highlight colour and
     * zero appears in grey.
     */
    fun refreshSelectUserNum() {
        val sb = StringBuilder()
        sb.append(getString(R.string.selected_num_title) + " ")
        if (selectListAll.size > 0) {
            sb.append("<font color=" + ContextCompat.getColor(this, R.color.main_text_yellow_color) + ">" + selectListAll.size + "</font>")
        } else {
            sb.append("<font color=" + ContextCompat.getColor(this, R.color.color_B2B2B2) + ">0</font>")
        }
        sb.append(" " + getString(R.string.membership_total_member_attend_unit))
        binding.tvSelectNum.text = HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * The same footer for role mode, counting selectDutyList and using the item unit string.
     */
    fun refreshSelectRoleNum() {
        val sb = StringBuilder()
        sb.append(getString(R.string.selected_num_title) + " ")
        if (selectDutyList.size > 0) {
            sb.append("<font color=" + ContextCompat.getColor(this, R.color.main_text_yellow_color) + ">" + selectDutyList.size + "</font>")
        } else {
            sb.append("<font color=" + ContextCompat.getColor(this, R.color.color_B2B2B2) + ">0</font>")
        }
        sb.append(" " + getString(R.string.str_item_unit))
        binding.tvSelectNum.text = HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Returns true on the first user from userList found in selectListAll, and false for an empty
     * userList.
     */
    private fun checkHalfContain(selectListAll: List<User>, userList: List<User>): Boolean {
        for (user in userList) {
            if (selectListAll.contains(user)) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the nickname's first character, or the username's when the nickname is empty, and
     * returns the first spell only if it is exactly one letter from A to Z. Anything else,
     * including a lowercase letter, a longer string or an empty result, becomes "#".
     */
    fun getSortLetter(nickName: String?, userName: String?): String {
        var username: String? = if (StringUtils.isEmpty(nickName)) userName else nickName
        username = username?.substring(0, 1) ?: ""
        val sortString = PinyinComparator.getFirstSpell(username)
        return if (Regex("[A-Z]").matches(sortString)) {
            sortString
        } else {
            "#"
        }
    }

    /**
     * Appends each number followed by the separator, then cuts the last character. With [1,2] and
     * "," this gives "1,2", and an empty list gives "". Only a one-character separator is fully
     * removed from the end.
     */
    fun listToString(list: List<Int>, separator: String): String {
        val sb = StringBuilder()
        var i = 0
        val size = list.size
        while (i < size) {
            sb.append(list[i]).append(separator)
            i++
        }
        if (list.isEmpty()) {
            return ""
        }
        return sb.toString().substring(0, sb.toString().length - 1)
    }
}
