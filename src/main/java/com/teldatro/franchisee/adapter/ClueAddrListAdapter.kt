/*
 * Renders ApprovalBean address entries in a RecyclerView from its own list, which setApprovalList
 * replaces wholesale and getItemCount reads. Binding fills each row's texts, a status badge, door
 * photo and video thumbnails, and an optional evaluation record. It also wires three clicks: the
 * more and view-all buttons report back through OnApprovalClickListener, and the row itself opens
 * a web view for the bean's id. The franchiseStatus given at construction hides the more button on
 * every row when it is 1.
 */
package com.teldatro.franchisee.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemClueAddrBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.WorkCircleImageView

class ClueAddrListAdapter(val activity: Activity, val franchiseStatus:Int?, val listener: OnApprovalClickListener): BaseRecyclerViewAdapter<ApprovalBean>(activity) {

    //原始数据源
    private var mApprovalList: MutableList<ApprovalBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemClueAddrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApprovalHolder(binding)
    }

    /**
     * Clears the list, refills it and redraws all rows, so passing an empty list shows nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setApprovalList(list:List<ApprovalBean>){
        mApprovalList.clear()
        mApprovalList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Counts mApprovalList rather than the base adapter's list, so rows appear only after
     * setApprovalList has been called.
     */
    override fun getItemCount(): Int {
        return mApprovalList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = mApprovalList[position]
        val holder = holder as ApprovalHolder

        //加盟客状态为1时隐藏更多操作
        if (franchiseStatus == 1){
            // This only hides the button; nothing in this method shows it again.
            holder.binding.ivMore.visibility = View.GONE
        }

        //名称
        if (bean.score == null){
            // A null score hides the label; otherwise the value is shown through
            // formatENotationString with 2 as its second argument.
            holder.binding.tvScore.visibility = View.GONE
        }else{
            holder.binding.tvScore.visibility = View.VISIBLE
            holder.binding.tvScore.text = StringUtils.formatENotationString(bean.score, 2)
        }
        holder.binding.tvLocationName.text = bean.locationName

        //地址
        holder.binding.tvAddress.text = activity.getString(R.string.crm_address) + "：" + bean.address

        //面积
        holder.binding.tvAreas.text = activity.getString(R.string.addr_area) + "："+StringUtils.formatENotationString(bean.area, 2)+"m²"

        //状态
        holder.binding.tvStatus.text = activity.getString(R.string.addr_status) + "："
        // Status 1 and status 2 each get their own colour, background and text. Any other value,
        // null included, falls through to the third style.
        if (bean.status == 1){
            holder.binding.tvStatusValue.setTextColor(ContextCompat.getColor(activity, R.color.color_1CBB61))
            holder.binding.tvStatusValue.background = ContextCompat.getDrawable(activity, R.drawable.bg_0f1cbb61_radius_4)
            holder.binding.tvStatusValue.text = activity.getString(R.string.addr_status_1)
        }else if (bean.status == 2){
            holder.binding.tvStatusValue.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
            holder.binding.tvStatusValue.background = ContextCompat.getDrawable(activity, R.drawable.bg_radius_4_0fff1111)
            holder.binding.tvStatusValue.text = activity.getString(R.string.expired)
        }else{
            holder.binding.tvStatusValue.setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
            holder.binding.tvStatusValue.background = ContextCompat.getDrawable(activity, R.drawable.bg_circle_corner_1aff9900_r4)
            holder.binding.tvStatusValue.text = activity.getString(R.string.addr_status_0)
        }

        //有效期
        if (StringUtils.isBlank(bean.expireDate)){
            // A blank expiry date shows a fixed literal in place of a date.
            holder.binding.tvValidity.text = activity.getString(R.string.addr_validity) + "："+"永久有效"
        }else {
            holder.binding.tvValidity.text = activity.getString(R.string.addr_validity) + "："+bean.expireDate
        }

        //门头照片
        if (StringUtils.isBlank(bean.doorUrl) && StringUtils.isBlank(bean.doorVideoUrl)){
            // The container is hidden only when both URL fields are blank.
            holder.binding.flDoorPhotoVideo.visibility = View.GONE
        }else {
            // Recycled holders keep views from earlier rows, so the container is emptied before
            // the new thumbnails are added.
            holder.binding.flDoorPhotoVideo.removeAllViews()
            holder.binding.flDoorPhotoVideo.visibility = View.VISIBLE
            val photos: MutableList<PicBo> = ArrayList()
            // Each field is a comma-separated list and blank pieces are skipped. So "a.jpg,,b.jpg"
            // yields two entries, and a null field, turned into an empty string, yields none.
            for (url in bean.doorUrl.orEmpty().split(",")) {
                val bo = PicBo()
                if (StringUtils.isBlank(url)) {
                    continue
                }
                bo.url = url
                // Entries from doorUrl are tagged 90 and those from doorVideoUrl are tagged 99.
                // All photos come before all videos in the combined list.
                bo.type = 90
                photos.add(bo)
            }
            for (url in bean.doorVideoUrl.orEmpty().split(",")) {
                val bo = PicBo()
                if (StringUtils.isBlank(url)) {
                    continue
                }
                bo.url = url
                bo.type = 99
                photos.add(bo)
            }
            for (picIndex in photos.indices) {
                // The click ignores its index argument and uses the captured picIndex, opening the
                // viewer over the whole combined list at that position.
                val view = WorkCircleImageView(activity, object : OnWorkCircleCommentImageClickedListener {
                    override fun OnClicked(view: View?, index: Int) {
                        IntentUtils.goToViewImage(activity, null, photos, false, picIndex, intArrayOf())
                    }

                    override fun OnDelete(workCircleImageView: WorkCircleImageView?, picBo: PicBo?) {}
                }, photos[picIndex], picIndex, false, true)
                view.setImageSizeViewGroup(DensityUtils.dp2px(80f))
                view.setClickListener()
                holder.binding.flDoorPhotoVideo.addView(view)
            }
        }

        //评估表单
        if (bean.record == null){
            // Without a record, both the form block and its view-all link are hidden.
            holder.binding.llEvaluationForm.visibility = View.GONE
            holder.binding.tvViewAll.visibility = View.GONE
        }else {
            holder.binding.llEvaluationForm.visibility = View.VISIBLE
            holder.binding.tvViewAll.visibility = View.VISIBLE
            holder.binding.tvTemplateName.text = bean.record?.templateName
            if (bean.record?.score == null){
                holder.binding.tvTemplateScore.visibility = View.GONE
            }else{
                holder.binding.tvTemplateScore.visibility = View.VISIBLE
                holder.binding.tvTemplateScore.text = StringUtils.formatENotationString(bean.record?.score, 2)
            }
            // The label string is joined directly in front of the value. The creation time is
            // reformatted through DateChangeUtils using the MM_DD_HH_MM_SS_CN_DOT style.
            holder.binding.tvUserName.text = activity.getString(R.string.assessor) + bean.record?.userName
            holder.binding.tvCreateTime.text = activity.getString(R.string.crm_create_title2) + DateChangeUtils.StringToString(bean.record?.createTime, DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_CN_DOT)
        }

        //更多操作
        holder.binding.ivMore.setOnClickListener {
            // Click handlers are set again on every bind so they carry the bean now shown at this
            // position.
            listener.onMoreClick(bean)
        }

        //查看全部
        holder.binding.tvViewAll.setOnClickListener {
            listener.onViewAllClick(bean)
        }

        //跳转到H5详情
        holder.itemView.setOnClickListener {
            // Opens a new web view with 2040, an empty string and the bean id turned into text.
            WebViewIntentUtils.startNewWebView(2040, "","${bean.id}")
        }
    }

    class ApprovalHolder(val binding: ItemClueAddrBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * Callers supply this to handle the two row actions that the adapter passes back.
     */
    interface OnApprovalClickListener{
        fun onMoreClick(model: ApprovalBean)
        fun onViewAllClick(model: ApprovalBean)
    }

}
