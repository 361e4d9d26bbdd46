package com.teldatro.libworkgroup.activity

import android.Manifest
import android.graphics.Bitmap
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
import android.os.Message
import androidx.core.content.ContextCompat
import com.teldatro.libworkgroup.iview.ISubModuleView
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import java.io.File
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.widgets.WorkCircleGoldView
import com.teldatro.utils.SharedPreferencesUtils
import android.graphics.Rect
import android.os.Bundle
import com.teldatro.event.workgroup.WorkCircleUserSelectGoEvent
import com.teldatro.utils.IntentUtils
import org.greenrobot.eventbus.EventBus
import com.google.gson.GsonBuilder
import com.teldatro.model.crm.BigDataHolder
import com.teldatro.model.handover.GetHandBookBoModel
import com.teldatro.utils.CommonIntentUtils
import com.socks.library.KLog
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import android.annotation.SuppressLint
import android.util.DisplayMetrics
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.libworkgroup.widgets.WorkCircleGoldAppreciationView
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.MonthSelectView
import java.util.Date
import android.graphics.BitmapFactory
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataProvider
import com.teldatro.api.goldcoin.GoldCoinApi
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.utils.TLog
import com.teldatro.utils.VersionUtil
import com.teldatro.libworkgroup.widgets.WorkCircleModuleHeader
import com.teldatro.api.goldcoin.GoldCoinParamsSet
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.workgroup.WorkCircleUploadEvent
import com.teldatro.event.workgroup.WorkCircleUserSelectBackEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.gold.CanAppreciationBean
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.utils.DialogUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.text.TextUtils
import android.util.Log
import com.teldatro.libworkgroup.widgets.WorkCircleSplitLineStyle
import com.oblaria.cameraview.util.TimeUtil
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.oss.OssCreateManager
import com.teldatro.utils.WorkCircleUtils
import android.app.Activity
import com.alibaba.fastjson.JSON
import com.teldatro.event.ShareMessage
import com.teldatro.event.shop.ShopPaperShareSuccessEvent
import com.teldatro.model.handover.ModuleWhoCanSeeListData
import com.teldatro.framework.network.NetUtils
import com.teldatro.libworkgroup.event.SignatureFinishEvent
import com.teldatro.libworkgroup.widgets.WorkCircleSubModuleSignatureView

/**
 * The base ToolbarActivity supplies the hooks overridden here. initViews reads views such as
 * mModuleText and mContent that are only assigned by findViews, and findViews is called from
 * addEvents, so addEvents has to have run before initViews touches them.
 */
class WorkCircleCreateNewActivity : ToolbarActivity() {

