/*
 * Adapts a list of User objects to a RecyclerView with sticky letter headers: position 0 is one
 * header row (organization, label, role and duty entries, an "all" toggle and a history entry) or
 * a blank row, and every later position maps to mList[position - 1]. Selection lives in two places
 * that must agree: each User's isSelected flag and the selectUser SparseArray. refreshAdapter, the
 * "all" toggle, selectAllOrCancel and refreshSelectUserMap keep the two in step. A person can
 * appear twice, once as a recent copy among the first recentNum entries and once in the main list,
 * linked by contactId and recentContactPosition, so toggling either copy toggles both. The type
 * string picks single or multi selection and which controls show, and clicks are reported through
 * IContactActionCallback.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_common.databinding.ViewAvatarBinding
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.databinding.ItemContactHeaderBinding
import com.teldatro.lib_contacts.databinding.ItemContactMainListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import java.util.Locale

/**
 * One mList drives both the item rows and the sticky section headers, so both sides must apply the
 * same one-row offset.
 */
class ContactAdapter : BaseRecyclerViewAdapter<User>, StickyRecyclerHeadersAdapter<ViewHolder> {

    /**
     * Read once when the adapter is built; onBindViewHolder compares its id with each row's id to
     * flag the logged-in user as isMyself.
     */
    private val myInfoUser : User? = AppDataAttach.getUser()

    /**
     * Number of recent-contact entries at the head of mList. refreshAdapter treats a position >=
     * recentNum as a main-list entry and a smaller one as a recent copy when it decides which User
     * goes into selectUser.
     */
    var recentNum = 0

    /**
     * Adapter position = list index + 1, e.g. mList[0] is drawn at position 1 and mList[4] at
     * position 5.
     */
    private val COUNT_PRE_MY_HEADER = 1 //列表前的头部数量

    /**
     * Mode string matched in onBindViewHolder and refreshAdapter; a value that no branch lists
     * makes refreshAdapter change no selection flags.
     */
    private var type: String? = null
    /**
     * Decides during header binding whether the org/tag block stays or the header is hidden or
     * collapsed.
     */
    private var tagType: String? = null

    private var isSwipe = false

    private var callback: IContactActionCallback? = null

    /**
     * When true the logged-in user's row is locked: it shows the disabled checkbox, ignores
     * clicks, and is skipped by the "all" toggle and by checkIsAllChecked.
     */
    var isDisableMine = false

    /**
     * 是否显示网点全员但不显示选择框
     */
    var isHasAtAllNoCheckBox = false

    /**
     * Selected users. Keys are dbid in multi mode and in the "all" toggle, but the list position
     * in single mode. Its size feeds the selection limit check and capacity.
     */
    val selectUser: SparseArray<User> = SparseArray()

    //单选使用,-1为初始化
    var selectPosition = -1

    //是否显示网点全员文案
    private var isShopPrivilege = false

    /**
     * Mode and tag type are fixed at construction; the header and item bindings read them on every
     * bind.
     */
    constructor(activity: Activity?, type: String, tagType: String?) : super(activity) {
        this.type = type
        this.tagType = tagType
    }

    /**
     * Same as the first constructor, but also stores the swipe flag.
     */
    constructor(activity: Activity?, type: String?, tagType: String, swipe: Boolean) : super(activity) {
        this.type = type
        this.tagType = tagType
        this.isSwipe = swipe
    }

    /**
     * -1 means no limit; any other value caps how many users a click may select.
     */
    fun setUserSelectlimit(userSelectlimit: Int) {
        this.userSelectlimit = userSelectlimit
    }

    /**
     * Example: with a limit of 3 and 3 entries in selectUser, a click on an unselected user shows
     * the limit toast and changes nothing.
     */
    private var userSelectlimit = -1

    //是否网点全员
    private var hasAtAll = false
    //是否显示历史记录
    private var isNeedShowHistory = false
    //是否选择网点全员
    var isAtAll = false

    //是否显示组织结构头部
    var isNeedOrgHeader = true

    fun setNeedShowHistory(isNeedShowHistory: Boolean) {
        this.isNeedShowHistory = isNeedShowHistory
    }

