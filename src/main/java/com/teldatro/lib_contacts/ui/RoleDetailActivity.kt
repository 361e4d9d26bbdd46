/*
 * Shows the members of one role in a pinyin-sorted list with a letter index, and lets the user
 * open, pick or multi-select contacts. Input arrives as intent extras that only flag that data
 * exists; the member list and any earlier selection are read as JSON from fixed EasyDataStore
 * keys. Results are returned the same way: JSON is written under "CONTACT_SELECT_USER_KEY_ORG",
 * and only that key name goes into the result intent. The "type" extra picks the mode. selectList
 * and the adapter rows' isSelected flags are kept in step by the row callback, select-all and the
 * bottom dialog, and updateTotalButton redraws the icon and counter after each change.
 */
package com.teldatro.lib_contacts.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.RoleDetailAdapter
import com.teldatro.lib_contacts.databinding.ActivityRoleDetailBinding
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UserPinyinComparator
import java.io.Serializable
import java.util.Collections

class RoleDetailActivity : ToolbarActivity() {
    /**
     * Mode string from the intent. It is handed to the adapter, and only "CONTACT_MUTI" shows the
     * select-all row and the bottom bar.
     */
    private var type: String? = null
    private lateinit var adapter: RoleDetailAdapter
    private var roleName: String? = null
    /**
     * Role members parsed from the store. The same list instance becomes the adapter's list, so
     * isSelected flags set on it are what the rows show.
     */
    private var memberList: MutableList<User> = mutableListOf()
    private lateinit var binding: ActivityRoleDetailBinding
    private var items = arrayListOf<String>()
    private val mPinyinComparator = UserPinyinComparator()
    /**
     * Users chosen so far. contains and remove here use User's equals, while the restore loop and
     * the dialog match users by id.
     */
    private var selectList: MutableList<User> = mutableListOf()
    /**
     * Lists selectList so entries can be removed. It is built in initViews before any click can
     * open it.
     */
    private lateinit var bottomOrderDialog: ContactSelectDialog