    companion object {

        val TAG: String = WorkCircleCreateNewActivity::class.java.simpleName

        // 创建时状态码
        const val SUCCESS = 0
        /**
         * These values match the private UPLOAD_STATUS_* and LENGTH_OVERFLOW constants at the
         * bottom of the file, which initUploadData returns; initDataThread maps 1, 2, 10, 11 and
         * 12 to their toast messages and treats any other non-zero code like 1.
         */
        const val INVALID_DATA = 1
        const val EXCEPTION = 2
        const val INVALID_DATA_NO_NOTICE_TIME = 10
        const val INVALID_DATA_NO_NOTICE_WAY = 11
        /**
         * initUploadData measures etRemindTitle with String.length, so a 20-character title passes
         * and a 21-character one produces this code.
         */
        const val INVALID_DATA_NOTICE_TITLE_TOO_LONG = 12//通知标题太长

        /**
         * Four cells per row: initImageSize divides the screen width by 4, so a 1080-pixel-wide
         * display gives 270-pixel cells, and initGridView passes the same column count.
         */
        const val IMAGES_PER_ROW = 4
        /**
         * 5 × 60 × 1000 = 300000 milliseconds, five minutes; takeVideoOrPhoto passes the same
         * product to setTakeVideoTime as the recording limit.
         */
        const val TAKE_VIDEO_MAX_TIME = (5 * 60 * 1000).toLong()

        /**
         * The file-pick result and validateUploadData both compare against 200 × 1024 × 1024 =
         * 209,715,200 bytes, the first for a single file and the second for the sum of all
         * attachment sizes.
         */
        const val ATTACH_MAX_LENGTH_MB = 200

        // 数据存储器
        const val USER_TOKEN = "USER_TOKEN"
        /**
         * SharedPreferences file for drafts. Within it, the key "state" plus the user id holds "1"
         * when a saved draft exists and "0" otherwise, and "handoverBookBo" plus the user id holds
         * the Gson JSON of the saved model.
         */
        const val SP_KEY_DRAFT = "ovodraft"

        /**
         * Removes later duplicates in place, comparing with User.equals, keeping the first
         * occurrence where it stands and returning the same list instance. For [A, B, A, C, B],
         * pass i=0 drops index 2 to give [A, B, C, B], pass i=1 drops index 3 to give [A, B, C],
         * and the remaining passes find nothing.
         */
        fun removeDuplicate(list: MutableList<User>): MutableList<User> {
            // The range is computed once when the loop starts, even though elements are removed;
            // the inner condition j >= i + 1, with j starting at the current last index, keeps
            // list[i] and list[j] in bounds after the list shrinks.
            for (i in 0 until list.size - 1) {
                var j = list.size - 1

                // Walking j downward means removing index j shifts only elements that were already
                // compared, so none is skipped.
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

    /**
     * Rebuilt on every tap by showSelectNoticeWayDialog, so the preselected row reflects the
     * current targetWayIndex.
     */
    private var selectNoticeWayDialog: AlertDialog? = null

    /**
     * Two-row bottom list from the workcircle_create_store_categry array: row 0 clears the
     * department and row 1 opens the store chooser. The department row shows it only once a
     * department is already set.
     */
    lateinit var mListNoTitleDialog: ListNoTitleDialog
    /**
     * Created on the first tap of the deadline row with NoticeDeadlineCallBack and reused on later
     * taps.
     */
    internal var mSweetHomeNoticeYMDDialog: SweetYMDHMDialog? = null

    private lateinit var mTvHomeNoticeWay: TextView

    /**
     * initUploadData reads this text back as a yyyy-MM-dd date, rejects it with code 10 when it is
     * empty or equals the handover_null string, and otherwise appends " 23:59:59" to form
     * announcementDeadline.
     */
    internal lateinit var mTvNoticeDeadline: TextView

    /**
     * Copied from cachedUser in initViews; its id is part of both draft keys, which is why the
     * draft code dereferences it with !!.
     */
    var user: User? = null

    /**
     * Taken from the transit_BOOLEAN_is_usedraft extra; the back arrow offers to keep a draft only
     * when this is true.
     */
    var isUseDraft = false// 是否使用草稿
    /**
     * Set to 1 when a secretary template is used and mRemindAll is checked, otherwise 0; handed to
     * getJsonValue when the post is sent.
     */
    private var sendMsg = 0

    // 共有元素
    private var selectedDepartment: HandoverSortModel? = null
    /**
     * Last template applied by handleSelectModule; comparing its id lets a repeated pick of the
     * same template return early. null means no template is selected.
     */
    private var selectedModule: HandoverSortModel? = null


    /**
     * From TRANSIT_APPRECIATED_USER_ID; on the appreciation path a value above 0 is written into
     * every sub-item child by prefillAppreciatedUser.
     */
    private var appreciatedUserId: Int = 0

    private lateinit var mContent: EditText

    private lateinit var etRemindTitle: EditText
    private lateinit var mRemind : LinearLayout

    private lateinit var mRemindAll: ToggleButton
    private lateinit var mRemindText : TextView
    private lateinit var mDepartment : LinearLayout
    /**
     * 部门 Text
     */
    private lateinit var mDepartmentText: TextView
    lateinit var mModuleLayout: LinearLayout

    private lateinit var mForceRemind: LinearLayout
    private lateinit var mForceRemindSwitch: SwitchButton
    private lateinit var mHomeNotice: LinearLayout
    private lateinit var mHomeNoticeSwitch: SwitchButton

    private lateinit var mHomeNoticeTitle: LinearLayout
    private lateinit var mHomeNoticeWay: LinearLayout
    private lateinit var mNoticeDeadline: LinearLayout

    private lateinit var mGoldReward: LinearLayout
    private lateinit var mGoldRewardSwitch: SwitchButton

    private lateinit var mModule: LinearLayout
    private lateinit var mModuleText : TextView
    private lateinit var mGroup : LinearLayout
    private lateinit var mGroupText : TextView
    private var mContentView: LinearLayout? = null
    private lateinit var mAttachment: LinearLayout
    private lateinit var mAttachmentDisplay: LinearLayout

    private lateinit var mToggleLayout : LinearLayout
    private lateinit var llCommitSuccess: LinearLayout

    private lateinit var tvBottomCommit: TextView
    
    private lateinit var llMainEditArea: LinearLayout
    private lateinit var llMainSelectArea: LinearLayout
    private lateinit var mAllowedViewText : TextView
    private lateinit var mAllowedView : LinearLayout

    private lateinit var mShareLayout: LinearLayout
    private var mShareImage: ImageView? = null
    private lateinit var mShareTitle: TextView


    private var userList: MutableList<User>? = ArrayList()

    // 附件类型
    private var attachmentTypes: List<String> = ArrayList()
    /**
     * Parallel to attachmentTypes: the position of a file's MIME-derived type in attachmentTypes
     * selects the icon resource at the same position here. Both are loaded in initUi or
     * initCopyUi, and this typed array is recycled in onDestroy.
     */
    private var attachmentImageResources: TypedArray? = null
    /**
     * Views for the picked files. At submit, uploadAttachments rebuilds handoverBookBo.attachments
     * from these views, so removing a view is what removes a file from the post.
     */
    private val attachmentDisplayViews = ArrayList<WorkCircleAttachmentDisplayView>()
    private lateinit var mGridView: WorkCircleGridView
    /**
     * Cell views handed to mGridView.initGridView; initModuleView clears the list before binding
     * the grid again for templates with isSay 0.
     */
    private val imageViews = ArrayList<WorkCircleImageView>()
    /**
     * Sent back to the group list (request 35) so the list can restore its previous state; the
     * result replaces it.
     */
    private val groupCaches = ArrayList<HandoverSortModel>()
    /**
     * Groups chosen for secretary templates; initUploadData joins their ids into groupIds, and a
     * non-empty choice makes the post non-open.
     */
    private val selectedGroups = ArrayList<HandoverSortModel>()

    /**
     * Template in use, null when none is selected. handleIsEdit, handleIsRemind and initModuleView
     * read its isEdit, isRemind, isSay, isSecretary and visibility lists.
     */
    private var handoverBookMoudle: HandoverBookMoudle? = HandoverBookMoudle()
    /**
     * One WorkCircleModuleView per sub-item, in handoverBookBo.subItems order. A view's position
     * here is the moduleViewIndex that click callbacks, the capture result and
     * SignatureFinishEvent use to find it again.
     */
    internal val moduleViewList: MutableList<WorkCircleModuleView> = ArrayList()

    /**
     * Number of entries in the main grid. OnImageSizeChange moves it by one, it is copied into
     * mGridView.totalImageSize, and onCameraRequest refuses new captures once it reaches 12.
     */
    private var imageCollectionSize: Int = 0
    /**
     * Capture target: -1 sends the next capture to the main grid, and a value of 0 or more sends
     * it to that sub-view of moduleViewList[requestModuleViewIndex].
     */
    private var requestCameraIndex = -1
    /**
     * Viewer-result target: -1 means the main grid and 0 or more a sub-view's grid; the starting
     * -2 matches neither, so a request-24 result arriving while it is still -2 is dropped.
     */
    private var cropIndex = -2
    private var requestModuleViewIndex = -1
    private var cropModuleViewIndex = -1
    /**
     * true means visible to everyone; initUploadData then sends isLookAll 1 whatever allowedUser
     * holds.
     */
    private var lookAll = true

    /**
     * Viewers chosen on the selection screen or copied from the template by initModuleView;
     * initUploadData joins their ids into looks.
     */
    private val allowedUser = ArrayList<User>()

    private var remindAll = false

    private lateinit var mHomeNoticeDivider: View
    private lateinit var mNoticeDeadlineDivider: View
    private lateinit var mNoticeWayDivider: View

    private lateinit var mForceRemindDivider: View

    private lateinit var mGoldRewardDivider: View

    /**
     * Viewers prescribed by the template: initModuleView fills it from whoCanSeeList and
     * roleCanSeeList, copies it into allowedUser and clears it again, so it is empty once
     * initModuleView returns.
     */
    private val fixedAllowedUser = ArrayList<User>()
    /**
     * true when started with a TRANSIT_MODULE_ID above 0. The menu button is then not inflated,
     * the edit and select areas give way to the bottom submit button, sub-item headers are left
     * out, submit asks for confirmation, and a successful save shows llCommitSuccess instead of
     * finishing.
     */
    private var fixModuleId = false

    /**
     * true for templates of type 4, set by initGoldViewUi; commitClick then checks the single
     * WorkCircleGoldView and builds acceptAddMoBean.
     */
    private var isGoldMo = false
    /**
     * For contact results with index -1, tells the callback whether they are reminder recipients
     * (true, set by the reminder row) or not (false, set by the viewer row).
     */
    private var isRequireRemind = true//是否是需要提醒的
    /**
     * Passed into every WorkCircleModuleView; initGoldAppreciationData replaces it with the server
     * result before the views are built.
     */
    private var appreciationTimesBean = AppreciationTimesBean()

    // 是否从附件库添加的附件
    private var attachmentMatchId: String? = null
    private var targetHandoverBookId = 0
    /**
     * One date dialog shared by all sub-views. showYmdDialog stores ymdIndex and
     * ymdModuleViewIndex before each show, so the single callback writes into the view that opened
     * it.
     */
    private var ymdDialog: SweetYMDHMDialog? = null
    private var ymdIndex = -1
    private var ymdModuleViewIndex = -1
    internal val sdfYMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * loadingDialog is created together with circleProgressDialog in initProgressDialog.
     */
    lateinit var loadingDialog: MaterialLoadingDialog
    /**
     * Dismissing this dialog calls resetStatus through the listener set in initProgressDialog,
     * which ends the upload state.
     */
    lateinit var circleProgressDialog: CircleProgressDialog

    // 内容
    private var postContent = ""
    /**
     * From TRANSIT_APPRECIATED_USER_NAME, empty when absent; prefillAppreciatedUser writes it as
     * userName.
     */
    private var appreciatedUserName = ""
    /**
     * Paths from the IMAGE_URL extra; initGridView reads each file's size and adds it to the main
     * grid.
     */
    private var postImage: List<String> = ArrayList()

    /**
     * Upload queue built by initUploadData: the image lists of the module views in moduleViewList
     * order, followed by the main grid's list as the last element, which resignData copies into
     * showPics.
     */
    private val totalImages = ArrayList<List<PicBo>>()
    private var imagePath = ""
    /**
     * From TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION; it makes initViews look up the first
     * type-5 template and gives a default text when HANDOVER_CONTENT is blank.
     */
    private var isFromWorkCircleAppreciation = false
    /**
     * true for type-5 templates. Contact picks then go to the module view's
     * WorkCircleGoldAppreciationView, and submit first asks queryCanAppreciation.
     */
    private var isGoldAppreciationMo = false

    /**
     * Built by commitClick for type-4 templates and passed to getJsonValue; it is set back to null
     * at the start of each submit check.
     */
    private var acceptAddMoBean: AcceptAddMoBean? = null
    private lateinit var handoverBookBo : HandoverBookBo

    /**
     * Index 0 is the banner style and index 1 the dialog style; targetWayIndex and the model's
     * isAnnounceForm index into it. Lazy, so getString runs only after the activity has its
     * resources.
     */
    private val noticeWayArray: Array<String> by lazy {
        arrayOf(
            getString(R.string.handover_notice_banner),
            getString(R.string.handover_notice_dialog)
        )
    }

    /**
     * Chosen notice style, -1 until the user picks one. initUploadData refuses the announcement
     * with code 11 when the model's isAnnounceForm is 2 and this is still -1, and otherwise copies
     * it into isAnnounceForm.
     */
    private var targetWayIndex = -1

    /**
     * Set right before the capture screen opens and cleared by the first result event, so a second
     * event on the same subscription is ignored.
     */
    private var doubleClick = false
    /**
     * Upload cursor within the current group of totalImages, or the attachment index in the
     * attachment stage.
     */
    private var itemCount = 0
    /**
     * Index of the group in totalImages being uploaded; when it reaches totalImages.size the stage
     * is over and resignData runs.
     */
    private var itemListCount = 0

    /**
     * current and total feed the progress dialog's count; total is summed in initImageList and
     * initVideoList and set to the attachment count in uploadAttachments.
     */
    private var current = 0
    private var total = 0
    /**
     * Grid cell size in pixels from initImageSize, passed to the grid and to every module view.
     */
    private var singleImageSize = 0

    /**
     * Set by validateUploadData and cleared by resetStatus or a failed save; while true,
     * commitClick returns at once.
     */
    private var isUploading = false

    /**
     * Stage flags read by the OssUploadEvent handler: none set means the image stage,
     * imageUploaded alone the thumbnail stage, imageUploaded and thumbUploaded the video stage,
     * and all three the attachment stage.
     */
    private var imageUploaded = false
    private var videoUploaded = false
    private var thumbUploaded = false

    private lateinit var nestedScrollView: NestedScrollView

    /**
     * 监听
     */
    private val mainGridViewClickListener = object : OnWorkCircleGridViewClickListener {
        // The count moves by one per add or remove and is written back so the grid can apply its
        // own limit.
        override fun OnImageSizeChange(add: Boolean) {
            if (add) {
                imageCollectionSize++
            } else {
                imageCollectionSize--
            }

            mGridView.totalImageSize = imageCollectionSize
        }

        // Capture is refused once the main grid holds 12 entries. The index passed in becomes
        // requestCameraIndex, and takeVideoOrPhoto's result handler puts the capture in the main
        // grid only while that index is -1.
        override fun onCameraRequest(index: Int) {

            if (imageCollectionSize < 12) {

                requestCameraIndex = index

                takeVideoOrPhoto()
            } else {
                ToastUtil.showToast(this@WorkCircleCreateNewActivity, R.string.handover_create_pictures_limit, 12)
            }

        }

        // Opens the image viewer with request code 24; cropIndex and cropModuleViewIndex are
        // stored first so onActivityResult knows which grid takes the returned list.
        override fun onImageClicked(
            imagePaths: List<PicBo>?,
            position: Int,
            view: View?,
            index: Int,
            moduleViewIndex: Int
        ) {

            var options: ActivityOptionsCompat? = null

            if (view != null) {
                options = ActivityOptionsCompat.makeScaleUpAnimation(
                    view, 0, 0,
                    view.width,
                    view.height
                )
            }

            cropIndex = index
            cropModuleViewIndex = moduleViewIndex

            // onActivityResult reads the returned list from the same IMAGE_DETAIL_VIEWS key;
            // LOCAL_IMAGE tells the viewer the entries are local files.
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                .withBoolean("LOCAL_IMAGE", true)
                .withInt("CURRENT_INDEX", position).navigation(this@WorkCircleCreateNewActivity, 24)

        }

    }

    private val subItemClickListener = object : OnWorkCircleSubItemClickListener {

        // Opens the shared date dialog aimed at sub-view index of module view moduleViewIndex.
        override fun OnCalendarClick(index: Int, view: View?, moduleViewIndex: Int) {
            showYmdDialog(index, moduleViewIndex)
        }

        // Starts a contact pick for a sub-view, and getContact's callback matches the result back
        // by index. On gold-appreciation templates the pick is single-person and targets the
        // module view's appreciation widget rather than a mission view.
        override fun OnAtPersonClick(
            index: Int,
            multi: Boolean,
            moduleViewIndex: Int,
            selectedAll: Boolean
        ) {

            // Stored because the contact callback and the request-17 result look the module view
            // up through this field.
            requestModuleViewIndex = moduleViewIndex
            if (isGoldAppreciationMo) {
                val workCircleGoldAppreciationView =
                    moduleViewList[moduleViewIndex].workCircleGoldAppreciationView
                val selectList = workCircleGoldAppreciationView!!.users
                getContact("CONTACT_SINGLE", selectedAll, multi, false, index, selectList)
                return
            }
            // multi selects CONTACT_MUTI, whose result fills the mission view's user list;
            // otherwise WORK_CIRCLE_SORT, whose result sets one checker.
            val selectList =
                (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).users
            getContact(if (multi) "CONTACT_MUTI" else "WORK_CIRCLE_SORT", selectedAll, multi, false, index, selectList)
        }

        // Both indexes are stored before the permission request because the capture result is
        // routed by them.
        override fun OnCameraClick(index: Int, moduleViewIndex: Int) {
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

        // Preview only: navigation() has no request code, so nothing comes back to
        // onActivityResult.
        override fun OnImageClicked(picBo: List<PicBo>?, index: Int, view: View?, moduleViewIndex: Int) {
            var options: ActivityOptionsCompat? = null

            if (view != null) {
                options = ActivityOptionsCompat.makeScaleUpAnimation(
                    view, 0, 0,
                    view.width,
                    view.height
                )
            }
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", picBo as Serializable)
                .withInt("CURRENT_INDEX", index).navigation()
        }

        // Puts the mission view's text back to the "no due time" string.
        override fun OnDeleteClick(index: Int, view: View?, moduleViewIndex: Int) {
            val editText =
                (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).getmAtPerson()
            editText.setText(getString(R.string.handover_no_due_time))
        }

        // Lets a sub-view set the grid target that the request-24 result will update.
        override fun onUpdateCorpIndex(index: Int, cropViewIndex: Int) {
            cropIndex = index
            cropModuleViewIndex = cropViewIndex
        }

        // Sends the current sub-item values to workCircle/caulatorBook as {"caculatorId": ids,
        // "dataList": [{"id", "data"}]}; valueMap must not be null. For {3: "12", 5: "null"} the
        // list holds {"id":"3","data":"12"} and {"id":"5","data":"0"}, in HashMap iteration order,
        // and CalculatorRequestCallback receives the reply.
        override fun onAutoCalculate(valueMap: HashMap<Int, String>?, caculatorIds: String?) {

            val valueList = ArrayList<JSONObject>()
            val entrySet = valueMap!!.entries

            for (entry in entrySet) {
                val json = JSONObject()
                json["id"] = entry.key.toString()
                // The literal string "null" is sent as "0"; other values pass unchanged.
                json["data"] = if (entry.value == "null") "0" else entry.value
                valueList.add(json)
            }
            val jsonObject = JSONObject()
            jsonObject["caculatorId"] = caculatorIds
            jsonObject["dataList"] = valueList


            val params = OkHttpRequestParams(this@WorkCircleCreateNewActivity)
            params.applicationJson(jsonObject)

            OkHttpRequest.post("workCircle/caulatorBook", params, CalculatorRequestCallback(this@WorkCircleCreateNewActivity))

        }

        // Opens the signature screen with the sub-view and module-view indexes; the drawn image
        // comes back as a SignatureFinishEvent whose index and moduleViewIndex locate the view.
        override fun onSignatureClick(index: Int, moduleViewIndex: Int, title: String?) {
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

        // Asks before removing. Removing the view is enough to drop the file from the post,
        // because uploadAttachments rebuilds handoverBookBo.attachments from
        // attachmentDisplayViews; the container is hidden once no views remain.
        override fun OnDeletedClicked(displayView: WorkCircleAttachmentDisplayView?) {
            AlertDialog.Builder(this@WorkCircleCreateNewActivity)
                .setMessage(getString(R.string.handover_delete_attachment))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.commit)) {dialog : DialogInterface, which: Int ->
                    attachmentDisplayViews.remove(displayView)
                    mAttachmentDisplay.removeView(displayView)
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

    /**
     * Messages posted to the base class handler: 33 shows the non-cancellable wait dialog, and
     * createNewHandoverBook1 sends it before the save request; 34 closes the dialog.
     */
    override fun handlerLocalMessage(message: Message?) {
        when (message?.what) {
            // 显示不可取消的等待框
            33 -> startDialogCantDismiss(getString(R.string.dialog_wait_message))
            34 -> closeDialog()
        }
    }

    /**
     * Request codes: 24 image viewer, 17 checker pick, 18 template pick, 35 group pick, 34 file
     * pick. Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                24 -> {
                    // 缩放图片回调
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            val albumViewList = extras.getSerializable("IMAGE_DETAIL_VIEWS")
                            if (albumViewList is List<*>) {
                                // An empty returned list leaves the grid unchanged.
                                if (albumViewList.size > 0) {
                                    // 默认附件
                                    if(cropIndex == -1){
                                        // cropIndex -1 was set by the main grid's click listener;
                                        // a value of 0 or more was set by a sub-view, whose module
                                        // is located through cropModuleViewIndex.
                                        mGridView.updateImageView(albumViewList as List<PicBo>)
                                    } else if (cropIndex >= 0){
                                        // 子模板的图片附件
                                        (moduleViewList.get(cropModuleViewIndex).moduleViews.get(cropIndex)as ISubModuleView).getmGridView().updateImageView(albumViewList as List<PicBo>)
                                    }
                                }
                            }
                        }
                    }
                }
                17 -> {
                    // @，抄送人
                    if (data != null) {
                        // REQUEST_VIEW_INDEX -1 means no sub-view; the module view comes from
                        // requestModuleViewIndex, stored when the pick started.
                        val index = data.getIntExtra("REQUEST_VIEW_INDEX",-1)
                        if(index!=-1){
                            val checker =  data.getSerializableExtra("REQUEST_VIEW_CHECKER") as User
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
                            // RESULT_HANDOVER_LIST and MODULE_SELECT have to be present, because
                            // these casts throw on a missing value; handleSelectModule does the
                            // rest.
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
                        if(extras!=null) {
                            // The old selection is replaced only when extras exist; the label
                            // below is rebuilt from whatever selectedGroups then holds.
                            selectedGroups.clear()
                            var list = extras.getSerializable("SELECTED_GROUPS") as List<HandoverSortModel>
                            selectedGroups.addAll(list)
                            groupCaches.clear()
                            var cacheList = extras.getSerializable("CACHE_GROUP") as List<HandoverSortModel>
                            groupCaches.addAll(cacheList)
                        }

                        // 显示
                        val stringBuilder = StringBuilder()
                        // An empty selection, or one whose first group has a blank id, shows the
                        // "public" label. Otherwise the names are joined: groups X and Y give
                        // "X,Y," and the trailing comma is cut to "X,Y".
                        if(selectedGroups.size == 0 || StringUtils.isBlank(selectedGroups.get(0).id)){
                            mGroupText.setText(getString(R.string.handover_public))
                            mGroupText.setTextColor(ContextCompat.getColor(this, R.color.message_orange))
                        } else{
                            for (group in selectedGroups) {
                                stringBuilder.append(group.name).append(",")
                            }
                            mGroupText.text = stringBuilder.substring(0, stringBuilder.length - 1).toString()
                            mGroupText.setTextColor(ContextCompat.getColor(this, R.color.handover_black))
                        }
                    }
                }
                34 -> {
                    // 获取文件或者系统相册回调，path是文件本身的绝对路径
                    if (data != null) {
                        try {
                            // The URI is turned into a path. A blank path means the file is gone,
                            // a file larger than 209,715,200 bytes is refused, and anything thrown
                            // on the way ends in the data_error toast.
                            var uri = data.data
                            var fileAbsolutePath : String ? = null
                            if(uri!=null){
                                fileAbsolutePath = FileUtils.getPathFromUri(this, uri)
                            }
                            if(!StringUtils.isBlank(fileAbsolutePath)){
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
        // Picking the template already in use returns here, which keeps the filled-in sub-items.
        if(selectedModule!=null&&selectedModule!!.id == temCat.id) {
            // 如果上一次选择的module的Id和这次一直，那么不进行处理，直接返回
            return
        }


        // 重置金牌权益的金牌榜样/表扬的值
        isGoldAppreciationMo = false
        // From here on the screen is reset for the new template: the appreciation flag, the gold
        // reward row and the module view list.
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
            // A blank id is the "no template" entry. The screen returns to its defaults,
            // handoverBookMoudle becomes null and the model's module and sub-item lists are
            // emptied, so commitClick will ask for a template again.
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


        // Secretary templates keep the current handoverBookMoudle object rather than selectModel,
        // mark it with isSecretary 1, and build the views without fetching sub-items; the sub-item
        // list has just been emptied.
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
            // Normal templates replace handoverBookMoudle with the picked model and make it the
            // model's only module.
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
                if(specialTag != null && specialTag == 1){
                    showGoldReward(true)
                }
            }

            //设置全部可见，清空提醒人
            if(selectedModule?.moudleType == 4){
                // Type 4 templates skip the sub-item fetch: visibility becomes public, reminders
                // are cleared, and initGoldViewUi loads the coin balance instead.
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

            // The string id is parsed with toInt for the sub-item request.
            constructSubItemBo(selectedModule!!.id.toInt())
        }


    }


    /**
     * 自定义从库中选择文件适配文件夹类型
     */
    private fun configFile(path: String?) {
        // Builds an attachment record of type "1" from a picked path. A path not on disk is
        // ignored without a message, a path already shown gets the "already selected" toast, and
        // any exception gets the file_exception toast.
        try {
            var handoverBookAttachmentBo = HandoverBookAttachmentBo()
            // fileAttachment 路径
            val temPath = path
            // fileAttachment 附件类型
            val attrType = MimeUtils.getAttrType(path)

            val file = File(path)
            // 判断是否存在
            if (file.exists()) {
                // 判断是否选择过相同的附件
                if (!hasSelected(temPath)) {
                    handoverBookAttachmentBo.path = temPath
                    handoverBookAttachmentBo.attaType = attrType
                    handoverBookAttachmentBo.name = file.name
                    handoverBookAttachmentBo.type = "1"
                    handoverBookAttachmentBo.size = file.length()

                    // The position of the MIME-derived type in attachmentTypes selects the icon at
                    // the same position in attachmentImageResources.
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
        // Linear scan comparing stored path strings with ==, so one file reached through two
        // different path strings counts as two.
        for (view in attachmentDisplayViews) {
            if (view.attachmentBo.path == path) {
                return true
            }
        }
        return false
    }


    /**
     * Copies imageCollectionSize back into the grid when returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        mGridView.totalImageSize = this.imageCollectionSize
    }

    /**
     * Hides the soft keyboard tied to mContent's window.
     */
    override fun onPause() {
        super.onPause()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mContent.windowToken, 0)
    }

    /**
     * Without draft mode the back arrow finishes at once. In draft mode each module view first
     * copies its inputs into the model; the screen then closes without asking if the text is blank
     * and there are no grid images, no attachments and no sub-item child with content or pictures.
     * Otherwise a dialog offers to exit, setting the draft state to "0", or to save, which writes
     * state "1" and the model's JSON only when initUploadData(true) returns 0. false is returned
     * while the dialog is up.
     */
    override fun onNavigationClick(): Boolean {
        if (!isUseDraft) {
            finish()
            return true
        } else {
            for (i in moduleViewList.indices) {
                moduleViewList[i].initUploadData(true)
            }
            var hasMoudle = false
            if (!ListUtils.isEmpty(handoverBookBo.subItems)) {
                // break leaves only the inner loop; the outer loop checks hasMoudle to stop as
                // well.
                run {
                    for (list in handoverBookBo.subItems) {
                        if (!ListUtils.isEmpty(list.childs)) {
                            for (projectBo in list.childs) {
                                if (!StringUtils.isBlank(projectBo.content) || !ListUtils.isEmpty(projectBo.showPics)) {
                                    hasMoudle = true
                                    break
                                }
                            }
                        }
                        if (hasMoudle) break

                    }
                }
            }
            if (StringUtils.isBlank(mContent.text.toString().trim())) {
                if (ListUtils.isEmpty(mGridView.images) && ListUtils.isEmpty(handoverBookBo.attachments) && !hasMoudle) {
                    finish()
                    return true
                }
            }
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.handover_exit_create))
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.handover_exit)) { dialogInterface, i ->
                        SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "state" + user!!.id, "0")
                        finish()
                    }
                    .setPositiveButton(getString(R.string.handover_continue)) { dialogInterface, i ->
                        if (initUploadData(true) == 0) {
                            ToastUtil.showToast(this@WorkCircleCreateNewActivity, getString(R.string.save_success))
                            SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "state" + user!!.id, "1")
                            val gson = Gson()
                            // showPics is filled from the main grid only for the saved JSON; the
                            // draft branch of initUi puts those pictures back into the grid.
                            handoverBookBo.showPics = mGridView.images
                            SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "handoverBookBo" + user!!.id, gson.toJson(handoverBookBo))
                        } else {
                            ToastUtil.showToast(this@WorkCircleCreateNewActivity, getString(R.string.save_fail))
                            SharedPreferencesUtils.setString(this@WorkCircleCreateNewActivity, "ovodraft", "state" + user!!.id, "0")
                        }

                        finish()
                    }.create().show()
            return false
        }
    }

    /**
     * Fixed-module screens use the bottom submit button instead of this menu item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!fixModuleId) {
            menuInflater.inflate(R.menu.menu_right, menu)
            val item = menu.findItem(R.id.action_commit)
            item.setTitle(R.string.handover_comment_submit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            return commitClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every branch returns true, so the menu event counts as handled. The checks run in order: an
     * upload already running, a chosen template (an empty module list and the -1 placeholder both
     * fail), the gold-appreciation and gold-coin rules, and a department when the template has
     * isDep 1; then initDataThread takes over.
     */
    private fun commitClick(): Boolean {
        if (isUploading) {
            return true
        }
        if (ListUtils.isEmpty(handoverBookBo.moudles)) {
            ToastUtil.showToast(this, getString(R.string.workgroup_pls_select_template_then_commit))
            return true
        }

        if (handoverBookBo.moudles[0].id < 0) {
            ToastUtil.showToast(this, getString(R.string.workgroup_pls_select_template_then_commit))
            return true
        }

        // Gold appreciation needs a chosen person. The rest runs asynchronously, since
        // queryCanAppreciation calls initDataThread only when the server allows it.
        if (isGoldAppreciationMo) {
            if (!ListUtils.isEmpty(moduleViewList)) {
                val workCircleGoldAppreciationView = moduleViewList[0].workCircleGoldAppreciationView!!
                val users = workCircleGoldAppreciationView.users
                if (ListUtils.isEmpty(users)) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_gold_select_appreciation_person))
                    return true
                } else {
                    this.queryCanAppreciation(users[0].id)
                    return true
                }

            } else {
                ToastUtil.showToast(this, getString(R.string.data_error))
                return true
            }
        }


        acceptAddMoBean = null
        // The type-4 checks run only when mModuleLayout holds exactly one child, which is cast to
        // WorkCircleGoldView; with any other child count an empty AcceptAddMoBean is sent.
        if (isGoldMo) {
            acceptAddMoBean = AcceptAddMoBean()
            if (mModuleLayout.childCount == 1) {
                if (StringUtils.isBlank(mContent.text.toString())) {
                    ToastUtil.showToast(this, getString(R.string.say_something))
                    return true
                }
                val mo = mModuleLayout.getChildAt(0) as WorkCircleGoldView
                if (ListUtils.isEmpty(mo.selectPeopleList)) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_please_select_gold_pepole))
                    return true
                }

                // A negative otherCoins gets the gold_not_enough toast, and a currentCoins of 0 or
                // less gets the select-coins toast.
                if (mo.otherCoins < 0) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_gold_not_enough))
                    return true
                }

                if (mo.currentCoins <= 0) {
                    ToastUtil.showToast(this, getString(R.string.workgroup_please_select_coins))
                    return true
                }
                // Ids are joined with a trailing comma: users 3 and 8 give "3,8,".
                val userSb = StringBuilder()
                for (i in 0 until mo.selectPeopleList.size) {
                    userSb.append(mo.selectPeopleList[i].id.toString()).append(",")
                }

                acceptAddMoBean!!.userList = userSb.toString()
                acceptAddMoBean!!.reason = mContent.text.toString()
                acceptAddMoBean!!.eachGoldNum = mo.currentCoins

            }

        }


        // Local copy, so the null check still holds inside the block.
        val handoverBookMoudle = this.handoverBookMoudle
        if (handoverBookMoudle != null) {
            if (handoverBookMoudle.isDep == 1) {
                if (selectedDepartment == null) {
                    ToastUtil.showToast(this, getString(R.string.select_store))
                    return true
                }
            }
        }
        initDataThread()
        return true
    }

    /**
     * Wires all click handlers; findViews must run first because every lateinit view used below is
     * assigned there.
     */
    override fun addEvents() {
        findViews()
        //添加图片的点击事件
        mGridView.setOnItemClickListener { _, view, position, _ ->
            if (!mGridView.isResource(position)) {
                val options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                        0,
                        0,
                        view.width,
                        view.height)
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(options)
                        .withSerializable("IMAGE_DETAIL_VIEWS", mGridView.images as Serializable)
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", position)
                        .withBoolean("HAS_LONG_CLICK_EVENT", false)
                        .navigation(this, 24)
                cropIndex = -1
            }
        }

        // Template list with request 18, in create mode with module filtering; the choice is
        // applied through handleSelectModule.
        mModule.setOnClickListener {
            readyGoForResult(WorkCircleListActivity::class.java, 18, Bundle().apply {
                putInt("HANDOVER_LIST_TYPE", 2)
                putBoolean("FILTER_MODULE", true)
                putBoolean("IS_CREATE_NEW", true)
            })
        }

        // The selection screen gets the current state as a WorkCircleUserSelectGoEvent, posted 100
        // ms after starting it, and answers with WorkCircleUserSelectBackEvent. Setting
        // isRequireRemind to false keeps a later index -1 contact result out of the reminder list.
        mAllowedView.setOnClickListener {
            isRequireRemind = false
            startActivity(Intent(this, WorkCircleViewSelectActivity::class.java))
            mHandler.postDelayed({
                EventBus.getDefault().post(WorkCircleUserSelectGoEvent(allowedUser, null, fixedAllowedUser, lookAll))
            }, 100)
        }

        // Index -1 routes the callback to the reminder branch; the current list and remindAll
        // preselect the contact screen.
        mRemind.setOnClickListener {
            isRequireRemind = true
            getContact("CONTACT_MUTI", remindAll, true, false, -1, userList)
        }

        mNoticeDeadline.setOnClickListener {
            mSweetHomeNoticeYMDDialog?.also {
                it.show()
                return@setOnClickListener
            }

            // The dialog is built once, with NoticeDeadlineCallBack, and shown on every later tap.
            if (mSweetHomeNoticeYMDDialog == null) {
                mSweetHomeNoticeYMDDialog = SweetYMDHMDialog(this, NoticeDeadlineCallBack(this), 1)
            }
            mSweetHomeNoticeYMDDialog?.show()
        }

        mHomeNoticeWay.setOnClickListener {
            showSelectNoticeWayDialog()
        }

        //开启公告
        mHomeNoticeSwitch.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                //显示通知性质和时间
                mNoticeDeadline.visibility = View.VISIBLE
                mNoticeDeadlineDivider.visibility = View.VISIBLE
                handoverBookBo.setNoticeEnabled(true)
                mHomeNoticeTitle.visibility = View.VISIBLE
                // Turning the announcement on shows the title and deadline rows; the style row
                // appears only when the model's isAnnounceForm is 2. Turning it off hides all of
                // them and clears noticeEnabled.
                if (handoverBookBo.getIsAnnounceForm() != null && handoverBookBo.getIsAnnounceForm() == 2) {
                    mHomeNoticeWay.visibility = View.VISIBLE
                    mNoticeWayDivider.visibility = View.VISIBLE
                }
            } else {
                handoverBookBo.setNoticeEnabled(false)
                mHomeNoticeTitle.visibility = View.GONE
                mNoticeDeadline.visibility = View.GONE
                mNoticeDeadlineDivider.visibility = View.GONE
                mHomeNoticeWay.visibility = View.GONE
                mNoticeWayDivider.visibility = View.GONE
            }

        }

        // With no department set, this opens the store picker directly; the class name given here
        // has to equal the one the ChooseStoreEvent handler checks. With one set, the bottom list
        // offers clearing it or picking again.
        mDepartment.setOnClickListener {
            if (selectedDepartment == null) {
                IntentUtils.Builder(this).setClassName("WorkCircleCreateNewActivity")
                        .setIntentType(99)
                        .setShowClosedShop(false)
                        .build()
                        .goToStoreSelect()
                return@setOnClickListener
            }

            if (isFinishing || isDestroyed) {
                return@setOnClickListener
            }

            mListNoTitleDialog.showAtLocation()
        }

        // File picking starts only after the storage permission, handled by
        // StoragePermissionCallBack; the 34 branch of onActivityResult takes the picked file.
        mAttachment.setOnClickListener {
            val requestFile = getString(R.string.request_access_file_storage_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, requestFile, "STORAGE",
                    StoragePermissionCallBack(this), Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Group list with request 35; the cache goes in so the list can restore its previous
        // state.
        mGroup.setOnClickListener {
            readyGoForResult(WorkCircleListActivity::class.java, 35, Bundle().apply {
                putInt("HANDOVER_LIST_TYPE", 1)
                putSerializable("CACHE_GROUP", groupCaches as Serializable)
            })
        }

        tvBottomCommit.setOnClickListener {
            commitClick()
        }

        // when the soft keyboard is up and the title field has focus, scroll to the bottom
        val root = findViewById<View>(android.R.id.content)
        // Keyboard detection: when more than 15% of the root height lies below the visible frame,
        // the keyboard counts as open. A 2000-pixel root with a visible bottom at 1200 hides 800,
        // which is more than 300, and if the title field has focus the scroll view moves to the
        // bottom of its last child.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val rootInvisibleHeight = root.rootView.height - r.bottom
            if (rootInvisibleHeight > root.rootView.height * 0.15) {
                if (etRemindTitle.hasFocus()) {
                    val child = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
                    val scrollY = child.bottom + nestedScrollView.paddingBottom
                    nestedScrollView.smoothScrollTo(0, scrollY)
                }
            }
        }
    }


    /**
     * Picks the model, reads the intent extras and chooses a build path. Copy-and-create goes to
     * initCopyUi and stops; otherwise a -1 placeholder template is added when the module list is
     * empty, and initUi runs, possibly after a draft prompt. getModules may have started a request
     * that later ends in handleSelectModule.
     */
    override fun initViews() {
        this.user = this.cachedUser
        // 从工作圈复制创建
        val isFromWorkCircleCopyAndCreate = this.intent.getBooleanExtra("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_COPY_AND_CREATE", false)
        // 缓存模型 (从工作圈复制创建时，有数据则用复制的数据)
        val serializableHandover = this.intent.getSerializableExtra("HANDBOOK_MODEL")
        // The intent model is used if the extra is a HandoverBookBo; on the copy path it is
        // replaced when BigDataHolder holds non-empty JSON.
        var cacheModel: HandoverBookBo? = if (serializableHandover is HandoverBookBo) {
            serializableHandover
        } else {
            null
        }
        if (isFromWorkCircleCopyAndCreate) {
            // 从工作圈复制创建的 , 特殊处理
            val bigData = BigDataHolder.getInstance().getData()
            KLog.d(TAG, "从工作圈复制创建的 str=$bigData")
            if (bigData != null) {
                val bigDataStr = bigData as String
                if (!StringUtils.isEmpty(bigDataStr)) {
                    // Gson reads dates in the yyyy-MM-dd'T'HH:mm:ss form, and the model is the
                    // handoverBookBo inside the parsed wrapper.
                    cacheModel = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(bigDataStr, GetHandBookBoModel::class.java).handoverBookBo
                }
            }
        }
        this.handoverBookBo = if (cacheModel != null) {
            cacheModel
        } else {
            HandoverBookBo()
        }

        this.isFromWorkCircleAppreciation = this.intent.getBooleanExtra("TRANSIT_BOOLEAN_IS_FROM_WORKCIRCLE_APPRECIATION", false)
        this.targetHandoverBookId = this.intent.getIntExtra("TRANSIT_TARGET_HANDOVER_BOOK_ID", 0)
        this.appreciatedUserId = this.intent.getIntExtra("TRANSIT_APPRECIATED_USER_ID", 0)
        this.appreciatedUserName = this.intent.getStringExtra("TRANSIT_APPRECIATED_USER_NAME") ?: ""
        // Only a positive target id is written into the model.
        if (this.isFromWorkCircleAppreciation && this.targetHandoverBookId > 0) {
            this.handoverBookBo.targetHandoverBookId = this.targetHandoverBookId
        }

        // 初始化进度对话框
        this.initProgressDialog()
        // 初始化底部dialog
        this.initBottomDialog()

        // 获取列表过来传过来的模块id
        val moduleId = this.intent.getIntExtra("TRANSIT_MODULE_ID", 0)
        val moduleName = this.intent.getStringExtra("TRANSIT_MODULE_NAME")
        val moduleType = this.intent.getStringExtra("TRANSIT_MODULE_TYPE")

        // The appreciation path looks up the first type-5 template; a module id above 0 fixes the
        // template and title; otherwise the user picks one.
        if (this.isFromWorkCircleAppreciation) {
            // 工作圈点赞时进去的
            this.title = this.getString(R.string.handover_add_new)
            this.getModules(0, null, null, true)
        } else if (moduleId > 0) {
            this.fixModuleId = true
            this.title = moduleName
            this.getModules(moduleId, moduleName, moduleType)
        } else {
            this.title = this.getString(R.string.handover_add_new)
        }

        // 从工作圈复制新建
        if (isFromWorkCircleCopyAndCreate) {
            this.initCopyUi()
            return
        }

        // The -1 placeholder makes commitClick ask for a template until a real one replaces it.
        if (ListUtils.isEmpty(handoverBookBo.moudles)) {
            val moudles = arrayListOf<HandoverBookMoudle>()
            val emptyModule = HandoverBookMoudle().apply {
                id = -1
                name = getString(R.string.handover_unselect_module)
            }
            moudles.add(emptyModule)
            handoverBookBo.moudles = moudles
        }


        this.isUseDraft = this.intent.getBooleanExtra("transit_BOOLEAN_is_usedraft", false)
        // A draft is offered only when its state is "1" and JSON is stored. Declining, cancelling
        // or a parse error continues with initUi(false); accepting swaps in the parsed model and
        // calls initUi(true).
        if (this.isUseDraft) {
            if ("1" == SharedPreferencesUtils.getString(this, "ovodraft", "state" + this.user?.id, "0")) {
                val userId = this.user?.id
                val nolehandoverBookBoStr = SharedPreferencesUtils.getString(this, "ovodraft", "handoverBookBo$userId", "no")
                KLog.i("nole", "nolehandoverBookBoStr$nolehandoverBookBoStr")
                if (nolehandoverBookBoStr != "no") {
                    try {
                        val gson = Gson()
                        val book = gson.fromJson(nolehandoverBookBoStr, HandoverBookBo::class.java)
                        if (book != null) {
                            AlertDialog.Builder(this)
                                .setMessage(this.getString(R.string.handover_last_edit))
                                .setCancelable(true)
                                .setNegativeButton(this.getString(R.string.handover_not_read)) { dialog, _ ->
                                    initUi(false)
                                    dialog.dismiss()
                                }
                                .setPositiveButton(this.getString(R.string.handover_read)) { dialog, _ ->
                                    handoverBookBo = book
                                    initUi(true)
                                    dialog.dismiss()
                                }
                                .setOnCancelListener {
                                    initUi(false)
                                }
                                .create().show()
                        } else {
                            initUi(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        initUi(false)
                    }
                } else {
                    initUi(false)
                }
            } else {
                initUi(false)
            }
        } else {
            initUi(false)
        }
    }

    /**
     * 初始化加载的进度dialog
     */
    private fun initProgressDialog() {
        this.circleProgressDialog = CircleProgressDialog(this)
        // Any dismissal, by the user or by code, resets the upload cursors and flags through
        // resetStatus.
        this.circleProgressDialog.setOnDismissListener {
            // dissmiss后复位
            this.resetStatus()
        }
        this.loadingDialog = MaterialLoadingDialog(this)
    }

    /**
     * Row 0 clears the department; row 1 opens the store chooser with 99 and this class name, and
     * the choice arrives as a ChooseStoreEvent.
     */
    private fun initBottomDialog() {
        val choices = listOf(*this.resources.getStringArray(R.array.workcircle_create_store_categry))
        this.mListNoTitleDialog = ListNoTitleDialog(this, choices)
        this.mListNoTitleDialog.setListDialogItemListener { which ->
            when (which) {
                0 -> {
                    mDepartmentText.text = getString(R.string.handover_null)
                    mDepartmentText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.message_orange))
                    selectedDepartment = null
                }
                1 -> {
                    CommonIntentUtils.goToStoreChoose(this@WorkCircleCreateNewActivity, 99, "WorkCircleCreateNewActivity")
                }
            }
        }

    }

    /**
     * Binds every lateinit view by id; this has to run before any of them is read.
     */
    private fun findViews() {
        this.nestedScrollView = this.findViewById(R.id.handover_scrollview) as NestedScrollView
        this.mGroupText = this.findViewById(R.id.handover_create_group_text) as TextView
        this.mGroup = this.findViewById(R.id.handover_create_group) as LinearLayout
        this.mGridView = this.findViewById(R.id.handover_create_gridview) as WorkCircleGridView
        this.mContent = this.findViewById(R.id.handover_create_content) as EditText
        this.mDepartment = this.findViewById(R.id.handover_create_department) as LinearLayout
        this.mModule = this.findViewById(R.id.handover_create_module) as LinearLayout
        this.mRemind = this.findViewById(R.id.handover_create_remind) as LinearLayout
        this.mForceRemind = this.findViewById(R.id.ll_force_remind) as LinearLayout
        this.mForceRemindDivider = this.findViewById(R.id.view_divide_force_remind)
        this.mForceRemindSwitch = this.findViewById(R.id.btn_switch_force_remind) as SwitchButton
        this.mHomeNotice = this.findViewById(R.id.ll_home_notice) as LinearLayout
        this.mHomeNoticeDivider = this.findViewById(R.id.view_divide_home_notice)
        this.mHomeNoticeSwitch = this.findViewById(R.id.btn_switch_home_notice) as SwitchButton
        this.mHomeNoticeTitle = this.findViewById(R.id.ll_notice_remind_title) as LinearLayout
        this.etRemindTitle = this.findViewById(R.id.et_remind_title) as EditText
        this.mNoticeDeadline = this.findViewById(R.id.ll_notice_deadline) as LinearLayout
        this.mTvNoticeDeadline = this.findViewById(R.id.tv_notice_deadline) as TextView
        this.mNoticeDeadlineDivider = this.findViewById(R.id.view_divide_notice_deadline)
        this.mHomeNoticeWay = this.findViewById(R.id.ll_notice_way) as LinearLayout
        this.mTvHomeNoticeWay = this.findViewById(R.id.tv_notice_way) as TextView
        this.mNoticeWayDivider  = this.findViewById(R.id.view_divide_notice_way)
        this.mGoldReward = this.findViewById(R.id.ll_gold_reward) as LinearLayout
        this.mGoldRewardDivider = this.findViewById(R.id.view_divide_gold_reward)
        this.mGoldRewardSwitch  = this.findViewById(R.id.btn_switch_gold_reward) as SwitchButton
        this.mAttachment = this.findViewById(R.id.handover_create_upload_attachment) as LinearLayout
        this.mDepartmentText = this.findViewById(R.id.handover_create_department_text) as TextView
        this.mModuleText = this.findViewById(R.id.handover_create_module_text) as TextView
        this.mRemindText = this.findViewById(R.id.handover_create_remind_text) as TextView
        this.mAttachmentDisplay = this.findViewById(R.id.handover_create_attachment_display_layout) as LinearLayout
        this.mModuleLayout = this.findViewById(R.id.handover_create_module_layout) as LinearLayout
        this.mToggleLayout = this.findViewById(R.id.handover_toggle_layout) as LinearLayout
        this.mRemindAll = this.findViewById(R.id.handover_toggle_remind) as ToggleButton
        this.mAllowedView = this.findViewById(R.id.handover_create_allowed_view) as LinearLayout
        this.mAllowedViewText = this.findViewById(R.id.handover_create_allowed_view_text) as TextView
        this.mContentView = this.findViewById(R.id.handover_create_content_view) as LinearLayout
        this.mShareLayout = this.findViewById(R.id.work_circle_share_url_layout) as LinearLayout
        this.mShareImage = this.findViewById(R.id.workcircle_create_share_url_image) as ImageView
        this.mShareTitle = this.findViewById(R.id.workcircle_create_share_url_title) as TextView
        this.llMainEditArea = this.findViewById(R.id.ll_main_edit_area) as LinearLayout
        this.llMainSelectArea = this.findViewById(R.id.ll_main_select_area) as LinearLayout
        this.tvBottomCommit = this.findViewById(R.id.tv_create_submit) as TextView
        this.llCommitSuccess = this.findViewById(R.id.ll_commit_success) as LinearLayout
    }

    private var isEdit: Boolean = false

    /**
     * Prepares a copied post to be saved as new. Ids and creation times are cleared, the draft
     * state is reset, pictures are marked as remote with path filled from url so uploadOss reuses
     * their addresses, and the template is rebuilt from moudleName when the module list is empty.
     */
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
        mGridView.isEnableVideoSelect = true
        mGridView.enableVideoGif = false
        if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
            for (bo in handoverBookBo.showPics!!) {
                bo.setFromNet(true)
                if (StringUtils.isBlank(bo.path) && !StringUtils.isBlank(bo.url)) {
                    bo.path =bo.url

                }
            }
            // The count includes the copied pictures, so the 12-entry limit accounts for them.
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
            // A copy can carry moudleName with an empty module list; a module is then rebuilt from
            // moudleName, moudleId and the model's look, reminder, isSay and isRemind values.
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
            // On this path the template type is read from the model's moudleType.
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
            mGridView.totalImageSize = imageCollectionSize
        }

        if (StringUtils.isBlank(handoverBookBo.deptName).not()) {
            mDepartmentText.text = handoverBookBo.deptName
            mDepartmentText.setTextColor(ContextCompat.getColor(this, R.color.handover_black))
            selectedDepartment =
                    HandoverSortModel(handoverBookBo.deptId.toString(), handoverBookBo.deptName)
        }

        // Loaded here as well because this path does not run initUi.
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

                // An attachment whose type is not listed gets an indexOf result of -1.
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

        // lookAll still has its starting value here, so the label shows the public text.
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
                val noticeWayArray = this.noticeWayArray
                // isAnnounceForm 0 or 1 selects a style and becomes targetWayIndex; 2 leaves
                // targetWayIndex at -1 and shows the hint, so a style still has to be picked
                // before submit.
                if (handoverBookBo.isAnnounceForm >= 0 && handoverBookBo.isAnnounceForm < noticeWayArray.size) {
                    mTvHomeNoticeWay.text =
                            this.noticeWayArray[handoverBookBo.isAnnounceForm]
                    targetWayIndex = handoverBookBo.isAnnounceForm
                } else if (handoverBookBo.isAnnounceForm == 2) {
                    mTvHomeNoticeWay.text = getString(R.string.handover_notice_way_hint)
                }
                // The first 10 characters are the yyyy-MM-dd part of the stored deadline.
                if (StringUtils.isEmpty(handoverBookBo.announcementDeadline).not()) {
                    mTvNoticeDeadline.text =
                            if (handoverBookBo.announcementDeadline!!.length >= 10) handoverBookBo.announcementDeadline?.substring(0, 10) else handoverBookBo.announcementDeadline

                }
                if (StringUtils.isEmpty(handoverBookBo.announcementTitle).not()) {
                    etRemindTitle.setText(handoverBookBo.announcementTitle)
                }
            }
        }
        // A shared link replaces the grid with a card. Tapping opens the link in a web view with
        // the cached token appended as nToken, and taps within 600 ms of the previous one are
        // ignored.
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
    
    
    /**
     * Fills a PicBo's width and height once the asynchronous download ends; a null bitmap or an
     * error gives 0 × 0.
     */
    private inner class InitUiCallback(private val bo: PicBo) : ImageDownloadCallback {
        
        override fun onSuccess(bitmap: Bitmap?) {
            bo.setHeight(bitmap?.height ?: 0)
            bo.setWidth(bitmap?.width ?: 0)
        }
        
        override fun onError(e: Exception?) {
            bo.setHeight(0)
            bo.setWidth(0)
        }
    }
    
    /**
     * Builds the normal screen. Without a draft, the model's first module becomes the selection
     * and its sub-items are fetched (or the gold balance for type 4); with a draft, module views
     * are built from the stored sub-items without a request.
     */
    private fun initUi(isDraft: Boolean) {
        // The draft state goes to "0" on entry, so a stored draft is offered at most once unless
        // it is saved again.
        SharedPreferencesUtils.setString(this, "ovodraft", "state" + user!!.id, "0")
        postContent = intent?.getStringExtra("HANDOVER_CONTENT") ?: ""
        if (isFromWorkCircleAppreciation && StringUtils.isBlank(postContent)) {
            postContent = getString(R.string.workgroup_appreciation_default_reason)
        }
        postImage = intent?.getSerializableExtra("IMAGE_URL") as? List<String> ?: ArrayList()
        
        initImageSize()
        initGridView()
        mGridView.isEnableVideoSelect = true
        mGridView.enableVideoGif = false
        
        if (!isDraft) {
            // Fixed-module screens skip this, because getModules applies their template.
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
                        // The -1 placeholder reaches constructSubItemBo, which builds the views
                        // without a request for ids of 0 or less.
                        constructSubItemBo(it.id)
                    }
                }
            }
        } else {
            // Draft pictures count toward the 12-entry limit.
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
        // Runs after postContent has been set, so the model's content replaces it.
        if (!StringUtils.isBlank(handoverBookBo.content)) {
            mContent.setText(handoverBookBo.content)
        }
        if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
            mGridView.initImages(handoverBookBo.showPics)
            mGridView.totalImageSize = imageCollectionSize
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
            mGridView.totalImageSize = imageCollectionSize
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
        
        // Reopened attachments get deletable views; at submit the attachment list is rebuilt from
        // these views.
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
            // The announcement row shows only with permission 1; when enabled, the style, deadline
            // and title are restored, and when disabled their rows are hidden.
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
                
                // Styles 0 and 1 index noticeWayArray and become targetWayIndex; 2 shows the hint
                // and leaves targetWayIndex at -1.
                if (handoverBookBo.isAnnounceForm == 0) {
                    mTvHomeNoticeWay.text = this.noticeWayArray[handoverBookBo.isAnnounceForm]
                    targetWayIndex = handoverBookBo.isAnnounceForm
                } else if (handoverBookBo.isAnnounceForm == 1) {
                    mTvHomeNoticeWay.text = this.noticeWayArray[handoverBookBo.isAnnounceForm]
                    targetWayIndex = handoverBookBo.isAnnounceForm
                } else if (handoverBookBo.isAnnounceForm == 2) {
                    mTvHomeNoticeWay.text = getString(R.string.handover_notice_way_hint)
                }
                if (!StringUtils.isEmpty(handoverBookBo.announcementDeadline)) {
                    // Keeps the first 10 characters, the yyyy-MM-dd part.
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
        // Fixed templates show only the template form and the bottom submit button.
        if (fixModuleId) {
            llMainEditArea.visibility = View.GONE
            llMainSelectArea.visibility = View.GONE
            tvBottomCommit.visibility = View.VISIBLE
        }
    }


    private fun initImageSize() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // A quarter of the screen width in pixels, e.g. 1080 gives 270.
        singleImageSize = metrics.widthPixels / 4
    }
    
    /**
     * Binds the main grid for at most 12 entries, four per row; the last argument is the
     * gold-appreciation flag. Paths from postImage are read for their size and added.
     */
    private fun initGridView() {
        //绑定grid
        mGridView.initGridView(
                this@WorkCircleCreateNewActivity,  //context
                singleImageSize,  //view size
                imageViews,  //imageViews
                mainGridViewClickListener,  //listener
                12,  //grid max size
                4,  //column item count
                false,  //is handoverbook
                cachedUser.id,  //userId
                false
        ) //is gold appreciation imageview
        if (!ListUtils.isEmpty(postImage)) {
            for (pic in postImage) {
                mGridView.initImage(getPicInfoByPath(pic))
            }
        }
    }
    
    private fun showYmdDialog(index: Int, moduleViewIndex: Int) {
        ymdIndex = index
        ymdModuleViewIndex = moduleViewIndex
        // The dialog and its callback are built once; the indexes stored just above decide which
        // mission view the callback writes to.
        if (ymdDialog == null) {
            //切换时间控件
            ymdDialog = SweetYMDHMDialog(
                    this@WorkCircleCreateNewActivity,
                    object : MonthSelectView.CallBack {
                        
                        @SuppressLint("SetTextI18n")
                        override fun confirm(
                                year: Int,
                                month: Int,
                                date: Int,
                                hour: Int,
                                min: Int,
                                second: Int,
                                millSecond: Int
                        ) {
                            val index = ymdIndex
                            val moduleViewIndex = ymdModuleViewIndex
                            // java.util.Date counts years from 1900 and months from 0, hence year
                            // - 1900 and month - 1. Hour, minute and second are ignored, and the
                            // text gets 23:59:59.
                            val dateStr =
                                SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
                                        .format(Date(year - 1900, month - 1, date))
                            // When compareDate returns true the date is refused with the "earlier
                            // than today" toast and the dialog stays open.
                            if (!DateChangeUtils.compareDate(dateStr)) {
                                ymdDialog!!.dismiss()
                                if (!StringUtils.isEmpty(dateStr)) {
                                    (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).getmAtPerson()
                                            .text = "$dateStr 23:59:59"
                                    val deleteBtn =
                                        (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).deleteBtn
                                    deleteBtn!!.visibility = View.VISIBLE
                                } else {
                                    (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).getmAtPerson()
                                            .text = getString(R.string.handover_no_due_time)
                                }
                            } else {
                                ToastUtil.showToast(
                                        this@WorkCircleCreateNewActivity,
                                        R.string.due_date_cannot_be_earlier_today
                                )
                            }
                        }
                        
                        override fun cancel() {
                            ymdDialog!!.dismiss()
                        }
                    },
                    1
            )
        }
        ymdDialog!!.show()
    }
    
    /**
     * Opens the capture screen and routes its result. Watermark settings apply when the model's
     * isWatermark is 1. When the target is a valid sub-view, that sub-view's grid decides
     * photo-only or video-only; the main grid allows both.
     */
    internal fun takeVideoOrPhoto() {
        doubleClick = true
        val videoManager = VideoManager
                .with(this@WorkCircleCreateNewActivity)
        if (handoverBookBo.isWatermark != null && handoverBookBo.isWatermark == 1) {
            videoManager.setWaterMark(
                    CompanyConfigUtils.getWaterState(
                            false,
                            applicationContext
                    ),
                    AppDataAttach.getUser()?.showName,
                    null
            )
            if (videoManager != null) {
                videoManager.setVideoWaterMark(
                        CruiseConfigUtils.getWaterState(
                                false,
                                applicationContext
                        ),
                        AppDataAttach.getUser()
                                ?.showName, null
                )
            }
        }
        // The index checks keep a stale or out-of-range requestModuleViewIndex from being used;
        // such targets fall back to allowing both photo and video.
        val isOnlyVideo: Boolean =
            if (requestCameraIndex != -1 && requestModuleViewIndex != -1 && requestModuleViewIndex < moduleViewList.size && requestCameraIndex < moduleViewList[requestModuleViewIndex].moduleViews.size) {
                (moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView().isOnlyVideo
            } else {
                false
            }
        
        val isOnlyCamera: Boolean =
            if (requestCameraIndex != -1 && requestModuleViewIndex != -1 && requestModuleViewIndex < moduleViewList.size && requestCameraIndex < moduleViewList[requestModuleViewIndex].moduleViews.size) {
                !(moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView().isEnableVideoSelect
            } else {
                false
            }
        
        if (isOnlyVideo) {
            videoManager.setTakePhoto(false).setTakeVideo(true)
        } else if (isOnlyCamera) {
            videoManager.setTakePhoto(true).setTakeVideo(false)
        }
        
        videoManager
                .setVideoFolderPath(com.teldatro.common.Constants.Path.BASE_VIDEO_PATH) // 视频文件默认保存的位置
                .setTakeVideoTime((5 * 60 * 1000).toLong()) // 最大录制时间
                .noSwitchCamera().noCutVideo()
                .setOpenMediaSave(LoginUtils.isOpenMediaSave(this@WorkCircleCreateNewActivity)) // 是否需要保存小视频和照片
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                    override fun onEvent(event: CameraVideoResultEvent?) {
                        if (doubleClick) {
                            doubleClick = false
                            try {
                                // Type 1001 carries imagePath and 1002 carries videoPath and
                                // videoTime, going by the fields each branch reads.
                                if (event?.type == 1001) {
                                    CameraLogUtil.d("main", "videopath = " + event.imagePath)
                                    if (requestCameraIndex != -1) {
                                        // With isWatermark 1 the photo goes through
                                        // initImageAddWaterMark.
                                        if (handoverBookBo.isWatermark != null && handoverBookBo.isWatermark == 1) {
                                            (moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView()
                                                    .initImageAddWaterMark(
                                                            getPicInfoByPath(
                                                                    event.imagePath
                                                            )
                                                    )
                                        } else {
                                            (moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView()
                                                    .initImage(
                                                            getPicInfoByPath(
                                                                    event.imagePath
                                                            )
                                                    )
                                        }
                                        // Reset, so the next capture goes to the main grid unless
                                        // a sub-view sets it again.
                                        requestCameraIndex = -1
                                    } else {
                                        if (handoverBookBo.isWatermark != null && handoverBookBo.isWatermark == 1) {
                                            mGridView
                                                    .initImageAddWaterMark(
                                                            getPicInfoByPath(
                                                                    event.imagePath
                                                            )
                                                    )
                                        } else {
                                            mGridView.initImage(getPicInfoByPath(event.imagePath))
                                        }
                                    }
                                } else if (event?.type == 1002) {
                                    CameraLogUtil.d("main", "videopath = " + event.videoPath)
                                    if (requestCameraIndex != -1) {
                                        (moduleViewList[requestModuleViewIndex]
                                                .moduleViews[requestCameraIndex] as ISubModuleView).getmGridView()
                                                .initVideo(event.videoPath, (event.videoTime / 1000))
                                        // videoTime is divided by 1000 before initVideo, e.g.
                                        // 65000 becomes 65; the target index is reset as for
                                        // photos.
                                        requestCameraIndex = -1
                                    } else {
                                        mGridView.initVideo(event.videoPath, (event.videoTime / 1000))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }).execute()
    }
    
    
    /**
     * Opens the contact screen and routes its answer by requestViewIndex: below 0 is the reminder
     * list, applied only when isRequireRemind is set; 0 or more is a sub-view of
     * moduleViewList[requestModuleViewIndex].
     */
    private fun getContact(
            type: String,
            isAtAll: Boolean,
            hasAtAll: Boolean,
            enableMine: Boolean,
            requestViewIndex: Int,
            selectList: MutableList<User>?
    ) {
        ContactManager.openContactForWorkCircleNew(
                this@WorkCircleCreateNewActivity,
                type,
                isAtAll,
                hasAtAll,
                enableMine,
                requestViewIndex,
                selectList,
                object : OnContactResultCallback {
                    override fun onResult(type: String?, users: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        if (requestViewIndex < 0) {
                            if (isRequireRemind) {
                                userList!!.clear()
                                // "@all" is stored as one placeholder user with id -2, whose label
                                // appendAtUsers shows; initUploadData sends isAtAll rather than
                                // this id.
                                if (isAtAll) {
                                    this@WorkCircleCreateNewActivity.remindAll = true
                                    val user = User()
                                    user.showName = "@" + getString(R.string.handover_all)
                                    user.id = -2
                                    userList!!.add(user)
                                    appendAtUsers(userList, mRemindText)
                                    showForceRemind(true)
                                } else {
                                    this@WorkCircleCreateNewActivity.remindAll = false
                                    // The returned list itself becomes userList.
                                    userList = users as MutableList<User>?
                                    if (userList != null && userList!!.size > 0) {
                                        appendAtUsers(userList, mRemindText)
                                        showForceRemind(true)
                                        handleIsRemind()
                                        // Returns early because handleIsRemind was just called;
                                        // the shared call below covers the other branches.
                                        return
                                    } else {
                                        mRemindText
                                                .setTextColor(
                                                        ContextCompat.getColor(
                                                                this@WorkCircleCreateNewActivity,
                                                                R.color.darkgrey
                                                        )
                                                )
                                        mRemindText.setText(R.string.handover_null)
                                        showForceRemind(false)
                                    }
                                }
                                handleIsRemind()
                            }
                        } else {
                            // The first returned user's name is shown, and the appreciation
                            // widget's user list is replaced by the returned list.
                            if (isGoldAppreciationMo) {
                                if (!ListUtils.isEmpty(users)) {
                                    val moduleView : WorkCircleGoldAppreciationView? = moduleViewList[requestModuleViewIndex].workCircleGoldAppreciationView
                                    if(moduleView != null){
                                        moduleView.users.clear()
                                        moduleView.tvPersonDetail!!.text = users!![0]!!.showName
                                        moduleView.tvPersonDetail!!.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.handover_black))
                                        moduleView.users.addAll(users as MutableList<User>)
                                    }
                                }
                            } else {
                                val subMissionView = moduleViewList[requestModuleViewIndex].missionViews[requestViewIndex] as WorkCircleSubMissionView
                                // WORK_CIRCLE_SORT makes the first returned user the checker.
                                if ("WORK_CIRCLE_SORT" == type) {
                                    if (!ListUtils.isEmpty(users)) {
                                        val user = users!![0]
                                        subMissionView.checker = user
                                        if (user != null) {
                                            subMissionView.getmAtPerson().text = user.showName
                                        }
                                        subMissionView.getmAtPerson().setTextColor(
                                                ContextCompat.getColor(
                                                        this@WorkCircleCreateNewActivity,
                                                        R.color.handover_black
                                                )
                                        )
                                    }
                                } else if ("CONTACT_MUTI" == type) {
                                    //当为选取所有人时,返回时会清除之前设置的责任人,此处添加判断(选择所有人,或无人选择)
                                    subMissionView.users.clear()
                                    // Select-all is a flag on the view and leaves its user list
                                    // empty.
                                    if (isAtAll) {
                                        subMissionView.setIsSelectedAll(true)
                                    } else {
                                        subMissionView.setIsSelectedAll(false)
                                        subMissionView.users.addAll(users as MutableList<User>)
                                        subMissionView.appendAtPersons()
                                    }
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * A newly shown force-remind row starts unchecked, while one already visible keeps the user's
     * choice; hiding the row unchecks it, so strongreminder is sent as 0.
     */
    private fun showForceRemind(show: Boolean) {
        if (show) {
            if (!mForceRemind.isShown) {
                mForceRemind.visibility = View.VISIBLE
                mForceRemindDivider.visibility = View.VISIBLE
                mForceRemindSwitch.isChecked = false
            }
        } else {
            mForceRemind.visibility = View.GONE
            mForceRemindDivider.visibility = View.GONE
            mForceRemindSwitch.isChecked = false
        }
    }

    private fun showGoldReward(show: Boolean) {
        val iSaasAppService = VersionUtil.getInstance(mContext)
        // The row stays hidden, whatever show is, when VersionUtil returns null or reports
        // isOpretail.
        if (iSaasAppService == null || iSaasAppService.isOpretail) {
            mGoldReward.visibility = View.GONE
            return
        }
        if (show) {
            if (!mGoldReward.isShown) {
                mGoldReward.visibility = View.VISIBLE
                mGoldRewardDivider.visibility = View.VISIBLE
                mGoldRewardSwitch.isChecked = false
            }
        } else {
            mGoldReward.visibility = View.GONE
            mGoldRewardDivider.visibility = View.GONE
            mGoldRewardSwitch.isChecked = false
        }
    }

    private fun getPicInfoByPath(path: String): PhotoInfo {
        val photoInfo = PhotoInfo()
        val opt = BitmapFactory.Options()
        // Only the bounds are decoded; when the file cannot be decoded, BitmapFactory sets
        // outWidth and outHeight to -1.
        opt.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, opt)
        photoInfo.height = opt.outHeight
        photoInfo.width = opt.outWidth
        photoInfo.photoPath = path
        return photoInfo
    }

    /**
     * For an id above 0, clears the layout, fetches the template's sub-items and, on success,
     * builds either the appreciation views or the module views; for 0 or less it closes the wait
     * dialog and builds from the current state.
     */
    private fun constructSubItemBo(handoverBookMoudleId: Int) {
        startDialog(getString(R.string.waitting_tips))
        if (handoverBookMoudleId > 0) {
            isGoldMo = false
            mModuleLayout.removeAllViews()
            val params = OkHttpRequestParams(this)
            params.addBodyParameter("handoverBookMoudleId", handoverBookMoudleId)
            OkHttpRequest.get("workCircle/constructSubItemBosByMoudleId", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    closeDialog()
                    TLog.d(TAG, result)
                    val responseData = DataProvider.getInstance().constructHandoverBookSubItem(this@WorkCircleCreateNewActivity, result)
                    // 24577 is the status code this screen checks as success, here and in
                    // createNewHandoverBook1; any other code shows the failure message from the
                    // response.
                    if (responseData.statusCode == 24577) {
                        handoverBookBo.subItems?.clear()
                        handoverBookBo.subItems?.addAll(responseData.responseEntity.getSuccessList())
                        if (isGoldAppreciationMo) {
                            prefillAppreciatedUser()
                            initGoldAppreciationData()
                        } else {
                            initModuleView()
                        }
                    } else {
                        CommonUtils.showToast(this@WorkCircleCreateNewActivity, responseData.responseEntity.getFailureMsg())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                }
            })
        } else {
            closeDialog()
            initModuleView()
        }
    }

    /**
     * On the appreciation path, every child of every sub-item gets the appreciated user id as
     * content and the name as userName.
     */
    private fun prefillAppreciatedUser() {
        if (isFromWorkCircleAppreciation && appreciatedUserId > 0) {
            for (subItemBo in handoverBookBo.subItems) {
                if (!ListUtils.isEmpty(subItemBo.childs)) {
                    for (kv in subItemBo.childs) {
                        kv.content = appreciatedUserId.toString()
                        kv.userName = appreciatedUserName
                    }
                }
            }
        }
    }

    /**
     * The module views are built only when this request succeeds; on an error reply or failure
     * none are built.
     */
    private fun initGoldAppreciationData() {
        GoldCoinApi.getInstance().goldAppreciationInfo(BaseHttpParamsSet.getBaseParams(this), object : OnResponseCallback<AppreciationTimesBean>() {
            override fun onSuccess(result: AppreciationTimesBean?) {
                super.onSuccess(result)
                if (result != null) {
                    appreciationTimesBean = result
                }
                initModuleView()
            }

            override fun onSuccessError(resultcode: String?, errormessage: String?) {
                super.onSuccessError(resultcode, errormessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }


    /**
     * Rebuilds the module views from handoverBookMoudle and handoverBookBo.subItems, and resets
     * the text area, viewers and reminders from the template. Secretary templates only switch the
     * layout; type-4 models go to initGoldViewUi.
     */
    private fun initModuleView() {
        //先移除所有的view
        mModuleLayout.removeAllViews()
        moduleViewList.clear()


        fixedAllowedUser.clear()
        allowedUser.clear()

        // isSay 0 hides and empties the text and grid, then binds the grid again with no cell
        // views.
        if (handoverBookMoudle?.isSay != null && handoverBookMoudle?.isSay == 0) {
            mContent.visibility = View.GONE
            mGridView.visibility = View.GONE
            mContent.setText("")

            imageViews.clear()
            initGridView()
        } else {
            mContent.visibility = View.VISIBLE
            mGridView.visibility = View.VISIBLE
        }

        //内容显示可以说的
        if (isGoldAppreciationMo) {
            mContent.hint = resources.getString(R.string.workgroup_gold_appreciation_create_hint)
        } else {
            mContent.hint = resources.getString(R.string.handover_create_hint)
        }

        //看见
        if ((ListUtils.isEmpty(handoverBookMoudle?.whoCanSeeList) && ListUtils.isEmpty(
                handoverBookMoudle?.roleCanSeeList))
        ) {//指定人或者角色都为空的时候为对所有人可见
            // With neither whoCanSeeList nor roleCanSeeList set, the post is public.
            lookAll = true
            mAllowedViewText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
            mAllowedViewText.text = getString(R.string.handover_view_public)
        } else {
            if (!ListUtils.isEmpty(handoverBookMoudle?.whoCanSeeList)) {
                for (bo in handoverBookMoudle!!.whoCanSeeList) {
                    fixedAllowedUser.add(User(bo))
                }
                if (fixedAllowedUser.size == 1 && fixedAllowedUser[0].id == cachedUser.id) {
                    mAllowedViewText.text = getString(R.string.handover_view_secret_hint)
                    mAllowedViewText.setTextColor(ContextCompat.getColor(this,R.color.handover_black))
                }
            }
            if (!ListUtils.isEmpty(handoverBookMoudle?.roleCanSeeList)) {
                for (bo in handoverBookMoudle!!.roleCanSeeList) {
                    fixedAllowedUser.add(User(bo))
                }
                if (fixedAllowedUser.size == 1 && fixedAllowedUser[0].id == cachedUser.id) {
                    mAllowedViewText.text = getString(R.string.handover_view_secret_hint)
                    mAllowedViewText.setTextColor(ContextCompat.getColor(this,R.color.handover_black))
                }
            }
            if (!ListUtils.isEmpty(fixedAllowedUser)) {
                // Duplicates are removed from fixedAllowedUser itself. whoCanSeeList [A, B] and
                // roleCanSeeList [B] give [A, B, B], then [A, B] when User.equals matches, shown
                // as "A,B".
                val removeFixedAllowedUsers = removeDuplicate(fixedAllowedUser)
                appendAtUsers(removeFixedAllowedUsers,mAllowedViewText)
            }
        }

        //需要可以修改
        handleIsEdit()

        // Template viewers go into allowedUser, so they are sent as looks and passed to the
        // selection screen; fixedAllowedUser is cleared right after.
        if (!ListUtils.isEmpty(fixedAllowedUser)) {
            allowedUser.addAll(fixedAllowedUser)
            lookAll = false
        } else {
            lookAll = true
        }
        fixedAllowedUser.clear()

        //提醒
        if (!ListUtils.isEmpty(handoverBookMoudle?.remindSeeList)) {
            // Template reminder users replace userList and show the force-remind row; an empty
            // template list clears the reminders.
            remindAll = false
            userList!!.clear()
            for (bo in handoverBookMoudle!!.remindSeeList) {
                userList!!.add(User(bo))
            }
            if (userList != null && userList!!.size > 0) {
                appendAtUsers(userList,mRemindText)
                showForceRemind(true)
            } else {
                mRemindText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
                mRemindText.setText(R.string.handover_null)
                showForceRemind(false)
            }
        } else {
            remindAll = false
            userList!!.clear()
            mRemindText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
            mRemindText.setText(R.string.handover_null)
            showForceRemind(false)
        }
        handleIsRemind()


        // Secretary templates show the toggle and the group picker in place of the reminder,
        // viewer and department rows.
        if (handoverBookMoudle != null && handoverBookMoudle!!.isSecretary != null && handoverBookMoudle!!.isSecretary == 1) {
            mToggleLayout.visibility = View.VISIBLE
            mRemind.visibility = View.GONE
            mAllowedView.visibility = View.GONE
            mGroup.visibility = View.VISIBLE
            mDepartment.visibility = View.GONE
            mModuleLayout.visibility = View.VISIBLE
        } else {
            mToggleLayout.visibility = View.GONE
            mRemind.visibility = View.VISIBLE
            mAllowedView.visibility = View.VISIBLE
            mGroup.visibility = View.GONE
            mDepartment.visibility = View.VISIBLE
            mModuleLayout.visibility = View.GONE

            // Type 4 is read from the model's moudleType here, not from handoverBookMoudle.
            if (handoverBookBo.moudleType != null && handoverBookBo.moudleType == 4) {
                initGoldViewUi()
                return
            }

            if (handoverBookBo.subItems == null && handoverBookMoudle == null) {
                return
            }

            // Loop index i becomes the view's moduleViewIndex, matching its position in
            // moduleViewList.
            for (i in 0 until handoverBookBo.subItems.size) {
                val handoverBookSubItemBo = handoverBookBo.subItems[i]
                val header = WorkCircleModuleHeader(this, handoverBookSubItemBo.confName, false)
                val moduleView = WorkCircleModuleView(
                    this,
                    handoverBookMoudle!!,
                    singleImageSize,
                    4,
                    12,
                    handoverBookBo.subItems[i],
                    subItemClickListener,
                    false,
                    cachedUser.id,
                    i,
                    appreciationTimesBean
                )

                // Headers are left out on fixed-module screens.
                if (!fixModuleId) {
                    mModuleLayout.addView(header)
                }

                mModuleLayout.addView(moduleView)

                moduleViewList.add(moduleView)
            }
            mModuleLayout.visibility = View.VISIBLE
        }
    }


    /**
     *  是否要提醒
     * 1。但是 isRemind 为0 时，不允许编辑
     */
    private fun handleIsRemind() {
        if (handoverBookMoudle?.isRemind != null && handoverBookMoudle?.isRemind == 0) {
            // isRemind 0 disables the reminder row and greys its text; any other value enables it.
            mRemind.isEnabled = false
            mRemindText.setTextColor(ContextCompat.getColor(this,R.color.darkgrey))
        } else {
            mRemind.isEnabled = true
        }

    }

    /**
     * Gold-coin template: shows the department row, empties the sub-items, sets isGoldMo and asks
     * for the balance; GoldBalanceCallback handles the reply.
     */
    private fun initGoldViewUi() {
        mDepartment.visibility = View.VISIBLE
        handoverBookBo.subItems?.clear()
        isGoldMo = true
        startDialog(getString(R.string.waitting_tips))
        GoldCoinApi.getInstance().goldBalance(GoldCoinParamsSet.getUserId(this), GoldBalanceCallback(this))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(workCircleUploadEvent: WorkCircleUploadEvent?) {
        // Only handled while totalImages has entries and the event's attachmentMatchId equals this
        // screen's.
        if (totalImages.isNotEmpty()) {
            workCircleUploadEvent?.let {
                if (it.attachmentMatchId == attachmentMatchId) { // 保证是刚才处理的消息
                    // Done: the progress dialog is hidden, the wait dialog shown, and the model is
                    // saved with the attachment list emptied; otherwise the progress shows the
                    // event's index against the attachment count.
                    if (it.isDone) {
                        circleProgressDialog.hide()
                        startDialogCantDismiss(getString(R.string.dialog_wait_message))
                        handoverBookBo.attachmentMatchId = attachmentMatchId
                        handoverBookBo.attachments?.clear()
                        createNewHandoverBook()
                    } else { // 消息还未处理完
                        if (!circleProgressDialog.isShowing()) {
                            DialogUtil.controlDialogShow(circleProgressDialog, this@WorkCircleCreateNewActivity, true) // 设置true的时候，才会弹出
                        }

                        val index = it.index
                        circleProgressDialog.setProgress(0, index, handoverBookBo.attachments.size, 0, 0)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // Applied only when StoreIntentManager holds this screen's class name, so picks started by
        // other screens are ignored.
        if (StoreIntentManager.getInstance().className == "WorkCircleCreateNewActivity") {
            if (event?.favorShop != null) {
                selectedDepartment = HandoverSortModel(event.favorShop)
                mDepartmentText.text = selectedDepartment!!.name
                mDepartmentText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.handover_black))
            }
        }

    }

    /**
     * 多选部门
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent?) {
        // Every "O_" and "S_" is removed from the string form of event.ids, and names are taken as
        // they come; this handler does not check the class name.
        if (event != null) {
            var departmentIds: String = event.ids.toString()
            departmentIds = departmentIds.replace("O_", "")
            departmentIds = departmentIds.replace("S_", "")

            var departmentNames: String = event.names.toString()
            selectedDepartment = HandoverSortModel(departmentIds, departmentNames)
            mDepartmentText.text = selectedDepartment!!.name
            mDepartmentText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.handover_black))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(perCentBean: PerCentBean) {
        // Progress is shown only while totalImages has entries and the code is 0; the first such
        // event only opens the dialog and skips the update.
        if (totalImages.isNotEmpty() && perCentBean.code == 0) {
            if (!circleProgressDialog.isShowing) {
                DialogUtil.controlDialogShow(circleProgressDialog, this, true) // 设置true的时候，才会弹出
                return
            }
            circleProgressDialog.showProgress(0, perCentBean.currentProgress.toInt(), perCentBean.totalProgress.toInt(), 0)
        }
    }

    // 上传文件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        // Central step of the upload chain. The stage comes from the flags: 0 images, 1 video
        // thumbnails, 2 videos, 3 attachments. In stages 0 to 2 the matching PicBo in the current
        // group gets the uploaded address; when a group is done the next one starts, and after the
        // last group resignData moves to the next stage.
        if (totalImages.isEmpty()) {
            return
        }
        if (event.isSuccess) {
            val type = if (imageUploaded) {
                if (thumbUploaded) {
                    if (videoUploaded) {
                        3
                    } else {
                        2
                    }
                } else {
                    1
                }
            } else {
                0
            }
            // 已完成一个附件的上传
            if (type == 3) {
                // An attachment finished: the first attachment whose tag occurs in the object name
                // takes the URL, then either the next attachment is sent or, after the last, the
                // post is saved.
                current++
                itemCount++
                // 拿到附件的原始link地址
                for (handoverAttachmentBo in handoverBookBo.attachments) {
                    if (StringUtils.isBlank(handoverAttachmentBo.tag)) {
                        continue
                    }
                    if (event.objectName?.contains(handoverAttachmentBo.tag) != true) {
                        continue
                    }
                    handoverAttachmentBo.url = event.url
                    break
                }
                // 附件全部上传完成
                if (itemCount == handoverBookBo.attachments.size) {
                    createNewHandoverBook()
                    return
                } else { // 继续上传
                    uploadAttachment()
                    return
                }
            }
            // Trace for groups [[video], [p1, p2]] in stage 0: the video is skipped in uploadOss,
            // p1's event leaves itemCount at 1 of 2 and sends p2, and p2's event reaches 2 of 2,
            // moves to group 2, which equals the group count, and calls resignData(0).
            current++
            itemCount++
            // 拿到图片的原始link地址
            for (picBo in totalImages[itemListCount]) {
                // Matching is by tag contained in the object name, so the "_thumb" suffix used for
                // thumbnails still matches its video's tag.
                if (StringUtils.isBlank(picBo.tag)) {
                    continue
                }
                if (event.objectName?.contains(picBo.tag) != true) {
                    continue
                }
                // Thumbnails go to thumbUrl; images and videos go to url.
                if (type == 1) {
                    picBo.thumbUrl = event.url
                } else {
                    picBo.url = event.url
                }
                break
            }
            if (itemCount == totalImages[itemListCount].size) { // 一组图片全部上传完成
                itemCount = 0
                itemListCount++
                if (itemListCount == totalImages.size) { // 所有组上传完成
                    resignData(type)
                } else {
                    uploadOss(type)
                }
            } else {
                uploadOss(type)
            }
        } else {
            // A failed upload closes both dialogs and shows the event's message, or the generic
            // video failure text when it is empty.
            closeDialog()
            DialogUtil.controlDialogShow(circleProgressDialog, this, false) // 如果失败了，隐藏dialog
            CommonUtils.showToast(
                this, if (event.errorMsg.isNullOrEmpty()) {
                    getString(com.teldatro.lib_common.R.string.upload_video_fail)
                } else {
                    event.errorMsg
                }
            )
        }
    }

    // 多选人员
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(backEvent: WorkCircleUserSelectBackEvent) {
        // Public visibility clears the chosen viewers; otherwise a non-empty list replaces them
        // and is shown, or the private hint appears when it holds only the current user. An empty
        // list with lookAll false leaves the previous choice.
        lookAll = backEvent.isLookAll
        val userList = backEvent.userList
        if (lookAll) {
            allowedUser.clear()
            mAllowedViewText.text = getString(R.string.handover_view_public)
            mAllowedViewText.setTextColor(
                ContextCompat.getColor(this, R.color.message_orange)
            )
            handleIsEdit()
            return
        }
        if (!ListUtils.isEmpty(userList)) {

            allowedUser.clear()
            allowedUser.addAll(userList)
            if (userList.size == 1 && userList[0].id == cachedUser.id) {
                mAllowedViewText.text = getString(R.string.handover_view_secret_hint)
                mAllowedViewText.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.handover_black
                    )
                )
            } else {
                appendAtUsers(allowedUser, mAllowedViewText)
            }
            handleIsEdit()
        }
    }

    // 是否可编辑
    private fun handleIsEdit() {
        // isEdit 0 disables the viewer row and greys its text; any other value enables it.
        if (handoverBookMoudle?.isEdit != null && handoverBookMoudle?.isEdit == 0) {
            mAllowedView.isEnabled = false
            mAllowedViewText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.darkgrey))
        } else {
            mAllowedView.isEnabled = true
        }
    }

    /**
     * Joins the show names with commas and cuts the last one: users X and Y give "X,Y"; the text
     * turns black.
     */
    private fun appendAtUsers(userList: List<User>?, textView: TextView?) {
        val stringBuilder = StringBuilder()
        for (user in userList!!) {
            stringBuilder.append(user.showName).append(",")
        }
        textView!!.text = stringBuilder.substring(0, stringBuilder.length - 1).toString()
        textView.setTextColor(ContextCompat.getColor(this, R.color.handover_black))
    }


    /**
     * 查询是否可以点赞
     */
    private fun queryCanAppreciation(admiredPerson: Int?) {
        // canAppreciation 1 continues with initDataThread; any other value shows the
        // gold_appreciation_tips entry at that index, and a null bean uses index 0.
        GoldCoinApi.getInstance()
            .goldCanAppreciation(GoldCoinParamsSet.goldCanAppreciation(admiredPerson), object : OnResponseCallback<CanAppreciationBean?>() {
                override fun onSuccess(canAppreciationBean: CanAppreciationBean?) {
                    super.onSuccess(canAppreciationBean)
                    val list = listOf(*mContent.resources.getStringArray(R.array.gold_appreciation_tips))
                    if (canAppreciationBean != null && canAppreciationBean.canAppreciation == 1) {
                        initDataThread()
                    } else {
                        ToastUtil.showToast(
                            applicationContext,
                            list.get(canAppreciationBean?.canAppreciation ?: 0)
                        )
                        return
                    }


                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }


    /**
     * check upload data
     */
    private fun validateUploadData(): Boolean {
        // isUploading is set before the size check; a failing check sets it back through
        // resetStatus.
        isUploading = true

        // 验证附件体积
        var totalSize = 0f
        // Sums the sizes of the shown attachments; more than 209,715,200 bytes in total refuses
        // the submit.
        for (view in attachmentDisplayViews) {
            totalSize += view.attachmentBo.size
        }
        if (totalSize > 200f * 1024f * 1024f) {
            CommonUtils.showToast(this, getString(R.string.handover_attachment_oversize_count_mb, 200))
            resetStatus()
            return false
        }
        return true
    }

    /**
     * 校验提交数据
     */
    private fun initDataThread() {
        // Runs the size check, then initUploadData; code 0 continues to initImageList, after a
        // confirmation on fixed-module screens, and any other code resets the state and shows the
        // mapped message.
        if (!validateUploadData()) {
            return
        }
        val validate = initUploadData(false)
        // 0 表示校验通过
        if (validate == 0) {
            // On fixed-module screens, confirming starts the uploads, while cancelling, or
            // dismissing the dialog, resets the upload state.
            if (fixModuleId) { // 检查是否填写完整的工作汇报数据
                val dialog = SweetAlertDialog(mContext)
                dialog.setTitleText(mContext.getString(R.string.prompt))
                dialog.setContentText(
                    mContext.getString(com.teldatro.libworkgroup.R.string.handover_confirm_complete_data_report)
                )
                dialog.setConfirmText(mContext.getString(R.string.confirm)).setConfirmClickListener {
                    initImageList()
                    dialog.dismiss()
                }
                dialog.setCancelText(mContext.getString(R.string.cancel)).setCancelClickListener {
                    resetStatus()
                    dialog.dismiss()
                }
                dialog.setOnCancelListener { resetStatus() }
                dialog.showTitleText(true)
                dialog.show()
            } else {
                initImageList()
            }
        } else {
            resetStatus()
            val message = when (validate) {
                1 -> getString(R.string.handover_information_incomplete)
                2 -> getString(R.string.handover_submit_fail)
                10 -> getString(R.string.handover_pls_select_validity_period)
                11 -> getString(R.string.handover_pls_select_notice_way)
                12 -> getString(R.string.handover_pls_select_notice_title_long)
                else -> getString(R.string.handover_information_incomplete)
            }
            CommonUtils.showToast(this, message)
        }
    }

    /**
     * Checks the form and writes everything into handoverBookBo, returning 0 on success or a
     * status code. isDraft skips the required-field and empty-post checks, so a half-filled draft
     * can be saved; an exception returns 2.
     */
    private fun initUploadData(isDraft: Boolean): Int {
        try {
            totalImages.clear()
            // Each module view copies its inputs into the model and returns its image groups; the
            // main grid's list is added last, where resignData expects it.
            for (view in moduleViewList) {
                val imageList = view.initUploadData(isDraft)
                if (!ListUtils.isEmpty(imageList)) {
                    totalImages.addAll(imageList!!)
                }
            }
            totalImages.add(mGridView.images)
            // 必填项校验
            if (!ListUtils.isEmpty(handoverBookBo.subItems)) {
                // Required children: type 9 needs both content and pictures, 21 needs an invoice
                // list, 5 and 23 need pictures, and a child without a type needs content or
                // pictures.
                for (handoverSortModel in handoverBookBo.subItems) {
                    if (!ListUtils.isEmpty(handoverSortModel.childs)) {
                        // Inside these loops handoverBookBo names the sub-item child, shadowing
                        // the field.
                        for (handoverBookBo in handoverSortModel.childs) {
                            if (handoverBookBo.isRequired == 1) {
                                val attributeType = handoverBookBo.confAttributeType
                                if (attributeType != null) {
                                    if (attributeType == 9) {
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
            // With blank text, the post body is built from the sub-items into moduleContent and
            // content is emptied; otherwise the text is the content and moduleContent is emptied.
            if (StringUtils.isBlank(content)) {
                if (!ListUtils.isEmpty(handoverBookBo.subItems)) {
                    for (handoverSortModel in handoverBookBo.subItems) {
                        if (!ListUtils.isEmpty(handoverSortModel.childs)) {
                            for (handoverBookBo in handoverSortModel.childs) {
                                val attributeType = handoverBookBo.confAttributeType
                                // Type 22 adds a divider line wrapped by WorkCircleSplitLineStyle.
                                if (attributeType == 22) {
                                    if (StringUtils.isBlank(handoverBookBo.confName)) continue
                                    val confName = handoverBookBo.confName ?: ""
                                    buffer.append(WorkCircleSplitLineStyle.wrapContent(confName))
                                    buffer.append("\n")
                                } else {
                                    if (StringUtils.isBlank(handoverBookBo.content)) {
                                        if (handoverBookBo.confAttributeType != null && handoverBookBo.confAttributeType == 21
                                                && !ListUtils.isEmpty(handoverBookBo.invoiceList)
                                        ) {
                                            // A child without content still counts as filled when
                                            // it has invoices (type 21) or pictures (types 5 and
                                            // 23).
                                            positionFlag = true
                                        }
                                        if (handoverBookBo.confAttributeType == 5 || handoverBookBo.confAttributeType == 23) {
                                            if (!ListUtils.isEmpty(handoverBookBo.showPics)) {
                                                positionFlag = true
                                            }
                                        }
                                        continue
                                    }
                                    // Each filled child becomes a bold name line and a value line:
                                    // name "Total" with content "5" gives "**Total**\n5\n". Type 8
                                    // uses confShowContent, and untyped children of contentType 1
                                    // use userName.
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
                                positionFlag = true
                            }
                        }
                    }
                }
                // Nothing written at all returns 1 unless saving a draft.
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
                handoverBookBo.deptId = 0;
            }

            // With viewers, their ids are joined and the trailing comma cut, e.g. users 3 and 8
            // give "3,8", and a non-blank list makes the post non-open.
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
                handoverBookBo.looks = builder.substring(0, builder.length - 1);
                if (!StringUtils.isBlank(handoverBookBo.looks)){
                    handoverBookBo.isOpen = 0
                }
            }
            // lookAll overrides the choice above and sends isLookAll 1.
            if (lookAll){
                handoverBookBo.isLookAll = 1;
            }
            // "@all" sends isAtAll; otherwise the reminder ids are joined, e.g. "4,9".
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
                // Style 2 in the model with no style picked returns 11; the picked index then
                // becomes isAnnounceForm.
                if (handoverBookBo.isAnnounceForm != null && handoverBookBo.isAnnounceForm == 2 && targetWayIndex == -1) {
                    return UPLOAD_STATUS_NULL_USER
                }
                handoverBookBo.isAnnounceForm = targetWayIndex
                // A deadline still showing the handover_null text, or an empty one, returns 10.
                if (mTvNoticeDeadline.text == getString(R.string.handover_null)) {
                    return UPLOAD_STATUS_NULL_TIME
                }

                // 编辑日期为空
                if (StringUtils.isEmpty(mTvNoticeDeadline.text)) {
                    return UPLOAD_STATUS_NULL_TIME
                }

                handoverBookBo.announcementDeadline = mTvNoticeDeadline.text.toString() + " 23:59:59"
                // Titles over 20 characters return 12; an empty title is sent as "".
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
                // With the announcement off, deadline and title are sent empty.
                handoverBookBo.announcementDeadline = ""
                handoverBookBo.announcementTitle = ""
            }

            // 金币奖励
            handoverBookBo.goldAward = if (mGoldRewardSwitch.isChecked) 1 else 0

            //小助手消息
            if (handoverBookMoudle?.isSecretary != null && handoverBookMoudle?.isSecretary == 1) {
                // Secretary templates send sendMsg, the joined group ids, and moudleType 0 with
                // the selected module's id and name; no groups makes the post open.
                sendMsg = if (mRemindAll.isChecked) 1 else 0
                val groupBuilder = StringBuilder()
                for (group in selectedGroups) {
                    groupBuilder.append(group.id).append(",")
                }
                if (!StringUtils.isEmpty(groupBuilder.toString())) {
                    handoverBookBo.groupIds = groupBuilder.substring(0, groupBuilder.length - 1)
                    handoverBookBo.isOpen = 0
                } else {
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
	
	/**
	 * Starts the upload chain: cursors are reset, every queued PicBo gets a fresh tag, and
	 * non-video entries are added to total.
	 */
	private fun initImageList(){
		
		closeDialog()
		itemCount = 0
		current = 0
		itemListCount = 0
		// Despite its name, this stays true only when every group in totalImages is empty.
		var allIsRemoteImage = true
		
		totalImages.forEach {
			if (!ListUtils.isEmpty(it)){
				allIsRemoteImage = false
			}
			it.forEach {
				//给当前即将上传的文件进行标志
				it.tag = cachedUser.id.toString() + "_" + System.nanoTime()
				// Video entries (type 99) are tagged but not counted here; initVideoList counts
				// them.
				if (it.type != null && it.type == 99) {
					return@forEach
				}
				total += 1
			}
		}
		
		// With any entry queued, the image stage starts; with none, all stage flags are set and
		// the chain jumps to the attachments.
		if (!allIsRemoteImage){
			uploadOss(0)
		} else {
			imageUploaded = true
			thumbUploaded = true
			videoUploaded = true
			
			uploadAttachments()
		}
	}
	
	/**
	 * Moves the chain to the next stage after a stage's last group: images lead to the video
	 * count, thumbnails to the video uploads, and videos to the attachments.
	 */
	private fun resignData(type: Int) {
		itemCount = 0
		itemListCount = 0
		current = 0
		
		when (type) {
			0 -> {
				imageUploaded = true
				handoverBookBo.showPics?.clear()
				// The last group is the main grid, whose entries now carry URLs and become
				// showPics.
				handoverBookBo.showPics?.addAll(totalImages[totalImages.size - 1])
				initVideoList()
			}
			1 -> {
				thumbUploaded = true
				// The cursors were reset above, so the video stage starts again from the first
				// group.
				uploadOss(2)
			}
			2 -> {
				videoUploaded = true
				handoverBookBo.showPics?.clear()
				handoverBookBo.showPics?.addAll(totalImages[totalImages.size - 1])
				uploadAttachments()
			}
		}
	}
	
	/**
	 * 统计视频数量并开始上传视频缩略图
	 *
	 */
	private fun initVideoList() {
		// Retags every entry, counts videos (type 99) into total, then starts the thumbnail stage
		// or, with no videos, goes straight to the attachments.
		try {
			closeDialog()
			total = 0
			itemCount = 0
			current = 0
			itemListCount = 0
			totalImages.forEach {
				it.forEach {
					//给当前即将上传的文件进行标志
					it.tag = cachedUser.id.toString() + "_" + System.nanoTime()
					when (it.type) {
						99 -> total++
					}
				}
			}
			if (total > 0) {
				uploadOss(1)
				closeDialog()
			} else {
				uploadAttachments()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	
	/**
	 * 开始上传资源
	 */
	private fun uploadOss(type: Int) {
		// Sends the entry at itemListCount and itemCount, or skips it. Stage 0 handles images and
		// skips videos; stages 1 and 2 handle only videos, sending the thumbnail or the video
		// file. Already-remote entries post an OssUploadEvent at once, so every path advances
		// through the same handler.
		try {
			//type = 0 上传图片 1 视频缩略图 2视频
			if (!ListUtils.isEmpty(totalImages[itemListCount])) {
				val curPicBo = totalImages[itemListCount][itemCount]
				val s = curPicBo.tag
				if (type == 0) {
					// Videos are skipped in the image stage by moving the cursors on and calling
					// this method again.
					if (curPicBo.type == 99) {
						++itemCount
						if (itemCount == totalImages[itemListCount].size) {
							itemCount = 0
							++itemListCount
							if (itemListCount == totalImages.size) {
								//释放数据,开始下个步骤
								resignData(type)
								return
							} else {
								uploadOss(type)
								return
							}
						} else {
							uploadOss(type)
							return
						}
					}
					if (!circleProgressDialog.isShowing) {
						DialogUtil.controlDialogShow(circleProgressDialog, this, true)
					}
					val path = curPicBo.path ?: ""
					circleProgressDialog.setTitle(getString(R.string.upload_image_start))
					circleProgressDialog.showCurrentNum(current, total, 0)
					// An entry counts as local only when its url is blank or lacks an http prefix
					// and it is not marked as remote; all other entries fall through to the
					// synthetic success event below.
					when {
						//非网络地址
						StringUtils.isBlank(curPicBo.url) || !curPicBo.url.startsWith("http") -> {
							//沒有網絡地址 檢查本地地址
							if (!curPicBo.isFromNet) {
								//本地地址
								if (OssCreateManager.getInstance().isAvailable) {
									//需要选取压缩文件 目前大于2M 先压缩
									if (FileUtils.getFileSize(path) > 1024 * 1024 * 2) {
										//大于2M 需要上传前做压缩，压缩失败则直接上传原图
										CompressImageManager.build(this, null, arrayListOf(CompressImageModel(path)), null, object : CompressImage.CompressListener {
											override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
												// Files over 2 × 1024 × 1024 = 2,097,152 bytes are
												// compressed first; when compression fails, or
												// reports no output, the uncompressed file is sent.
												val filePath = if (!ListUtils.isEmpty(images) && images!![0]!!.isCompressed) {
													images[0]!!.compressPath ?: ""
												} else {
													path
												}
												OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this@WorkCircleCreateNewActivity,
														s, handleWaterMark(filePath, curPicBo.isHasAddWaterMarkByTakePhoto), "working-circle", LoginUtils.getCachedUser()?.groupId)
											}
											
											override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
												OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this@WorkCircleCreateNewActivity, s, handleWaterMark(path, curPicBo.isHasAddWaterMarkByTakePhoto), "working-circle", LoginUtils.getCachedUser()?.groupId)
											}
											
											override fun onCompressProgress(progress: Float) {
											}
										}).compress()
									} else {
										OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(this, s, handleWaterMark(path, curPicBo.isHasAddWaterMarkByTakePhoto), "working-circle", LoginUtils.getCachedUser()?.groupId)
									}
									return
								} else {
									// When the upload service is unavailable, it is initialised
									// again, the state reset and the submit abandoned with a
									// toast.
									closeDialog()
									//重新初始化OSS
									OssCreateManager.getInstance().initOss(mContext)
									resetStatus()
									CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
								}
								return
							}
						}
					}
					EventBus.getDefault().post(OssUploadEvent(true, s, curPicBo.url))
				} else {
					if (curPicBo.type == 99) {
						if (!circleProgressDialog.isShowing) {
							DialogUtil.controlDialogShow(circleProgressDialog, this, true)
						}
						circleProgressDialog.showCurrentNum(current, total, 0)
						if (type == 1) {
							circleProgressDialog.setTitle(getString(R.string.update_viedo_thumb_start))
							// The thumbnail is made from the local video path held in thumbUrl,
							// and its object name gets a "_thumb" suffix.
							val thumbPath = WorkCircleUtils.getVideoThumb(curPicBo.thumbUrl).toString()
							if (StringUtils.isBlank(curPicBo.thumbUrl) || !curPicBo.thumbUrl.startsWith("http")) {
								//本地地址
								if (OssCreateManager.getInstance().isAvailable) {
									OssCreateManager.getInstance().ossService.asyncPutImageEventBus("${s}_thumb", thumbPath, "working-circle", LoginUtils.getCachedUser()?.groupId, false, false)
									return
								} else {
									closeDialog()
									//重新初始化OSS
									OssCreateManager.getInstance().initOss(mContext)
									resetStatus()
									CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
								}
							} else {
								//网络地址
								EventBus.getDefault().post(OssUploadEvent(true, s, curPicBo.thumbUrl))
							}
						} else {
							circleProgressDialog.setTitle(getString(R.string.update_viedo_start))
							// In the video stage the local video path is read from url.
							val path = curPicBo.url
							if (StringUtils.isBlank(curPicBo.url) || !curPicBo.url.startsWith("http")) {
								//本地地址
								if (OssCreateManager.getInstance().isAvailable) {
									OssCreateManager.getInstance().ossService.asyncPutImageEventBus(s, path, "working-circle", LoginUtils.getCachedUser()?.groupId, false, false)
									return
								} else {
									closeDialog()
									//重新初始化OSS
									OssCreateManager.getInstance().initOss(mContext)
									resetStatus()
									CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
								}
							} else {
								//网络地址
								EventBus.getDefault().post(OssUploadEvent(true, s, path))
							}
						}
					} else {
						// Non-video entries are skipped in stages 1 and 2.
						++itemCount
						if (itemCount == totalImages[itemListCount].size) {
							itemCount = 0
							++itemListCount
							if (itemListCount == totalImages.size) {
								//释放数据,开始下个步骤
								resignData(type)
								return
							} else {
								uploadOss(type)
								return
							}
						} else {
							uploadOss(type)
							return
						}
					}
				}
			} else {
				// 重置 itemCount
				itemCount = 0
				// An empty group moves straight to the next one; after the last group, resignData
				// advances the stage.
				++itemListCount
				if (itemListCount == totalImages.size) {
					//释放数据,开始下个步骤
					resignData(type)
					return
				} else {
					uploadOss(type)
					return
				}
			}
		} catch (e: Exception) {
			// Any exception hides the progress and shows the failure toast.
			DialogUtil.controlDialogShow(circleProgressDialog, this, false)
			CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
		}
	}
	
	/**
	 * Adds the time, date and user name as watermark text when the model asks for watermarks and
	 * capture did not already add one; the given path is returned when no watermark is made.
	 */
	private fun handleWaterMark(path: String, isHasAddWaterMarkByTakePhoto: Boolean): String {
		if (!isHasAddWaterMarkByTakePhoto) {
			if (handoverBookBo.isWatermark == 1) {//水印处理
				val waterMarkUtil = WaterMarkUtil.getInstance(this)
				if (waterMarkUtil != null) {
					waterMarkUtil.setWaterTxt(TimeUtil.getHHmmss() + " " + TimeUtil.getYMD(), 1)
					waterMarkUtil.setWaterTxt(LoginUtils.getCachedUser()?.showName, 2)
					return waterMarkUtil.createWatermark(this, path) ?: path
				}
			}
		}
		return path
	}
	
	/**
	 * 处理添加的附件的信息
	 */
	private fun uploadAttachments(){
		// Rebuilds the attachment list from the shown views, sets total to their count and sends
		// the first; with none, the post is saved at once.
		total = 0
		current = 0
		itemCount = 0

		handoverBookBo.attachments?.clear()
		attachmentDisplayViews.forEach {
			handoverBookBo.attachments?.add(it.getAttachmentBo())
		}
		if (handoverBookBo.attachments!=null && handoverBookBo.attachments.size > 0){
			total = handoverBookBo.attachments.size
			uploadAttachment()
		} else {
			circleProgressDialog.hide()
			createNewHandoverBook()
		}
	}


	/**
	 * 创建工作圈（带发圈）- 创建新的工作圈
	 */
	private fun createNewHandoverBook(){
		// Only forwards to createNewHandoverBook1.
		createNewHandoverBook1();
	}

    /**
     * Sends the attachment at itemCount. An attachment already at an http URL posts a success
     * event carrying its existing tag and path, and the handler still counts it; others get a new
     * "<userId>_<nanoTime>" tag and are sent.
     */
    private fun uploadAttachment() {
        if (!circleProgressDialog.isShowing) {
            DialogUtil.controlDialogShow(circleProgressDialog, this, true)
        }
        circleProgressDialog.setTitle(getString(R.string.update_file_start))
        circleProgressDialog.showCurrentNum(current, total, 0)

        if (!StringUtils.isBlank(handoverBookBo.attachments[itemCount].url)
            && handoverBookBo.attachments[itemCount].url.startsWith("http")
        ) {  //本来已经是网络图片了就不用处理了
            EventBus.getDefault()
                .post(
                    OssUploadEvent(
                        true, handoverBookBo.attachments[itemCount].tag,
                        handoverBookBo.attachments[itemCount].path
                    )
                )

        } else {
            handoverBookBo.attachments[itemCount].tag = cachedUser.id.toString() + "_" + System.nanoTime()

            if (OssCreateManager.getInstance().isAvailable) {
                OssCreateManager.getInstance().ossService.asyncPutImageEventBus(
                    handoverBookBo.attachments[itemCount].tag,
                    handoverBookBo.attachments[itemCount].path, "working-circle",
                    LoginUtils.getCachedUser()?.groupId, false, false
                )
            } else {
                closeDialog()
                OssCreateManager.getInstance().initOss(mContext)
                resetStatus()
                CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
            }
        }
    }

    /**
     * Prepares and posts the final model: signature pictures become the sign field, looks is
     * deduplicated, and the JSON from getJsonValue goes to workCircle/saveSpecificHandoverBookBo
     * with a 60-second timeout.
     */
    private fun createNewHandoverBook1() {
        //处理签字数据，签名图片的url写入sign
        for (sub in handoverBookBo.subItems) {
            for (value in sub.childs) {
                // Type 20 children keep only the first picture's URL, as sign, and lose their
                // pictures.
                if (value.confAttributeType != null && value.confAttributeType == 20) {
                    if (!ListUtils.isEmpty(value.showPics)) {
                        value.sign=value.showPics[0].url
                        value.showPics.clear()
                    }
                }
            }
        }
        //looks 去除重复项
        val looks = handoverBookBo.looks
        // Duplicates are dropped keeping first order: "3,5,3" becomes "3,5".
        if (!StringUtils.isBlank(looks)) {
            val strings: Array<String> =
                looks!!.split(",".toRegex()).toTypedArray()
            if (strings.isNotEmpty()) {
                val strings1: MutableList<String> = ArrayList()
                for (s in strings) {
                    if (!strings1.contains(s)) {
                        strings1.add(s)
                    }
                }
                val st = StringBuilder()
                for (s in strings1) {
                    st.append(s).append(",")
                }
                if (st.toString().endsWith(",")) {
                    handoverBookBo.looks = st.toString().substring(0, st.toString().length - 1)
                } else {
                    handoverBookBo.looks = st.toString()
                }
            }
        }

        mHandler.sendEmptyMessage(33)
        var params = OkHttpRequestParams(this)
        params.applicationJson(
            JSON.parseObject(
                handoverBookBo.getJsonValue(
                    sendMsg,
                    acceptAddMoBean,
                    isGoldMo
                )
            )
        )
        OkHttpRequest.post("workCircle/saveSpecificHandoverBookBo", params, 60 * 1000.toLong(),
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    val providerHandoverBookPost =
                        DataProvider.getInstance().handoverBookCommonPost(result)
                    // Success notifies listeners, sets RESULT_OK, and then shows the success
                    // layout on fixed-module screens or finishes otherwise.
                    if (providerHandoverBookPost.statusCode == 24577) {
                        CommonUtils.showToast(
                            this@WorkCircleCreateNewActivity,
                            getString(R.string.handover_submit_success)
                        )
                        EventBus.getDefault().post(ShareMessage(true))
                        setResult(Activity.RESULT_OK)
                        closeDialog()
                        //发布成功，发送纸卡分享成功事件
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                        //固定模块时显示提交成功布局
                        if (fixModuleId) {
                            llCommitSuccess.visibility = View.VISIBLE
                            //隐藏底部提交按钮
                            tvBottomCommit.visibility = View.GONE

                        } else {
                            //发布成功，关闭当前Activity
                            finish()
                        }
                    } else {
                        isUploading = false
                        closeDialog()
                        DialogUtil.controlDialogShow(
                            circleProgressDialog,
                            this@WorkCircleCreateNewActivity,
                            false
                        )
                        isUploading = false
                        val obj = JSONObject.parseObject(result)
                        // For gold templates the server's message is shown when present; otherwise
                        // the generic failure text.
                        if ((isGoldMo || isGoldAppreciationMo) && obj.containsKey("message") && obj.getString(
                                "message"
                            ).isNotEmpty()
                        ) {
                            CommonUtils.showToast(
                                this@WorkCircleCreateNewActivity,
                                obj.getString("message")
                            )
                        } else {
                            CommonUtils.showToast(
                                this@WorkCircleCreateNewActivity,
                                getString(R.string.handover_submit_fail)
                            )
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    DialogUtil.controlDialogShow(
                        circleProgressDialog,
                        this@WorkCircleCreateNewActivity,
                        false
                    )
                    isUploading = false
                    CommonUtils.showToast(
                        this@WorkCircleCreateNewActivity,
                        getString(R.string.handover_submit_fail)
                    )
                }
            }
        )
    }

    /**
     * Clears the upload flag, the stage flags and all cursors so a new submit starts from the
     * first stage.
     */
    private fun resetStatus() {
        isUploading = false
        imageUploaded = false
        videoUploaded = false
        thumbUploaded = false
        itemCount = 0
        itemListCount = 0
        current = 0
        total = 0
    }

    /**
     * Hides the progress dialog and recycles the icon array before the activity goes away.
     */
    override fun onDestroy() {
        DialogUtil.controlDialogShow(circleProgressDialog, this, false)
        attachmentImageResources?.recycle()
        attachmentImageResources = null
        super.onDestroy()
    }

    /**
     * Loads the templates in one page of up to 999 and picks the first matching one, of type 5
     * when findGoldAppreciationModule is set or otherwise with the given id, then loads its
     * visibility lists. When none matches, the appreciation path shows a toast and finishes.
     */
    private fun getModules(moduleId: Int, moduleName: String?, moduleType:String?,findGoldAppreciationModule:Boolean=false) {
        startDialog(getString(R.string.waiting))
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("pageSize", 999)
        params.addBodyParameter("pageNumber", 1)
        OkHttpRequest.get(
            "workCircle/getMoudlesByEnterpriseId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    try {
                        if (!JSONObject.parseObject(data).getBoolean("isError")) {
                            val resp = DataProvider.getInstance().providerHandoverBookModule(
                                this@WorkCircleCreateNewActivity,
                                data
                            )
                            val mosEntity = resp.responseEntity
                            val modules: List<HandoverBookMoudle> =
                                mosEntity.successList

                            val moModule = modules.firstOrNull {
                                val id = it.id
                                (if(findGoldAppreciationModule){
                                    it.moudleType == 5
                                } else {
                                    null != id && id == moduleId
                                })
                            }
                            moModule?.let {
                                // The appreciation path takes the name and type from the found
                                // template; otherwise the intent values are used, and a null type
                                // becomes "0".
                                val name = (if(findGoldAppreciationModule)moModule.name else moduleName) ?: ""
                                val finalType = if(findGoldAppreciationModule)moModule.moudleType.toString() else moduleType ?: "0"
                                queryWhoCanSeeList(it, name,finalType)
                            } ?: run {
                                closeDialog()
                                if (findGoldAppreciationModule){
                                    ToastUtil.showToast(this@WorkCircleCreateNewActivity,getString(R.string.workgroup_gold_appreciation_template_not_found))
                                    finish()
                                }
                            }
                        } else {
                            closeDialog()
                            ToastUtil.showToast(
                                this@WorkCircleCreateNewActivity,
                                getString(R.string.service_error)
                            )
                        }
                    } catch (e: Exception) {
                        closeDialog()
                        TLog.e("Exception", e.toString())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    ToastUtil.showToast(this@WorkCircleCreateNewActivity, msg)
                }
            })
    }

    /**
     * Fills the template's viewer, role and reminder lists from the server, then applies it
     * through handleSelectModule as a normal template; the type string must parse as an Int.
     */
    private fun queryWhoCanSeeList(moduleModel: HandoverBookMoudle,moduleName: String, moduleType:String) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("moduleId", moduleModel.id.toInt())
        OkHttpRequest.get("workCircle/getMoudleCanSeeList", params,
            object : OnResponseCallback<ModuleWhoCanSeeListData>() {
                override fun onSuccess(data: ModuleWhoCanSeeListData?) {
                    super.onSuccess(data)
                    closeDialog()
                    moduleModel.whoCanSeeList = data?.whoCanSeeList
                    moduleModel.roleCanSeeList = data?.roleCanSeeList
                    moduleModel.remindSeeList = data?.remindSeeList
                    val temCat = HandoverSortModel(moduleModel.id.toString(),moduleName,moduleType.toInt())
                    handleSelectModule(temCat, false, moduleModel)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(
                        this@WorkCircleCreateNewActivity,
                        errorMessage
                    )
                    closeDialog()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@WorkCircleCreateNewActivity, msg)
                    closeDialog()
                }
            })
    }

    /**
     * 签名结束回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignatureFinishEvent) {
        // A non-empty path becomes a single PicBo for the signature view at the event's indexes;
        // an empty path hands an empty list.
        val imagePathList: MutableList<PicBo> = ArrayList()
        if (!StringUtils.isEmpty(event.imagePath)) {
            val picBo = PicBo(event.imagePath, 90)
            picBo.path = event.imagePath
            imagePathList.add(picBo)
        }
        (moduleViewList[event.moduleViewIndex].moduleViews[event.index] as WorkCircleSubModuleSignatureView).setImageViews(imagePathList)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(view: View) {
    }

    /**
     * 提醒方式选择
     */
    private fun showSelectNoticeWayDialog() {
        // The list preselects targetWayIndex, none while it is -1; a choice updates the index and
        // the label and closes the dialog.
        selectNoticeWayDialog = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert).setSingleChoiceItems(this.noticeWayArray, targetWayIndex) { dialog, which ->
            targetWayIndex = which
            mTvHomeNoticeWay.text = this.noticeWayArray[targetWayIndex]
            dialog.dismiss()
        }.create()
        DialogUtil.controlDialogShow(selectNoticeWayDialog, this, true)
    }
}

/**
 * initUploadData's return codes, visible only inside this file: 0 success, 1 incomplete, 2
 * exception, 10 missing deadline, 11 missing style, 12 title too long.
 */
private const val UPLOAD_STATUS_FAILED = 2

private const val UPLOAD_STATUS_SUCCESS = 0

private const val UPLOAD_STATUS_NULL_USER = 11

private const val UPLOAD_STATUS_NULL_TIME = 10

private const val UPLOAD_STATUS_NULL = 1

private const val LENGTH_OVERFLOW = 12