    /**
     * Only switches the text of the header's "all" row between the shop wording and the general
     * wording.
     */
    fun setShopPrivilege(isShopPrivilege: Boolean) {
        this.isShopPrivilege = isShopPrivilege
    }

    /**
     * When false the header's org/tag block is hidden before the per-mode rules run.
     */
    fun setNeedChannelShow(isNeedChannelShow: Boolean) {
        this.isNeedChannelShow = isNeedChannelShow
    }

    //是否显示按钮或者标签
    private var isNeedChannelShow = true

    /**
     * Must be set before an isUnCancel row is clicked, because that path calls the callback with
     * !!; the other paths skip a null callback.
     */
    fun setIContactActionCallback(callback: IContactActionCallback) {
        this.callback = callback
    }

    /**
     * onItemClick receives the mode string and the user's isSelected value read after
     * refreshAdapter has updated the list.
     */
    interface IContactActionCallback {
        fun onItemClick(type: String?, isSelected: Boolean, user: User)
        fun onOrgClick()
        fun onLabelClick()
        fun onRoleClick()//增加岗位选人
        fun onDutyClick()//增加值班人员选人
        fun onAtAll()

        fun onClickIcon(user: User)

        fun onClickPhone(user: User)

        fun onHistoryGroupClick()

        /**
         * 移除
         */
        fun onDelete(position: Int, user: User)

        fun onUnCancelCopyTip()
    }

    /**
     * Only position 0 differs. With isNeedOrgHeader false it becomes a blank row rather than
     * disappearing, so the one-row offset used everywhere stays valid.
     */
    override fun getItemViewType(position: Int): Int {
        var type: Int

        if (position == 0) {
            type = if(isNeedOrgHeader) TYPE_HEADER_ORG else TYPE_BLANK
        } else {
            type = TYPE_NORMAL
        }
        return type
    }

