package com.teldatro.libworkgroup.activity

import android.content.Intent
import android.content.res.TypedArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import java.util.ArrayList

class WorkCircleCreateNewActivity : ToolbarActivity() {
    
    companion object {
        
        // Removes later duplicates of any user, keeping the first occurrence
        fun removeDuplicate(list: MutableList<User>): List<User> {
            for (i in 0 until list.size - 1) {
                for (j in list.size - 1 downTo i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                }
            }
            return list
        }
    }
    
    private lateinit var mContent: EditText
    lateinit var mTvNoticeDeadline: TextView
    private lateinit var mHomeNoticeTitle: LinearLayout
    private lateinit var etRemindTitle: EditText
    private lateinit var mHomeNotice: LinearLayout
    private lateinit var mHomeNoticeSwitch: SwitchButton
    private lateinit var mHomeNoticeWay: LinearLayout
    private lateinit var mTvHomeNoticeWay: TextView
    private lateinit var mNoticeDeadline: LinearLayout
    private lateinit var mHomeNoticeDivider: View
    private lateinit var mNoticeWayDivider: View
    private lateinit var mNoticeDeadlineDivider: View
    private lateinit var mGridView: WorkCircleGridView
    private lateinit var mAttachmentDisplay: LinearLayout
    private lateinit var mShareLayout: LinearLayout
    private lateinit var mShareImage: ImageView
    private lateinit var mShareTitle: TextView
    private lateinit var mDepartmentText: TextView
    private lateinit var mModuleText: TextView
    private lateinit var mAllowedViewText: TextView
    
    private var lookAll: Boolean = true
    private lateinit var handoverBookBo: HandoverBookBo
    private var selectedModule: HandoverSortModel? = null
    private var selectedDepartment: HandoverSortModel? = null
    private var handoverBookMoudle: HandoverBookMoudle? = HandoverBookMoudle()
    private var attachmentTypes: List<String> = ArrayList()
    private var attachmentImageResources: TypedArray? = null
    
    private val attachmentDisplayViews: MutableList<WorkCircleAttachmentDisplayView> = mutableListOf()
    
    private var imageCollectionSize: Int = 0
    private var postContent: String = ""
    private var postImage: List<String> = ArrayList()
    private var user: User? = null
    private var isFromWorkCircleAppreciation: Boolean = false
    private var isGoldAppreciationMo: Boolean = false
    private var fixModuleId: Boolean = false
    
    private lateinit var llMainEditArea: LinearLayout
    private lateinit var llMainSelectArea: LinearLayout
    private lateinit var tvBottomCommit: TextView
    
    private val attachmentClickedListener = object : OnWorkCircleAttachmentClickedListener {
        
        override fun onAttachmentClicked(attachmentType: String, shouldCall: Boolean) {
            if (!shouldCall) {
                val intent = Intent(this@WorkCircleCreateNewActivity, ViewFile::class.java)
                intent.putExtra("attachment_intent_data", attachmentType)
                startActivity(intent)
            }
        }
        
        override fun onDeleteAttachment(view: WorkCircleAttachmentDisplayView) {
            attachmentDisplayViews.remove(view)
            mAttachmentDisplay.removeView(view)
            if (handoverBookBo.attachments != null) {
                for (bo in handoverBookBo.attachments) {
                    if (bo.id.equals(view.attachmentBo!!.id)) {
                        handoverBookBo.attachments.remove(bo)
                        break
                    }
                }
            }
        }
    }
    
    
    private inner class InitUiCallback(private val bo: PicBo) : ImageDownloadCallback {
        
        override fun onLoadSuccess(view: View, imagePath: String) {
            bo.setHeight(view.getMeasuredHeight())
            bo.setWidth(view.getMeasuredWidth())
        }
        
        override fun onLoadFailed(size: String) {
            bo.setHeight(0)
            bo.setWidth(0)
        }
    }
    
