/*
 * Builds a titled picture section for one sub-item: it inflates a layout with a camera button, a
 * title and an image grid, sets up the grid from the sub-item and the size limits passed in, and
 * routes grid clicks through one listener object. Tapping a grid cell that is not a resource cell
 * reports the indices to the sub-item listener and then opens the image detail screen with the
 * grid's current images. Saved pictures reach the grid only through setContentAndImages, and
 * initUploadData copies the grid's images back into subItemBo.showPics.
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

/**
 * 带有标题的图片展示模块
 *
 */
class WorkCircleSubModuleImageView(private val mContext: Context, private val clickListener: OnWorkCircleSubItemClickListener, private val subItemBo: HandoverBookSubItemBo, private val index: Int, private val readMode: Boolean, private val userId: Int?, private val moduleViewIndex: Int, private val singleImageSize: Int, private val IMAGE_PER_ROW: Int, private val MAX_PIC_NUM: Int) : LinearLayout(mContext), ISubModuleView {

    private lateinit var mCamera: ImageView
    private lateinit var mTitle: TextView
    lateinit var mGridView: WorkCircleGridView

    private lateinit var mGridViewClickListener: OnWorkCircleGridViewClickListener

    /**
     * Counter changed only by the grid's size callbacks; it starts at 0 and is not seeded from
     * showPics, and each change is copied to mGridView.totalImageSize.
     */
    private var imageCollectionSize: Int = 0

    /**
     * initView must run first, since addEvent reads mCamera, a lateinit field assigned in
     * initView; swapping them throws UninitializedPropertyAccessException.
     */
    init {
        initView()
        addEvent()
    }

    private fun initView() {
        val view = View.inflate(mContext, R.layout.item_handover_module_image, this)

        mCamera = view.findViewById(R.id.handover_sub_module_camera)
        mTitle = view.findViewById(R.id.handover_sub_module_title)
        mGridView = view.findViewById(R.id.handover_sub_module_gridview)

        mGridViewClickListener = object : OnWorkCircleGridViewClickListener {
            // Moves the count by one per call, so two adds and one remove leave 1 in both the
            // field and the grid.
            override fun OnImageSizeChange(add: Boolean) {
                if (add) {
                    imageCollectionSize++
                } else {
                    imageCollectionSize--
                }
                mGridView.totalImageSize = imageCollectionSize
            }

            override fun onImageClicked(imagePaths: List<PicBo>?, position: Int, view: View?, index: Int, moduleViewIndex: Int) {
                val compat: ActivityOptionsCompat?
                compat = view?.let {
                    ActivityOptionsCompat.makeScaleUpAnimation(
                            it,//上面传过来的view，执行动画的view
                            0,
                            0,
                            it.width,//动画起始宽高
                            it.height)
                }
                clickListener.onUpdateCorpIndex(index, moduleViewIndex)
                // The listener is told the indices before navigation starts; the cast throws
                // ClassCastException if this view was built with a Context that is not an
                // Activity.
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(compat)
                        .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", position)
                        .navigation(mContext as Activity, 24)
            }

            // Left empty, so this callback has no effect here; the camera button goes to the
            // grid's dialog through addEvent instead.
            override fun onCameraRequest(index: Int) {

            }

        }
        // The camera button stays visible only when hasPic is not 0 and the section is editable.
        if(subItemBo.hasPic==0 || readMode){
            mCamera.visibility = View.GONE
        }
        mTitle.visibility = View.VISIBLE
        mTitle.text = subItemBo.confName
        if (subItemBo.isRequired == 1) mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        // The grid starts with an empty list and receives pictures later through
        // setContentAndImages.
        val imagePaths = ArrayList<WorkCircleImageView>()
        val onlyPhoto = subItemBo.onlyPhoto
        // onlyPhoto becomes a Boolean that is true only for the value 1.
        mGridView.initGridView(mContext,singleImageSize, imagePaths, mGridViewClickListener, MAX_PIC_NUM, IMAGE_PER_ROW, readMode, userId,onlyPhoto == 1)
        mGridView.setSubModule(moduleViewIndex,clickListener)
        mGridView.index = index
        mGridView.isEnableVideoSelect = false
        mGridView.enableVideoGif = false
        // Uses mGridView.index rather than the constructor index, so a later change to the grid's
        // index is what gets reported.
        mGridView.setOnItemClickListener { parent, view, position, id ->
            if(!mGridView.isResource(position))
                mGridViewClickListener.onImageClicked(mGridView.images, position, view, mGridView.index, moduleViewIndex)
        }

    }

    /**
     * Call after construction; when ListUtils.isEmpty reports showPics empty, the grid keeps its
     * current contents.
     */
    fun setContentAndImages() {
        if (!ListUtils.isEmpty(subItemBo.showPics)) {
            mGridView.initImages(subItemBo.showPics)
        }
    }

    private fun addEvent() {
        mCamera.setOnClickListener {
            mGridView.showGetPicDialog(index, moduleViewIndex)

        }
    }

    /**
     * Replaces showPics with a new list of every grid image in grid order and returns that same
     * list, so changes to the result also change subItemBo.
     */
    override fun initUploadData(): List<PicBo> {
        subItemBo.showPics = ArrayList()
        for (vo in mGridView.images) {
            subItemBo.showPics.add(vo)
        }
        return subItemBo.showPics
    }

    override fun setLastDivider() {

    }

    override fun setImageViews(picBos: List<PicBo>) {

    }

    /**
     * Returns the same grid instance that the public mGridView field exposes.
     */
    override fun getmGridView(): WorkCircleGridView {
        return mGridView
    }
}
