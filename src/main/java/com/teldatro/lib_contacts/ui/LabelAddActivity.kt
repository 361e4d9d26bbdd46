/*
 * Lets a user create or edit a contact label: its name, its member list and who may see it, then
 * sends the result through LabelAddPresenter. initViews picks create or edit mode from a
 * UserLabelDetail handed over in EasyDataStore, seeds the member list and visibility controls, and
 * applies the label's maintainerLevel; addEvents wires the visibility buttons, the three
 * "specified" switches and the person, role and department pickers. Member picks flow through
 * onContactResult into dataList and the adapter. Role picks return through onActivityResult and
 * department picks through an EventBus event, filling roleIds and depIds, while person picks fill
 * personIds. saveLabel checks these shared fields and builds the JSON request; savelabelSuccess
 * broadcasts a refresh and closes the screen, and getMsgFailure shows the error.
 */
package com.teldatro.lib_contacts.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactAdapter
import com.teldatro.lib_contacts.data.RoleEntity
import com.teldatro.lib_contacts.databinding.ActivityAddLabelBinding
import com.teldatro.lib_contacts.event.RefreshLabelListEvent
import com.teldatro.lib_contacts.presenter.LabelAddPresenter
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.ILabelAddView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.label.UserLabelDetail
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.OrganizeInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UserPinyinComparator
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LabelAddActivity : BaseMvpBindingActivity<ILabelAddView, LabelAddPresenter, ActivityAddLabelBinding>(),
    ILabelAddView {

    private var adapter: ContactAdapter? = null
    /**
     * True only when the loaded label's userId equals the cached login user id; it feeds the
     * goCreate decision in initViews.
     */
    private var isCreator = false
    /**
     * privteState and publicState mirror which visibility button changeLabelState last styled as
     * selected, so a tap on the already-selected button is ignored in addEvents.
     */
    private var privteState = false
    private var publicState = false
    lateinit var stylePublicText: SpannableString
    lateinit var stylePrivateText: SpannableString
    private var userLabelBean: UserLabelDetail? = null
    private var usersLocal: List<User>? = null
    /**
     * Users removed with the row delete action; onContactResult takes a user back out of this list
     * when the picker returns them again.
     */
    private val deleteList: MutableList<User> = ArrayList()
    /**
     * Current label members, kept sorted by pinyin; saveLabel refuses to submit while it is empty.
     */
    private var dataList: MutableList<User> = java.util.ArrayList()
    /**
     * Side-bar index letters; this list is only refilled from the adapter in onContactResult.
     */
    private var itemss: ArrayList<String> = ArrayList()
    /**
     * Users chosen for the "specified person" visibility rule; in create mode it starts with the
     * logged-in user.
     */
    var lastSelectList: MutableList<User> = ArrayList()
    private var lastSelectRoleList: MutableList<RoleEntity> = ArrayList()
    private var unCancelSelectList: MutableList<User> = ArrayList()
    /**
     * Visibility mode: 0 private, 1 public to all, 2 public to specified people, roles or
     * departments, as set by the button and radio handlers in addEvents.
     */
    private var isPublic = 1
    /**
     * -1 means a new label; any other value is the edited label's id and is sent as tagId so the
     * request targets that label.
     */
    private var tagId = -1
    /**
     * personIds, roleIds and depIds are the ids sent as userIds, roleIds and organizeIds when
     * isPublic is 2.
     */
    var personIds: MutableList<Int> = ArrayList()
    private var roleIds: MutableList<Int> = ArrayList()
    private var depIds: MutableList<String> = ArrayList()

    override fun initViews() {
        setTitle(R.string.membership_create_tag_title)
        // The extra only acts as a flag; the member list itself is read as JSON from EasyDataStore
        // under the same key and sorted by pinyin.
        if (intent.getSerializableExtra("CONTACT_LABEL_LIST") != null) {
            val s = EasyDataStore.getData(
                this,
                "CONTACT_LABEL_LIST", ""
            ) as String
            if (!TextUtils.isEmpty(s)) {
                dataList = JSON.parseArray(s, User::class.java)
                val comparator = UserPinyinComparator()
                dataList.let { Collections.sort(it, comparator) }
            }
        }
        this.stylePublicText = SpannableString(getString(R.string.public_label_tip))
        this.stylePrivateText = SpannableString(getString(R.string.private_label_tip))
        // A non-empty "label_info" entry means edit mode. It is cleared right after parsing, so a
        // later launch without fresh data starts in create mode.
        val data = EasyDataStore.getData(this, "label_info", "")
        if (data != "") {
            userLabelBean = JSON.parseObject(data, UserLabelDetail::class.java)
            EasyDataStore.putData(this, "label_info", "")
        }
        binding.rbAll.text = getString(R.string.all)
        if (userLabelBean != null) {
            isPublic = userLabelBean!!.public
            // The cached user id is converted with toInt to compare against the label's numeric
            // userId; only the creator gets the name field enabled here.
            if (userLabelBean!!.userId == LoginUtils.getCachedUserId().toInt()) {
                isCreator = true
                binding.edtLabelName.setEnabled(true)
            }
        } else {
            // Create mode: the logged-in user is preselected as the specified person, both in the
            // picker's selection and in personIds.
            LoginUtils.getCachedUser()?.let { unCancelSelectList.add(it) }
            LoginUtils.getCachedUser()?.let { lastSelectList.add(it) }
            LoginUtils.getCachedUser()?.let { binding.tvSpecifiedPerson.text = it.showName }
            personIds.add(LoginUtils.getCachedUserId().toInt())
        }
        if (LoginUtils.isAdmin(this)) {
            binding.llSuper.setVisibility(View.VISIBLE)
        }
        val goCreate: Boolean
        goCreate = if (LoginUtils.isAdmin(this)) {
            false
        } else {
            // && binds tighter than ||, so this reads as !isCreator || (isPublic is neither 1 nor
            // 2). Admins never take this branch. A non-admin creator of a label with isPublic 2
            // also gets false and sees the public panel, while any non-admin creating a new label
            // gets true.
            !isCreator || isPublic != 1 && isPublic != 2
        }
        if (goCreate) {
            // 非管理员的创建;  创建者 是创建者 但是私有标签
            if (userLabelBean == null) {
                // Non-admins creating a label are fixed to private and see the llNoSuper panel
                // instead of the visibility choices.
                isPublic = 0
                binding.llNoSuper.setVisibility(View.VISIBLE)
            }
        } else {
            // Editing or admin path: 0 styles the private button as selected, 1 styles public for
            // all, and 2 styles public with the assign radio checked and restores the role,
            // department and person selections.
            when (isPublic) {
                0 -> {
                    changeLabelState(1)
                    binding.llPublic.setVisibility(View.GONE)
                    binding.llSpecifiedMember.setVisibility(View.GONE)
                }
                1 -> {
                    changeLabelState(0)
                    binding.llSpecifiedMember.setVisibility(View.GONE)
                }
                2 -> {
                    changeLabelState(0)
                    binding.rbAssign.isChecked = true
                    binding.llSpecifiedMember.setVisibility(View.VISIBLE)
                    // Each restored rule turns its switch on, collects its ids and shows the names
                    // joined by commas.
                    if (!ListUtils.isEmpty(userLabelBean!!.viewRoles)) {
                        binding.sbSpecifiedRole.isChecked = true
                        val builder = StringBuilder()
                        if (userLabelBean != null) {
                            if (userLabelBean!!.viewRoles != null) {
                                for (bean in userLabelBean!!.viewRoles) {
                                    roleIds.add(bean.id)
                                    builder.append(bean.roleName).append(",")
                                }
                            }
                        }
                        // Drops the trailing comma, e.g. "Sales,Admin," becomes "Sales,Admin"; the
                        // builder is non-empty here because viewRoles was checked non-empty.
                        binding.tvSpecifiedRole.setText(builder.toString().substring(0, builder.toString().length - 1))
                    }
                    val viewOrganizes: List<OrganizeInfo>? = userLabelBean?.viewOrganizes
                    if (!ListUtils.isEmpty(viewOrganizes)) {
                        binding.sbSpecifiedDep.isChecked = true
                        val builder = StringBuilder()
                        for (info in userLabelBean?.viewOrganizes!!) {
                            builder.append(info.name).append(",")
                            depIds.add(info.id!!)
                        }
                        binding.tvSpecifiedDep.setText(builder.toString().substring(0, builder.toString().length - 1))
                    }
                    if (!ListUtils.isEmpty(userLabelBean!!.viewUsers)) {
                        // Replaces any default selection with the label's stored viewers, mapping
                        // picture to thumbUrl and computing a sort letter for each.
                        lastSelectList.clear()
                        for (user in userLabelBean!!.viewUsers!!) {
                            val userNew = User()
                            userNew.id = user.id
                            userNew.showName = user.showName
                            userNew.userName = user.userName
                            userNew.shortName = user.shortName
                            userNew.thumbUrl = user.picture
                            userNew.sortLetter = getSortLetter(user.showName, user.userName)
                            lastSelectList.add(userNew)
                        }
                        val builder = StringBuilder()
                        for (user in lastSelectList) {
                            builder.append(user.showName).append(",")
                            personIds.add(user.id!!)
                        }
                        binding.tvSpecifiedPerson.text = builder.toString().substring(0, builder.toString().length - 1)
                    } else {
                        // No stored viewers, so the person switch starts off.
                        binding.sbSpecifiedMember.isChecked = false
                    }
                }
            }
        }
        if (userLabelBean != null) {
            // 编辑模式
            setTitle(R.string.member_ship_tag_change_title)
            // maintainerLevel 2 allows editing the name and members. Level 1 hides every
            // visibility panel and locks the name but still allows adding members. Level 0 is
            // read-only, and onCreateOptionsMenu also hides the confirm item.
            when (userLabelBean?.maintainerLevel) {
                2 -> {
                    binding.edtLabelName.setEnabled(true)
                    binding.tvAddMember.setVisibility(View.VISIBLE)
                }
                1 -> {
                    binding.llSuper.setVisibility(View.GONE)
                    binding.llPublic.setVisibility(View.GONE)
                    binding.llSpecifiedMember.setVisibility(View.GONE)
                    binding.edtLabelName.setEnabled(false)
                    binding.tvAddMember.setVisibility(View.VISIBLE)
                }
                0 -> {
                    binding.llSuper.setVisibility(View.GONE)
                    binding.llPublic.setVisibility(View.GONE)
                    binding.llSpecifiedMember.setVisibility(View.GONE)
                    //首先关闭名称编辑
                    binding.edtLabelName.setEnabled(false)
                    // 最后关闭成员
                    binding.tvAddMember.setVisibility(View.INVISIBLE)
                }
            }
            if (userLabelBean != null) {
                // Dynamic labels cannot have members added by hand; the tip explains this in a
                // toast when tapped.
                if (userLabelBean?.dynamicTag == 1) {
                    binding.tvAddMember.setVisibility(View.GONE)
                    binding.tvDynamicTip.setVisibility(View.VISIBLE)
                    binding.tvDynamicTip.setOnClickListener {
                        ToastUtil.showToast(this, getString(R.string.edit_dynamic_users_tip))
                    }
                }
            }
            // Setting tagId here makes saveLabel include it in the request.
            tagId = userLabelBean!!.id
            binding.edtLabelName.setText(Editable.Factory.getInstance().newEditable(userLabelBean!!.tagName))
            // Appends the label's target users to dataList, which may already hold entries from
            // CONTACT_LABEL_LIST, and re-sorts the combined list.
            for (user in userLabelBean!!.targetUsers) {
                val userNew = User()
                userNew.id = user.id
                userNew.showName = user.showName
                userNew.userName = user.userName
                userNew.shortName = user.shortName
                userNew.thumbUrl = user.picture
                userNew.roleNames = user.roleNames
                userNew.sortLetter = getSortLetter(user.showName, user.userName)
                dataList.add(userNew)
            }
            val sort = UserPinyinComparator()
            dataList.let { Collections.sort(it, sort) }
        }
        val manager = LinearLayoutManager(this@LabelAddActivity)
        val dividerItemDecoration = DividerItemDecoration(this@LabelAddActivity, 1)
        binding.recycleLabelList.addItemDecoration(dividerItemDecoration)
        binding.recycleLabelList.layoutManager = manager
        binding.recycleLabelList.setHasFixedSize(true)
        (binding.recycleLabelList.getItemAnimator() as SimpleItemAnimator?)!!.setSupportsChangeAnimations(false)
        adapter = ContactAdapter(
            this, "CONTACT_NORMAL", "CONTACT_TAG_ADD", true
        )
        adapter?.setNeedChannelShow(false)
        val sticky = StickyRecyclerHeadersDecoration(adapter)
        binding.recycleLabelList.addItemDecoration(sticky)
        // notifyDataSetChanged triggers onChanged, and the sticky header cache is rebuilt so
        // section headers match the new rows.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                sticky.invalidateHeaders()
            }
        })
        adapter?.setIContactActionCallback(object : ContactAdapter.IContactActionCallback {
            override fun onClickPhone(user: User) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                val phoneIntent =
                    Intent("android.intent.action.DIAL", Uri.parse("tel:" + user.tel))
                phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(phoneIntent)
            }

            override fun onClickIcon(user: User) {

            }

            override fun onLabelClick() {

            }

            override fun onHistoryGroupClick() {

            }

            override fun onDutyClick() {

            }

            override fun onOrgClick() {

            }

            override fun onRoleClick() {

            }

            override fun onAtAll() {

            }

            override fun onUnCancelCopyTip() {

            }

            // Single-pick mode returns the user as JSON stored in EasyDataStore, with only the
            // storage key passed in the result intent. WORK_CIRCLE_SORT returns the User itself as
            // a Serializable extra.
            override fun onItemClick(type: String?, isAdd: Boolean, user: User) {
                if (type == "CONTACT_SINGLE") {
                    val intent = Intent()
                    val tempUsers: MutableList<User> = java.util.ArrayList()
                    tempUsers.add(user)
                    val userJson: String? = JSON.toJSONString(tempUsers)
                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", userJson)
                    intent.putExtra("list", "CONTACT_SELECT_USER_KEY_ORG")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (type == "WORK_CIRCLE_SORT") {
                    val intent_from_activity = Intent()
                    adapter!!.selectUserMap.add(user)
                    intent_from_activity.putExtra("list", user as Serializable)
                    setResult(Activity.RESULT_OK, intent_from_activity)
                    finish()
                }
            }

            // Also removes the entry at the same position from dataList, so saveLabel's
            // empty-member check reflects the deletion, and records the user in deleteList.
            override fun onDelete(position: Int, user: User) {
                adapter!!.getList().removeAt(position)
                adapter!!.notifyDataSetChanged()
                dataList.removeAt(position)
                deleteList.add(user)
            }

        })
        if (adapter != null) {
            adapter!!.setList(dataList)
        }
        binding.recycleLabelList.adapter = adapter
        // itemss is still empty at this point, so the side bar has no index entries until
        // onContactResult fills it.
        binding.contactLabelSideBar.setIndexItems(*itemss.toTypedArray())
        binding.contactLabelSideBar.setOnSelectIndexItemListener { index ->
            if (adapter != null && adapter!!.itemCount > 1) {
                if (index == "☆") {
                    binding.recycleLabelList.scrollToPosition(0)
                } else {
                    val star = adapter!!.getPositionForSection(index)
                    if (star != -1) {
                        ShortLetterUtils.moveToPosition(
                            binding.recycleLabelList, manager,
                            star
                        )
                    }
                }
            }
        }
    }

    override fun createPresenter(): LabelAddPresenter {
        return LabelAddPresenter()
    }

    protected override fun dealClickAction(v: View?) {}

    override fun getIntentData(bundle: Bundle?) {
    }

    protected override fun addEvents() {
        binding.btvPublic.setOnClickListener {
            //要改为公有
            if (!publicState) {
                // Switching to public keeps assign mode (2) if that radio is still checked,
                // otherwise it uses public-to-all (1).
                isPublic = if (binding.rbAssign.isChecked) 2 else 1
                changeLabelState(0)
            }
        }

        binding.btvPravite.setOnClickListener {
            //要改为私有
            if (!privteState) {
                isPublic = 0
                changeLabelState(1)
            }
        }
        binding.rbAll.setOnClickListener {
            isPublic = 1
            binding.llSpecifiedMember.setVisibility(View.GONE)
        }
        binding.rbAssign.setOnClickListener {
            isPublic = 2
            binding.llSpecifiedMember.setVisibility(View.VISIBLE)
        }
        // Opens the contact picker with the current members preselected; its callback hands the
        // full selection to onContactResult, which replaces the member list.
        binding.tvAddMember.setOnClickListener {
            ContactIntentManager.Builder(this@LabelAddActivity)
                .setType("CONTACT_TAG_ADD") //业务模块名称
                .setTagModel("CONTACT_TAG_ADD") //业务类型
                .setAtAll(false)
                .setHasAtAll(false)
                .setDisableMine(false)
                .setHasAtAllNoCheckBox(false)
                .setSelectList(adapter!!.getList())
                .setShowChannel(false)
                .setFrozen(0)
                .setCallback { type, userList, isAtAll, requestViewIndex ->
                    onContactResult(type, userList, isAtAll)
                }
                .build()
                .goToContact()
        }
        // Picker for the "specified person" rule, starting from lastSelectList; the callback
        // overwrites lastSelectList, personIds and the summary text.
        binding.llSpecifiedPerson.setOnClickListener {
            ContactIntentManager.Builder(this@LabelAddActivity)
                .setType("CONTACT_TAG_ADD") //业务模块名称
                .setTagModel("CONTACT_TAG_ADD") //业务类型
                .setAtAll(false)
                .setHasAtAll(true)
                .setDisableMine(false)
                .setHasAtAllNoCheckBox(false)
                .setSelectList(lastSelectList)
                .setShowChannel(false)
                .setCallback { type, userList, isAtAll, requestViewIndex ->
                    if (!ListUtils.isEmpty(userList)) {
                        lastSelectList = userList as MutableList<User>
                        personIds.clear()
                        val builder = StringBuilder()
                        for (user in userList) {
                            builder.append(user.showName).append(",")
                            personIds.add(user.id!!)
                        }
                        // Same trailing-comma trim as in initViews, e.g. "Li,Wang," becomes
                        // "Li,Wang".
                        binding.tvSpecifiedPerson.text = builder.toString().substring(0, builder.toString().length - 1)
                    } else {
                        // An empty pick clears the rule's ids, which makes saveLabel stop with a
                        // toast if the person switch is still on.
                        lastSelectList.clear()
                        personIds.clear()
                        binding.tvSpecifiedPerson.text = ""
                    }
                }
                .build()
                .goToContact()
        }


        // The three switch listeners share one rule: turning a switch off is undone when
        // countSwitchButtonOpenNum then reports 0. For example, with only roles on, switching
        // roles off gives count 0, so the role switch is turned back on and a toast is shown.
        binding.sbSpecifiedMember.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.llSpecifiedPerson.setVisibility(View.VISIBLE)
            } else {
                if (countSwitchButtonOpenNum() == 0) {
                    binding.sbSpecifiedMember.isChecked = true
                    ToastUtil.showToast(this, getString(R.string.last_switch_close_tip))
                    return@setOnCheckedChangeListener
                }
                binding.llSpecifiedPerson.setVisibility(View.GONE)
            }
        }
        binding.sbSpecifiedRole.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.llSpecifiedRole.setVisibility(View.VISIBLE)
            } else {
                if (countSwitchButtonOpenNum() == 0) {
                    binding.sbSpecifiedRole.isChecked = true
                    ToastUtil.showToast(this, getString(R.string.last_switch_close_tip))
                    return@setOnCheckedChangeListener
                }
                binding.llSpecifiedRole.setVisibility(View.GONE)
            }
        }
        binding.sbSpecifiedDep.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.llSpecifiedDep.setVisibility(View.VISIBLE)
            } else {
                if (countSwitchButtonOpenNum() == 0) {
                    binding.sbSpecifiedDep.isChecked = true
                    ToastUtil.showToast(this, getString(R.string.last_switch_close_tip))
                    return@setOnCheckedChangeListener
                }
                binding.llSpecifiedDep.setVisibility(View.GONE)
            }
        }
        binding.llSpecifiedRole.setOnClickListener {
            // 指定角色
            val rolebundle = Bundle()
            rolebundle.putBoolean("boolean", true)
            rolebundle.putString("type", "CONTACT_MUTI")
            // Current role ids go to the role screen as JSON under ROLE_ID_LIST; request code 200
            // is matched in onActivityResult.
            if (!ListUtils.isEmpty(roleIds)) {
                val roleidsJson: String = JsonUtil.objectToJson(roleIds)
                rolebundle.putString("ROLE_ID_LIST", roleidsJson)
            }
            readyGoForResult(UserRoleListActivity::class.java, 200, rolebundle)
        }
        binding.llSpecifiedDep.setOnClickListener {
            // 指定部门
            val bundles = Bundle()
            // The department picker is opened through the router with no request code; department
            // choices reach this screen through onEventMainThread.
            bundles.putString("CLASS_NAME", javaClass.simpleName)
            bundles.putInt("INTENT_TYPE", 112)
            bundles.putInt("INTENT_MODEL_TYPE", 107)
            bundles.putBoolean("boolean_second", false)
            OvoRouter.build("/lib_store_choose/StoreOrgActivity").with(bundles).navigation()
        }
    }

    /**
     * Counts how many of the three "specified" switches are on (0 to 3). The listeners call it
     * after a switch has already changed, so 0 means the last one was just turned off.
     */
    private fun countSwitchButtonOpenNum(): Int {
        var count = 0
        count = if (binding?.sbSpecifiedMember?.isChecked == true) {
            1
        } else {
            0
        }
        count = if (binding?.sbSpecifiedRole?.isChecked == true) {
            count + 1
        } else {
            count
        }
        count = if (binding?.sbSpecifiedDep?.isChecked == true) {
            count + 1
        } else {
            count
        }
        return count
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Replaces the department selection: the names go straight to the label, and the
        // comma-joined ids are split with empty pieces skipped, e.g. "12,,34," gives ["12", "34"].
        depIds.clear()
        val storeDepName= event.names.toString()
        binding?.tvSpecifiedDep?.text=storeDepName
        val storeIds: Array<String> = event.organizeId.split(",").toTypedArray()
        for (storeIdStr in storeIds) {
            if (storeIdStr.length > 0) {
                depIds.add(storeIdStr)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right, menu)
        // The commit item is titled with the confirm string and hidden for maintainerLevel 0, the
        // read-only case.
        val item = menu.findItem(R.id.action_commit).setTitle(getString(R.string.confirm))
        // 维护级别为0时隐藏提交按钮
        if (userLabelBean != null) {
            val maintainerLevel = userLabelBean?.maintainerLevel
            if (maintainerLevel != null) {
                if (maintainerLevel == 0) {
                    item.setVisible(false)
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_commit) {
            // Only the commit item triggers saving; every selection is still passed on to the
            // superclass.
            saveLabel()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * 0 styles the public button as selected and shows the public options panel; 1 styles the
     * private button as selected and hides that panel. Both set publicState and privteState to
     * match.
     */
    fun changeLabelState(positon: Int) {
        when (positon) {
            0 -> {
                binding.btvPublic.setContentColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFFFF9EF
                    ), ContextCompat.getColor(this, R.color.main_text_yellow_color), 1
                )
                // In CJK languages two fixed character ranges of the tip text get separate text
                // appearances, title and description. Other languages keep the plain string.
                if (LanguageUtils.isCJK(this@LabelAddActivity)) {
                    stylePublicText.setSpan(
                        TextAppearanceSpan(this, R.style.label_type_select),
                        0,
                        4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stylePublicText.setSpan(
                        TextAppearanceSpan(this, R.style.label_tip_select),
                        5,
                        13,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.btvPublic.setText(stylePublicText, TextView.BufferType.SPANNABLE)
                binding.btvPravite.setContentColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFF7F7F7
                    ), ContextCompat.getColor(this, R.color.color_FFFFF9EF), 0
                )
                if (LanguageUtils.isCJK(this@LabelAddActivity)) {
                    stylePrivateText.setSpan(
                        TextAppearanceSpan(this, R.style.label_type),
                        0,
                        4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stylePrivateText.setSpan(
                        TextAppearanceSpan(this, R.style.label_tip),
                        5,
                        10,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.btvPravite.setText(stylePrivateText, TextView.BufferType.SPANNABLE)
                binding.llPublic.setVisibility(View.VISIBLE)
                publicState = true
                privteState = false
            }
            1 -> {
                binding.btvPublic.setContentColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFF7F7F7
                    ), ContextCompat.getColor(this, R.color.color_FFFFF9EF), 0
                )
                if (LanguageUtils.isCJK(this@LabelAddActivity)) {
                    stylePublicText.setSpan(
                        TextAppearanceSpan(this, R.style.label_type),
                        0,
                        4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stylePublicText.setSpan(
                        TextAppearanceSpan(this, R.style.label_tip),
                        5,
                        13,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.btvPublic.setText(stylePublicText, TextView.BufferType.SPANNABLE)
                binding.btvPravite.setContentColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFFFF9EF
                    ), ContextCompat.getColor(this, R.color.main_text_yellow_color), 1
                )
                if (LanguageUtils.isCJK(this@LabelAddActivity)) {
                    stylePrivateText.setSpan(
                        TextAppearanceSpan(this, R.style.label_type_select),
                        0,
                        4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stylePrivateText.setSpan(
                        TextAppearanceSpan(this, R.style.label_tip_select),
                        5,
                        10,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.btvPravite.setText(stylePrivateText, TextView.BufferType.SPANNABLE)
                binding.llPublic.setVisibility(View.GONE)
                publicState = false
                privteState = true
            }
        }
    }

    fun onContactResult(
        type: String?,
        users: List<User>?,
        isAtAll: Boolean
    ) {
        // A null or empty pick returns early and leaves the current members unchanged.
        if (users == null || ListUtils.isEmpty(users)) return
        // The first map runs on the computation scheduler, because the first subscribeOn applies.
        // Later stages run on the main thread after observeOn.
        Flowable.just(users)
            .map(io.reactivex.functions.Function<List<User>, List<User>> { users ->
                for (user in users) {
                    // Each user picked again is removed from deleteList. The reverse loop keeps
                    // removeAt from skipping entries: with ids [4, 9, 4] and user 4, indices 2 and
                    // 0 are removed, leaving [9].
                    user.isRecentUser = false
                    //如果删除列表中有用户，会造成已删除过得用户，会重新添加进来
                    if (!ListUtils.isEmpty(deleteList)) {
                        val size = deleteList.size
                        for (i in size - 1 downTo 0) {
                            if (user.id == deleteList[i].id) {
                                deleteList.removeAt(i)
                            }
                        }
                    }
                }
                users
            }).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map(io.reactivex.functions.Function<List<User>, MutableList<User>> { users ->
                dataList.clear()
                // The picker result replaces dataList completely and is re-sorted by pinyin before
                // it reaches the adapter.
                dataList.addAll(users)
                Collections.sort(dataList, UserPinyinComparator())
                dataList
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<User>> { users ->
                adapter!!.clearList()
                adapter!!.setList(users)
                // The side-bar letters are rebuilt from the adapter after the new list is set, so
                // the index matches the sections on screen.
                itemss = adapter!!.getWaveSlideList()
                binding.contactLabelSideBar.setIndexItems(
                    *itemss.toTypedArray()
                )
                adapter!!.notifyDataSetChanged()
            })
    }


    fun saveLabel() {
        // Checks run in order: a non-blank name, at least one member, then, for specified
        // visibility, the ids of every switched-on rule. The first failure shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(
                binding.edtLabelName.getText().toString().trim()
            )
        ) {
            ToastUtil.showToast(this, getString(R.string.please_input_label_name))
            return
        }
        if (ListUtils.isEmpty(dataList)) {
            ToastUtil.showToast(this, getString(R.string.label_member_not_empty))
            return
        }
        val param = JSONObject()
        // Without tagId the request creates a label; with it the edited label is updated.
        if (tagId != -1) {
            param.put("tagId", tagId)
        }
        param.put("tagName", binding.edtLabelName.text.toString().trim())
        param["isPublic"] = isPublic
        // Member ids come from the adapter, not from dataList.
        param["targetUserIds"] = adapter!!.userIds
        if (isPublic == 2) {
            // A switched-on rule with no ids aborts the save. A switched-off rule is sent as an
            // empty list. For example, with person on and personIds [5], role off, and department
            // on with depIds empty, the department toast is shown and no request is made.
            if (binding?.rbAssign?.isChecked == true) {
                // 设置部分，特殊处理
                if (binding?.sbSpecifiedMember?.isChecked == true) {
                    if (ListUtils.isEmpty(personIds)) {
                        ToastUtil.showToast(this, getString(R.string.task_please_select_before_deadline_person))
                        return
                    }
                    param["userIds"] = personIds
                } else {
                    param["userIds"] = ArrayList<Any>()
                }
                if (binding?.sbSpecifiedRole?.isChecked == true) {
                    if (ListUtils.isEmpty(roleIds)) {
                        ToastUtil.showToast(this, getString(R.string.designated_role_null_tip))
                        return
                    }
                    param["roleIds"] = roleIds
                } else {
                    param["roleIds"] = ArrayList<Any>()
                }
                if (binding?.sbSpecifiedDep?.isChecked == true) {
                    if (ListUtils.isEmpty(depIds)) {
                        ToastUtil.showToast(this, getString(R.string.designated_dep_null_tip))
                        return
                    }
                    param["organizeIds"] = depIds
                } else {
                    param["organizeIds"] = ArrayList<Any>()
                }
            }
        }
        // The JSON object goes out as an application/json body through the presenter, which calls
        // savelabelSuccess or getMsgFailure.
        val params = OkHttpRequestParams()
        params.applicationJson(param)
        presenter.saveLabel(params)
    }

    override fun savelabelSuccess() {
        // Posts a RefreshLabelListEvent so label lists subscribed to it can reload before this
        // screen closes.
        EventBus.getDefault().post(RefreshLabelListEvent())
        finish()
    }

    override fun getMsgFailure(msg: String?) {
        // The "DUPLICATE" message is replaced by a localized duplicate-name text; any other
        // message is shown as received.
        if (msg == "DUPLICATE") {
            ToastUtil.showToast(this, getString(R.string.label_name_duplicate))
        } else {
            ToastUtil.showToast(this, msg)
        }
    }

    /**
     * Falls back to userName when showName is empty and uses only the first character, e.g. "Zhang
     * San" passes "Z". A null or empty name gives "#".
     */
    fun getSortLetter(nickName: String?, userName: String?): String {
        var name = nickName
        if (StringUtils.isEmpty(name)) {
            name = userName
        }
        return name?.takeIf { it.isNotEmpty() }?.let { PinyinComparator.getFirstSpell(it.substring(0, 1)) } ?: "#"
    }

    //返回处理结果
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 matches the role picker started in addEvents, and result code 201
        // carries its choice.
        if (requestCode == 200 && resultCode == 201) {
            // 指定角色的选择结果
            val designatedRoleValue = data?.extras?.getString("ALL_ROLE_USER_DATA_NAME")
            val designatedRoleValues = data?.extras?.getString("ALL_ROLE_USER_DATA")
            // The label text is set even if the extra is missing, but roleIds is replaced only
            // when both the names and the ids are present. For example, ids "3,7" give roleIds [3,
            // 7].
            binding?.tvSpecifiedRole?.text=designatedRoleValue
            if (designatedRoleValues != null && designatedRoleValue != null) {
                roleIds.clear()
                for (value in designatedRoleValues.split(",")) {
                    roleIds.add(value.toInt())
                }
            }
        }
    }

}