    /**
     * Any view type other than the three constants falls back to the blank row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_BLANK -> {
                KLog.i(TAG, "onCreateViewHolder#TYPE_BLANK~")
                val blankV = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_blank, parent, false)
                viewHolder = BlankViewHolder(blankV)
            }
            TYPE_HEADER_ORG -> {
                KLog.i(TAG, "onCreateViewHolder#TYPE_HEADER_ORG~")
                val binding = ItemContactHeaderBinding.inflate(LayoutInflater.from(parent.context),
                    parent,false)
                viewHolder = ContactHeadViewHolder(binding)
            }
            TYPE_NORMAL -> {
                val normalBinding = ItemContactMainListBinding.inflate(LayoutInflater.from(parent.context),
                    parent,false)
                viewHolder = ContactViewHolder(normalBinding)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_blank, parent, false)
                viewHolder = BlankViewHolder(v)
            }
        }

        return viewHolder
    }

    /**
     * The base class binds first; this then draws either a user row or the header, keyed on the
     * holder class.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is ContactViewHolder) {
            // Converts the adapter position to the list index by removing the header row.
            val user = mList[position - COUNT_PRE_MY_HEADER] // 列表中的用户

            //已是自己
            if (myInfoUser?.id == user.id){
                // The flag is only ever set to true here, never cleared, so it persists on the
                // User object across rebinds.
                user.isMyself = true
            }

            // The plain contact and work-circle modes hide the checkbox and show the phone icon
            // only for a non-blank number without '*'. Every other mode shows the checkbox and
            // hides the phone icon.
            when (type) {
                "CONTACT_NORMAL" -> {
                    viewHolder.binding.ivItemContactSelect.visibility = View.GONE
                    // 手机号包含*不让播打
                    viewHolder.binding.ivPhone.visibility =
                        if (StringUtils.isBlank(user.tel) || user.tel!!.contains("*"))
                            View.GONE
                        else
                            View.VISIBLE
                }
                "WORK_CIRCLE_SORT" -> {
                    viewHolder.binding.ivItemContactSelect.visibility = View.GONE
                    viewHolder.binding.ivPhone.visibility =
                        if (StringUtils.isBlank(user.tel) || user.tel!!.contains("*"))
                            View.GONE
                        else
                            View.VISIBLE
                }
                else -> {
                    viewHolder.binding.ivItemContactSelect.visibility = View.VISIBLE
                    viewHolder.binding.ivPhone.visibility = View.GONE
                }
            }

            // Checkbox image priority: isUnChanged always shows the unchanged icon; otherwise the
            // locked own row shows the disabled icon, and any other row shows selected or
            // unselected from isSelected.
            if (isDisableMine && user.isMyself){//当前登陆人默认选中，不允许修改。
                if (user.isUnChanged) {
                    viewHolder.binding.ivItemContactSelect
                        .setImageResource(R.drawable.checkbox_unchanged)
                }else {
                    viewHolder.binding.ivItemContactSelect
                        .setImageResource(R.drawable.checkbox_disabled)
                }
            }else{
                if (user.isUnChanged) {
                    viewHolder.binding.ivItemContactSelect
                        .setImageResource(R.drawable.checkbox_unchanged)
                }else {
                    viewHolder.binding.ivItemContactSelect.setImageResource(if (user.isSelected)
                        R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)
                }
            }

            // Avatar choice: a thumbUrl is loaded with my_face as fallback. Without one, a
            // shortName becomes a coloured text tile whose colour ColorEnum picks from
            // StringUtils.getLastInt of the id string, so the same id always gets the same colour.
            // With neither, the default avatar image is loaded.
            if (StringUtils.isEmpty(user.thumbUrl)) {
                if (StringUtils.isEmpty(user.shortName)) {
                    viewHolder.avatarBinding.civAvatar.visibility = View.VISIBLE
                    viewHolder.avatarBinding.ctvAvatarNoIcon.visibility = View.GONE
                    ImageLoader.loadRound(mActivity, R.drawable.ico_default_avatar2
                        , viewHolder.avatarBinding.civAvatar, 5)
                } else {
                    viewHolder.avatarBinding.civAvatar.visibility = View.GONE
                    viewHolder.avatarBinding.ctvAvatarNoIcon.visibility = View.VISIBLE
                    viewHolder.avatarBinding.ctvAvatarNoIcon.text = user.shortName
                    viewHolder.avatarBinding.ctvAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(user.id.toString()))))
                }
            } else {
                viewHolder.avatarBinding.civAvatar.visibility = View.VISIBLE
                viewHolder.avatarBinding.ctvAvatarNoIcon.visibility = View.GONE
                ImageLoader.loadRound(mActivity, user.thumbUrl, viewHolder.avatarBinding.civAvatar, 5, R.drawable.my_face)
            }

            // Prefers showName and falls back to userName when showName is empty.
            viewHolder.binding.tvItemContactName.text = if (!TextUtils.isEmpty(user.showName))
                user.showName else user.userName
            viewHolder.binding.tvRoleName.text = user.roleNames

            // Guards run in order: an isUnCancel row only shows the tip, then the locked own row
            // and isUnChanged rows are ignored, then the limit is checked. Only a click that
            // passes all four reaches refreshAdapter.
            viewHolder.binding.itemContactLayout.setOnClickListener {
                if (user.isUnCancel) {
                    callback!!.onUnCancelCopyTip()
                    return@setOnClickListener
                }

                //剔除自己
                if (isDisableMine && user.isMyself){
                    return@setOnClickListener
                }

                //disable选中用户
                if (user.isUnChanged) {
                    return@setOnClickListener
                }

                // Applies only when selecting; deselecting is always allowed even when the limit
                // is already reached.
                if (!user.isSelected && -1 != userSelectlimit && selectUser != null
                    && selectUser.size() >= userSelectlimit
                ) {
                    val toastTxt = mActivity.resources.getString(R.string.limit_user_select, userSelectlimit)
                    CommonUtils.showToast(mActivity, toastTxt)
                    return@setOnClickListener
                }

                // adapterPosition gives the row's current position rather than the position
                // captured when the listener was set, so the index stays correct after items
                // shift.
                refreshAdapter(user, viewHolder.adapterPosition - COUNT_PRE_MY_HEADER)
                if (callback != null) {
                    callback!!.onItemClick(type, user.isSelected, user)
                }
            }

            viewHolder.binding.flItemIcon.setOnClickListener {
                if (callback != null) {
                    callback!!.onClickIcon(user)
                }
            }

            viewHolder.binding.ivPhone.setOnClickListener {
                if (callback != null) {
                    callback!!.onClickPhone(user)
                }
            }
        } else if (viewHolder is ContactHeadViewHolder) {
            // Header row binding: the channel flag sets the org/tag block first, and the mode and
            // tag-type rules below can hide it again.
            if (isNeedChannelShow) {
                viewHolder.binding.llOrgAndTag.visibility = View.VISIBLE
            } else {
                viewHolder.binding.llOrgAndTag.visibility = View.GONE
            }

            if (isShopPrivilege) viewHolder.binding.tvContactAll.text = this.mActivity.getString(R.string.all_contact_of_shop)
            else viewHolder.binding.tvContactAll.text = this.mActivity.getString(R.string.contact_all)

            // These modes may show the "all" row. hasAtAll shows it with the current isAtAll
            // state, and isHasAtAllNoCheckBox shows the row but hides its check image.
            when (type) {
                "CONTACT_SINGLE_ROLE",
                "CONTACT_COORDINATE",
                "CONTACT_MUTI",
                "CONTACT_TAG_ADD",
                "WORK_CIRCLE_SORT"
                -> {
                    if (hasAtAll) {
                        viewHolder.binding.itemContactAllLayout.visibility = View.VISIBLE
                        viewHolder.binding.itemContactAllSelect.isSelected = isAtAll
                    }
                    if (isHasAtAllNoCheckBox){
                        viewHolder.binding.itemContactAllLayout.visibility = View.VISIBLE
                        viewHolder.binding.itemContactAllSelect.visibility = View.GONE
                    }
                }
                "CONTACT_SERVICE" -> {//隐藏体系组织结构和历史记录，显示网点全员，选中状态和坐标配置相同
                    // Service mode hides org and history but shows the "all" row with the same
                    // rule as the coordinate mode.
                    viewHolder.binding.llOrgAndTag.visibility = View.GONE
                    viewHolder.binding.llHistoryGroup.visibility = View.GONE
                    if (hasAtAll) {
                        viewHolder.binding.itemContactAllLayout.visibility = View.VISIBLE
                        viewHolder.binding.itemContactAllSelect.isSelected = isAtAll
                    }
                }
                "CONTACT_CREATE" -> {//发起聊天隐藏组织结构和历史记录
                    // Create mode hides org and history and never shows the "all" row.
                    viewHolder.binding.llOrgAndTag.visibility = View.GONE
                    viewHolder.binding.llHistoryGroup.visibility = View.GONE
                }
            }

            // The check image follows isAtAll in every mode, even where the row itself stays
            // hidden.
            viewHolder.binding.itemContactAllSelect
                .setImageResource(if (isAtAll) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart)

            //标签类型不在以下列表时隐藏组织结构
            when (tagType) {
                "CONTACT_TAG_NORMAL",
                "CONTACT_TAG_ADD",
                "CONTACT_COORDINATE",
                "CONTACT_TAG_DEALUSER" -> {

                }
                "CONTACT_TAG_PROBLEM_FORWARD" -> {

                }
                else -> if (hasAtAll) {
                    // A tagType outside the listed values, null included, lands here. With
                    // hasAtAll the org and history blocks are hidden but the header stays for the
                    // "all" row; otherwise the whole header is collapsed to zero size.
                    viewHolder.binding.llOrgAndTag.visibility = View.GONE
                    viewHolder.binding.llHistoryGroup.visibility = View.GONE
                } else {//隐藏组织结构，高度为0
                    viewHolder.setVisibility(false)
                }
            }

            viewHolder.binding.itemContactOrgLayout.setOnClickListener {
                if (callback != null) {
                    callback!!.onOrgClick()
                }
            }

            viewHolder.binding.itemContactLabelLayout.setOnClickListener {
                if (callback != null) {
                    callback!!.onLabelClick()
                }
            }

            viewHolder.binding.itemContactRoleLayout.setOnClickListener {
                if (callback != null) {
                    callback!!.onRoleClick()
                }
            }

            viewHolder.binding.itemContactDutyLayout.setOnClickListener {
                if (callback != null) {
                    callback!!.onDutyClick()
                }
            }

            // Runs after the mode and tag rules, so isNeedShowHistory true shows the history entry
            // again even where those rules hid it.
            viewHolder.binding.llHistoryGroup.visibility = if (isNeedShowHistory)
                View.VISIBLE else View.GONE
            viewHolder.binding.llHistoryGroup.setOnClickListener {
                callback?.onHistoryGroupClick()
            }

            // Flips isAtAll and applies it to every row. The locked own row is skipped.
            // isUnChanged rows keep their state and are re-added if selected. Every other row
            // takes the new state and, when selecting, is added unless its dbid is 0.
            viewHolder.binding.itemContactAllLayout.setOnClickListener {
                val cancel = !isAtAll

                isAtAll = cancel
                viewHolder.binding.itemContactAllSelect.isSelected = cancel

                // 处理选中操作
                if (mList.size > 0) {
                    for (u in mList) {
                        if (isDisableMine && u.isMyself) {
                            continue
                        }

                        if (u.isUnChanged) {//不需要处理选中
                            if (u.isSelected) {
                                selectUser.put(u.dbid, u)
                            }
                        } else {
                            u.isSelected = cancel
                            if (cancel && u.dbid != 0) {
                                selectUser.put(u.dbid, u)
                            }
                        }
                    }
                }

                // Clearing after the loop also drops the isUnChanged users that the loop re-added,
                // so turning "all" off leaves selectUser empty.
                if (!cancel) {
                    selectUser.clear()
                }

                // A full refresh is needed because every user row's checkbox may have changed.
                notifyDataSetChanged()
                if (callback != null) {
                    callback!!.onAtAll()
                }
            }
        }
    }

    /**
     * Remaining selections: -1 when there is no limit or selectUser already holds more than the
     * limit, otherwise limit minus size. E.g. limit 5 with 2 selected gives 3, and exactly at the
     * limit gives 0.
     */
    val capacity: Int
        get() {
            return if (userSelectlimit == -1 || selectUser == null || selectUser.size() > userSelectlimit) {
                -1
            } else {
                KLog.i(TAG, "userSelectlimit: $userSelectlimit , select size:" + selectUser.size())
                userSelectlimit - selectUser.size()
            }
        }

