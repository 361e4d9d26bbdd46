/*
 * A form field for attaching files. It shows a title, a required flag, a text value, an add
 * button, a grid of pictures and videos, and a list of document rows. It is built through Builder.
 * Tapping add checks the count limit and asks for storage permission. goToSelectFile then builds a
 * GET_CONTENT intent from the fileExtension codes and starts it on the host activity with
 * mRequestCode. configFile checks a returned Uri against the kinds recorded during that pick and
 * adds a row. showNetAttachs and showNetPicVideo split server attachments between the rows and the
 * grid. mContext must be an AppCompatActivity.
 */
package com.teldatro.libformwidget.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libformwidget.R
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.SelectFileTypeDialog
import com.teldatro.listener.OnAttachmentClickedListener
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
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
import java.io.Serializable

/**
 * Holds the settings copied from Builder plus the current selection state. Documents live in
 * attachmentDisplayViews and llAttach, while pictures and videos live in gridView's own list.
 */
class FormSelectFileView : LinearLayout {

    /**
     * Each code is tested with String.contains on fileExtension. For example, a value of "16"
     * enables both PDF and pictures.
     */
    companion object {
        //文件扩展名类型 1:pdf 2:doc(docx) 3:xls(xlsx) 4:ppt(pptx) 5:zip 6:pic 7:video
        const val FILE_TYPE_PDF = "1"
        const val FILE_TYPE_DOC = "2"
        const val FILE_TYPE_XLS = "3"
        const val FILE_TYPE_PPT = "4"
        const val FILE_TYPE_ZIP = "5"
        const val FILE_TYPE_PIC = "6"
        const val FILE_TYPE_VIDEO = "7"
    }

    /**
     * Assigned only in the Builder constructor. It is cast to AppCompatActivity for
     * startActivityForResult, MediaDisplayManager and the loading dialog.
     */
    private lateinit var mContext: Context
    private lateinit var llRoot: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var vDivider: View
    private lateinit var ivAdd: ImageView
    /**
     * Public so the host can reach the picked pictures and videos; its images count toward
     * maxFileCount together with the document rows.
     */
    lateinit var gridView: WorkCircleGridView
    /**
     * Vertical container of AttachmentDisplayView rows; shown when a row is added and hidden again
     * when the last one is deleted.
     */
    private lateinit var llAttach: LinearLayout
    var tag = ""
    private var itemInfo: DynamicFormItemInfo? = null
    var sourceId = ""
    var itemType = ""
    var title = ""
    var hint = ""
    private var defaultValue = ""
    /**
     * Only drives tvFlag visibility.
     */
    var require = true
    /**
     * Read only in createView, so changing it later neither hides nor shows the add button.
     */
    var onlyShow = false
    private var bgColor = R.color.white
    var parentId = ""
    var type = ""
    /**
     * Together with storeTypeName, written only by setContentStrOnlyShow.
     */
    var storeTypeId = 0
    var storeTypeName = ""

    /**
     * Created lazily by the first startDialog call and reused afterwards.
     */
    private var mMaterialDialog: MaterialLoadingDialog? = null

    fun getItemInfo(): DynamicFormItemInfo? {
        return itemInfo
    }

    fun setItemInfo(itemInfo: DynamicFormItemInfo?) {
        this.itemInfo = itemInfo
    }

    /**
     * Property initializers lower in the class body run before this body, so imageSizeListener,
     * attachmentDisplayViews and the defaults already exist when createView runs.
     * builder.requestCode (0 unless set) replaces the field default of 34. maxFileCount must be
     * set before createView because the grid is configured with it.
     */
    constructor(builder: Builder) : super(builder.context) {
        mContext = builder.context
        tag = builder.tag
        itemInfo = builder.itemInfo
        sourceId = builder.sourceId
        itemType = builder.itemType
        title = builder.title
        hint = builder.hint
        defaultValue = builder.defaultValue
        require = builder.require
        onlyShow = builder.onlyShow
        bgColor = builder.bgColor
        parentId = builder.parentId
        type = builder.type
        mRequestCode = builder.requestCode
        maxFileCount = builder.maxCount
        //处理文件类型
        fileExtension = builder.fileExtension
        createView()
    }

    @JvmOverloads
    constructor(context: Context) : super(context)

