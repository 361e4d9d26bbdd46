/*
 * Dialog-style view for setting up a shared video session: the user picks a device, picks invitees
 * (group mode only), edits a title, and commits. Device and member choices arrive asynchronously
 * as EventBus events, so the view registers in initialize and must be released through onDestory.
 * On commit, the input is checked, then a message entity is built from the selected device URL and
 * users. That entity is stored in shared preferences, a request is sent through IMRequestUtils,
 * and the entity is handed to the host's IpcCallBack. Direct (C2C) mode presets the single peer as
 * the only invitee, and group mode starts with none.
 */
package com.teldatro.im.view

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.event.im.GroupSelectPeopleEvent
import com.teldatro.im.R
import com.teldatro.im.activity.KickGroupMemberActivity
import com.teldatro.im.utils.IMRequestUtils
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.model.conversation.IpcCustomMsgEntity
import com.teldatro.model.conversation.IpcEntity
import com.teldatro.model.conversation.UserEasyEntity
import com.teldatro.model.ungroup.User
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UserProfileUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class IpcSettingView : BaseCustomView<ViewBinding>, SettingView.onSettingViewItemClickListener, UserProfileUtils.UserInfosCallBack {

    @JvmField
    @BindView(7089)
    var llRoot: LinearLayout? = null

    @JvmField
    @BindView(6638)
    var editTitle: EditText? = null

    @JvmField
    @BindView(7547)
    var svIpcDevice: SettingView? = null

    @JvmField
    @BindView(7548)
    var svIpcMember: SettingView? = null

    @JvmField
    @BindView(6456)
    var btnCancel: Button? = null

    @JvmField
    @BindView(6457)
    var btnCommit: Button? = null

    @JvmField
    @BindView(6947)
    var ivClose: ImageView? = null


    /**
     * Maximum title length, counted after leading and trailing whitespace and control characters
     * are trimmed.
     */
    private val TITLE_NUM_LIMIT = 10
    private val MEMBERS_LIMIT = 10

    /**
     * Scratch holders that initialize fills before each call to initSettingViewData; they carry no
     * meaning after initialize finishes.
     */
    private var mSettingViewItemData: SettingViewItemData? = null
    private var mSettingData: SettingData? = null
    private val mSettingList = mutableListOf<SettingViewItemData>()


    private val TAG_ID_DEVICE = 1
    private val TAG_ID_MEMBERS = 2


    /**
     * Candidate pool offered by the member picker, replaced by getUserInfosSuccess; selectIpcUsers
     * holds the users actually invited.
     */
    private var selectUsers = mutableListOf<User>()
    private val selectIpcUsers = mutableListOf<User>()

    /**
     * Both stay empty until a DeviceSelectEvent arrives, and commit is refused while deviceUrl is
     * blank.
     */
    private var deviceUrl: String = ""
    private var deviceId: String = ""

    private var isC2C = true //是否从Conversation进入
    private var anotherUser: User? = null
    private var defaultTitle = ""
    private var groupIdentify: String? = null


    interface IpcCallBack {
        fun cancel()

        fun checkDrawOverlaysPermission(): Boolean

        fun confirm(ipcMsgEntity: IpcCustomMsgEntity)
    }

    private var callBack: IpcCallBack? = null


    /**
     * The non-null assertion means a null peer throws here. Presetting the peer as the sole
     * invitee lets commit pass the empty-member check without a picker.
     */
    constructor(ctx: Activity?, anotherUser: User?, defaultTitle: String) : super(ctx) {
        this.anotherUser = anotherUser
        this.defaultTitle = defaultTitle
        mContext = ctx
        selectIpcUsers.clear()
        selectIpcUsers.add(anotherUser!!)

        initialize()
    }

    constructor(ctx: Activity?, groupIdentify: String?, defaultTitle: String) : super(ctx) {
        isC2C = false
        this.groupIdentify = groupIdentify
        this.defaultTitle = defaultTitle
        mContext = ctx
        initialize()
    }

    constructor(ctx: Activity?, groupIdentify: String?, defaultTitle: String, selectUsers: MutableList<User>) : super(ctx) {
        isC2C = false
        this.groupIdentify = groupIdentify
        this.defaultTitle = defaultTitle
        this.selectUsers = selectUsers
        mContext = ctx
        initialize()
    }


    fun setDefaultTitle(defaultTitle: String) {
        this.defaultTitle = defaultTitle
        if (editTitle != null) {
            editTitle!!.setText(defaultTitle)
            editTitle!!.isCursorVisible = false
        }
    }


    override fun provideLayoutResourceID(): Int = R.layout.view_ipc_setting


    override fun getThisChildObject(): Any = this


    /**
     * Runs from every constructor after the mode fields are set, because it reads isC2C and
     * defaultTitle.
     */
    override fun initialize() {
        ButterKnife.bind(this, root)
        EventBus.getDefault().register(this)
        editTitle!!.setText(defaultTitle)
        editTitle!!.isCursorVisible = false

        mSettingData = SettingData()
        mSettingData!!.title = mContext.getString(R.string.ipc_setting_select_device)
        mSettingData!!.tagId = TAG_ID_DEVICE
        initSettingViewData()
        svIpcDevice!!.setAdapter(mSettingList)
        svIpcDevice!!.modifySubTitleColor(R.color.color_999999, 0)
        svIpcDevice!!.modifySubTitle("", 0)
        // The same list object is reused for the member row, so it is cleared here to start that
        // row with exactly one item.
        mSettingList.clear()

        if (!isC2C) {
            mSettingData = SettingData()
            mSettingData!!.title = mContext.getString(R.string.ipc_setting_member)
            mSettingData!!.tagId = TAG_ID_MEMBERS
            initSettingViewData()
            svIpcMember!!.setAdapter(mSettingList)
            svIpcMember!!.modifySubTitleColor(R.color.color_999999, 0)
            svIpcMember!!.modifySubTitle("", 0)
            mSettingList.clear()
        }

        // Both rows get the listener even in C2C mode, where the member row has no adapter.
        svIpcDevice!!.setOnSettingViewItemClickListener(this)
        svIpcMember!!.setOnSettingViewItemClickListener(this)

        setSomeOnClickListeners(btnCancel, btnCommit, llRoot, ivClose, editTitle)
    }


    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData!!.data = mSettingData

        mSettingViewItemData!!.isClickable = true
        mSettingViewItemData!!.itemView = BasicItemViewH(mContext)

        mSettingList.add(mSettingViewItemData!!)
    }

    fun getMEMBERS_LIMIT(): Int {
        return MEMBERS_LIMIT
    }

    fun getTITLE_NUM_LIMIT(): Int {
        return TITLE_NUM_LIMIT
    }

    override fun onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dealClickAction(v: View) {
        if (v === btnCancel || v === ivClose) {
            if (callBack != null) {
                callBack!!.cancel()
            }
            return
        }
        if (v === btnCommit) {
            // Commit checks run in this order and stop at the first failure: title length, device
            // chosen, at least one invitee, overlay permission. The permission check is skipped
            // when no callback is set.
            val title: String = editTitle!!.text.toString().trim { it <= ' ' }
            if (title.length > TITLE_NUM_LIMIT) {
                CommonUtils.showToast(mContext, mContext.resources.getString(R.string.ipc_setting_title_size_limit))
                return
            }

            if (StringUtils.isBlank(deviceUrl)) {
                CommonUtils.showToast(mContext, mContext.resources.getString(R.string.ipc_setting_device_tip))
                return
            }

            if (ListUtils.isEmpty(selectIpcUsers)) {
                CommonUtils.showToast(mContext, mContext.resources.getString(R.string.ipc_setting_member_tip))
                return
            }

            if (callBack != null && !callBack!!.checkDrawOverlaysPermission()) {
                return
            }

            val im_custom_entity = IpcCustomMsgEntity(257)
            val bindUserEntity = LoginUtils.getCachedUser()

            val ipcEntity = IpcEntity()
            if (isC2C) {
                ipcEntity.c2cIdentity = anotherUser!!.tlsName
            } else {
                ipcEntity.groupIdentity = groupIdentify
            }

            // The sender comes from the cached login user; the safe calls avoid an exception when
            // no user is cached.
            ipcEntity.sender = UserEasyEntity(bindUserEntity?.showName, bindUserEntity?.id.toString())

            ipcEntity.invitePeoples = ArrayList()
            val users = StringBuilder()
            for (imMember in selectIpcUsers) {
                ipcEntity.invitePeoples.add(UserEasyEntity(imMember.showName, imMember.id.toString()))
            }

            ipcEntity.videoUrl = deviceUrl
            ipcEntity.title = editTitle!!.text.toString().trim { it <= ' ' }

            im_custom_entity.actionParam = ipcEntity.dataStr

            val shared = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
            if (null != shared) {
                shared.setParam(mContext, "IPC_VIDEO_SETTING_DATA", im_custom_entity.dataStr)
            }

            // Builds a comma-joined id list, for example ids 5 and 9 give "5,9," and then "5,9"
            // once the trailing comma is removed. The earlier empty check guarantees at least one
            // character to delete.
            for (imMember in selectIpcUsers) {
                users.append(imMember.id.toString() + ",")
            }
            users.deleteCharAt(users.length - 1)
            IMRequestUtils.doOpenOrCloseIpcMeetingRequest(mContext, title, deviceId, users.toString(), "")

            if (callBack != null) {
                callBack!!.confirm(im_custom_entity)
            }

            return
        }

        if (v === editTitle) {
            editTitle!!.isCursorVisible = true
        }

    }

    /**
     * Tapping the device row only navigates away; deviceUrl and deviceId are filled solely by the
     * DeviceSelectEvent handler below.
     */
    override fun onItemClick(index: Int, tagId: Int) {
        if (tagId == TAG_ID_DEVICE) {
            ARouter.getInstance().build("/app/ShopFragmentActivity").navigation()
            return
        }

        if (tagId == TAG_ID_MEMBERS) {
            val title = mContext.resources.getString(R.string.title_choose_group_members)
            KickGroupMemberActivity.nav2SelectMember(mActivity, title, selectUsers, selectIpcUsers, MEMBERS_LIMIT, 11)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GroupSelectPeopleEvent) {
        // An empty result is ignored, so the previous invitee list and subtitle stay as they were.
        if (!ListUtils.isEmpty(event.users)) {
            selectIpcUsers.clear()
            selectIpcUsers.addAll(event.users)
            val bankTlsNames = mutableListOf<String>()
            val users = StringBuilder()
            for (imMember in selectIpcUsers) {
                val tlsName = imMember?.tlsName

                tlsName?.let { bankTlsNames.add(it) }

                // The subtitle shows invitee names joined by commas, for example users Ann and Bo
                // give "Ann,Bo".
                users.append(imMember?.showName + ",")
            }

            users.deleteCharAt(users.length - 1)


            svIpcMember!!.modifySubTitle(users.toString(), 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceSelectEvent) {
        ShopConstant.returnState = 0
        // A null URL becomes an empty string, which the commit check then treats as no device
        // selected.
        deviceUrl = event.deviceUrl ?: ""
        deviceId = event.deviceId
        svIpcDevice!!.modifySubTitle(event.deviceName, 0)
    }

    override fun getUserInfosSuccess(users: List<User>) {
        selectUsers.clear()
        users?.let {
            selectUsers.addAll(it)
        }
    }

    /**
     * Clears device, title and subtitles. Invitees are cleared only in group mode so a C2C dialog
     * keeps its fixed peer, and selectUsers is left unchanged.
     */
    fun restore() {
        if (!isC2C) selectIpcUsers.clear()

        deviceUrl = ""
        deviceId = ""
        editTitle!!.setText(defaultTitle)
        svIpcDevice!!.modifySubTitle("", 0)
        svIpcMember!!.modifySubTitle("", 0)
        editTitle!!.isCursorVisible = false
    }

    fun setCallBack(callBack: IpcCallBack?) {
        this.callBack = callBack
    }


    val groupMembers: Unit
        get() {
        }

}
