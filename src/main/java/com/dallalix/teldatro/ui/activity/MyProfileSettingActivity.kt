/*
 * Shows the signed-in user's profile and lets them edit parts of it: avatar, name, email, phone,
 * organization, staff photo and current enterprise, each in its own SettingView row. initViews
 * builds every row through the shared scratch fields mSettingData, mSettingViewItemData and
 * mSettingList. It then draws the cached User, or fetches one when none is cached, and starts the
 * enterprise-list request. Photos arrive from the camera or the gallery and pass through
 * gotoClipActivity. The cropped result comes back in onActivityResult, is uploaded through
 * OssManager, and its URL goes to updateFaceImg. Every successful edit ends in getUserInfo, which
 * re-caches the user and redraws the screen through setInfoShow.
 */
package com.dallalix.teldatro.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMyProfileSettingBinding
import com.dallalix.teldatro.widgets.SignFacePopUpWindow
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.im.activity.ModifyInputActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.EnterpriseListData
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.PhotoBitmapUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UserProfileUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.teldatro.widget.dialog.SingleCheckEnterpriseBottomDialog
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.RefreshToken
import com.lorletia.business.data.modle.UserToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MyProfileSettingActivity : ToolbarActivity(), SettingView.onSettingViewItemClickListener{
    /**
     * Scratch holders for building rows. initViews assigns a new SettingData to mSettingData, then
     * initSettingViewData wraps it in mSettingViewItemData, so these must be set in that order for
     * each row.
     */
    private var mSettingData:SettingData? = null
    private var mSettingViewItemData:SettingViewItemData? = null

    /**
     * Row identifiers that onItemClick compares against the tagId it receives. Each value must
     * differ from the others, or two rows would take the same branch.
     */
    private val TAG_ID_NAME = 1
    private val TAG_ID_EMAIL = 2
    private val TAG_ID_PHONE = 3
    private val TAG_ID_GENDER = 4
    private val TAG_ID_JOB_NUMBER = 5
    private val TAG_ID_JOB = 6
    private val TAG_ID_HIREDATE =7
    private val TAG_ID_SENIORITY = 8
    private val TAG_ID_CHANGE = 9
    private val TAG_ID_ORG = 10
    private val TAG_MORE_INFO = 11
    /**
     * One list reused for every row. Each setAdapter call receives it holding exactly one item,
     * and initViews clears it right after, so the next row starts empty.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()
    /**
     * Request codes passed when launching other screens; onActivityResult branches on them to
     * decide what the returned data means.
     */
    private val REQUEST_CODE_FOR_NAME = 100
    private val REQUEST_CODE_FOR_EMAIL = 200
    private val REQUEST_IMAGE_PICK_CODE = 300
    val REQUEST_CAPTURE_CODE = 400
    private val REQUEST_CROP_CODE = 500
    private val REQUEST_CROP_CHOOSE = 600
    private val REQUEST_BIND_CHANGE = 700
    private val TAG_CERTIFICATE_INFO = 800

    /**
     * Set only in provideViewBindingView; every view access goes through ?. because it is null
     * until then.
     */
    var mBinding: ActivityMyProfileSettingBinding? = null

    /**
     * The User currently shown. It starts from the cache in initViews and is replaced after each
     * successful getUserInfo. The phone-binding check, the staff-photo viewer and the enterprise
     * dialog's current group name all read it.
     */
    private var user1: User? = null

    /**
     * Read from the launching intent's "INTENT_TAG_FROM" extra; it stays false when there are no
     * extras or the key is absent.
     */
    private var isFromSign :Boolean = false

    /**
     * Inflates the view binding and hands its root to the base class; mBinding is only usable
     * after this runs.
     */
    override fun provideViewBindingView(): View? {
        mBinding = ActivityMyProfileSettingBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * Three independent checks rather than else-if. The staff-photo views open the viewer only
     * when user1 has a non-null staffImageUrl.
     */
    override fun onClick(v: View) {
        if (v == mBinding?.llAvatar) {
            showPicSelect()
        }
        if (v == mBinding?.tvStartTakePic) {
            initPopUpTakePicView()
        }
        if (v == mBinding?.llUserTruePhoto || v == mBinding?.mineUserPhoto) {
            user1?.staffImageUrl?.let {
                showImageDetail(it)
            }
        }

    }

    /**
     * 展示个人照片大图
     *
     * @param userPhotoUrl
     */
    private fun showImageDetail(userPhotoUrl: String?) {
        // A blank URL stops here; otherwise the viewer receives user1's current staffImageUrl
        // under the "PUSH_INFO_UPLOAD" key.
        if (StringUtils.isBlank(userPhotoUrl)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("PUSH_INFO_UPLOAD", user1?.staffImageUrl)
        readyGo(ShowMyPhotoActivity::class.java, bundle)
    }

    /**
     * Kept as a field so the permission-granted callback in selectPhotoOrVideo can dismiss the
     * popup after the gallery opens.
     */
    private var mFacePopUpWindow: SignFacePopUpWindow? = null

    /**
     * Builds a new popup on every call. Its upload action leads to selectPhotoOrVideo, and
     * dismissing it does nothing extra.
     */
    private fun initPopUpTakePicView() {
        mFacePopUpWindow = SignFacePopUpWindow(this, object : SignFacePopUpWindow.PopFaceListener {
            override fun onUploadFace() {
                selectPhotoOrVideo()
            }

            override fun onDismiss() {

            }
        })
        mFacePopUpWindow?.show()
    }

    private fun selectPhotoOrVideo() {
        // From Android 13 (TIRAMISU) on, the granular READ_MEDIA_* permissions replace the
        // external-storage ones; CAMERA is requested on every API level.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        // When PermissionUtil.getInstance() returns null, the ?. skips the request and nothing
        // happens. On a grant the gallery opens and the face popup closes. A refusal shows a
        // snackbar, and a cancel does nothing.
        PermissionUtil.getInstance()
            ?.requestPermissionAndShowDialog(
                this,
                getString(R.string.request_access_camera_reason),
                "CAMERA", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) {
                        selectPictureFromGallery()
                        mFacePopUpWindow?.dismiss()
                    }

                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        SnackbarUtils.showCommit(
                            mBinding?.llRoot,
                            getString(R.string.no_permission_pictures_r_w)
                        )
                    }

                    override fun permissionRequestCancel() {

                    }
                }, *permissions
            )
    }

    fun selectPictureFromGallery(){
        // Only the first entry of resultList is used. A blank path stops the flow; otherwise the
        // path is parsed into a Uri and sent to the clip screen, the same step the camera path
        // reaches.
        GalleryUtils.openGalleryAllMuti(1, 1001, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val imgUrlStrig: String? = resultList[0].photoPath
                if (StringUtils.isBlank(imgUrlStrig)) {
                    return
                }
                gotoClipActivity(Uri.parse(imgUrlStrig!!))
            }
            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

            }
        })
    }

    /**
     * 更新个人照片
     */
    private fun doSetUserStaff(path: String?) {
        // Sends the path together with the cached user's id as text. With no cached user, ?.id is
        // null and toString() yields the text "null". A JSON body with isError true shows its
        // message; otherwise the profile is refetched without a wait dialog, and parse errors are
        // only printed.
        CommonApi.getInstance().setUserStaff(CommonParamsSet.setUserStaff(this,path,getCachedUser()?.id.toString()),object : OnResponseCallback<String>(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val object1 = JSONObject(t)
                    val isError = object1.optBoolean("isError")
                    val message = object1.optString("message")
                    if (isError) {
                        CommonUtils.showToast(this@MyProfileSettingActivity, message)
                    } else {
                        getUserInfo(false)
                    }
                }catch (e : java.lang.Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                CommonUtils.showToast(this@MyProfileSettingActivity,errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                CommonUtils.showToast(this@MyProfileSettingActivity,msg)
            }
        })
    }


    /**
     * Five rows use the SettingView item listener, which leads to onItemClick, and four plain
     * views use onClick. svOrg gets no listener, so the organization row only displays text.
     */
    override fun addEvents() {
        mBinding?.svName?.setOnSettingViewItemClickListener(this)
        mBinding?.svEmail?.setOnSettingViewItemClickListener(this)
        mBinding?.svPhone?.setOnSettingViewItemClickListener(this)
        mBinding?.svChangeCompany?.setOnSettingViewItemClickListener(this)
        mBinding?.svMoreInfo?.setOnSettingViewItemClickListener(this)
        mBinding?.llAvatar?.setOnClickListener(this)
        mBinding?.tvStartTakePic?.setOnClickListener(this)
        mBinding?.mineUserPhoto?.setOnClickListener(this)
        mBinding?.llUserTruePhoto?.setOnClickListener(this)
    }

    /**
     * Refetches the profile, with a wait dialog, each time the activity comes back from being
     * stopped, so changes made on other screens appear.
     */
    override fun onRestart() {
        super.onRestart()
        getUserInfo(true)
    }

    override fun initViews() {
        // With no extras, isFromSign keeps its false default.
        val extras = intent.extras
        extras?.let {
            isFromSign = extras.getBoolean("INTENT_TAG_FROM")
        }
        setTitle(R.string.my_profile_setting)

        // Each row follows the same three steps: a new SettingData with title and tagId,
        // initSettingViewData to append one item, then setAdapter and clear.
        mSettingData = SettingData()
        mSettingData?.title = (getString(R.string.name))
        mSettingData?.tagId = (TAG_ID_NAME)
        initSettingViewData()
        mBinding?.svName?.setAdapter(mSettingList)
        mSettingList.clear()

        mSettingData = SettingData()
        mSettingData?.title = (getString(R.string.personal_mail_hint))
        mSettingData?.tagId = (TAG_ID_EMAIL)
        initSettingViewData()
        mBinding?.svEmail?.setAdapter(mSettingList)
        mSettingList.clear()

        val bdVersionManager = VersionUtil.getInstance(this)
        // The phone row is built only when VersionUtil gives no instance or isOpretail is false.
        if (bdVersionManager == null || !bdVersionManager.isOpretail) {
            mSettingData = SettingData()
            mSettingData?.title = (getString(R.string.phone_num))
            mSettingData?.tagId = (TAG_ID_PHONE)
            initSettingViewData()
            mBinding?.svPhone?.setAdapter(mSettingList)
            mSettingList.clear()
        }

        mSettingData = SettingData()
        mSettingData?.title = (getString(R.string.organize_name))
        mSettingData?.tagId = (TAG_ID_ORG)
        initSettingViewData()
        mBinding?.svOrg?.setAdapter(mSettingList)
        mSettingList.clear()
        // The organization subtitle is drawn grey; setInfoShow later fills its text.
        mBinding?.svOrg?.modifySubTitleColor(R.color.color_999999,0)

        mSettingData = SettingData()
        mSettingData?.title = (getString(R.string.my_profile_change_enterprise))
        mSettingData?.tagId = (TAG_ID_CHANGE)
        initSettingViewData()
        mBinding?.svChangeCompany?.setAdapter(mSettingList)
        mSettingList.clear()
        // Hidden at start; getEnterpriseList makes it visible only when the user belongs to more
        // than one enterprise.
        mBinding?.svChangeCompany?.visibility = View.GONE

        mSettingData = SettingData()
        mSettingData?.title = (getString(R.string.more_info))
        mSettingData?.tagId = (TAG_MORE_INFO)
        initSettingViewData()
        mBinding?.svMoreInfo?.setAdapter(mSettingList)
        mSettingList.clear()
        mBinding?.svMoreInfo?.modifySubTitleColor(R.color.color_999999,0)
        // The more-info row always shows the fixed device_see text as its subtitle.
        mBinding?.svMoreInfo?.modifySubTitle(getString(R.string.device_see),0)

        // The order of these strings fixes the indexes in the listener below: index 0 is take
        // photo (camera) and index 1 is pick from album.
        val strings: MutableList<String> = ArrayList()
        strings.add(getString(R.string.btn_take_photo))
        strings.add(getString(R.string.btn_pic_photo))
        mPictureSelectionDialog = ListNoTitleDialog(this, strings)
        mPictureSelectionDialog!!.setListDialogItemListener(ListNoTitleDialog.ListDialogItemListener { index ->
            when (index) {
                0 -> {
                    val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    }
                    PermissionUtil.getInstance()
                        ?.requestPermissionAndShowDialog(
                            this,
                            getString(R.string.request_access_camera_reason),
                            "CAMERA", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                                override fun permissionRequestSuccess(permissionName: String?) {
                                    val timeStamp =
                                        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                                    // The file name is the MySelfInfo id, then a 14-digit
                                    // yyyyMMddHHmmss timestamp, then ".jpg"; for id 42 that is
                                    // "42", the 14 digits and ".jpg".
                                    val imageName = MySelfInfo.getInstance().id.toString() + timeStamp + ".jpg"
                                    // Both values are kept in fields because the camera result
                                    // arrives later in onActivityResult, which reads imagePath.
                                    // imagePath is built by string concatenation, so
                                    // IMAGE_CAHCE_DIR must end with a separator for it to match
                                    // imageFile's path.
                                    imageFile = File(Constants.Path.IMAGE_CAHCE_DIR, imageName)
                                    imagePath = Constants.Path.IMAGE_CAHCE_DIR + imageName
                                    // EXTRA_OUTPUT makes the camera write the full image to
                                    // imageFile's URI. For REQUEST_CAPTURE_CODE, onActivityResult
                                    // uses the stored imagePath and does not read the returned
                                    // Intent.
                                    val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    intentCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        FileUtil.getFileUri(BaseApplication.getContext(), imageFile)
                                    )
                                    startActivityForResult(intentCamera, REQUEST_CAPTURE_CODE)
                                }

                                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                                    SnackbarUtils.showCommit(
                                        mBinding?.llRoot,
                                        getString(R.string.no_permission_pictures_r_w)
                                    )
                                }


                                override fun permissionRequestCancel() {

                                }
                            }, *permissions
                        )
                }
                1 -> {
                    // The album branch asks only for media or storage access, with no CAMERA, and
                    // shows the select_from_phone_album text as its reason.
                    val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                    PermissionUtil.getInstance()
                        ?.requestPermissionAndShowDialog(
                            this,
                            getString(R.string.select_from_phone_album),
                            "CAMERA", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                                override fun permissionRequestSuccess(permissionName: String?) {
                                    selectPictureFromGallery()
                                }

                                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                                    SnackbarUtils.showCommit(
                                        mBinding?.llRoot,
                                        getString(R.string.no_permission_pictures_r_w)
                                    )
                                }


                                override fun permissionRequestCancel() {

                                }
                            }, *permissions
                        )
                }
            }
        })


        // A cached user is drawn at once with no request; only a missing cache triggers a fetch
        // with a wait dialog. Later refreshes come from onRestart and the edit flows.
        user1 = LoginUtils.getCachedUser()
        if (user1 == null) {
            getUserInfo(true)
        } else {
            setInfoShow(user1!!)
        }
        // Runs on every initViews call; it alone decides whether the change-enterprise row is
        // shown.
        getEnterpriseList()

        val bdVersionManagerForFace = VersionUtil.getInstance(mContext)
        // When VersionUtil reports isTaiJi, the whole staff-photo section is hidden.
        if (bdVersionManagerForFace != null && bdVersionManagerForFace.isTaiJi) {
            mBinding?.llUserTruePhoto?.visibility = View.GONE
        }
    }

    /**
     * Wraps whatever mSettingData currently holds in a new clickable item with a BasicItemViewH
     * view and appends it to mSettingList; the !! reads the item created two lines above.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.data = mSettingData
        mSettingViewItemData?.isClickable = true
        mSettingViewItemData?.itemView = BasicItemViewH(this)
        mSettingList.add(mSettingViewItemData!!)
    }

    /**
     * Dispatches on the tagId of the clicked row. The name row only shows a tip and cannot be
     * edited here.
     */
    override fun onItemClick(index: Int, tagId: Int) {
        if (tagId == TAG_ID_NAME) {
            CommonUtils.showToast(this, getString(R.string.change_name_tips))

        } else if (tagId == TAG_ID_EMAIL) {
            val bundle = Bundle()
            bundle.putString("MODIFY_INTENT_TAG_FROM", "INTENT_TAG_FROM_DESC")
            // Expects a cached user; the !! throws without one. The edited text returns under
            // REQUEST_CODE_FOR_EMAIL and is saved by onNameOrEmailModified.
            bundle.putString("INTENT_TAG_OLD_CONTENT", getCachedUser()!!.email)
            readyGoForResult(ModifyInputActivity::class.java, REQUEST_CODE_FOR_EMAIL, bundle)
        } else if (tagId == TAG_ID_PHONE) {
            // A user with a phone number goes to BindPhoneActivity with the current number; a user
            // without one goes to BindChangePhoneActivity. Both return REQUEST_BIND_CHANGE, which
            // triggers a refetch.
            if (isBindPhone()) {
                val bundle = Bundle()
                bundle.putString("phoneNum", "" + user1?.mobilePhone)
                readyGoForResult(BindPhoneActivity::class.java, REQUEST_BIND_CHANGE, bundle)
            } else {
                readyGoForResult(BindChangePhoneActivity::class.java, REQUEST_BIND_CHANGE)
            }
        } else if (tagId == TAG_ID_GENDER) {
            // These tags each show a fixed toast text and open nothing.
            CommonUtils.showToast(this,"性别")
        } else if (tagId == TAG_ID_JOB_NUMBER) {
            CommonUtils.showToast(this,"工号")
        }else if (tagId == TAG_ID_JOB) {
            CommonUtils.showToast(this,"职位")
        }else if (tagId == TAG_ID_HIREDATE) {
            CommonUtils.showToast(this,"入职时间")
        }else if (tagId == TAG_ID_SENIORITY) {
            CommonUtils.showToast(this,"入职前工龄")
        }else if (tagId == TAG_ID_CHANGE) {
            // changeEnterprise runs only when CommonUtils.isFastRepeatClick(600L) returns false,
            // which guards against repeated taps.
            if (!CommonUtils.isFastRepeatClick(600L)) {
                changeEnterprise()
            }
        } else if (tagId == TAG_MORE_INFO) {
            val bundle = Bundle()
            // HAVE_EDIT_TAG true is passed so MoreInfoActivity receives that flag.
            bundle.putBoolean("HAVE_EDIT_TAG", true)
            readyGo(MoreInfoActivity::class.java, bundle)
        }
    }

    private var mPictureSelectionDialog: ListNoTitleDialog? = null
    /**
     * Set when the camera is launched and read when its result returns; they stay null if the
     * camera path never ran.
     */
    private var imageFile: File? = null
    var imagePath: String? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled or failed returns are ignored for every
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FOR_NAME || requestCode == REQUEST_CODE_FOR_EMAIL) {
                // The edited value is read from the "result" extra; a missing value skips the
                // save.
                val bundle = data?.extras
                val result = bundle?.getString("result")
                if (result != null) {
                    onNameOrEmailModified(result, requestCode)
                }
            } else if (requestCode == REQUEST_IMAGE_PICK_CODE) {
            } else if (requestCode == REQUEST_CAPTURE_CODE) {
                // amendRotatePhoto gets the stored imagePath and returns a path, which is wrapped
                // in a File and turned into a content Uri. A null Uri ends the flow inside
                // gotoClipActivity.
                val contentUri = FileUtil.getImageContentUri(
                    BaseApplication.getContext(),
                    File(PhotoBitmapUtils.amendRotatePhoto(imagePath, BaseApplication.getContext()))
                )
                gotoClipActivity(contentUri)
            } else if (requestCode == REQUEST_CROP_CODE) {
            }else if (requestCode == REQUEST_CROP_CHOOSE){
                // The clip screen's returned Uri is resolved to a file path; a null Uri or a blank
                // path stops here.
                if (data?.data != null) {
                    val imgUrlStrig = getRealFilePathFromUri(BaseApplication.getContext(),data.data!!)
                    if (!StringUtils.isBlank(imgUrlStrig)) {
                        // A single OssFileModel with type 0 is uploaded, with compression enabled
                        // and GIF conversion disabled.
                        var listPath =ArrayList<OssFileModel>()
                        val ossFileModel= OssFileModel()
                        ossFileModel.url = imgUrlStrig
                        ossFileModel.type= 0
                        listPath.add(ossFileModel)
                        OssManager.with(this)
                            .setPicList(listPath)
                            .setCompressImage(true)
                            .setCompressVideo(true)
                            .setVideoGif(false)
                            .subscribe(object : RxBusResultDisposable<OssManagerEvent>(){
                                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                                    // The default RxBus is cleared before each event is handled.
                                    RxBus.getDefault().clear()
                                    // 3: upload succeeded, 4: upload failed
                                    when (ossManagerEvent.type) {
                                        3 -> {
                                            // The first uploaded file's URL goes to updateFaceImg;
                                            // event types other than 3 and 4 are ignored.
                                            val url = ossManagerEvent.picList?.get(0)?.url
                                            updateFaceImg(url)
                                        }
                                        4 -> CommonUtils.showToast(
                                            this@MyProfileSettingActivity,
                                            getString(R.string.basic_upload_failed)
                                        )
                                    }
                                }
                            }).start()
                    }
                }
            }else if (requestCode == REQUEST_BIND_CHANGE) {
                // After a phone bind or change, the profile is refetched with a wait dialog so the
                // phone row redraws.
                getUserInfo(true)
            }
        }
    }

    /**
     * Both the avatar picker and the face popup end here, because both go through
     * REQUEST_CROP_CHOOSE, so both save the picture as the user thumbnail.
     */
    private fun updateFaceImg(url: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("url", url)
        // The upload dialog is opened before the request. onSuccess and onFailure close it.
        startDialogFinish(
            getString(R.string.dialog_upload_message),
            "teldatro-organize/userManagement/setUserThumbnail",
            params,
            false
        )
        OkHttpRequest.post("teldatro-organize/userManagement/setUserThumbnail", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                closeDialog()
                // With isError false, the profile is refetched without a dialog and the new
                // thumbUrl shows as the avatar.
                val object1 = JSONObject(result)
                val isError = object1.optBoolean("isError")
                if (!isError) {
                    getUserInfo(false)
                } else {
                    val errorCode = JSONObject(result).optString("code")
                    val message = JSONObject(result).optString("message")
                    // An "INVALID_TOKEN" code or message, in any letter case, posts an ExitEvent
                    // carrying the token-failure text on EventBus instead of showing a toast.
                    if (errorCode.equals(
                            "INVALID_TOKEN",
                            ignoreCase = true
                        ) || message.equals(
                            "INVALID_TOKEN",
                            ignoreCase = true
                        )
                    ) {
                        val bdMessage = BDMessage()
                        bdMessage.data = (
                            getString(R.string.tip_refresh_token_failure)
                        )
                        KLog.i("ToolbarActivity", "send ExitEvent!")
                        val exitEvent = ExitEvent(bdMessage)
                        exitEvent.errorFrom = "ToolbarActivity,set face img"
                        EventBus.getDefault().post(exitEvent)
                    } else {
                        CommonUtils.showToast(BaseApplication.getContext(), message)
                    }
                }
            }

            // A network failure only closes the dialog; no message is shown.
            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
            }

            override fun onStart() {
            }
        })
    }

    /**
     * A null Uri stops here. Otherwise the clip screen opens with CLIP_IMAGE_TYPE 1 and the Uri,
     * and its result comes back under REQUEST_CROP_CHOOSE.
     */
    fun gotoClipActivity(uri: Uri?) {
        if (uri == null) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("CLIP_IMAGE_TYPE", 1)
        bundle.putParcelable("CLIP_IMAGE_URI", uri)
        OvoRouter.build("/app/ClipImageActivity")
            .with(bundle)
            .navigation(this, REQUEST_CROP_CHOOSE)
    }


    /**
     * Returns the file path behind a Uri. A Uri with no scheme or a file scheme returns its path
     * directly. A content Uri is queried for the MediaStore DATA column and the first row is read.
     * An empty cursor, a missing column, a null cursor or any other scheme gives null.
     */
    fun getRealFilePathFromUri(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        val scheme: String = uri.scheme ?: return uri.path
        return if (ContentResolver.SCHEME_FILE == scheme) {
            uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.ImageColumns.DATA),
                    null,
                    null,
                    null
                )
                if (null != cursor && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        return cursor.getString(index)
                    }
                }
            } finally {
                // The finally block closes the cursor even when the inner return fires.
                cursor?.close()
            }
            null
        } else {
            null
        }
    }

    /**
     * 选择获取图片的方式
     */
    private fun showPicSelect() {
        // The dialog is created in initViews; the ?. does nothing if this runs first.
        mPictureSelectionDialog?.showAtLocation()
    }

    /**
     * 修改了名称或者是邮箱
     *
     * @param content
     * @param requestCode
     */
    private fun onNameOrEmailModified(content: String, requestCode: Int) {
        val callId = this
        // The request parameters are created with this activity as their constructor argument.
        val params = OkHttpRequestParams(callId)
        // Email goes under "mail" and name under "userName". Any other request code sends neither
        // field.
        if (requestCode == REQUEST_CODE_FOR_EMAIL) {
            params.addBodyParameter("mail", content)
        } else if (requestCode == REQUEST_CODE_FOR_NAME) {
            params.addBodyParameter("userName", content)
        }
        startDialogFinish(
            getString(R.string.dialog_upload_message),
            "teldatro-organize/deparentAndOther/saveMyInfo",
            null,
            false
        )
        OkHttpRequest.post(
            "teldatro-organize/deparentAndOther/saveMyInfo",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    closeDialog()
                    val object1 = JSONObject(result)
                    val isError = object1.optBoolean("isError")
                    // Success refetches the profile without a dialog; an isError body shows its
                    // message as a toast.
                    if (!isError) {
                        getUserInfo(false)
                    } else {
                        val message = JSONObject(result).optString("message")
                        ToastUtil.showToast(this@MyProfileSettingActivity, message)
                    }
                }

                // A network failure only closes the dialog.
                override fun onFailure(failureCode: Int, msg: String?) {
                    closeDialog()
                }

                override fun onStart() {
                }
            })
    }

    private fun getUserInfo(isNeedShowDialog: Boolean) {
        if (isNeedShowDialog) {
            startDialog(getString(R.string.dialog_wait_message))
        }
        CommonApi.getInstance()
            .getMyInfo(BaseHttpParamsSet.getBaseParams(this@MyProfileSettingActivity),
                object : OnResponseCallback<MyInfoData>() {

                    override fun onSuccess(t: MyInfoData?) {
                        super.onSuccess(t)
                        closeDialog()
                        var manageInfos: User? = t?.data
                        // isSuper is copied from the response envelope onto the user, defaulting
                        // to false. A null response or a null data field skips everything below
                        // except closing the dialog.
                        manageInfos?.isSuper = (t?.isSuper ?: false)
                        if (manageInfos != null) {
                            // The new User keeps the token info of the currently cached user; this
                            // expects a cached user, because the !! throws otherwise.
                            manageInfos.refreshTokenInfo(getCachedUser()!!.tokenInfo)
                            // Stores true under IS_NO_GROUP_ID when groupId is null or empty,
                            // otherwise false.
                            EasyDataStore.putData(
                                this@MyProfileSettingActivity,
                                "IS_NO_GROUP_ID",
                                if (manageInfos.groupId.isNullOrEmpty()) true else false
                            )
                            LoginUtils.saveCacheUser(manageInfos)
                            // These reads come after saveCacheUser, so the name and avatar given
                            // to MySelfInfo are read from the cache after manageInfos was stored.
                            MySelfInfo.getInstance().nickName = getCachedUser()?.showName
                            MySelfInfo.getInstance().avatar = getCachedUser()?.thumbUrl
                            MySelfInfo.getInstance().writeToCache(BaseApplication.getContext())
                            val instance: UserProfileUtils? =
                                UserProfileUtils.getInstance(BaseApplication.getContext())
                            instance?.updateUserCache(manageInfos)
                            // user1 is updated before redrawing, so later clicks see the new phone
                            // number and staff photo.
                            user1 = manageInfos
                            setInfoShow(manageInfos)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Error responses and network failures both close the dialog and show the
                        // message as a toast.
                        closeDialog()
                        CommonUtils.showToast(BaseApplication.getContext(), errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        closeDialog()
                        CommonUtils.showToast(BaseApplication.getContext(), msg)
                    }
                })
    }

    /**
     * Redraws every row from one User. The avatar comes from thumbUrl, with my_face as the
     * placeholder.
     */
    private fun setInfoShow(user: User) {
        val imageUrl = user.thumbUrl
        ImageLoader.loadCircle(this@MyProfileSettingActivity, imageUrl, mBinding?.mineUserAvatar, R.drawable.my_face);
        // Name and email subtitles change only when the new value is non-empty; an empty value
        // leaves the previous text in place.
        if (!TextUtils.isEmpty(user.showName)) {
            mBinding?.svName?.modifySubTitleColor(R.color.color_999999,0)
            mBinding?.svName?.modifySubTitle(user.showName, 0)
        }
        if (!TextUtils.isEmpty(user.email)) {
            mBinding?.svEmail?.modifySubTitleColor(R.color.color_999999,0)
            mBinding?.svEmail?.modifySubTitle(user.email, 0)
        }
        // A number shows in grey; a missing one shows the bind-phone prompt in blue.
        if (!TextUtils.isEmpty(user.mobilePhone)) {
            mBinding?.svPhone?.modifySubTitleColor(R.color.color_999999,0)
            mBinding?.svPhone?.modifySubTitle(user.mobilePhone, 0)
        } else {
            mBinding?.svPhone?.modifySubTitleColor(R.color.blue_normal,0)
            mBinding?.svPhone?.modifySubTitle(getString(R.string.my_profile_bind_phone),0)
        }
        // With no organizeName, the fallback no_org_name text is shown.
        mBinding?.svOrg?.modifySubTitle(if(!TextUtils.isEmpty(user.organizeName)) user.organizeName else  getString(R.string.no_org_name),0)
        // The take-photo prompt is hidden and the staff photo view is shown on every call, whether
        // or not staffImageUrl is set.
        mBinding?.tvStartTakePic?.visibility = View.GONE
        mBinding?.mineUserPhoto?.visibility = View.VISIBLE
        ImageLoader.loadCircle(this@MyProfileSettingActivity, user.staffImageUrl, mBinding?.mineUserPhoto,R.drawable.my_face)
    }

    private fun isBindPhone(): Boolean {
        // True only when user1 exists and has a non-empty mobilePhone.
        return user1 != null && !TextUtils.isEmpty(user1?.mobilePhone)
    }

    private var alertDialog: SingleCheckEnterpriseBottomDialog? = null

    /**
     * Stays null until an enterprise list with two or more entries arrives; changeEnterprise
     * returns early while it is empty.
     */
    private var mEnterpriseListData: MutableList<EnterpriseListData?>? = null
    /**
     * GET request for the user's enterprises. An empty list or a list of one leaves the row hidden
     * and the field unchanged; with, say, three entries the row becomes visible and all three are
     * copied. No error override is given here.
     */
    private fun getEnterpriseList(){
        val params = OkHttpRequestParams(this)
        OkHttpApiManager.Builder()
                .setUrl("/teldatro-organize/enterprise/getUserEnterpriseList")
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setDataClass(EnterpriseListData::class.java)
                .setCallback(object : OnResponseCallback<List<EnterpriseListData?>?>() {
                    override fun onSuccess(enterpriseListData: List<EnterpriseListData?>?) {
                        super.onSuccess(enterpriseListData)
                        if (!ListUtils.isEmpty(enterpriseListData)) {
                            if (enterpriseListData != null && enterpriseListData.size > 1){
                                mBinding?.svChangeCompany?.visibility = View.VISIBLE
                                mEnterpriseListData = ArrayList<EnterpriseListData?>()
                                mEnterpriseListData?.addAll(enterpriseListData)
                            }
                        }
                    }
                })
                .build()
                .start()
    }

    /**
     * Sends enterpriseId as a body parameter on a GET request. On success, the "data" field is
     * parsed into a UserToken and posted on EventBus as a RefreshToken; an isError body or a
     * failure shows a toast.
     */
    private fun switchEnterprise(enterpriseId: String) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("enterpriseId", enterpriseId)
        OkHttpApiManager.Builder()
                .setUrl("/teldatro-privilege/enterprise/switchEnterprise")
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setCallback(object : OnResponseCallback<String>(this@MyProfileSettingActivity) {
                    override fun onSuccess(string: String?) {
                        super.onSuccess(string)
                        val jsonObject = JSONObject(string)
                        if (!jsonObject.optBoolean("isError")) {
                            val token = GsonUtils.fromJson(jsonObject.optString("data"),UserToken::class.java)
                            EventBus.getDefault().post(RefreshToken(token))
                        } else {
                            val message = jsonObject.optString("message")
                            ToastUtil.showToast(this@MyProfileSettingActivity, message)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(this@MyProfileSettingActivity, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(this@MyProfileSettingActivity, msg)
                    }
                })
                .build()
                .start()
    }


    /**
     * Needs mEnterpriseListData from getEnterpriseList. Null entries are filtered out, and user1's
     * groupName is passed to the dialog. A picked item must have a non-null id, because of the !!.
     */
    private fun changeEnterprise() {
        if (ListUtils.isEmpty(mEnterpriseListData)) {
            return
        }
        alertDialog = SingleCheckEnterpriseBottomDialog(this, mEnterpriseListData?.filterNotNull(), user1?.groupName, object : SingleCheckEnterpriseBottomDialog.ItemCheckInterface {
            override fun onItemCheck(position: Int, enterpriseListData: EnterpriseListData?) {
                switchEnterprise(enterpriseListData!!.id!!)
            }

            override fun onManageClick() {
            }
        }, false)
        alertDialog!!.show(supportFragmentManager, "SingleCheckEnterpriseBottomDialog")
    }

    /**
     * Network-change and local-message hooks required by the base class; this screen takes no
     * action on them.
     */
    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun handlerLocalMessage(msg: Message?) {}
}
