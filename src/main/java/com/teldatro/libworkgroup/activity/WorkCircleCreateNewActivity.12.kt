package com.teldatro.libworkgroup.activity

import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.widgets.WorkCircleModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleSplitLineStyle
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleGridView

class WorkCircleCreateNewActivity : ToolbarActivity() {

    private lateinit var etRemindTitle: EditText
    private lateinit var handoverBookBo: HandoverBookBo
    private lateinit var mContent: EditText
    private lateinit var mGridView: WorkCircleGridView
    lateinit var mTvNoticeDeadline: TextView

    private lateinit var mRemindAll: ToggleButton

    private lateinit var mHomeNoticeSwitch: SwitchButton
    private lateinit var mForceRemindSwitch: SwitchButton
    private lateinit var mGoldRewardSwitch: SwitchButton

    private var selectedDepartment: HandoverSortModel? = null
    private var selectedModule: HandoverSortModel? = null
    private var sendMsg: Int = 0
    private var user: User? = null
    private var userList: MutableList<User>? = ArrayList()
    private val selectedGroups = mutableListOf<HandoverSortModel>()


    private var handoverBookMoudle: HandoverBookMoudle? = HandoverBookMoudle()

    val moduleViewList = mutableListOf<WorkCircleModuleView>()

    private var lookAll = true
    private var remindAll = false
    private val allowedUser: MutableList<User> = ArrayList()
    private val fixedAllowedUser: MutableList<User> = ArrayList()

    private val totalImages = mutableListOf<List<PicBo>>()
    private var targetWayIndex = 0

