/*
 * Builds one handover-book item as a vertical block with a title, a text field with a character
 * counter and an image grid, all driven by the given subItemBo. The init block inflates and wires
 * the views through initView, then attaches the camera and text listeners through addEvent. In
 * read mode, read-only title, divider and text views replace the editable ones, and the camera
 * button is hidden. Callers fill the views from subItemBo with setContentAndImages, and
 * initUploadData writes the edited text and the grid's images back into that same subItemBo.
 */
package com.teldatro.libworkgroup.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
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
import java.util.ArrayList

/**
 * The constructor takes custom arguments, so the view is built in code rather than inflated from
 * XML, and the lint check for the standard view constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
class WorkCircleSubModuleImageInputView(private val mContext: Context, private val clickListener: OnWorkCircleSubItemClickListener, private val subItemBo: HandoverBookSubItemBo,
                                        private val index: Int, private val readMode: Boolean, private val userId: Int?, private val moduleViewIndex: Int, private val singleImageSize: Int
                                        , private val IMAGE_PER_ROW: Int, private val MAX_PIC_NUM: Int) : LinearLayout(mContext), ISubModuleView {

    private lateinit var mDivider: View
    private lateinit var mReadDivider: View
    private lateinit var mCamera: ImageView
    private lateinit var mTitle: TextView
    private lateinit var mReadTitle: TextView
    private var mEtContent: EditText? = null
    private lateinit var mGridView: WorkCircleGridView
    private lateinit var mGridViewClickListener: OnWorkCircleGridViewClickListener
    /**
     * Changes only through OnImageSizeChange, by one step per call, and is copied to the grid's
     * totalImageSize after each change.
     */
    private var imageCollectionSize: Int = 0
    private var mContentText: TextView? = null

    /**
     * Shows the current text length out of 1000 and is refreshed by the TextWatcher in addEvent.
     */
    lateinit var tvCount: TextView

    private fun initView() {

        // Passing this as the root attaches the layout's children to this LinearLayout, so every
        // findViewById below finds a child of this view.
        val inflate = inflate(mContext, R.layout.item_handover_module, this)
        mDivider = inflate.findViewById(R.id.handover_sub_module_divider)
        mReadDivider = inflate.findViewById(R.id.handover_sub_module_divider_read)
        mCamera = inflate.findViewById(R.id.handover_sub_module_camera)
        mTitle = inflate.findViewById(R.id.handover_sub_module_title)
        mReadTitle = inflate.findViewById(R.id.handover_sub_module_title_read)
        mEtContent = inflate.findViewById(R.id.handover_sub_module_content)
        mGridView = inflate.findViewById(R.id.handover_sub_module_gridview)
        mContentText = inflate.findViewById(R.id.handover_sub_module_content_text)

        tvCount = inflate.findViewById(R.id.tv_count)
        tvCount.text = "0/1000"


        mGridViewClickListener = object : OnWorkCircleGridViewClickListener {
            override fun onCameraRequest(index: Int) {

            }

            override fun OnImageSizeChange(add: Boolean) {
                // For example, two additions followed by one removal leave the count at 1.
                imageCollectionSize = if (add) imageCollectionSize + 1 else imageCollectionSize - 1
                mGridView.totalImageSize = imageCollectionSize
            }

            override fun onImageClicked(imagePaths: List<PicBo>?, position: Int, view: View?, index: Int, moduleViewIndex: Int) {
                var options: ActivityOptionsCompat? = null
                if (view != null) {
                    // The viewer's opening animation scales up from the tapped cell, starting at
                    // its top-left corner and using its own width and height.
                    options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
                }
                // Reports this item's index and module index to the listener before the viewer is
                // launched with request code 24.
                clickListener.onUpdateCorpIndex(index, moduleViewIndex)
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                        .withOptionsCompat(options)
                        .withSerializable("IMAGE_DETAIL_VIEWS", imagePaths as Serializable)
                        .withBoolean("LOCAL_IMAGE", true)
                        .withInt("CURRENT_INDEX", position)
                        .navigation(mContext as Activity,
                                24)
            }

        }

        // The camera is hidden when hasPic is exactly 0 or in read mode; a null hasPic leaves it
        // visible in edit mode.
        if ((subItemBo.hasPic != null && subItemBo.hasPic == 0) || readMode) {
            mCamera.visibility = View.GONE
        }


        if (readMode) {
            mContentText!!.visibility = View.VISIBLE
            mEtContent!!.visibility = View.GONE
            mReadTitle.visibility = View.VISIBLE
            mReadTitle.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_gray_color))
            mReadDivider.visibility = View.VISIBLE
            mTitle.visibility = View.GONE
            mReadTitle.text = subItemBo.confName
            if (!StringUtils.isEmpty(subItemBo.content)) {
                // Web addresses, email addresses and phone numbers in the trimmed text become
                // tappable links. Trimming removes leading and trailing characters up to and
                // including the space character.
                mContentText!!.autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                mContentText!!.text = subItemBo.content.trim { it <= ' ' }
            }
        } else {
            mTitle.visibility = View.VISIBLE
            // Edit mode shows mDivider. setLastDivider hides it for the last item.
            mReadDivider.visibility = View.GONE
            mDivider.visibility = View.VISIBLE
            mTitle.text = subItemBo.confName
        }
        // Only mTitle gets the required marker, and mTitle is hidden in read mode.
        if (subItemBo.isRequired == 1) {
            mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }
        val list = ArrayList<WorkCircleImageView>()
        // The grid starts from an empty list, so it holds no images until setContentAndImages or
        // the user adds some; onlyPhoto is passed as true only when it equals 1.
        mGridView.initGridView(mContext, singleImageSize, list, mGridViewClickListener, MAX_PIC_NUM, IMAGE_PER_ROW, readMode, userId, subItemBo.onlyPhoto == 1)
        mGridView.showLayoutOnlyHasAdd()
        mGridView.setSubModule(moduleViewIndex, clickListener)
        mGridView.index = index
        mGridView.isEnableVideoSelect = false
        mGridView.enableVideoGif = false
        // Taps on positions for which isResource is true are ignored. Any other tap opens the
        // viewer with the grid's current images at that position.
        mGridView.setOnItemClickListener { _, view, position, _ ->
            if (!mGridView.isResource(position)) {
                mGridViewClickListener.onImageClicked(mGridView.images, position, view, mGridView.index, moduleViewIndex)
            }
        }

        if (!StringUtils.isEmpty(subItemBo.placeholder)) {
            mEtContent?.hint = subItemBo.placeholder
        }
    }

    private fun addEvent() {
        mCamera.setOnClickListener {
            // Opens the grid's picture dialog and tags the request with this item's index and
            // module index.
            mGridView.showGetPicDialog(index, moduleViewIndex)
        }

        mEtContent!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The counter uses the untrimmed length, so "ab " shows 3/1000, while
                // initUploadData stores the trimmed text.
                tvCount.text = s.toString().length.toString() + "/" + "1000"

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {

            }
        })
    }

    fun setContentAndImages() {
        // The text is copied into the field only when isBlank returns false; otherwise the field
        // keeps showing its hint.
        if (!StringUtils.isBlank(subItemBo.content)) {
            mEtContent!!.setText(subItemBo.content)
        }
        if (!ListUtils.isEmpty(subItemBo.showPics)) {
            mGridView.initImages(subItemBo.showPics)
        }
    }

    override fun initUploadData(): List<PicBo> {
        // Rebuilds showPics as a new list that copies the grid's images in order, replacing any
        // earlier list, and returns that same list.
        subItemBo.content = mEtContent!!.text.toString().trim { it <= ' ' }
        subItemBo.showPics = ArrayList()
        for (picBo in mGridView.images) {
            subItemBo.showPics.add(picBo)
        }
        return subItemBo.showPics
    }

    override fun setLastDivider() {
        // For the last item, read mode recolours its divider and edit mode hides the divider that
        // initView made visible.
        if (readMode) {
            mReadDivider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.message_orange))
        } else {
            mDivider.visibility = View.GONE
        }

    }

    /**
     * Does nothing here; images reach the grid only through setContentAndImages.
     */
    override fun setImageViews(picBos: List<PicBo>) {}

    override fun getmGridView(): WorkCircleGridView {
        return mGridView
    }

    /**
     * The init block sits after all property declarations, so mEtContent and imageCollectionSize
     * are initialised first. Moving it above them would let their initialisers reset the values
     * set in initView, for example setting mEtContent back to null.
     */
    init {
        initView()
        addEvent()
    }

    companion object {
        private const val MAX_INPUT_LENGTH = 1000
    }
}
