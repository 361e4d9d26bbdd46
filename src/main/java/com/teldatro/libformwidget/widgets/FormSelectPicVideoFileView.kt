/*
 * Builds a form field that shows a required-mark, a title, a media grid for pictures and videos,
 * and a list of other attachments. A Builder collects the settings, its build() passes them to the
 * Builder constructor, and that constructor calls createView, which inflates the layout, binds the
 * child views and fills both areas from the preset attachment list. Picture and video entries go
 * to the grid through MediaDisplayManager, while entries of file type 3 become removable rows in
 * the attachment container. Deleting a row asks for confirmation first and hides the container
 * once no rows remain.
 */
package com.teldatro.libformwidget.widgets

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libformwidget.R
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.listener.OnWorkCircleAttachmentNewClickedListener
import com.teldatro.listener.OnWorkCircleGridViewFileClickListener
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.widget.TaskCreateSingleDisplayView
import com.teldatro.widget.WorkCircleGridView

class FormSelectPicVideoFileView : LinearLayout {
    private lateinit var llRoot: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvFlag: TextView
    private lateinit var gridView: WorkCircleGridView
    private lateinit var rvFile: RecyclerView
    private lateinit var llAttachment: LinearLayout
    private lateinit var vDivider: View
    private var tag: String = ""
    var title: String = ""
    var require: Boolean = true
    var limit: Int = 5
    private var needGallery = true
    private var needTakePhoto = true
    var type: String = ""
    /**
     * Holds the same row views that are added to llAttachment, so the delete handler can keep the
     * list and the layout in step.
     */
    private val attachmentDisplayViews = ArrayList<TaskCreateSingleDisplayView>()
    private var attachmentImageResources: TypedArray? = null
    /**
     * Parallel to attachmentImageResources: a type's index in this list picks the icon at the same
     * index.
     */
    private var attachmentTypes: List<String?> = ArrayList()
    var mActivity: Activity? = null
    var onlyShow = false
    private var needWaterMark = false
    private var needAlbumPicWaterMark = false
    private var attachmentList: List<OrderAttachmentBean>? = null
    private var callBack: IFormSelectFileCallBack ?= null

    /**
     * Only the Builder constructor calls createView, so views made through these constructors have
     * no bound children until createView is called, and mActivity must be set first because
     * createView dereferences it with !!.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context, attributeSet)
    }

    constructor(builder: Builder) :super(builder.context) {
        this.mActivity = builder.context
        this.tag = builder.tag
        this.title = builder.title
        this.limit = builder.limit
        this.require = builder.require
        this.onlyShow = builder.onlyShow
        this.needGallery = builder.needGallery
        this.needWaterMark = builder.needWaterMark
        this.needAlbumPicWaterMark = builder.needAlbumPicWaterMark
        this.needTakePhoto = builder.needTakePhoto
        this.type  = builder.type
        this.attachmentList = builder.attachmentList
        this.callBack = builder.callBack
        createView()
    }

    /**
     * Returns the tag given to the Builder, or an empty string if none was set.
     */
    fun getTagStr(): String {
        return tag
    }

    /**
     * Inflating with this view as the root attaches the layout's children to this LinearLayout
     * before findViews looks them up.
     */
    fun createView() {
        val view = View.inflate(context, R.layout.view_form_select_pic_video_file, this)
        findViews(view!!)
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title
        // Read-only mode hides the required mark even when require is true, for example require =
        // true with onlyShow = true leaves the flag GONE.
        if (onlyShow) {
            tvFlag.visibility = View.GONE
        }
        // Matching is case-sensitive and limited to these spellings, so "JPEG" or "Mp4" are left
        // out of the grid.
        var filetype = listOf(
            "jpg",
            "png",
            "jpeg",
            "gif",
            "JPG",
            "PNG",
            "GIF",
            "mp4",
            "MP4"
        )
        // A null attachment list yields a null picture list, which is passed on to picBoList
        // unchanged.
        var list = attachmentList?.filter {
            filetype.contains(it.suffix)
        }?.map {
            PicBo(it.fileurl, false)
        }

        MediaDisplayManager.Builder(mActivity!!)
            .maxPicNum(limit)
            .row(DEFAULT_ROW)
            .isReadMode(onlyShow)
            .disableGallery(!needGallery)
            .disableTakePhotoOrVideo(!needTakePhoto)
            .singleImageSize(DeviceUtils.dp2px(context,50))
            .picBoList(list)
            .setShootPicWaterMark(needWaterMark, LoginUtils.getCachedUser()?.showName, "-")
            .setAlbumPicWaterMark(needAlbumPicWaterMark, LoginUtils.getCachedUser()?.showName, "-")
            .setNeedFileSelect(true)
            .build().into(gridView)

        // 设置已选中附件
        attachmentList?.filter {
            // Entries are chosen here by file type rather than by suffix, so one attachment can
            // appear both in the grid and in the attachment rows.
            it.filetype == 3
        }?.forEach {
            val handoverBookAttachmentBo = HandoverBookAttachmentBo()
            handoverBookAttachmentBo.url = it.fileurl
            handoverBookAttachmentBo.attaType = getSuffixAttaType(it.suffix)
            handoverBookAttachmentBo.name = it.filename
            handoverBookAttachmentBo.type = it.filetype.toString()
            setAttachment(handoverBookAttachmentBo)
        }

        // Forwards the grid's file-select click to the caller's callback, and does nothing if none
        // was set.
        gridView.setOnFileClickListener(object : OnWorkCircleGridViewFileClickListener {
            override fun onFileCallback() {
                callBack?.onFileClick()
            }
        });
    }

