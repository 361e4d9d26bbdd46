/*
 * A LinearLayout that collects and shows attachments. Images and videos go into a
 * WorkCircleGridView driven by MediaDisplayManager, and every other file type becomes an
 * AttachmentDisplayView row inside llAttach. The constructors inflate the layout once, but init
 * must be called with the host activity before the add button, the file picker, deletion or file
 * opening are used, because mActivity is lateinit. Tapping add runs checkPermission, which
 * enforces the shared count limit, requests permissions and then shows SelectFileTypeDialog. That
 * dialog hands camera and gallery picks to the grid and starts a system file picker on the host
 * activity. A picked Uri is turned into a row only when it is passed to configFile. Grid images
 * and attachmentDisplayViews together count against maxFileCount.
 */
package com.teldatro.libmediaviewer.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.listener.OnAttachmentClickedListener
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AttachmentDisplayView
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.WorkCircleGridView

import java.io.File
import java.util.Locale

class MultiFilesSelectView : LinearLayout {
    private lateinit var mActivity: AppCompatActivity
    private lateinit var root: View
    private var onlyShow: Boolean = false
    lateinit var gridView: WorkCircleGridView
    private lateinit var llRoot: LinearLayout
    private lateinit var ivAdd: ImageView
    private lateinit var typeDialog: SelectFileTypeDialog
    private lateinit var llAttach: LinearLayout
    /**
     * Icon array that runs parallel to attachmentTypes, so index i gives the icon resource for
     * attachmentTypes[i].
     */
    private var attachmentImageResources: TypedArray? = null
    /**
     * Mirrors the rows added to llAttach. It is used for the count limit, the duplicate check and
     * deletion, so every addView or removeView on llAttach is paired with a change here.
     */
    val attachmentDisplayViews = mutableListOf<AttachmentDisplayView>()
    private var attachmentTypes: List<String> = ArrayList()
    /**
     * Read from the XML align_direction attribute; only the exact value "right" changes the
     * layout.
     */
    private var direction: String = ""
    /**
     * Request code used for the ACTION_GET_CONTENT picker; init replaces it only when given a
     * non-null value.
     */
    private var requstCode = 34
    /**
     * A single limit shared by grid images and attachment rows, not a separate limit for each.
     */
    private var maxFileCount = 5
    /**
     * Images per row. The single image size is 250/row dp using integer division, for example 5
     * gives 50 dp and 3 gives 83 dp.
     */
    private var picRow = 5

    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mContext = context
        // The attribute is read before initView because initView checks direction to choose the
        // gravity.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.MultiFilesSelectView)
        direction = array.getString(R.styleable.MultiFilesSelectView_align_direction) ?: ""
        array.recycle()
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        mContext = context
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.MultiFilesSelectView)
        direction = array.getString(R.styleable.MultiFilesSelectView_align_direction) ?: ""
        array.recycle()
        initView()
    }

    /**
     * @param onlyShow true:Display mode only, no adding operation.
     * @param row row of picture
     * @param maxCount Max count of files you can select and display
     */
    fun init(context: Context, mActivity: AppCompatActivity, onlyShow: Boolean, requestCode: Int?, maxCount: Int ,row:Int) {
        mContext = context
        this.mActivity = mActivity
        this.onlyShow = onlyShow
        maxFileCount = maxCount
        this.picRow=row
        // A null requestCode keeps the current value, which starts at 34.
        if (requestCode != null) {
            this.requstCode = requestCode
        }
        // initView only builds the views once; ivAdd and gridView are already bound here.
        initView()
        // In show-only mode the grid is not bound here, so images appear only after
        // showNetPicVideo binds it.
        if (onlyShow) {
            this.ivAdd.visibility = View.GONE
        } else {
            this.ivAdd.visibility = View.VISIBLE
            MediaDisplayManager
                .Builder(mActivity)
                .row(picRow)
                .maxPicNum(maxFileCount)
                .singleImageSize(DeviceUtils.dp2px(mActivity, 250/row))
                .needAddImg(false)
                .setOnImageSizeListener(imageSizeListener)
                .setVideoLimit(-1)
                .build()
                .into(gridView)
        }
    }
    /**
     * Shows the grid as soon as any size is reported. It hides the grid only when the reported
     * size is zero and the grid also holds no images.
     */
    private    val imageSizeListener=object :MediaDisplayManager.IImageSizeListener{
        override fun imageSize(size: Int) {
            if (size>0) gridView.visibility=View.VISIBLE else {
                if (gridView.images.size==0) gridView.visibility=View.GONE
            }
        }

    }
    private fun initView() {
        // Guard so that the second call from init neither inflates the layout again nor rebinds
        // listeners and the dialog.
        if (::root.isInitialized) {
            return
        }
        // Because the layout is attached to this view, inflate returns this view itself as root.
        root = View.inflate(mContext, R.layout.view_multi_file_select, this)
        llRoot = root.findViewById(R.id.ll_root)
        ivAdd = root.findViewById(R.id.iv_add)
        gridView =
            root.findViewById<WorkCircleGridView>(R.id.gridview_pic_video)
        llAttach = root.findViewById(R.id.ll_attach)
        if (direction == "right") {
            val layoutParams = llRoot.layoutParams
            llRoot.gravity = Gravity.RIGHT
            llRoot.layoutParams = layoutParams
        }
        // Both arrays must list the types in the same order, because configFiles and configFile
        // look up an icon by the index of the type.
        attachmentImageResources = resources.obtainTypedArray(R.array.crm_attachment_type_image_list)
        attachmentTypes = listOf(*resources.getStringArray(R.array.crm_attachment_type_list))
        addEvents()
    }

    private fun addEvents() {
        // Created once in addEvents and reused on every add tap.
        typeDialog =
            SelectFileTypeDialog()
        typeDialog.setOnItemClick(object : SelectFileTypeDialog.ICallBack {
            override fun onGotoCamera() {
                gridView.gridViewClickListener?.onCameraRequest(-1)
                typeDialog.dismiss()
            }

            override fun onGotoGallery() {
                gridView.selectPictureFromGallery()
                typeDialog.dismiss()
            }

            override fun onGotoFile() {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"//文件的微细类型
                // The result goes to the host activity under requstCode. It becomes a row only if
                // the host passes the returned Uri to configFile.
                mActivity.startActivityForResult(intent, requstCode)
                typeDialog.dismiss()
            }
        })
        ivAdd.setOnClickListener { checkPermission() }
    }

    private fun checkPermission() {
        // Example: with maxFileCount 5, 3 grid images and 2 rows make 5, so the limit toast is
        // shown and no permission request starts.
        if (gridView.images.size + attachmentDisplayViews.size >= maxFileCount) {
            CommonUtils.showToast(
                mContext,
                mContext.getString(R.string.handover_upload_file_limit, maxFileCount)
            )
            return
        }
        // The grid may only fill the slots left by rows, so 5 - 2 = 3. totalImageSize is synced so
        // the grid counts from its current content.
        gridView.maxPicNum = maxFileCount - attachmentDisplayViews.size
        gridView.totalImageSize = gridView.images.size
        val camera_r_w_permissions_hint = context
            .getString(R.string.request_access_work_camera_reason)
        val permissionRequestSuccessDialogListener: PermissionUtil.PermissionRequestSuccessDialogListener =
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // The type dialog appears only after the permission request succeeds.
                    typeDialog.show(mActivity.supportFragmentManager, "dialog")
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    // The refused entity is stored as JSON under its permission type. The
                    // no-permission toast appears only when permissionStatus is 1.
                    val permissionType = permissionEntity?.permissionType
                    val jsonStr = JsonUtil.objectToJson(permissionEntity)
                    if (permissionType != null) {
                        EasyDataStore.putData(context, permissionType, jsonStr)
                    }
                    if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                        CommonUtils.showToast(
                            context, context
                                .getString(R.string.no_permission_pictures_r_w)
                        )
                    }
                }

                override fun permissionRequestCancel() {}
            }
        val permissionUtil = PermissionUtil.getInstance()
        // The cast requires this view to be created with an Activity context; any other context
        // throws ClassCastException.
        permissionUtil?.requestPermissionAndShowDialog(
            context as Activity,
            camera_r_w_permissions_hint,
            "CAMERA",
            permissionRequestSuccessDialogListener,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * add file
     */
    fun addFile() {
        // Same path as tapping the add button, including the limit check.
        checkPermission()
    }

    fun hideAddImage() {
        ivAdd.visibility = View.GONE
    }

    fun configFiles(attachList: List<OrderAttachmentBean>, isFromNet: Boolean) {
        // The two-argument form always builds read-only rows.
        configFiles(attachList, isFromNet, true)
    }

    /**
     * @param onlyRead  whether only display
     */
    fun configFiles(
        attachList: List<OrderAttachmentBean>,
        isFromNet: Boolean,
        onlyRead: Boolean
    ) {
        // Rows built here skip the maxFileCount check and the duplicate check. isFromNet decides
        // whether fileurl is stored as the remote url or the local path.
        for (attachmentBean in attachList) {
            val bo = HandoverBookAttachmentBo()
            val attaType =
                MimeUtils.getAttrType(attachmentBean.fileurl)
            if (isFromNet) {
                bo.url = attachmentBean.fileurl
            } else {
                bo.path = attachmentBean.fileurl
            }
            // A non-empty filename is preferred, with name as the fallback label.
            bo.name = if (!StringUtils.isEmpty(attachmentBean.filename)) {
                attachmentBean.filename
            } else {
                attachmentBean.name
            }
            bo.attaType = attaType
            bo.type = "1"
            // A type missing from attachmentTypes shows a toast for that entry only, and the loop
            // goes on with the rest.
            val indexOf = attachmentTypes.indexOf(attaType)
            if (indexOf > -1) {
                val nResId = attachmentImageResources!!.getResourceId(indexOf, 0)
                val attachmentDisplayView = AttachmentDisplayView(
                    mContext,
                    bo,
                    nResId,
                    attachmentClickedListener,
                    true, -1, onlyRead
                )
                attachmentDisplayViews.add(attachmentDisplayView)
                llAttach.addView(attachmentDisplayView)
                llAttach.visibility = VISIBLE
            } else {
                ToastUtil.showToast(mContext, mContext.getString(R.string.filemanage_file_type_error))
            }
        }
    }

    private val attachmentClickedListener: OnAttachmentClickedListener =
        object : OnAttachmentClickedListener {
            override fun OnAttachmentClicked(attachmentBo: HandoverBookAttachmentBo?) {
                // Clicks within 2000 ms of the previous one are ignored.
                if (CommonUtils.isFastRepeatClick(2000) || null == attachmentBo) {
                    return
                }
                // A url without "/" shows the open-failed toast. A null url falls back to the local
                // path; with neither, the toast is shown.
                if (((attachmentBo.url ?: attachmentBo.path)?.lastIndexOf("/") ?: -1) != -1) {
                    // The url wins over the path, so rows from the network open their remote
                    // address.
                    openFile(attachmentBo.url ?: attachmentBo.path)
                } else {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.handover_open_failed)
                    )
                }
            }

            override fun OnDownloadClicked(path: String?, index: Int) {

            }

            override fun OnDeletedClicked(displayView: AttachmentDisplayView?) {
                // Nothing is removed unless the user confirms. On commit the row leaves both the
                // list and the layout, and the section hides once no rows remain.
                AlertDialog.Builder(mActivity)
                    .setMessage(mActivity.getString(R.string.handover_delete_attachment))
                    .setCancelable(true)
                    .setNegativeButton(mActivity.getString(R.string.cancel)) { dialog, i -> dialog.dismiss() }
                    .setPositiveButton(mActivity.getString(R.string.commit)) { dialog, i ->
                        attachmentDisplayViews.remove(displayView)
                        llAttach.removeView(displayView)
                        if (attachmentDisplayViews.size == 0) {
                            llAttach.visibility = GONE
                        }
                    }
                    .create().show()
            }
        }

    fun configFile(uri: Uri?) {
        uri?.let {
            try {
                // Resolves the picked Uri to a file path; an empty result means the file could not
                // be found, so a toast is shown.
                val pathFromUri = FileUtils.getPathFromUri(mContext, uri)
                if (StringUtils.isEmpty(pathFromUri)) {
                    ToastUtil.showToast(
                        mContext,
                        mContext.getString(R.string.handover_file_has_delete)
                    )
                    return
                }
                val bo = HandoverBookAttachmentBo()
                val fileType = MimeUtils.getAttrType(pathFromUri)
                val file = File(pathFromUri)
                // A path that no longer exists on disk is dropped without a message.
                if (!file.exists()) {
                    return
                }
                // Duplicates are matched by path only. Network rows, which carry a url instead of
                // a path, never match.
                if (hasSelected(pathFromUri)) {
                    CommonUtils.showToast(
                        mContext,
                        mContext.getString(R.string.handover_file_has_selected)
                    )
                    return
                }
                bo.path = pathFromUri
                bo.attaType = fileType
                bo.name = file.name
                bo.type = "1"
                // Size in bytes, taken from the file on disk.
                bo.size = file.length()
                val typeIndex = attachmentTypes.indexOf(fileType)
                if (typeIndex == -1) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.filemanage_file_type_error))
                    return
                }
                val resId = attachmentImageResources!!.getResourceId(
                    typeIndex,
                    0
                )

                val attachmentDisplayView = AttachmentDisplayView(
                    mContext,
                    bo,
                    resId,
                    attachmentClickedListener,
                    true, -1, false
                )
                // Rows picked locally can be deleted, unlike the read-only network rows from the
                // two-argument configFiles.
                attachmentDisplayView.setCanDelete(true)
                attachmentDisplayViews.add(attachmentDisplayView)
                llAttach.addView(attachmentDisplayView)
                llAttach.visibility = VISIBLE
            } catch (ex: Exception) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.handover_file_exception))
            }
        }
    }

    /**
     * A linear scan over the current rows; the check is true on the first path match.
     */
    private fun hasSelected(path: String): Boolean {
        for (attachmentDisplayView in attachmentDisplayViews) {
            if (attachmentDisplayView.attachmentBo.path == path) {
                return true
            }
        }
        return false
    }

    /**
     * open file
     */
    private fun openFile(LocalPath: String) {
        val urls: Bundle
        // Only pdf, doc, ppt and excel open a preview. Images, mp3 and unknown types get an error
        // toast.
        val fileType = fileType(LocalPath)
        when (fileType) {
            "pdf", "doc", "ppt", "excel" -> {
                urls = Bundle()
                // Bundle keys are passed as string literals to the routed preview screen, with the
                // file marked as local.
                urls.putString("INTENT_URL_TAG", LocalPath)
                urls.putString("INTENT_TITLE_TAG", "")
                urls.putBoolean("INTENT_ISLOCAL_TAG", true)
                urls.putBoolean(
                    "INTENT_SEND_TAG",
                    CurLiveInfo.getIsShare() == 1
                )
                OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity").with(urls).navigation()
            }
            else -> ToastUtil.showShortToast(
                mActivity,
                mActivity.getResources()
                    .getString(R.string.filemanage_opr_exception)
            )
        }
    }

    private fun fileType(name: String): String {
        // Example: "a/report.PDF" gives "pdf", and "x.tar.gz" gives "gz", which maps to "null".
        // With no dot, point is -1, so the whole name is compared.
        val point = name.lastIndexOf(".")
        val type = name.substring(point + 1)
        // The result is the text "null", not a null reference, so callers compare it as a string.
        return when (type.lowercase(Locale.getDefault())) {
            "doc", "docx" -> "doc"
            "xls", "xlsx" -> "excel"
            "ppt", "pptx" -> "ppt"
            "pdf" -> "pdf"
            "mp3" -> "mp3"
            "jpg", "png", "jpeg" -> "jpg"
            else -> "null"
        }
    }

    private fun checkAndroidRPermission(): Boolean {
        // On API 30 and above without all-files access, a settings prompt is shown and false is
        // returned; in every other case the result is true.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            AlertDialog.Builder(mActivity)
                .setTitle(R.string.request_access)
                .setMessage(R.string.access_photos_r_w_permissions)
                .setNegativeButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    dialog.dismiss()
                    // The screen scoped to this package is tried first. If starting it throws, the
                    // generic all-files-access settings screen is opened instead.
                    var intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:" + mActivity.packageName)
                    try {
                        mContext.startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        mContext.startActivity(intent)
                    }
                }.show()
            return false
        }
        return true
    }

    private var mMaterialDialog: MaterialLoadingDialog? = null
    /**
     * The dialog is created lazily once and reused, and its message is replaced on each call.
     * Exceptions are printed and swallowed.
     */
    fun startDialog(message: String?) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(mActivity)
                mMaterialDialog?.setCancelable(true)
            }
            mMaterialDialog?.setMessage(message)
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, mActivity, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun closeDialog() {
        // Does nothing if startDialog never created a dialog.
        if (mMaterialDialog == null) {
            return
        }
        MaterialLoadingDialog.controlDialogShow(mMaterialDialog, mActivity, false)
    }

    /**
     *
     * @param onlyRead 是否只读
     * @return 非图片视频的文件视图
     */
    fun showNetAttachs(urlList: List<OrderAttachmentBean>?, onlyRead: Boolean): List<OrderAttachmentBean> {
        // Collects every entry whose type is neither image nor video and shows them as rows using
        // the given onlyRead. For null or empty input it returns an empty list, otherwise it
        // returns the entries it turned into rows.
        val list = mutableListOf<OrderAttachmentBean>()
        if (!ListUtils.isEmpty(urlList)) {
            urlList!!.forEach {
                val attrType = MimeUtils.getAttrType(it.fileurl)
                if (attrType != "image" && attrType != "video") {
                    list.add(it)
                }
            }
            if (list.size > 0) {
                configFiles(list, true, onlyRead)
            }
        }
        return list
    }

    /**
     * show net url as image/video
     * @param urlList pic list as invalid for empty data
     */
    fun showNetPicVideo(urlList: List<OrderAttachmentBean>?) {
        // Only image and video entries are wrapped as PicBo marked as from the network. A new
        // MediaDisplayManager is bound to the grid on each call that finds at least one. Null,
        // empty or media-free input leaves the grid unchanged.
        if (!ListUtils.isEmpty(urlList)) {
            val picBoList= mutableListOf<PicBo>()
            urlList!!.forEach {
                val attrType = MimeUtils.getAttrType(it.fileurl)
                if (attrType == "image" || attrType == "video") {
                    var bo = PicBo(it)
                    bo.isFromNet = true
                    picBoList.add(bo)
                }
            }
            if (picBoList.size > 0) {
                MediaDisplayManager
                    .Builder(mActivity).picBoList(picBoList)
                    .maxPicNum(maxFileCount)
                    .row(picRow)
                    .singleImageSize(DeviceUtils.dp2px(mActivity, 250/picRow))
                    .needAddImg(false)
                    .setOnImageSizeListener(imageSizeListener)
                    .setVideoLimit(-1)
                    .build()
                    .into(gridView)
            }
        }
    }
}
