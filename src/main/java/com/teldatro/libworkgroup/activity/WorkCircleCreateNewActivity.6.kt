package com.teldatro.libworkgroup.activity

import android.content.res.TypedArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import com.socks.library.KLog

class WorkCircleCreateNewActivity : ToolbarActivity() {

    private lateinit var handoverBookBo: HandoverBookBo
    private var isEdit: Boolean = false

    private lateinit var mContent: EditText
    private lateinit var mGridView: WorkCircleGridView
    private var user: User? = null

    private lateinit var mAttachmentDisplay: LinearLayout
    private var imageCollectionSize: Int = 0

    private lateinit var mModuleText: TextView
    private lateinit var mDepartmentText: TextView
    private var selectedDepartment: HandoverSortModel? = null

    private var lookAll: Boolean = true

    private lateinit var mAllowedViewText: TextView
    private var attachmentTypes: List<String> = mutableListOf()
    private var attachmentImageResources: TypedArray? = null
    private val attachmentDisplayViews = mutableListOf<WorkCircleAttachmentDisplayView>()

    private var isGoldAppreciationMo: Boolean = false
    private lateinit var mHomeNotice: LinearLayout
    private lateinit var mHomeNoticeWay: LinearLayout
    private lateinit var mNoticeDeadline: LinearLayout

    private lateinit var mHomeNoticeTitle: LinearLayout
    private lateinit var etRemindTitle: EditText
    private lateinit var mNoticeWayDivider: View
    private lateinit var mNoticeDeadlineDivider: View
    private lateinit var mHomeNoticeDivider: View

    private lateinit var mHomeNoticeSwitch: SwitchButton
    private lateinit var mTvHomeNoticeWay: TextView
    internal lateinit var mTvNoticeDeadline: TextView
    private var targetWayIndex = 0


    private var handoverBookMoudle = HandoverBookMoudle()
    private lateinit var mShareLayout: LinearLayout
    private lateinit var mShareTitle: TextView
    private lateinit var mShareImage: ImageView
    private val attachmentClickedListener: OnWorkCircleAttachmentClickedListener =
            object : OnWorkCircleAttachmentClickedListener {
                override fun onClicked(attachmentPath: String?) {
                    if (StringUtils.isBlank(attachmentPath).not()) {
                        FileUtils.openByLocal(this@WorkCircleCreateNewActivity, attachmentPath)
                    }
                }

                override fun onClickedNet(url: String?) {
                    FileUtils.openByNet(this@WorkCircleCreateNewActivity, url)
                }

                override fun onDelete(attachment: HandoverBookAttachmentBo?, position: Int) {
                    if (attachment != null) {
                        handoverBookBo.let {
                            attachment?.let { it1 -> it.removeAttachment(it1) }
                        }
                    }
                    val view = mAttachmentDisplay.getChildAt(position)
                    mAttachmentDisplay.removeView(view)
                    if (mAttachmentDisplay.childCount <= 0) {
                        mAttachmentDisplay.visibility = View.GONE
                    }
                    if (isEdit) {
                        attachmentDisplayViews.remove(view as WorkCircleAttachmentDisplayView)
                    }
                }
            }

    private fun initCopyUi() {
        handoverBookBo.id = null
        SharedPreferencesUtils.setString(
            this,
            "ovodraft",
            "state" + user!!.id,
            "0"
        )
        handoverBookBo.createTime = null

        initImageSize()
        initGridView()
        mGridView.setEnableVideoSelect(true)
        mGridView.setEnableVideoGif(false)
        if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
            for (bo in handoverBookBo.showPics!!) {
                bo.setFromNet(true)
                if (StringUtils.isBlank(bo.path) && !StringUtils.isBlank(bo.url)) {
                    bo.path =bo.url

                }
            }
            imageCollectionSize += handoverBookBo.showPics!!.size
        }

        if (!ListUtils.isEmpty(handoverBookBo.subItems)) {
            for (bo in handoverBookBo.subItems!!) {
                if (!ListUtils.isEmpty(bo.childs)) {
                    for (itemBo in bo.childs!!) {
                        if (!ListUtils.isEmpty(itemBo.showPics)) {
                            for (itemPicBo in itemBo.showPics!!) {
                                itemPicBo.setFromNet(true)
                                if (StringUtils.isBlank(itemPicBo.path) && !StringUtils.isBlank(itemPicBo.url)) {
                                    itemPicBo.path = itemPicBo.url
                                }
                            }
                        }
                        itemBo.createTime = null
                        itemBo.modifyTime = null
                    }
                }
            }
        }

