/*
 * Shows blacklist travel-detail records in a recycler list, one row per record, with a date and
 * two nested lists: a four-column grid of face captures and a vertical list of processing steps.
 * The single delegate binds every row. On each bind it first calls initAdapter to build fresh
 * nested adapters, then attaches them and fills them with the row's faceCustomers and
 * lastActivityViews. Clicks on a grid cell go to the ItemClickListener set through setListener,
 * and are ignored while none is set. A step's process value decides how many progress checkboxes
 * are ticked and which connector lines turn orange.
 */
package com.teldatro.blacklist.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.BlacklistProcessModel
import com.teldatro.model.membership.BlacklistTravelDetailsModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

/**
 *
 * 黑名单提醒详情adapter
 *
 */
class BlacklistTravelDetailsAdapter(context: Context): KingRecyclerViewAdapter<BlacklistTravelDetailsModel>(context) {

    //图片列表
    private var mAdapter: KingRecyclerViewAdapter<BlackListModel>? = null
    //流程列表
    private var mProcessAdapter: KingRecyclerViewAdapter<BlacklistProcessModel>? = null
    //监听
    internal var mListener: ItemClickListener? = null

    /**
     * Registers the only view delegate, so this adapter has a single row type.
     */
    init {
        addItemViewDelegate(object : ItemViewDelegate<BlacklistTravelDetailsModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_blacklist_travel_details
            }

            // Always returns true, so every item uses the travel-details layout.
            override fun isForViewType(item: BlacklistTravelDetailsModel, position: Int): Boolean {
                return true
            }

            // createTime must have at least ten characters, because the date shown is its first
            // ten characters (substring(0, 10)).
            override fun convert(holder: BaseRecyclerViewHolder, blacklistTravelDetailsModel: BlacklistTravelDetailsModel, position: Int) {
                //图片列表
                initAdapter()
                // initAdapter has just run, so both nested adapter fields are non-null here and
                // the !! calls below cannot fail. Both fields are replaced on every bind, so they
                // refer to the adapters of the most recently bound row.
                holder.getView<RecyclerView>(R.id.item_blacklist_travel_details_list_rv).run {
                    // Lays out the face captures four per line, so nine captures fill three lines:
                    // 4, 4 and 1.
                    layoutManager = GridLayoutManager(mContext, 4)
                    adapter = mAdapter
                    mAdapter!!.updata(blacklistTravelDetailsModel.faceCustomers)
                }
                //日期
                holder.setText(R.id.item_blacklist_travel_details_time_tv, blacklistTravelDetailsModel.createTime.substring(0, 10))
                //流程列表
                holder.getView<RecyclerView>(R.id.item_blacklist_travel_process_rv).run {
                    layoutManager = LinearLayoutManager(mContext)
                    adapter = mProcessAdapter
                    mProcessAdapter!!.updata(blacklistTravelDetailsModel.lastActivityViews)
                }
            }
        })
    }

    /**
     * Builds new instances on every call instead of reusing the old ones, so each bound row gets
     * its own pair of nested adapters.
     */
    private fun initAdapter() {
        //图片列表
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_blacklist_travel_details_child, object : SingleItem<BlackListModel> {
            // Shows createTime from index 10 onward, the part after the ten characters used as the
            // row date. For a 19-character value this gives the last nine characters.
            override fun bindData(holder: BaseRecyclerViewHolder, model: BlackListModel, position: Int) {
                holder.setImage(R.id.item_blacklist_travel_details_child_img, model.faceUrl)
                //时间
                holder.setText(R.id.item_blacklist_travel_details_child_time_tv, model.createTime.substring(10))
                //地址
                holder.setText(R.id.item_blacklist_travel_details_child_locate_tv, model.deviceName)
                //回调
                holder.conVerView.setOnClickListener(object : View.OnClickListener {
                    // mListener is read when the click happens, not when the cell is bound, so a
                    // listener set after binding still receives the click.
                    override fun onClick(v: View?) {
                        if (mListener != null) {
                            mListener!!.onViewClick(holder.conVerView, model)
                        }
                    }
                })
            }
        })
        //创建第二个adapter
        mProcessAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_blacklist_details_progress, object : SingleItem<BlacklistProcessModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, model: BlacklistProcessModel, position: Int) {
                // Hides the shop checkbox in every step row of this list.
                holder.setVisibility(R.id.item_black_list_details_progress_shop_cb,false)
                //开始时间地点
                holder.setText(R.id.item_black_list_details_progress_start_time_tv, model.warnTime)
                //进行时间地点
                holder.setText(R.id.item_black_list_details_progress_progress_time_tv, model.operatorProcessTime)
                //结束时间地点
                holder.setText(R.id.item_black_list_details_progress_end_time_tv, model.operatorFinishTime)
                //进行人
                holder.setText(R.id.item_black_list_details_progress_progress_name_tv, model.operatorProcessName)
                //结束人
                holder.setText(R.id.item_black_list_details_progress_end_name_tv, model.operatorFinishName)
                //进行进度checkbox
                val progressCb = holder.getView<CheckBox>(R.id.item_black_list_details_progress_progress_cb)
                //结束checkbox
                val endCb = holder.getView<CheckBox>(R.id.item_black_list_details_progress_end_cb)
                //第一条线iv
                val startIv = holder.getView<ImageView>(R.id.item_black_list_details_progress_start_iv)
                //第二条线iv
                val endIv = holder.getView<ImageView>(R.id.item_black_list_details_progress_end_iv)
                //预警查看处
                when(model.process){
                    // With process 0, neither checkbox is ticked and both connector lines are
                    // gray.
                    0 -> {
                        progressCb.isChecked = false
                        endCb.isChecked = false
                        startIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_gray))
                        endIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_gray))
                    }
                    // With process 1, only the in-progress checkbox is ticked and only the first
                    // line turns orange.
                    1 -> {
                        progressCb.isChecked = true
                        endCb.isChecked = false
                        startIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_orange))
                        endIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_gray))
                    }
                    // With process 2, both checkboxes are ticked and both lines are orange.
                    2 -> {
                        progressCb.isChecked = true
                        endCb.isChecked = true
                        startIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_orange))
                        endIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_orange))
                    }
                    else -> {
                        // Any process value other than 1 or 2 is drawn the same way as 0.
                        progressCb.isChecked = false
                        endCb.isChecked = false
                        startIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_gray))
                        endIv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_line_gray))
                    }
                }
            }
        })
    }

    /**
     * ==============================================================================================
     * =                                        点击事件
     * ==============================================================================================
     */
    fun setListener(listener: ItemClickListener?) {
        // Replaces any earlier listener. Passing null turns off grid click callbacks.
        mListener = listener
    }

    /**
     * Receiver for clicks on a face-capture cell inside a row's grid.
     */
    interface ItemClickListener {
        /**
         * Gets the clicked cell's root view and the BlackListModel bound to that cell.
         */
        fun onViewClick(view: View, model:BlackListModel)
    }
}
