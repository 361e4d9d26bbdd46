/*
 * Shows a list of roles from a presenter and lets the user pick either whole roles or the users
 * inside them, then returns the choice to the caller through setResult. The intent extras set the
 * mode and any earlier picks. requestDataRefresh asks the presenter for roles, and its getRoleList
 * callback filters or pre-checks them before updateRoleList builds user lists, rewrites the Room
 * table and fills the adapter. Adapter callbacks, the bottom dialog and onActivityResult all edit
 * the same picks: selectListAll holds users and selectRoleList holds roles.
 * updateListCheckStatusALL turns the user picks into role checkType values of 0, 1 or 2. Large
 * lists pass between screens through EasyDataStore under a fixed key, and only that key goes in
 * the intent.
 */
package com.teldatro.lib_contacts.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.event.ContactRoleEvent
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.UserRoleAdapter
import com.teldatro.lib_contacts.databinding.ActivityRoleListBinding
import com.teldatro.lib_contacts.presenter.UserRolePresenter
import com.teldatro.lib_contacts.viewinterface.IUserRoleView
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.coordinate.CooperatorRoleBean
import com.teldatro.model.label.UserRoleBean
import com.teldatro.model.ungroup.User
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.UserRoleDb
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * An MVP view: createPresenter supplies the presenter, and the presenter reports back through the
 * IUserRoleView callback getRoleList.
 */
class UserRoleListActivity : BaseRefreshMvpActivity<IUserRoleView, UserRolePresenter>(), IUserRoleView {

    private lateinit var binding: ActivityRoleListBinding
    /**
     * Sets the mode. "CONTACT_MUTI" shows the bottom counter and makes the adapter multi-select,
     * while "CONTACT_SINGLE", "CONTACT_SINGLE_ROLE" and "WORK_CIRCLE_SORT" change how
     * onActivityResult forwards results.
     */
    private var type = ""
    private var tagType: String? = ""
    /**
     * When true, picks are roles kept in selectRoleList and results carry role ids and names; when
     * false, picks are users kept in selectListAll.
     */
    private var onlyRole = false
    /**
     * contains and remove on this list rely on User equality, so a user counts as picked only if
     * it equals a stored element.
     */
    private var selectListAll = mutableListOf<User>()
    /**
     * Kept free of duplicates by roleId in both onCheckRole and getRoleList.
     */
    private var selectRoleList = mutableListOf<UserRoleBean>()
    /**
     * Stays -1 when the extra is missing and is passed to the presenter and adapter unchanged.
     */
    private var franchiseeType = -1
    private var privilegeUser = false
    private var shopId = -1
    private lateinit var bottomOrderDialog: ContactSelectDialog
    /**
     * When not empty, getRoleList keeps only roles whose roleId equals the id of some element
     * here.
     */
    var filterRoleList = mutableListOf<CooperatorRoleBean>()
    /**
     * Role ids to pre-check, used only when filterRoleList is empty.
     */
    var defRoleIdList = mutableListOf<Int>()
    private lateinit var adapter: UserRoleAdapter
    /**
     * The roles last loaded. searchFromDb searches this list, and getRoleList clears it and
     * updateRoleList refills it.
     */
    private val roleNetList = mutableListOf<UserRoleBean>()

    override fun createPresenter(): UserRolePresenter {
        return UserRolePresenter()
    }

    override fun addContentView() {
        binding = ActivityRoleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.str_member_reception_desk_user_role)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        type = intent.getStringExtra("type") ?: ""
        onlyRole = intent.getBooleanExtra("boolean", false)

        val data = intent.getStringExtra("list") ?: ""

        // The "list" extra is an EasyDataStore key, not JSON; the string stored under it is parsed
        // into users. A blank key gives an empty list.
        selectListAll =
            if (StringUtils.isBlank(data)) mutableListOf() else JSON.parseArray(
                EasyDataStore.getData(this, data, "") as String,
                User::class.java
            )

