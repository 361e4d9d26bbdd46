package com.teldatro.libworkgroup.activity

import android.content.Intent
import android.content.res.TypedArray
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.ISubModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleSubMissionView
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import java.io.File

/**
 * Handles the results of the pickers it launches; the request codes 24, 17, 18, 35 and 34 each map
 * to one picker.
 */
class WorkCircleCreateNewActivity : ToolbarActivity() {
    // 操作者user
    private var user: User ? = null
    // 分组用的临时粘贴板
    private val groupCaches = mutableListOf<HandoverSortModel>()
    // 分组用的最终数据
    private val selectedGroups = mutableListOf<HandoverSortModel>()
    // 已选择的模板
    private var selectedModule: HandoverSortModel ? = null
    // 模板内容
    private var handoverBookMoudle : HandoverBookMoudle ? = HandoverBookMoudle()

    private lateinit var mAttachmentDisplay : LinearLayout
    private lateinit var mGridView : WorkCircleGridView
    private lateinit var mModuleText : TextView
    lateinit var mModuleLayout: LinearLayout
    private lateinit var mGroupText : TextView
    private lateinit var mGroup : LinearLayout
    private lateinit var mToggleLayout : LinearLayout
    private lateinit var mRemind : LinearLayout
    private lateinit var mRemindText : TextView
    private lateinit var mAllowedView : LinearLayout
    private lateinit var mAllowedViewText : TextView
    private lateinit var mDepartment : LinearLayout

    // 提醒的列表
    private var userList: MutableList<User>? = mutableListOf()
    // 附件的名称列表，图片、视频等
    private var attachmentTypes = mutableListOf<String>()
    // 附件的图标，和附件的名称列表一一对应
    private var attachmentImageResources : TypedArray ? = null
    // 附件展示的列表
    private val attachmentDisplayViews = mutableListOf<WorkCircleAttachmentDisplayView>()
    private lateinit var handoverBookBo : HandoverBookBo
    val moduleViewList: MutableList<WorkCircleModuleView> = ArrayList()

    /**
     * -2 means no crop target yet; -1 means the default attachment grid; 0 or more is a sub-view
     * index inside the module view at cropModuleViewIndex.
     */
    private var cropIndex = -2
    /**
     * Position in moduleViewList of the view whose "@" picker is open; read when request 17
     * returns.
     */
    private var requestModuleViewIndex = -1
    private var cropModuleViewIndex = -1
    private var lookAll = true
    private var remindAll = false
    private val allowedUser = mutableListOf<User>()
    private val fixedAllowedUser = mutableListOf<User>()
    private val attachmentClickedListener: OnWorkCircleAttachmentClickedListener

    // 是否是金牌榜样/表扬，true：相应的模板是 金牌榜样/表扬，false:累计金牌榜样/表扬
    private var isGoldAppreciationMo = false
    // 当前的模板是否是金牌权益，true：金牌榜样/表扬,false:累计金牌榜样/表扬
    private var isGoldMo = false

