/*
 * Builds one signature row of a handover form: a title, a tap target that asks the listener for a
 * signature, and a preview image with a clear icon. Construction runs initView and then addEvent.
 * When lastSign is 1, initView also shows the saved signature through setImageViews. setImageViews
 * is where the row switches between the empty state (button shown) and the signed state (preview
 * and clear icon shown). It also rebuilds the hidden grid, and initUploadData later copies that
 * grid's images back into subItemBo.showPics.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.ISubModuleView
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import java.io.Serializable

class WorkCircleSubModuleSignatureView(
    private val mContext: Context,
    private val clickListener: OnWorkCircleSubItemClickListener,
    private val subItemBo: HandoverBookSubItemBo,
    private val index: Int,
    private val readMode: Boolean,
    private val userId: Int?,
    private val moduleViewIndex: Int,
    private val singleImageSize: Int,
    private val IMAGE_PER_ROW: Int,
    private val MAX_PIC_NUM: Int
) : LinearLayout(mContext), ISubModuleView {

    /**
     * Running count of images reported by the grid through OnImageSizeChange; it starts at 0 and
     * is copied to mGridView.totalImageSize after every change.
     */
    private var imageCollectionSize: Int = 0
    private lateinit var mTitle: TextView

    private lateinit var tvClickBtn: TextView

    private lateinit var ivShow: ImageView

    private lateinit var ivClear: ImageView

    /**
     * Public but lateinit, so reading it is only valid after initView has assigned it during
     * construction.
     */
    lateinit var mGridView: WorkCircleGridView

    private lateinit var mGridViewClickListener: OnWorkCircleGridViewClickListener

    /**
     * initView must come first because addEvent attaches listeners to views that initView looks
     * up; touching a lateinit view earlier throws UninitializedPropertyAccessException.
     */
    init {
        initView()
        addEvent()
    }

    private fun initView() {
        View.inflate(mContext, R.layout.item_handover_module_signature, this)
        mTitle = findViewById(R.id.handover_sub_module_title)
        tvClickBtn = findViewById(R.id.tv_sign_click_btn)
        ivShow = findViewById(R.id.iv_show)
        ivClear = findViewById(R.id.iv_clear)
        mGridView = findViewById(R.id.handover_sub_module_gridview)

        // 签名
        if (!StringUtils.isEmpty(subItemBo.placeholder)) {
            // The placeholder replaces the button text only when it is non-empty; otherwise the
            // layout's own text stays.
            tvClickBtn.text = subItemBo.placeholder
        }

        // This listener is handed to the grid only in initView; setImageViews later rebuilds the
        // grid with a null listener and a new item click handler.
        mGridViewClickListener = object : OnWorkCircleGridViewClickListener {
            override fun OnImageSizeChange(add: Boolean) {
                // For example, a count of 2 with add false becomes 1.
                imageCollectionSize = if (add) {
                    imageCollectionSize + 1
                } else {
                    imageCollectionSize - 1
                }
                mGridView.totalImageSize = imageCollectionSize
            }

            override fun onImageClicked(
                imagePaths: List<PicBo>?,
                position: Int,
                view: View?,
                index: Int,
                moduleViewIndex: Int
            ) {
                // When no view is given, compat stays null and the viewer opens without a scale-up
                // animation from the tapped cell's bounds.
                val compat: ActivityOptionsCompat? = view?.let {
                    ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height)
                }

                // The sub-item listener learns which row and module was tapped before navigation
                // starts.
                clickListener.onUpdateCorpIndex(index, moduleViewIndex)

                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                    .withOptionsCompat(compat)
                    .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                    .withBoolean("LOCAL_IMAGE", true)
                    .withInt("CURRENT_INDEX", position)
                    .navigation(mContext as Activity, 24)
            }

            override fun onCameraRequest(index: Int) {

            }
        }

        mTitle.visibility = View.VISIBLE
        mTitle.text = subItemBo.confName
        // The required marker is drawn only when isRequired is exactly 1.
        if (subItemBo.isRequired == 1) {
            mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }

        val imagePaths = ArrayList<WorkCircleImageView>()
        val onlyPhoto = subItemBo.onlyPhoto
        // First grid setup in the editable configuration; onlyPhoto is reduced to a boolean that
        // is true only for the value 1.
        mGridView.initGridView(
            mContext, singleImageSize, imagePaths, mGridViewClickListener,
            MAX_PIC_NUM, IMAGE_PER_ROW, readMode, userId, onlyPhoto == 1
        )

        mGridView.setSubModule(
            moduleViewIndex, clickListener
        )
        mGridView.index = index
        // The grid is told not to offer adding images in this row.
        mGridView.isNeedAddImg = false
        mGridView.setOnItemClickListener { parent, view, position, id ->
            if (!mGridView.isResource(position)) {
                mGridViewClickListener.onImageClicked(
                    mGridView.images,
                    position,
                    view,
                    mGridView.index,
                    moduleViewIndex
                )
            }
        }
        // Show the previously saved signature, rotated by 90 degrees
        val lastSign = subItemBo.lastSign
        // A null or any value other than 1 skips this block, leaving the row as initView built it.
        if (lastSign != null && lastSign == 1) {
            val paths = java.util.ArrayList<PicBo>()
            // An empty sign still calls setImageViews with an empty list, which puts the row in
            // the empty state.
            if (!StringUtils.isEmpty(subItemBo.sign)) {
                val picBo = PicBo(subItemBo.sign, 90)
                picBo.isFromNet = true
                paths.add(picBo)
            }
            setImageViews(paths)
        }
    }

    /**
     * Restores saved pictures after construction; an empty showPics changes nothing, so a
     * signature restored from lastSign stays visible.
     */
    fun setContentAndImages() {
        if (!ListUtils.isEmpty(subItemBo.showPics)) {
            val paths = subItemBo.showPics
            setImageViews(paths)
        }
    }

    private fun addEvent() {
        // The button and the preview fire the same callback with the row index, module index and
        // title.
        tvClickBtn.setOnClickListener {
            clickListener?.onSignatureClick(
                index,
                moduleViewIndex, subItemBo.confName
            )
        }
        ivShow.setOnClickListener {
            clickListener?.onSignatureClick(
                index,
                moduleViewIndex, subItemBo.confName
            )
        }
        // Clearing passes an empty list, which hides the preview and clear icon and shows the
        // button again.
        ivClear.setOnClickListener {
            setImageViews(emptyList())
        }
    }

    /**
     * showPics is replaced by a new list filled from the grid, so the returned list and subItemBo
     * share the same instance.
     */
    override fun initUploadData(): MutableList<PicBo> {
        subItemBo.showPics = ArrayList<PicBo>()
        for (picBo in mGridView.images) {
            subItemBo.showPics.add(picBo)
        }
        return subItemBo.showPics
    }

    /**
     * Rebuilds the grid for one image, one per row, in read mode with user 0 and no grid listener.
     * Only the first PicBo's url is loaded into ivShow, while all of picBos go to initImages.
     */
    override fun setImageViews(picBos: List<PicBo>) {
        val imagePaths = ArrayList<WorkCircleImageView>()

        mGridView.initGridView(
            mContext, ScreenUtils.getImageSize(mContext, 4, 200), imagePaths, null,
            1, 1, true, 0, false
        )
        // Taps forward the picBos passed to this call, not the grid's current images.
        mGridView.setOnItemClickListener { parent, view, position, id ->
            clickListener?.OnImageClicked(picBos, position, view, index)
        }
        if (!ListUtils.isEmpty(picBos)) {
            tvClickBtn.visibility = GONE
            ivShow.visibility = VISIBLE
            ivClear.visibility = VISIBLE
            val imgPath = picBos[0].url
            ImageLoader.load(mContext, imgPath, ivShow)
            mGridView.initImages(picBos)
        } else {
            tvClickBtn.visibility = VISIBLE
            ivShow.visibility = GONE
            ivClear.visibility = GONE
        }
        // The grid is hidden in both branches, so ivShow is the only visible preview.
        mGridView.visibility = GONE
    }

    override fun getmGridView(): WorkCircleGridView {
        return mGridView
    }

    override fun setLastDivider() {}
}
