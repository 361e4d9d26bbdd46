/*
 * Runs a form screen that either creates a training course or edits the one passed in, then posts
 * it to "service/saveTraining.action". onCreate reads the CURSEINFO and CREATETYPE extras before
 * calling super, so mCourseInfor and mCreateOrEdit are already set when initViews fills the form
 * and picks the title. The cover image goes through a permission check, then the camera or
 * gallery, then the system crop, and ends in cropImagePath. The speaker avatar goes through a
 * single-photo gallery pick and ClipImageActivity and ends in mSpeakerHead. The audience comes
 * from the contact picker through onContactResult into userIds. On submit, onClick validates the
 * form and createCourseLiveInfo sends it; a successful create with mNowLive set opens
 * LiveRoomActivity, and every other successful save just finishes.
 */
package com.teldatro.train.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.common.Constants
import com.teldatro.event.problem.AlarmListEvent
import com.teldatro.event.train.EditCourseName
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.model.ungroup.User
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityCreatecourseBinding
import com.teldatro.train.liveate.LiveRoomActivity
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.FileUtil
import com.teldatro.utils.FileUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.PhotoBitmapUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UIUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.ZJDateTimeSelecterNew.ZJDateTimeSelector
import com.teldatro.widget.ZJDateTimeSelecterNew.ZJJudgeDate
import com.teldatro.widget.dialog.ListNoTitleDialog

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Keeps all form state in fields between callbacks. Without extras it stays in create mode with an
 * empty form.
 */
class CreateCourseActivity : ToolbarActivity() {

    /**
     * Inflated in addContentView; every view access in this class depends on it.
     */
    internal lateinit var mBinding: ActivityCreatecourseBinding

    /**
     * Built by initDatePick during initViews. onClick shows it for the start-time row, so it must
     * exist before that row is clicked.
     */
    private lateinit var mDtaePickDialog: Dialog
    /**
     * Shares the one inflated timepickerview with the dialog, so the dialog's OK button reads the
     * time the user picked here.
     */
    private lateinit var dateTimeSelector: ZJDateTimeSelector
    private var timepickerview: View? = null

    /**
     * 选择图片对话框
     */
    private lateinit var mPictureSelectionDialog: ListNoTitleDialog

    /**
     * 选择隐私设置对话框
     */
    private lateinit var mPriviDialog: ListNoTitleDialog

    /**
     * True means the course starts now: the start-time and duration row is hidden, no start time
     * is required and startTime is sent empty. False means a scheduled course. refeView keeps this
     * field and the UI in sync.
     */
    private var mNowLive: Boolean = true

    /**
     * 是否回放
     */
    private var mRecord = false

    /**
     * 是否允许分享
     */
    private  var mShare:Boolean = false

    /**
     * Copied from the speaker field only after the submit checks pass. It is sent as "speaker" and
     * also becomes the live host name.
     */
    private var mSpeak: String? = null

    private var mSpeakDes: String? = null

    /**
     * Local path of the clipped speaker avatar from REQUEST_CROP_CHOOSE. It is uploaded as
     * "headPic" and set as the host avatar.
     */
    private var mSpeakerHead: String? = null

    /**
     * Holds the same choice as isPrivate and is always set together with it: true goes with 0,
     * false with 1. checkPurview reads this field; the request sends isPrivate.
     */
    private var mPublicPurview: Boolean = true

    private var isPrivate: Int = 0

    /**
     * Ids of the picked audience, rebuilt on each contact result. checkPurview needs it to be
     * non-empty for a designated audience, and the request joins it with commas as "audience".
     */
    private val userIds = mutableListOf<Int>()

    private var mCourseInfor: CourseInfor? = null

    /**
     * Defaults to CREATE. onCreate replaces it with the CREATETYPE extra.
     */
    private var mCreateOrEdit: String = CREATE

    /**
     * The last contact selection. It is passed back as the preselection whenever the picker is
     * reopened.
     */
    private var userList: List<User?>? = arrayListOf()

    /**
     * Recomputed at submit, because the user may grant or deny permissions after onCreate.
     */
    private var bPermission: Boolean = false

    /**
     * Sent as "tagIds" only when it is non-zero.
     */
    internal var currentLabelId: Int = 0

    /**
     * 选择的图片文件
     */
    private var imageFile: File? = null

    /**
     * 选择的图片路径
     */
    private var imagePath: String? = null

    /**
     * 经裁剪后的图片
     */
    private var cropImageFile: File? = null

