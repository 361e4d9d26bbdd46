/*
 * A form widget that stacks a title, a required-flag marker and a media grid for picking or
 * showing pictures and videos. The Builder constructor copies every Builder field, then calls
 * createView, which inflates the layout, binds the child views and hands a configured
 * MediaDisplayManager to the grid. The XML constructors only call the empty initView, so their
 * lateinit views stay unset until createView runs. createView needs mActivity to be non-null
 * whenever fileType is one of the three known values.
 */
package com.teldatro.libformwidget.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libformwidget.R
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.WorkCircleGridView

/**
 * 选择图片视频的封装类
 */
class FormSelectPicVideoView : LinearLayout {

    companion object {
        /**
         * Used by the Builder when no limit, or a null limit, is given.
         */
        const val DEFAULT_LIMIT = 5

        const val DEFAULT_ROW = 5

        /**
         * These three values pick the branch in createView; any other string leaves the grid
         * unconfigured.
         */
        const val FILE_TYPE_VIDEO = "FILE_TYPE_VIDEO"

        const val FILE_TYPE_PIC = "FILE_TYPE_PIC"

        const val FILE_TYPE_ALL = "FILE_TYPE_ALL"
    }

    /**
     * Read only through getTagStr; empty unless the Builder sets it.
     */
    private var tag: String = ""
    var title: String = ""
    private var fileType: String = ""
    var require: Boolean = true
    /**
     * Passed to MediaDisplayManager as the maximum number of items.
     */
    var limit: Int = 5
    private var needGallery = true
    private var needTakePhoto = true
    var type: String = ""

    lateinit var gridView: WorkCircleGridView
        private set
    private lateinit var tvTitle: TextView
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var vDivider: View
    var mActivity: Activity? = null
    /**
     * Read mode for the grid; it also hides the required flag, even when require is true.
     */
    var onlyShow: Boolean = false
    private var needWaterMark: Boolean = false
    private var needAlbumPicWaterMark: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    /**
     * The Builder's activity becomes both the view's context and mActivity, so the mActivity!!
     * calls in createView hold on this path. The grid starts empty because createView gets a null
     * list.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.mActivity = builder.context
        this.tag = builder.tag
        this.title = builder.title
        this.fileType = builder.fileType
        this.limit = builder.limit
        this.require = builder.require
        this.onlyShow = builder.onlyShow
        this.needGallery = builder.needGallery
        this.needWaterMark = builder.needWaterMark
        this.needAlbumPicWaterMark = builder.needAlbumPicWaterMark
        this.needTakePhoto = builder.needTakePhoto
        this.type = builder.type
        createView(null)
    }

    private fun initView(context: Context, attributeSet: AttributeSet) {}

    /**
     * Inflates the layout with this view as the attached root, so v is this view itself, and each
     * call adds another copy of the layout. list preloads existing items into the grid.
     */
    fun createView(list: List<PicBo>?) {
        val v = View.inflate(context, R.layout.view_form_select_pic_video, this)
        findViews(v)

        // With require = false and onlyShow = false, the flag is hidden; onlyShow below can only
        // hide it further.
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title

        if (onlyShow) {
            tvFlag.visibility = View.GONE
        }
        //设置adapter
        val builder = when (fileType) {
            // Pictures only: video and video capture are off, gallery capture is off, and both
            // watermarks carry the cached user's showName (null if no user is cached) plus an
            // empty string.
            FILE_TYPE_PIC -> {
                MediaDisplayManager.Builder(mActivity!!)
                        .maxPicNum(limit)
                        .row(5)
                        .isReadMode(onlyShow)
                        .enableVideo(false)
                        .enableTakeVideo(false)
                        .disableGallery(!needGallery)
                        .disableTakePhotoOrVideo(!needTakePhoto)
                        .setAlbumPicWaterMark(needAlbumPicWaterMark,LoginUtils.getCachedUser()?.showName,"")
                        .setShootPicWaterMark(needWaterMark, LoginUtils.getCachedUser()?.showName ,"")
                        .setGalleryTakePhoto(false)
            }
            // Videos only, with the same limit, row count and gallery/capture switches.
            FILE_TYPE_VIDEO -> {
                MediaDisplayManager.Builder(mActivity!!)
                        .maxPicNum(limit)
                        .row(5)
                        .isReadMode(onlyShow)
                        .onlyVideo(true)
                        .disableGallery(!needGallery)
                        .disableTakePhotoOrVideo(!needTakePhoto)
            }
            // Mixed media: only limit, rows, read mode and the gallery/capture switches are set;
            // media kinds keep the library's defaults.
            FILE_TYPE_ALL -> {
                MediaDisplayManager.Builder(mActivity!!)
                        .maxPicNum(limit)
                        .row(5)
                        .isReadMode(onlyShow)
                        .disableGallery(!needGallery)
                        .disableTakePhotoOrVideo(!needTakePhoto)
            }
            else -> null
        }
        // Each thumbnail is 50dp converted to pixels for the current screen; a null builder
        // (unknown fileType) makes gvm null, so into is skipped.
        val gvm = builder
                ?.singleImageSize(DeviceUtils.dp2px(context, 50))
                ?.picBoList(list)
                ?.build()
        gvm?.into(gridView)
    }

    private fun findViews(bindView: View) {
            tvTitle = bindView.findViewById(R.id.tv_title)
            tvFlag = bindView.findViewById(R.id.tv_flag)
            llRoot = bindView.findViewById(R.id.ll_root)
            gridView = bindView.findViewById(R.id.grid_view_list)
            vDivider = bindView.findViewById(R.id.v_divider)
    }

    /**
     * Throws if called before createView, because tvFlag is lateinit.
     */
    fun setFlagShow(showFlag: Boolean) {
        tvFlag.visibility = if (showFlag) View.VISIBLE else View.GONE
    }

    fun getTagStr(): String = tag

    /**
     * Defaults: picture type, limit DEFAULT_LIMIT, required, gallery and capture on, no
     * watermarks.
     */
    class Builder(context: Activity) {
        var context: Activity = context
        var tag: String = ""
        var title: String = ""
        var fileType: String = FILE_TYPE_PIC
        var limit: Int = DEFAULT_LIMIT
        var require: Boolean = true
        var needGallery = true
        var needTakePhoto = true
        var onlyShow = false
        var needWaterMark = false
        var needAlbumPicWaterMark = false
        var type = ""

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setFileType(fileType: String?): Builder {
            // Null falls back to FILE_TYPE_PIC, but a non-null unknown string is kept and later
            // yields no grid.
            this.fileType = fileType ?: FILE_TYPE_PIC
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

        /**
         * A null argument turns the gallery off, unlike the field's default of true.
         */
        fun setNeedGallery(needGallery: Boolean?): Builder {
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

        /**
         * As with the gallery, null turns capture off, though the field defaults to true.
         */
        fun setNeedTakePhoto(needTakePhoto: Boolean?): Builder {
            this.needTakePhoto = needTakePhoto ?: false
            return this
        }

        /**
         * Takes no null; the stored type is copied onto the view but not read by createView.
         */
        fun setType( type:String):Builder{
            this.type = type
            return this
        }

        /**
         * The view builds its UI at once, so every setter must be called before this.
         */
        fun build(): FormSelectPicVideoView = FormSelectPicVideoView(this)
    }

}