        //moudleName 不为空而 moudles 为空时，用 moudleName 等信息补一个模块。
        if (handoverBookBo.moudleName.isNotEmpty()) {
            if (handoverBookBo.moudles.isEmpty()) {
                val moudle = HandoverBookMoudle()
                moudle.name = (handoverBookBo.moudleName)
                moudle.id = (handoverBookBo.moudleId)
                moudle.whoCanSeeList = (handoverBookBo.looksList)
                moudle.remindSeeList = (handoverBookBo.remindersList)
                moudle.isSay = (handoverBookBo.isSay)
                moudle.isRemind = (handoverBookBo.isRemind)
                handoverBookBo.moudles.add(moudle)
            }
        }
        if (!ListUtils.isEmpty(handoverBookBo.moudles)) {
            handoverBookMoudle = handoverBookBo.moudles[0]
            mModuleText.text = handoverBookBo.moudles[0].name
            mModuleText.setTextColor(
                    ContextCompat.getColor(
                            this,
                            R.color.main_text_yellow_color
                    )
            )
            if (handoverBookBo.moudles[0].specialTag != null && handoverBookBo.moudles[0].specialTag == 1) {
                //显示金牌员工奖励说明
                showGoldReward(true)
            }
            isGoldAppreciationMo =
                    handoverBookBo.moudleType != null && handoverBookBo.moudleType == 5
            if (isGoldAppreciationMo) {
                initGoldAppreciationData()
            } else {
                initModuleView()
            }
        } else {
            val moudles = mutableListOf<HandoverBookMoudle>()
            val moudle = HandoverBookMoudle()
            moudle.id = (-1)
            moudle.name = (getString(R.string.handover_unselect_module))
            moudles.add(moudle)
            handoverBookBo.moudles = (moudles)
            initModuleView()
        }
        if (StringUtils.isBlank(handoverBookBo.content).not()) {
            mContent.setText(handoverBookBo.content)
            mContent.setSelection(handoverBookBo.content.length)
        }
        if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
            val photos = handoverBookBo.showPics
            mGridView.initImages(photos)
            mGridView.setTotalImageSize(imageCollectionSize)
        }

        if (StringUtils.isBlank(handoverBookBo.deptName).not()) {
            mDepartmentText.text = handoverBookBo.deptName
            mDepartmentText.setTextColor(ContextCompat.getColor(this, R.color.handover_black))
            selectedDepartment =
                    HandoverSortModel(handoverBookBo.deptId.toString(), handoverBookBo.deptName)
        }

        attachmentTypes = listOf(*resources.getStringArray(R.array.handover_attachment_type))
        attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)

        if (!ListUtils.isEmpty(handoverBookBo.attachments)) {
            for (bo in handoverBookBo.attachments) {
                if (StringUtils.isBlank(bo.path) && !StringUtils.isBlank(bo.url)) {
                    bo.path = bo.url
                }
                bo.createTime = null
                bo.id = null
                bo.pid = null

                val attachmentPath = MimeUtils.getAttrType(bo.path)
                val index = attachmentTypes.indexOf(attachmentPath)
                val icon = attachmentImageResources!!.getResourceId(index, 0)
                //复用附件视图，数据库id已置空
                val view =
                        WorkCircleAttachmentDisplayView(
                                this, bo, icon, attachmentClickedListener, true, -1
                        )
                view.setCanDelete(true)
                attachmentDisplayViews.add(view)
                mAttachmentDisplay.addView(view as View)
                mAttachmentDisplay.visibility = View.VISIBLE
            }
        }

        if (lookAll) {
            mAllowedViewText.text = getString(R.string.handover_view_public)
            mAllowedViewText.setTextColor(ContextCompat.getColor(this, R.color.message_orange))
            handleIsEdit()
        }
        //初始化是否发送到公告,是否设置截止日期
        if (handoverBookBo.isAnnouncementPermissions==1) {
            KLog.d(TAG,"公告1")
            mHomeNotice.visibility = (View.VISIBLE)
            mHomeNoticeDivider.visibility = (View.VISIBLE)
            if (handoverBookBo.isNoticeEnabled) {
                KLog.d(TAG,"公告1")
                //可见可设置
                mHomeNoticeSwitch.isChecked = (true)
                mHomeNoticeWay.visibility = (View.VISIBLE)
                mNoticeWayDivider.visibility = (View.VISIBLE)
                mNoticeDeadline.visibility = (View.VISIBLE)
                mNoticeDeadlineDivider.visibility=(View.VISIBLE)
                mHomeNoticeTitle.visibility = (View.VISIBLE)
                val noticeWayArray = getNoticeWayArray()
                if (handoverBookBo.isAnnounceForm >= 0 && handoverBookBo.isAnnounceForm < noticeWayArray.size) {
                    mTvHomeNoticeWay.text =
                            getNoticeWayArray()[handoverBookBo.isAnnounceForm]
                    targetWayIndex = handoverBookBo.isAnnounceForm
                } else if (handoverBookBo.isAnnounceForm == 2) {
                    mTvHomeNoticeWay.text = getString(R.string.handover_notice_way_hint)
                }
                if (StringUtils.isEmpty(handoverBookBo.announcementDeadline).not()) {
                    mTvNoticeDeadline.text =
                            if (handoverBookBo.announcementDeadline!!.length >= 10) handoverBookBo.announcementDeadline?.substring(0, 10) else handoverBookBo.announcementDeadline

                }
                if (StringUtils.isEmpty(handoverBookBo.announcementTitle).not()) {
                    etRemindTitle.setText(handoverBookBo.announcementTitle)
                }
            }
        }
        if (StringUtils.isBlank(handoverBookBo.shareUrl).not()) {
            mGridView.visibility = (View.GONE)
            mShareLayout.visibility =(View.VISIBLE)
            mShareTitle.text = handoverBookBo.shareTitle
            val picUrl = handoverBookBo.getSharePhoto()
            ImageLoader.loadRound(this, picUrl, mShareImage, 5, R.drawable.ic_app_log)
            mShareLayout.setOnClickListener { v ->
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                val toUrl =
                        handoverBookBo.shareUrl + "&nToken=" + LoginUtils.getCachedUserToken()
                WebViewIntentUtils.startNewWebView(0, "", "", toUrl, handoverBookBo.shareTitle)
            }
        }
    }

companion object {
    val TAG: String = WorkCircleCreateNewActivity::class.java.getSimpleName()
    //用于去掉list中重复的数据
    fun removeDuplicate(list: MutableList <User>): MutableList<User> {
        for ( i in 0 until list.size - 1)
        {
            for ( j in list.size-1 downTo i+1)
            {
                if (list.get(j) == list.get(i))
                {
                    list.removeAt(j)
                }
            }
        }
        return list
    }
}
}
