/*
 * Builds a video upload row of a handover form: a title, an "n/max" counter and a grid restricted
 * to videos. The count lives in imageCollectionSize and is shown by updateCountText. It moves one
 * step at a time when the grid reports a change, and it is reset from the saved list by
 * setContentAndImages. Tapping an item opens the shared detail viewer. initUploadData copies the
 * grid's current items into subItemBo.showPics for upload.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.ISubModuleView
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import java.io.Serializable

class WorkCircleSubModuleVideoView(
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

    private lateinit var mTitle: TextView

    private lateinit var mCountText: TextView

    lateinit var mGridView: WorkCircleGridView

    private lateinit var mGridViewClickListener: OnWorkCircleGridViewClickListener

    /**
     * Drives the counter text; for example, 3 with MAX_PIC_NUM 9 shows "3/9".
     */
    private var imageCollectionSize: Int = 0

    /**
     * initView assigns every lateinit view, so it must run before anything reads them.
     */
    init {
        initView()
        addEvent()
    }

    private fun initView() {
        View.inflate(mContext, R.layout.item_handover_module_video, this)
        mTitle = findViewById(R.id.handover_sub_module_title)
        mCountText = findViewById(R.id.handover_sub_module_count)
        mGridView = findViewById(R.id.handover_sub_module_gridview)

        mGridViewClickListener = object : OnWorkCircleGridViewClickListener {
            // Each grid change moves the count by one, keeps the grid's totalImageSize in step and
            // refreshes the text.
            override fun OnImageSizeChange(add: Boolean) {
                imageCollectionSize = if (add) {
                    imageCollectionSize + 1
                } else {
                    imageCollectionSize - 1
                }
                mGridView.totalImageSize = imageCollectionSize
                updateCountText()
            }

            override fun onCameraRequest(index: Int) {
            }

            override fun onImageClicked(
                imagePaths: List<PicBo>?,
                position: Int,
                view: View?,
                index: Int,
                moduleViewIndex: Int
            ) {
                // A null view gives a null compat, so the viewer opens without the scale-up
                // animation.
                val compat: ActivityOptionsCompat? = view?.let {
                    ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height)
                }

                clickListener.onUpdateCorpIndex(index, moduleViewIndex)

                // The viewer receives the grid's list with the tapped position as the start index,
                // and LOCAL_IMAGE is set to true.
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                    .withOptionsCompat(compat)
                    .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                    .withBoolean("LOCAL_IMAGE", true)
                    .withInt("CURRENT_INDEX", position)
                    .navigation(mContext as Activity, 24)
            }
        }

        mTitle.visibility = View.VISIBLE
        mTitle.text = subItemBo.confName
        if (subItemBo.isRequired == 1) {
            mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }

        val imagePaths = ArrayList<WorkCircleImageView>()
        val onlyPhoto = subItemBo.onlyPhoto
        mGridView.initGridView(
            mContext,
            singleImageSize,
            imagePaths,
            mGridViewClickListener,
            MAX_PIC_NUM,
            IMAGE_PER_ROW,
            readMode,
            userId,
            onlyPhoto == 1
        )
        mGridView.setSubModule(
            moduleViewIndex,
            clickListener
        )
        mGridView.index = index
        // These flags are set after initGridView and limit the grid to video selection, with time
        // labels and animated previews turned off.
        mGridView.isOnlyVideo = true
        mGridView.isEnableVideoSelect = true
        mGridView.mVideoLimit = 100
        mGridView.enableShowVideoTime = false
        mGridView.enableVideoGif = false
        mGridView.setOnItemClickListener { parent, view, position, id ->
            if (!mGridView.isResource(
                    position
                )
            ) {
                mGridViewClickListener.onImageClicked(
                    mGridView.images,
                    position,
                    view,
                    mGridView.index,
                    moduleViewIndex
                )
            }
        }
        // Shows the initial "0/MAX" before any content is loaded.
        updateCountText()
    }

    private fun updateCountText() {
        mCountText.text = "$imageCollectionSize/$MAX_PIC_NUM"
    }

    /**
     * Restores saved videos after construction; an empty showPics leaves the grid and counter
     * unchanged.
     */
    fun setContentAndImages() {
        if (!ListUtils.isEmpty(subItemBo.showPics)) {
            val paths: List<PicBo> = subItemBo.showPics
            mGridView.initImages(paths)
            // The counter is set from the list size instead of being incremented, so 2 saved items
            // show "2/MAX" whatever the count was before.
            imageCollectionSize = subItemBo.showPics.size
            mGridView.totalImageSize = imageCollectionSize
            updateCountText()
        }
    }

    private fun addEvent() {}

    /**
     * Replaces showPics with a fresh copy of the grid's items and returns that same list.
     */
    override fun initUploadData(): MutableList<PicBo> {
        subItemBo.showPics = ArrayList<PicBo>()
        for (picBo in mGridView.images) {
            subItemBo.showPics.add(picBo)
        }
        return subItemBo.showPics
    }

    /**
     * Left empty; this row's content comes from setContentAndImages.
     */
    override fun setImageViews(picBos: List<PicBo>) {}

    override fun getmGridView(): WorkCircleGridView {
        return mGridView
    }

    override fun setLastDivider() {}
}