    /**
     * Case-sensitive mapping from a file suffix to a type key, for example "docx" gives "word",
     * while "PDF" or "txt" give "other".
     */
    private fun getSuffixAttaType(suffix: String?): String {
        return when(suffix) {
            "doc","docx" -> {
                "word"
            }
            "pdf" -> {
                "pdf"
            }
            "ppt","pptx" -> {
                "ppt"
            }
            "rar","zip" -> {
                "rar"
            }
            "xls","xlsx" -> {
                "excel"
            }
            else -> {
                "other"
            }
        }
    }

    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        gridView = view.findViewById(R.id.grid_view_list)
        rvFile = view.findViewById(R.id.rv_file)
        llAttachment = view.findViewById(R.id.ll_attachment)
        vDivider = view.findViewById(R.id.v_divider)

    }

    /**
     * Changes only the flag's visibility and leaves require unchanged, unlike updateRequire.
     */
    fun setFlagShow(show: Boolean) {
        tvFlag.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateRequire(require: Boolean) {
        this.require = require
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
    }

    /**
     * The type list and icon array are read again on each call because the icon TypedArray is
     * recycled at the end of every call.
     */
    fun setAttachment(attachmentBo: HandoverBookAttachmentBo?) {
        attachmentTypes = resources.getStringArray(R.array.task_attachment_type_list).toList()
        attachmentImageResources = resources.obtainTypedArray(R.array.task_attachment_type_image_list)

        // An empty or null attaType falls back to MimeUtils on the path, and entries built in
        // createView always carry a type from getSuffixAttaType.
        val type =  if (attachmentBo?.attaType.isNullOrEmpty()) MimeUtils.getAttrType(attachmentBo?.path) else attachmentBo?.attaType
        val deleteView = TaskCreateSingleDisplayView(
            mActivity,
            attachmentBo,
            attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(type), 0),
            attachmentClickedListener,
            true,
            -1
        )
        // Recycled once the resource id has been read, so attachmentImageResources must not be
        // used again until it is re-obtained.
        attachmentImageResources?.recycle()

        // Each added row can be deleted, and its delete button routes through
        // attachmentClickedListener.
        deleteView.setCanDelete(true)
        attachmentDisplayViews.add(deleteView)
        llAttachment.addView(deleteView as View?)
        llAttachment.visibility = View.VISIBLE
    }

    private val attachmentClickedListener: OnWorkCircleAttachmentNewClickedListener =
        object : OnWorkCircleAttachmentNewClickedListener {
            override fun OnDownloadClicked(path: String?, index: Int) {}

            override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) { }

            // Only the positive button removes the row, first from the tracking list and then from
            // the layout, and the cancel button just dismisses the dialog.
            override fun OnDeletedClicked(displayView: TaskCreateSingleDisplayView?) {
                AlertDialog.Builder(mActivity)
                    .setMessage(mActivity?.getString(R.string.handover_delete_attachment))
                    .setCancelable(true)
                    .setNegativeButton(
                        mActivity?.getString(R.string.cancel)
                    ) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(mActivity?.getString(R.string.commit),
                        DialogInterface.OnClickListener { dialog, which ->
                            attachmentDisplayViews.remove(displayView)
                            llAttachment.removeView(displayView)
                            // Hides the container once the last row is gone, so an empty
                            // attachment area takes no space.
                            if (attachmentDisplayViews.size == 0) {
                                llAttachment.visibility = View.GONE
                            }
                        }).create().show()
            }
        }

    /**
     * Returns the live list that deletions change, not a snapshot.
     */
    fun getAttachmentDisplayViews(): List<TaskCreateSingleDisplayView> {
        return attachmentDisplayViews
    }

    fun getGridView(): WorkCircleGridView {
        return gridView
    }

    private fun initView(context: Context, attrs: AttributeSet) {

    }


    /**
     * Setters take nullable values and fall back to defaults, so callers can pass optional data
     * directly and chain the calls before build().
     */
    class Builder(var context: Activity) {
        var tag: String = ""
        var title: String = ""
        var fileType: String = FILE_TYPE_ALL
        var limit: Int = DEFAULT_LIMIT
        var require: Boolean = true
        var onlyShow = false
        var needGallery = true
        var needWaterMark = false
        var needAlbumPicWaterMark = false
        var needTakePhoto = true
        var type: String = ""
        var attachmentList: List<OrderAttachmentBean>? = null
        var callBack: IFormSelectFileCallBack? = null

        /**
         * The JvmName gives this function its own JVM signature, because its setTag(String)
         * signature would otherwise match the one generated for the tag property's setter.
         * setLimit and setRequire need none, since Int? and Boolean? compile to boxed parameter
         * types.
         */
        @JvmName("setTagValue")
        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        @JvmName("setTitleValue")
        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        @JvmName("setFileTypeValue")
        fun setFileType(fileType: String?): Builder {
            this.fileType = fileType ?: FILE_TYPE_ALL
            return this
        }

        fun setLimit(limit: Int?): Builder {
            this.limit = limit ?: DEFAULT_LIMIT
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

        fun setNeedGallery(needGallery: Boolean?): Builder {
            // A null value turns the gallery off here, even though the field itself starts as
            // true.
            this.needGallery = needGallery ?: false
            return this
        }

        fun setNeedWaterMark(needWaterMark: Boolean?): Builder {
            this.needWaterMark = needWaterMark ?: false
            return this
        }

        fun setNeedAlbumPicWaterMark(needAlbumPicWaterMark: Boolean?): Builder {
            this.needAlbumPicWaterMark = needAlbumPicWaterMark ?: false
            return this
        }

        fun setNeedTakePhoto(needTakePhoto: Boolean?): Builder {
            // A null value disables taking photos or videos, even though the field defaults to
            // true.
            this.needTakePhoto = needTakePhoto ?: false
            return this
        }

        /**
         * The JVM name setType_2 sets this function apart from the type property's generated
         * setter.
         */
        @JvmName("setType_2")
        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        @JvmName("setCallBackValue")
        fun setCallBack(callBack: IFormSelectFileCallBack): Builder {
            this.callBack = callBack
            return this
        }

        /**
         * The list given here seeds both the media grid and the attachment rows when the view is
         * built.
         */
        fun setDefaultValue(attachmentList: List<OrderAttachmentBean>?): Builder {
            this.attachmentList = attachmentList
            return this
        }

        /** The context given to the constructor, set again (form builders chain it first). */
        fun setContext(context: Activity): Builder {
            this.context = context
            return this
        }

        // The builder setters under the "_2" names the form screens call them by.
        fun setTag_2(tag: String?) = setTag(tag)
        fun setTitle_2(title: String?) = setTitle(title)
        fun setFileType_2(fileType: String?) = setFileType(fileType)
        fun setCallBack_2(callBack: IFormSelectFileCallBack) = setCallBack(callBack)

        /**
         * Each call creates and lays out a new view from the current settings.
         */
        fun build(): FormSelectPicVideoFileView {
            return FormSelectPicVideoFileView(this)
        }
    }

    companion object {
        /**
         * FILE_TYPE_ALL is the default for the Builder's fileType, and DEFAULT_ROW sets the grid's
         * row value.
         */
        const val FILE_TYPE_ALL = "FILE_TYPE_ALL"
        const val FILE_TYPE_PIC = "FILE_TYPE_PIC"
        const val FILE_TYPE_VIDEO = "FILE_TYPE_VIDEO"
        const val DEFAULT_LIMIT = 5
        const val DEFAULT_ROW = 5
    }

    /**
     * Receives the grid's file-select click, for example so the host screen can open a file
     * chooser.
     */
    interface IFormSelectFileCallBack {
        fun onFileClick()
    }
}
