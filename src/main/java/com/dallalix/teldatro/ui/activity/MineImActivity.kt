/*
 * Shows a profile page for the user whose id arrives in the launch bundle. initViews sets a
 * loading state, attaches a ContactV2Presenter and then starts gotoFinDb, which asks the presenter
 * for people from the database. getPeopleFromDbResult checks whether the id is among them; if it
 * is, the user card is requested, and doGetUserInfoRequestResult hands a successful result to
 * initUserInfo. initUserInfo fills currentUser, which the chat and task click actions need before
 * they do anything. userId is kept as a string and converted with toInt only where a request or
 * route needs a number.
 */
package com.dallalix.teldatro.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.util.Linkify
import android.view.Gravity
import android.view.View

import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMineImBinding
import com.dallalix.teldatro.ui.activity.iview.IMineImView
import com.dallalix.teldatro.ui.activity.presenter.MineImPresenter
import com.teldatro.enums.ColorEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.activity.ImChatActivity
import com.teldatro.lib_common.databinding.ViewAvatarBinding
import com.teldatro.lib_contacts.presenter.ContactV2Presenter
import com.teldatro.lib_contacts.viewinterface.ContactV2View
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.contact.ContactBean
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.UserOrganizeInfo
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils

import java.text.SimpleDateFormat

class MineImActivity : BaseMvpActivity<IMineImView, MineImPresenter>(), IMineImView, ContactV2View {
    /**
     * Server card for the viewed user, set only when state 1 arrives with non-null data;
     * initUserInfo reads every displayed field from it.
     */
    private var userEntity: UserOrganizeInfo? = null
    /**
     * Stays null until initUserInfo sees a non-empty showName, so the chat and task clicks are
     * ignored before then.
     */
    private var currentUser: User? = null
    /**
     * Filled from the "USER_ID" bundle key, defaulting to empty; the work-cycle route and the
     * user-card request call toInt on it, so it must parse as an Int when those paths run.
     */
    private var userId: String = ""

    private var binding: ActivityMineImBinding? = null
    private var avatarBinding: ViewAvatarBinding? = null
    private var contactV2Presenter: ContactV2Presenter? = null
    private var isC2C = false
    override fun addContentView() {
        binding = ActivityMineImBinding.inflate(layoutInflater)
        // The avatar views are bound on the same root as the activity layout, so the inflate on
        // the previous line must come first for root!! to be non-null.
        avatarBinding = ViewAvatarBinding.bind(binding?.root!!)
        setContentView(binding?.root)
    }

    override fun createPresenter(): MineImPresenter {
        return MineImPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        userId = bundle.getString("USER_ID", "")
        this.isC2C = bundle.getBoolean("isC2C", false)
    }

    override fun dealClickAction(v: View) {
        // Views are matched by identity (===) against the binding's views; only the four views
        // registered in initViews reach this method.
        if (v === binding?.btnSendMsg) {
            if (currentUser != null) {
                // currentUser's id is copied from userEntity.userId in initUserInfo, and the !!
                // requires it to be set.
                ImChatActivity.nav2Chat(this, currentUser?.showName, currentUser?.id!!)

            }
        } else if (v === binding?.llOtherWorkCycle) {
            OvoRouter.build("/lib_workgroup/PersonalInfoActivity").withInt("USER_ID", userId.toInt()).navigation()
        } else if (v === binding?.llScore) {
            WebViewIntentUtils.startNewWebView(2006, "", "")
        } else if (v === binding?.llOtherTask) {
            if (currentUser != null) {
                // Opening the viewed user's task calendar needs the "TASK" privilege; without it
                // only a toast is shown.
                if (LoginUtils.isPrivileges("TASK")) {
                    OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").withSerializable("data", currentUser).navigation()
                } else {
                    CommonUtils.showToast(this, getString(R.string.privileges_none))
                }
            }
        }
    }

    override fun initViews() {
        setTitle(R.string.personal_page_title)
        // The loading view stays up until doGetUserInfoRequestResult reaches state 1 or 2 and
        // calls showContent.
        binding?.svLoadingView?.showLoading()
        contactV2Presenter = ContactV2Presenter()
        // Attaching lets ContactV2Presenter deliver its ContactV2View callbacks to this activity.
        contactV2Presenter?.attachView(this)
        val v = VersionUtil.getInstance(mContext)
        if (v != null) {
            // These build variants hide the score row and its divider line.
            if (v.isTaiJi || v.isOpretail || v.isMiniSo) {
                binding?.llScore?.visibility = View.GONE
                binding?.llLine?.visibility = View.GONE
            }
        }
        binding?.llOtherTask?.visibility = View.GONE
        setSomeOnClickListeners(binding?.llScore, binding?.llOtherWorkCycle, binding?.btnSendMsg, binding?.llOtherTask)
        // Runs last, so the click listeners and visibility changes above are in place before any
        // result can arrive.
        gotoFinDb()
    }

