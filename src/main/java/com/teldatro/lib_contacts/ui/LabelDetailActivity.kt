/*
 * Shows the members of one contact label as a letter-sorted list with sticky headers and a side
 * index, and hands a selection back to the caller in a way that depends on the "type" extra.
 * initViews reads the extras, restores any earlier selection from EasyDataStore, wires the
 * RecyclerView, adapter callbacks and side bar, then asks the presenter for the label detail. The
 * presenter answers through getLabelDetail, which builds memberList, marks preselected users,
 * fills the index and creates bottomDialog. mInSelectList is shared by the click callbacks, the
 * select-all button and the commit action. Results go back through setResult, either directly or
 * as the EasyDataStore key "CONTACT_SELECT_USER_KEY_ORG" holding a JSON user list.
 */
package com.teldatro.lib_contacts.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.fastjson.JSON
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.LabelDetailAdapter
import com.teldatro.lib_contacts.databinding.ActivityLabelDetailBinding
import com.teldatro.lib_contacts.event.RefreshLabelListEvent
import com.teldatro.lib_contacts.presenter.LabelDetailPresenter
import com.teldatro.lib_contacts.viewinterface.ILabelDetailView
import com.teldatro.lib_contacts.widgets.BottomMemberDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.LabelItem
import com.teldatro.model.label.UserLabelDetail
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UserPinyinComparator

