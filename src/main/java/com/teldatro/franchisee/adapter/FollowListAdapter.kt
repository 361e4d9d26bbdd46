/*
 * Shows a mixed list of follow-up beans as three kinds of rows: section headers, finished
 * follow-up records and planned follow-ups. getItemViewType picks the row kind from each bean,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it with text,
 * colors and click handlers. Record rows split their attachments into document files and pictures,
 * and show each group in its own nested read-only adapter that opens a file reader or a media
 * viewer. Taps on the more icon and the follow button go back to the host through
 * ActionMoreInterface, with the bean and its bound position.
 */
package com.teldatro.franchisee.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemFollowHeaderLayoutBinding
import com.teldatro.franchisee.databinding.ItemFollowPlanLayoutBinding
import com.teldatro.franchisee.databinding.ItemFollowRecordLayoutBinding
import com.teldatro.franchisee.model.AttachmentModel
import com.teldatro.franchisee.model.FollowBean
import com.teldatro.franchisee.utils.UploadAttachmentTypeUtils
import com.teldatro.helper.GridSpacingItemDecoration3
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import java.io.Serializable

/**
 * When enableEdit is false, or franchiseStatus equals 1, the more icon is hidden on record and
 * plan rows and the follow button is hidden on plan rows. A null franchiseStatus skips that second
 * check entirely.
 */