        franchiseeType = intent.getIntExtra("INTENT_TAG_TYPE", -1)
        privilegeUser = intent.getBooleanExtra("CONTACT_TAG_PRIVILEGE_SHOP", false)
        shopId = intent.getIntExtra("CONTACT_TAG_SHOP_ID", -1)
        tagType = intent.getStringExtra("INTENT_USER_TAG_MODEL") ?: ""

        val roleList = intent.getStringExtra("CONTACT_ROLE_LIST") ?: ""
        filterRoleList =
            if (StringUtils.isBlank(roleList)) mutableListOf() else JSON.parseArray(
                roleList,
                CooperatorRoleBean::class.java
            )

        // The "ROLE_ID_LIST" extra is JSON text parsed straight into role ids, with no
        // EasyDataStore lookup.
        defRoleIdList = if (StringUtils.isBlank(intent.getStringExtra("ROLE_ID_LIST"))) mutableListOf() else JSON.parseArray(
            intent.getStringExtra("ROLE_ID_LIST"),
            Int::class.java
        )

        // Clears the search text and hides the soft keyboard.
        binding.searchCancel.setOnClickListener {
            binding.searchEdit.setXEditTextContent("")
            val manager =
                this@UserRoleListActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(binding.searchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Only multi mode shows the bottom bar, and its counter starts from the picks already
        // parsed above.
        if (type == "CONTACT_MUTI") {
            binding.relateSelectBottom.visibility = View.VISIBLE
            if (onlyRole) {
                refreshSelectRoleNum()
            } else {
                refreshSelectUserNum()
            }
        } else {
            binding.relateSelectBottom.visibility = View.GONE
        }
        // Built once and reused each time the bottom bar is tapped.
        bottomOrderDialog = ContactSelectDialog(this, object : ContactSelectDialog.OnDialogClickListener {
            override fun onCancelClick() {

            }

            // Role check states and the user counter are refreshed here. Removal relies on User equality to match
            // entries in selectListAll.
            override fun onConfirmClick(users: List<User>) {
                // The users returned by the dialog are dropped from the picks, then the role check
                // states and the counter are recomputed from what is left.
                users?.let {
                    for (user in users) {
                        selectListAll.remove(user)
                    }
                    updateListCheckStatusALL(selectListAll)
                    refreshSelectUserNum()
                }
            }
        })
        // In onlyRole mode the bottom bar ignores taps.
        binding.relateSelectBottom.setOnClickListener {
            if (!onlyRole) {
                if (!ListUtils.isEmpty(selectListAll)) {
                    bottomOrderDialog.refreshList(selectListAll)
                    bottomOrderDialog.showDialog()
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.no_select_list))
                }
            }
        }

