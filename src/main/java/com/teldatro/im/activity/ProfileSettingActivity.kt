/*
 * Shows a five-column grid of chat members with a settings footer, in one of two modes: for a
 * group (its members, an add entry and, for managers, a kick entry) or for a single contact (that
 * contact plus an add entry). ProfileSettingPresenter loads the data and performs group changes,
 * and its results come back through the IProfileSettingView callbacks, which post to a main-thread
 * Handler or to EventBus. Adding, kicking and creating a group each take two steps. First the user
 * list is handed to IMChatSetGroupPortraitUtils with a code (4, 8 or 7). Then the matching
 * UpGroupPortraitEvent calls the presenter with the resulting portrait. dataslist, selectUsers and
 * noChangeSelectUsers are changed by the click handlers, the contact picker callback and the
 * presenter callbacks alike, and must be kept in step.
 */
package com.teldatro.im.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.teldatro.event.im.UpGroupPortraitEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.adapter.IMProfileGridAdapter
import com.teldatro.im.databinding.ActivityProfileBinding
import com.teldatro.im.event.MsgGetStatusEvent
import com.teldatro.im.event.MsgModInfoEvent
import com.teldatro.im.iview.IProfileSettingView
import com.teldatro.im.presenter.ProfileSettingPresenter
import com.teldatro.im.widgets.IMGroupChatSettingView
import com.teldatro.im.widgets.IMProfileView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.im.GroupInfoBean
import com.teldatro.model.im.GroupUser
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImUser
import com.teldatro.model.im.KickUser
import com.teldatro.model.im.UserInfoBean
import com.teldatro.model.im.UsersBean
import com.teldatro.model.ungroup.ProfileSettingMoreEntity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IMChatSetGroupPortraitUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortNameUtil
import com.teldatro.utils.UserProfileUtils
import com.teldatro.widget.MaterialLoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves both modes from one screen; isGroupSetting, read from the launch extras, decides which
 * presenter call fills the grid and which footer view is attached.
 */
