/*
 * Lets the user browse an organization tree level by level and pick one contact, pick several, or
 * open a contact's profile, depending on the "type" extra. On first resume it asks the presenter
 * for the tree with no id and takes the first returned node as the root. It then requests that
 * node's child organizations and users; onGetOrganizesTree and onGetAllUsersByOrgId receive the
 * results, and setUserData marks and caches them in dataMap. Handler messages 4097 and 4098 redraw
 * the list. Breadcrumb clicks go through getNextData, which serves cached levels from dataMap and
 * trims the breadcrumb trail.
 */
package com.teldatro.lib_contacts.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactOrgAdapter
import com.teldatro.lib_contacts.adapter.OrganizationLevelAdapter
import com.teldatro.lib_contacts.presenter.ContactOrgPresenter
import com.teldatro.lib_contacts.utils.ContactOrgManager
import com.teldatro.lib_contacts.viewinterface.IContactOrgView
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.result.ContactOrgObj
import com.teldatro.result.ContactOrgResult
import com.teldatro.result.OrganizationNameBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import kotlin.math.ceil
import com.teldatro.lib_contacts.databinding.ActivityContactOrgBinding

class ContactOrgActivity : BaseMvpBindingActivity<IContactOrgView, ContactOrgPresenter, ActivityContactOrgBinding>(),
        IContactOrgView {
    private val TAG = ContactOrgActivity::class.java.simpleName

    /**
     * Cache of already loaded levels, keyed by organization id; getNextData reads it and
     * setUserData fills or extends it.
     */
    private val dataMap = mutableMapOf<String?, ContactOrgResult>()

    /**
     * Child organizations and users of the level being shown; handler message 4097 pushes both
     * into the adapter.
     */
    private var orgList: List<ContactOrgObj>? = ArrayList()
    private var userList = mutableListOf<User>()
    private var mSelectUnKickList = mutableListOf<User>() //根据一定条件不可勾选的List,多选模式
    private var orgData: ContactOrgObj? = null
    private var realId: String? = null //接口数据返回realId
    private var pid: String? = null
    private var adapter: ContactOrgAdapter? = null
    private var isFirst = true //默认进来获取组织结构

    private var type = "CONTACT_SINGLE"

    /**
     * Page size passed with every user request; at 65535 one page normally holds a whole
     * department.
     */
    private val mLimit = 65535

    private var menuItem: MenuItem? = null
    private var isShowInfo = true //上次滑动结束，是否提示“已到底部”

    private var isParent = true

    /**
     * Zero-based page of users being loaded; setUserData replaces the cached level on page 0 and
     * appends on later pages.
     */
    private var mPage = 0

    private var mTotalCount: Int = 0

    /**
     * -1 means no breadcrumb click is pending; getNextData reads the clicked index to trim
     * mNameList and then resets it to -1.
     */
    private var mPosition = -1 //当前所处层级

    private var mSelectList: List<User>? = null

    /**
     * Users of an organization including its child organizations, keyed by organization id; only
     * filled in CONTACT_MUTI mode and read by the select-all callback.
     */
    private  var orgUsersMap = mutableMapOf<String?, List<User>?>()

    private var privilegeUser = false//范围内人员
    private var superOperation = false//可操作员工
    private var mIsEnableMe = true //用于移除Contacts中的自己
    private var mUser: User? = null

    /**
     * Built from mSelectUnKickList by getUnChangedMap and handed to the presenter on select-all
     * and deselect-all.
     */
    private var mUnChangedUserMap = mutableMapOf<Int, User>()

    /**
     * Breadcrumb trail shown in recyclerViewName; each descent appends an entry and getNextData
     * cuts it back.
     */
    private var mNameList = mutableListOf<OrganizationNameBean>()
    private var orgLevelAdapter: OrganizationLevelAdapter? = null

    override fun addEvents() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        // A missing extra falls back to single selection, so a plain launch picks one contact and
        // finishes.
        type = intent.getStringExtra("type") ?: "CONTACT_SINGLE"

        if (type == "CONTACT_NORMAL") {
            binding.relateSelectBottom.visibility = View.GONE
        }
        // The "list" extra is a key into EasyDataStore, not the list itself; the stored JSON
        // string holds the users to show as already selected.
        val listKey = intent.getStringExtra("list") ?: ""
        mSelectList = if (!StringUtils.isBlank(listKey)) {
            JSON.parseArray(EasyDataStore.getData(this, listKey, "") as String, User::class.java)
        } else {
            mutableListOf<User>()
        }

        // The users that cannot be toggled are always read from the fixed CONTACT_UNKICK_USER_KEY
        // entry; the extra only switches this on.
        if (!StringUtils.isBlank(intent.getStringExtra("INTENT_EXTRA_LIST"))) {
            mSelectUnKickList = JSON.parseArray(EasyDataStore.getData(this, "CONTACT_UNKICK_USER_KEY", "") as String?, User::class.java)
        }

        mIsEnableMe = intent.getBooleanExtra("CONTACT_ENABLE_MINE", true)
        privilegeUser = intent.getBooleanExtra("CONTACT_TAG_PRIVILEGE_SHOP", false)
        superOperation = intent.getBooleanExtra("CONTACT_TAG_IS_SUPER_OPERATION", false)
        mUser = cachedUser

        binding.contactOrgStateview.setOnRetryClickListener {
        }
        // Opens the selection dialog filled with the adapter's current selection; both the adapter
        // and the dialog are created in initViews.
        binding.relateSelectBottom.setOnClickListener {
            bottomOrderDialog!!.refreshList(adapter!!.getSelectUserMap())
            bottomOrderDialog!!.showDialog()
        }
        // A click within 600 ms of the previous one is ignored, so the result is delivered and the
        // screen finished only once.
        binding.btSelect.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            if (ContactOrgManager.onGetOrgContactResult != null) {
                ContactOrgManager.onGetOrgContactResult?.onGetOrgContactMultResultListener(type, adapter!!.getSelectUserMap())
            }
            finish()
        }
    }

    private var mShopId = -1

    override fun handlerLocalMessage(msg: Message?) {
        when (msg!!.what) {

            // Full redraw of the current level. The organization part of the adapter is cleared
            // and refilled first, then the user part, and the empty state is shown only when
            // neither holds a row.
            4097 -> {
                adapter!!.clearOrgList(true)
                if (!ListUtils.isEmpty(orgList)) {
                    adapter!!.setmOrgList(orgList) //加载当前层级的组织结构
                }
                adapter!!.clearOrgList(false)
                if (!ListUtils.isEmpty(userList)) {
                    adapter!!.setmOrgUserList(userList) //加载当前层级的员工列表
                }
                adapter!!.notifyDataSetChanged()

                if (adapter!!.itemCount > 0) {
                    binding.contactOrgStateview!!.showContent()
                } else {
                    binding.contactOrgStateview!!.showEmptyWithMsg(getString(R.string.contact_org_no_info))
                }
            }

            // Next page of users is appended to the adapter's user list. An empty page shows the
            // "no more" hint once, and the next non-empty page re-arms it.
            4098 -> if (!ListUtils.isEmpty(userList)) {
                adapter!!.getmOrgUserList().addAll(userList)
                adapter!!.notifyDataSetChanged()
                isShowInfo = true
            } else if (isShowInfo) {
                SnackbarUtils.showCommit(mToolbar, getString(R.string.contact_org_no_more))
                isShowInfo = false
            }
        }
    }

    override fun initViews() {
        setTitle(R.string.contact_org)
        // Confirming the dialog drops the returned users from the adapter's selection and updates
        // the count label.
        bottomOrderDialog = ContactSelectDialog(this@ContactOrgActivity, object : ContactSelectDialog.OnDialogClickListener {
            override fun onConfirmClick(users: List<User>) {
                adapter!!.removeSelectUserMap(users as List<User>)
                refreshSelectNum()
            }

            override fun onCancelClick() {}
        })

        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewName.layoutManager = layoutManager
        orgLevelAdapter = OrganizationLevelAdapter(this@ContactOrgActivity, object : OrganizationLevelAdapter.OrganizationLevelCallback {
            // A breadcrumb click records its index for getNextData and loads the level for the id
            // passed by the breadcrumb adapter.
            override fun onItemClick(postion: Int, pidId: String?) {
                pid = pidId
                mPosition = postion
                getNextData(pid)
            }
        })
        binding.recyclerViewName.adapter = orgLevelAdapter

        val linearLayoutManager = LinearLayoutManager(this)
        binding.contactOrgRecyclerview.layoutManager = linearLayoutManager
        val animator = binding.contactOrgRecyclerview.itemAnimator as SimpleItemAnimator?
        animator!!.supportsChangeAnimations = false

        adapter = ContactOrgAdapter(this, type, object : ContactOrgAdapter.IContactOrgCallback {
            // Descending into a child organization makes it the current level and appends it to
            // the breadcrumb. Paging restarts at 0 and the "no more" hint is re-armed before
            // getNextData serves the level from cache or fetches it.
            override fun onOrgClick(orgData: ContactOrgObj) {
                this@ContactOrgActivity.orgData = orgData
                realId = this@ContactOrgActivity.orgData!!.id
                pid = this@ContactOrgActivity.orgData!!.pid
                isParent = this@ContactOrgActivity.orgData!!.isParent
                mPage = 0
                isShowInfo = true
                mNameList.add(OrganizationNameBean(this@ContactOrgActivity.orgData!!.name, this@ContactOrgActivity.orgData!!.pid, this@ContactOrgActivity.orgData?.id))
                orgLevelAdapter!!.refreshList(mNameList.toList())//刷新名字
                getNextData(realId)
            }

            override fun onUserClick(size: Int, item: User) {
                // CONTACT_SINGLE and WORK_CIRCLE_SORT return the tapped user at once and close.
                // CONTACT_MUTI only updates the count, because the adapter keeps the selection.
                // CONTACT_NORMAL opens the profile screen.
                when (type) {
                    "CONTACT_SINGLE" -> {
                        if (ContactOrgManager.onGetOrgContactResult != null) {
                            ContactOrgManager.onGetOrgContactResult?.onGetOrgContactSingleResultListener(item)
                        }
                        finish()
                    }
                    "WORK_CIRCLE_SORT" -> {
                        if (ContactOrgManager.onGetOrgContactResult != null) {
                            ContactOrgManager.onGetOrgContactResult?.onGetOrgContactSingleResultListener(item)
                        }
                        finish()
                    }
                    "CONTACT_MUTI" -> refreshSelectNum()
                    "CONTACT_NORMAL" -> {
                        // Only the non-null fields of the user are put into the bundle; the same
                        // id is passed as both "id" and "contactUserId".
                        val bundle = Bundle()
                        item?.id?.let {
                            bundle.putInt("id", it)
                        }
                        item?.groupId?.let {
                            bundle.putString("DEPT_ID", it)
                        }
                        item?.edit?.let {
                            bundle.putBoolean("CONTACT_TAG_EDIT", it)
                        }
                        bundle.putString("identify", item?.tlsName)
                        bundle.putString("name", item?.showName)
                        item?.id?.let {
                            bundle.putInt("contactUserId", it)
                        }
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .with(bundle)
                                .navigation()
                    }
                    else -> {
                    }
                }
            }

            override fun onAllClick(isSelect: Boolean) {
                // Select-all and deselect-all work on orgUsersMap for the current level, so
                // nothing happens until onGetUsersIncludeChildOrgByOrgId has stored that level's
                // users.
                if (isSelect) {
                    if (orgUsersMap[realId] != null) {
                        presenter!!.selectOrg(orgUsersMap[realId], adapter!!.getSelectedUsers(), mUnChangedUserMap, true)
                        refreshSelectNum()
                    }
                } else {
                    if (orgUsersMap[realId] != null) {
                        presenter!!.selectOrg(orgUsersMap[realId], adapter!!.getSelectedUsers(), mUnChangedUserMap, false)
                        refreshSelectNum()
                    }
                }
            }
        })

        // Preselects the users passed in before the adapter is attached, so the first draw already
        // shows them checked.
        if (mSelectList != null) {
            adapter!!.setSelectUserMap(mSelectList!!)
        }

        binding.contactOrgRecyclerview.adapter = adapter

        // The unchangeable-user map must exist before any select-all, and the count label is drawn
        // once from the preselection.
        getUnChangedMap()
        refreshSelectNum()
    }


    private var bottomOrderDialog: ContactSelectDialog? = null
    /**
     * Shows the level for keyId. An empty keyId does nothing, and an empty or missed cache falls
     * back to a network request. A cache hit restores the level's fields, recomputes the page,
     * trims the breadcrumb and redraws.
     */
    private fun getNextData(keyId: String?) {
        if (!StringUtils.isEmpty(keyId)) {
            if (dataMap.size > 0) {
                val result = dataMap[keyId] ?: run {
                    getOrganizesTree(realId, false)
                    return
                }
                orgList = result.orgList
                userList = result.userList
                orgData = result.orgData
                realId = orgData?.id
                pid = orgData?.pid
                isParent = orgData?.isParent!!
                mTotalCount = orgData?.totalCount!!
                // The page is derived from the cached user count. For example, 100 users give
                // ceil(100/65535) - 1 = 0, an empty list counts as 65535 and also gives 0, and
                // 70000 users give 2 - 1 = 1.
                val size = if (userList.size > 0) userList.size else mLimit
                mPage = ceil((size).toDouble().div(mLimit)).toInt() - 1
                // Clicking entry 1 of [A, B, C, D] clears sublist(2, 4) and leaves [A, B].
                if (mPosition > 0) { // 点击了面包屑里的某一项
                    if (mNameList.size > mPosition) { // 点击的不是最后一个
                        mNameList.subList(mPosition + 1, mNameList.size).clear()
                    }
                    mPosition = -1
                } else if (mPosition == 0) { // 点击了面包屑第一项 重置为最开始的状态
                    val nameBean = mNameList.get(0)
                    mNameList.clear()
                    mNameList.add(OrganizationNameBean(nameBean.name, nameBean.pidId, nameBean.id))
                    mPosition = -1
                }
                orgLevelAdapter!!.refreshList(mNameList)
                mHandler.sendEmptyMessage(4097)
            } else {
                getOrganizesTree(realId, false)
            }
        }
    }

    /**
     * A refresh skips the loading view so the current list stays visible. The presenter gets 3
     * instead of 0 in one argument when privilegeUser is set.
     */
    private fun getOrganizesTree(realId: String?, isRefresh: Boolean) {
        if (!isRefresh) {
            binding!!.contactOrgStateview!!.showLoading()
        }
        presenter!!.getOrganizesTree(this, isRefresh, realId, 0,
                if (privilegeUser) 3 else 0, 1)
    }

    /**
     * Prepares a fetched user page off the main thread and then caches it and triggers a redraw on
     * the main thread. The list is changed in place, so the userList field read by the 4097
     * handler sees the same marks and removal.
     */
    private fun setUserData(userList: MutableList<User>?, selectList: MutableList<User>?, orgId: String, isRefresh: Boolean) {
        val local: Flowable<MutableList<User>?> = Flowable.just(userList)
        local.map {
            var removePos = -1
            for (i in it!!.indices) {
                // When mIsEnableMe is set, the signed-in user is found so it can be dropped from
                // the list; if it appears more than once, only the last index is kept.
                if (mUser != null && mUser!!.id == it.get(i).id && mIsEnableMe) {
                    removePos = i //记录移除位置
                }

                if (!ListUtils.isEmpty(selectList)) {
                    for (user in selectList!!) {
                        if (user.id == it.get(i).id) {
                            it.get(i).isSelected = true
                        }
                    }
                }

                if (!ListUtils.isEmpty(mSelectUnKickList)) {
                    for (user in mSelectUnKickList) {
                        if (user.id == it.get(i).id) {
                            it.get(i).isUnChanged = true
                        }
                    }
                }
            }
            if (removePos != -1) {
                it.removeAt(removePos)
            }
            it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Outside multi-select, the level is redrawn once the users have been marked.
            if (type != "CONTACT_MUTI") {
                mHandler.sendEmptyMessage(4097)
            }
            // Page 0 stores a fresh level with the current orgData and orgList under orgId. Later
            // pages extend the cached users and only then send 4098, so a page with no cached
            // level is dropped.
            if (mPage == 0) {
                dataMap[orgId] = ContactOrgResult(orgData, orgList, it)
            } else {
                if (dataMap[orgId] != null) {
                    val result = dataMap[orgId]!!
                    if (!ListUtils.isEmpty(result.userList)) {
                        result.userList!!.addAll(it)
                    } else {
                        result.userList = it
                    }
                    mHandler.sendEmptyMessage(4098)
                }
            }
        })
    }


    /**
     * Indexes the unchangeable users by id; users without an id are skipped.
     */
    private fun getUnChangedMap() {
        if (!ListUtils.isEmpty(mSelectUnKickList)) {
            for (user in mSelectUnKickList) {
                val id = user.id
                if (id != null) {
                    mUnChangedUserMap[id] = user
                }
            }
        }
    }

    override fun createPresenter(): ContactOrgPresenter {
        return ContactOrgPresenter()
    }

    override fun getIntentData(bundle: Bundle) {}
    override fun dealClickAction(view: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right, menu)
        // The commit item gets its title here, and the final setVisible(false) leaves it hidden
        // for every type.
        menuItem = menu.findItem(R.id.action_commit)
        if (menuItem != null) {
            menuItem!!.setTitle(R.string.commit)
        }

        if (type == "CONTACT_NORMAL" || type == "CONTACT_SINGLE") {
            menuItem?.setVisible(false)
        }

        menuItem?.setVisible(false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Same result path as btSelect: debounced to 600 ms, returns the multi-selection, then
        // closes.
        if (item.itemId == R.id.action_commit) {
            if (CommonUtils.isFastRepeatClick(600)) return true
            if (ContactOrgManager.onGetOrgContactResult != null) {
                ContactOrgManager.onGetOrgContactResult?.onGetOrgContactMultResultListener(type, adapter!!.getSelectUserMap())
            }
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()

        // The root tree is loaded only on the first resume, so coming back from the profile screen
        // keeps the current level and breadcrumb.
        if (isFirst) {
            isFirst = false
            getOrganizesTree(null, false)
        }
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}

    /**
     * Parses the "data" array of the tree response into ContactOrgObj. With no id the call was the
     * root lookup; otherwise it returns the children of id, after which that id's users are
     * requested. A failure shows the empty state and the error message.
     */
    override fun onGetOrganizesTree(isRefresh: Boolean, id: String?, treeResult: String?, isSuccess: Boolean, errorMsg: String?) {
        if (isSuccess) {
            val resultObj = JSONObject.parseObject(treeResult)
            val dataArray = resultObj.getJSONArray("data")
            val orgList = JSONObject.parseArray(dataArray.toJSONString(), ContactOrgObj::class.java)
            if (!ListUtils.isEmpty(orgList)) {
                if (StringUtils.isEmpty(id)) {
                    // The first node becomes the root. Its children are requested next and it
                    // starts the breadcrumb trail.
                    this.orgData = orgList[0]
                    realId = this.orgData!!.id
                    getOrganizesTree(realId, isRefresh)

                    mNameList.add(OrganizationNameBean(this@ContactOrgActivity.orgData!!.name, this@ContactOrgActivity.orgData!!.pid, this@ContactOrgActivity.orgData?.id))
                    orgLevelAdapter!!.refreshList(mNameList.toList())//刷新名字
                } else {
                    // The returned nodes are the children of id. Users for that id are then
                    // requested for page mPage with page size mLimit.
                    this.orgList = orgList
                    if (id != null) {
                        presenter!!.getAllUsersByOrganizeId(this, id, mPage, mLimit, privilegeUser, superOperation)
                    }
                }
            } else {
                // A level with no child organizations still loads its users; orgList is set to
                // null so the 4097 handler adds no organization rows.
                this.orgList = null
                if (id != null) {
                    presenter!!.getAllUsersByOrganizeId(this, id, mPage, mLimit, privilegeUser, superOperation)
                }
            }
        } else {
            binding.contactOrgStateview!!.showEmpty()
            SnackbarUtils.showCommit(mToolbar, errorMsg)
        }
    }

    override fun onGetAllUsersByOrgId(isSuccess: Boolean, users: List<User>?, orgId: String) {
        if (isSuccess) {
            // A null user list is treated as empty, so setUserData still caches the level and
            // triggers the redraw.
            userList = users as MutableList<User>? ?: mutableListOf<User>()
            setUserData(userList, adapter!!.getSelectUserMap(), orgId, true)

            // Multi-select also needs every user below this organization, which select-all later
            // reads from orgUsersMap.
            if (type == "CONTACT_MUTI") { //多选的时候，需要取出指定部门下所有员工
                presenter!!.getUsersIncludeChildOrgByOrganizeId(this, orgId, privilegeUser, superOperation)
            }
        } else {
            binding.contactOrgStateview!!.showEmptyWithMsg(getString(R.string.contact_org_no_info))
        }
    }

    override fun onGetUsersIncludeChildOrgByOrgId(isSuccess: Boolean, users: List<User>, orgId: String) {
        // Success stores the users for select-all. Both branches send 4097, so the level is drawn
        // in CONTACT_MUTI mode even when this request fails.
        if (isSuccess) {
            orgUsersMap[orgId] = users
            mHandler!!.sendEmptyMessage(4097)
        } else {
            mHandler!!.sendEmptyMessage(4097)
        }
    }

    /**
     * Builds the count label as HTML: the selected-count title, the number wrapped in a font tag
     * whose color is the integer from main_text_yellow_color, then the unit text.
     */
    fun getSelectStr(selectNum: Int): String {
        val result = getString(R.string.selected_num_title) + " "
        val countHtml = "<font color=" + mContext.resources.getColor(R.color.main_text_yellow_color) + ">" + selectNum +
                "</font>"
        val unitText = " " + getString(R.string.membership_total_member_attend_unit)

        return "$result$countHtml$unitText"
    }

    override fun onRefreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the size of the adapter's current selection; the adapter must already exist.
     */
    fun refreshSelectNum() {
        binding.tvSelectNum.setText(Html.fromHtml(getSelectStr(adapter!!.getSelectUserMap().size)))
    }

    companion object {
        private val KEY_USER_ID = "userId"
        private val KEY_IS_C2C = "isC2C"
    }
}