    /**
     * Absolute path of the crop output. A non-empty value causes a "pic" upload and becomes the
     * live cover URL.
     */
    private var cropImagePath: String? = null

    /**
     * Returns -1 because the layout is set through view binding in addContentView instead of a
     * resource id.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    /**
     * If any extras bundle is present, it must carry a CourseInfor under CURSEINFO and a string
     * under CREATETYPE; otherwise the cast or !! throws. checkPublishPermission also asks for any
     * missing permissions right away.
     */
    override public fun onCreate(savedInstanceState: Bundle?) {
        bPermission = checkPublishPermission()
        if (intent.extras != null) {
            mCourseInfor = intent.extras!![CURSEINFO] as CourseInfor
            mCreateOrEdit = intent.extras!!.getString(CREATETYPE)!!
        }
        super.onCreate(savedInstanceState)
    }

    override fun addContentView() {
        mBinding = ActivityCreatecourseBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * The switches update mNowLive, mRecord and mShare as soon as they change. Clicks on the rows
     * and buttons are routed to onClick.
     */
    override fun addEvents() {
        mBinding.createcourseLiveNow.setOnCheckedChangeListener { _, isChecked ->
            refeView(isChecked)
        }
        mBinding.createcourseLiveRecord.setOnCheckedChangeListener { _, isChecked ->
            mRecord = isChecked
        }
        mBinding.createcourseLiveAllowShare.setOnCheckedChangeListener { _, isChecked ->
            mShare = isChecked
        }
        mBinding.createcourseStarttimeRl.setOnClickListener(this)
        mBinding.createcourseRemindedLl.setOnClickListener(this)
        mBinding.createcourseLiveTimelengthRl.setOnClickListener(this)
        mBinding.createcourseCreateliveBt.setOnClickListener(this)
        mBinding.createcoursePurviewRl.setOnClickListener(this)
        mBinding.createcourseSpeakHeadpicIb.setOnClickListener(this)
        mBinding.createcoursePic.setOnClickListener(this)

    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // Sharing starts switched on. The flag is set directly as well as the switch, so it is
        // correct even before the listener fires.
        mBinding.createcourseLiveAllowShare.isChecked = true
        mShare = true

        mBinding.rlTrainTag.visibility = View.GONE
        val layoutParams = ViewGroup.MarginLayoutParams(-2, -1)
        layoutParams.setMargins(0, 20, 20, 0)
        // Fetches training labels. A null or empty result keeps the tag row hidden; a failure is
        // only passed on to the base callback.
        LiveApi.getInstance().getTrainingLabelByEnp(LiveParamSet.getTrainingLabelByEnp(this),object : OnResponseCallback2<List<TrainSecondLabelsBean>>() {
            override fun onSuccess(result: List<TrainSecondLabelsBean>?) {
                super.onSuccess(result)
                if (result.isNullOrEmpty()) {
                    mBinding.rlTrainTag.visibility = View.GONE
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })

        // 默认直播
        refeView(mNowLive)
        // 培训开始时间
        timepickerview = LayoutInflater.from(this).inflate(
                R.layout.datapick_datetimeselector, null)
        // initDatePick builds the dialog so that its OK button writes the selector's time into the
        // start-time text view.
        dateTimeSelector = ZJDateTimeSelector(timepickerview, true)
        initDatePick(timepickerview, dateTimeSelector, mBinding.createcourseLiveStarttimeTv)
        // The item order sets the indexes in the listener below: 0 is camera, 1 is gallery.
        val mPictureStringList: MutableList<String> = ArrayList()
        mPictureStringList.add(getString(R.string.btn_take_photo))
        mPictureStringList.add(getString(R.string.btn_pic_photo))
        mPictureSelectionDialog = ListNoTitleDialog(this, mPictureStringList)
        mPictureSelectionDialog.setListDialogItemListener(object : ListNoTitleDialog.OnListDialogItemListener {
            override fun onItemClick(i: Int) {
                when (i) {
                    0 -> {
                        // The file name is the user id followed by a 14-digit timestamp, e.g. id
                        // 42 gives "42" plus the stamp plus ".jpg". imagePath is plain string
                        // concatenation, so it names the same file as imageFile only if
                        // IMAGE_CAHCE_DIR ends with a separator.
                        val timepage = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                        val mUserInfo = MySelfInfo.getInstance()
                        imageFile = File(Constants.Path.IMAGE_CAHCE_DIR, mUserInfo.id.toString() + timepage + ".jpg")
                        imagePath = Constants.Path.IMAGE_CAHCE_DIR + mUserInfo.id.toString() + timepage + ".jpg"
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The camera writes straight to imageFile through this URI. That is why
                        // the capture result is handled with the stored imagePath rather than with
                        // the result intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(this@CreateCourseActivity, imageFile))
                        startActivityForResult(intent, REQUEST_CAPTURE_CODE)
                    }
                    1 -> {
                        // The picked content URI is turned into a file path with UIUtils.getPath
                        // in onActivityResult.
                        val choosePic = Intent(Intent.ACTION_GET_CONTENT)
                        choosePic.type = "image/*"
                        startActivityForResult(choosePic, REQUEST_IMAGE_PICK_CODE)
                    }
                }
            }
        })


        // Index 0 makes the course visible to all. Index 1 restricts it to chosen people and opens
        // the contact picker at once.
        val mPriviStringList: MutableList<String> = ArrayList()
        mPriviStringList.add(getString(R.string.text_live_all_see))
        mPriviStringList.add(getString(R.string.createcourse_designated))
        mPriviDialog = ListNoTitleDialog(this, mPriviStringList)
        mPriviDialog.setListDialogItemListener(object : ListNoTitleDialog.OnListDialogItemListener {
            override fun onItemClick(i: Int) {
                when (i) {
                    0 -> {
                        mBinding.createcourseWhoPurview.setText(R.string.text_live_all_see)
                        mPublicPurview = true
                        isPrivate = 0
                        mBinding.createcourseBind.setText(R.string.createcourse_binded_who)
                    }
                    1 -> {
                        mBinding.createcourseWhoPurview.setText(R.string.createcourse_designated)
                        mPublicPurview = false
                        isPrivate = 1
                        mBinding.createcourseBind.setText(R.string.createcourse_who)
                        // Reopens the multi-select picker preloaded with userList. The selection
                        // comes back through onContactResult.
                        getContact("CONTACT_MUTI", false, false, true, userList)
                    }
                }
            }
        })
        if (mCreateOrEdit == CREATE) {
            // 创建直播
            setTitle(R.string.createcourse_title_course)
        } else {
            setTitle(R.string.course_edit)
        }
        // Edit mode: fills the form from the passed CourseInfor.
        if (mCourseInfor != null) {
            if (!TextUtils.isEmpty(mCourseInfor!!.path)) {
                Glide.with(this)
                        .load(mCourseInfor!!.path)
                        .into(mBinding.createcoursePic)
            } else {
                mBinding.createcoursePic.setImageResource(R.drawable.zsxy_my_banner)
            }
            // The tip is hidden because a cover is always shown here, either the stored one or the
            // default banner.
            mBinding.tvPicTip.visibility = View.GONE
            if (!TextUtils.isEmpty(mCourseInfor!!.headUrl)) {
                Glide.with(this)
                        .load(mCourseInfor!!.headUrl)
                        .into(mBinding.createcourseSpeakHeadpicIb)
            }
            mBinding.createcourseLiveTitleEt.setText(mCourseInfor!!.title)
            // Puts the cursor at the end of the prefilled title.
            mBinding.createcourseLiveTitleEt.setSelection(mCourseInfor!!.title.length)
            mBinding.createcourseLiveCourseDes.setText(mCourseInfor!!.description)
            mBinding.createcourseLiveRecord.isChecked = mCourseInfor!!.hasRecord == 1
            if (!TextUtils.isEmpty(mCourseInfor!!.startTime)) {
                // Replaces every "T" with a space, so "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd
                // HH:mm", the pattern onClick parses to seed the picker.
                mBinding.createcourseLiveStarttimeTv.text = mCourseInfor!!.startTime.replace(("T").toRegex(), " ")
            }
            mBinding.createcourseLiveTimelengthTv.setText(mCourseInfor!!.duration)
            mBinding.createcourseSpeakEt.setText(mCourseInfor!!.speaker)
            mBinding.createcourseSpeakDesEt.setText(mCourseInfor!!.speakerDescription)
            // 0 means public; any other value is treated as a designated audience.
            if (mCourseInfor!!.isPrivate == 0) {
                isPrivate = 0
                mPublicPurview = true
                mBinding.createcourseWhoPurview.setText(R.string.text_live_all_see)
                mBinding.createcourseBind.setText(R.string.createcourse_binded_who)
            } else {
                isPrivate = 1
                mPublicPurview = false
                mBinding.createcourseWhoPurview.setText(R.string.createcourse_designated)
                mBinding.createcourseBind.setText(R.string.createcourse_who);
            }
            // Converts each stored audience entry into a User and feeds the list through
            // onContactResult, as if the picker had returned it. A userId that is not numeric
            // throws from Integer.parseInt; an empty list hides the reminder row.
            val audienceBos = mCourseInfor!!.userBos
            val list: MutableList<User> = arrayListOf()
            for (user in audienceBos) {
                val user1 = User()
                user1.id = Integer.parseInt(user.userId)
                user1.userName = user.userName
                user1.showName = user.showName
                user1.thumbUrl = user.picture
                list.add(user1)
            }
            onContactResult("CONTACT_MUTI", list, false)
        }

    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    /**
     * Separate if checks on the view id pick the action.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.createcourse_starttime_rl) {
            // The picker's begin date is set to now. If the field already holds valid "yyyy-MM-dd
            // HH:mm" text, the picker opens at that time; otherwise, or if parsing fails, it opens
            // at the current time.
            val customDate = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val date = Date()
            dateTimeSelector.setBeginDate(date)
            val texttime = mBinding.createcourseLiveStarttimeTv.text.toString()
            val calendar = Calendar.getInstance()
            if (ZJJudgeDate.isDate(texttime, "yyyy-MM-dd HH:mm")) {
                try {
                    calendar.time = customDate.parse(texttime)
                } catch (e: ParseException) {
                    Log.i("time", "choseDateTime " + e.message)
                }
            }
            dateTimeSelector.initDateTimePicker(calendar.time)
            mDtaePickDialog.show()
        }
        // Focuses the duration field, puts the cursor at the end and shows the keyboard.
        if (v.id == R.id.createcourse_live_timelength_rl) {
            // 直播时长
            mBinding.createcourseLiveTimelengthTv.isFocusable = true
            mBinding.createcourseLiveTimelengthTv.requestFocus()
            mBinding.createcourseLiveTimelengthTv.setSelection(mBinding.createcourseLiveTimelengthTv.text.length)
            CommonUtils.showInputMethod(this, mBinding.createcourseLiveTimelengthTv)
        }
        if (v.id == R.id.createcourse_reminded_ll) {
            // 提醒成员
            getContact("CONTACT_MUTI", false, false, true,userList)
        }
        if (v.id == R.id.createcourse_pic) {
            // 设置课程背景
            showPicSelect()
        }
        // Checks run in order: title, audience, start time (scheduled only), permissions, emoji in
        // title, speaker. The first failure shows a toast and stops.
        if (v.id == R.id.createcourse_createlive_bt) {
            // 创建直播
            if (!checkTitle()) {
                CommonUtils.showToast(this, resources
                        .getString(R.string.createcourse_title_null))
                return
            }
            if (!checkPurview()) {
                CommonUtils.showToast(this, resources
                        .getString(R.string.createcourse_add_bind))
                return
            }
            if (!mNowLive) {
                if (TextUtils.isEmpty(mBinding.createcourseLiveStarttimeTv.text)) {
                    CommonUtils.showToast(this, getString(R.string.please_select_start_time))
                    return
                }
            }
            // A false result has also just requested the missing permissions, so tapping again
            // after granting them succeeds.
            bPermission = checkPublishPermission()
            if (!bPermission) {
                CommonUtils.showToast(this, resources
                        .getString(R.string.createcourse_add_permission))
                return
            }
            // 检查表情格式
            if (EmojiFilter.containsEmoji(mBinding.createcourseLiveTitleEt.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.not_support_expression))
                return
            }
            if (StringUtils.isBlank(mBinding.createcourseSpeakEt.text.toString())) {
                CommonUtils.showToast(this, resources
                        .getString(R.string.createcourse_speaker))
                return
            }
            // The speaker values are captured only here, right before the request is built.
            mSpeak = mBinding.createcourseSpeakEt.text.toString()
            mSpeakDes = mBinding.createcourseSpeakDesEt.text.toString()
            createCourseLiveInfo()
        }
        if (v.id == R.id.createcourse_purview_rl) {
            // 指定谁可以看
            mPriviDialog.showAtLocation();
        }
        if (v.id == R.id.createcourse_speak_headpic_ib) {
            // The avatar is picked as a single photo; the first result's path is parsed as a Uri
            // and sent to the clip screen.
            GalleryUtils.showGallerySingle(object : GalleryManager.OnHandlerResultCallback {

                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    if (!ListUtils.isEmpty(resultList)) {
                        val uri = Uri.parse(resultList[0].photoPath)
                        TLog.d("ToolbarActivity",resultList[0].photoPath)
                        gotoClipActivity(uri)
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                }
            })
        }
    }

    /**
     * A null Uri is ignored. The clip screen gets type 2 and the Uri, and its result comes back
     * with REQUEST_CROP_CHOOSE.
     */
    fun gotoClipActivity(uri: Uri?) {
        if (uri == null) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("CLIP_IMAGE_TYPE", 2)
        bundle.putParcelable("CLIP_IMAGE_URI", uri)
        ARouter.getInstance()
                .build("/app/ClipImageActivity")
                .with(bundle)
                .navigation(this, REQUEST_CROP_CHOOSE)
    }

    /**
     * 获取通讯录数据
     */
    private fun getContact(type: String, isAtAll: Boolean, hasAtAll: Boolean, enableMine: Boolean, selectList: List<User?>?) {
        // Null entries are dropped from the preselection. The picker's answer is forwarded
        // unchanged to onContactResult.
        ContactManager.openContact(this, type, isAtAll, hasAtAll, enableMine, selectList?.filterNotNull(), object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                onContactResult(type, userList, isAtAll)
            }
        })
    }

    /**
     * Stores the selection first. For "CONTACT_MUTI" it rebuilds userIds and the tag array and
     * joins show names with ";". For example, users with ids 3 and 7 named A and B give userIds
     * [3, 7], tag [3, 7] and text "A;B". A null id becomes 0. A null or empty list clears the ids
     * and hides the row.
     */
    fun onContactResult(type: String?, users: List<User?>?, isAtAll: Boolean) {
        Log.v("createcourse", "onEventMainThread")
        userList = users
        if (!ListUtils.isEmpty(userList)) {
            val userCount = userList!!.size
            when (type) {
                "CONTACT_MUTI" -> {
                    userIds.clear()
                    // This local array shadows the field. It is kept as the view's tag, which the
                    // live-start path reads for setAudienceId.
                    val userIds = IntArray(userCount)
                    val userNames = StringBuilder()
                    for (i in 0 until userCount) {
                        userIds[i] = userList!![i]!!.id ?: 0
                        this.userIds.add(userList!![i]!!.id ?: 0)
                        userNames.append(userList!![i]!!.showName)
                        if (i != userCount - 1) {
                            userNames.append(";")
                        }
                    }
                    mBinding.createcourseRemindPeopleTv.tag = userIds
                    mBinding.createcourseRemindPeopleTv.text = userNames.toString().trim { it <= ' ' }
                    mBinding.createcourseRemindPeopleTv.visibility = View.VISIBLE
                }
            }
        } else {
            userIds.clear()
            mBinding.createcourseRemindPeopleTv.visibility = View.GONE
            mBinding.createcourseRemindPeopleTv.text = ""
        }
    }

    /**
     * The parameter shadows the field, which is assigned explicitly. The button reads "live now"
     * only for a create that starts now; edits and scheduled courses read "save".
     */
    private fun refeView(mNowLive: Boolean) {
        if (mNowLive) {
            this.mNowLive = true
            mBinding.createcourseLivetimeLl.visibility = View.GONE
            if (mCreateOrEdit == CREATE) {
                mBinding.createcourseCreateliveBt.setText(R.string.createcourse_live_now)
            } else {
                mBinding.createcourseCreateliveBt.setText(R.string.course_save)
            }
        } else {
            this.mNowLive = false
            mBinding.createcourseLivetimeLl.visibility = View.VISIBLE
            mBinding.createcourseCreateliveBt.setText(R.string.course_save)
        }
    }

    /**
     * Asks the base permission helper for camera and storage. The picture dialog opens only when
     * they are granted; otherwise a snackbar explains why it did not.
     */
    private fun showPicSelect() {
        performCodeWithPermission(getString(R.string.access_photos_albums_r_w_permissions), object : BaseActivity.PermissionCallback {
            override fun hasPermission() {
                mPictureSelectionDialog.showAtLocation()
            }

            override fun noPermission() {
                SnackbarUtils.showCommit(mToolbar, getString(R.string.no_permission_pictures_r_w))
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * @param imagePath 图片路径
     */
    private fun startPhotoZoom(imagePath: String?) {
        // The crop output uses the same id-plus-timestamp naming as the capture. The source is
        // passed through amendRotatePhoto and then a content URI with read and write grants.
        // Aspect and output are both 500×309, and return-data is false, so the image is written to
        // cropImageFile and not returned in the intent.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val cropFile = File(Constants.Path.IMAGE_CAHCE_DIR, MySelfInfo.getInstance().id.toString() + timeStamp + ".jpg")
        cropImageFile = cropFile
        cropImagePath = cropFile.absolutePath
        val intent = Intent("com.android.camera.action.CROP")
        intent.flags = FLAG_GRANT_WRITE_URI_PERMISSION
        intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(FileUtil.getImageContentUri(this, File(PhotoBitmapUtils.amendRotatePhoto(imagePath, this))), "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 500)
        intent.putExtra("aspectY", 309)
        intent.putExtra("outputX", 500)
        intent.putExtra("outputY", 309)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropImageFile))
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG)
        intent.putExtra("scaleUpIfNeeded", true)
        startActivityForResult(intent, CROP_CHOOSE)
    }

    /**
     * Results other than RESULT_OK are ignored. The cover path is camera or gallery, then
     * startPhotoZoom, then CROP_CHOOSE, which displays the cropped file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        } else {
            when (requestCode) {
                CROP_CHOOSE -> {
                    mBinding.tvPicTip.visibility = View.GONE
                    try {
                        // Loads a resized bitmap from the crop file. An IOException is only
                        // printed, and the tip stays hidden.
                        val bitmap = BitmapUtils.revitionImageSize(cropImageFile)
                        mBinding.createcoursePic.setImageBitmap(bitmap)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                REQUEST_IMAGE_PICK_CODE -> {
                    // A gallery result must carry data. If the path cannot be resolved, the crop
                    // step is skipped.
                    val uri = data!!.data
                    val path = UIUtils.getPath(this, uri)
                    if (path != null) {
                        startPhotoZoom(path)
                    }
                }
                REQUEST_CAPTURE_CODE -> {
                    startPhotoZoom(imagePath)
                }
                REQUEST_CROP_CHOOSE -> {
                    val resultUri = data!!.data ?: return
                    val newUrl = resultUri.encodedPath.replace("file://", "")
                    mSpeakerHead = FileUtils.getPathFromUri(applicationContext, resultUri)
                    GlideUtils.create(this, newUrl, mBinding.createcourseSpeakHeadpicIb)
                }
            }
        }
    }

    /**
     * 检查标题是否为空
     */
    private fun checkTitle(): Boolean {
        // Rejects only an empty title; whitespace-only text passes here but is trimmed when sent.
        return !(mBinding.createcourseLiveTitleEt.text.toString().isEmpty())
    }

    /**
     * 检测关联人员
     */
    private fun checkPurview(): Boolean {
        // Passes when the course is public, or when at least one audience id is chosen.
        return (mPublicPurview || !ListUtils.isEmpty(userIds))
    }

    /**
     * 初始化日期对话框
     */
    fun initDatePick(view: View?, dateTimeSelector: ZJDateTimeSelector, txtView: TextView?) {
        // OK copies the selector's time into txtView; Cancel does nothing. The dialog is created
        // but not shown here.
        mDtaePickDialog = AlertDialog.Builder(this)
                .setTitle(R.string.createcourse_start_time)
                .setView(view)
                .setPositiveButton(R.string.btn_sure) { _, _ -> txtView?.text = dateTimeSelector.time }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
    }

    /**
     * Builds the body: id (edit only), trimmed title, optional compressed images, announcer,
     * status 0, 1/0 flags, optional text fields, tagIds, isPrivate, start time and duration, and
     * audience. It then posts the request and handles the JSON reply.
     */
    fun createCourseLiveInfo() {
        val params = OkHttpRequestParams()
        if (mCreateOrEdit == EDIT){
            if (mCourseInfor!=null){
                params.addBodyParameter("id", mCourseInfor!!.id)
            }
        }
        params.addBodyParameter("title", mBinding.createcourseLiveTitleEt.text.toString().trim { it <= ' ' })
        if (!TextUtils.isEmpty(cropImagePath)) {
            val bitmap = BitmapUtils.getCompressionFile(cropImagePath?.replace("file://", ""))
            if (bitmap != null) {
                params.addBodyParameter("pic", bitmap)
            }
        }
        if (!TextUtils.isEmpty(mSpeakerHead)) {
            val bitmap = BitmapUtils.getCompressionFile(mSpeakerHead)
            if (bitmap != null) {
                params.addBodyParameter("headPic", bitmap)
            }
        }
        val mUserInfo = MySelfInfo.getInstance()
        // The announcer is always the signed-in user, even when a different speaker is named.
        params.addBodyParameter("announcer", mUserInfo.id)
        params.addBodyParameter("status", 0)
        if (!TextUtils.isEmpty(mBinding.createcourseLiveCourseDes.text.toString())) {
            params.addBodyParameter("description", mBinding.createcourseLiveCourseDes.text.toString())
        }
        // Booleans are sent as integers: true is 1, false is 0.
        if (mRecord) {
            params.addBodyParameter("hasRecord", 1)
        } else {
            params.addBodyParameter("hasRecord", 0)
        }

        if (mShare) {
            params.addBodyParameter("isShare", 1)
        } else {
            params.addBodyParameter("isShare", 0)
        }
        if (!TextUtils.isEmpty(mSpeak)) {
            params.addBodyParameter("speaker", mSpeak)
        }
        if (!TextUtils.isEmpty(mSpeakDes)) {
            params.addBodyParameter("speakerDescription", mSpeakDes)
        }
        if (currentLabelId != 0) {
            params.addBodyParameter("tagIds", currentLabelId)
        }
        startDialogFinish(getString(R.string.please_wait), null, null, false)
        // A designated audience with no chosen ids stops here, after the wait dialog has been
        // opened.
        if (isPrivate == 1 && userIds.size == 0) {
            CommonUtils.showToast(this, getString(R.string.createcourse_add_bind))
            return
        } else {
            params.addBodyParameter("isPrivate", isPrivate)
        }
        // Scheduled courses send the start-time text and an optional duration. Courses that start
        // now send an empty startTime and no duration.
        if (!mNowLive) {
            params.addBodyParameter("startTime", mBinding.createcourseLiveStarttimeTv.text.toString())
            if (!TextUtils.isEmpty(mBinding.createcourseLiveTimelengthTv.text)) {
                // Read as a decimal number, so "08" is sent as 8. Text that is not a whole number
                // stops the save with a failure toast.
                try {
                    params.addBodyParameter("duration", mBinding.createcourseLiveTimelengthTv.text.toString().toInt())
                } catch (e: NumberFormatException) {
                    closeDialog()
                    CommonUtils.showToast(this, getString(if (mCreateOrEdit == CREATE) R.string.createcourse_fail else R.string.course_edit_fail))
                    return
                }
            }
        } else {
            params.addBodyParameter("startTime", "")
        }
        // Joins the ids with commas, e.g. [3, 7] gives "3,7". The parameter is left out when no
        // one is chosen, even for public courses.
        if (userIds.size != 0) {
            val sb = StringBuilder()
            for (index in userIds.indices) {
                sb.append(userIds[index])
                if (index != userIds.size - 1) {
                    sb.append(",")
                }
            }
            params.addBodyParameter("audience", sb.toString().trim { it <= ' ' })
        }
        TLog.d("ToolbarActivity",params.toString())
        // On success the reply must have "result". When it is "ok", data.data is the room and
        // course number and data.rtmpPush is the push URL.
        OkHttpRequest.post("service/saveTraining.action", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                TLog.d("ToolbarActivity",data)
                closeDialog()
                try {
                    val jsonObject = JSONTokener(data).nextValue() as JSONObject
                    val result = jsonObject.getString("result")
                    if (result == "ok") {
                        val data = jsonObject.getJSONObject("data").getInt("data")
                        val rtmpPush = jsonObject.getJSONObject("data").getString("rtmpPush")
                        Log.i("xxl", "pushUrl" + rtmpPush + "****" + data)
                        // A scheduled create or any edit only shows a toast; an edit also posts
                        // the refresh events. Only a create that starts now sets up live state and
                        // opens the room.
                        if (!mNowLive || mCreateOrEdit != CREATE) {
                            if (mCreateOrEdit != CREATE) {
                                // Tells other screens to reload, and passes the trimmed title and
                                // cropImagePath, which may be null.
                                EventBus.getDefault().post(AlarmListEvent())
                                EventBus.getDefault().post(EditCourseName(mBinding.createcourseLiveTitleEt.text.toString().trim { it <= ' ' }, cropImagePath))
                                CommonUtils.showToast(this@CreateCourseActivity, getString(R.string.course_edit_success))
                            } else {
                                CommonUtils.showToast(this@CreateCourseActivity, getString(R.string.createcourse_success))
                            }
                        } else {
                            // The cache is cleared first, so no field from an earlier room
                            // survives into this one.
                            CurLiveInfo.clearCache()
                            val intent = Intent(this@CreateCourseActivity, LiveRoomActivity::class.java)
                            intent.putExtra("rtmpPush", rtmpPush)
                            // The same status 1 goes into the intent and into MySelfInfo; the room
                            // number comes from the reply.
                            intent.putExtra("id_status", 1)
                            MySelfInfo.getInstance().idStatus = 1
                            MySelfInfo.getInstance().setJoinRoomWay(true)
                            MySelfInfo.getInstance().setMyRoomNum(data)
                            // 直播标题
                            CurLiveInfo.setTitle(mBinding.createcourseLiveTitleEt.text.toString())
                            CurLiveInfo.setHostID(MySelfInfo.getInstance().getId())
                            // Without a speaker, the host name falls back to cachedUser's show
                            // name.
                            if (TextUtils.isEmpty(mSpeak)) {
                                CurLiveInfo.setHostName(cachedUser!!.showName)
                            } else {
                                CurLiveInfo.setHostName(mSpeak)
                            }
                            if (!TextUtils.isEmpty(mSpeakerHead)) {
                                CurLiveInfo.setHostAvator(mSpeakerHead)
                            }
                            CurLiveInfo.setRoomNum(data)
                            CurLiveInfo.setAdmires(0)
                            CurLiveInfo.setMembers(1)
                            CurLiveInfo.setRecord(mRecord)
                            if (cropImagePath != null) {
                                CurLiveInfo.setCoverurl(cropImagePath)
                            }
                            // 课程ID
                            CurLiveInfo.setCourseId(data)
                            // The tag is set only after a "CONTACT_MUTI" selection, so a course
                            // with no chosen audience passes no ids.
                            if (mBinding.createcourseRemindPeopleTv.tag != null) {
                                CurLiveInfo.setAudienceId((mBinding.createcourseRemindPeopleTv.tag as IntArray))
                            }
                            startActivity(intent)
                        }
                        // Every "ok" reply closes this screen, including the one that opened
                        // LiveRoomActivity.
                        finish()
                    } else {
                        // A result other than "ok" is shown as a toast, and the form stays open.
                        CommonUtils.showToast(this@CreateCourseActivity, result)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Closes the wait dialog and shows the create or edit failure message, depending on
            // mode.
            public override fun onFailure(errorCode: Int, msg: String?) {
                TLog.d("ToolbarActivity","code --> " + errorCode + " msg --> " + msg)
                closeDialog()
                if (mCreateOrEdit == CREATE) {
                    CommonUtils.showToast(this@CreateCourseActivity, getString(R.string.createcourse_fail))
                } else {
                    CommonUtils.showToast(this@CreateCourseActivity, getString(R.string.course_edit_fail))
                }
            }
        })
    }

    /**
     * On API 23 and above it collects whichever of storage write, storage read and camera are
     * missing and requests them with code 2. It returns false whenever any were missing, even if
     * the user grants them later. Below 23 it always returns true.
     */
    private fun checkPublishPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= 23) {
            val needPermissions: MutableList<String> = ArrayList()
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.CAMERA)
            }
            if (needPermissions.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, needPermissions.toTypedArray(),
                        2)
                return false
            }
        }
        return true
    }

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    /**
     * Each request code is different (100, 300, 400, 600) so that onActivityResult can route
     * results. EDIT and CREATE are the accepted values of the CREATETYPE extra.
     */
    companion object {
        /**
         * 相册
         */
        private const val REQUEST_IMAGE_PICK_CODE = 300

        /**
         * 相机
         */
        private const val REQUEST_CAPTURE_CODE = 400

        /**
         * 课程封面裁剪
         */
        private const val CROP_CHOOSE = 100

        /**
         * 讲师头像裁剪
         */
        private const val REQUEST_CROP_CHOOSE = 600

        /**
         * 编辑
         */
        const val EDIT = "EDIT"

        /**
         * 创建
         */
        const val CREATE = "CREATE"

        /**
         * 动作
         */
        const val CREATETYPE = "CREATEOREDIT"

        /**
         * Extra key under which callers pass the CourseInfor to edit.
         */
        const val CURSEINFO = "CURSEINFO"
    }

}