    /**
     * 查询数据库；服务仍在运行时稍后重试
     */
    private fun gotoFinDb() {
        // While the service check reports true, the lookup is retried every 2000 ms through
        // mHandler, with no retry limit; the database is queried only once the check turns false.
        if (ServiceUtils.isServiceWorking(this, MineImActivity::class.java)) {
            mHandler.postDelayed({ gotoFinDb() }, 2000)
        } else {
            presenter?.getPeopleFromDb()
        }

    }

    override fun doGetUserInfoRequestResult(state: Int, data: UserOrganizeInfo?) {
        // State 0 means the request started and shows a progress dialog tagged with the request
        // path. State 1 means success, and null data there closes the page. State 2 means failure:
        // the page stays open with its content shown.
        when (state) {
            0 -> startDialogFinish(getString(R.string.being_acquired), "userOrganize/getUserCard", null, false)
            1 -> {
                closeDialog()
                binding?.svLoadingView?.showContent()
                if (data != null) {
                    userEntity = data
                    initUserInfo()
                } else {
                    CommonUtils.showToast(BaseApplication.getContext(), getString(R.string.handover_data_exception))
                    finish()
                }
            }
            2 -> {
                closeDialog()
                binding?.svLoadingView?.showContent()
                CommonUtils.showToast(BaseApplication.getContext(), getString(R.string.handover_data_exception))
            }
            else -> {
            }
        }
    }

    /**
     * 获得任务
     */
    override fun onGetTask(time: String?, content: String?) {
        // Both time and content must be non-blank to show a task; for example, a blank time with
        // any content falls through to the centred "nothing" text.
        if (!StringUtils.isBlank(time) && !StringUtils.isBlank(content)) {
            binding?.tvOtherTaskTime?.visibility = View.VISIBLE
            binding?.tvOtherTaskTime?.text = time
            binding?.tvOtherTaskContent?.text = content
        } else {
            binding?.tvOtherTaskTime?.visibility = View.GONE
            binding?.tvOtherTaskContent?.text = getString(R.string.nothing)
            binding?.tvOtherTaskContent?.gravity = Gravity.CENTER
        }

    }

    override fun onGetTaskError() {
        binding?.tvOtherTaskTime?.visibility = View.GONE
        binding?.tvOtherTaskContent?.gravity = Gravity.CENTER
        binding?.tvOtherTaskContent?.text = getString(R.string.get_data_exception)
    }

