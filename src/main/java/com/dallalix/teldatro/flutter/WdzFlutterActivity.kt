/*
 * Serves as a native bridge for Flutter pages, returning one answer per launch. The Intent's
 * "type" extra picks a flow: shops, users, cruise templates, the attendance group or shift editor,
 * camera, album or file picker. Each flow opens a native screen or SDK and receives the answer
 * through a callback, an EventBus subscriber, an RxBus event or onActivityResult. Every finished
 * flow packs the answer as lists of string-keyed maps into the Intent passed to setResult, then
 * calls finish; media and file flows also push the same maps to Flutter as FlutterBoost events.
 * Picked media and files return as local paths or are first uploaded through OssManager, depending
 * on returnLocalPath; continuousShotList carries items across several camera events before one
 * hand-off.
 */
package com.dallalix.teldatro.flutter

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.R
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Shows only an empty TextView; all useful work is started from onCreate and ends when a flow
 * calls finish, with or without a result.
 */
class WdzFlutterActivity : AppCompatActivity() {

    private val TAG = "FlutterActivity"
    /**
     * Read only in the openSystemResource branch, and false unless that data says otherwise. When
     * true, camera, album and file results skip OssManager and go to finishWithLocalMediaResult or
     * finishWithLocalAttachmentResult.
     */
    private var returnLocalPath = false
    /**
     * Copied from downloadModeResourceType. The value 9 makes both upload methods use formCode 1
     * with businessCode "college" and limits picked files to FileTypeUtils.isWorkAllowFile. Any
     * other value gives 0 and "inspection".
     */
    private var downloadModeResource = 0
    /**
     * Holds the Intent's type extra, or an empty string when it is absent. An unknown or empty
     * value reaches the else branch, so nothing is launched and the activity stays open.
     */
    var pageName = ""

    companion object {
        /**
         * Passed to the router's navigation call and matched in onActivityResult, which relays the
         * "templates" string back to the caller.
         */
        private const val REQUEST_CRUISE_TEMPLATE = 10086
    }


