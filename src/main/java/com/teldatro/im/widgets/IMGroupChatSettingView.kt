/*
 * Builds a group chat settings view: a do-not-disturb switch, a list of rows for group name,
 * description and, for managers only, owner change, plus chat and delete/quit buttons. Tapping a
 * row branches on its tagId and isManager to open an editor or a read-only viewer, and edits
 * return through GroupSetInterface. The view registers with EventBus in initialize and unregisters
 * in onDestory; a GroupSelectPeopleEvent in between asks the user to confirm a new owner.
 * showGroupInfo and setGroupInfo keep the cached name and introduction in step with the subtitles
 * of rows 0 and 1. setGroupMembers decides what the delete button does.
 */
package com.teldatro.im.widgets

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.teldatro.event.im.GroupSelectPeopleEvent
import com.teldatro.im.R
import com.teldatro.im.activity.DesInputActivity
import com.teldatro.im.activity.EditInputActivity
import com.teldatro.im.activity.GroupMemLookActivity
import com.teldatro.im.activity.KickGroupMemberActivity
import com.teldatro.im.databinding.ViewGroupChatSettingBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.im.GroupInfoBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.teldatro.widget.settingview.item.SwitchItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IMGroupChatSettingView(
    private val identify: String?,
    activity: Activity?,
    private val isInGroup: Boolean,
    private val isManager: Boolean,
    private val groupMembers: MutableList<User>,
    private val callBack: GroupSetInterface
) : BaseCustomView<ViewGroupChatSettingBinding>(activity), SettingView.onSettingViewItemClickListener {

    /**
     * Holds the row currently being built; initSettingViewData wraps whatever it holds, so it is
     * replaced before each call.
     */
    private var mSettingData: SettingData? = null
    private var mSettingViewItemData: SettingViewItemData? = null
    /**
     * A local flag only: setDisturbSwitch flips it, and no callBack method reports it.
     */
    private var disturbOpen = false
    /**
     * Row tags matched in onItemClick. They differ from row positions: the manager row sits at
     * index 2 but carries tag 3.
     */
    private var TAG_GROUP_NAME = 0
    private val TAG_GROUP_DES = 1
    private val TAG_GROUP_MANAGER = 3
    private var mSettingList: MutableList<SettingViewItemData>? = null
    override fun initialize() {
        EventBus.getDefault().register(this)
        mSettingData = SettingData()
        mSettingData!!.title = mActivity.getString(R.string.msg_setting_disturb)
        disturbOpen = true
        mSettingData!!.isChecked = disturbOpen
        val disturbItemData = SettingViewItemData()
        disturbItemData.data = mSettingData
        disturbItemData.itemView = SwitchItemView(mActivity)
        binding.settingDisturb.setAdapter(disturbItemData)
        (binding.settingDisturb.itemView as SwitchItemView).getmSwitch().isEnabled = false
        binding.settingDisturb.setOnSettingButtonClickListener { setDisturbSwitch() }


        // The rows are added in a fixed order: name at index 0, description at index 1, then owner
        // change only when isManager. showGroupInfo and setGroupInfo address rows by these
        // indices.
        mSettingList = ArrayList()
        mSettingData = SettingData()
        mSettingData?.title = mActivity.getString(R.string.group_chat_name)
        mSettingData?.tagId = TAG_GROUP_NAME
        initSettingViewData()
        mSettingData = SettingData()
        mSettingData?.title = mActivity.getString(R.string.group_chat_des)
        mSettingData?.tagId = TAG_GROUP_DES
        initSettingViewData()
        if (isManager) {
            mSettingData = SettingData()
            mSettingData?.title = mActivity.getString(R.string.im_group_setting_change_manager)
            mSettingData?.tagId = TAG_GROUP_MANAGER
            initSettingViewData()
        }
        binding.settingGroup.setAdapter(mSettingList)
        binding.settingGroup.setOnSettingViewItemClickListener(this)
        setSomeOnClickListeners(binding.btnChat, binding.btnDel)
    }

    fun setDisturbSwitch() {
        disturbOpen = !disturbOpen
        (binding.settingDisturb.itemView as SwitchItemView).getmSwitch().isChecked = disturbOpen;
    }

    /**
     * Wraps the current mSettingData in a clickable horizontal item and appends it. mSettingList
     * must already be created.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.data = mSettingData
        mSettingViewItemData?.isClickable = true
        mSettingViewItemData?.itemView = BasicItemViewH(mActivity)
        mSettingList!!.add(mSettingViewItemData!!)
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    /**
     * Unregisters only while registered, so a second call does nothing.
     */
    override fun onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 群成员列表,退出时用于选择新群主
    private var noChangeSelectUsers: List<User>? = null


    /**
     * Three outcomes, chosen by isManager and the member list from setGroupMembers. A manager with
     * more than one member transfers ownership and quits. A manager with exactly one member
     * removes the group. Anyone else, or a manager whose list is null or empty, just quits.
     * Example: with members [self id 5, A id 7], the manager branch selects A.
     */
    override fun dealClickAction(v: View) {
        if (v === binding.btnDel) {
            if (isManager && !ListUtils.isEmpty(noChangeSelectUsers) && noChangeSelectUsers!!.size > 1) {
                // 找到第一个非当前用户的成员
                val size = noChangeSelectUsers!!.size
                var selected: User? = null
                val cachedUser = LoginUtils.getCachedUser()
                // With no cached user the id is 0, so the first member whose id is not 0 is
                // chosen.
                val userId = if (cachedUser != null) cachedUser.id!! else 0
                for (i in 0 until size) {
                    val user = noChangeSelectUsers!![i]
                    if (user.id != userId) {
                        selected = user
                        break
                    }
                }

                // 转让群主
                val finalNewOwner: User = selected!!
                CommonUtils.showAlert(
                    mActivity,
                    mActivity.getString(R.string.message_reminder),
                    mActivity.getString(R.string.quit_group_tips_0, finalNewOwner.showName),
                    mActivity.getString(R.string.commit),
                    mActivity.getString(R.string.cancel),
                    { _, _ ->
                        callBack.onChangeOwnerQuit(finalNewOwner)
                    },
                    { _, _ -> })
            } else {
                //退出
                if (isManager && !ListUtils.isEmpty(noChangeSelectUsers)) {
                    // Reached only when the manager is the sole listed member.
                    CommonUtils.showAlert(mActivity, mActivity.getString(R.string.message_reminder),
                        mActivity.getString(R.string.remove_group_tips_2),
                        mActivity.getString(R.string.commit), mActivity.getString(R.string.cancel),
                        { dialog, which ->
                            callBack.onRemoveGroup()
                        }
                    ) { dialog, which -> }
                } else {
                    // Reached by non-managers, and by managers before any member list has been
                    // set.
                    CommonUtils.showAlert(mActivity, mActivity.getString(R.string.message_reminder),
                        mActivity.getString(R.string.quit_group_tips_1),
                        mActivity.getString(R.string.commit), mActivity.getString(R.string.cancel),
                        { dialog, which ->
                            callBack.onQuitGroup()
                        }
                    ) { dialog, which -> }
                }
            }
        }
    }

    private var name = ""
    private var introduction = ""

    /**
     * Property initializers and init blocks run in declaration order, so every field declared
     * above is set before initialize uses it.
     */
    init {
        initialize()
    }

    /**
     * Both subtitles are recoloured gray. A null remark leaves the previously cached introduction
     * on row 1. The delete button is relabelled with the quit text.
     */
    fun showGroupInfo(groupInfoBean: GroupInfoBean) {
        binding.settingGroup.modifySubTitleColor(R.color.main_text_gray_color, 0)
        name = groupInfoBean.groupName
        binding.settingGroup.modifySubTitle(
            groupInfoBean.groupName, 0
        )
        binding.settingGroup.modifySubTitleColor(R.color.main_text_gray_color, 1)
        if (groupInfoBean.remark != null) {
            introduction = groupInfoBean.remark
            binding.settingGroup.modifySubTitle(introduction, 1)
        } else {
            binding.settingGroup.modifySubTitle(introduction, 1)
        }
        binding.btnDel.text = mActivity.getString(R.string.chat_setting_quit)
    }

    /**
     * Managers open an editor for the name or description, and the result returns through
     * callBack. Non-managers get a read-only viewer, and the boolean passed selects name mode
     * (true) or description mode (false).
     */
    override fun onItemClick(index: Int, tagId: Int) {
        if (tagId == TAG_GROUP_NAME) {
            if (isManager) {
                EditInputActivity.navToModify(
                    mActivity,
                    name,
                    10,
                    object : EditInputActivity.ModifyInterface {
                        override fun onModify(content: String?) {
                            callBack.onGroupName(content ?: "")
                        }
                    })
            } else {
                GroupMemLookActivity.navToGroupMemLook(mActivity, name, null, true)
            }
        } else if (tagId == TAG_GROUP_DES) {
            if (isManager) {
                //群主跳到输入界面
                DesInputActivity.navToModify(
                    mActivity,
                    introduction,
                    object : DesInputActivity.ModifyInterface {
                        override fun onModify(content: String?) {
                            callBack.onGroupDes(content ?: "")
                        }
                    })
            } else if (TextUtils.isEmpty(introduction)) {
                ToastUtil.showToast(mActivity, "暂无群公告")
            } else {
                GroupMemLookActivity.navToGroupMemLook(mActivity, null, introduction, false)
            }
        } else if (tagId == TAG_GROUP_MANAGER) {
            // The owner-change picker opens only when identify is non-null, and it is given the
            // groupMembers list from the constructor.
            if (identify != null) {
                KickGroupMemberActivity.nav2KickGroupMember(
                    mActivity,
                    mActivity.resources.getString(R.string.im_group_setting_change_manager),
                    identify,
                    groupMembers,
                    null,
                    true,
                    true,
                    -1,
                    108,
                    17
                )
            }
        }
    }

    /**
     * Runs on the main thread because it shows a dialog. Only the first selected user is offered
     * as the new owner, and the !! on its id throws if that id is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GroupSelectPeopleEvent) {
        if (!ListUtils.isEmpty(event.users)) {
            val newOwner = event.users[0]
            CommonUtils.showAlert(mActivity, mActivity.getString(R.string.message_reminder),
                mActivity.getString(R.string.are_u_sure_change_group_member, newOwner.showName),
                mActivity.getString(R.string.commit), mActivity.getString(R.string.cancel),
                { dialog, which ->
                    callBack.onGroupOwner(newOwner.id!!)
                }
            ) { dialog, which -> }
        }
    }

    /**
     * Updates both the subtitle and the cached text, so the next editor opens with the current
     * value.
     */
    fun setGroupInfo(content: String, isGroupName: Boolean) {
        if (isGroupName) {
            binding.settingGroup.modifySubTitle(
                content, 0
            )
            name = content
        } else {
            binding.settingGroup.modifySubTitle(
                content, 1
            )
            introduction = content
        }
    }

    /**
     * Stores the list reference as given; dealClickAction reads it when delete is tapped.
     */
    fun setGroupMembers(userList: List<User>?) {
        noChangeSelectUsers = userList
    }

    /**
     * The host implements these to carry out each change. The view itself only updates its UI
     * through setGroupInfo.
     */
    interface GroupSetInterface {
        fun onGroupName(text: String)
        fun onGroupDes(text: String)
        fun onGroupOwner(userId: Int)
        fun onQuitGroup()
        fun onChangeOwnerQuit(finalNewOwner: User)
        fun onRemoveGroup()
    }
}