    /**
     * 显示请求到的数据
     */
    private fun initUserInfo() {
        // currentUser is rebuilt only when showName is non-empty; otherwise the blocks below read
        // whatever currentUser already holds, possibly null.
        if (!StringUtils.isEmpty(userEntity?.showName)) {
            currentUser = User()
            currentUser?.showName = userEntity?.showName
            currentUser?.userName = userEntity?.userName
            currentUser?.shortName = userEntity?.shortName
            currentUser?.id = userEntity?.userId
            currentUser?.email = userEntity?.mail
            currentUser?.mobilePhone = userEntity?.mobilePhone
            currentUser?.thumbUrl = userEntity?.thumbUrl
            currentUser?.organizeName = userEntity?.organizeName

        }

        // If there is a thumbnail URL, the image is loaded with corner value 5 and my_face as
        // placeholder. Otherwise shortName is shown on a background colour that ColorEnum picks
        // from StringUtils.getLastInt of the id's string form.
        if (!StringUtils.isEmpty(currentUser?.thumbUrl)) {
            avatarBinding?.civAvatar?.visibility = View.VISIBLE
            avatarBinding?.ctvAvatarNoIcon?.visibility = View.GONE
            ImageLoader.loadRound(this, currentUser?.thumbUrl, avatarBinding?.civAvatar, 5, R.drawable.my_face)
        } else {
            avatarBinding?.civAvatar?.visibility = View.GONE
            avatarBinding?.ctvAvatarNoIcon?.visibility = View.VISIBLE
            avatarBinding?.ctvAvatarNoIcon?.text = currentUser?.shortName
            avatarBinding?.ctvAvatarNoIcon?.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt("${currentUser?.id}"))))
        }

        if (!StringUtils.isEmpty(currentUser?.showName)) {
            binding?.mineName?.text = currentUser?.showName
        }

        // A missing organization or phone is shown with a "none" string instead of leaving the old
        // text.
        binding?.mineDesc?.apply {
            text = if (StringUtils.isEmpty(currentUser?.organizeName)) {

                getString(R.string.no_org_name)
            } else {
                getString(R.string.organize_name) + "  " + currentUser?.organizeName
            }
        }
        binding?.tvMinePhone?.apply {
            text = if (StringUtils.isEmpty(currentUser?.mobilePhone)) {
                getString(R.string.no_telephone)
            } else {
                getString(R.string.telephone) + "  " + currentUser?.mobilePhone
            }
        }

        if (!StringUtils.isEmpty("${userEntity?.score}")) {
            binding?.tvScore?.text = "${userEntity?.score}"
        }

        val version = VersionUtil.getInstance(mContext)
        // The send-message button appears only in TeldaTro builds, and only when the viewed user's
        // userName differs from the cached logged-in user.
        if (version != null && version.isTeldaTro) {
            if (currentUser?.userName == LoginUtils.getCachedUser()?.userName) {
                binding?.btnSendMsg?.visibility = View.GONE
            } else {
                binding?.btnSendMsg?.visibility = View.VISIBLE
            }
        } else {
            binding?.btnSendMsg?.visibility = View.GONE
        }


        // handoverBookBo fills the handover section; without it the section shows a centred
        // "nothing" text.
        val entity = userEntity?.handoverBookBo
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.userName)) {
                binding?.tvOtherName?.text = entity.userName
            }

            binding?.tvOtherTime?.visibility = View.VISIBLE
            // createTime is formatted in the device's default locale and time zone.
            binding?.tvOtherTime?.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(entity.createTime)
            binding?.tvOtherContent?.gravity = Gravity.LEFT
            if (!TextUtils.isEmpty(entity.content)) {
                val str: String?
                str = if (entity.content!!.length > 140) {
                    entity.content?.substring(0, 139) + "..."
                } else {
                    entity.content
                }

                // E-mail addresses and phone numbers are always linked; web URLs are linked only
                // when isHasRegularExpresstion is true.
                if (entity.isHasRegularExpresstion) {
                    binding?.tvOtherContent?.autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                } else {
                    binding?.tvOtherContent?.autoLinkMask = Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                }
                binding?.tvOtherContent?.text = str
            } else {
                // Empty content clears the text, but the time stays visible because it was set
                // before this check.
                binding?.tvOtherContent?.text = ""
            }
        } else {
            binding?.tvOtherTime?.visibility = View.GONE
            binding?.tvOtherContent?.text = getString(R.string.nothing)
            binding?.tvOtherContent?.gravity = Gravity.CENTER
        }
    }

    /**
     * These overrides satisfy IMineImView and ContactV2View and leave this screen unchanged.
     */
    override fun addEvents() {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun saveUserTargetTagResult(state: Int, data: Any?) {

    }

    override fun getContactList(users: List<ContactBean>) {
    }

    override fun getPeopleFromDbResult1(users: List<User>?, isHasShopPrivilege: Boolean) {
    }

    override fun getRecentContactsResult(users: List<User>) {
    }


    /**
     * Scans in order, comparing each id's string form with userId; for example, id 42 matches "42"
     * but not "042". An empty list returns false.
     */
    fun isContain(users: List<User>): Boolean {
        users.forEach {
            if ("${it.id}" == userId) return true
        }
        return false
    }

    override fun getPeopleFromDbResult(users: List<User>?) {
        // A null list counts as empty, so the fallback frame is shown instead of the profile.
        if (isContain(users ?: emptyList())) {
            // The request result comes back later through doGetUserInfoRequestResult, while the
            // main layout is shown at once.
            presenter?.doGetUserInfoRequest(this, userId.toInt())

            binding?.linearMain?.visibility = View.VISIBLE
            binding?.frameMain?.visibility = View.GONE
        } else {
            binding?.linearMain?.visibility = View.GONE
            binding?.frameMain?.visibility = View.VISIBLE
        }
    }
}