    /**
     * The XML constructors reach only the empty initView and never call createView. The lateinit
     * views stay unset on this path, so any method that touches child views needs a view made
     * through the Builder constructor.
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    @SuppressLint("NewApi")
    private fun initView(context: Context, attributeSet: AttributeSet) {

    }

    /**
     * 创建view
     */
    private fun createView() {
        // Inflates into this LinearLayout. findViews must run before addEvents, because addEvents
        // attaches the click listener to ivAdd.
        val view = View.inflate(context, R.layout.view_form_select_file, this)
        findViews(view)
        addEvents()
        if (onlyShow) {
            ivAdd.visibility = View.GONE
        } else {
            ivAdd.visibility = View.VISIBLE
            // The grid gets no add cell (needAddImg false), so new items come only through ivAdd.
            // Each cell is 250 / picRow dp using integer division; with picRow 5 that is 50 dp.
            MediaDisplayManager.Builder((mContext as AppCompatActivity) as Activity)
                .row(picRow)
                .maxPicNum(maxFileCount)
                .singleImageSize(DeviceUtils.dp2px(mContext, 250 / picRow))
                .needAddImg(false)
                .setOnImageSizeListener(imageSizeListener)
                .setVideoLimit(-1)
                .build()
                .into(gridView)
        }
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title
        // bgColor is a resource id resolved as a drawable for the whole inflated view.
        view.setBackground(ContextCompat.getDrawable(context, bgColor))
        tvContent.visibility = View.VISIBLE
        tvContent.text = defaultValue

    }


    /**
     * 关联列
     */
    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
        ivAdd = view.findViewById(R.id.iv_add)
        gridView = view.findViewById(R.id.gridview_pic_video)
        llAttach = view.findViewById(R.id.ll_attach)

