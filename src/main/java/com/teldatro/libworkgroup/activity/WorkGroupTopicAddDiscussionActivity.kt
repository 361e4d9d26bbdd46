/*
 * Composes a discussion reply for a work-group topic from text and up to twelve media items in a
 * grid, and sends it through the presenter. Launch extras decide which id and type go into the
 * shared CircleReply, and entry code 9 lets the user pick the topic on a second screen. On submit
 * without media, the text is sent at once. With media, a background step tags each item,
 * OssManager uploads the files, and the returned URLs are copied into attachment records before
 * the presenter call, while isUploading blocks repeat submits. When the presenter reports the new
 * reply, it is returned to the caller with result code 2.
 */
package com.teldatro.libworkgroup.activity

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.event.RefreshEvent
import com.teldatro.libworkgroup.iview.IWorkGroupTopicAddDiscussionView
import com.teldatro.libworkgroup.presenter.WorkGroupTopicAddDiscussionPresenter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.workgroup.AttachBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ScrollEditText
import com.teldatro.widget.WorkCircleGridView

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class WorkGroupTopicAddDiscussionActivity : BaseMvpActivity<IWorkGroupTopicAddDiscussionView, WorkGroupTopicAddDiscussionPresenter>(), IWorkGroupTopicAddDiscussionView {
    /**
     * Read from the extras and only passed back unchanged in the result bundle, so the caller can
     * tell which row the reply belongs to.
     */
    private var position: Int = 0
    /**
     * Entry code from the extras; it decides the ids written into circleReplyBean, whether the
     * topic title shows, whether a topic is required, and whether a RefreshEvent is posted.
     */
    private var mfrom: Int = 0
    private var topicName: String? = null
    /**
     * Pixel edge of one grid thumbnail, set in initImageSize before the grid is built.
     */
    private var singleImageSize: Int = 0
    private var targetId: Int? = null
    /**
     * Set only from the topic chooser's result.
     */
    private var topicBean: TopicBean? = null
    override fun provideContentViewId(): Int {
        return R.layout.activity_work_group_add_discussion
    }

    override fun createPresenter(): WorkGroupTopicAddDiscussionPresenter {
        return WorkGroupTopicAddDiscussionPresenter()
    }

    /**
     * Codes 1, 3, 5 and 7 put targetId into otherId; codes 4, 6 and 8 put it into replyId; codes 9
     * and any other value leave circleReplyBean untouched. Example: from=4 with id 17 gives
     * replyId 17, otherId null, type 3.
     */
    override fun getIntentData(bundle: Bundle) {
        position = bundle.getInt("position")
        mfrom = bundle.getInt("from")
        // The safe cast leaves targetId null when the extra is missing or is not an Int.
        targetId = bundle.getSerializable("id") as? Int
        topicName = bundle.getString("topicName")
        when(mfrom) {
            1 -> setCircleReplyBean(targetId, null, 2)
            3 -> setCircleReplyBean(targetId, null, 2)
            5 -> setCircleReplyBean(targetId, null, 3)
            7 -> setCircleReplyBean(targetId, null, 1)
            4 -> setCircleReplyBean(null, targetId, 3)
            6 -> setCircleReplyBean(null, targetId, 3)
            8 -> setCircleReplyBean(null, targetId, 1)
        }
    }

    /**
     * Writes all three fields, so the null argument clears whichever id was set before.
     */
    private fun setCircleReplyBean(otherId: Int?, replyId: Int?, type: Int) {
        circleReplyBean.replyId = replyId
        circleReplyBean.type = type
        circleReplyBean.otherId = otherId
    }

    override fun initViews() {
        title = getString(R.string.workgroup_dissciussion_add)
        editText = findViewById(R.id.edt_topic_add_discuss)
        gridView = findViewById(R.id.gv_topic_add_discussion)
        tv_choose_topic_title = findViewById(R.id.tv_choose_topic_title)
        initImageSize()
        initGridView()
        // Codes 3 and 1 show the title read-only with topicName; code 9 also makes it clickable
        // below.
        if (mfrom == 9 || mfrom == 3 || mfrom == 1) {
            tv_choose_topic_title.visibility = View.VISIBLE
        } else {
            tv_choose_topic_title.visibility = View.GONE
        }
        // only entry 9 lets the user pick the topic
        if (mfrom == 9) {
            tv_choose_topic_title.setOnClickListener {
                this.startActivityForResult(Intent(this, WorkGroupChooseTopicActivity::class.java), 1)
            }
        }
        // A null topicName leaves the title empty, so for entry 9 validate rejects the submit
        // until a topic is chosen.
        tv_choose_topic_title.text = topicName?.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the chooser launch; result code 1 is Activity.RESULT_FIRST_USER,
        // not RESULT_OK, and must be what the chooser sets.
        if (requestCode == 1 && resultCode == 1) {
            // Throws if the chooser returns result 1 without an intent or without a TopicBean
            // under this key.
            topicBean = data!!.getSerializableExtra("topicName") as TopicBean
            tv_choose_topic_title.text = topicBean!!.name
            setCircleReplyBean(topicBean!!.id, null, 2)
            circleReplyBean.otherId = topicBean?.id
            circleReplyBean.replyId = null
            circleReplyBean.type = 2
        }
    }

    lateinit internal var editText: ScrollEditText
    private lateinit var gridView: WorkCircleGridView
    private lateinit var tv_choose_topic_title: TextView
    internal var isUploading: Boolean = false
    /**
     * One reply object for the screen's lifetime, filled with ids at launch or on topic choice and
     * with content and attachments at submit.
     */
    internal val circleReplyBean = CircleReply()
    private fun initGridView() {
        val b = MediaDisplayManager.Builder(this)
                .row(IMAGES_PER_ROW)
                .maxPicNum(12)
                .singleImageSize(singleImageSize)
                .setTakeVideoTime(300000)
                .build()
        // The grid's photo and video picks supply imagePath and images for later submit steps.
        b.into(gridView)
    }

    private fun initImageSize() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Integer arithmetic; e.g. a 1080 px wide screen gives 1080 / 4 - 20 = 250 px, and the
        // edit box gets that same height.
        singleImageSize = (dm.widthPixels / IMAGES_PER_ROW) - 20
        editText.height = singleImageSize
    }

    override fun addEvents() {}

    override fun dealClickAction(view: View) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val menuItem = menu.findItem(R.id.action_commit)
        menuItem.setTitle(R.string.handover_comment_submit)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            createDiscussion()
        }
        // The commit item is handled here, yet the super result is still returned for every item.
        return super.onOptionsItemSelected(item)
    }

    private fun createDiscussion() {
        // Ignores taps while the upload pipeline runs; the flag is set in doSomeThingBeforeUpload
        // and cleared on each end path.
        if (isUploading) {
            return
        }
        if (validate()) {
            // The branch checks imagePath, while the upload itself reads gridView.images.
            if (!ListUtils.isEmpty(gridView.imagePath)) {
                initDataThread()
            } else {
                circleReplyBean.content = editText.text.toString()
                presenter.addDiscussion(this, this, circleReplyBean)
            }
        }
    }

    private fun initDataThread() {
        if (validate()) {
            val that = this
            startDialogCantDismiss(getString(R.string.dialog_wait_message))
            // Emits a single value and never completes; the tagging runs on an io thread and the
            // result is handled on the main thread.
            Flowable.create<Boolean>({ e -> e.onNext(doSomeThingBeforeUpload()) }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            closeDialog()
                            // With no media items, the flag is cleared and nothing is sent, with
                            // no toast.
                            if (ListUtils.isEmpty(gridView.images)) {
                                isUploading = false
                                return@subscribe
                            }
                            val ossFileModels = ArrayList<OssFileModel>()
                            val attachBeanList = ArrayList<AttachBean>()
                            // Both lists are filled in the same order, so index i of an upload
                            // result maps to index i of attachBeanList.
                            for (bo in gridView.images) {
                                var path: String? = null
                                val fileType: Int
                                // picture type 99 is a video, uploaded from its url as OSS type 3
                                if (bo.type != null && bo.type!! == 99) {
                                    path = bo.url
                                    fileType = 3
                                } else {
                                    path = bo.path
                                    fileType = 0
                                }
                                val attachBean = AttachBean()
                                // The item's time is narrowed to Int for the attachment.
                                attachBean.time = bo.gettTime().toInt()
                                attachBean.width = bo.width
                                attachBean.height = bo.height
                                attachBeanList.add(attachBean)
                                ossFileModels.add(OssFileModel(fileType, path))
                            }
                            OssManager.with(that)
                                    .setCompressImage(true)
                                    .setCompressVideo(true)
                                    .setPicList(ossFileModels)
                                    .setBusinessCode("working-circle")
                                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                                        override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                                            RxBus.getDefault().clear()
                                            // 3: upload finished, 4: upload failed
                                            when(ossManagerEvent?.type ?: 0) {
                                                3 -> {
                                                    val models = ossManagerEvent!!.picList
                                                    if (models != null) {
                                                        // Relies on picList listing models in the order they
                                                        // were sent and holding no more of them than
                                                        // attachBeanList; an extra model would throw
                                                        // IndexOutOfBoundsException.
                                                        var i = 0
                                                        for (ossFileModel in models) {
                                                            // A video keeps its upload URL as videoUrl with the
                                                            // thumbnail as cover and a gif; an image uses its
                                                            // uploaded URL as the cover.
                                                            if (ossFileModel.type == 3) {
                                                                attachBeanList[i].videoUrl = ossFileModel.url
                                                                attachBeanList[i].coverUrl = ossFileModel.thumbUrl
                                                                attachBeanList[i].gifUrl = ossFileModel.gifUrl
                                                            } else {
                                                                attachBeanList[i].coverUrl = ossFileModel.url
                                                            }
                                                            i++
                                                        }
                                                    }
                                                    circleReplyBean.content = editText.text.toString()
                                                    circleReplyBean.attachList = (attachBeanList)
                                                    // The presenter does not report a network failure
                                                    // back, so the guard ends with the upload.
                                                    isUploading = false
                                                    presenter.addDiscussion(that, that, circleReplyBean)
                                                }

                                                4 -> {
                                                    // The wait dialog was already closed before the
                                                    // upload started, so only the flag and the toast
                                                    // remain.
                                                    isUploading = false
                                                    CommonUtils.showToast(that, getString(R.string.handover_submit_fail))
                                                }
                                                else -> {
                                                }
                                            }
                                        }

                                        override fun onError(e: Throwable) {
                                            super.onError(e)
                                            // Clears the guard without a toast, so the user can
                                            // tap submit again.
                                            isUploading = false
                                        }
                                    })
                                    .start()
                        } else {
                            closeDialog()
                            isUploading = false
                            CommonUtils.showToast(that, getString(R.string.handover_submit_fail))
                        }
                    }
        }
    }

    /**
     * Runs on the io thread; it raises isUploading before tagging, and the subscriber or upload
     * callbacks lower it again.
     */
    private fun doSomeThingBeforeUpload(): Boolean {
        try {
            isUploading = true
            if (!ListUtils.isEmpty(gridView.images)) {
                for (bo in gridView.images) {
                    // Tag is the cached user id, an underscore and System.nanoTime(), e.g.
                    // 42_123456789, so items within one submit get distinct tags.
                    bo.tag = cachedUser.id.toString() + "_" + System.nanoTime()
                }
            }
        } catch (e: Exception) {
            TLog.e("", e.toString())
            // Any exception ends the attempt, and the subscriber then shows the failure toast.
            isUploading = false
            return false
        }

        return true
    }

    /**
     * Blank text is allowed only when media is attached; entry 9 also needs a non-blank topic
     * title.
     */
    private fun validate(): Boolean {
        if (StringUtils.isBlank(editText.text.toString())) {
            if (ListUtils.isEmpty(gridView.imagePath)) {
                CommonUtils.showToast(this, resources.getString(R.string.workgroup_input_content))
                return false
            }
        }
        if (mfrom == 9) {
            if (StringUtils.isBlank(tv_choose_topic_title.text.toString())) {
                CommonUtils.showToast(this, resources.getString(R.string.workgroup_input_topic))
                return false
            }
        }
        return true
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun addTopicDiscussion(circleReply: CircleReply) {
        CommonUtils.hideInputMethod(this, editText)
        // The T separator becomes a space; if a dot is present, the last four characters are
        // dropped, e.g. 12:30:45.123 becomes 12:30:45.
        var time = circleReply.createAt.replace("T", " ")
        if (time.contains(".")) {
            time = time.subSequence(0, time.lastIndex - 3).toString()
        }
        circleReply.createAt = (time)
        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putSerializable("content", circleReply)
        val intent = Intent()
        intent.putExtras(bundle)
        // Result code 2 carries the position and the reply under "content" back to the launching
        // screen.
        setResult(2, intent)
        CommonUtils.showToast(this, getString(R.string.workgroup_dissciussion_add_success))
        // Only the topic-choosing entry broadcasts a refresh, since it has no specific caller row
        // to update.
        if (mfrom == 9) {
            val refreshEvent = RefreshEvent()
            refreshEvent.isRefresh = true
            EventBus.getDefault().post(refreshEvent)
        }
        finish()
    }

    /**
     * Called when the presenter reports the add as rejected; the screen closes with the
     * topic-closed message.
     */
    override fun addError() {
        finish()
        CommonUtils.hideInputMethod(this, editText)
        ToastUtil.showToast(applicationContext, getString(R.string.workgroup_topic_is_closed))
    }

    companion object {
        /**
         * Shared by the grid's row setting and the thumbnail size calculation, so the two stay
         * consistent.
         */
        private const val IMAGES_PER_ROW = 4
    }
}