        // When filterRoleList is not empty, the picked users are first posted through EventBus as
        // Gson JSON and finish is called. After that, saveRoleList sends the checked role ids to
        // the presenter, and the result is built for the current mode.
        binding.btSelect.setOnClickListener {
            if (!ListUtils.isEmpty(filterRoleList)) {
                EventBus.getDefault().post(ContactRoleEvent(Gson().toJson(selectListAll)))
                finish()
            }
            val manner = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manner.hideSoftInputFromWindow(binding.searchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            saveRoleList()
            val intent = Intent()
            if (!onlyRole) {
                if (!ListUtils.isEmpty(selectListAll)) {
                    // The picks are stored under a fixed key and only the key is returned. With no
                    // picks, no result is set before finish.
                    EasyDataStore.putData(
                        mContext,
                        "CONTACT_SELECT_USER_KEY_ORG",
                        JSON.toJSONString(selectListAll)
                    )
                    intent.putExtra("list", "CONTACT_SELECT_USER_KEY_ORG")
                    setResult(RESULT_OK, intent)
                }
            } else {
                if (!ListUtils.isEmpty(selectRoleList)) {
                    // Ids and names are joined with commas. For example, roles 3 and 7 give
                    // "3,7,", and dropping the last character gives "3,7".
                    var roleId = ""
                    var roleName = ""
                    selectRoleList.forEach {
                        // If a non-admin picked role id 1, a toast is shown and the handler
                        // returns without setting a result or finishing.
                        if (it?.roleId == 1 && !LoginUtils.isAdmin(this)) {
                            ToastUtil.showToast(this, getString(R.string.role_select_error_tip))
                            return@setOnClickListener
                        }
                        roleId += it?.roleId.toString() + ","
                        roleName += it?.roleName + ","
                    }
                    val intent = Intent()
                    val bundle = Bundle()
                    // selectRoleList is not empty here, so each string ends in a comma and
                    // trimming one character cannot go out of range.
                    bundle.putString("ALL_ROLE_USER_DATA", roleId.substring(0, roleId.length - 1))
                    bundle.putString("ALL_ROLE_USER_DATA_NAME", roleName.substring(0, roleName.length - 1))
                    intent.putExtras(bundle)
                    setResult(201, intent)
                }
            }
            finish()
        }

        binding.rvRoleList.layoutManager = LinearLayoutManager(mContext)
        // The adapter gets the multi-select flag and onlyRole, which decide how its rows report
        // taps and checks.
        adapter = UserRoleAdapter(this, type == "CONTACT_MUTI", onlyRole, object : UserRoleAdapter.CallBack {
            override fun onItemClick(bean: UserRoleBean?) {
                // In onlyRole mode a tap returns that role at once with result code 201. Here
                // roleId is put as an Int, while btSelect and onSuperManager put a String under
                // the same key.
                if (onlyRole) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putInt("ALL_ROLE_USER_DATA", bean!!.roleId)
                    bundle.putString("ALL_ROLE_USER_DATA_NAME", bean!!.roleName)
                    intent.putExtras(bundle)
                    setResult(201, intent)
                    finish()
                } else {
                    // In user mode a tap opens RoleDetailActivity with request code 201. The
                    // role's users and the current picks go through EasyDataStore keys, and
                    // onActivityResult reads them back.
                    val bundle = Bundle()
                    bundle.putString("type", type)
                    if (!ListUtils.isEmpty(bean!!.userList)) {
                        EasyDataStore.putData(
                            mContext,
                            "CONTACT_SELECT_ROLE_USER",
                            JSON.toJSONString(bean!!.userList)
                        )
                        bundle.putString("ALL_ROLE_USER_DATA", "CONTACT_SELECT_ROLE_USER")
                    }
                    if (!ListUtils.isEmpty(selectListAll)) {
                        EasyDataStore.putData(
                            mContext,
                            "CONTACT_SELECT_USER_KEY_ORG",
                            JSON.toJSONString(selectListAll)
                        )
                        bundle.putString("ALL_SELECT_DATA", "CONTACT_SELECT_USER_KEY_ORG")
                    }
                    bundle.putString("ALL_ROLE_USER_DATA_NAME", bean!!.roleName)
                    readyGoForResult(RoleDetailActivity::class.java, 201, bundle)
                }
            }

            // In user mode, checking a role sets isSelected on each of its users and adds or
            // removes them in selectListAll. A user who also belongs to other roles then makes
            // those roles partly or fully checked once states are recomputed.
            override fun onCheckRole(isCheck: Boolean, position: Int) {
                if (!onlyRole) {
                    adapter.list[position].userList?.let { userList ->
                        userList.forEach {
                            it?.isSelected = isCheck
                            if (isCheck) {
                                if (!selectListAll.contains(it)) {
                                    selectListAll.add(it)
                                }
                            } else {
                                if (selectListAll.contains(it)) {
                                    selectListAll.remove(it)
                                }
                            }
                        }
                        updateListCheckStatusALL(selectListAll)
                    }
                    refreshSelectUserNum()
                } else {
                    // In role mode the pick list is updated by roleId, and the row's checkType is
                    // written to Room on the IO dispatcher.
                    val bean = adapter.list[position]
                    if (isCheck) {
                        if (selectRoleList.none { it?.roleId == bean.roleId }) {
                            selectRoleList.add(bean)
                        }
                    } else {
                        selectRoleList.removeAll { it?.roleId == bean.roleId }
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        val dao = AppDatabase.getDatabase(this@UserRoleListActivity).createUserRoleDao()
                        dao.changeCheckStatusByRoleId(
                            adapter.list[position].roleId,
                            adapter.list[position].checkType
                        )
                    }
                    refreshSelectRoleNum()
                }

            }

            // Returns the role id as a String and the role name with result code 201, then closes
            // the screen.
            override fun onSuperManager(bean: UserRoleBean) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("ALL_ROLE_USER_DATA", bean.roleId.toString())
                bundle.putString("ALL_ROLE_USER_DATA_NAME", bean.roleName)
                intent.putExtras(bundle)
                setResult(201, intent)
                finish()
            }
        })
        adapter.setFranchiseeType(franchiseeType)
        adapter.setTagType(tagType)
        binding.rvRoleList.adapter = adapter
        enableRefresh(true, false)
        setRefresh(true)
        binding.searchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every text change starts a new search.
            override fun afterTextChanged(s: Editable?) {
                searchFromDb(s.toString())
            }

        })
    }

    /**
     * The list is copied on the main thread so the background loop does not iterate roleNetList
     * while getRoleList or updateRoleList change it. Matching is a case-sensitive substring test,
     * so an empty keyword matches every role, and no match clears the adapter.
     */
    private fun searchFromDb(keyWord: String) {
        val roleSnapshot = roleNetList.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            val searchList = mutableListOf<UserRoleBean>()
            roleSnapshot.forEach {
                if (it.roleName.contains(keyWord)) {
                    searchList.add(it)
                }
            }
            withContext(Dispatchers.Main) {
                if (ListUtils.isEmpty(searchList)) {
                    adapter.clearList()
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.refreshList(searchList)
                }
            }
        }
    }

    /**
     * Builds the HTML counter. A non-zero count is shown in the yellow color and zero in grey,
     * with the color written as the integer returned by getColor.
     */
    fun refreshSelectRoleNum() {
        val showTxt = StringBuilder()
        showTxt.append(getString(R.string.selected_num_title) + " ")
        if (selectRoleList.size > 0) {
            showTxt.append("<font color=" + ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            ) + ">" + selectRoleList.size + "</font>")
        } else {
            showTxt.append("<font color=" + ContextCompat.getColor(
                this,
                R.color.color_B2B2B2
            ) + ">0</font>")
        }
        showTxt.append(" " + getString(R.string.str_item_unit))
        binding.tvSelectNum.text = HtmlCompat.fromHtml(showTxt.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }


    /**
     * Same layout as refreshSelectRoleNum, but it counts picked users and uses a different unit
     * string.
     */
    fun refreshSelectUserNum() {
        val selectNum = StringBuilder()
        selectNum.append(getString(R.string.selected_num_title) + " ")
        if (selectListAll.size > 0) {
            selectNum.append("<font color=" + ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            ) + ">" + selectListAll.size + "</font>")
        } else {
            selectNum.append("<font color=" + ContextCompat.getColor(this, R.color.color_B2B2B2) + ">0</font>")
        }
        selectNum.append(" " + getString(R.string.membership_total_member_attend_unit))
        binding.tvSelectNum.text = HtmlCompat.fromHtml(selectNum.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }


    /**
     * tagType is always given a non-null value in initViews, so the !! assertion holds after
     * setup.
     */
    override fun requestDataRefresh() {
        getPresenter()?.getRoleList(this, franchiseeType, shopId, privilegeUser, tagType!!, onlyRole)
    }

    /**
     * roleNetList is cleared before the empty check, so an empty response also leaves search with
     * nothing to match.
     */
    override fun getRoleList(roleList: List<UserRoleBean>) {
        setRefresh(false)
        roleNetList.clear()
        if (ListUtils.isEmpty(roleList)) {
            binding.stateview.setEmptyResource(R.layout.label_empty)
            binding.stateview.showEmptyWithMsg(getString(R.string.no_data))
            return
        }

        roleList.run {
            // There are three cases: filter by filterRoleList, pre-check from defRoleIdList, or
            // show the list as it is.
            if (!ListUtils.isEmpty(filterRoleList)) {
                updateRoleList(filter { data ->
                    filterRoleList.any {
                        it.id == data.roleId
                    }
                })
            } else if (!ListUtils.isEmpty(defRoleIdList)) {
                // Each default id that matches a role sets that role to checkType 2, replaces any
                // role with the same id in selectRoleList, and marks it in the adapter. Ids not in
                // the response are skipped.
                defRoleIdList.forEach { id ->
                    firstOrNull { it.roleId == id }?.let {
                        it.checkType = 2
                        selectRoleList.removeAll { s -> s?.roleId == it.roleId }
                        selectRoleList.add(it)
                        adapter.addCheckItems(it.roleId)
                    }
                }
                updateRoleList(roleList)
                refreshSelectRoleNum()
            } else {
                updateRoleList(roleList)
            }
        }
    }

    /**
     * Each role becomes a UserRoleDb row, and its userIds become a User list with a sort letter.
     * Roles with null userIds keep their existing userList.
     */
    fun updateRoleList(roleList: List<UserRoleBean>) {
        binding.stateview.showContent()
        val roleDb = mutableListOf<UserRoleDb>()
        roleList.forEach {
            val db = UserRoleDb()
            db.roleId = it.roleId
            db.roleName = it.roleName
            db.checkType = it.checkType
            roleDb.add(db)

            it.userIds?.let { userIds ->
                val list = mutableListOf<User>()
                userIds.forEach { bo ->
                    val user = User()
                    user.id = bo.id
                    user.thumbUrl = bo.picture
                    user.showName = bo.showName
                    user.userName = bo.userName
                    user.shortName = bo.shortName
                    user.sortLetter = getSortLetter(bo.showName, bo.userName)
                    list.add(user)
                }
                it.userList = list
            }
        }

        // deleteAll runs before insert, so the table holds only this response's roles.
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(this@UserRoleListActivity)
                .createUserRoleDao().deleteAll()
            AppDatabase.getDatabase(this@UserRoleListActivity)
                .createUserRoleDao().insert(roleDb)
            withContext(Dispatchers.Main) {
                // roleNetList is filled only after the database write, so a search run before then
                // finds nothing.
                roleNetList.addAll(roleList)
                adapter.refreshList(roleList)
                //refresh checked
                if (!onlyRole) {
                    updateListCheckStatusALL(selectListAll)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK replies to request code 201 are handled.
        if (RESULT_OK == resultCode && requestCode == 201) {
            try {
                when (type) {
                    "CONTACT_SINGLE", "CONTACT_SINGLE_ROLE" -> {
                        // In single modes the user is read back from EasyDataStore when the
                        // returned "list" extra is not blank. The roles of the first user are
                        // saved, and the extra is forwarded to this screen's caller.
                        val selectListAll = if (StringUtils.isBlank(data?.getStringExtra("list") ?: "")) mutableListOf() else
                            JSON.parseArray(
                                EasyDataStore.getData(this, "CONTACT_SELECT_USER_KEY_ORG", "") as String,
                                User::class.java
                            )
                        if (!ListUtils.isEmpty(selectListAll)) {
                            selectListAll[0]?.run {
                                // save
                                saveSingleRoles(this)
                            }
                        }

                        val intent = Intent()
                        intent.putExtra("list", data?.getStringExtra("list"))
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    "WORK_CIRCLE_SORT" -> {
                        (data?.getSerializableExtra("list") as User?)?.run {
                            saveSingleRoles(this)
                        }

                        val intent = Intent()
                        intent.putExtra("list", data?.getSerializableExtra("list"))
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    else -> {
                        // Replaces the picks with what RoleDetailActivity stored. A blank
                        // "ALL_SELECT_DATA" extra empties the picks, and then the counter and role
                        // states are refreshed.
                        val data = data?.getStringExtra("ALL_SELECT_DATA") ?: ""
                        selectListAll =
                            if (StringUtils.isBlank(data)) mutableListOf() else JSON.parseArray(
                                EasyDataStore.getData(
                                    this,
                                    "CONTACT_SELECT_USER_KEY_ORG",
                                    ""
                                ) as String, User::class.java
                            )
                        refreshSelectUserNum()
                        updateListCheckStatusALL(selectListAll)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 根据选中的list刷新员工列表选中状态
     */
    fun updateListCheckStatusALL(selectListAll: List<User>) {
        // An empty pick list sets every role to 0. Otherwise each role gets 2 if all its user ids
        // are picked, 1 if some are, and 0 if none are. For example, users 4, 5 and 6 with picks
        // {4, 9} give 1. Roles with a null userList are skipped and keep their checkType, while an
        // empty userList gives 0.
        val isSelectEmpty = ListUtils.isEmpty(selectListAll)
        if (isSelectEmpty) {
            adapter.list.forEach { bean ->
                bean?.checkType = 0
            }
            adapter.notifyDataSetChanged()
            return
        }

        // 已选用户ID集合
        val selectedIds = selectListAll
            .filterNotNull()
            .map { it.id }
            .toHashSet()

        adapter.list.forEach { role ->
            val users = role?.userList?.filterNotNull() ?: return@forEach

            if (users.isEmpty()) {
                // 列表为空时保持未选中状态
                if (role.checkType != 0) {
                    role.checkType = 0
                }
                return@forEach
            }

            val userIds = users.map { it.id }
            val checkType = when {
                selectedIds.containsAll(userIds) -> 2
                userIds.any { it in selectedIds } -> 1
                else -> 0
            }

            if (role.checkType != checkType) {
                role.checkType = checkType
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Returns true when any user in userList equals an element of selectListAll.
     */
    private fun checkHalfContain(
        selectListAll: List<User>,
        userList: List<User>
    ): Boolean {
        return userList.any { selectUser ->
            selectListAll.contains(selectUser)
        }
    }


    /**
     * Falls back to userName when nickName is null or empty. It takes the first character and
     * converts it with PinyinComparator.getFirstSpell. Only a result that is exactly one letter
     * from A to Z is kept, so a two-letter result such as "AB" or an empty name gives "#".
     */
    fun getSortLetter(nickName: String?, userName: String?): String {
        var nickName = nickName
        if (StringUtils.isEmpty(nickName)) {
            nickName = userName
        }

        // When both names are null or empty, the user sorts under "#".
        val bashStr = nickName?.take(1) ?: ""
        val letter = if (bashStr.isEmpty()) "#" else PinyinComparator.getFirstSpell(bashStr)
        if (letter.matches("[A-Z]".toRegex())) {
            return letter
        }
        return "#"
    }


    /**
     * These base-class hooks have empty bodies, and this screen does its setup in initViews.
     */
    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(extras: Bundle?) {

    }

    override fun loadMoreData() {

    }

    override fun onRetry() {

    }

    /**
     * 保存选中的职位
     */
    fun saveRoleList() {
        // Both partly and fully checked roles count. For example, role 2 with checkType 2, role 5
        // with 1 and role 8 with 0 send "2,5" to the presenter.
        val list = adapter.list
        val temList = mutableListOf<Int>()
        if (list != null) {
            list.forEach { role ->
                if (role.checkType != 0) {
                    temList.add(role.roleId)
                }
            }

            presenter.saveRoleList(this, listToString(temList, ","))
        }
    }

    /**
     * 保存单个用户所在的职位
     */
    fun saveSingleRoles(selectUser: User) {
        // Collects the roles whose userList contains selectUser by equality and sends their
        // comma-joined ids to the presenter.
        val list = adapter.list
        val temList = mutableListOf<Int>()
        if (list != null) {
            list.forEach {
                if (it.userList?.contains(selectUser) == true) {
                    temList.add(it.roleId)
                }
            }

            presenter.saveRoleList(this, listToString(temList, ","))
        }
    }

    /**
     * Adds each element followed by the separator, then drops exactly one trailing character. For
     * example, [3, 7] with "," gives "3,7,", which becomes "3,7", and an empty list gives "".
     */
    fun listToString(list: List<Int>, separator: String): String {
        val sb = StringBuilder()
        var i = 0
        val size = list.size
        while (i < size) {
            sb.append(list[i]).append(separator)
            i++
        }
        return if (list.isEmpty()) "" else sb.toString()
            .substring(0, sb.toString().length - 1)
    }


}
