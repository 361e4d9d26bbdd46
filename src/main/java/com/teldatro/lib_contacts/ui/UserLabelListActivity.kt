/*
 * Shows a refreshable list of user labels loaded through UserLabelPresenter, with keyword
 * filtering, delete from a bottom dialog and navigation to a label detail screen. In multi-select
 * modes (any type other than CONTACT_NORMAL or CONTACT_SINGLE) it keeps a selected-user list, read
 * from and written back to EasyDataStore under string keys passed in the "list" extra. userMap
 * links each label id to its member users, and presenter callbacks (getLabelList,
 * getUsersByLabelId, deletelabelSuccess) update userLabelNet, userMap and selectList. After a
 * selection changes, refreshSelectUserNum redraws the count and updateLabelSelectStatus recomputes
 * each label's checkbox state. Results from the detail screen come back through onActivityResult
 * under request code 201.
 */
package com.teldatro.lib_contacts.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.UserLabelAdapter
import com.teldatro.lib_contacts.databinding.ActivityLabelListBinding
import com.teldatro.lib_contacts.event.RefreshLabelListEvent
import com.teldatro.lib_contacts.presenter.UserLabelPresenter
import com.teldatro.lib_contacts.viewinterface.IUserLabelView
import com.teldatro.lib_contacts.widgets.BottomDeleteDialog
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.label.TargetUser
import com.teldatro.model.label.UserLabelBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.socks.library.KLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 客户管理，客户标签
 */