    /**
     * 检查是否全选
     */
    private fun checkIsAllChecked() {
        // Recomputes isAtAll from the flags, skipping the locked own row; an empty list leaves
        // isAll true, so isAtAll becomes true.
        var isAll = true
        for (i in 0 until mList.size) {
            val user = mList[i]
            //剔除自己
            if (isDisableMine && user.isMyself){
                continue
            }
            if (!user.isSelected) {
                isAll = false
                break
            }
        }
        isAtAll = isAll
    }

    override fun getItemCount(): Int {
        // One extra row for the header at position 0.
        return mList.size + COUNT_PRE_MY_HEADER
    }

    /**
     * 根据position返回头部id，相同的为同一组
     * 第一项返回-1，常用联系人或无首字母时返回42
     */
    override fun getHeaderId(position: Int): Long {
        // The header row gets its own group id, so no letter section starts on it.
        if (position == 0) {
            return (-1).toLong()
        }

        val user = getItem(position - COUNT_PRE_MY_HEADER)
        // Recent users form one section under id 42, shared with users that have no sortLetter.
        if (user.isRecentUser) {
            return 42.toLong()
        }

        val sortLetter = user.sortLetter
        if (StringUtils.isEmpty(sortLetter)) {
            return 42.toLong()
        }

        // The id is the first character's code, e.g. "A" gives 65, so consecutive users with the
        // same initial share a sticky header.
        return sortLetter!![0].toLong()
    }

