/*
 * Binds blacklist arrival reminders into list rows, drawing every value from the models held in
 * mList. Each row shows event-type tags in a flow layout, a face image, name, store, visit count,
 * first team nature and a time line; records from the current day show a "today" label with the
 * device name. When built with clickItem true, tapping a row sets that record's remark to 1,
 * rebinds the whole list so its unread marker hides, then routes to a details screen with the
 * record as JSON.
 */
package com.teldatro.blacklist.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListModel
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.text.SimpleDateFormat
import java.util.Date

class BlacklistArriveRemindAdapter : BaseSimpleRecyclerViewAdapter<BlackListModel, BlacklistArriveRemindAdapter.BlacklistArriveRemindViewHolder> {

    private val simpleDateFormat = SimpleDateFormat(DATE_FORMAT_24)
    /**
     * Fixed by the constructor; when false, rows get no click listener.
     */
    private var clickItem = false
    private val context: Context
    private val time: String = simpleDateFormat.format(Date())




    /**
     * The activity also serves as the context for image loading and formatted strings.
     */
    constructor(activity: Activity, clickItem: Boolean):super(activity){
        this.clickItem = clickItem
        context = activity
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_blacklist_arrive_remind
    }


    override fun createViewHolder(v: View): BlacklistArriveRemindViewHolder {
        return BlacklistArriveRemindViewHolder(v)
    }

    /**
     * Each bind rebuilds the tag adapter and resets view state, so a recycled row does not keep
     * values from its previous record.
     */
    override fun onBindViewHolder(holder: BlacklistArriveRemindViewHolder, position: Int) {
        if (mList != null) {
            val eventTypeList = mList[position]!!.eventTypeList
            val adapter = object : TagAdapter<String>(eventTypeList) {
                override fun getView(parent: FlowLayout, index: Int, s: String?): View {
                    // Each tag inflates its own TextView and reads its text from eventTypeList by
                    // index.
                    val textView = layoutInflater.inflate(R.layout.blacklis_text_bg, parent, false) as TextView
                    textView.text = eventTypeList[index]
                    return textView
                }

            }
            holder.flowLayout.adapter = adapter
            adapter.notifyDataChanged()
            if (clickItem){
                // The listener keeps the position from bind time; notifyDataSetChanged rebinds
                // every row, so each listener is rebuilt with its row's current position.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Marking remark as 1 is what the check at the end of the bind reads to
                        // hide the unread marker.
                        mList[position]!!.remark = 1
                        notifyDataSetChanged()
                        ARouter.getInstance().build("/lib_member_blacklist/BlackListDetailsActivity")
                            .with(Bundle().apply {
                                putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(mList[position]))
                                putInt("BLACK_LIST_DETAIL_FROM", 0)
                            })
                            .navigation()
                    }
                })
            }
            if (mList!=null&&mList.size>position){
                GlideUtils.create(context, mList[position]!!.faceUrl, holder.imageView)
                holder.nameTv.text = mList[position]!!.personName
                try {
                    // createTime is split on single spaces, so "D T" gives [D, T]; with no space,
                    // time1[1] throws, the catch below only logs it, and timeTv keeps whatever the
                    // recycled row showed before.
                    val time1 = mList[position]!!.createTime.split(Regex(" ")).toTypedArray()
                    // Only records from today show the separator line and device name; older ones
                    // show date plus time and hide both.
                    if (TimeUtil.isToDay(time1[0])) {
                        holder.mLine.visibility = View.VISIBLE
                        holder.timeTv.text = mActivity.getString(R.string.today) + " " + time1[1]
                        holder.locateTv.visibility = View.VISIBLE
                        holder.locateTv.text = mList[position]!!.deviceName
                    } else {
                        holder.timeTv.text = time1[0] + " " + time1[1]
                        holder.mLine.visibility = View.GONE
                        holder.locateTv.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                holder.storeTv.text = mList[position]!!.depName
                // A count of exactly 1 gets the first-arrival text; any other value, zero
                // included, is formatted into the several-arrivals string.
                if (mList[position]!!.count == 1) { //初次入店提醒
                    holder.arriveTimeTv.setText(R.string.blacklist_first_arrive)
                } else { //入店x次
                    holder.arriveTimeTv.text = context.getString(R.string.blacklist_several_arrive_num, mList[position]!!.count)
                }

                // Only the first team nature is shown; when the list is reported empty the text is
                // cleared so an old value does not linger.
                if (!ListUtils.isEmpty(mList[position]!!.teamNatureList)) {
                    holder.teamNatureTv.text = mList[position]!!.teamNatureList[0]
                } else {
                    holder.teamNatureTv.text = ""
                }
            }
            // The unread marker shows unless remark is exactly 1, so null or any other value
            // counts as unread.
            if (mList[position]!!.remark!=null&&mList[position]!!.remark==1){
                holder.mRead.visibility = View.GONE
            }else{
                holder.mRead.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Row views are looked up once per holder so each bind avoids repeating findViewById.
     */
    inner class BlacklistArriveRemindViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var flowLayout: TagFlowLayout = view.findViewById(R.id.blacklist_arrive_remind_item_flow_layout)
        var imageView: ImageView = view.findViewById(R.id.blacklist_storage_img)
        var nameTv: TextView = view.findViewById(R.id.blacklist_arrive_remind_name_tv)
        var teamNatureTv: TextView = view.findViewById(R.id.blacklist_arrive_remind_team_type_tv)
        var locateTv: TextView = view.findViewById(R.id.blacklist_arrive_remind_locate_tv)
        var timeTv: TextView = view.findViewById(R.id.blacklist_arrive_remind_time_tv)
        var storeTv: TextView = view.findViewById(R.id.blacklist_arrive_remind_store_tv)
        var arriveTimeTv: TextView = view.findViewById(R.id.blacklist_arrive_remind_times_tv)
        var mLine: View = view.findViewById(R.id.blacklist_arrive_remind_device_view2)
        var mRead: View = view.findViewById(R.id.blacklist_read_v)
    }


    companion object{
        /**
         * Date-only pattern for the formatter; it carries no hour or minute.
         */
        private const val DATE_FORMAT_24 = "yyyy-MM-dd"
    }


}