import java.io.Serializable
import java.util.Collections

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LabelDetailActivity : BaseMvpBindingActivity<ILabelDetailView, LabelDetailPresenter, ActivityLabelDetailBinding>(), ILabelDetailView {

    lateinit var adapter : LabelDetailAdapter
    /**
     * Mode string from the intent; the code compares it with "CONTACT_NORMAL", "CONTACT_SINGLE",
     * "WORK_CIRCLE_SORT" and "CONTACT_MUTI".
     */
    private var type: String? = null
    /**
     * Read from the "identify" extra, sent to the presenter and returned as "data" on commit.
     */
    var tagId: Int = 0
    /**
     * Filled from the label's targetUsers in getLabelDetail, then sorted and handed to the adapter
     * as the same list object.
     */
    var memberList : MutableList<User> = ArrayList()
    /**
     * Users who may view the label; shown only inside bottomDialog.
     */
    var viewUsers : MutableList<User> = ArrayList()
    var items : ArrayList<String> = ArrayList()
    /**
     * The commit/edit action; onOptionsItemSelected decides which action to run by comparing its
     * title.
     */
    private var menuItem: MenuItem? = null
    lateinit var bottomDialog: BottomMemberDialog
    /**
     * Latest detail from the presenter, serialized under "label_info" when editing.
     */
    private var userLabelBean: UserLabelDetail? = null
    /**
     * Running selection, seeded from the caller's stored list; it is nullable, so the code
     * recreates it before adding when it is null.
     */
    private var mInSelectList: MutableList<User>? = ArrayList()
    private var shopId = -1// 该标签属于哪个店铺
    private var privilegeUser: Boolean = false // 是否为负责人
    private var superOperation: Boolean = false // 是否为超级管理员


    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        title = ""
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        type = intent.getStringExtra("type")
        tagId = intent.getIntExtra("identify", 0)
        // The extra is an EasyDataStore key, not the list itself; the stored value must be a
        // String of a JSON User array, or the cast on the next line fails.
        val keyList = intent.getStringExtra("list") ?: ""
        this.mInSelectList = if (!StringUtils.isBlank(keyList)) {
            val result = EasyDataStore.getData(this, keyList, "") as String
            JSON.parseArray(result, User::class.java)
        } else {
            ArrayList<User>()
        }

        privilegeUser =  intent.getBooleanExtra("CONTACT_TAG_PRIVILEGE_SHOP", false)
        superOperation = intent.getBooleanExtra("CONTACT_TAG_IS_SUPER_OPERATION", false)
        shopId = intent.getIntExtra("CONTACT_TAG_SHOP_ID", -1)

        val layoutManager = LinearLayoutManager(this)
        binding.activityContactList.layoutManager = layoutManager
        binding.activityContactList.setHasFixedSize(true)
        (binding.activityContactList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = LabelDetailAdapter(this, this.type)
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        binding.activityContactList.addItemDecoration(headersDecor)
        binding.activityContactList.adapter = adapter
        // The sticky decoration caches its header views, so they are rebuilt on onChanged, which
        // notifyDataSetChanged in getLabelDetail triggers; range notifications do not reach this
        // observer.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })


        adapter.setIContactActionCallback(object : LabelDetailAdapter.IContactActionCallback{
            override fun onUnCancelCopyTip() {
            }

            override fun onLabelClick() {
            }

            override fun onHistoryGroupClick() {
            }

            override fun onAtAll() {
            }

            override fun onOrgClick() {
            }

            override fun onClickIcon(user: User) {
            }

            override fun onClickPhone(user: User) {
            }

            // componentType picks the mode: open a profile, return one user, return one user
            // directly, or (for any other value) toggle membership in the multi-selection.
            override fun onItemClick(componentType: String?, isAdd: Boolean, user: User) {
                when (componentType) {
                    "CONTACT_NORMAL" -> {
                        // Null fields are simply left out of the bundle; the user id is stored
                        // under both "id" and "contactUserId".
                        val bundle = Bundle().apply {
                            user.id?.let {
                                putInt("id", it)
                            }
                            user.groupId?.let {
                                putString("DEPT_ID", it)
                            }
                            user.edit?.let {
                                putBoolean("CONTACT_TAG_EDIT", it)
                            }
                            putString("identify", user.tlsName)
                            putString("name", user.showName)
                            user.id?.let {
                                putInt("contactUserId", it)
                            }
                        }
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle)
                            .navigation()
                    }
                    "CONTACT_SINGLE" -> {
                        // The user is saved as a one-element JSON list and only its key is
                        // returned, the same format the caller reads through the "list" extra.
                        val intent = Intent()
                        val list: MutableList<User> = ArrayList()
                        list.add(user)
                        EasyDataStore.putData(
                            mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(
                                list
                            )
                        )
                        intent.putExtra("list", "CONTACT_SELECT_USER_KEY_ORG")
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    "WORK_CIRCLE_SORT" -> {
                        // Here the User object itself goes into the result as a Serializable
                        // rather than as a stored key.
                        val intent = Intent()
                        adapter.selectUserMap.add(user)
                        intent.putExtra("list", user as Serializable)
                        setResult(RESULT_OK, intent)
                        finish()

                    }
                    else -> {
                        // This branch relies on the adapter having already toggled user.isSelected
                        // and selectUserMap. An empty selection always gains the user; otherwise
                        // the user is added or removed to match isSelected, using User equality
                        // for contains and remove.
                        setAllSelectStatus(adapter.selectUserMap.size)
                        if (ListUtils.isEmpty(mInSelectList)) {
                            if (mInSelectList == null) {
                                mInSelectList = ArrayList()
                            }
                            mInSelectList!!.add(user)
                        } else {
                            if (mInSelectList!!.contains(user)) {
                                if (!user.isSelected) {
                                    mInSelectList!!.remove(user)
                                }
                            } else {
                                if (user.isSelected) {
                                    mInSelectList!!.add(user)
                                }
                            }
                        }
                    }
                }
            }


            override fun onDelete(position: Int, user: User) {
            }

            // bottomDialog is a lateinit that is set only in getLabelDetail, so this callback
            // needs the label detail to have arrived.
            override fun onExamineClick() {
                bottomDialog.showDialog()
            }


        })

        // "☆" jumps to the top; any other letter scrolls to its first section row, and -1 means no
        // member has that letter. Nothing happens unless the adapter has more than one item.
        binding.waveSideBar.setOnSelectIndexItemListener { letter ->
                if (adapter != null) {
                    if (adapter.itemCount > 1) {
                        if (letter == "☆") {
                            binding.activityContactList.scrollToPosition(0)
                        } else {
                            val position = adapter.getPositionForSection(letter)
                            if (position != -1) {
                                ShortLetterUtils.moveToPosition(binding.activityContactList, layoutManager, position)
                            }
                        }
                    }
                }
            }
        // The result comes back asynchronously through getLabelDetail; getMsgFailure leaves the
        // screen unchanged on failure.
        presenter.getLabelDetail(this, tagId, shopId, privilegeUser, superOperation)
    }

    override fun getMsgFailure(failInfo: String?) {

    }

    override fun addEvents() {

        // The select-all label's isSelected flag holds the toggle state. Each press selects or
        // clears every member through the adapter, passing mInSelectList along, and sets the icon
        // to full (2) or none (0).
        binding.ivSelect.setOnClickListener {
            if (!binding.contactLabelSelectAll.isSelected) {
                binding.contactLabelSelectAll.isSelected = true

                mInSelectList?.let { it1 -> adapter.selectAllOrCancel(true, it1) }

                binding.contactLabelSelectAll.setText(R.string.cancel)
                changeCheckState(2)
            } else {
                binding.contactLabelSelectAll.isSelected = false
                mInSelectList?.let { it1 -> adapter.selectAllOrCancel(false, it1) }
                binding.contactLabelSelectAll.setText(R.string.contact_select_all)
                changeCheckState(0)
            }
        }

    }

    override fun createPresenter(): LabelDetailPresenter {
        return LabelDetailPresenter()
    }

    /**
     * In CONTACT_NORMAL mode the action starts hidden, and getLabelDetail can show it as "edit"
     * only if this method has already set menuItem.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        if (type == "CONTACT_NORMAL") {
            if (menuItem != null) {
                menuItem!!.isVisible = false
            }
        }
        if (menuItem != null) {
            menuItem!!.setTitle(R.string.commit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // The title tells the two modes apart: "commit" returns a result, and anything else
            // (the "edit" title) opens the label editor.
            if (menuItem?.title == getString(R.string.commit)) {
                val intent = Intent()
                // WORK_CIRCLE_SORT returns the stored selection only when it is non-empty;
                // otherwise the result has no extras. Every other type returns tagId plus the
                // adapter's whole member list, selected or not.
                if (type == "WORK_CIRCLE_SORT") {
                    if (!ListUtils.isEmpty(mInSelectList)) {
                        EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(mInSelectList))
                        intent.putExtra("list", "CONTACT_SELECT_USER_KEY_ORG")
                    }
                } else {
                    intent.putExtra("data", tagId)
                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(adapter.mList))
                }
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // The current detail is passed to LabelAddActivity through EasyDataStore instead
                // of intent extras.
                val putUserLabelBean = JSON.toJSONString(userLabelBean)
                EasyDataStore.putData(mContext, "label_info", putUserLabelBean)
                readyGo(LabelAddActivity::class.java)
            }
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * 返回右侧弹框的list
     */
    fun getWaveSlideList(memberList: List<User>): ArrayList<String> {
        // Collects distinct non-null sort letters in first-seen order, so a sorted list gives a
        // sorted index; for letters A, A, B, # the result is [A, B, #].
        val items = ArrayList<String>()
        for (i in memberList.indices) {
            if (!items.contains(memberList[i].sortLetter)) {
                val sortLetter = memberList[i].sortLetter
                if (sortLetter != null) {
                    items.add(sortLetter)
                }
            }
        }
        return items
    }

    /**
     * Editing is allowed for admins, for a label whose public flag is 0, for its owner, or for a
     * maintainerLevel above 0. The cached user id must parse as an Int, or parseInt throws.
     */
    override fun getLabelDetail(userLabel: UserLabelDetail) {
        userLabelBean = userLabel
        if (this.type == "CONTACT_NORMAL") {
            if (LoginUtils.isAdmin(this)
                    || userLabel.`public` == 0
                    || userLabel.userId == Integer.parseInt(LoginUtils.getCachedUserId())
                    || (userLabel.maintainerLevel ?: 0) > 0) {
                if (menuItem != null) {
                    menuItem!!.isVisible = true
                }
                if (menuItem != null) {
                    menuItem!!.setTitle(R.string.edit)
                }
            }
        }
        // Only the multi-select mode shows the select-all control.
        if (type == "CONTACT_MUTI") {
            binding.contactLabelSelectAll.visibility = View.VISIBLE
        }
        adapter.setUserLabelDetail(userLabel, true)
        for (targetUser in userLabel.targetUsers) {
            val user = User()
            user.id = targetUser.id
            user.showName = targetUser.showName
            user.userName = targetUser.userName
            user.shortName = targetUser.shortName
            user.thumbUrl = targetUser.picture
            user.roleNames = targetUser.roleNames
            user.sortLetter = getSortLetter(targetUser.showName, targetUser.userName)
            memberList.add(user)
        }
        val user_pinyinComparator = UserPinyinComparator()
        Collections.sort(memberList, user_pinyinComparator)
        //判断是否为全选状态
        var selectUserNum = 0
        if (!ListUtils.isEmpty(mInSelectList)) {
            for (user in mInSelectList!!) {
                for (i in memberList.indices) {
                    if (user.id == memberList[i].id) {
                        memberList[i].isSelected = true
                        selectUserNum++
                    }
                }
            }
        }
        if (selectUserNum == memberList.size) {
            changeCheckState(2)
            binding.contactLabelSelectAll.isChecked = true
            binding.contactLabelSelectAll.isSelected = true
            binding.contactLabelSelectAll.setText(R.string.cancel)
        } else if (selectUserNum != 0) {
            changeCheckState(1)
            binding.contactLabelSelectAll.isChecked = false
        }
        // The adapter shares memberList itself, so later changes to either one affect both.
        adapter.mList = memberList
        items = getWaveSlideList(memberList)
        binding.waveSideBar.setIndexItems(*items.toTypedArray<String>())
        adapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(memberList)) {
            binding.stateView.showEmptyWithMsg(getString(R.string.str_no_data_now))
        } else {
            binding.stateView.showContent()
        }

        // bottomDialog 初始化
        if (!ListUtils.isEmpty(userLabel.viewUsers) || !ListUtils.isEmpty(userLabel.viewOrganizes) || !ListUtils.isEmpty(userLabel.viewRoles)) {
            for (targetUser in userLabel.viewUsers.orEmpty()) {
                val user = User()
                user.id = targetUser.id
                user.showName = targetUser.showName
                user.userName = targetUser.userName
                user.shortName = targetUser.shortName
                user.thumbUrl = targetUser.picture
                user.sortLetter = getSortLetter(targetUser.showName, targetUser.userName)
                viewUsers.add(user)
            }
        }

        // Roles and organizations become LabelItems keyed by their id as a string, and a null
        // organization name becomes an empty string.
        val roleList: MutableList<LabelItem> = ArrayList()
        for (roles in userLabel.viewRoles.orEmpty()) {
            val roleItem = LabelItem(roles.id.toString(), roles.roleName, null)
            roleList.add(roleItem)
        }
        val orgList: MutableList<LabelItem> = ArrayList()
        for (organizeInfo in userLabel.viewOrganizes.orEmpty()) {
            val organizeItem = LabelItem(
                    organizeInfo.id.toString(),
                    organizeInfo.name ?: "", null
            )
            orgList.add(organizeItem)
        }
        // A new dialog is built on every detail response and replaces the previous one.
        bottomDialog = BottomMemberDialog(this, viewUsers, orgList, roleList, object : BottomMemberDialog.OnDialogClickListener{
            override fun onCancelClick() {
                bottomDialog.dismissDialog()
            }
        })

    }

    /**
     * 根据showName或者userName 获取SortLetter
     *
     * @param showName
     * @param userName
     * @return String
     */
    fun getSortLetter(showName: String?, userName: String?): String {
        // Takes the first character of showName, or of userName when showName is empty, and
        // reduces it with getFirstSpell. Only a single uppercase A–Z result is kept; any other
        // value, such as "a" or "1", becomes "#".
        var sortString = if (StringUtils.isEmpty(showName)) userName else showName
        sortString = sortString?.substring(0, 1) ?: ""
        val pinyin = PinyinComparator.getFirstSpell(sortString)
        var letter = "#"
        // 正则表达式，判断首字母是否是英文字母
        if (pinyin.matches("[A-Z]".toRegex())) {
            letter = pinyin
        }
        return letter
    }

    /**
     * 2 shows the fully selected icon, 1 the half-selected icon and 0 the empty icon; any other
     * value leaves the icon unchanged.
     */
    private fun changeCheckState(state: Int) {
        when (state) {
            2 -> {
                binding.ivSelect.setImageResource(R.drawable.icon_selected)
            }
            0 -> {
                binding.ivSelect.setImageResource(R.drawable.ico_notselected)
            }
            1 -> {
                binding.ivSelect.setImageResource(R.drawable.ico_halfselect_cart)
            }
        }
    }

    // 选中数等于成员数（条目数减一）时为全选
    private fun setAllSelectStatus(size: Int) {
        // Example: with itemCount 6 there are 5 members, so a size of 5 means all are selected, 0
        // means none, and 3 gives the half state.
        if (size != adapter.itemCount - 1) {
            binding.contactLabelSelectAll.isSelected = false
            binding.contactLabelSelectAll.setText(R.string.contact_select_all)
            if (size == 0) {
                changeCheckState(0)
            } else {
                changeCheckState(1)
            }
        } else {
            binding.contactLabelSelectAll.isSelected = true
            binding.contactLabelSelectAll.setText(R.string.cancel)
            changeCheckState(2)
        }
    }

    /**
     * Any non-null refresh event closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshLabelListEvent?) {
        if (event != null) {
            finish()
        }
    }

}