    override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            // 显示不可取消的等待框
            33 -> startDialogCantDismiss(getString(R.string.dialog_wait_message))
            34 -> closeDialog()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, so the current selections stay as they were.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                24 -> {
                    // 缩放图片回调
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            val albumViewList = extras.getSerializable("IMAGE_DETAIL_VIEWS")
                            if (albumViewList is List<*>) {
                                if (albumViewList.size > 0) {
                                    // 默认附件
                                    if(cropIndex == -1){
                                        mGridView.updateImageView(albumViewList)
                                    } else if (cropIndex >= 0){
                                        // 子模板的图片附件
                                        (moduleViewList.get(cropModuleViewIndex).moduleViews.get(cropIndex)as ISubModuleView).getmGridView().updateImageView(albumViewList)
                                    }
                                }
                            }
                        }
                    }
                }
                17 -> {
                    // @，抄送人
                    if (data != null) {
                        val index = data.getIntExtra("REQUEST_VIEW_INDEX",-1)
                        // -1 is the default when the picker sent no index, so nothing is updated.
                        if(index!=-1){
                            val checker =  data.getSerializableExtra("REQUEST_VIEW_CHECKER") as User
                            // The picker returns only the mission index; the module comes from
                            // requestModuleViewIndex, stored before launch.
                            val viewSub = moduleViewList.get(requestModuleViewIndex).missionViews.get(index) as WorkCircleSubMissionView
                            viewSub.checker = checker
                            viewSub.getmAtPerson().text = checker.showName
                            viewSub.getmAtPerson().setTextColor(ContextCompat.getColor(this, R.color.handover_black))
                        }
                    }
                }
                18 -> {
                    // 选择发布模块,如果模板没有改变，那么不进行处理
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            val temCat = extras.get("RESULT_HANDOVER_LIST") as HandoverSortModel
                            val isSecretary = data.getBooleanExtra("IS_SECRETARY",false)
                            val selectModel = extras.get("MODULE_SELECT") as HandoverBookMoudle
                            handleSelectModule(temCat, isSecretary,selectModel )
                        }
                    }
                }
                35 -> {
                    // 选择部门
                    if (data != null) {
                        var extras = data.extras
                        // Without extras the previous selection is kept but still redrawn below.
                        if(extras!=null) {
                            selectedGroups.clear()
                            var list = extras.getSerializable("SELECTED_GROUPS") as List<HandoverSortModel>
                            selectedGroups.addAll(list)
                            groupCaches.clear()
                            var cacheList = extras.getSerializable("CACHE_GROUP") as List<HandoverSortModel>
                            groupCaches.addAll(cacheList)
                        }

                        // 显示
                        val stringBuilder = StringBuilder()
                        // An empty selection, or a first group with a blank id, is shown as
                        // public.
                        if(selectedGroups.size == 0 || StringUtils.isBlank(selectedGroups.get(0).id)){
                            mGroupText.setText(getString(R.string.handover_public))
                            mGroupText.setTextColor(ContextCompat.getColor(this, R.color.message_orange))
                        } else{
                            for (group in selectedGroups) {
                                stringBuilder.append(group.name).append(",")
                            }
                            // Drops the trailing comma, so groups "A" and "B" display as "A,B".
                            mGroupText.text = stringBuilder.substring(0, stringBuilder.length - 1).toString()
                            mGroupText.setTextColor(ContextCompat.getColor(this, R.color.handover_black))
                        }
                    }
                }
                34 -> {
                    // 获取文件或者系统相册回调，path是文件本身的绝对路径
                    if (data != null) {
                        try {
                            var uri = data.data
                            var fileAbsolutePath : String ? = null
                            if(uri!=null){
                                fileAbsolutePath = FileUtils.getPathFromUri(this, uri)
                            }
                            if(!StringUtils.isBlank(fileAbsolutePath)){
                                // The limit is 200 × 1024 × 1024 = 209,715,200 bytes.
                                if(FileUtils.getFileSize(fileAbsolutePath) > (200 * 1024 * 1024)) {
                                    ToastUtil.showToast(this, getString(R.string.handover_attachment_single_file_oversize_count_mb, 200))
                                } else {
                                    configFile(fileAbsolutePath)
                                }
                            } else {
                                ToastUtil.showToast(this,getString(R.string.handover_file_has_delete))
                            }
                        } catch (e:Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this,getString(R.string.data_error))
                        }

                    }
                }
            }
        }

    }


    /**
     * 处理选择模块
     */
    private fun handleSelectModule(temCat: HandoverSortModel ,isSecretary:Boolean ,selectModel: HandoverBookMoudle? ) {
        // Picking the same template again returns early, so the module views and entered data are
        // not rebuilt.
        if(selectedModule!=null&&selectedModule!!.id == temCat.id) {
            // 如果上一次选择的module的Id和这次一直，那么不进行处理，直接返回
            return
        }


        // 重置金牌权益的金牌榜样/表扬的值
        isGoldAppreciationMo = false
        selectedModule = temCat
        showGoldReward(false)
        if (moduleViewList.size > 0) {
            moduleViewList.clear()
        }

        // 如果选择的模板id为空，按未选择处理
        if(StringUtils.isBlank(selectedModule?.id)){
            // 处理为未选择的显示样式
            mModuleText.setText(getString(R.string.handover_unselect_module))
            mModuleText.setTextColor(ContextCompat.getColor(this, R.color.darkgrey))
            selectedModule = null
            handoverBookMoudle = null
            mModuleLayout.visibility = View.GONE
            mDepartment.visibility = View.VISIBLE
            mToggleLayout.visibility = View.GONE
            mAllowedView.visibility = View.VISIBLE
            mRemind.visibility = View.VISIBLE
            allowedUser.clear()
            fixedAllowedUser.clear()
            mAllowedViewText.setTextColor(ContextCompat.getColor(this, R.color.darkgrey))
            lookAll = true
            mAllowedViewText.setText(getString(R.string.handover_view_public))
            handleIsEdit()
            mGroup.visibility = View.GONE
            handoverBookBo.getMoudles()?.clear()
            handoverBookBo.getSubItems()?.clear()
            isGoldMo = false
            return
        }


        if(isSecretary) {
            mModuleText.setText(selectedModule?.name)
            // 如果是秘书模板
            // 数据处理
            handoverBookBo.getSubItems()?.clear()
            handoverBookMoudle?.setIsSecretary(1)
            initModuleView()
            isGoldMo = false
        }
        else{
            // 如果是正常模板
            mModuleText.setText(selectedModule?.name)
            mModuleText.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
            handoverBookMoudle = selectModel
            var moudleList = mutableListOf<HandoverBookMoudle?>()
            moudleList.add(handoverBookMoudle)
            handoverBookBo.setMoudles(moudleList)

            // 根据模板类型标记金牌榜样/表扬
            if(selectedModule?.moudleType == 5){
                isGoldAppreciationMo = true
            }
            // 判断当前的对象(HandoverBookMoudle)中的特殊标志，是否显示金牌权益控件
            if(selectModel != null){
                val specialTag = selectModel.specialTag
                // The gold reward view appears only when specialTag is exactly 1; null or any
                // other value leaves it hidden.
                if(specialTag != null && specialTag == 1){
                    showGoldReward(true)
                }
            }

            //设置全部可见，清空提醒人
            if(selectedModule?.moudleType == 4){
                allowedUser.clear()
                fixedAllowedUser.clear()
                lookAll = true
                mAllowedViewText.setTextColor(ContextCompat.getColor(this, R.color.member_orange))
                mAllowedViewText.setText(getString(R.string.handover_view_public))
                handleIsEdit()
                remindAll = false
                userList!!.clear()
                mRemindText.setTextColor(ContextCompat.getColor(this, R.color.darkgrey))
                mRemindText.setText(R.string.handover_null)
                handleIsRemind()

                // 初始化金牌相关的界面
                initGoldViewUi()
                return

            }

            // The template id must be numeric text here; toInt throws otherwise.
            constructSubItemBo(selectedModule!!.id.toInt())
        }


    }


    /**
     * 自定义从库中选择文件适配文件夹类型
     */
    private fun configFile(path: String?) {
        try {
            var handoverBookAttachmentBo = HandoverBookAttachmentBo()
            // fileAttachment 路径
            val temPath = path
            // fileAttachment 附件类型
            val attrType = MimeUtils.getAttrType(path)

            // A path that does not exist adds nothing and shows no message.
            val file = File(path)
            // 判断是否存在
            if (file.exists()) {
                // 判断是否选择过相同的附件
                if (!hasSelected(temPath)) {
                    handoverBookAttachmentBo.path = temPath
                    handoverBookAttachmentBo.attaType = attrType
                    handoverBookAttachmentBo.name = file.name
                    // Files picked here are always tagged with type "1".
                    handoverBookAttachmentBo.type = "1"
                    handoverBookAttachmentBo.size = file.length()

                    // The icon is taken from the same position as the type name in
                    // attachmentTypes.
                    val imageViewId = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(attrType), 0)
                    val attachmentDisplayView = WorkCircleAttachmentDisplayView(this, handoverBookAttachmentBo, imageViewId, attachmentClickedListener, true,-1)
                    attachmentDisplayView.canDelete = true
                    attachmentDisplayViews.add(attachmentDisplayView)
                    mAttachmentDisplay.addView(attachmentDisplayView)
                    mAttachmentDisplay.visibility = View.VISIBLE
                    handoverBookBo.getAttachments()?.add(handoverBookAttachmentBo)
                } else {
                    CommonUtils.showToast(this, getString(R.string.handover_file_has_selected))
                }
            }
        } catch (e: Exception) {
            CommonUtils.showToast(this, getString(R.string.handover_file_exception))
        }
    }


    /**
     * 判断是否已经选择过改附件
     */
    private fun hasSelected(path: String?): Boolean {
        // Checks only the attachments shown in attachmentDisplayViews.
        for (view in attachmentDisplayViews) {
            if (view.attachmentBo.path == path) {
                return true
            }
        }
        return false
    }

}