    private fun initUi(isDraft: Boolean) {
        SharedPreferencesUtils.setString(this, "ovodraft", "state" + user!!.id, "0")
        postContent = intent?.getStringExtra("HANDOVER_CONTENT") ?: ""
        if (isFromWorkCircleAppreciation && StringUtils.isBlank(postContent)) {
            postContent = getString(R.string.workgroup_appreciation_default_reason)
        }
        postImage = intent?.getSerializableExtra("IMAGE_URL") as? List<String> ?: ArrayList()
        
        initImageSize()
        initGridView()
        mGridView.setEnableVideoSelect(true)
        mGridView.setEnableVideoGif(false)
        
        if (!isDraft) {
            if (!ListUtils.isEmpty(handoverBookBo.moudles) && !fixModuleId) {
                handoverBookMoudle = (handoverBookBo.moudles[0] as HandoverBookMoudle?)?.also {
                    selectedModule = HandoverSortModel("${it.id}", it.name)
                    mModuleText.text = selectedModule!!.name
                    mModuleText.setTextColor(ContextCompat.getColor(this,
                            R.color.main_text_yellow_color))
                    if (it.moudleType == 5) {
                        isGoldAppreciationMo = true
                    }
                    val specialTag = (handoverBookBo.moudles[0] as HandoverBookMoudle).specialTag
                    if (specialTag != null && specialTag == 1) {
                        showGoldReward(true)
                    }
                    if (it.moudleType == 4) {
                        initGoldViewUi()
                    } else {
                        constructSubItemBo(it.id)
                    }
                }
            }
        } else {
            if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
                imageCollectionSize += handoverBookBo.showPics.size
            }
            if (!ListUtils.isEmpty(handoverBookBo.moudles)) {
                handoverBookMoudle = handoverBookBo.moudles[0] as HandoverBookMoudle?
                mModuleText.text = (handoverBookBo.moudles[0] as HandoverBookMoudle).name
                mModuleText.setTextColor(ContextCompat.getColor(this,
                        R.color.main_text_yellow_color))
                val specialTag = (handoverBookBo.moudles[0] as HandoverBookMoudle).specialTag
                if (specialTag != null && specialTag == 1) {
                    showGoldReward(true)
                }
                isGoldAppreciationMo = handoverBookBo.moudleType == 5
                if (isGoldAppreciationMo) {
                    initGoldAppreciationData()
                } else {
                    initModuleView()
                }
            }
        }
        