class ProfileSettingActivity : BaseMvpActivity<IProfileSettingView, ProfileSettingPresenter>(),
    IProfileSettingView, UserProfileUtils.UserInfosCallBack, OnContactResultCallback {

    /**
     * Extra keys and message codes. USERCODE, GROUPCODE, SETGROUPCODE and KICKGROUP share the one
     * Message.what space of the handler, so they must stay distinct.
     */
    companion object {
        private const val KEY_IDENTITY = "identify"
        private const val KEY_IS_GROUP = "isGroupSetting"
        private const val CONTACTUSERID = "contactUserId"
        private const val CONTACT_USER = "contactUser"
        private const val GROUPID = "groupId"
        private const val GROUPNAME = "groupName"
        private const val ISMANAGER = "isManager"
        private const val GROUPINFO = "groupInfo"
        const val REQUEST_CODE_CHANGE_GROUP_OWNER = 108
        private const val GROUPCODE = 1
        private const val SETGROUPCODE = 2
        private const val KICKGROUP = 3
        private const val USERCODE = 0

        /**
         * Opens profile mode: only the contact id goes into the extras, so getIntentData reads
         * isGroupSetting as false and initView asks the presenter for that contact's info.
         */
        fun navToProfile(context: Context, identify: String?, contactUserId: Int) {
            val intent = Intent(context, ProfileSettingActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt(CONTACTUSERID, contactUserId)
            })
            context.startActivity(intent)
        }

        /**
         * Opens group mode. groupInfo must be non-null, since initView dereferences its
         * createUserId and id to load the members; isManager decides whether the kick entry
         * appears.
         */
        fun navToGroup(context: Context, identify: String?, groupId: Int, groupName: String?, isManager: Boolean, groupInfo: GroupInfoBean?) {
            val intent = Intent(context, ProfileSettingActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString(KEY_IDENTITY, identify)
                putBoolean(KEY_IS_GROUP, true)
                putInt(GROUPID, groupId)
                putString(GROUPNAME, groupName)
                putBoolean(ISMANAGER, isManager)
                putSerializable(GROUPINFO, groupInfo)
            })
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityProfileBinding
    private var identify: String? = null
    private var isGroupSetting: Boolean = false
    private var adapter: IMProfileGridAdapter? = null
    /**
     * Column count, used for both the layout manager and the adapter so item sizing matches the
     * grid.
     */
    private val GRID_COLUM_NUM = 5
    /**
     * Grid rows in display order: User members first, then the add entry and, for group managers,
     * the kick entry last. Code that inserts users removes these trailing entries first and
     * appends them again.
     */
    val dataslist: MutableList<Any> = ArrayList()
    /**
     * Current members as User objects; passed to the settings view, the contact picker and the
     * kick page so they know who is already in.
     */
    val selectUsers: MutableList<User> = ArrayList()
    /**
     * ImUser form of the users just picked for adding; read when the portrait event with code 4
     * arrives.
     */
    private var imUserList: List<ImUser>? = null
    /**
     * Users chosen on the kick page; read when the portrait event with code 8 arrives.
     */
    var imKickUserList: List<KickUser> = ArrayList()
    private var groupInfo: GroupInfoBean? = null
    /**
     * Single instances, so removeAt and add can move them to the end of dataslist without creating
     * new entries.
     */
    private val addEntity = ProfileSettingMoreEntity()
    private val kickEntity = ProfileSettingMoreEntity()
    private var contactUserId: Int = 0
    private var groupId: Int = 0
    private var groupName: String? = null
    private var isGroupManager = false
    private var groupInfoBean: GroupInfoBean? = null
    private var user: User? = null
    /**
     * Request code passed to the kick page.
     */
    private val REQUEST_CODE_KICK_MEMBER = 107

    override fun provideViewBindingView(): View {
        binding = ActivityProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Missing keys fall back to null, false or 0; a missing groupInfo becomes null through the
     * nullable cast.
     */
    override fun getIntentData(bundle: Bundle) {
        identify = bundle.getString(KEY_IDENTITY)
        isGroupSetting = bundle.getBoolean(KEY_IS_GROUP)
        contactUserId = bundle.getInt(CONTACTUSERID)
        groupId = bundle.getInt(GROUPID)
        groupName = bundle.getString(GROUPNAME)
        isGroupManager = bundle.getBoolean(ISMANAGER)
        groupInfoBean = bundle.getSerializable(GROUPINFO) as GroupInfoBean?
    }

    override fun createPresenter(): ProfileSettingPresenter = ProfileSettingPresenter()

    override fun initViews() {
        setTitle(getString(R.string.chat_content))
        initView()
    }

    private var imGroupChatSettingView: IMGroupChatSettingView? = null
    private var profileView: IMProfileView? = null

    private fun initView() {
        val mGridLayoutManager = GridLayoutManager(applicationContext, GRID_COLUM_NUM)
        binding.rvFriendsList.layoutManager = mGridLayoutManager
        adapter = IMProfileGridAdapter(this, GRID_COLUM_NUM)
        // Group mode: the settings view reports name, remark, owner, quit and dissolve actions,
        // each turned into a presenter call whose last argument is a type code that comes back
        // through getSuccess.
        if (isGroupSetting) {
            imGroupChatSettingView = IMGroupChatSettingView(identify, this,
                true, isGroupManager, selectUsers, object : IMGroupChatSettingView.GroupSetInterface {
                    override fun onGroupName(groupNames: String) {
                        // Every body carries the group id and source 2; type 1 marks a name
                        // change, which the handler later shows with a success toast.
                        val body = JSONObject()
                        body["groupName"] = groupNames
                        body["id"] = groupId
                        body["source"] = 2
                        presenter!!.setGroupInfo(body, groupNames, 1)
                    }

                    override fun onGroupDes(des: String) {
                        // Type 2 marks a remark change.
                        val body = JSONObject()
                        body["remark"] = des
                        body["id"] = groupId
                        body["source"] = 2
                        presenter!!.setGroupInfo(body, des, 2)
                    }

                    override fun onGroupOwner(userId: Int) {
                        // Type 3: after success the handler finishes the screen.
                        val body = JSONObject()
                        body["newOwnerUserId"] = userId
                        body["id"] = groupId
                        body["source"] = 2
                        presenter!!.setGroupInfo(body, userId, null, 3)
                    }

                    override fun onQuitGroup() {
                        // Type 5: getSuccess finishes the screen when the quit succeeds.
                        presenter!!.quitGroup(groupId, 2, 5)
                    }

                    override fun onChangeOwnerQuit(finalNewOwner: User) {
                        // Type 6: once the new owner is set, the handler continues with quitGroup,
                        // so quitting happens only after the ownership change succeeds.
                        val body = JSONObject()
                        body["newOwnerUserId"] = finalNewOwner?.id
                        body["id"] = groupId
                        body["source"] = 2
                        presenter!!.setGroupInfo(body, finalNewOwner?.id, null, 6)
                    }

                    override fun onRemoveGroup() {
                        // Type 9: getSuccess finishes the screen after the group is dissolved.
                        presenter!!.removeGroup(groupId, 9)
                    }
                })
            // Until getGroupUserResult rebuilds the list with members, the add entry and the kick
            // entry, the grid holds only kickEntity.
            adapter!!.addFooterView(imGroupChatSettingView!!.root)
            kickEntity.actionType = 1
            dataslist.add(kickEntity)
            adapter!!.setList(dataslist)
            binding.rvFriendsList.adapter = this.adapter
            // Shows the passed-in group info at once; the member list arrives later in
            // getGroupUserResult.
            groupInfoBean?.let { imGroupChatSettingView!!.showGroupInfo(it) }
            presenter!!.getGroupUser(groupInfoBean!!.createUserId, groupInfoBean!!.id)
        } else {
            // Profile mode: getUserInfoSuccess builds the grid once the contact is loaded.
            presenter!!.getUserInfo(contactUserId)
        }
        // position indexes dataslist directly, so the adapter's list and dataslist must stay in
        // step.
        adapter!!.setOnItemClickListener { view, position ->
            if (position > -1) {
                val entity = dataslist[position]
                if (entity is ProfileSettingMoreEntity) {
                    // actionType 0 opens the contact picker with the current members, and the
                    // picks come back through onResult; any other value opens the kick page.
                    if (entity.actionType == 0) {
                        //进入联系人模块
                        ContactManager.openContactWithUnKick(this, "CONTACT_MUTI",
                            "CONTACT_TAG_ADD", false, true, true, selectUsers, this)
                    } else {
                        //踢人页面
                        KickGroupMemberActivity.nav2KickGroupMember(this@ProfileSettingActivity, getString(R.string.remove_member),
                            identify, selectUsers, null, false, false, -1, REQUEST_CODE_KICK_MEMBER, groupId, 15,
                            object : KickGroupMemberActivity.KickGroupInterface {
                                // Removes the kicked users locally and refreshes the grid, then
                                // requests a new group portrait from the remaining users with code
                                // 8; the kick itself is sent when that portrait event arrives.
                                override fun onKickGroup(userlist: List<User>?, imUserList: List<KickUser>) {
                                    imKickUserList = imUserList!!
                                    val tempList: MutableList<User> = ArrayList()
                                    // Iterates over a copy so selectUsers can be changed inside
                                    // the loop without a ConcurrentModificationException. Users
                                    // are matched by id, and one with a null id is never removed.
                                    tempList.addAll(selectUsers)
                                    for (user2 in imUserList) {
                                        val kickId = user2.userId
                                        for (user3 in tempList) {
                                            if (user3.id != null && kickId == user3.id) {
                                                selectUsers.remove(user3)
                                                dataslist.remove(user3)
                                                noChangeSelectUsers.remove(user3)
                                            }
                                        }
                                    }
                                    // The refresh is posted through the handler as KICKGROUP.
                                    val message = Message()
                                    message.what = KICKGROUP
                                    handler.sendMessage(message)
                                    userlist?.let {
                                        IMChatSetGroupPortraitUtils.getInstance()?.start(userlist.toMutableList(), 8, this@ProfileSettingActivity)
                                    }
                                    showLoadingDialog(getString(R.string.group_kick_ing))
                                }
                            })
                    }
                } else if (entity is User) {
                    // Tapping a member opens that user's page, except for the current user. In
                    // group mode a missing cached user still opens the page; in profile mode the
                    // cached user must exist.
                    val cacheUser = LoginUtils.getCachedUser()
                    if (isGroupSetting) {
                        if (cacheUser == null || entity.id != cacheUser.id) {
                            val bundle = Bundle()
                            // The id is sent as a string.
                            bundle.putString("USER_ID", "" + entity.id)
                            bundle.putBoolean("isC2C", false)
                            OvoRouter.build("/app/MineImActivity").with(bundle)
                                .navigation()
                        }
                    } else if (entity.id != cacheUser!!.id) {
                        //避免点击自己头像
                        val bundle = Bundle()
                        bundle.putString("USER_ID", "" + entity.id)
                        bundle.putBoolean("isC2C", false)
                        OvoRouter.build("/app/MineImActivity").with(bundle)
                            .navigation()
                    }
                }
            }
        }
    }

    override fun addEvents() {}
    override fun dealClickAction(v: View) {}

    /**
     * Receives the users picked in the contact picker; a null or empty pick does nothing.
     */
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        // The picked users are extended in place below, so they are taken into a list of our own.
        val userList: MutableList<User>? = userList?.toMutableList()
        if (null == userList || userList.size == 0) {
            return
        } else if (isGroupSetting) {
            val finalUserList: ArrayList<User> = ArrayList()
            // Drops the trailing add entry so new users land before it, and the kick entry too
            // when the current user is a group manager; both are appended again afterwards.
            dataslist.removeAt(dataslist.size - 1)
            if (isGroupManager) {
                dataslist.removeAt(dataslist.size - 1)
            }
            // The group limit is 300. For example, 298 members plus 3 picks gives 301, so the
            // trailing entries are restored, an alert is shown and nothing is added.
            if (dataslist.size + userList.size > 300) {
                dataslist.add(addEntity)
                if (isGroupManager) {
                    dataslist.add(kickEntity)
                }
                CommonUtils.showAlert(this@ProfileSettingActivity, null,
                    getString(R.string.chat_group_limit), getString(R.string.commit)
                ) { dialog: DialogInterface?, which: Int -> }
                return
            }
            // Each pick is reset to a plain entry (not selected, no recent or contact position)
            // and added to the grid and to both member lists.
            for (user in userList) {
                if (user != null) {
                    user.isSelected = false
                    user.isRecentUser = false
                    user.contactId = -1
                    user.recentContactPosition = -1
                    dataslist.add(user)
                    selectUsers.add(user)
                    noChangeSelectUsers.add(user)
                }
            }
            // Copies every row into finalUserList and casts each one to User, so it relies on the
            // add and kick entries having been removed above. The full member list is what the new
            // portrait is built from.
            val iterator: Iterator<Any> = dataslist.iterator()
            while (iterator.hasNext()) {
                finalUserList.add(iterator.next() as User)
            }
            dataslist.add(addEntity)
            if (isGroupManager) {
                dataslist.add(kickEntity)
            }
            adapter!!.refreshList(dataslist)
            // Kept for the code-4 portrait event, which sends only these new users to
            // addGroupMember.
            imUserList = getImUser(userList)
            adapter!!.refreshList(dataslist)
            // Code 4 means adding members; the dialog is closed in onEventMainThread.
            IMChatSetGroupPortraitUtils.getInstance()?.start(finalUserList, 4, this)
            showLoadingDialog(getString(R.string.group_add_ing))
        } else {
            // Profile mode builds a new group. The contact is inserted unless it is the current
            // user, then the cached user goes first; for example, picking A and B while viewing C
            // gives [me, C, A, B].
            if (LoginUtils.getCachedUserId().toInt() != user!!.id) {
                userList.add(0, user!!)
            }
            val cacheUser = LoginUtils.getCachedUser()
            if (cacheUser != null) {
                userList.add(0, cacheUser)
            }
            if (!ListUtils.isEmpty(userList)) {
                // More than 299 users, the creator included, shows the limit alert and stops.
                if (userList.size > 299) {
                    CommonUtils.showAlert(this@ProfileSettingActivity, null, getString(R.string.chat_group_limit), getString(R.string.commit))
                    { _, _ -> }
                    return
                }
                BaseAppManager.getInstance()?.removeActivity(BaseAppManager.getInstance()?.size() ?: -3)
                showLoadingDialog(getString(R.string.create_group_ing))
                // Kept for the code-7 portrait event, which creates the group from these users.
                groupUserList = getImUser(userList)
                IMChatSetGroupPortraitUtils.getInstance()?.start(userList, 7, this)
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    /**
     * Lets the two footer views release their resources before the activity is torn down.
     */
    override fun onDestroy() {
        imGroupChatSettingView?.onDestory()
        profileView?.onDestory()
        super.onDestroy()
    }

    private var mMaterialDialog: MaterialLoadingDialog? = null
    /**
     * Called after a group is created. It closes this screen, marks the returned message with
     * status 2 and a gid copied from mid, announces it, and opens the chat for the new groupId.
     */
    override fun getGroupResult(isSuccess: Boolean, imMessage: IMMessage) {
        closeLoadingDialog()
        finish()
        imMessage!!.status = 2
        imMessage.gid = imMessage.mid
        EventBus.getDefault().post(MsgGetStatusEvent(imMessage, null, false))
        val intent = Intent(this, ImChatActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("type", 1)
        bundle.putInt("groupId", imMessage.groupId)
        intent.putExtras(bundle)
        this.startActivity(intent, bundle)
    }

    var noChangeSelectUsers: MutableList<User> = ArrayList()
    /**
     * Rebuilds the grid from the server list. Only members with status 0 are kept, each converted
     * to User with a short name taken from the nickname.
     */
    override fun getGroupUserResult(groupUserList: List<GroupUser>) {
        dataslist.clear()
        selectUsers.clear()
        for (user in groupUserList!!) {
            if (user.status == 0) {
                val selectUser = User()
                selectUser.id = user.userId
                selectUser.userName = user.userName
                selectUser.shortName = ShortNameUtil.getShortName(user.nickName)
                selectUser.showName = user.nickName
                selectUser.thumbUrl = user.portrait
                dataslist.add(selectUser)
                selectUsers.add(selectUser)
            }
        }
        // noChangeSelectUsers holds the same User objects in a separate list, which is handed to
        // the settings view.
        noChangeSelectUsers.clear()
        for (user in selectUsers) {
            noChangeSelectUsers.add(user)
        }
        imGroupChatSettingView!!.setGroupMembers(noChangeSelectUsers)
        kickEntity.actionType = 1
        dataslist.add(addEntity)
        if (isGroupManager) {
            dataslist.add(kickEntity)
        }
        adapter!!.setList(dataslist)
        // The refresh goes through the handler as USERCODE, with the server list size in arg1.
        val message = Message()
        message.what = USERCODE
        message.arg1 = groupUserList.size
        handler.sendMessage(message)
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread, so every grid and settings view update below runs there.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == USERCODE) {
                adapter!!.notifyDataSetChanged()
            } else if (msg.what == GROUPCODE) { //展示群信息
                imGroupChatSettingView!!.showGroupInfo(msg.obj as GroupInfoBean)
            } else if (msg.what == SETGROUPCODE) {
                // arg1 carries the type code: 1 toasts and shows the text as the new name, 2 shows
                // it as the remark, 3 finishes, and 6 continues with the quit.
                if (msg.arg1 == 1) {
                    CommonUtils.showToast(this@ProfileSettingActivity, getString(R.string.edit_success))
                    imGroupChatSettingView!!.setGroupInfo(msg.obj as String, true)
                } else if (msg.arg1 == 2) {
                    imGroupChatSettingView!!.setGroupInfo(msg.obj as String, false)
                } else if (msg.arg1 == 3) {
                    finish()
                } else if (msg.arg1 == 6) {
                    presenter!!.quitGroup(groupId, 2, 5)
                }
            } else if (msg.what == KICKGROUP) {
                adapter!!.refreshList(dataslist)
            }
        }
    }

    override fun removeSuccess() {}
    /**
     * Forwards the result to the handler, then finishes at once for quit (5) and dissolve (9). The
     * change is also announced with MsgModInfoEvent.
     */
    override fun getSuccess(content: String?, type: Int) { //展示群名称
        val message = Message()
        message.what = SETGROUPCODE
        message.obj = content
        message.arg1 = type
        handler.sendMessage(message)
        if (type == 5 || type == 9) {
            finish()
        }
        EventBus.getDefault().post(MsgModInfoEvent(content, type))
    }

    /**
     * Variant with a system message: the message gets status 2 and a gid copied from mid before it
     * is announced, and the screen is not finished here.
     */
    override fun getSuccess(content: String?, type: Int, imMessage: IMMessage) {
        imMessage!!.status = 2
        imMessage.gid = imMessage.mid
        //展示群名称
        val message = Message()
        message.what = SETGROUPCODE
        message.obj = content
        message.arg1 = type
        handler.sendMessage(message)
        EventBus.getDefault().post(MsgModInfoEvent(content, type))
        EventBus.getDefault().post(MsgGetStatusEvent(imMessage, null, false))
    }

    /**
     * Add and kick results only announce the change and the marked message, since the grid was
     * already updated before the request.
     */
    override fun addGroupMembers(content: String?, type: Int, imMessage: IMMessage) {
        imMessage!!.status = 2
        imMessage.gid = imMessage.mid
        EventBus.getDefault().post(MsgGetStatusEvent(imMessage, null, false))
        EventBus.getDefault().post(MsgModInfoEvent(content, type))
    }

    override fun kickGroupMember(content: String?, type: Int, imMessage: IMMessage) {
        imMessage!!.status = 2
        imMessage.gid = imMessage.mid
        EventBus.getDefault().post(MsgGetStatusEvent(imMessage, null, false))
        EventBus.getDefault().post(MsgModInfoEvent(content, type))
    }

    override fun getUserInfosSuccess(users: List<User>) {}
    /**
     * Converts users to ImUser in the same order. Each user must have a non-null id, or the !!
     * throws.
     */
    fun getImUser(userList: List<User>): List<ImUser> {
        val imUserList: MutableList<ImUser> = ArrayList()
        for (user in userList) {
            val imUser = ImUser()
            imUser.userId = user.id!!
            imUser.userName = user.userName
            imUser.nickName = user.showName
            imUser.portrait = user.thumbUrl
            imUserList.add(imUser)
        }
        return imUserList
    }

    /**
     * Joins the nicknames of everyone except the current user with commas; for A, me and B it
     * returns "A,B", and for the current user alone an empty string.
     */
    fun getDefaultGroupName(groupUserList: List<UsersBean>): String {
        val buffer = StringBuffer()
        for (usersBean in groupUserList) {
            if (usersBean.userId != Integer.valueOf(LoginUtils.getCachedUserId())) {
                buffer.append(usersBean.nickName + ",")
            }
        }
        // drop the trailing separator, if any name was added
        if (buffer.isNotEmpty()) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        return buffer.toString()
    }

    /**
     * Profile mode: the contact becomes the single member, followed by the add entry, with no kick
     * entry. It is kept in user for onResult.
     */
    override fun getUserInfoSuccess(userInfoBean: UserInfoBean) {
        user = User()
        user!!.id = userInfoBean.userId
        user!!.thumbUrl = userInfoBean.portrait
        user!!.shortName = ShortNameUtil.getShortName(userInfoBean.nickName)
        user!!.showName = userInfoBean.nickName
        if (user != null) {
            selectUsers.add(user!!)
            dataslist.add(user!!)
        }
        profileView = IMProfileView(identify, this)
        adapter!!.addFooterView(profileView!!.root)
        dataslist.add(addEntity)
        adapter!!.setList(dataslist)
        binding.rvFriendsList.adapter = this.adapter
    }

    private var groupUserList: List<ImUser>? = null
    /**
     * Second step of create, add and kick: picks the action by trpe and passes the generated
     * portrait, or an empty string when there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(upGroupPortraitEvent: UpGroupPortraitEvent?) {
        if (null == upGroupPortraitEvent) {
            return
        }
        closeLoadingDialog()
        // Code 7 creates the group, skipping users whose names are both empty.
        if (upGroupPortraitEvent!!.trpe != null && upGroupPortraitEvent!!.trpe!! == 7) {
            val imusersList: MutableList<ImUser> = ArrayList()
            for (imUser in groupUserList!!) {
                if (TextUtils.isEmpty(imUser.nickName) && TextUtils.isEmpty(imUser.userName)) {
                    continue
                } else {
                    imusersList.add(imUser)
                }
            }
            presenter!!.createGroupChat(imusersList, upGroupPortraitEvent!!.portrait ?: "")
        } else if (upGroupPortraitEvent!!.trpe != null && upGroupPortraitEvent!!.trpe!! == 4) {
            val imUsersList: MutableList<ImUser> = ArrayList()
            for (imUser in imUserList!!) {
                if (TextUtils.isEmpty(imUser.nickName) || TextUtils.isEmpty(imUser.userName)) {
                    continue
                } else {
                    imUsersList.add(imUser)
                }
            }
            presenter!!.addGroupMember(imUsersList, groupId, null, 4, upGroupPortraitEvent!!.portrait ?: "")
        } else if (upGroupPortraitEvent!!.trpe != null && upGroupPortraitEvent!!.trpe!! == 8) {
            // Code 8 sends the users chosen on the kick page.
            presenter!!.kickGroupMember(imKickUserList, groupId, null, 8, upGroupPortraitEvent!!.portrait ?: "")
        }
    }

    /**
     * Accessors for groupInfo, which is a separate field from groupInfoBean read from the extras.
     */
    fun getGroupInfo(): GroupInfoBean? {
        return groupInfo
    }

    fun setGroupInfo(groupInfo: GroupInfoBean?) {
        this.groupInfo = groupInfo
    }

    /**
     * Reuses one lazily created dialog and only updates its message; the user can cancel it.
     */
    fun showLoadingDialog(content: String?) {
        if (null == mMaterialDialog) {
            mMaterialDialog = MaterialLoadingDialog(this)
        }
        mMaterialDialog!!.setMessage(content).setCancelable(true).setOnCancelListener {}
        MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, true)
    }

    fun closeLoadingDialog() {
        MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, false)
    }
}