    override fun addContentView() {
        binding = ActivityRoleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initViews() {
        setTitle(R.string.str_member_reception_desk_user_role)
        type = intent.getStringExtra("type")
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        //选择的数据列表
        val allUserStr = intent.getStringExtra("ALL_SELECT_DATA")
        // The extra is only tested for blankness. When present, the selection is read from the
        // fixed key, not from the extra's value.
        selectList = if (!StringUtils.isBlank(allUserStr)) {
            val data = EasyDataStore.getData(
                this,
                "CONTACT_SELECT_USER_KEY_ORG", ""
            ) as String
            JSON.parseArray(data, User::class.java)
        } else {
            mutableListOf()
        }
        bottomOrderDialog = ContactSelectDialog(this, object :
            ContactSelectDialog.OnDialogClickListener {
            // For each user removed in the dialog, drops it from selectList and clears the flag on
            // every adapter row with the same id. Only those rows are redrawn.
            override fun onConfirmClick(users: List<User>) {
                if (users != null) {
                    for (user in users) {
                        selectList.remove(user)
                        for (i in 0 until adapter.mList.size) {
                            if (user?.id == adapter.mList[i].id) {
                                adapter.mList[i].isSelected = false
                                adapter.notifyItemChanged(i)
                            }
                        }
                    }
                    // Counter and icon are refreshed once, after all removals.
                    updateTotalButton()
                }
            }

            override fun onCancelClick() {

            }
        })
        binding.relateSelectBottom.setOnClickListener {
            // With nothing selected, a toast is shown instead of an empty dialog.
            if (!ListUtils.isEmpty(selectList)) {
                bottomOrderDialog.refreshList(selectList)
                bottomOrderDialog.showDialog()
            } else {
                ToastUtil.showToast(mContext, getString(R.string.no_select_list))
            }
        }

        //选择
        binding.btSelect.setOnClickListener {
            // 保存已选人员后返回上一个页面
            val intent = Intent()
            // An empty selection still returns RESULT_OK, but with no extra. The caller then sees
            // no stored key.
            if (!ListUtils.isEmpty(selectList)) {
                EasyDataStore.putData(
                    mContext,
                    "CONTACT_SELECT_USER_KEY_ORG",
                    JSON.toJSONString(selectList)
                )
                intent.putExtra(
                    "ALL_SELECT_DATA",
                    "CONTACT_SELECT_USER_KEY_ORG"
                )
            }
            this.setResult(RESULT_OK, intent)
            finish()
        }
        binding.llAllCheck.setOnClickListener {
            // Toggles all rows. For example, with 3 rows and 2 selected, isNotAllSelect is true,
            // so every row is selected; with all 3 selected, every row is cleared.
            val sub = isNotAllSelect
            if (sub) allCheck(true) else allCheck(false)
        }
        val linearLayoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.activityContactList.layoutManager = linearLayoutManager
        binding.activityContactList.setHasFixedSize(true)
        (binding.activityContactList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = RoleDetailAdapter(this, type)
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        binding.activityContactList.addItemDecoration(decoration)
        binding.activityContactList.addItemDecoration(dividerItemDecoration)
        // 监听数据集更改，刷新标头
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
        adapter.setIContactActionCallback(object : RoleDetailAdapter.IContactActionCallback {
            override fun onItemClick(
                type: String?,
                isAdd: Boolean,
                user: User
            ) {
                // This `type` is the callback's parameter and shadows the activity's field.
                when (type) {
                    "CONTACT_SINGLE", "CONTACT_SINGLE_ROLE" -> {
                        val selectIntent = Intent()
                        val arrays =
                            ArrayList<User>()
                        arrays.add(user)
                        EasyDataStore.putData(
                            mContext,
                            "CONTACT_SELECT_USER_KEY_ORG",
                            JSON.toJSONString(arrays)
                        )
                        selectIntent.putExtra(
                            "list",
                            "CONTACT_SELECT_USER_KEY_ORG"
                        )
                        setResult(RESULT_OK, selectIntent)
                        finish()
                    }
                    "WORK_CIRCLE_SORT" -> {
                        val intent = Intent()
                        // The chosen User object itself is returned in the intent rather than a
                        // store key.
                        intent.putExtra("list", user as Serializable)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    "CONTACT_NORMAL" -> {
                        // Builds the profile arguments. Nullable fields are added only when
                        // present, and the id goes in twice, as "id" and "contactUserId". This
                        // activity stays open underneath.
                        val bundle = Bundle()
                        // 跳转至人员详情页
                        user.id?.let { bundle.putInt("id", it) }
                        user.groupId?.let {
                            bundle.putString(
                                "DEPT_ID",
                                it
                            )
                        }
                        user.edit
                            ?.let { bundle.putBoolean("CONTACT_TAG_EDIT", it) }
                        bundle.putString("identify", user.tlsName)
                        bundle.putString("name", user.showName)
                        user.id?.let { bundle.putInt("contactUserId", it) }
                        OvoRouter.build("/lib_contacts/UserInfoActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle).navigation()
                    }
                    else -> {
                        // Other modes reconcile selectList with the row's current isSelected flag.
                        // A selected user not yet listed is added, and an unselected listed user
                        // is removed. Any other combination changes nothing, so repeated callbacks
                        // never add duplicates.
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
                }
            }
        })
        binding.waveSideBar.setOnSelectIndexItemListener { index ->
            val count = adapter?.itemCount ?: 0
            if (count > 1) {
                // Jumps to the first row of the tapped letter's section. Nothing happens when the
                // list has at most one item or the section is not found (-1).
                val position = adapter.getPositionForSection(index!!)
                if (position != -1) {
                    ShortLetterUtils.moveToPosition(
                        binding.activityContactList,
                        linearLayoutManager,
                        position
                    )
                }
            }
        }
        //保存的指定人员展示
        val allRoleUserStr = intent.getStringExtra("ALL_ROLE_USER_DATA")
        // Same pattern as the selection: the extra only flags presence, and the members come from
        // "CONTACT_SELECT_ROLE_USER".
        memberList = if (!StringUtils.isBlank(allRoleUserStr)) {
            val data = EasyDataStore.getData(
                this,
                "CONTACT_SELECT_ROLE_USER", ""
            ) as String
            JSON.parseArray(data, User::class.java)
        } else {
            mutableListOf()
        }
        roleName = intent.getStringExtra("ALL_ROLE_USER_DATA_NAME")
        binding.tvRoleName.text = roleName
        // The member count label falls back to 0 when the parsed list is null or empty.
        if (!ListUtils.isEmpty(memberList)) {
            binding.tvRoleUserNum.text =
                String.format(getString(R.string.workcircle_report_people_count), memberList.size)
        } else {
            binding.tvRoleUserNum.text =
                String.format(getString(R.string.workcircle_report_people_count), 0)
        }
        // Sorting first keeps each letter's rows contiguous, which the sticky headers and
        // getPositionForSection depend on. It also makes the side-bar letters come out in sorted
        // order.
        Collections.sort(memberList, mPinyinComparator)
        //更新已选中的
        if (!ListUtils.isEmpty(selectList)) {
            // Restored users and members are parsed from separate JSON, so they are different
            // objects. Selection is therefore carried over by matching ids.
            for (user in selectList) {
                for (i in 0 until memberList.size) {
                    if (user?.id == memberList[i].id) {
                        memberList[i].isSelected = true
                    }
                }
            }
        }
        // The list is set before the adapter is attached to the RecyclerView.
        adapter.list = (memberList)
        items = getWaveSlideList(memberList)
        binding.waveSideBar.setIndexItems(*items.toTypedArray())
        binding.activityContactList.adapter = adapter
        if (type == "CONTACT_MUTI") {
            //多选时，显示全选和选择View
            binding.llAllCheck.visibility = View.VISIBLE
            binding.relateSelectBottom.visibility = View.VISIBLE
            // Only multi-select shows the counter, so it is drawn here initially. The row and
            // dialog callbacks refresh it in any mode.
            updateTotalButton()
        } else {
            binding.llAllCheck.visibility = View.GONE
            binding.relateSelectBottom.visibility = View.GONE
        }

    }

    /**
     * Collects distinct non-null sortLetter values in list order. For example, letters A, A, B,
     * null, C give [A, B, C].
     */
    fun getWaveSlideList(memberList: MutableList<User>): ArrayList<String> {
        val items = ArrayList<String>()
        for (i in memberList.indices) {
            if (!items.contains(memberList[i].sortLetter)) {
                memberList[i].sortLetter?.let { items.add(it) }
            }
        }
        return items
    }

    override fun addEvents() {

    }

    override fun onClick(v: View?) {

    }

    /**
     * True as soon as one row is unselected. An empty or null list gives false, so the icon shows
     * "all selected" and a tap clears nothing.
     */
    private val isNotAllSelect: Boolean
        private get() {
            for (user in adapter.list ?: emptyList<User>()) {
                if (!user.isSelected) {
                    return true
                }
            }
            return false
        }

    /**
     * 全选操作
     */
    private fun allCheck(isAll: Boolean) {
        // Sets every row's flag and mirrors it in selectList without duplicating entries. A null
        // adapter list skips straight to the counter refresh.
        adapter.list?.let { list ->
            for (user in list) {
                user.isSelected = isAll
                //全选
                if (isAll) {
                    if (!selectList.contains(user)) {
                        selectList.add(user)
                    }
                } else {
                    //全选is off
                    if (selectList.contains(user)) {
                        selectList.remove(user)
                    }
                }
            }
            // A full refresh is used because every row may change. It also triggers the observer
            // that invalidates the sticky headers.
            adapter.notifyDataSetChanged()
        }
        updateTotalButton()
    }

    private fun updateTotalButton() {
        // The icon shows selected only when no row is left unselected.
        if (!isNotAllSelect) {
            binding.ivSelectAll.background =
                ContextCompat.getDrawable(this, R.drawable.ico_selected_cart)
        } else {
            binding.ivSelectAll.background =
                ContextCompat.getDrawable(this, R.drawable.ico_unselect_cart)
        }
        val builder = StringBuilder()
        builder.append(getString(R.string.selected_num_title) + " ")
        // The count is wrapped in an HTML font tag holding the resolved color int: the highlight
        // color when nonzero, grey for 0.
        if (selectList.size > 0) {
            builder.append(
                "<font color=" + ContextCompat.getColor(
                    this,
                    R.color.main_text_yellow_color
                ) + ">"
                        + selectList.size + "</font>"
            )
        } else {
            builder.append(
                "<font color=" + ContextCompat.getColor(
                    this,
                    R.color.color_B2B2B2
                ) + ">0</font>"
            )
        }
        builder.append(" " + getString(R.string.membership_total_member_attend_unit))
        // Compact mode turns the built markup into styled text for the label.
        binding.tvSelectNum.text = HtmlCompat.fromHtml(
            builder.toString(),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}