class UserLabelListActivity :
    BaseRefreshMvpActivity<IUserLabelView, UserLabelPresenter>(), IUserLabelView {
    lateinit var binding: ActivityLabelListBinding
    lateinit var adapter: UserLabelAdapter

    /**
     * requestDataRefresh resets this to 1 and loadMoreData never changes it; getLabelList reads it
     * to decide whether an empty response shows the empty page.
     */
    private var pageNumber = 1
    private val pageSize = 20
    /**
     * Sets the mode: "CONTACT_NORMAL" shows the add menu item and uses request code 200;
     * "CONTACT_NORMAL" and "CONTACT_SINGLE" hide the multi-select footer; "WORK_CIRCLE_SORT"
     * passes the detail result straight back.
     */
    private var type: String? = null
    lateinit var bottomDialog: BottomDeleteDialog
    private lateinit var bottomOrderDialog: ContactSelectDialog
    private var menuItem: MenuItem? = null
    private var privilegeUser = false
    private var superOperation = false
    private var shopId = -1
    /**
     * Full label list from the last getLabelList call; searchFromDb filters this copy rather than
     * the adapter's rows, so a shorter keyword can bring filtered-out labels back.
     */
    private var userLabelNet = mutableListOf<UserLabelBean>()
    /**
     * Users chosen so far; additions and the per-label status check compare ids, while remove and
     * removeAll use User equality.
     */
    private var selectList = mutableListOf<User>()
    /**
     * Filled in getLabelList with id-only User objects from memberUserIds; getUsersByLabelId
     * stores its fuller users only when the entry is missing or empty.
     */
    private var userMap = mutableMapOf<Int, List<User>>()//集团标签-  人

    override fun provideViewBindingView(): View {
        binding = ActivityLabelListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
    }

    override fun initViews() {
        super.initViews()
        val activity = this@UserLabelListActivity
        ImmersionBar.with(activity)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // A missing extra becomes an empty string, which matches no mode string and so is treated
        // as multi-select.
        type = intent.getStringExtra("type") ?: ""
        val listKey = intent.getStringExtra("list") ?: ""
        // The "list" extra holds an EasyDataStore key, not the users; the value under that key is
        // parsed as a JSON array of User, and a blank key gives an empty list.
        selectList =
            if (!StringUtils.isBlank(listKey)) JSON.parseArray(
                EasyDataStore.getData(
                    this,
                    listKey,
                    "",
                ) as String,
                User::class.java,
            ) else arrayListOf()
        privilegeUser = intent.getBooleanExtra("CONTACT_TAG_PRIVILEGE_SHOP", false)
        superOperation = intent.getBooleanExtra("CONTACT_TAG_IS_SUPER_OPERATION", false)
        shopId = intent.getIntExtra("CONTACT_TAG_SHOP_ID", -1)

        setTitle(R.string.str_member_reception_desk_user_label)
        binding.llSearch.visibility = View.VISIBLE
        // The adapter callback first calls updateDialog with a row position; onItemClick then
        // receives that position and deletes the label through the presenter, which replies via
        // deletelabelStart and deletelabelSuccess.
        bottomDialog = BottomDeleteDialog(
            activity,
            object : BottomDeleteDialog.OnDialogClickListener {
                override fun onCancelClick() {
                    bottomDialog.dismissDialog()
                }

                override fun onItemClick(position: Int) {
                    presenter.deleteLabel(this@UserLabelListActivity, adapter.mList[position].id, position)
                    bottomDialog.dismissDialog()
                }
            },
        )
        binding.recycleview.layoutManager = LinearLayoutManager(mContext)
        // The second callback argument is ignored; the position and tag name are pushed into the
        // dialog before it is shown.
        adapter =
            UserLabelAdapter(activity, type) { position, _ ->
                KLog.d("yaoao", "集合:${adapter.mList.size}位置:$position")
                bottomDialog.updateDialog(position, adapter.mList[position].tagName)
                bottomDialog.showDialog()
            }
        adapter.setOnItemClickListener(
            object : UserLabelAdapter.OnItemClickListener {
                /**
                 * 进入详情
                 */
                override fun onItemClick(position: Int) {
                    val bean = adapter.mList[position]
                    val bundle = Bundle()
                    bundle.putInt("identify", bean.id)
                    bundle.putString("type", type)
                    // Selected users are forwarded under CONTACT_SELECT_USER_KEY_ORG;
                    // onActivityResult reads the same key back to merge the detail screen's
                    // changes.
                    if (!ListUtils.isEmpty(selectList)) {
                        EasyDataStore.putData(
                            mContext,
                            "CONTACT_SELECT_USER_KEY_ORG",
                            JSON.toJSONString(selectList)
                            )
                        bundle.putString("list", "CONTACT_SELECT_USER_KEY_ORG")
                    }
                    bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUser)
                    bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
                    bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", superOperation)
                    // Only request code 201 is handled in onActivityResult, so a return from
                    // CONTACT_NORMAL mode's code 200 is ignored here.
                    readyGoForResult(
                        LabelDetailActivity::class.java,
                        if (type == "CONTACT_NORMAL") 200 else 201,
                        bundle,
                    )
                }

                /**
                 * 勾选框点击
                 */
                override fun onSelectClick(position: Int, labelBean: UserLabelBean) {
                    // With selectType 2 the presenter fetches the label's members with the add
                    // flag true, answered in getUsersByLabelId; otherwise the members cached in
                    // userMap are removed locally with no request, and a label without an entry
                    // removes nothing.
                    if (labelBean.selectType == 2) {
                        presenter.getLabelDetail(this@UserLabelListActivity, labelBean.id, labelBean.selectType == 2, shopId, privilegeUser, superOperation)
                    } else {
                        userMap[labelBean.id]?.let { selectList.removeAll(it) }
                        refreshSelectUserNum()
                        updateLabelSelectStatus()
                    }
                }
            },
        )
        binding.recycleview.adapter = adapter
        enableRefresh(true, false)
        setRefresh(true)

        binding.searchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every text change; an empty keyword matches every label because
                // contains("") is true.
                searchFromDb(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        binding.searchCancel.setOnClickListener {
            binding.searchEdit.setXEditTextContent("")
        }

        if (type != "CONTACT_NORMAL" && type != "CONTACT_SINGLE") {
            binding.llMultiLayout.visibility = View.VISIBLE
            refreshSelectUserNum()

            // Users confirmed in this dialog are removed from selectList, then the count and label
            // states are recomputed.
            bottomOrderDialog = ContactSelectDialog(activity,
                object : ContactSelectDialog.OnDialogClickListener {
                    override fun onConfirmClick(users: List<User>) {
                        users?.let {
                            it.forEach { user ->
                                selectList.remove(user)
                            }
                            refreshSelectUserNum()//刷新数据
                            updateLabelSelectStatus()
                        }
                    }

                    override fun onCancelClick() {
                    }
                })

            /*待发送列表*/
            binding.tvSelectNum.setOnClickListener {
                if (!ListUtils.isEmpty(selectList)) {
                    bottomOrderDialog.refreshList(selectList)
                    bottomOrderDialog.showDialog()
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.no_select_list))
                }
            }

            /*点击完成*/
            binding.btnFinish.setOnClickListener {
                // Stores the selection under CONTACT_SELECT_USER_KEY_LABEL and returns that key in
                // the same intent this screen was started with.
                EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_LABEL", JSON.toJSONString(selectList))
                intent.putExtra("list", "CONTACT_SELECT_USER_KEY_LABEL")
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun searchFromDb(keyWord: String) {
        // Takes a snapshot so the IO coroutine does not iterate userLabelNet while the main thread
        // replaces it; for example keyword "VIP" keeps labels whose tagName contains "VIP",
        // matched case-sensitively.
        val source = userLabelNet.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            val dbResultList = arrayListOf<UserLabelBean>()
            source.forEach { bean ->
                if (bean.tagName.contains(keyWord)) {
                    dbResultList.add(bean)
                }
            }
            withContext(Dispatchers.Main) {
                // An empty match clears the adapter so no stale rows stay visible.
                if (ListUtils.isEmpty(dbResultList)) {
                    // 需要显示空页面
                    adapter.clearList()
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.refreshList(dbResultList)
                }
            }
        }
    }

    override fun createPresenter(): UserLabelPresenter {
        return UserLabelPresenter()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        adapter.closeSwipe()
        // Page number and page size are not sent; the reply arrives in getLabelList or
        // getMsgFailure.
        presenter?.getLabelList(
            this@UserLabelListActivity,
            CompanyConfigUtils.getGroupId(this@UserLabelListActivity),
            shopId,
            privilegeUser,
            superOperation,
        )
    }

    override fun loadMoreData() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem!!.setIcon(R.drawable.ico_add_black)
        // Adding labels is offered only in CONTACT_NORMAL mode.
        if (type != "CONTACT_NORMAL") {
            menuItem!!.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            readyGo(LabelAddActivity::class.java)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dealClickAction(v: View) {
    }

    override fun onRetry() {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201) {
            val it = Intent()
            // A cancelled result or missing data returns early and leaves this screen open;
            // otherwise the detail screen's serializable list is passed through unchanged.
            if (type == "WORK_CIRCLE_SORT") {
                if (resultCode != RESULT_OK || data == null) return
                it.putExtra("list", data.getSerializableExtra("list"))
                setResult(RESULT_OK, it)
                finish()
            } else {
                /*暂存已选列表,将新的列表覆盖到旧列表*/
                val list = JSON.parseArray(EasyDataStore.getData(mContext, "CONTACT_SELECT_USER_KEY_ORG", ""), User::class.java)
                val tempList = selectList.toMutableList()
                if (!list.isNullOrEmpty()) {
                    val newUserList = list.filterTo(mutableListOf()) { user ->
                        user.isSelected && selectList.none {
                            it.id == user.id
                        }
                    }
                    tempList.addAll(newUserList)
                    val deleteUserList = list.filterTo(mutableListOf()) { user -> user.isSelected.not() && selectList.any { it.id == user.id } }
                    tempList.removeAll(deleteUserList)
                }

                selectList = tempList
                refreshSelectUserNum()//刷新数据
                updateLabelSelectStatus()
            }
        }
    }

    /**
     * For a label with 4 members, 0 selected gives selectType 0, 3 gives 1 and 4 gives 2; labels
     * not in the adapter's current rows, such as those hidden by a search, keep their old value.
     */
    private fun updateLabelSelectStatus() {
        userMap.forEach { (labelId, users) ->
            users.forEach {
                // Clears the flags on userMap's own User objects; the true flags below are set on
                // the matching objects held in selectList.
                it.isSelected = false
            }
            // 已选人员中属于该标签的部分
            val list = selectList.filter { user -> users.any { it.id == user.id } }
            list.forEach {
                it.isSelected = true
            }
            // 0：未选，1：部分选中，2：全选
            val selectType = if (list.isEmpty()) {
                0
            } else if (list.size == users.size) {
                2
            } else {
                1
            }
            val index = adapter.mList.indexOfFirst { labelBean -> labelId == labelBean.id }
            if (index != -1) {
                adapter.mList[index].selectType = selectType
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces userLabelNet wholesale and overwrites userMap entries for returned labels; entries
     * for labels absent from this response stay in the map.
     */
    override fun getLabelList(labelList: List<UserLabelBean>) {
        setRefresh(false)
        userLabelNet.clear()
        if (pageNumber == 1 && ListUtils.isEmpty(labelList)) {
            binding.stateview.setEmptyResource(R.layout.label_empty)
            binding.stateview.showEmpty()
        } else {
            binding.stateview.showContent()
        }
        userLabelNet.addAll(labelList)
        labelList.forEach {
            // Each member id is converted with toInt; a label with null memberUserIds maps to an
            // empty list.
            val list: List<User> = it.memberUserIds?.map { userId ->
                val user = User()
                user.id = userId.toInt()
                user
            } ?: mutableListOf()
            userMap[it.id] = list
        }
        adapter.refreshList(labelList)
        // With nothing selected, the selectType values that came with the labels are left as
        // received.
        if (selectList.isNotEmpty()) {
            updateLabelSelectStatus()
        }
    }

    override fun deletelabelStart() {
        startDialog(getString(R.string.dialog_load_message))
    }

    override fun deletelabelSuccess(position: Int) {
        closeDialog()
        // The label is also dropped from userLabelNet by id so a later search cannot show it
        // again; its userMap entry is kept.
        adapter.mList[position].id.let { id -> userLabelNet.removeAll { it.id == id } }
        adapter.removeList(position)
    }

    override fun deleteFailure(msg: String?) {
        closeDialog()
    }

    override fun getMsgFailure(msg: String?) {
        setRefresh(false)
    }

    /**
     * isAdd true adds users, false removes them and null changes selectList not at all; a null
     * users list behaves as empty.
     */
    override fun getUsersByLabelId(labelId: Int, isAdd: Boolean?, users: List<TargetUser>?) {
        val labelusers = users?.map { targetUser ->
            val user = User()
            user.id = targetUser.id
            user.showName = targetUser.showName
            user.userName = targetUser.userName
            user.shortName = targetUser.shortName
            user.thumbUrl = targetUser.picture
            user.isSelected = isAdd == true
            user
        } ?: emptyList()

        if (isAdd == false) {
            selectList.removeAll(labelusers)
        } else if (isAdd == true) {
            // Skips users already selected by id: selected ids {1,2} and label users {2,3} add
            // only 3.
            selectList.addAll(labelusers.filter { selectList.none { user -> it.id == user.id } })
        }
        if (ListUtils.isEmpty(userMap[labelId])) {
            userMap[labelId] = labelusers
        }
        refreshSelectUserNum()//刷新数据
        updateLabelSelectStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshLabelListEvent?) {
        // A null event is ignored; otherwise the screen re-enters the refreshing state the same
        // way initViews does.
        event?.let {
            setRefresh(true)
        }
    }

    /**
     * 刷新选中的人员数量
     */
    fun refreshSelectUserNum() {
        // Builds HTML of the title, the count in a font tag and the unit; a non-zero count uses
        // main_text_yellow_color and zero uses color_B2B2B2.
        val sb = StringBuilder()
        sb.append("${getString(R.string.selected_num_title)} ")
        if (selectList.size > 0) {
            sb.append("<font color=${ContextCompat.getColor(this, R.color.main_text_yellow_color)}>${selectList.size}</font>")
        } else {
            sb.append("<font color=${ContextCompat.getColor(this, R.color.color_B2B2B2)}>0</font>")
        }
        sb.append(" ${getString(R.string.membership_total_member_attend_unit)}")
        binding.tvSelectNum.text = HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