    /**
     * Shared by openCamera, openLocalAlbum and the upload path. Both pickers clear it before
     * starting, so items from an earlier session are never returned. The list itself, not a copy,
     * is handed to finishWithLocalMediaResult or uploadOssDirect.
     */
    val continuousShotList: MutableList<OssFileModel> = java.util.ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        val textView = TextView(this)
        setContentView(textView)
        toFlutterResult()
    }

    /**
     * Reads pageName and dispatches to exactly one branch. Branches either answer at once
     * (getFirstShop) or start another component whose answer finishes this activity later.
     */
    fun toFlutterResult() {
        pageName = intent?.getStringExtra("type") ?: ""
        when (pageName) {
            "openShopList" -> {
                // The data extra is read as a Serializable map, and a missing extra becomes an
                // empty map. multipleChoice is cast directly to Boolean, so the caller must always
                // send it.
                val ext = (intent.getSerializableExtra("data") as Map<String, Any?>?) ?: mapOf()
                val isMultiple = ext["multipleChoice"] as Boolean
                val selectedShops: ArrayList<Map<String, Any>> =
                    if (ext["selectedShops"] != null) (ext["selectedShops"] as? ArrayList<Map<String, Any>>)!! else ArrayList()
                // Maps each selected id to itself, so duplicates collapse to one entry. Ids arrive
                // as strings and are parsed with toInt; for example [{"id":"12"},{"id":"12"}]
                // becomes {12=12}.
                val selectedIDs = HashMap<Int, Int>()
                for (item in selectedShops) {
                    selectedIDs[(item["id"] as String).toInt()] =
                        (item["id"] as String).toInt()
                }
                // The multiple/single choice only switches the request code between 100 and 104.
                // The chosen shops come back through the ChooseStoreEvent and
                // MultipleStoreChooseEvent subscribers below, which set the "shops" result.
                CommonIntentUtils.goToStoreChooseFlutter(
                    this,
                    if (isMultiple) 100 else 104,
                    "WdzFlutterActivity",
                    selectedIDs
                )
            }
            "getFirstShop" -> {
                // Echoes the supplied list back under "shops" without showing any UI; a missing
                // data extra gives an empty list.
                val shopList = this.intent.getSerializableExtra("data") as ArrayList<*>?
                    ?: arrayListOf<Any>()
                val intent = Intent()
                intent.putExtra("shops", shopList)
                setResult(RESULT_OK, intent)
                finish()
            }
            "openUserList" -> {
                val ext = (intent.getSerializableExtra("data") as Map<String, Any?>?) ?: mapOf()
                // Both lists stay empty when their keys are absent, and the contact screen then
                // opens with nothing preselected or disabled.
                var selectList = ArrayList<User>()
                var noClickList = ArrayList<User>()
                if (ext["selectedUsers"] != null) {
                    val temp = ext["selectedUsers"] as ArrayList<Map<String, Any?>>
                    selectList = ArrayList(temp.map { item ->
                        User().apply {
                            // Accepts the id as any Number, truncated by toInt, or as a numeric
                            // string, and falls back to 0 otherwise. For example 42L gives 42,
                            // "42" gives 42, and "abc" or null gives 0.
                            id = (item["id"] as? Number)?.toInt() ?: item["id"]?.toString()?.toIntOrNull() ?: 0
                            showName = item["showName"]?.toString()
                        }
                    })
                }
                if (ext["noClickUsers"] != null) {
                    val temp = ext["noClickUsers"] as ArrayList<Map<String, Any?>>
                    noClickList = ArrayList(temp.map { item ->
                        User().apply {
                            id = (item["id"] as? Number)?.toInt() ?: item["id"]?.toString()?.toIntOrNull() ?: 0
                            showName = item["showName"]?.toString()
                        }
                    })
                }
                // isSelectMore and isHaveAll are cast directly, so both keys must be present as
                // Booleans. The title may be absent.
                val isSelectMore = ext["isSelectMore"] as Boolean
                val isHaveAll = ext["isHaveAll"] as Boolean
                val title = ext["userListNavigationTitle"] as String?
                getContact(
                    if (isSelectMore) "CONTACT_MUTI" else "CONTACT_SINGLE",
                    selectList, noClickList, isHaveAll, title
                )
            }
            "openCruiseTemplate" -> {
                val ext = (intent.getSerializableExtra("data") as Map<String, Any?>?) ?: mapOf()
                // The selection, defaulting to an empty list, is serialized to JSON and stored in
                // EasyDataStore under CRUISE_TEMPLATE. Only that key travels in the bundle, so the
                // template screen must read the list back from the store.
                val selectedTemplates = ext["selectedTemplates"] ?: arrayListOf<Any?>()
                val bundle = Bundle()
                EasyDataStore.putData(this, "CRUISE_TEMPLATE", JSON.toJSONString(selectedTemplates))
                bundle.putString("list", "CRUISE_TEMPLATE")
                OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity").with(bundle).navigation(this, REQUEST_CRUISE_TEMPLATE)
            }
            "modifyAttendanceGroup" -> {
                // Re-serializes the loose map to JSON and parses it into
                // AttendanceGroupDetailBean, turning untyped Flutter data into the bean the editor
                // expects. Without data, the editor receives an empty bundle.
                val raw = intent.getSerializableExtra("data") as Map<*, *>?
                val bundle = Bundle()
                if (raw != null) {
                    val json = JSON.parseObject(JSONObject.toJSONString(raw), AttendanceGroupDetailBean::class.java)
                    bundle.putSerializable("data", json)
                }
                // Request code 201 is not matched in onActivityResult, so when the editor returns,
                // the else branch finishes this activity without setting a result.
                OvoRouter.build("/scheduling/SchedulingCreateModifyAttendanceGroupActivity")
                    .with(bundle)
                    .navigation(this, 201)
            }
            "modifyShift" -> {
                // Same conversion as the attendance group branch, parsed into ShiftDetailBean and
                // sent to the shift editor under request code 201.
                val raw = intent.getSerializableExtra("data") as Map<*, *>?
                val bundle = Bundle()
                if (raw != null) {
                    val json = JSON.parseObject(JSONObject.toJSONString(raw), ShiftDetailBean::class.java)
                    bundle.putSerializable("data", json)
                }
                OvoRouter.build("/scheduling/SchedulingCreateOrModifyShiftActivity")
                    .with(bundle)
                    .navigation(this, 201)
            }
            "openSystemResource" -> {
                val ext = (intent.getSerializableExtra("data") as Map<String, Any?>?) ?: mapOf()
                // mediaType picks the flow. 1 or 2 opens the camera, with the value forwarded so 1
                // sets photo and 2 sets video mode. 3 opens the album, 4 opens the file picker,
                // and any other value launches nothing.
                val mediaType = ext["type"] as Int
                val isHaveWaterMark = ext["isHaveWaterMark"] as Boolean
                val isSigle = ext["isSigle"] as Boolean
                val maxCount = ext["maxCount"] as Int
                // Accepts the size as Int or Long, with a Long truncated by toInt; a missing or
                // other-typed value gives 0.
                val maxFileSize = when (val v = ext["maxFileSize"]) {
                    is Int -> v
                    is Long -> v.toInt()
                    else -> 0
                }
                val allowPickingVideo = ext["allowPickingVideo"] as Boolean
                val allowPickingImage = ext["allowPickingImage"] as Boolean
                returnLocalPath = (ext["returnLocalPath"] as? Boolean) ?: false
                // Must be present as an Int. It also governs the upload codes and file-type
                // filtering for this launch.
                downloadModeResource = ext["downloadModeResourceType"] as Int
                when (mediaType) {
                    // Passes an empty watermark, which leaves both watermark kinds empty. Clips
                    // are limited to 0–600 seconds, and maxCount decides single-shot or continuous
                    // mode.
                    1, 2 -> openCamera("", mediaType, 0, 600, maxCount, "")
                    // Converts the size to whole megabytes by dividing by 1024 twice. For example
                    // 52428800 gives 50, and any value below 1048576 gives 0.
                    3 -> openLocalAlbum("", maxCount, allowPickingVideo, allowPickingImage, maxFileSize / 1024 / 1024)
                    4 -> {
                        //选文件
                        val reason = getString(R.string.request_access_file_storage_reason)
                        // API 33 and above request the media read permissions; older versions
                        // request external storage read and write.
                        val permission = if (Build.VERSION.SDK_INT >= 33)
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                            this,
                            reason,
                            "STORAGE",
                            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                                override fun permissionRequestSuccess(permission: String?) {
                                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                                    intent.type = "*/*"
                                    startActivityForResult(intent, 34)
                                }

                                override fun permissionRequestRefuse(result: PermissionEntity?) {
                                    // Shows the no-permission toast only when permissionStatus is
                                    // 1. Other refusals and a cancel leave the activity open with
                                    // no result set.
                                    if (null != result && 1 == result.permissionStatus) {
                                        //提示没有权限不能下载
                                        ToastUtil.showToast(this@WdzFlutterActivity, getString(R.string.download_pdf_no_permission))

                                    }
                                }

                                override fun permissionRequestCancel() {

                                }
                            },
                            *permission
                        )

                    }
                }

            }
            else -> {

            }
        }

    }

    /**
     * Opens the contact picker with the given preselected and non-clickable users and the optional
     * title. The callback converts the choice into the "users" result and finishes.
     */
    private fun getContact(
        type: String,
        selectList: List<User>,
        noClickUsers: List<User>,
        isHaveAll: Boolean,
        title: String?,
    ) {
        ContactManager.openContactFlutter(
            this, type,
            "",
            "",
            false, isHaveAll,
            false,
            false,
            -1,
            selectList,
            noClickUsers,
            title,
            0,
            object : OnContactResultCallback {
                override fun onResult(
                    pageTitle: String?,
                    userChooseList: List<User>?,
                    allDepartment: Boolean,
                    requestCode: Int,
                ) {
                    // Each user becomes a map of its id as a string plus showName, for example id
                    // 7 with "Li" becomes {"id":"7","showName":"Li"}. A null list still returns
                    // RESULT_OK with an empty list.
                    val users = arrayListOf<Map<String, String?>>()
                    userChooseList?.forEach { user ->
                        val userMap = mapOf(
                            "id" to user.id.toString(),
                            "showName" to user.showName
                        )
                        users.add(userMap)
                    }
                    KLog.d("openUserList", "onResult: $users")
                    val intent = Intent()
                    intent.putExtra("users", users)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    /**
     * Requests audio and camera permission, then checks storage, then configures VideoManager and
     * subscribes to its CameraVideoResultEvent stream. count 1 returns after the first capture;
     * any other count accumulates captures in continuousShotList until event 1009.
     */
    fun openCamera(
        wateMark: String?,
        type: Int,
        minTime: Int,
        maxTime: Int,
        count: Int,
        shopName: String?,
    ) {
        // Clears the shared RxBus and the shot list first, so only the subscription registered
        // below handles these camera events, starting with no leftover items.
        RxBus.getDefault().clear()
        continuousShotList.clear()
        RxPermissions(this).request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ).subscribe { granted ->
            if (granted) {
                // If the storage check fails, only a toast is shown and the activity stays open;
                // denying camera or audio also finishes it.
                if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
                    //定义水印方式
                    var waterkind = ""
                    // Watermark kinds are looked up only for a non-empty wateMark. The
                    // openSystemResource branch always passes "", so both kinds stay empty there.
                    if (!TextUtils.isEmpty(wateMark)) {
                        waterkind = CompanyConfigUtils.getWaterState(false, this@WdzFlutterActivity)
                    }
                    //定义水印方式
                    var videowaterkind = ""
                    if (!TextUtils.isEmpty(wateMark)) {
                        videowaterkind = CruiseConfigUtils.getWaterState(false, this@WdzFlutterActivity)
                    }

                    // Times are given in seconds and converted to milliseconds, so maxTime 600
                    // becomes 600000. A count of 0 allows up to 30 shots, and any count other than
                    // 1 turns on the continuous mode flag.
                    VideoManager.with(this@WdzFlutterActivity)
                        .setTakePhoto(type == 1)
                        .setTakeVideo(type == 2)
                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                        .setFlashModel(2)
                        .setTakeVideoTime(maxTime * 1000L)
                        .setMinVideoTime(minTime * 1000L)
                        .setLimitNum(if (count == 0) 30 else count) //设置连拍数量
                        .setOpenMediaSave(LoginUtils.isOpenMediaSave(this@WdzFlutterActivity))
                        .setCruise(count != 1)
                        .setAddress("")
                        .setWaterMark(
                            waterkind,
                            AppDataAttach.getUser()?.showName,
                            shopName
                        )
                        .setVideoWaterMark(
                            videowaterkind,
                            AppDataAttach.getUser()?.showName,
                            shopName
                        )
                        .subscribe(object :
                            RxBusResultDisposable<CameraVideoResultEvent>() {
                            override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                                try {
                                    KLog.i(
                                        TAG,
                                        "onEvent()~CameraVideoResultEvent~type:" + cameraVideoResultEvent.type
                                    )
                                    when (cameraVideoResultEvent.type) {
                                        // Event 1009 ends a session. In single-shot mode it
                                        // finishes without a result. Otherwise the accumulated
                                        // list is returned locally or uploaded, and an empty list
                                        // simply finishes in either path.
                                        1009 -> {
                                            if (count == 1) {
                                                finish()
                                            } else {
                                                if (returnLocalPath) {
                                                    finishWithLocalMediaResult(continuousShotList)
                                                } else {
                                                    uploadOssDirect(continuousShotList)
                                                }
                                            }
                                        }
                                        // Builds an item from videoPath with type 3 and the clip's
                                        // videoTime as a string. A single-shot session returns it
                                        // at once; otherwise it is appended until 1009 arrives.
                                        1002 -> if (count == 1) {
                                            val allPics: MutableList<OssFileModel> = java.util.ArrayList()
                                            val ossFileModel = OssFileModel()
                                            ossFileModel.setUrl(cameraVideoResultEvent.videoPath)
                                            ossFileModel.setType(3)
                                            ossFileModel.setTime(cameraVideoResultEvent.videoTime.toString())
                                            allPics.add(ossFileModel)
                                            if (returnLocalPath) {
                                                finishWithLocalMediaResult(allPics)
                                            } else {
                                                uploadOssDirect(allPics)
                                            }
                                        } else {
                                            val ossFileModel = OssFileModel()
                                            ossFileModel.setUrl(cameraVideoResultEvent.videoPath)
                                            ossFileModel.setType(3)
                                            ossFileModel.setTime(cameraVideoResultEvent.videoTime.toString())
                                            continuousShotList.add(ossFileModel)
                                        }
                                        // Builds an item from imagePath with type 0 and no time,
                                        // then returns it or accumulates it like the clip branch.
                                        1001 -> {
                                            val photoPath = cameraVideoResultEvent.imagePath.toString()
                                            if (count == 1) {
                                                val allPics: MutableList<OssFileModel> = java.util.ArrayList()
                                                val ossFileModel = OssFileModel()
                                                ossFileModel.setUrl(photoPath)
                                                ossFileModel.setType(0)
                                                allPics.add(ossFileModel)
                                                if (returnLocalPath) {
                                                    finishWithLocalMediaResult(allPics)
                                                } else {
                                                    uploadOssDirect(allPics)
                                                }
                                            } else {
                                                val ossFileModel = OssFileModel()
                                                ossFileModel.setUrl(photoPath)
                                                ossFileModel.setType(0)
                                                continuousShotList.add(ossFileModel)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    finish()
                                }
                            }
                        })
                        .execute()
                } else {
                    ToastUtil.showToast(
                        this@WdzFlutterActivity,
                        R.string.no_permission_r_w
                    )
                }
            } else {
                ToastUtil.showToast(this@WdzFlutterActivity, R.string.no_permission_r_w)
                finish()
            }
        }
    }


    /**
     * 3.打开相册（单选或多选）
     */
    fun openLocalAlbum(
        waterMark: String?,
        count: Int,
        allowPickingVideo: Boolean,
        allowPickingImage: Boolean,
        videoSizeLimit: Int,
    ) {
        // Clears the shared list, then opens the gallery with the count, the album type from
        // getAlbumType and the size limit in megabytes. The waterMark parameter is not forwarded.
        continuousShotList.clear()
        GalleryUtils.openFlutterGalleryAllMuti(
            count,
            getAlbumType(allowPickingVideo, allowPickingImage),
            videoSizeLimit,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>,
                ) {
                    // Items with fileType 1002 become type 3 and all others become type 0. This is
                    // the same type convention the camera path and finishWithLocalMediaResult use
                    // to tell clips from pictures.
                    resultList.forEach {
                        if (it.fileType == 1002) {
                            var ossFileModel = OssFileModel()
                            ossFileModel.setUrl(it.photoPath)
                            ossFileModel.setType(3)
                            continuousShotList.add(ossFileModel)
                        } else {
                            var ossFileModel = OssFileModel()
                            ossFileModel.setUrl(it.photoPath)
                            ossFileModel.setType(0)
                            continuousShotList.add(ossFileModel)
                        }
                    }
                    if (returnLocalPath) {
                        finishWithLocalMediaResult(continuousShotList)
                    } else {
                        uploadOssDirect(continuousShotList)
                    }
                }

                override fun onHandlerFailure(
                    requestCode: Int,
                    errorMsg: String,
                ) {
                    // Only the maxsize_zero_tip failure shows a toast. Every failure leaves the
                    // activity open, while a cancel finishes it.
                    if (errorMsg == getString(R.string.maxsize_zero_tip)) {
                        ToastUtil.showToast(this@WdzFlutterActivity, getString(R.string.maxpic_12))
                    }
                }

                override fun onHandlerCancel() {
                    super<GalleryManager.OnHandlerResultCallback>.onHandlerCancel()
                    finish()
                }
            })
    }

    /**
     * Returns the local paths of picked media. An empty list, or one where every url is blank,
     * finishes without a result. Otherwise each item becomes {url, isVideo, type, name}; for
     * example "/a/b.mp4" with type 3 gives isVideo true, type "video" and name "b.mp4". The list
     * is set as the result and also sent to Flutter as imageSelectResult.
     */
    internal fun finishWithLocalMediaResult(sourceList: List<OssFileModel>) {
        if (sourceList.isEmpty()) {
            finish()
            return
        }

        val datas = ArrayList<Map<String, Any>>()
        sourceList.forEach { item ->
            val url = item.url ?: ""
            if (url.isNotBlank()) {
                datas.add(
                    mapOf(
                        "url" to url,
                        "isVideo" to (item.type == 3),
                        "type" to if (item.type == 3) "video" else "pic",
                        "name" to File(url).name
                    )
                )
            }
        }

        if (datas.isEmpty()) {
            finish()
            return
        }

        val intent = Intent()
        intent.putExtra("datas", datas)
        setResult(RESULT_OK, intent)
        FlutterBoost.instance().sendEventToFlutter("imageSelectResult", mapOf("datas" to datas))
        finish()
    }

    /**
     * Returns a single picked file as {url, name}, taking the name from the path's last segment,
     * without checking that the file exists. Flutter receives the same list as fileSelectResult.
     */
    private fun finishWithLocalAttachmentResult(path: String) {
        val datas = ArrayList<Map<String, Any>>()
        val file = File(path)
        datas.add(
            mapOf(
                "url" to path,
                "name" to file.name
            )
        )

        val intent = Intent()
        intent.putExtra("datas", datas)
        setResult(RESULT_OK, intent)
        FlutterBoost.instance().sendEventToFlutter("fileSelectResult", mapOf("datas" to datas))
        finish()
    }

    /**
     * Video and image allowed gives 1003, and video only gives 1002. Whenever video is not allowed
     * the result is 1001, even if images are disallowed too.
     */
    fun getAlbumType(allowPickingVideo: Boolean, allowPickingImage: Boolean): Int {
        if (allowPickingVideo) {
            return if (allowPickingImage)
                1003
            else
                1002
        } else {
            return 1001
        }
    }

    /**
     * Uploads media through OssManager with video thumbnails enabled and GIF conversion off. An
     * empty list finishes without a result. The form and business codes follow
     * downloadModeResource as described at that field.
     */
    internal fun uploadOssDirect(templist: List<OssFileModel>) {
        KLog.i(TAG, "uploadOssDirect()~")
        if (templist.isEmpty()) {
            finish()
            return
        }
        val formCode = if (downloadModeResource == 9) 1 else 0
        val businessCode = if (downloadModeResource == 9) "college" else "inspection"

        //任意文件上传
        OssManager.with(this)
            .setPicList(templist) //上传图片、视频本地地址列表
            .setVideoGif(false) //上传的视频是否转换成GIF
            .setVideoThumb(true) //是否获取视频首帧作为缩略图列表的网络地址
            .setFormCode(formCode) //formcode设置
            .setBusinessCode(businessCode) //报错业务编码
            .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                    KLog.i(TAG, "subscribe back event:!" + ossManagerEvent?.type)
                    // The bus is cleared on each event before its type is checked. Event 3 and
                    // event 4 both finish the activity, and other types are only logged.
                    RxBus.getDefault().clear() //清除事件总线监听
                    when (ossManagerEvent?.type) {
                        3 -> {
                            // 成功
                            val datas = ArrayList<Map<String, Any>>()
                            // Success maps return only the uploaded url and isVideo, unlike the
                            // local path result, which also carries type and name.
                            ossManagerEvent!!.picList?.forEach { item ->
                                datas.add(
                                    mapOf(
                                        "url" to item.url,
                                        "isVideo" to (item.type == 3),
                                    )
                                )
                            }

                            val intent = Intent()
                            intent.putExtra("datas", datas)
                            setResult(RESULT_OK, intent)
                            FlutterBoost.instance().sendEventToFlutter("imageSelectResult", mapOf("datas" to datas))
                            finish()
                        }
                        4 -> {
                            KLog.i(TAG, "UPLoad Failed!")
                            KLog.e(TAG, "图片上传失败! 取消上传！")
                            finish()
                        }
                    }
                }
            }).start()
    }

    /**
     * Uploads existing files as type 4 items; paths that no longer exist are dropped silently.
     * extra keeps the local path so the success branch can rebuild each file name with
     * File(extra).name.
     */
    fun uploadOssAttach(listAttach: List<HandoverBookAttachmentBo>) {
        val tempList: MutableList<OssFileModel> = java.util.ArrayList()
        for (attachmentBo in listAttach) {
            val file = File(attachmentBo.path)
            if (file.exists()) {
                val attachmentBean = OssFileModel()
                attachmentBean.setUrl(attachmentBo.path)
                attachmentBean.setType(4)
                attachmentBean.setExtra(attachmentBo.path)
                tempList.add(attachmentBean)
            }
        }

        val formCode = if (downloadModeResource == 9) 1 else 0
        val businessCode = if (downloadModeResource == 9) "college" else "inspection"
        KLog.i(TAG, "uploadOssAttach()~listAttach:$listAttach")
        OssManager.with(this).setPicList(tempList)
            .setFormCode(formCode) //formcode设置
            .setBusinessCode(businessCode) //报错业务编码
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                    RxBus.getDefault().clear() //清除事件总线监听
                    when (ossManagerEvent.type) {
                        3 -> {
                            // 成功
                            val datas = ArrayList<Map<String, Any>>()
                            // Each success map pairs the uploaded url with the original file name.
                            // The list is returned and also sent to Flutter as fileSelectResult,
                            // the same event name used for local files.
                            ossManagerEvent.picList?.forEach { item ->
                                datas.add(
                                    mapOf(
                                        "url" to item.url,
                                        "name" to File(item.extra).name
                                    )
                                )
                            }

                            val intent = Intent()
                            intent.putExtra("datas", datas)
                            setResult(RESULT_OK, intent)
                            FlutterBoost.instance().sendEventToFlutter("fileSelectResult", mapOf("datas" to datas))
                            finish()
                        }
                        4 -> {
                            KLog.e(TAG, "附件上传失败! 取消上传！")
                            finish()
                        }
                    }
                }
            }).start()
    }


    /**
     * The limit is 100 × 1024 × 1024 = 104857600 bytes. Only a strictly larger size shows the
     * toast and returns true, so a file of exactly that size passes.
     */
    fun isExceLimit(size: Float): Boolean {
        if (size > 1024 * 1024 * 100f) {
            ToastUtil.showToast(this@WdzFlutterActivity, getString(R.string.file_exceed_limit_100_M))
            return true
        }
        return false
    }

    /**
     * Checks the picked file, describes it as a HandoverBookAttachmentBo and uploads it. A missing
     * or oversized file finishes without a result. An exception shows a toast but leaves the
     * activity open.
     */
    fun configFile(path: String?) {
        KLog.i(TAG, "configFile()~path:$path")
        try {
            val attachmentBo = HandoverBookAttachmentBo()
            val types = MimeUtils.getAttrType(path)
            val file = File(path)
            if (!file.exists() || isExceLimit(file.length().toFloat())) {
                finish()
                return
            }
            attachmentBo.path = path
            attachmentBo.attaType = types
            attachmentBo.name = file.name
            attachmentBo.type = "1"
            attachmentBo.size = file.length()

            uploadOssAttach(mutableListOf(attachmentBo))
        } catch (e: Exception) {
            CommonUtils.showToast(this@WdzFlutterActivity, getString(R.string.handover_file_exception))
        }
    }

    /**
     * 选择门店的结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chooseStoreEvent: ChooseStoreEvent?) {
        // Answers a single-store choice only when favorShop is set, returning one {id, name} map
        // under "shops"; an event without it is ignored.
        if (chooseStoreEvent?.favorShop != null) {
            val datas = arrayListOf<Map<String, String>>(
                mapOf(
                    "id" to chooseStoreEvent.favorShop!!.id.toString(),
                    "name" to chooseStoreEvent.favorShop!!.name
                )
            )
            val intent = Intent()
            intent.putExtra("shops", datas)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 获取选择的店铺
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(multipleStoreChooseEvent: MultipleStoreChooseEvent) {
        // Answers a multi-store choice with an {id, name} map per shop plus the allCheck flag. The
        // id is built with toString, so a null shop yields the id string "null".
        val datas = arrayListOf<Map<String, String>>()

        multipleStoreChooseEvent.selectShopInfoList.forEach { shop ->
            datas.add(
                mapOf(
                    "id" to shop?.id.toString(),
                    "name" to shop?.name
                ) as Map<String, String>
            )
        }

        val uniqueShops = mutableMapOf<String, String>()
        datas.forEach { item ->
            item["id"]?.let { id ->
                uniqueShops[id] = id
            }
        }

        val intent = Intent()
        intent.putExtra("allCheck", multipleStoreChooseEvent.isAllChecked)
        intent.putExtra("shops", datas)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Handles returns from the file picker (34) and the cruise template screen. Every other
     * request code, including the 201 used by the scheduling editors, just finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var path: String? = null
        when (requestCode) {
            34 -> {
                try {
                    // A null Intent means the picker returned nothing, so the activity finishes
                    // without a result.
                    if (data == null) {
                        finish()
                        return
                    }
                    val uri = data.data
                    if (uri != null) {
                        path = FileUtils.getPathFromUri(this, uri)
                    }
                    // A blank path, whether from a null uri or a failed resolution, shows the
                    // file-deleted toast and finishes. In mode 9, files rejected by
                    // FileTypeUtils.isWorkAllowFile are refused before any upload.
                    if (!StringUtils.isBlank(path)) {
                        if (downloadModeResource == 9) {
                            if (!FileTypeUtils.isWorkAllowFile(path!!)) {
                                ToastUtil.showToast(this@WdzFlutterActivity, "暂不支持选择该类型文件！")
                                finish()
                                return
                            }
                        }
                        if (returnLocalPath) {
                            finishWithLocalAttachmentResult(path!!)
                        } else {
                            configFile(path)
                        }
                    } else {
                        ToastUtil.showToast(this@WdzFlutterActivity, getString(R.string.handover_file_has_delete))
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast(this@WdzFlutterActivity, getString(R.string.data_error))
                    finish()
                }
            }
            // The "templates" string is relayed only on RESULT_OK; otherwise the activity finishes
            // with no result set.
            REQUEST_CRUISE_TEMPLATE -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, Intent().putExtra("templates", data?.getStringExtra("templates")))
                }
                finish()
            }
            else -> {
                finish()
            }
        }

    }

    /**
     * Unregisters from EventBus to match the register call in onCreate, so a destroyed activity no
     * longer receives store events.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 反注册
        EventBus.getDefault().unregister(this)
    }
}