    /**
     * 根据获取首字母在列表中的位置
     */
    fun getPositionForSection(section: String): Int {
        // The bound equals mList.size. Recent users are skipped so a letter jumps into the main
        // list, e.g. the first "B" user at index 4 returns adapter position 5; -1 when no user
        // matches.
        for (i in 0 until itemCount - COUNT_PRE_MY_HEADER) {
            val u = mList[i]
            if (u.isRecentUser) {
                continue
            }

            val sl = u.sortLetter
            if (StringUtils.isEmpty(sl)) {
                continue
            }

            if (sl!!.uppercase(Locale.getDefault()) == section) {
                return i + COUNT_PRE_MY_HEADER
            }
        }
        return -1
    }

    /**
     * Toggles one user and its linked copy, keeps selectUser in step, then re-derives the "all"
     * state and refreshes the changed rows and the header.
     */
    fun refreshAdapter(user: User, position: Int) {
        KLog.i(TAG, "refreshAdapter(user:" + user.showName + " , position:" + position + ") type:" + this.type)
        // contactId is the main-list index of this person's entry (-1 if none);
        // recentContactPosition is the index of the recent copy (-1 if none).
        val selectPos = user.contactId //在联系人里面的位置
        val recentSelectPos = user.recentContactPosition//是否在常用联系人里面，-1说明不在。
        val isSelected = user.isSelected
        when (type) {
            "CONTACT_SINGLE", "CONTACT_SINGLE_ROLE" -> {
                // Single mode first clears the previous choice: selectUser is emptied, and the row
                // at selectPosition and its linked main-list copy are unselected and redrawn.
                if (selectUser.size() > 0 && selectPosition > -1) {
                    //单选时先清除上一次的选中
                    selectUser.clear()

                    mList[selectPosition].isSelected = false
                    if (mList[selectPosition].contactId != -1) {
                        mList[mList[selectPosition].contactId].isSelected = false
                        notifyItemChanged(mList[selectPosition].contactId + COUNT_PRE_MY_HEADER)
                    }
                    notifyItemChanged(selectPosition + COUNT_PRE_MY_HEADER)
                }
                // A click on the already selected user ends after the clear above, so it acts as
                // deselect; this return also skips the "all" update and the header refresh at the
                // end.
                if (isSelected) {
                    return
                }
                // The recent copy's index is stored when there is one, so the next clear reaches
                // the main-list copy through its contactId.
                if (recentSelectPos > -1) {
                    this.selectPosition = recentSelectPos
                } else {
                    this.selectPosition = position
                }
                mList[position].isSelected = true

                if (selectPos != -1) {
                    mList[selectPos].isSelected = true
                    notifyItemChanged(COUNT_PRE_MY_HEADER + selectPos)
                }

                if (recentSelectPos > -1) {
                    mList[recentSelectPos].isSelected = true
                }

                // In single mode the key is the list position. A recent copy with a main-list
                // entry stores the main-list User under the recent position.
                if (position >= recentNum) {
                    selectUser.put(position, user)
                } else if (selectPos != -1) {
                    selectUser.put(position, mList[selectPos])//常用联系人加入的是联系人列表里面对应的user
                }
                if (selectPos != -1) {
                    notifyItemChanged(selectPos + COUNT_PRE_MY_HEADER)
                }

                if (recentSelectPos > -1) {
                    notifyItemChanged(recentSelectPos + COUNT_PRE_MY_HEADER)
                }
                notifyItemChanged(position + COUNT_PRE_MY_HEADER)
            }
            "CONTACT_COORDINATE", "CONTACT_SERVICE", "CONTACT_MUTI", "CONTACT_TAG_ADD", "CONTACT_CREATE" -> {
                // Multi modes toggle the clicked entry and both linked copies together. selectUser
                // is keyed by the dbid of the main-list copy: e.g. with recentNum 2, clicking
                // index 0 whose contactId is 7 selects 0 and 7 and stores mList[7] under its dbid.
                if (user.isSelected) {
                    mList[position].isSelected = false

                    if (selectPos != -1) {
                        mList[selectPos].isSelected = false
                    }

                    if (recentSelectPos > -1) {
                        mList[recentSelectPos].isSelected = false
                    }

                    if (position >= recentNum) {
                        selectUser.remove(user.dbid)
                    } else if (selectPos != -1) {
                        val userP = mList[selectPos]
                        selectUser.remove(userP.dbid)
                    }
                } else {
                    mList[position].isSelected = true

                    if (selectPos != -1) {
                        mList[selectPos].isSelected = true
                    }

                    if (recentSelectPos > -1) {
                        mList[recentSelectPos].isSelected = true
                    }

                    if (position >= recentNum) {
                        selectUser.put(user.dbid, user)
                    } else if (selectPos != -1) {
                        val userP = mList[selectPos]
                        selectUser.put(userP.dbid, userP)
                    }
                }

                // Every touched row is redrawn, with the one-row offset added to each list index.
                if (selectPos != -1) {
                    notifyItemChanged(selectPos + COUNT_PRE_MY_HEADER)
                }
                if (recentSelectPos > -1) {
                    notifyItemChanged(recentSelectPos + COUNT_PRE_MY_HEADER)
                }
                notifyItemChanged(position + COUNT_PRE_MY_HEADER)
            }
        }
        // Any single click ends the "all" state. If selectUser is then empty, it is rebuilt from
        // the rows still flagged selected; otherwise isAtAll is recomputed from the flags.
        if (isAtAll) {
            isAtAll = false
            if (selectUser.size() == 0 && mList.size > 0) {
                for (us in mList) {
                    if (isDisableMine && us.isMyself) {
                        continue
                    }

                    if (us.isSelected) {
                        selectUser.put(us.dbid, us)
                    }
                }
            }
        } else {
            checkIsAllChecked()
        }

        // Redraws the header so the "all" checkbox matches the new isAtAll.
        notifyItemChanged(0)
    }