class FollowListAdapter(
    val activity: Activity,
    val enableEdit: Boolean,
    val franchiseStatus: Int?,
    val listener: ActionMoreInterface,
) : BaseRecyclerViewAdapter<FollowBean>(activity) {

    /**
     * Set through showFollow() and read only while plan rows are bound. Changing it triggers no
     * notify call, so rows already on screen keep their state until they are bound again.
     */
    private var showFollow = false
    /**
     * One spacing decoration is shared by the picture grids of all record rows: 12 dp converted to
     * pixels across 3 columns, which matches the 3-span GridLayoutManager set during binding.
     */
    private var decoration3 = GridSpacingItemDecoration3(DensityUtils.dp2px(mActivity, 12), 3, false)

    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder. Only the
     * fact that they are distinct matters to this class.
     */
    companion object {
        private const val TYPE_HEADER = 3  //头
        private const val TYPE_RECORD = 4  //跟进记录
        private const val TYPE_PLAN = 5  //跟进计划

    }

    /**
     * A header takes priority: a bean with a non-blank headTitle becomes a header even when
     * followUpPlan is 0. Otherwise followUpPlan 0 gives a record and any other value gives a plan.
     * For example, a blank title with followUpPlan 1 gives TYPE_PLAN.
     */
    override fun getItemViewType(position: Int): Int {
        val headTitle = mList[position].headTitle
        val followUpPlan = mList[position].followUpPlan
        return when {
            !StringUtils.isBlank(headTitle) -> TYPE_HEADER
            followUpPlan == 0 -> TYPE_RECORD
            else -> TYPE_PLAN
        }
    }

    /**
     * Every view type other than header or record falls into the else branch, so TYPE_PLAN, and
     * any unexpected code, is inflated with the plan layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemFollowHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                HeaderHolder(binding)
            }

            TYPE_RECORD -> {
                val binding = ItemFollowRecordLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                FollowHolder(binding)
            }

            else -> {
                val binding = ItemFollowPlanLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                PlanHolder(binding)
            }
        }

    }

    override fun getItemCount(): Int = mList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = mList[position]
        when (holder) {
            is HeaderHolder -> {
                holder.binding.tvTitle.text = bean.headTitle

            }
            is FollowHolder -> {
                // Either condition alone hides the more icon. Neither check sets it back to
                // visible, so rows that allow editing keep the layout's own visibility.
                if (!enableEdit) {
                    holder.binding.ivMore.visibility = View.GONE
                }
                franchiseStatus?.let {
                    if (it == 1){
                        holder.binding.ivMore.visibility = View.GONE
                    }
                }
                holder.binding.tvFollowContent.text = bean.followContent
                holder.binding.tvFollowUser.text = bean.showName
                ImageLoader.loadRound(activity, bean.thumbUrl, holder.binding.ivFollowUser, DensityUtils.dp2px(10f), R.drawable.ico_user_icon_default)
                //显示时间  只显示年月日时分
                holder.binding.tvDate.text = DateChangeUtils.StringToString(bean.followTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM)
                holder.binding.tvChannel.text = bean.followUpMethodName
                //着色
                when (bean.followUpMethodId) {
                    // Method ids 1 to 4 each get their own text color and tinted background. An
                    // alpha of 20 out of 255 makes the background faint, and case 3 sets no alpha.
                    // Any other id leaves the view's current color and background unchanged.
                    1 -> {
                        holder.binding.tvChannel.setTextColor(ContextCompat.getColor(activity, R.color.color_208BEE))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_208bee)
                        background?.alpha = 20
                        holder.binding.tvChannel.background = background

                    }
                    2 -> {
                        holder.binding.tvChannel.setTextColor(ContextCompat.getColor(activity, R.color.color_895EFF))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_895eff)
                        background?.alpha = 20
                        holder.binding.tvChannel.background = background

                    }
                    3 -> {
                        holder.binding.tvChannel.setTextColor(ContextCompat.getColor(activity, R.color.color_1CBB61))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_0f1cbb61)
                        holder.binding.tvChannel.background = background
                    }
                    4 -> {
                        holder.binding.tvChannel.setTextColor(ContextCompat.getColor(activity, R.color.color_FFB2B2B2))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_b2b2b2)
                        background?.alpha = 20
                        holder.binding.tvChannel.background = background
                    }
                }
                // The period name is appended after a middle dot. For example, method "Phone" and
                // period "Week" show as "Phone·Week". A blank period leaves only the method name.
                if (!StringUtils.isBlank(bean.followUpPeriodName)) {
                    holder.binding.tvChannel.text = holder.binding.tvChannel.text.toString() + "·" + bean.followUpPeriodName

                }
                // Status 2 shows overdue in red, 1 finished in green, 0 waiting in grey and 3
                // cancelled in grey. Any other code clears the text but keeps the previous color
                // and background.
                when (bean.followUpPlanStatus) {
                    2 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.exam_status_over_time)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff1111)
                        background?.alpha = 20
                        holder.binding.tvStatus.background = background
                    }
                    1 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.task_status_finished)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_1CBB61))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_0f1cbb61)
                        holder.binding.tvStatus.background = background
                    }
                    0 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.task_status_waitting)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_b2b2b2)
                        background?.alpha = 20
                        holder.binding.tvStatus.background = background
                    }
                    3 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.allReady_cancel)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_b2b2b2)
                        background?.alpha = 20
                        holder.binding.tvStatus.background = background
                    }
                    else -> {
                        holder.binding.tvStatus.text = ""
                    }
                }
                // The position captured here is the one from bind time. removeItem calls
                // notifyDataSetChanged, which rebinds every row and so refreshes these captured
                // positions.
                holder.binding.ivMore.setOnClickListener { listener.moreClick(bean, position) }

                //附件
                holder.binding.rvAttach.adapter = null
                // Both nested lists are cleared before binding, so a row whose attachmentList is
                // null shows no attachments left over from the bean last bound to this holder.
                holder.binding.rvImage.adapter = null
                bean.attachmentList?.let {
                    // partition keeps the original order. URLs that UploadAttachmentTypeUtils
                    // accepts as documents go to first, and everything else goes to second, where
                    // it is treated as media for the picture grid.
                    val pair = it.partition { item ->
                        UploadAttachmentTypeUtils.isSupportDocumentFile(item.url)
                    }
                    val fileList = pair.first
                    val pictureList = pair.second
                    // A new nested adapter is created on every bind. The remove callback does
                    // nothing, because the adapter is switched to read mode just below.
                    val attachAdapter = FollowAttachAdapter(mActivity, object : FollowAttachAdapter.OnItemListener {
                        override fun onItemRemove(position: Int) {
                        }

                        override fun onItemPreview(model: AttachmentModel) {
                            // Files the in-app reader supports open through the router, with the
                            // URL under the key "URL". Any other URL goes to the system with
                            // ACTION_VIEW, and startActivity throws ActivityNotFoundException if
                            // no installed app can handle that URI.
                            if (UploadAttachmentTypeUtils.isSupportFile(model.url)) {
                                val data = Bundle()
                                data.putString("URL", model.url)
                                OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                                    .with(data)
                                    .navigation()
                            } else {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(model.url)
                                mActivity.startActivity(intent)
                            }
                        }
                    })
                    attachAdapter.setIsReadMode(true)
                    holder.binding.rvAttach.layoutManager = LinearLayoutManager(mActivity)
                    attachAdapter.list = fileList
                    holder.binding.rvAttach.adapter = attachAdapter


                    val imageAdapter = FollowPictureAdapter(mActivity, object :FollowPictureAdapter.OnUploadCallBack{
                        override fun onRemove(position: Int) {

                        }


                        override fun watch(model: AttachmentModel, position: Int) {
                            // The viewer list is built from the whole pictureList, not only the
                            // tapped item, so the grid position passed as CURRENT_INDEX points
                            // into the same order the grid shows.
                            val list: ArrayList<PicBo> = ArrayList()
                            pictureList.forEach {
                                val bo = PicBo()
                                bo.url = it.url
                                // A URL whose attribute type is "video" gets code 99, and every
                                // other URL gets 90. The viewer receives these codes in each
                                // PicBo.
                                bo.type = if ("video" == MimeUtils.getAttrType(it.url)) {
                                    99
                                } else {
                                    90
                                }
                                list.add(bo)
                            }
                            OvoRouter.build("/lib_media_viewer/ImageVideoDetailActivity")
                                .withSerializable("IMAGE_DETAIL_VIEWS", list as Serializable?)
                                    //false代表的是浏览远程的数据
                                .withBoolean("LOCAL_IMAGE", false)
                                .withInt("CURRENT_INDEX", position)
                                .navigation(mActivity, 24)

                        }
                    })
                    imageAdapter.setIsReadMode(true)
                    // The shared decoration is removed before it is added again, so a recycled
                    // RecyclerView keeps exactly one copy. Adding it alone would stack the spacing
                    // each time the holder is rebound.
                    holder.binding.rvImage.removeItemDecoration(decoration3)
                    holder.binding.rvImage.addItemDecoration(decoration3)
                    holder.binding.rvImage.layoutManager = GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false)
                    imageAdapter.list = pictureList
                    holder.binding.rvImage.adapter = imageAdapter
                }

            }
            is PlanHolder -> {
                // Plan rows hide both the more icon and the follow button under the same two
                // conditions as record rows.
                if (!enableEdit) {
                    holder.binding.ivMore.visibility = View.GONE
                    holder.binding.btnFollow.visibility = View.GONE
                }
                franchiseStatus?.let {
                    if (it == 1){
                        holder.binding.ivMore.visibility = View.GONE
                        holder.binding.btnFollow.visibility = View.GONE
                    }
                }
                holder.binding.tvFollowContent.text = bean.followUpPlanContent
                holder.binding.tvFollowUser.text = bean.showName
                ImageLoader.loadRound(activity, bean.thumbUrl, holder.binding.ivFollowUser, DensityUtils.dp2px(10f), R.drawable.ico_user_icon_default)
                // This runs after the hiding checks above. When showFollow is true, the follow
                // button is shown even if enableEdit or franchiseStatus has just hidden it.
                if (showFollow) {
                    holder.binding.btnFollow.visibility = View.VISIBLE
                }
                holder.binding.btnFollow.setOnClickListener {
                    listener.followClick(bean, position)
                }
                // Plan rows show nextFollowTime, while record rows show followTime. Both use the
                // same year-month-day-hour-minute style.
                holder.binding.tvDate.text = DateChangeUtils.StringToString(bean.nextFollowTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM)
                // This status mapping is the same as the one used for record rows.
                when (bean.followUpPlanStatus) {
                    2 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.exam_status_over_time)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ff1111)
                        background?.alpha = 20
                        holder.binding.tvStatus.background = background
                    }
                    1 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.task_status_finished)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_1CBB61))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_0f1cbb61)
                        holder.binding.tvStatus.background = background
                    }
                    0 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.task_status_waitting)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_b2b2b2)
                        background?.alpha = 20
                        holder.binding.tvStatus.background = background
                    }
                    3 -> {
                        holder.binding.tvStatus.text = activity.getString(R.string.allReady_cancel)
                        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        val background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_b2b2b2)
                        background?.alpha = 20
                        holder.binding.tvStatus.background = background
                    }
                    else -> {
                        holder.binding.tvStatus.text = ""
                    }
                }
                //判断当前的数据源是否被取消啦
                if (bean.followUpPlan == 1) {
                    //取消
                    if (bean.followUpPlanStatus == 3) {
                        // This color and reason handling runs only for plan rows with followUpPlan
                        // 1. Status 3 greys the date and content and shows the reason. Other
                        // statuses restore black and dark text and hide the reason. Plan rows with
                        // any other followUpPlan value skip this block.
                        holder.binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        holder.binding.tvFollowContent.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        holder.binding.tvReason.visibility = View.VISIBLE
                    } else {
                        holder.binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.black))
                        holder.binding.tvFollowContent.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
                        holder.binding.tvReason.visibility = View.GONE
                    }
                }
                // The reason text is set on every plan row, but it is only seen when the cancelled
                // branch above makes tvReason visible.
                holder.binding.tvReason.text = "取消原因：" + bean.followUpPlanReason
                holder.binding.ivMore.setOnClickListener {
                    listener.moreClick(bean, position)
                }
            }
        }

    }


    /**
     * This only stores the flag; the host must refresh the list for rows that are already bound to
     * pick it up.
     */
    fun showFollow(show: Boolean) {
        showFollow = show
    }

    /**
     * mList?. skips the removal when the list is null. An out-of-range position throws
     * IndexOutOfBoundsException. notifyDataSetChanged rebinds every row rather than animating a
     * single removal.
     */
    fun removeItem(position: Int) {
        mList?.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Each holder only keeps its view binding, so that onBindViewHolder can tell the row kinds
     * apart with is checks.
     */
    class HeaderHolder(val binding: ItemFollowHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    class FollowHolder(val binding: ItemFollowRecordLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    class PlanHolder(val binding: ItemFollowPlanLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * moreClick is fired by the more icon on record and plan rows. followClick is fired only by
     * the follow button on plan rows. Both receive the bean and the position it was bound at.
     */
    interface ActionMoreInterface {
        fun moreClick(item: FollowBean, position: Int)
        fun followClick(item: FollowBean, position: Int)
    }


}
