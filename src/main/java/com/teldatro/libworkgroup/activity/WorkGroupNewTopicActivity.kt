/*
 * Screen for creating a work-group topic: the user types a name and an introduction, attaches one
 * picture or video, may pick users to remind and may limit who can view it, then submits from the
 * menu. Submitting validates the form, tags each attached file on an IO thread, uploads the files
 * through OssManager and, when the upload event arrives, fills topicBean and hands it to the
 * presenter. The presenter answers through the three createTopic callbacks near the end. The
 * isUploading flag is shared by all these steps to block a second submit while one is running. The
 * remind choice comes back through a contact-picker callback, and the viewer choice comes back as
 * an EventBus event.
 */
package com.teldatro.libworkgroup.activity

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.event.workgroup.WorkCircleUserSelectBackEvent
import com.teldatro.event.workgroup.WorkCircleUserSelectGoEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.event.RefreshEvent
import com.teldatro.libworkgroup.iview.IWorkGroupNewTopicView
import com.teldatro.libworkgroup.presenter.WorkGroupNewTopicPresenter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkGroupNewTopicActivity : BaseMvpActivity<IWorkGroupNewTopicView, WorkGroupNewTopicPresenter>(),
    IWorkGroupNewTopicView {

    lateinit var topicNameEdt: EditText
    lateinit var topicIntroduceEdt: EditText
    private lateinit var mGridView: WorkCircleGridView

    /**
     * 允许查看按钮
     */
    private lateinit var mAllowedView: LinearLayout

    /**
     * 允许查看显示文字
     */
    private lateinit var mAllowedViewText: TextView
    /**
     * Edge length given to the media grid, set to a quarter of the screen width by initImageSize
     * before initGridView reads it.
     */
    private var singleImageSize: Int = 0
    /**
     * One instance is kept for the whole screen and filled in place on each upload result, so a
     * retry after a failure overwrites the fields set by the earlier attempt.
     */
    val topicBean = TopicBean()

    private lateinit var llRemind: LinearLayout
    private lateinit var tvRemind: TextView
    /**
     * Users to remind, replaced by the contact-picker callback. When everyone is chosen it holds
     * one placeholder user with id -2, and remindAll is true.
     */
    var userList: MutableList<User>? = ArrayList()
    var remindAll: Boolean = false
    /**
     * True means the topic is public. The EventBus reply from the viewer-selection screen
     * overwrites it together with allowedUser.
     */
    var lookAll: Boolean = true
    val allowedUser: MutableList<User> = ArrayList()
    /**
     * Set to true on the IO thread in doSomeThingBeforeUpload. Each failure path sets it back to
     * false. On success it stays true until the screen finishes.
     */
    var isUploading: Boolean = false

    override fun createPresenter(): WorkGroupNewTopicPresenter = WorkGroupNewTopicPresenter()

    override fun provideContentViewId(): Int = R.layout.activity_work_group_new_topic

    override fun addEvents() {
        mGridView = findViewById(R.id.gv_topic_new)
        topicNameEdt = findViewById(R.id.edt_topic_name)
        topicIntroduceEdt = findViewById(R.id.edt_topic_introduce)

        mAllowedView = findViewById(R.id.ll_who_can_see)
        mAllowedViewText = findViewById(R.id.tv_who_can_see)

        llRemind = findViewById(R.id.handover_create_remind)
        tvRemind = findViewById(R.id.handover_create_remind_text)

        mAllowedView.setOnClickListener {
            this.startActivity(Intent(this, WorkCircleViewSelectActivity::class.java))
            // 延迟100ms,发送事件
            mHandler.postDelayed(
                {
                    EventBus.getDefault()
                        .post(WorkCircleUserSelectGoEvent(allowedUser, null, null, lookAll))
                }, 100
            )
        }

        //设置 提醒 事件
        llRemind.setOnClickListener {
            // The current remind list is passed in, so the picker can show the earlier choice.
            getContact(userList)
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.worrkgroup_create_topic))
        initImageSize()
        initGridView()
    }

    private fun initGridView() {
        // The grid holds one row and at most one item, which matches the single picUrl that the
        // upload result later copies into topicBean. The video time passed here is 300000.
        MediaDisplayManager.Builder(this)
            .row(1)
            .maxPicNum(1)
            .singleImageSize(singleImageSize)
            .setTakeVideoTime(5 * 60 * 1000)
            .build()
            .into(mGridView)
    }

    private fun initImageSize() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // For example, a 1080-pixel-wide display gives 270.
        singleImageSize = width / 4
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val mSubmitItem = menu.findItem(R.id.action_commit)
        mSubmitItem.setTitle(R.string.handover_comment_submit)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            createTopic()
        }
        // The base result is returned even after a commit, so a commit click is not marked as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    private fun createTopic() {
        if (validate()) {
            initDataThread()
        }
    }

    private fun initDataThread() {
        // The form is checked again and isUploading is tested, so a repeated tap while an upload
        // is running does nothing. The loading dialog is not cancellable and is closed only on the
        // success branch below.
        if (validate() && !isUploading) {
            startDialogCantDismiss(getString(R.string.dialog_wait_message))
            // Emits a single Boolean from the IO thread and never completes. The subscriber runs
            // on the main thread and only reads this one value.
            Flowable.create<Boolean>(
                FlowableOnSubscribe { emitter ->
                    emitter.onNext(doSomeThingBeforeUpload())
                },
                BackpressureStrategy.DROP
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { b ->
                    if (b) {
                        closeDialog()
                        // Without attached files there is nothing to upload, so the flag is
                        // cleared and the topic is not sent.
                        if (ListUtils.isEmpty(mGridView.images)) {
                            isUploading = false
                            return@subscribe
                        }
                        val list = arrayListOf<OssFileModel>()
                        for (bo in mGridView.images) {
                            // Entries with type 99 upload their url with model type 3. Entries
                            // with any other type, or no type at all, upload their local path with
                            // model type 0.
                            bo.type?.let {
                                // 99 marks a video entry
                                if (it == 99) {
                                    list.add(OssFileModel(3, bo.url))
                                } else {
                                    list.add(OssFileModel(0, bo.path))
                                }
                            } ?: run {
                                list.add(OssFileModel(0, bo.path))
                            }
                        }

                        OssManager.with(this).setCompressImage(true)
                            .setCompressVideo(true)
                            .setPicList(list)
                            .setVideoGif(false)
                            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                                override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                                    // The default RxBus is cleared as soon as any upload event
                                    // arrives, before the event type is examined.
                                    RxBus.getDefault().clear()
                                    // Type 4 ends the attempt with a failure toast, and type 3
                                    // continues to topic creation. Any other type, or a null
                                    // event, is ignored.
                                    when (ossManagerEvent?.type) {
                                        4 -> {
                                            isUploading = false
                                            CommonUtils.showToast(
                                                this@WorkGroupNewTopicActivity,
                                                getString(R.string.handover_submit_fail)
                                            )
                                        }
                                        3 -> {
                                            topicBean.name = topicNameEdt.text.toString()
                                            topicBean.intro = topicIntroduceEdt.text.toString()
                                            // Only the first uploaded file is used. If its type is
                                            // 3 the thumbnail URL becomes the topic picture, if
                                            // its type is 0 the plain URL is used, and otherwise
                                            // picUrl keeps its previous value.
                                            if (ossManagerEvent.picList != null && ossManagerEvent.picList?.get(
                                                    0
                                                )?.type == 3
                                            ) {
                                                topicBean.picUrl =
                                                    ossManagerEvent.picList?.get(0)?.thumbUrl
                                            } else if (ossManagerEvent.picList != null && ossManagerEvent.picList?.get(
                                                    0
                                                )?.type == 0
                                            ) {
                                                topicBean.picUrl =
                                                    ossManagerEvent.picList?.get(0)?.url
                                            }
                                            run {
                                                // Reminding everyone sends the group id, parsed to
                                                // Int and 0 when missing, instead of the id list.
                                                // Reminding selected users sends the id string from
                                                // getUserIds.
                                                if (remindAll) {
                                                    topicBean.groupId = cachedUser.groupId?.toInt() ?: 0
                                                } else {
                                                    topicBean.topicRemindUserIds = getUserIds(
                                                        userList
                                                    );
                                                }
                                            }

                                            // The topic stays public (1) when lookAll is set, and
                                            // also when no viewer was chosen. Only a non-empty
                                            // allowedUser list gives 0 and fills looks.
                                            if (lookAll) {
                                                topicBean.isLookAll = 1
                                            } else {
                                                if (ListUtils.isEmpty(allowedUser)) {
                                                    topicBean.isLookAll = 1
                                                } else {
                                                    topicBean.isLookAll = 0
                                                    val sb = StringBuilder()
                                                    for (user in allowedUser) {
                                                        sb.append(user.id).append(",")
                                                    }
                                                    // The last comma is cut off, so ids 5 and 8 become
                                                    // "5,8".
                                                    topicBean.looks =
                                                        sb.substring(0, sb.length - 1)
                                                }
                                            }
                                            presenter?.createTopics(this@WorkGroupNewTopicActivity,topicBean)
                                        }
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    isUploading = false
                                }
                            })
                            .start()
                    } else {
                        isUploading = false
                        CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                    }
                }
        }
    }

    /**
     * Runs on the IO thread. Each attached file gets a tag built from the cached user's id and the
     * current nanosecond time, so files from repeated attempts get different tags. Any exception
     * clears isUploading and returns false, which leads to the failure toast.
     */
    private fun doSomeThingBeforeUpload(): Boolean {
        return try {
            isUploading = true
            if (!ListUtils.isEmpty(mGridView.images)) {
                for (bo in mGridView.images) {
                    bo.tag = "${cachedUser.id}_${System.nanoTime()}"
                }
            }
            true
        } catch (e: Exception) {
            TLog.e("", e.toString())
            isUploading = false
            false
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Only that one toast is shown, in
     * the order name, then introduction, then attachment.
     */
    private fun validate(): Boolean {
        if (StringUtils.isBlank(topicNameEdt.text.toString())) {
            CommonUtils.showToast(this, getString(R.string.workgroup_input_topic_name))
            return false
        }

        if (StringUtils.isBlank(topicIntroduceEdt.text.toString())) {
            CommonUtils.showToast(this, getString(R.string.workgroup_input_topic_introduction))
            return false
        }
        if (ListUtils.isEmpty(mGridView.imagePath)) {
            CommonUtils.showToast(this, getString(R.string.workgroup_input_topic_pics))
            return false
        }

        return true
    }

    /**
     * Posts a RefreshEvent with isRefresh set and closes the screen. For this reason isUploading
     * is not reset here.
     */
    override fun createTopicSuccessResult() {
        CommonUtils.showToast(this, getString(R.string.workgroup_create_topic_success));
        val refreshEvent = RefreshEvent()
        refreshEvent.isRefresh = true
        EventBus.getDefault().post(refreshEvent)
        finish()
    }

    /**
     * Both error callbacks clear isUploading, so the user can submit again. This one shows the
     * server message, while createTopicFailure shows a generic network message.
     */
    override fun createTopicSuccessError(errorMsg: String?) {
        isUploading = false
        ToastUtil.showShortToast(this,errorMsg);
    }

    override fun createTopicFailure(failureMsg: String?) {
        isUploading = false
        ToastUtil.showShortToast(this,getString(R.string.network_bad));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(backEvent: WorkCircleUserSelectBackEvent) {
        //接收了选人界面返回的数据之后更换数据,添加查看数据
        lookAll = backEvent.isLookAll
        // This local list shadows the userList field; it holds the chosen viewers, not the users
        // to remind.
        val userList = backEvent.userList

        // Public clears any chosen viewers. A private reply with an empty list changes nothing, so
        // the previous viewers and label stay as they were.
        if (lookAll) {
            allowedUser.clear()
            mAllowedViewText.text = getString(R.string.handover_view_public)
            mAllowedViewText.setTextColor(ContextCompat.getColor(this, R.color.message_orange))
        } else {
            if (!ListUtils.isEmpty(userList)) {
                allowedUser.clear()
                allowedUser.addAll(userList)
                // When the only chosen viewer is the cached user, the label shows the private hint
                // instead of that user's name.
                if (userList.size == 1 && userList[0].id == cachedUser.id) {
                    mAllowedViewText.text = getString(R.string.handover_view_secret_hint)
                    mAllowedViewText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.handover_black
                        )
                    )
                } else {
                    appendAtUsers(allowedUser, mAllowedViewText)
                }
            }
        }
    }

    private fun getContact(selectList: List<User>?) {
        ContactManager.openContactForWorkCircleNew(
            this,
            "CONTACT_MUTI",
            remindAll,
            true,
            false,
            -1,
            selectList,
            object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    users: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // The previous list is cleared first in both branches. The "everyone" branch
                    // then refills it with one placeholder whose label is "@" plus the localized
                    // word for all.
                    userList!!.clear()
                    if (isAtAll) {
                        remindAll = true
                        val user = User()
                        user.showName = "@" + getString(R.string.handover_all)
                        user.id = -2
                        userList!!.add(user)
                        appendAtUsers(userList, tvRemind)
                        return
                    }
                    remindAll = false
                    // The returned list is used directly as the new remind list, and a null result
                    // becomes an empty list.
                    userList = (users as MutableList<User>?) ?: ArrayList()
                    when {
                        (userList?.size ?: 0) > 0 -> {
                            appendAtUsers(userList!!, tvRemind)
                        }
                        else -> {
                            // With nobody selected, the label shows the empty text in grey.
                            tvRemind.setTextColor(
                                ContextCompat.getColor(
                                    this@WorkGroupNewTopicActivity,
                                    R.color.darkgrey
                                )
                            )
                            tvRemind.setText(R.string.handover_null)
                        }
                    }
                }
            }
        )
    }

    /**
     * Joins display names with commas, without a trailing comma, so "A" and "B" become "A,B". Both
     * callers in this class pass a non-empty list, which the substring needs.
     */
    private fun appendAtUsers(userList: List<User>?, textView: TextView?) {
        val sb = StringBuilder()
        for (user in userList!!) {
            sb.append(user.showName).append(",")
        }
        textView!!.text = sb.substring(0, sb.length - 1)
        textView!!.setTextColor(ContextCompat.getColor(this@WorkGroupNewTopicActivity, R.color.handover_black))
    }

    /**
     * Returns "" for an empty or null list. Otherwise each id is followed by a comma, so ids 5 and
     * 8 give "5,8," with the trailing comma kept.
     */
    internal fun getUserIds(userList: List<User>?): String {
        if (ListUtils.isEmpty(userList)) {
            return ""
        }
        val sb = StringBuilder()
        for (user in userList!!) {
            sb.append(user.id).append(",")
        }
        return sb.toString()
    }

    override fun dealClickAction(v: View) {}

    override fun getIntentData(bundle: Bundle) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

}