    /**
     * Validates the form and copies its state into handoverBookBo, returning one of the status
     * codes below. Early returns leave the fields written before them already set on
     * handoverBookBo. A draft skips the required-field and empty-body checks, but not the
     * home-notice checks.
     */
    private fun initUploadData(isDraft: Boolean): Int {
        try {
            // Rebuilt on every call so repeated submits don't pile up images. Module view images
            // come first and the grid images are always added last.
            totalImages.clear()
            for (view in moduleViewList) {
                val imageList = view.initUploadData(isDraft)
                if (!ListUtils.isEmpty(imageList)) {
                    totalImages.addAll(imageList!!)
                }
            }
            totalImages.add(mGridView.images)
            // 必填项校验
            if (!ListUtils.isEmpty(handoverBookBo.subItems)) {
                for (handoverSortModel in handoverBookBo.subItems) {
                    if (!ListUtils.isEmpty(handoverSortModel.childs)) {
                        // This loop variable shadows the handoverBookBo property, so inside it
                        // every access refers to the child item.
                        for (handoverBookBo in handoverSortModel.childs) {
                            if (handoverBookBo.isRequired == 1) {
                                val attributeType = handoverBookBo.confAttributeType
                                if (attributeType != null) {
                                    if (attributeType == 9) {
                                        // For type 9 both text and pictures are required; missing
                                        // either one fails.
                                        if ((StringUtils.isBlank(handoverBookBo.content) || ListUtils.isEmpty(handoverBookBo.showPics)) && !isDraft) {
                                            return UPLOAD_STATUS_NULL
                                        }
                                    }
                                    if (attributeType == 21) {
                                        if (ListUtils.isEmpty(handoverBookBo.invoiceList) && !isDraft) {
                                            return UPLOAD_STATUS_NULL
                                        }
                                    }
                                    if (attributeType == 5 || attributeType == 23) {
                                        if (ListUtils.isEmpty(handoverBookBo.showPics) && !isDraft) {
                                            return UPLOAD_STATUS_NULL
                                        }
                                    }
                                } else {
                                    // An item without an attribute type passes if it has text or
                                    // pictures.
                                    if (StringUtils.isBlank(handoverBookBo.content) && ListUtils.isEmpty(handoverBookBo.showPics) && !isDraft) {
                                        return UPLOAD_STATUS_NULL
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val content: String = mContent.text.toString().trim()
            val buffer = StringBuilder()
            var positionFlag = false
            // With no typed body, the post text is assembled from the module items instead.
            if (StringUtils.isBlank(content)) {
                if (!ListUtils.isEmpty(handoverBookBo.subItems)) {
                    for (handoverSortModel in handoverBookBo.subItems) {
                        if (!ListUtils.isEmpty(handoverSortModel.childs)) {
                            for (handoverBookBo in handoverSortModel.childs) {
                                val attributeType = handoverBookBo.confAttributeType
                                if (attributeType == 22) {
                                    // Type 22 items only add their name through
                                    // WorkCircleSplitLineStyle; nameless ones are skipped and
                                    // don't count as filled.
                                    if (StringUtils.isBlank(handoverBookBo.confName)) continue
                                    val confName = handoverBookBo.confName ?: ""
                                    buffer.append(WorkCircleSplitLineStyle.wrapContent(confName))
                                    buffer.append("\n")
                                } else {
                                    if (StringUtils.isBlank(handoverBookBo.content)) {
                                        if (handoverBookBo.confAttributeType != null && handoverBookBo.confAttributeType == 21
                                                && !ListUtils.isEmpty(handoverBookBo.invoiceList)
                                        ) {
                                            positionFlag = true
                                        }
                                        if (handoverBookBo.confAttributeType == 5 || handoverBookBo.confAttributeType == 23) {
                                            if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
                                                positionFlag = true
                                            }
                                        }
                                        // Blank-text items add nothing to the text, but invoices
                                        // (type 21) or pictures (types 5 and 23) still mark the
                                        // form as filled.
                                        continue
                                    }
                                    buffer.append("**")
                                    buffer.append(handoverBookBo.confName)
                                    buffer.append("**")
                                    buffer.append("\n")
                                    if (handoverBookBo.confAttributeType != null) {
                                        if (handoverBookBo.confAttributeType == 8) {
                                            buffer.append(handoverBookBo.confShowContent)
                                        } else {
                                            buffer.append(handoverBookBo.content)
                                        }
                                    } else {
                                        if (handoverBookBo.contentType != null && handoverBookBo.contentType == 1) {
                                            //人员类型
                                            buffer.append(handoverBookBo.userName)
                                        } else {
                                            buffer.append(handoverBookBo.content)
                                        }
                                    }
                                    buffer.append("\n")
                                }
                                // Reached for every item not skipped above, so a single written
                                // item is enough to pass the check below.
                                positionFlag = true
                            }
                        }
                    }
                }
                // Unless this is a draft, fails when neither the body nor any item gives content.
                if (!positionFlag && !isDraft) {
                    return UPLOAD_STATUS_NULL
                }
                handoverBookBo.content = ""
                handoverBookBo.moduleContent = buffer.toString()
            } else {
                handoverBookBo.content = content
                handoverBookBo.moduleContent = ""
            }

            //模块信息
            if (handoverBookMoudle != null) {
                handoverBookBo.moudleId = handoverBookMoudle?.id
                handoverBookBo.moudleType = handoverBookMoudle?.moudleType
            } else {
                handoverBookBo.moudleId = null
                handoverBookBo.moudleType = null
            }
            //总的图片
            handoverBookBo.showPicPaths?.clear()
            if (selectedDepartment != null) {
                handoverBookBo.deptId = selectedDepartment?.id?.toInt();
                handoverBookBo.deptName = selectedDepartment?.name
            } else {
                // deptName is left as it was.
                handoverBookBo.deptId = 0;
            }

            if (ListUtils.isEmpty(allowedUser)&&ListUtils.isEmpty(fixedAllowedUser)){
                handoverBookBo.isLookAll = 1
            }else{
                handoverBookBo.isLookAll = 0
                val builder = StringBuilder()
                for (user in allowedUser) {
                    builder.append(user.id).append(",");
                }
                for (user in fixedAllowedUser){
                    builder.append(user.id).append(",")
                }
                // Drops the trailing comma, e.g. ids 3 and 7 give "3,7," and then "3,7". The
                // builder can't be empty here because one of the lists is not empty.
                handoverBookBo.looks = builder.substring(0, builder.length - 1);
                if (!StringUtils.isBlank(handoverBookBo.looks)){
                    handoverBookBo.isOpen = 0
                }
            }
            // Overrides the value chosen above, even when viewers were picked.
            if (lookAll){
                handoverBookBo.isLookAll = 1;
            }
            if (remindAll){
                handoverBookBo.isAtAll = 1;
            } else if (userList!!.size > 0){
                val buffer = StringBuilder()
                for (user in userList!!){
                    buffer.append(user.id).append(",");
                }
                handoverBookBo.reminders = buffer.substring(0, buffer.length - 1)
            }

            // 强提醒
            handoverBookBo.strongreminder = if (mForceRemindSwitch.isChecked) 1 else 0

            // 首页公告
            if (mHomeNoticeSwitch.isChecked) {
                // Has to run before isAnnounceForm is overwritten, because it checks the previous
                // value.
                if (handoverBookBo.isAnnounceForm != null && handoverBookBo.isAnnounceForm == 2 && targetWayIndex == -1) {
                    return UPLOAD_STATUS_NULL_USER
                }
                handoverBookBo.isAnnounceForm = targetWayIndex
                // The label still shows the placeholder string, so no deadline was picked.
                if (mTvNoticeDeadline.text == getString(R.string.handover_null)) {
                    return UPLOAD_STATUS_NULL_TIME
                }

                // 编辑日期为空
                if (StringUtils.isEmpty(mTvNoticeDeadline.text)) {
                    return UPLOAD_STATUS_NULL_TIME
                }

                // Makes the deadline the end of the picked day, e.g. the date text plus "
                // 23:59:59".
                handoverBookBo.announcementDeadline = mTvNoticeDeadline.text.toString() + " 23:59:59"
                // Titles longer than 20 characters are rejected, not cut.
                if (etRemindTitle.text.toString().length > 20) {
                    // 超出20位
                    return LENGTH_OVERFLOW
                }
                if (!TextUtils.isEmpty(etRemindTitle.text.toString())) {
                    handoverBookBo.announcementTitle = etRemindTitle.text.toString()
                } else {
                    handoverBookBo.announcementTitle = ""
                }
            } else {
                handoverBookBo.announcementDeadline = ""
                handoverBookBo.announcementTitle = ""
            }

            // 金币奖励
            handoverBookBo.goldAward = if (mGoldRewardSwitch.isChecked) 1 else 0

            //小助手消息
            if (handoverBookMoudle?.isSecretary != null && handoverBookMoudle?.isSecretary == 1) {
                sendMsg = if (mRemindAll.isChecked) 1 else 0
                val groupBuilder = StringBuilder()
                for (group in selectedGroups) {
                    groupBuilder.append(group.id).append(",")
                }
                if (!StringUtils.isEmpty(groupBuilder.toString())) {
                    handoverBookBo.groupIds = groupBuilder.substring(0, groupBuilder.length - 1)
                    handoverBookBo.isOpen = 0
                } else {
                    // With no groups picked the post is open, which replaces an isOpen of 0 set
                    // from the viewer list.
                    handoverBookBo.isOpen = 1
                }
                handoverBookBo.moudleType = 0
                handoverBookBo.moudleId = selectedModule?.id?.toInt()
                handoverBookBo.moudleName = selectedModule?.name
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("WorkCircleCreate", e.toString())
            resetStatus()
            return UPLOAD_STATUS_FAILED
        }

        return UPLOAD_STATUS_SUCCESS
    }
}

/**
 * Return codes of initUploadData. Only UPLOAD_STATUS_SUCCESS means the data is ready to send.
 */
private const val UPLOAD_STATUS_FAILED = 2
private const val UPLOAD_STATUS_SUCCESS = 0
private const val UPLOAD_STATUS_NULL_USER = 11
private const val UPLOAD_STATUS_NULL_TIME = 10
private const val UPLOAD_STATUS_NULL = 1
private const val LENGTH_OVERFLOW = 12