    /**
     * 全选按钮的点击事件
     *
     * @param isSelectAll  全选
     * @param selectedList 返回所有被选中的数据
     */
    fun selectAllOrCancel(isSelectAll: Boolean, selectedList: MutableList<User>) {
        // isUnChanged users are skipped in both directions, but deselecting still empties
        // selectUser entirely. selectedList is edited in place to mirror the new state, with no
        // duplicates added.
        if (!isSelectAll) {
            selectUser.clear()
            for (user in mList) {
                if (user.isUnChanged) continue
                user.isSelected = false
                if (selectedList.size > 0 && selectedList.contains(user)) {
                    selectedList.remove(user)
                }
            }
        } else {
            for (user in mList) {
                if (user.isUnChanged) continue
                user.isSelected = true
                selectUser.put(user.dbid, user)
                if (!selectedList.contains(user)) {
                    selectedList.add(user)
                }
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * 设置提前被选中的人
     */
    fun setSelectUserMap(selectList: List<User>) {
        // Entries with dbid <= 0 are ignored, an existing entry with the same dbid is replaced,
        // and no isSelected flag on the list rows is touched.
        if (!ListUtils.isEmpty(selectList)) {
            for (user in selectList) {
                if (user.dbid > 0) {
                    selectUser.put(user.dbid, user)
                }
            }
        }
    }

    /**
     * 获取已经被选中的人
     */
    val selectUserMap: MutableList<User>
        get() {
            // Returns a new list in SparseArray key order, which is ascending key order rather
            // than the order in which users were selected.
            val list = ArrayList<User>()
            for (i in 0 until selectUser.size()) {
                list.add(selectUser.valueAt(i))
            }
            return list
        }

    fun setHasAtAll(hasAtAll: Boolean) {
        // Read when the header binds, so a header that is already bound changes only on its next
        // rebind.
        this.hasAtAll = hasAtAll
    }

    /**
     * 设置相关人不允许改变选中状态
     */
    fun setItemUnchanged(dbid: Int) {
        // The list index is derived as dbid + recentNum - 1, e.g. recentNum 3 and dbid 5 give
        // index 7. A negative result is ignored, and a linked recent copy is locked as well.
        val position = dbid + recentNum - 1
        if (position >= 0) {
            mList[position].isUnChanged = true
            val recentPosition = mList[position].recentContactPosition
            if (recentPosition != -1) mList[recentPosition].isUnChanged = true
        }
    }

    /**
     * 设置相关人不允许取消选中
     */
    fun setItemUnCancel(position: Int) {
        // Takes a list index, not an adapter position; a click on that row then only triggers
        // onUnCancelCopyTip.
        mList[position].isUnCancel = true
    }

    private fun findPositionInList(dbid: Int): Int {
        // Linear scan returning the first index whose dbid matches, or -1.
        for (i in mList.indices) {
            val user = mList[i]
            if (user.dbid == dbid) {
                return i
            }
        }
        return -1
    }


    /**
     * 根据列表数据，同步selectUser，保持数据一致性
     */
    fun refreshSelectUserMap() {
        // Rebuilds the map from the row flags; a recent copy and its main-list entry with the same
        // dbid collapse into one entry.
        selectUser.clear()
        for (u in mList) {
            if (u.isSelected) {
                selectUser.put(u.dbid, u)
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): ViewHolder {
        // A plain holder whose itemView onBindHeaderViewHolder casts to TextView, so the header
        // layout's root must be a TextView.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recyleview_header, parent, false)
        return object : ViewHolder(view) {}
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onBindHeaderViewHolder(viewHolder: ViewHolder?, position: Int) {
        try {
            // Label priority: the "all" text for id -1 wins, then the common-contacts text for
            // recent users, then the sortLetter or an empty string. Any exception is printed and
            // the header keeps its current text.
            val holder = viewHolder!!.itemView as TextView
            val user = getItem(position - COUNT_PRE_MY_HEADER)
            val firstChar = user.sortLetter
            holder.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
            holder.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            val u = getItem(position - COUNT_PRE_MY_HEADER)
            if (u.isRecentUser) {
                holder.text = mActivity.getString(R.string.contact_common)
            } else {
                holder.text = if (StringUtils.isEmpty(firstChar)) "" else firstChar
            }

            val u1 = getItem(position - COUNT_PRE_MY_HEADER)
            if (u1.id != null && u1.id == -1) {
                holder.text = mActivity.getString(R.string.all)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Distinct sortLetters in first-seen order, with nulls skipped; recent users are included,
     * since nothing filters them out.
     */
    fun getWaveSlideList(): ArrayList<String> {
        val sortLetters = ArrayList<String>()

        for (i in 0 until mList.size) {
            val user = mList[i]
            if (null != user) {
                val sort = user.sortLetter
                if (sort != null && !sortLetters.contains(sort)) {
                    sortLetters.add(sort)
                }
            }
        }

        return sortLetters
    }

    /**
     * Ids of every list entry in list order, so a person with a recent copy appears twice.
     */
    val userIds: List<Int>
        get() {
            val ids = ArrayList<Int>()
            for (u in mList) {
                ids.add(u?.id!!)
            }
            return ids
        }

    /**
     * 联系人列表项holder
     */
    class ContactViewHolder(val binding: ItemContactMainListBinding) :
        RecyclerView.ViewHolder(binding.root){
        //在这里进行绑定
        val avatarBinding = ViewAvatarBinding.bind(binding.root)
    }

    /**
     * The header holder can collapse itself when its tagType rule hides the org header.
     */
    private class ContactHeadViewHolder(val binding: ItemContactHeaderBinding)
        : RecyclerView.ViewHolder(binding.root) {
        //设置显示隐藏(详细)
        fun setVisibility(isVisible: Boolean) {
            // Hiding sets width and height to 0 as well as GONE and reassigns layoutParams so the
            // row takes no space; showing restores MATCH_PARENT width and WRAP_CONTENT height.
            val param = itemView.layoutParams as RecyclerView.LayoutParams
            if (isVisible) {
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.visibility =View.VISIBLE
            } else {
                itemView.visibility = View.GONE
                param.width = 0
                param.height = 0
            }
            itemView.layoutParams = param
        }
    }

    /**
     * Used for position 0 when the org header is off, and for any unknown view type.
     */
    private class BlankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * View-type constants returned by getItemViewType; TYPE_HEADER_ORG and TYPE_BLANK occur only
     * at position 0.
     */
    companion object {
        private const val TAG = "ContactAdapter"

        private const val TYPE_HEADER_ORG = 1
        private const val TYPE_NORMAL = 2
        private const val TYPE_BLANK = 3
    }
}
