package com.teldatro.libworkgroup.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.TypedArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.widgets.WorkCircleModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleSubMissionView
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.model.gold.AppreciationTimesBean
import com.teldatro.model.handover.AcceptAddMoBean
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class WorkCircleCreateNewActivity : ToolbarActivity() {

    companion object {

        val TAG: String = WorkCircleCreateNewActivity::class.java.simpleName

        // 创建时状态码
        const val SUCCESS = 0
        const val INVALID_DATA = 1
        const val EXCEPTION = 2
        const val INVALID_DATA_NO_NOTICE_TIME = 10
        const val INVALID_DATA_NO_NOTICE_WAY = 11
        const val INVALID_DATA_NOTICE_TITLE_TOO_LONG = 12//通知标题太长

        /**
         * This is the number of thumbnails per grid row. With 12 images at most, the grid fills 3
         * rows.
         */
        const val IMAGES_PER_ROW = 4
        /**
         * 5 × 60 × 1000 = 300000 ms, which is 5 minutes. The product fits in an Int before toLong.
         */
        const val TAKE_VIDEO_MAX_TIME = (5 * 60 * 1000).toLong()

        /**
         * This limit is in megabytes, so 200 means 200 MB per attachment.
         */
        const val ATTACH_MAX_LENGTH_MB = 200

        // 数据存储器
        const val USER_TOKEN = "USER_TOKEN"
        const val SP_KEY_DRAFT = "ovodraft"

        /**
         * Removes repeats in place, keeping the first occurrence of each user as judged by
         * User.equals, and returns the same list instance. For [a, b, a, c, b] the result is [a,
         * b, c]. An empty or one-element list gives an empty range and comes back unchanged.
         */
        fun removeDuplicate(list: MutableList<User>): MutableList<User> {
            for (i in 0 until list.size - 1) {
                var j = list.size - 1

                // j walks from the end down to i + 1, so removing at j only shifts entries that
                // have already been checked.
                while (j >= i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                    j--
                }
            }
            return list
        }
    }

    private var selectNoticeWayDialog: AlertDialog? = null

    lateinit var mListNoTitleDialog: ListNoTitleDialog
    internal var mSweetHomeNoticeYMDDialog: SweetYMDHMDialog? = null

    private var mTvHomeNoticeWay: TextView? = null

    internal var mTvNoticeDeadline: TextView? = null

    var user: User? = null

    var isUseDraft = false// 是否使用草稿
    /**
     * This starts at 0 until something sets it.
     */
    private var sendMsg = 0

    // 共有元素
    private var selectedDepartment: HandoverSortModel? = null
    private var selectedModule: HandoverSortModel? = null


    private var appreciatedUserId: Int = 0


    private var mContent: EditText? = null
    private var etRemindTitle: EditText? = null
    private var mRemind: LinearLayout? = null
    private var mRemindAll: ToggleButton? = null
    private var mRemindText: TextView? = null
    private var mDepartment: LinearLayout? = null
    private var mDepartmentText: TextView? = null
    internal var mModuleLayout: LinearLayout? = null
    private var mForceRemind: LinearLayout? = null
    private var mForceRemindSwitch: SwitchButton? = null
    private var mHomeNotice: LinearLayout? = null
    private var mHomeNoticeSwitch: SwitchButton? = null
    private var mHomeNoticeTitle: LinearLayout? = null
    private var mHomeNoticeWay: LinearLayout? = null
    private var mNoticeDeadline: LinearLayout? = null

    private var mGoldReward: LinearLayout? = null
    private var mGoldRewardSwitch: SwitchButton? = null

    private var mModule: LinearLayout? = null
    private var mModuleText: TextView? = null
    private var mGroup: LinearLayout? = null
    private var mGroupText: TextView? = null
    private var mContentView: LinearLayout? = null
    private var mAttachment: LinearLayout? = null
    private lateinit var mAttachmentDisplay: LinearLayout

    private var mToggleLayout: LinearLayout? = null
    private var llCommitSuccess: LinearLayout? = null//发布结果
    private var tvBottomCommit: TextView? = null
    private var llMainEditArea: LinearLayout? = null
    private var llMainSelectArea: LinearLayout? = null
    private var mAllowedViewText: TextView? = null
    private var mAllowedView: LinearLayout? = null


    private var mShareLayout: LinearLayout? = null
    private var mShareImage: ImageView? = null
    private var mShareTitle: TextView? = null


    private var userList: MutableList<User> = ArrayList()

    // 附件类型
    private var attachmentTypes: MutableList<String> = ArrayList()
    private var attachmentImageResources: TypedArray? = null
    private val attachmentDisplayViews = ArrayList<WorkCircleAttachmentDisplayView>()
    private lateinit var mGridView: WorkCircleGridView
    private val imageViews = ArrayList<WorkCircleImageView>()
    private val groupCaches = ArrayList<HandoverSortModel>()
    private val selectedGroups = ArrayList<HandoverSortModel>()

    private var handoverBookMoudle: HandoverBookMoudle? = HandoverBookMoudle()
    internal val moduleViewList: MutableList<WorkCircleModuleView> = ArrayList()

    private var imageCollectionSize: Int = 0
    private var requestCameraIndex = -1
    private var cropIndex = -2
    private var requestModuleViewIndex = -1
    private var cropModuleViewIndex = -1
    private var lookAll = true

    private val allowedUser = ArrayList<User>()

    private var remindAll = false

    private var mHomeNoticeDivider: View? = null
    private var mNoticeDeadlineDivider: View? = null
    private var mNoticeWayDivider: View? = null

    private var mForceRemindDivider: View? = null

    private var mGoldRewardDivider: View? = null

    private val fixedAllowedUser = ArrayList<User>()
    private var fixModuleId = false

    private var isGoldMo = false
    private var isRequireRemind = true//是否是需要提醒的
    private var appreciationTimesBean = AppreciationTimesBean()

    // 是否从附件库添加的附件
    private var attachmentMatchId: String? = null
    private var targetHandoverBookId = 0
    private var ymdDialog: SweetYMDHMDialog? = null
    internal val sdfYMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    lateinit var loadingDialog: MaterialLoadingDialog
    lateinit var circleProgressDialog: CircleProgressDialog

    // 内容
    private var postContent = ""
    private var appreciatedUserName = ""
    private var postImage: MutableList<String> = ArrayList()

    private val totalImages = ArrayList<List<PicBo>>()
    private var imagePath = ""
    private var isFromWorkCircleAppreciation = false
    private var isGoldAppreciationMo = false

    private var acceptAddMoBean: AcceptAddMoBean? = null
    private var handoverBookBo: HandoverBookBo? = null

    /**
     * This is lazy because getString needs a ready Context, and property initializers run before
     * onCreate. Index 0 is the banner and index 1 is the dialog.
     */
    private val noticeWayArray: Array<String> by lazy {
        arrayOf(
            getString(R.string.handover_notice_banner),
            getString(R.string.handover_notice_dialog)
        )
    }

    /**
     * -1 lies outside noticeWayArray, so it means no notice way has been picked yet.
     */
    private var targetWayIndex = -1

    private var doubleClick = false
    private var itemCount = 0
    private var itemListCount = 0

    private var current = 0
    private var total = 0
    private var singleImageSize = 0

    /**
     * This flag marks that an upload is in progress.
     */
    private var isUploading = false

    /**
     * These three track separately whether the image, the video and the thumbnail have been
     * uploaded.
     */
    private var imageUploaded = false
    private var videoUploaded = false
    private var thumbUploaded = false

    private var nestedScrollView: NestedScrollView? = null

    /**
     * 监听
     */
    private val mainGridViewClickListener = object : OnWorkCircleGridViewClickListener {
        // This counter is the only count of main-grid images, and the 12-image cap depends on it.
        // Every add or remove in the grid has to report here, or the cap drifts. It has no lower
        // bound.
        override fun OnImageSizeChange(add: Boolean) {
            if (add) {
                imageCollectionSize++
            } else {
                imageCollectionSize--
            }

            mGridView.setTotalImageSize(imageCollectionSize)
        }

        override fun onCameraRequest(index: Int) {

            // The cap of 12 is checked here, before the camera is opened. The same 12 is passed as
            // the format argument of the limit toast, so the two must change together.
            if (imageCollectionSize < 12) {

                requestCameraIndex = index

                takeVideoOrPhoto()
            } else {
                ToastUtil.showToast(this@WorkCircleCreateNewActivity, R.string.handover_create_pictures_limit, 12)
            }

        }

        override fun onImageClicked(
            imagePaths: List<PicBo>?,
            position: Int,
            view: View?,
            index: Int,
            moduleViewIndex: Int
        ) {

            var options: ActivityOptionsCompat? = null

            if (view != null) {
                // The viewer scales up from the tapped view's bounds. With no view, options stays
                // null and the default transition is used.
                options = ActivityOptionsCompat.makeScaleUpAnimation(
                    view, 0, 0,
                    view.width,
                    view.height
                )
            }

            // These record which image and module view the viewer was opened for. The viewer is
            // launched for a result with request code 24.
            cropIndex = index
            cropModuleViewIndex = moduleViewIndex

            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                .withBoolean("LOCAL_IMAGE", true)
                .withInt("CURRENT_INDEX", position).navigation(this@WorkCircleCreateNewActivity, 24)

        }

    }

    private val subItemClickListener = object : OnWorkCircleSubItemClickListener {

        override fun OnCalendarClick(index: Int, view: View?, moduleViewIndex: Int) {
            showYmdDialog(index, moduleViewIndex)
        }

        override fun OnAtPersonClick(
            index: Int,
            multi: Boolean,
            moduleViewIndex: Int,
            selectedAll: Boolean
        ) {

            // This is recorded before the contact picker opens, so the picked users can be tied
            // back to a module view.
            requestModuleViewIndex = moduleViewIndex
            // In gold appreciation mode the module's appreciation view must exist, because !!
            // throws otherwise. The picker is always single-select here, whatever multi says.
            if (isGoldAppreciationMo) {
                val workCircleGoldAppreciationView =
                    moduleViewList[moduleViewIndex].workCircleGoldAppreciationView
                val selectList = workCircleGoldAppreciationView!!.users
                getContact("CONTACT_SINGLE", selectedAll, multi, false, index, selectList)
                return
            }
            // The view at index must be a WorkCircleSubMissionView, or the cast throws.
            val selectList =
                (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).users
            getContact(if (multi) "CONTACT_MUTI" else "WORK_CIRCLE_SORT", selectedAll, multi, false, index, selectList)
        }

        override fun OnCameraClick(index: Int, moduleViewIndex: Int) {
            // Both indexes are set before asking for permissions, because
            // CameraPermissionSuccessListener may run only after the user answers the dialog.
            requestCameraIndex = index

            requestModuleViewIndex = moduleViewIndex

            val reason = getString(R.string.request_access_work_camera_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                this@WorkCircleCreateNewActivity, reason,
                "CAMERA",
                CameraPermissionSuccessListener(this@WorkCircleCreateNewActivity),
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        override fun OnImageClicked(picBo: List<PicBo>?, index: Int, view: View?, moduleViewIndex: Int) {
            var options: ActivityOptionsCompat? = null

            if (view != null) {
                options = ActivityOptionsCompat.makeScaleUpAnimation(
                    view, 0, 0,
                    view.width,
                    view.height
                )
            }
            // This viewer is launched without a request code, so no result comes back. cropIndex
            // is updated separately through onUpdateCorpIndex.
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", picBo as Serializable)
                .withInt("CURRENT_INDEX", index).navigation()
        }

        override fun OnDeleteClick(index: Int, view: View?, moduleViewIndex: Int) {
            val editText =
                (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).getmAtPerson()
            editText.setText(getString(R.string.handover_no_due_time))
        }

        override fun onUpdateCorpIndex(index: Int, cropViewIndex: Int) {
            cropIndex = index
            cropModuleViewIndex = cropViewIndex
        }

        override fun onAutoCalculate(valueMap: HashMap<Int, String>?, caculatorIds: String?) {

            val valueList = ArrayList<JSONObject>()
            // A null map throws here.
            val entrySet = valueMap!!.entries

            for (entry in entrySet) {
                val json = JSONObject()
                json["id"] = entry.key.toString()
                // A field whose value is the text "null" is sent as "0", so empty inputs still
                // count as numbers in the calculation.
                json["data"] = if (entry.value == "null") "0" else entry.value
                valueList.add(json)
            }
            val jsonObject = JSONObject()
            // The key spellings "caculatorId" and "dataList" are what this request sends as they
            // stand.
            jsonObject["caculatorId"] = caculatorIds
            jsonObject["dataList"] = valueList


            val params = OkHttpRequestParams(this@WorkCircleCreateNewActivity)
            params.applicationJson(jsonObject)

            OkHttpRequest.post("workCircle/caulatorBook", params, CalculatorRequestCallback(this@WorkCircleCreateNewActivity))

        }

        override fun onSignatureClick(index: Int, moduleViewIndex: Int, title: String) {
            val intent = Intent(this@WorkCircleCreateNewActivity, WorkGroupSignatureActivity::class.java)
            intent.putExtra("INTENT_KEY_INT_TRANSIT_INDEX", index)
            intent.putExtra("INTENT_KEY_INT_TRANSIT_MODULEVIEW_INDEX", moduleViewIndex)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    /**
     * 点击
     */
    private val attachmentClickedListener = object : OnWorkCircleAttachmentClickedListener {
        override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {

        }

        override fun OnDeletedClicked(displayView: WorkCircleAttachmentDisplayView?) {
            AlertDialog.Builder(this@WorkCircleCreateNewActivity)
                .setMessage(getString(R.string.handover_delete_attachment))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.commit)) {dialog : DialogInterface, which: Int ->
                    attachmentDisplayViews.remove(displayView)
                    mAttachmentDisplay.removeView(displayView)
                    // The container is hidden once its last attachment is gone, so no empty block
                    // is left behind.
                    if (attachmentDisplayViews.size == 0) {
                        mAttachmentDisplay.visibility = View.GONE
                    }
                }.create().show()
        }

        override fun OnDownloadClicked(path: String?, index: Int) {

        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_work_circle_create_new
    }
}
