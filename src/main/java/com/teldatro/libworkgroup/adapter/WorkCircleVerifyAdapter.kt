/*
 * Lists the entries of a handover verification thread, one row per HandoverBookSubItemBo, with the
 * first row set apart. Only the first row shows the status label, picked from handover_task_status
 * by the state passed in, and it shows a half connector line instead of the full one. Each row
 * shows either a loaded avatar or the short name on a colour derived from userId, plus the
 * creation time and up to 12 pictures in a grid; the last row adds a divider. Taps on the avatar
 * go to the supplied listener, and OnImageClicked opens the router's image detail screen. The
 * sticky-header methods give every row one header id and no header view.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.content.res.TypedArray
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnNineGridClickedListener
import com.teldatro.listener.OnWorkCircleCommentSelectedListener
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 第一条数据特殊处理
 */

class WorkCircleVerifyAdapter(activity: Activity, private var state: Int, private var selectedListener: OnWorkCircleCommentSelectedListener) : BaseRecyclerViewAdapter<HandoverBookSubItemBo>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, OnNineGridClickedListener {
    private lateinit var mStatusArray: Array<String>
    private var mStatusColor: TypedArray? = null
    /**
     * Backing list for counting and binding; setList stores the given list here as well as passing
     * it to the base class.
     */
    private var subItemBos: List<HandoverBookSubItemBo> = ArrayList()

    override fun setList(list: List<HandoverBookSubItemBo>) {
        subItemBos = list
        super.setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_handover_verify, parent, false)
        return VerifyHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VerifyHolder) {
            // Both resources are fetched on every bind because the TypedArray is recycled below
            // once its colour is read, and a recycled TypedArray cannot be read again.
            mStatusArray = mActivity.resources.getStringArray(R.array.handover_task_status)
            mStatusColor = mActivity.resources.obtainTypedArray(R.array.handover_task_color)
            val bo = subItemBos.get(position)
            holder.mName.text = bo.userName
            holder.mContent.text = bo.content
            if (position == 0) {
                holder.mStatus.visibility = View.VISIBLE
                // state must be a valid index into both handover_task_status and
                // handover_task_color; the same state labels the first row on every bind.
                holder.mStatus.text = mStatusArray[state]
                holder.mLineHalf.visibility = View.VISIBLE
                holder.mLine.visibility = View.GONE
            } else {
                holder.mStatus.visibility = View.GONE
                holder.mLineHalf.visibility = View.GONE
                holder.mLine.visibility = View.VISIBLE
            }
            // The colour is applied on every row, even where the label is hidden, and must be read
            // before the TypedArray is recycled.
            holder.mStatus.setTextColor(mStatusColor!!.getColor(state, 0))
            mStatusColor?.recycle()
            //设置头像
            if (!StringUtils.isEmpty(bo.userPicture)) {
                holder.mImage.visibility = View.VISIBLE
                holder.mImageText.visibility = View.GONE
                ImageLoader.loadCircle(mActivity, bo.userPicture, holder.mImage, R.drawable.my_face)
            } else {
                holder.mImage.visibility = View.GONE
                holder.mImageText.visibility = View.VISIBLE
                holder.mImageText.text = bo.userShortName
                // With no userId the colour key is 1. Otherwise StringUtils.getLastInt of the id's
                // text picks the ColorEnum colour, which Color.parseColor turns into an int.
                holder.mImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(if (bo.userId == null) 1 else StringUtils.getLastInt(bo.userId.toString()))))
            }
            // createTime is formatted with the YYYY_MM_DD_HH_MM_SS pattern in the device's default
            // locale.
            holder.mDate.text = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault()).format(bo.createTime)

            /**
             * 图片部分
             */
            if (bo.showPics != null && bo.showPics.size != 0) {
                holder.mGrid.visibility = View.VISIBLE
                val picList = ArrayList<WorkCircleImageView>()
                // Two or four pictures use 2 columns, so four form a 2x2 block; any other count
                // uses 3. The same column count drives the computed image size.
                holder.mGrid.initGridView(mActivity, ScreenUtils.getImageSize(mActivity, if (bo.showPics.size == 4 || bo.showPics.size == 2) 2 else 3, 200), picList, null, 12, if (bo.showPics.size == 4 || bo.showPics.size == 2) 2 else 3, true, 0, false)
                // Only the first 12 pictures are shown, but the click handler below passes the
                // full showPics list with the tapped position.
                holder.mGrid.initImages(if (bo.showPics.size > 12) bo.showPics.subList(0, 12) else bo.showPics)
                holder.mGrid.setOnItemClickListener { _, view, position, _ ->
                    IntentUtils.goToViewImage(mActivity, view, bo.showPics, true, position, intArrayOf())
                }
            } else {
                holder.mGrid.visibility = View.GONE
            }

            // Only the last row, at position size - 1, shows the divider; the explicit GONE
            // matters because holders are reused.
            holder.mDivider.visibility = if (position == subItemBos.size - 1) View.VISIBLE else View.GONE

            holder.mUserImageLayout.setOnClickListener {
                selectedListener.onUserImageClicked(bo.userId)
            }
        }

    }

    /**
     * Builds a scale-up transition from the tapped view's full bounds when a view is given, then
     * opens the image detail route with the list and the starting index.
     */
    override fun OnImageClicked(index: Int, list: MutableList<out PicBo?>?, view: View?) {
        val optionsCompat: ActivityOptionsCompat? = if (view != null)
            ActivityOptionsCompat
                    .makeScaleUpAnimation(view, 0, 0, view!!.width, view.height)
        else null
        OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(optionsCompat).withSerializable("IMAGE_DETAIL_VIEWS", list as Serializable)
                .withInt("CURRENT_INDEX", index)
                .navigation()
    }

    /**
     * Counts subItemBos rather than the base class's list, so data changes must go through
     * setList.
     */
    override fun getItemCount(): Int {
        return subItemBos.size
    }

    /**
     * Every row shares header id 0, and no header view is created or bound.
     */
    override fun getHeaderId(position: Int): Long {
        return 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {}


    inner class VerifyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mImage: AppCompatImageView = view.findViewById(R.id.handover_verify_list_image)
        val mImageText: CircleTextView = view.findViewById(R.id.handover_verify_list_text)
        val mName: TextView = view.findViewById(R.id.handover_verify_list_name)
        val mContent: TextView = view.findViewById(R.id.handover_verify_list_content)
        val mDate: TextView = view.findViewById(R.id.handover_verify_list_date)
        val mStatus: TextView = view.findViewById(R.id.handover_verify_list_status)
        val mDivider: View = view.findViewById(R.id.handover_verify_list_divider)
        val mLine: View = view.findViewById(R.id.handover_verify_list_line)
        val mLineHalf: View = view.findViewById(R.id.handover_verify_list_line_half)
        val mGrid: WorkCircleGridView = view.findViewById(R.id.handover_verify_list_grid)
        val mUserImageLayout: FrameLayout = view.findViewById(R.id.handover_verify_list_user_image_layout)

    }


}