        if (!StringUtils.isBlank(postContent)) {
            mContent.setText(postContent)
            mContent.setSelection(postContent.length)
        }
        if (!StringUtils.isBlank(handoverBookBo.content)) {
            mContent.setText(handoverBookBo.content)
        }
        if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
            mGridView.initImages(handoverBookBo.showPics)
            mGridView.setTotalImageSize(imageCollectionSize)
        } else if (handoverBookBo.isCruisePlan) {
            val bo = PicBo()
            bo.setPath(handoverBookBo.sharePhoto)
            bo.setUrl(handoverBookBo.sharePhoto)
            bo.setFromNet(true)
            ImageLoader.download(this@WorkCircleCreateNewActivity, handoverBookBo.sharePhoto,
                    InitUiCallback(bo))
            val boList = mutableListOf<PicBo>()
            boList.add(bo)
            mGridView.initImages(boList)
            mGridView.setTotalImageSize(imageCollectionSize)
            handoverBookBo.setSharePhoto(null)
            handoverBookBo.setShareTitle(null)
            handoverBookBo.setShareUrl(null)
        }
        if (!StringUtils.isBlank(handoverBookBo.deptName)) {
            mDepartmentText.text = handoverBookBo.deptName
            mDepartmentText.setTextColor(ContextCompat.getColor(this,
                    R.color.handover_black))
            selectedDepartment = HandoverSortModel(handoverBookBo.deptId.toString(),
                    handoverBookBo.deptName)
        }
        attachmentTypes = listOf(*resources.getStringArray(R.array.handover_attachment_type))
        attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)
        
        handoverBookBo.attachments?.apply {
            for (index in 0 until this.size) {
                val type = MimeUtils.getAttrType((handoverBookBo.attachments[index]).path)
                val attachmentDisplayView = WorkCircleAttachmentDisplayView(
                        this@WorkCircleCreateNewActivity,
                        (handoverBookBo.attachments[index]),
                        attachmentImageResources!!.getResourceId(
                                attachmentTypes.indexOf(type),
                                0
                        ),
                        attachmentClickedListener,
                        true,
                        -1)
                attachmentDisplayView.setCanDelete(true)
                attachmentDisplayViews.add(attachmentDisplayView)
                mAttachmentDisplay.addView(attachmentDisplayView)
                mAttachmentDisplay.visibility = View.VISIBLE
            }
        }
        
        if (lookAll) {
            mAllowedViewText.text = getString(R.string.handover_view_public)
            mAllowedViewText.setTextColor(ContextCompat.getColor(this, R.color.message_orange))
            handleIsEdit()
        }
        
        //首页公告
        if (handoverBookBo.isAnnouncementPermissions != null && handoverBookBo.isAnnouncementPermissions == 1) {
            //显示首页公告
            mHomeNotice.visibility = View.VISIBLE
            mHomeNoticeDivider.visibility = View.VISIBLE
            val isNoticeEnabled: Boolean = handoverBookBo.isNoticeEnabled
            //如果处于开启状态
            if (isNoticeEnabled) {
                mHomeNoticeSwitch.isChecked = true
                mHomeNoticeWay.visibility = View.VISIBLE
                mNoticeWayDivider.visibility = View.VISIBLE
                mNoticeDeadline.visibility = View.VISIBLE
                mNoticeDeadlineDivider.visibility = View.VISIBLE
                mHomeNoticeTitle.visibility = View.VISIBLE
                
                if (handoverBookBo.isAnnounceForm == 0) {
                    mTvHomeNoticeWay.text = getNoticeWayArray()[handoverBookBo.isAnnounceForm]
                } else if (handoverBookBo.isAnnounceForm == 1) {
                    mTvHomeNoticeWay.text = getNoticeWayArray()[handoverBookBo.isAnnounceForm]
                } else if (handoverBookBo.isAnnounceForm == 2) {
                    mTvHomeNoticeWay.text = getString(R.string.handover_notice_way_hint)
                }
                if (!StringUtils.isEmpty(handoverBookBo.announcementDeadline)) {
                    mTvNoticeDeadline.text = handoverBookBo.announcementDeadline?.substring(0, 10)
                }
                if (!StringUtils.isEmpty(handoverBookBo.announcementTitle)) {
                    etRemindTitle.setText(handoverBookBo.announcementTitle)
                }
            } else {
                mHomeNoticeSwitch.isChecked = false
                mHomeNoticeWay.visibility = View.GONE
                mNoticeWayDivider.visibility = View.GONE
                mNoticeDeadline.visibility = View.GONE
                mNoticeDeadlineDivider.visibility = View.GONE
                mHomeNoticeTitle.visibility = View.GONE
            }
        }
        
        if (!StringUtils.isBlank(handoverBookBo.shareUrl)) {
            mGridView.visibility = View.GONE
            mShareLayout.visibility = View.VISIBLE
            mShareTitle.text = handoverBookBo.shareTitle
            ImageLoader.loadRound(this@WorkCircleCreateNewActivity, handoverBookBo.sharePhoto,
                    mShareImage, 5, R.drawable.ic_app_log)
            mShareLayout.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                val url = handoverBookBo.shareUrl + "&nToken=" + LoginUtils.getCachedUserToken()
                WebViewIntentUtils.startNewWebView(0, "", "", url, handoverBookBo.shareTitle)
            }
        }
        if (fixModuleId) {
            llMainEditArea.visibility = View.GONE
            llMainSelectArea.visibility = View.GONE
            tvBottomCommit.visibility = View.VISIBLE
        }
    }
}