        // Both arrays are used by position: the icon at index i belongs to the kind name at index
        // i of attachmentTypes, so the two resource arrays must stay the same length and order.
        attachmentImageResources = resources.obtainTypedArray(R.array.crm_cloud_attachment_type_image_list)
        attachmentTypes = resources.getStringArray(R.array.crm_cloud_attachment_type_list).toList()
    }

    /**
     * 添加监听事件
     */
    private fun addEvents() {
        // Camera goes through the grid's camera listener with -1, gallery through the grid, and
        // file through goToSelectFile. Each callback dismisses the dialog afterwards.
        typeDialog = SelectFileTypeDialog()
        typeDialog.setOnItemClick(object : SelectFileTypeDialog.ICallBack {
            override fun onGotoCamera() {
                //exe photo
                gridView.gridViewClickListener?.onCameraRequest(-1)
                typeDialog.dismiss()
            }

            override fun onGotoGallery() {
                gridView.selectPictureFromGallery()
                typeDialog.dismiss()
            }

            override fun onGotoFile() {
                goToSelectFile()
                typeDialog.dismiss()
            }

        })

        ivAdd.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        //检查图片和视频限制数量
        if (gridView.images.size + attachmentDisplayViews.size >= maxFileCount) {
            CommonUtils.showToast(mContext, mContext.getString(R.string.handover_upload_file_limit, maxFileCount))
            return
        }
        gridView.maxPicNum = maxFileCount - attachmentDisplayViews.size
        gridView.totalImageSize = gridView.images.size
        val refuseReason: String = context.getString(R.string.request_access_file_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(context as Activity, refuseReason,
            "CAMERA", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {

                    goToSelectFile()

                }

                // The refused entity is saved as JSON under its own permissionType key. The toast
                // appears only when permissionStatus equals 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType = entity?.permissionType
                    val objectToJson = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(context, permissionType, objectToJson)
                    }
                    if (entity != null) {
                        if (1 == entity.permissionStatus) {
                            CommonUtils.showToast(
                                context,
                                context.getString(R.string.no_permission_pictures_r_w)
                            )
                        }
                    }
                }

                override fun permissionRequestCancel() {}
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    //选择文件
    private fun goToSelectFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        val builder = StringBuilder()
        // The member list is rebuilt on every pick. configFile later accepts a file only if the
        // list is empty or its MimeUtils.getAttrType result is one of these names.
        fileTypeList.clear()
        if (fileExtension.contains(FILE_TYPE_PDF)) {
            val type = MimeUtils.guessMimeTypeFromExtension("pdf")
            builder.append(type!!).append("|")
            fileTypeList.add("pdf")
        }
        if (fileExtension.contains(FILE_TYPE_DOC)) {
//图片、视频、doc、docx、ppt、pptx、zip、xls、xlsx、pdf
            val type2 = MimeUtils.guessMimeTypeFromExtension("doc")
            val type3 = MimeUtils.guessMimeTypeFromExtension("docx")
            builder.append(type2 + "|" + type3).append("|")
            fileTypeList.add("word")
        }
        if (fileExtension.contains(FILE_TYPE_XLS)) {
            val type4 = MimeUtils.guessMimeTypeFromExtension("xls")
            val type5 = MimeUtils.guessMimeTypeFromExtension("xlsx")
            builder.append(type4 + "|" + type5).append("|")
            fileTypeList.add("excel")
        }
        if (fileExtension.contains(FILE_TYPE_PPT)) {
            val type4 = MimeUtils.guessMimeTypeFromExtension("ppt")
            val type5 = MimeUtils.guessMimeTypeFromExtension("pptx")
            builder.append(type4 + "|" + type5).append("|")
            fileTypeList.add("ppt")
        }
        if (fileExtension.contains(FILE_TYPE_ZIP)) {
            val type = MimeUtils.guessMimeTypeFromExtension("zip")
            builder.append(type!!).append("|")
            fileTypeList.add("rar")
        }
        if (fileExtension.contains(FILE_TYPE_PIC)) {
            builder.append("image/*|")
            fileTypeList.add("image")
        }
        if (fileExtension.contains(FILE_TYPE_VIDEO)) {
            builder.append("video/*|")
            fileTypeList.add("video")
        }
        if (!StringUtils.isEmpty(builder.toString())) {
            // Drops the trailing "|" added after the last entry.
            intent.type = (builder.toString().removeRange(builder.lastIndex, builder.length))
        } else {
            // No known code in fileExtension means any content type is offered, and the member
            // fileTypeList stays empty.
            intent.type = "*/*"
        }
        // This local list shadows the member fileTypeList. It holds MIME strings for the picker,
        // while the member keeps the kind names that configFile compares.
        val fileTypeList = ArrayList<String>()
        if (fileExtension.contains(FILE_TYPE_PDF)) {
            val type = MimeUtils.guessMimeTypeFromExtension("pdf")
            fileTypeList.add(type!!)
        }
        if (fileExtension.contains(FILE_TYPE_DOC)) {
//图片、视频、doc、docx、ppt、pptx、zip、xls、xlsx、pdf
            val type2 = MimeUtils.guessMimeTypeFromExtension("doc")
            fileTypeList.add(type2!!)
            val type3 = MimeUtils.guessMimeTypeFromExtension("docx")
            fileTypeList.add(type3!!)
        }
        if (fileExtension.contains(FILE_TYPE_XLS)) {
            val type4 = MimeUtils.guessMimeTypeFromExtension("xls")
            fileTypeList.add(type4!!)
            val type5 = MimeUtils.guessMimeTypeFromExtension("xlsx")
            fileTypeList.add(type5!!)
        }
        if (fileExtension.contains(FILE_TYPE_PPT)) {
            val type4 = MimeUtils.guessMimeTypeFromExtension("ppt")
            fileTypeList.add(type4!!)
            val type5 = MimeUtils.guessMimeTypeFromExtension("pptx")
            fileTypeList.add(type5!!)
        }
        if (fileExtension.contains(FILE_TYPE_ZIP)) {
            val type = MimeUtils.guessMimeTypeFromExtension("zip")
            fileTypeList.add(type!!)
        }
        if (fileExtension.contains(FILE_TYPE_PIC)) {
            fileTypeList.add("image/*")
        }
        if (fileExtension.contains(FILE_TYPE_VIDEO)) {
            fileTypeList.add("video/*")
        }
        // The extra is added only for two or more entries. "1" alone relies on intent.type, while
        // "2" yields doc and docx and so adds the extra.
        if (!ListUtils.isEmpty(fileTypeList)) {
            if (fileTypeList.size > 1)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypeList.toTypedArray())
        }
        (mContext as AppCompatActivity).startActivityForResult(intent, mRequestCode)
    }

    //添加文件点击
    fun addFile() {
        checkPermission()
    }

    fun hideAddImage() {
        ivAdd.visibility = View.GONE
    }

    private var attachmentImageResources: TypedArray? = null
    private lateinit var typeDialog: SelectFileTypeDialog

    /**
     * Default only; the Builder constructor overwrites it with the builder's requestCode.
     */
    var mRequestCode = 34
    private var maxFileCount = 5
    /**
     * Number of grid columns; also divides the 250 dp budget for each cell.
     */
    private var picRow = 5

    //文件扩展名类型 1:pdf 2:doc(docx) 3:xls(xlsx) 4:ppt(pptx) 5:zip 6:pic 7:video
    var fileExtension = ""

    /**
     * Holds kind names such as "word", "excel" or "rar" that are matched against
     * MimeUtils.getAttrType, not MIME strings. It is public and mutable, so callers can also
     * preset it.
     */
    var fileTypeList: MutableList<String> = ArrayList()
    /**
     * Kept in step with the children of llAttach: every add and delete updates both. Its size
     * counts toward maxFileCount.
     */
    val attachmentDisplayViews: MutableList<AttachmentDisplayView> = ArrayList()
    private var attachmentTypes: List<String> = ArrayList()
    /**
     * Deleting asks for confirmation. On confirm the row leaves both the list and the layout, and
     * the container is hidden once no rows remain.
     */
    private val attachmentClickedListener = object : OnAttachmentClickedListener {
        override fun OnDeletedClicked(displayView: AttachmentDisplayView?) {
            val builder = AlertDialog.Builder(mContext)
            builder.setMessage(mContext.getString(R.string.handover_delete_attachment))
                .setCancelable(true)
                .setNegativeButton(
                    mContext.getString(R.string.cancel)
                ) { dialog, id -> dialog.dismiss() }
                .setPositiveButton(
                    mContext.getString(R.string.commit)
                ) { dialogInterface, i ->
                    attachmentDisplayViews.remove(displayView!!)
                    llAttach.removeView(displayView)
                    if (attachmentDisplayViews.size == 0) {
                        llAttach.visibility = View.GONE
                    }
                }
                .create().show()
        }

        // Ignores clicks repeated within 2000 ms. A non-empty url (network row) is preferred over
        // path (local row). Locations without any "/" are rejected before openFile.
        override fun OnAttachmentClicked(attachmentBo: HandoverBookAttachmentBo?) {
            if (CommonUtils.isFastRepeatClick(2000)) return
            if (attachmentBo == null) return
            val url = if (StringUtils.isEmpty(attachmentBo.getUrl())) attachmentBo.path else attachmentBo.getUrl()
            if (StringUtils.isEmpty(url)) {
                ToastUtil.showToast(
                    mContext,
                    mContext.getString(R.string.handover_open_failed)
                )
                return
            }
            if (url!!.lastIndexOf("/") == -1) {
                ToastUtil.showToast(
                    mContext,
                    mContext.getString(R.string.handover_open_failed)
                )
                return
            }
            openFile(url)
        }

        override fun OnDownloadClicked(path: String?, id: Int) {
        }
    }

    //图片添加删除监听
    private val imageSizeListener = object : MediaDisplayManager.IImageSizeListener {
        override fun imageSize(size: Int) {
            if (size > 0)
                gridView.visibility = View.VISIBLE
            else {
                if (gridView.images.size == 0)
                    gridView.visibility = View.GONE
            }
        }
    }

    /**
     * Shortcut that always creates read-only rows.
     */
    fun configFiles(attachList: List<OrderAttachmentBean>, isFromNet: Boolean) {
        configFiles(attachList, isFromNet, true)
    }

    /**
     * 配置文件类型
     */
    fun configFiles(attachList: List<OrderAttachmentBean>, isFromNet: Boolean, onlyRead: Boolean) {
        for (bean in attachList) {
            val attachmentBo = HandoverBookAttachmentBo()
            val type = MimeUtils.getAttrType(bean.fileurl)
            if (isFromNet) {
                attachmentBo.url = bean.fileurl
            } else {
                attachmentBo.path = bean.fileurl
            }
            attachmentBo.name = if (StringUtils.isEmpty(bean.filename)) bean.name else bean.filename
            attachmentBo.setAttaType(type)
            attachmentBo.type = "1"
            var resourceId = -1
            val index = attachmentTypes.indexOf(type)
            if (index > -1) {
                resourceId = attachmentImageResources!!.getResourceId(index, 0)
            } else {
                ToastUtil.showToast(mContext, mContext.getString(R.string.filemanage_file_type_error))
                continue
            }

            val attachmentDisplayView = AttachmentDisplayView(
                mContext,
                attachmentBo,
                resourceId,
                this.attachmentClickedListener,
                true,
                -1,
                onlyRead
            )
            this.attachmentDisplayViews.add(attachmentDisplayView)
            this.llAttach.addView(attachmentDisplayView)
            this.llAttach.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 设置附件
     */
    fun configFile(uri: Uri?) {

        if (uri == null) return
        try {
            var filePath = FileUtils.getPathFromUri(mContext, uri)
            if (StringUtils.isEmpty(filePath)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.handover_file_has_delete))
                return
            }
            val attachmentBo = HandoverBookAttachmentBo()
            val type = MimeUtils.getAttrType(filePath)
            //如果不是选择文件，直接跳出
            if (fileTypeList.isNotEmpty() && fileTypeList.indexOf(type ?: "") < 0) {
                ToastUtil.showToast(
                    mContext,
                    mContext.getString(R.string.file_type_not_valid)
                )
                return
            }

            val file = File(filePath)
            // A path that resolves but points to no existing file returns without any message.
            if (!file.exists()) return


            if (hasSelected(filePath)) {
                CommonUtils.showToast(
                    mContext, mContext.getString(R.string.handover_file_has_selected)
                );
                return
            }

            attachmentBo.path = filePath
            attachmentBo.setAttaType(type)
            attachmentBo.name = file.name
            //1是文件
            attachmentBo.type = "1"
            //文件大小
            attachmentBo.size = file.length()
            var resourceId = -1
            val index = attachmentTypes.indexOf(type)
            // The index is not checked for -1 here. This relies on attachmentTypes containing
            // every kind that MimeUtils.getAttrType returns, "other" included.
            resourceId = attachmentImageResources!!.getResourceId(index, 0)
            val attachmentDisplayView = AttachmentDisplayView(
                mContext,
                attachmentBo,
                resourceId,
                this.attachmentClickedListener,
                true,
                -1,
                false
            )
            attachmentDisplayView.setCanDelete(true)
            this.attachmentDisplayViews.add(attachmentDisplayView)
            this.llAttach.addView(attachmentDisplayView)
            this.llAttach.setVisibility(View.VISIBLE)

        } catch (e: Exception) {
            ToastUtil.showToast(
                mContext,
                mContext.getString(R.string.handover_file_exception)
            )
        }

    }

    /**
     * 文件名已经添加了
     */
    private fun hasSelected(fileName: String): Boolean {
        var hasSelected = false
        for (attachmentDisplayView in this.attachmentDisplayViews) {
            if (attachmentDisplayView.getAttachmentBo().path == fileName) {
                hasSelected = true
                break
            }
        }
        return hasSelected
    }

    //打开文件
    private fun openFile(localPath: String) {
        when (MimeUtils.getAttrType(localPath)) {
            //图片预览
            "image", "video" -> {
                val urls: MutableList<PicBo> = ArrayList()
                val currentBo = PicBo(localPath, true)
                currentBo.setUrl(localPath)
                if (MimeUtils.getAttrType(localPath) == "image") {
                    currentBo.setType(90)
                } else {
                    currentBo.setType(99)
                }
                urls.add(currentBo)
                OvoRouter
                    .build("/lib_media_viewer/ImageDetailViewActivity")
                    .withSerializable(
                        "IMAGE_DETAIL_VIEWS",
                        urls as Serializable
                    )
                    .withBoolean("LOCAL_IMAGE", false)
                    .navigation()
            }
            "pdf", "ppt", "word", "excel" -> {
                val bundle = Bundle()
                val url = localPath
                val FileName = ""

                bundle.putString("INTENT_URL_TAG", url)
                bundle.putString("INTENT_TITLE_TAG", FileName)
                bundle.putBoolean(
                    "INTENT_ISLOCAL_TAG",
                    true
                )
                bundle.putBoolean(
                    "INTENT_SEND_TAG",
                    CurLiveInfo.getIsShare() == 1
                )
                OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity").with(bundle)
                    .navigation()
            }
            else -> {
                ToastUtil.showShortToast(
                    mContext,
                    mContext.getResources().getString(R.string.open_file_error_not_support_this_type)
                )
            }
        }
    }

    /**
     * Later calls reuse the same dialog and only replace its message. Exceptions, such as a
     * failing activity cast, are printed rather than thrown.
     */
    fun startDialog(message: String?) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(mContext)
                mMaterialDialog!!.setCancelable(true)
            }
            mMaterialDialog?.setMessage(message)
            MaterialLoadingDialog.controlDialogShow(
                mMaterialDialog,
                mContext as AppCompatActivity as Activity,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing if startDialog never created the dialog.
     */
    fun closeDialog() {

        if (mMaterialDialog != null) {
            MaterialLoadingDialog.controlDialogShow(
                mMaterialDialog,
                mContext as AppCompatActivity as Activity,
                false
            )
        }
    }

    /**
     * 显示网络文件
     */
    fun showNetAttachs(urlList: List<OrderAttachmentBean>?, onlyRead: Boolean): List<OrderAttachmentBean> {
        var attachList = mutableListOf<OrderAttachmentBean>()
        if (!ListUtils.isEmpty(urlList)) {
            for (bean in urlList!!) {
                val attrType = MimeUtils.getAttrType(bean.fileurl)
                if (!(attrType == "image" || attrType == "video")) {

                    attachList.add(bean)

                }
            }
            if (attachList.size > 0) {
                this.configFiles(attachList, true, onlyRead)
            }
        }
        return attachList
    }

    /**
     * 显示网络图片视频
     */
    fun showNetPicVideo(urlList: List<OrderAttachmentBean>?) {
        if (!ListUtils.isEmpty(urlList)) {
            val picVideoList = mutableListOf<PicBo>()
            for (bean in urlList!!) {
                val attrType = MimeUtils.getAttrType(bean.fileurl)
                if (!(attrType == "image" || attrType == "video")) {
                    continue
                }
                picVideoList.add(PicBo(bean).apply { isFromNet = true });

            }
            if (picVideoList.size > 0) {

                MediaDisplayManager.Builder((mContext as AppCompatActivity) as Activity)
                    .picBoList(picVideoList)
                    .maxPicNum(maxFileCount)
                    .row(picRow)
                    .singleImageSize(DeviceUtils.dp2px(mContext, 250 / picRow))
                    .needAddImg(false)
                    .setOnImageSizeListener(imageSizeListener)
                    .setVideoLimit(-1)
                    .build()
                    .into(gridView)
            }
        }
    }

    /**
     * A null value shows as an empty string and hides the required flag. The add button keeps its
     * current visibility.
     */
    fun setContentStrOnlyShow(value: String?, storeId: Int) {
        storeTypeName = value ?: ""
        storeTypeId = storeId
        tvContent.visibility = View.VISIBLE
        tvContent.text = value ?: ""
        tvFlag.visibility = View.GONE
        onlyShow = true
    }

    /**
     * Returns the text field, which holds the default value or the string from
     * setContentStrOnlyShow, not the attachments.
     */
    fun getValue(): String{
        return tvContent.text.toString()
    }

    /**
     * Collects settings before the view exists. Nullable setters fall back to the same defaults as
     * the fields: empty strings, require true, onlyShow false and requestCode 0.
     */
    class Builder {

        var context: Context
        var tag = ""
        var itemInfo: DynamicFormItemInfo? = null
        var sourceId = ""
        var itemType = ""
        var title = ""
        var hint = ""
        var defaultValue = ""
        var require = true
        var onlyShow = false
        var bgColor = R.color.white
        var parentId = ""
        var type = ""
        var requestCode = 0
        var maxCount = 5

        //文件扩展名类型 1:pdf 2:doc(docx) 3:xls(xlsx) 4:ppt(pptx) 5:zip 6:pic 7:video
        var fileExtension = ""

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setItemInfo(itemInfo: DynamicFormItemInfo?): Builder {
            this.itemInfo = itemInfo
            return this
        }

        fun setSourceId(sourceId: String?): Builder {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setItemType(itemType: String?): Builder {
            this.itemType = itemType ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setHint(hint: String?): Builder {
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue(value: String?): Builder {
            this.defaultValue = value ?: ""
            return this
        }

        fun setRequire(require: Boolean?): Builder {
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setBgColor(bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        fun setParentId(parentId: String): Builder {
            this.parentId = parentId
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun setRequestCode(requestCode: Int?): Builder {
            this.requestCode = requestCode ?: 0
            return this
        }

        fun setMaxCount(maxCount: Int): Builder {
            this.maxCount = maxCount
            return this
        }

        //文件扩展名类型 1:pdf 2:doc(docx) 3:xls(xlsx) 4:ppt(pptx) 5:zip 6:pic 7:video
        fun setFileExtension(fileExtension: String?): Builder {
            this.fileExtension = fileExtension ?: ""
            return this
        }

        constructor(context: Context) {
            this.context = context
        }


        /**
         * Each call creates and inflates a new view from the current builder values.
         */
        fun build(): FormSelectFileView {
            return FormSelectFileView(this)
        }
    }
}
