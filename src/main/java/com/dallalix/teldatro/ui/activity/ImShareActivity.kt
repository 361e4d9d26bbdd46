/*
 * Lets the user pick a chat target (a recent session, a single contact, several contacts, an
 * existing group or a search hit) and share a shop report to it as a custom IM message, optionally
 * followed by a typed text note. Report fields come from the launch bundle in getIntentData, and
 * every selection path ends in share(), which opens ImShareDialog and, on confirm, builds the
 * messages and hands them to the presenter. Picking several contacts first creates a group:
 * createNewGroup stores groupUserList and starts portrait generation, the UpGroupPortraitEvent
 * handler calls presenter.createGroupChat, and getGroupResult then shares to the new group. The
 * last sent message is kept in iMMessage so the MsgSuccessEvent handler can attach the server id
 * and re-post it as a SendCallBackEvent.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityImShareBinding
import com.dallalix.teldatro.model.SessionCache
import com.dallalix.teldatro.ui.activity.iview.IImShareView
import com.dallalix.teldatro.ui.activity.presenter.ImSharePresenter
import com.dallalix.teldatro.widgets.ImShareDialog
import com.teldatro.enums.ColorEnum
import com.teldatro.event.im.UpGroupPortraitEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.event.MsgGetStatusEvent
import com.teldatro.im.event.MsgSuccessEvent
import com.teldatro.im.event.SendCallBackEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.CustomShareReportMsg
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImShareSearchEntity
import com.teldatro.model.im.ImUser
import com.teldatro.model.im.ReportExtra
import com.teldatro.model.im.SessionBean
import com.teldatro.model.im.TextMessage
import com.teldatro.model.im.UsersBean
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.IMChatSetGroupPortraitUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortNameUtil
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.DividerItemDecoration
import com.teldatro.widget.MaterialLoadingDialog
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * 功能：门店日志分享至IM消息分享
 *
 */
