/*
 * Shows cached abnormal tickets as list rows with a status label, shop name, ticket number,
 * shortened time and a nested list of warning reasons. onCreateViewHolder inflates one row
 * binding, and onBindViewHolder hands the record at that position to the holder, which fills the
 * views and wires the delete and open actions. A delete tap goes to the optional
 * IAbnormalOrderVideoDownloadView with the bound position and record. A row tap starts
 * AbnormalDownloadDetailActivity with only that position. Warning reasons are parsed from the
 * record's ticketWarnings JSON text and shown through AbnormalReasonAdapter.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.teldatro.abnormal.R
import com.teldatro.abnormal.common.AbnormalConstants
import com.teldatro.abnormal.databinding.ViewDownloadAbnormalOrderBinding
import com.teldatro.abnormal.iView.IAbnormalOrderVideoDownloadView
import com.teldatro.abnormal.ui.activity.AbnormalDownloadDetailActivity
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.TicketWarningBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * The view callback may be null, and then a delete tap only closes the row layout and notifies
 * nothing else.
 */
class AbnormalOrderDownloadAdapter(activity: Activity, private val iAbnormalOrderVideoDownloadView: IAbnormalOrderVideoDownloadView?) : BaseRecyclerViewAdapter<AbnormalInfoCache>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = ViewDownloadAbnormalOrderBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return AbnormalOrderDownloadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates
        // AbnormalOrderDownloadViewHolder.
        var abnormalOrderViewHolder = holder as AbnormalOrderDownloadViewHolder
        abnormalOrderViewHolder.bindContent(mList[position], position)
    }


    inner class AbnormalOrderDownloadViewHolder: RecyclerView.ViewHolder {
        private val binding: ViewDownloadAbnormalOrderBinding

        constructor(binding: ViewDownloadAbnormalOrderBinding) : super(binding.root) {
            this.binding = binding
        }

        /**
         * Views are set again on each call because holders are reused for other records. The
         * position argument is captured by the click listeners set below.
         */
        fun bindContent(bean: AbnormalInfoCache, position:Int) {
            // map the ticket status to its review label, color and icon
            when(bean.status){
                -2->{
                    // Statuses -2 and 2 share the same label, color and icon. A status other than
                    // -2, 0, 1 or 2 matches no branch and leaves these views as the holder's
                    // previous bind set them.
                    binding.tvAbnormalOrderExamine.text= mActivity.resources.getString(R.string.already_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                }
                0->{
                    binding.tvAbnormalOrderExamine.text= mActivity.resources.getString(R.string.to_be_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order)
                }
                1->{
                    binding.tvAbnormalOrderExamine.text=  mActivity.resources.getString(R.string.already_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_inspect_normal)
                }
                2->{
                    binding.tvAbnormalOrderExamine.text=  mActivity.resources.getString(R.string.already_examine)
                    binding.tvAbnormalOrderExamine.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                }
            }
            binding.tvOrderAddress.text=bean.shopName
            binding.tvAbnormalOrderNo.text = bean.ticketId
            // A time of the form yyyy-MM-ddTHH:mm:ss becomes MM/dd HH:mm:ss. When ticketTime is
            // null, the time view keeps its earlier text.
            if(bean.ticketTime!=null){
                // drop the year and show the date with slashes
                binding.tvOrderTime.text = bean.ticketTime.replace("T", " ").substring(5,bean.ticketTime.length).replace("-","/")
            }

            binding.itemTicketDelete.setOnClickListener {
                // The row layout is closed before the callback receives the delete, and the
                // callback gets the position from the last bind.
                binding.llAbnormalOrderItem.close()
                this@AbnormalOrderDownloadAdapter.iAbnormalOrderVideoDownloadView?.onDelete(position, bean)
            }

            binding.llAbnormalOrderItem.setOnClickListener {
                var intent=Intent(mActivity,AbnormalDownloadDetailActivity::class.java)
                // Only the list index is passed, so the detail screen receives a position rather
                // than the record itself.
                intent.putExtra(AbnormalConstants.CURRENT_POSITION,position)
                mActivity.startActivity(intent)
            }
            setReasonsView(binding, bean)
        }


        private fun setReasonsView(binding: ViewDownloadAbnormalOrderBinding, bean:AbnormalInfoCache){
            // ticketWarnings is parsed into a generic JSONArray, turned back into JSON text and
            // parsed again into typed TicketWarningBean objects.
            var reasonVo=JSONArray.parseArray(JSONArray.parseArray(bean.ticketWarnings).toString(),TicketWarningBean::class.java)
            // When at least one warning exists, a new vertical layout manager and a new
            // AbnormalReasonAdapter are attached on every bind. An empty result hides the nested
            // list with GONE, so it takes no space.
            if(!ListUtils.isEmpty(reasonVo)){
                binding.rvAbnormalOrderReasonList.visibility=View.VISIBLE
                var layoutManager = LinearLayoutManager(mActivity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                var abnormalReasonAdapter = AbnormalReasonAdapter(mActivity)
                binding.rvAbnormalOrderReasonList.layoutManager=layoutManager
                abnormalReasonAdapter.list=reasonVo
                binding.rvAbnormalOrderReasonList.adapter=abnormalReasonAdapter
            } else {
                binding.rvAbnormalOrderReasonList.visibility=View.GONE
            }
        }
    }


}