class ImShareActivity :
    BaseMvpBindingActivity<IImShareView, ImSharePresenter, ActivityImShareBinding>(), IImShareView {

    /**
     * Created lazily by showLoadingDialog and reused on later calls, so closeLoadingDialog acts on
     * the same instance.
     */
    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var title: String? = null//标题
    private var coverImage: String? = null//日志封面
    private var description: String? = null//日志描述
    /**
     * Unlike the other report fields, this one is read from the "tab_message" bundle string, not
     * from the report model.
     */
    private var linkURL: String? = null//日志详情链接
    private var paperId: String? = null//日志id
    private var imShareAdapter: ImShareAdapter? = null
    private var imShareSearchAdapter: ImShareSearchAdapter? = null
    /**
     * Holds the picked contacts converted to ImUser, with the current user at index 0, between
     * createNewGroup and the portrait event that consumes it.
     */
    private var groupUserList: List<ImUser> = mutableListOf()
    /**
     * Last conversation list delivered by the presenter; it is replaced on each getSessionResult
     * call.
     */
    private var sessionBeanList: List<SessionBean> = mutableListOf()

    /**
     * Last message the presenter reported as sent; when a report and a text note both go out, it
     * holds whichever success callback arrived last.
     */
    var iMMessage: IMMessage = IMMessage()


    override fun createPresenter(): ImSharePresenter {
        return ImSharePresenter()
    }

    /**
     * A missing or null "data" entry leaves title, cover, description and id null, and those nulls
     * are then copied into the shared message.
     */
    override fun getIntentData(bundle: Bundle) {
        val bean = bundle.getSerializable("data") as ShopReportListModel?
        coverImage = bean?.coverImage
        description = bean?.description
        paperId = bean?.paperId
        title = bean?.title
        linkURL = bundle.getString("tab_message")
    }

    override fun addEvents() {
        binding?.run {
            this.rlImShareSelectUser.setOnClickListener {
                // Opens the contact picker in multi-select mode; the callback decides between a
                // direct one-to-one share and creating a new group.
                ContactManager.openContact(
                    this@ImShareActivity,
                    "CONTACT_MUTI",
                    false,
                    false,
                    true,
                    null,
                    object : OnContactResultCallback {
                        override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                            if (!ListUtils.isEmpty(userList)) {
                                // A single pick shares straight to that user, except when the pick
                                // is the current user, in which case nothing happens.
                                if (userList?.size == 1) {
                                    if (userList[0].id != LoginUtils.getCachedUser()?.id) {
                                        val mbrSystems: MutableList<String> = mutableListOf()
                                        mbrSystems.add(userList[0].tlsName!!)
                                        // Type 0 selects the toUserId branch in share's confirm
                                        // callback; the user id is later parsed with toInt, so it
                                        // must be numeric.
                                        share(
                                            0,
                                            userList[0].thumbUrl ?: "",
                                            userList[0].showName ?: "",
                                            userList[0].shortName ?: "",
                                            userList[0].id.toString()
                                        )
                                    }
                                } else {
                                    //create new group
                                    createNewGroup(userList as MutableList<User>)
                                }
                            }
                        }
                    })
            }

            this.rlImShareSelectGroup.setOnClickListener {
                // Request code 201 is the one matched in onActivityResult to receive the chosen
                // group.
                readyGoForResult(ImShareGroupActivity::class.java, 201)
            }

            this.etImShareSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Clearing the box hides the search panel; each non-blank edit triggers a new
                // search, and the results arrive in getSearchDataResutl.
                override fun afterTextChanged(s: Editable) {
                    if (StringUtils.isBlank(s.toString())) {
                        binding?.rlImShareSearchContent?.visibility = View.GONE
                    } else {
                        binding?.rlImShareSearchContent?.visibility = View.VISIBLE
                        presenter?.getSearchData(this@ImShareActivity, s.toString())
                    }
                }

            })
        }
    }

    /**
     * Worked example: 299 picks pass and 300 are refused, so with the current user added below a
     * new group has at most 300 members.
     */
    private fun createNewGroup(users: MutableList<User>) {
        if (users.size > 299) {
            CommonUtils.showAlert(
                this@ImShareActivity,
                null,
                getString(R.string.chat_group_limit),
                getString(R.string.commit)
            ) { _, _ -> }
            return
        }

        // Inserts into the list received from the picker, so the current user becomes part of the
        // group and is also passed to portrait generation.
        users.add(0, LoginUtils.getCachedUser()!!)

        showLoadingDialog(BaseApplication.getApplicationString(R.string.create_group_ing))
        // Must be set before portrait generation starts, because the UpGroupPortraitEvent handler
        // reads it to build the member list.
        groupUserList = getImUser(users)
        // The value 7 is echoed back as UpGroupPortraitEvent.trpe, which is how the handler below
        // knows the portrait belongs to this screen's group.
        IMChatSetGroupPortraitUtils.getInstance()
            ?.start(users, 7, this@ImShareActivity)
    }

    //选择返回的头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: UpGroupPortraitEvent?) {
        if (event != null) {
            // Events with any other trpe are ignored, so portrait results requested elsewhere do
            // not create a group here.
            if (event.trpe != null && event.trpe == 7) {
                val groupImUserList: MutableList<ImUser> = mutableListOf()
                groupUserList.forEach {
                    // Members lacking a nickname or user name are left out of the group request.
                    if ((!TextUtils.isEmpty(it.nickName) && !TextUtils.isEmpty(it.userName))) {
                        groupImUserList.add(it)
                    }
                }
                presenter?.createGroupChat(groupImUserList, event.portrait)
            }
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.contact_choose_title))

        // The vertical list shows recent conversations, and the same setup is repeated below for
        // the search results list.
        binding?.recyclerview?.layoutManager = LinearLayoutManager(this).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        binding?.recyclerview?.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
        //data
        imShareAdapter = ImShareAdapter(this@ImShareActivity, object : Callback {
            // A groupId of 0 marks a one-to-one session: the contact user name and id are used and
            // the nickname becomes the short name; otherwise the group name and group id are used
            // with type 1.
            override fun onItemClick(sessionBean: SessionBean, position: Int) {
                share(
                    if (sessionBean.groupId == 0) 0 else 1,
                    sessionBean.contactUserPortrait,
                    if (sessionBean.groupId == 0) sessionBean.contactUserName else sessionBean.groupName,
                    sessionBean.contactNickName,
                    if (sessionBean.groupId == 0) sessionBean.contactUserId.toString() else sessionBean.groupId.toString()
                )
            }

        })
        binding?.recyclerview?.adapter = imShareAdapter
        // Requests page 1 with up to 1000 conversations; the result arrives in getSessionResult.
        presenter?.getConversation(1, 1000)


        //search
        binding?.searchRecyclerview?.layoutManager = LinearLayoutManager(this).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        binding?.searchRecyclerview?.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )

        imShareSearchAdapter = ImShareSearchAdapter(this@ImShareActivity, object : SearchCallback {
            override fun onItemClick(entity: ImShareSearchEntity) {
                // Type 1 entries carry a user and type 2 entries carry a group session; other
                // types, such as title rows, trigger no share.
                if (entity.type == 1) {
                    share(
                        0,
                        entity.user.thumbUrl ?: "",
                        entity.user.showName ?: "",
                        entity.user.shortName ?: "",
                        entity.user.id.toString()
                    )
                }
                if (entity.type == 2) {
                    share(
                        1,
                        entity.sessionBean.portrait,
                        entity.sessionBean.groupName,
                        "",
                        entity.sessionBean.groupId.toString()
                    )
                }
            }
        })
        binding?.searchRecyclerview?.adapter = imShareSearchAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The group picker returns the group's picture, name and id as strings; the id must parse
        // as an Int later in share.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // Assumes a RESULT_OK reply always carries extras; the !! throws if the picker returns
            // none.
            val bundle = data?.extras!!
            val pic = bundle.getString("picture") ?: ""
            val name = bundle.getString("data") ?: ""
            val id = bundle.getString("id") ?: ""
            share(1, pic, name, "", id)
        }
    }

    /**
     * Shows the confirm dialog for one target; type 1 routes messages to a group by groupId, any
     * other type to a single user by toUserId.
     */
    private fun share(
        type: Int,
        avatarUrl: String,
        name: String,
        shortname: String,
        userId: String
    ) {
        ImShareDialog(
            this,
            type,
            avatarUrl,
            name,
            shortname,
            userId,
            title,
            object : ImShareDialog.Callback {
                // The dialog passes back the type and any typed note; the confirm builds the
                // report message first and then, when a note was typed, a second text message.
                override fun onShareClick(type: Int, extraMsg: String) {
                    var customShareReportMsg: ChatMessage

                    val reportExtra = ReportExtra()
                    reportExtra.title = title
                    reportExtra.coverImage = coverImage
                    reportExtra.description = description
                    reportExtra.linkURL = linkURL

                    customShareReportMsg = CustomShareReportMsg()
                    // The message object owned by CustomShareReportMsg is filled in place, so the
                    // presenter sends these field values.
                    val startMsg = customShareReportMsg.message
                    startMsg.isSender = true
                    startMsg.version = 1
                    startMsg.createTime =
                        DateFormatUtil.toTimeFormat(Date())
                    startMsg.fromUserId = LoginUtils.getCachedUserId().toInt()
                    startMsg.msgType = 19
                    startMsg.status = 2
                    // The current time in milliseconds serves as the local gid until a server id
                    // is attached on success.
                    startMsg.gid = System.currentTimeMillis()

                    // The report fields travel as a JSON string in the message's extra field
                    // rather than as separate message fields.
                    val jsonObj = JSONObject()
                    jsonObj["title"] = reportExtra.title
                    jsonObj["coverImage"] = reportExtra.coverImage
                    jsonObj["description"] = reportExtra.description
                    jsonObj["linkURL"] = reportExtra.linkURL
                    startMsg.extra = jsonObj.toString()

                    // Group sends set groupId with command 20, while one-to-one sends set toUserId
                    // with command 3; the text note below uses the same pair.
                    if (type == 1) {
                        startMsg.groupId = userId.toInt()
                        startMsg.command = 20
                    } else {
                        startMsg.toUserId = userId.toInt()
                        startMsg.command = 3
                    }
                    presenter?.sendMessage(customShareReportMsg, false)


                    //extraMsg
                    if (!StringUtils.isBlank(extraMsg)) {
                        val textMessage = TextMessage(extraMsg)
                        // The sender's short name is copied from the cached login user.
                        textMessage.shortName = LoginUtils.getCachedUser()?.shortName

                        val startMessage: IMMessage = textMessage.message
                        startMessage.message = extraMsg
                        startMessage.isSender = true
                        startMessage.version = 1
                        startMessage.createTime = DateFormatUtil.toTimeFormat(Date())
                        startMessage.fromUserId = LoginUtils.getCachedUserId().toInt()
                        startMessage.msgType = 0
                        startMessage.status = 2
                        startMessage.gid = System.currentTimeMillis()
                        if (type == 1) {
                            startMessage.groupId = userId.toInt()
                            startMessage.command = 20
                        } else {
                            startMessage.toUserId = userId.toInt()
                            startMessage.command = 3
                        }
                        presenter?.sendMessage(textMessage, false)
                    }

                }

                override fun onCancelClick() {
                }

            }).showDialog()
    }

    override fun dealClickAction(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun getFailure() {
    }

    override fun getSearchDataResutl(list: List<ImShareSearchEntity>) {
        // Clearing before setting replaces the whole result set on each search instead of
        // appending to it.
        imShareSearchAdapter?.clearList()
        imShareSearchAdapter?.setList(list)
        imShareSearchAdapter?.notifyDataSetChanged()
    }

    override fun getSessionResult(hisGroupList: List<SessionBean>) {
        // The conversation list is also stored in the SessionCache singleton, so it is available
        // beyond this screen.
        SessionCache.getInstance().sessionBeanList = hisGroupList
        sessionBeanList = hisGroupList
        imShareAdapter?.setList(hisGroupList)
        imShareAdapter?.notifyDataSetChanged()
    }

    override fun onSendMessageSuccess(message: IMMessage, isTry: Boolean) {
        // Only remembered here; the server id is attached when MsgSuccessEvent arrives.
        iMMessage = message
    }

    /**
     * Called when group creation succeeds: it closes the loading dialog, adjusts the creation
     * message, announces it, and opens the share dialog for the new group.
     */
    override fun getGroupResult(portrait: String, imMessage: IMMessage) {
        closeLoadingDialog()
        // The id is set to the group id and gid to the server mid before the message is posted as
        // a MsgGetStatusEvent.
        imMessage.id = imMessage.groupId
        imMessage.status = 2
        imMessage.gid = imMessage.mid

        EventBus.getDefault().post(MsgGetStatusEvent(imMessage, null, false))
        try {
            // The member list is read from the "users" field of the message body parsed as JSON;
            // when org.json cannot parse it, the exception is logged and no share dialog opens.
            val usersBeanList = JSON.parseArray(
                org.json.JSONObject(imMessage.message).optString("users"),
                UsersBean::class.java
            )

            // Example: members me, Ann and Bo give the group name "Ann,Bo".
            var name = getDefaultGroupName(usersBeanList!!)
            share(
                1, portrait, name, "", imMessage.groupId.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgSuccessEvent?) {
        // A null event is ignored; otherwise the msg text is parsed as a Long and becomes the mid
        // of the last sent message.
        event?.let {
            val gid = it.successMessage.msg

            iMMessage.mid = gid.toLong()

            // A groupId of 0 means a one-to-one message, so the callback event carries toUserId;
            // otherwise it carries the group id and 0 as the user.
            if (iMMessage.groupId == 0) {
                EventBus.getDefault().post(SendCallBackEvent(iMMessage.toUserId, 0, iMMessage))
            } else {
                EventBus.getDefault()
                    .post(SendCallBackEvent(0, iMMessage.groupId, iMMessage))
            }
        }
    }

    /**
     * Reuses one dialog; it can be cancelled with back, and the empty cancel listener means
     * cancelling only hides it while group creation continues.
     */
    fun showLoadingDialog(content: String?) {
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialLoadingDialog(this)
        }
        mMaterialDialog?.setMessage(content)?.setCancelable(true)?.setOnCancelListener { }
        // Shown through MaterialLoadingDialog.controlDialogShow, which closeLoadingDialog calls
        // with false to hide it.
        MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, true)
    }

    fun closeLoadingDialog() {
        MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, false)
    }

    /**
     * 获取user转化成的可用的ImUser
     */
    fun getImUser(userList: MutableList<User>): MutableList<ImUser> {
        val userIds = mutableListOf<ImUser>()
        userList.forEach {
            val imUser = ImUser()
            imUser.userId = it.id!!
            imUser.userName = it.userName
            imUser.nickName = it.showName
            imUser.portrait = it.thumbUrl
            userIds.add(imUser)
        }
        return userIds
    }

    /**
     * Joins the nicknames of every member except the current user with commas, then removes the
     * trailing comma.
     */
    fun getDefaultGroupName(usersBeanList: List<UsersBean>): String {
        val sb = StringBuffer()
        usersBeanList.forEach { userBean ->
            if (userBean.userId != LoginUtils.getCachedUserId().toInt()) {
                sb.append(userBean.nickName + ",")
            }
        }
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }


    /**
     * Keeps only group sessions, those with a non-zero groupId, in their original order.
     */
    fun getGroup(sessionBeanList: List<SessionBean>): MutableList<SessionBean> {
        val chatGroupList = mutableListOf<SessionBean>()
        sessionBeanList.forEach {
            if (it.groupId != 0) {
                chatGroupList.add(it)
            }
        }
        return chatGroupList
    }

    interface Callback {
        fun onItemClick(sessionBean: SessionBean, position: Int)
    }

    /**
     * Renders conversation rows: one-to-one rows show the contact portrait or coloured initials,
     * and group rows show the group portrait, name and member count view.
     */
    inner class ImShareAdapter(activity: Activity, private val callback: Callback?) :
        BaseRecyclerViewAdapter<SessionBean>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val mView = View.inflate(mActivity, R.layout.item_im_share, null)
            return ImShareViewHolder(mView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Each list item must be non-null; the !! throws for a null entry.
            onBindContent(holder as ImShareViewHolder, mList[position]!!, position)
        }


        private fun onBindContent(
            holder: ImShareViewHolder,
            entity: SessionBean,
            position: Int
        ) {
            entity.let {
                if (entity.groupId == 0) {
                    // Each visibility is set in both branches because recycled holders may still
                    // carry settings from the other row kind.
                    holder.memberNumTv.visibility = View.GONE
                    if (TextUtils.isEmpty(it.contactUserPortrait)) {
                        holder.headIv.visibility = View.GONE
                        holder.headTv.visibility = View.VISIBLE
                        // With no portrait, the initials view uses a colour that ColorEnum picks
                        // from the value StringUtils.getLastInt derives from the contact user id.
                        holder.headTv.setBackgroundColor(
                            Color.parseColor(
                                ColorEnum.getColor(
                                    StringUtils.getLastInt(
                                        it.contactUserId.toString()
                                    )
                                )
                            )
                        )
                        holder.headTv.text = ShortNameUtil.getShortName(it.contactNickName)

                    } else {
                        holder.headIv.visibility = View.VISIBLE
                        holder.headTv.visibility = View.GONE
                        ImageLoader.load(
                            BaseApplication.getContext(),
                            it.contactUserPortrait,
                            holder.headIv
                        )
                    }
                    holder.nameTv.text = it.contactNickName

                } else {
                    holder.headIv.visibility = View.VISIBLE
                    holder.headTv.visibility = View.GONE

                    //group portrait view
                    ImageLoader.load(
                        BaseApplication.getContext(),
                        it.portrait,
                        holder.headIv
                    )
                    holder.nameTv.text = it.groupName
                    holder.memberNumTv.visibility = View.VISIBLE
                }
                // The listener is set again on every bind, so a recycled row reports its current
                // session and position.
                holder.rootRl.setOnClickListener {
                    callback?.onItemClick(entity, position)
                }
            }
        }
    }

    /**
     * Shared by both adapters; every view is looked up once when the holder is created.
     */
    inner class ImShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headIv: ImageView = itemView.findViewById<View>(R.id.iv_im_share_group_head) as ImageView
        var headTv: CircleTextView =
            itemView.findViewById<View>(R.id.tv_im_share_group_head) as CircleTextView
        var nameTv: TextView = itemView.findViewById<View>(R.id.tv_im_share_group_name) as TextView
        var rootRl: RelativeLayout =
            itemView.findViewById<View>(R.id.rl_im_share_root) as RelativeLayout
        var memberNumTv: TextView =
            itemView.findViewById<View>(R.id.tv_im_share_membersnum) as TextView
    }

    interface SearchCallback {
        fun onItemClick(entity: ImShareSearchEntity)
    }

    /**
     * Shows search results in which type 0 entries are section titles and all other entries are
     * content rows using the conversation row layout.
     */
    inner class ImShareSearchAdapter(
        activity: Activity,
        private val searchCallback: SearchCallback?
    ) :
        BaseRecyclerViewAdapter<ImShareSearchEntity>(activity) {
        private var TYPE_TITLE = 0
        private val TYPE_CONTENT = 1


        override fun getItemViewType(position: Int): Int {
            val entity = mList[position]
            // A null entry is treated as a content row.
            return if (entity != null && 0 == entity.type) {
                TYPE_TITLE
            } else TYPE_CONTENT
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (TYPE_TITLE == viewType) {
                val mView = View.inflate(mActivity, R.layout.item_im_share_title, null)
                return ImShareSearchTitleViewHolder(mView)
            }
            val mView = View.inflate(mActivity, R.layout.item_im_share, null)
            return ImShareViewHolder(mView)
        }

        /**
         * Chooses the binder by the holder class that onCreateViewHolder produced for the view
         * type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is ImShareSearchTitleViewHolder) {
                onBindTitle(holder, mList[position]!!)
            }
            if (holder is ImShareViewHolder) {
                onBindContent(holder, mList[position]!!)
            }
        }

        private fun onBindTitle(holder: ImShareSearchTitleViewHolder, entity: ImShareSearchEntity) {
            entity.let {
                holder.searchTitleTv.text = it.getTitle()
            }
        }

        /**
         * Type 1 rows render a user with a thumbnail or coloured initials; any other type is
         * rendered as a group from its session data.
         */
        private fun onBindContent(holder: ImShareViewHolder, entity: ImShareSearchEntity) {
            entity.let {
                holder.memberNumTv.visibility = View.GONE
                if (it.type == 1) {
                    if (StringUtils.isBlank(it.user.thumbUrl)) {
                        holder.headIv.visibility = View.GONE
                        holder.headTv.visibility = View.VISIBLE
                        holder.headTv.setBackgroundColor(
                            Color.parseColor(
                                ColorEnum.getColor(
                                    StringUtils.getLastInt(
                                        it.user.id.toString()
                                    )
                                )
                            )
                        )
                        holder.headTv.text = it.user.shortName
                    } else {
                        //head img
                        holder.headIv.visibility = View.VISIBLE
                        holder.headTv.visibility = View.GONE
                        ImageLoader.loadCircle(
                            mActivity,
                            it.user.thumbUrl,
                            holder.headIv,
                            R.drawable.my_face
                        )
                    }
                    //名字
                    holder.nameTv.text = it.user.showName
                } else {
                    holder.headIv.visibility = View.VISIBLE
                    holder.headTv.visibility = View.GONE

                    //group portrait view
                    ImageLoader.loadCircle(
                        mActivity,
                        it.sessionBean.portrait,
                        holder.headIv,
                        R.drawable.head_group
                    )
                    //name
                    holder.nameTv.text = it.sessionBean.groupName
                }
                // Clicks are forwarded unchanged; the activity's callback acts only on types 1 and
                // 2.
                holder.rootRl.setOnClickListener {
                    searchCallback?.onItemClick(entity)
                }

            }

        }
    }

    /**
     * Holder for section title rows in the search results list.
     */
    inner class ImShareSearchTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var searchTitleTv: TextView =
            itemView.findViewById<View>(R.id.tv_im_share_search_title) as TextView
    }


}
