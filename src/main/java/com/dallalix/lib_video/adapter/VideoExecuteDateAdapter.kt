/*
 * Shows a list of dated groups, each row holding a nested list of AI execution records that can be
 * expanded or collapsed. Only rows 0, 1 and 2 get a nested adapter, which is kept in adapter1,
 * adapter2 and adapter3. Tapping a record in any of the three nested lists clears the selection in
 * the other two, marks the tapped record and asks the callback to play history video for it.
 * suspendLink later restores the selection across all three lists from a start time and device id,
 * and setDataPosition picks which row is expanded at bind time.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.databinding.ItemVideoExecuteDateBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * The callback receives every playback request made from the nested lists.
 */
class VideoExecuteDateAdapter(activity: Activity?, var callback: IAiExecuteDateCallback) : BaseRecyclerViewAdapter<CruiseExecuteDate>(activity) {

    /**
     * Each of these three fields is replaced with a fresh adapter every time its row is bound, so
     * it always points to the latest binding of row 0, 1 or 2, and it stays null until that row
     * has been bound once.
     */
    var adapter1: VideoAiExecutionAdapter? = null
    var adapter2: VideoAiExecutionAdapter? = null
    var adapter3: VideoAiExecutionAdapter? = null

    /**
     * The row whose index equals this value is bound expanded; the default of -1 matches no index,
     * so every row starts collapsed.
     */
    var hasDataPosition = -1 // 记录有数据的列表位置





    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemVideoExecuteDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // The row bean must not be null, otherwise the !! throws here.
        val bean = mList[position]!!
       // Expanded state is reset on every bind, so a row the user opened by hand falls back to
       // this rule after being recycled and rebound.
       if (position == hasDataPosition) {
            holder.binding.recycleAiExection.visibility =View.VISIBLE
            holder.binding.pickUpIcon.setState(1, false)
        } else {
            holder.binding.recycleAiExection.visibility = View.GONE
            holder.binding.pickUpIcon.setState(0, false)
        }
        holder.binding.name.text = bean.dateName
        holder.binding.llPickUp.setOnClickListener {
            // The icon is toggled first and then read: the nested list is shown when isExpand is
            // false after the toggle and hidden when it is true.
            holder.binding.pickUpIcon.switchState(true)
            if (!holder.binding.pickUpIcon.isExpand) {
                holder.binding.recycleAiExection.visibility = View.VISIBLE
            } else {
                holder.binding.recycleAiExection.visibility = View.GONE
            }
        }
        // Only indices 0 to 2 are handled; a row at index 3 or higher gets a name and expand
        // toggle but no nested adapter, warning visibility or records.
        when (position) {
            0 -> {
                // Inside this callback, position is the tapped index in the nested list and
                // shadows the row position.
                adapter1 = VideoAiExecutionAdapter(mActivity, object : VideoAiExecutionAdapter.ICommonItemClickCallback {
                    override fun onItemClick(view: View?, position: Int) {
                        // Selection is shared across the three nested lists, so the other two are
                        // cleared before this one is updated.
                        if (adapter2 != null) {
                            var i = 0
                            while (i < adapter2!!.list.size) {
                                adapter2!!.list[i]!!.isSelect = false
                                i++
                            }
                            adapter2!!.notifyDataSetChanged()
                        }
                        if (adapter3 != null) {
                            var i = 0
                            while (i < adapter3!!.list.size) {
                                adapter3!!.list[i]!!.isSelect = false
                                i++
                            }
                            adapter3!!.notifyDataSetChanged()
                        }
                        // Example: tapping index 1 in a three-item list sets items to false, true,
                        // false and calls playHistoryVideo once. If the index is past the end of
                        // the list, nothing is selected and no call is made.
                        var i = 0
                        while (i < adapter1!!.list.size) {
                            if (i == position) {
                                adapter1!!.list[i]!!.isSelect = true
                                // The end time is the end of the row's day: dateTime with "
                                // 23:59:59" appended, while the start is the record's createTime.
                                callback.playHistoryVideo(adapter1!!.list[i]!!.deviceId.toString(), adapter1!!.list[i]!!.createTime, bean.dateTime + " 23:59:59", adapter1!!.list[i])
                            } else {
                                adapter1!!.list[i]!!.isSelect = false
                            }
                            i++
                        }
                        adapter1!!.notifyDataSetChanged()
                    }
                })
                //recycleAiExection设置不滚动
                holder.binding.recycleAiExection.layoutManager = object : LinearLayoutManager(mActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                holder.binding.recycleAiExection.adapter = adapter1
                // INVISIBLE rather than GONE keeps the warning's space in the layout when the row
                // has no records.
                if (!ListUtils.isEmpty(bean.list)) {
                    holder.binding.llWarning.visibility = View.VISIBLE
                } else {
                    holder.binding.llWarning.visibility = View.INVISIBLE
                }
                // The records are handed over only after the adapter is attached, and each bind
                // loads the row's current list into a new adapter.
                adapter1?.refreshList(bean.list)
            }
            1 -> {
                // Same flow as row 0, with adapter2 as the list that gets the selection.
                adapter2 = VideoAiExecutionAdapter(mActivity, object : VideoAiExecutionAdapter.ICommonItemClickCallback {
                    override fun onItemClick(view: View?, position: Int) {
                        if (adapter1 != null) {
                            var i = 0
                            while (i < adapter1!!.list.size) {
                                adapter1!!.list[i]!!.isSelect = false
                                i++
                            }
                            adapter1!!.notifyDataSetChanged()
                        }
                        if (adapter3 != null) {
                            var i = 0
                            while (i < adapter3!!.list.size) {
                                adapter3!!.list[i]!!.isSelect = false
                                i++
                            }
                            adapter3!!.notifyDataSetChanged()
                        }
                        var i = 0
                        while (i < adapter2!!.list.size) {
                            if (i == position) {
                                adapter2!!.list[i]!!.isSelect = true
                                callback.playHistoryVideo(adapter2!!.list[i]!!.deviceId.toString(), adapter2!!.list[i]!!.createTime, bean.dateTime + " 23:59:59", adapter2!!.list[i])
                            } else {
                                adapter2!!.list[i]!!.isSelect = false
                            }
                            i++
                        }
                        adapter2!!.notifyDataSetChanged()
                    }
                })
                 //设置为不滚动
                holder.binding.recycleAiExection.layoutManager = object : LinearLayoutManager(mActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                holder.binding.recycleAiExection.adapter = adapter2
                if (!ListUtils.isEmpty(bean.list)) {
                    holder.binding.llWarning.visibility = View.VISIBLE
                } else {
                    holder.binding.llWarning.visibility = View.INVISIBLE
                }

                adapter2?.refreshList(bean.list)
            }
            2 -> {
                // Same flow as row 0, with adapter3 as the list that gets the selection.
                adapter3 = VideoAiExecutionAdapter(mActivity, object : VideoAiExecutionAdapter.ICommonItemClickCallback {
                    override fun onItemClick(view: View?, position: Int) {
                        if (adapter1 != null) {
                            var i = 0
                            while (i < adapter1!!.list.size) {
                                adapter1!!.list[i]!!.isSelect = false
                                i++
                            }
                            adapter1!!.notifyDataSetChanged()
                        }
                        if (adapter2 != null) {
                            var i = 0
                            while (i < adapter2!!.list.size) {
                                adapter2!!.list[i]!!.isSelect = false
                                i++
                            }
                            adapter2!!.notifyDataSetChanged()
                        }
                        var i = 0
                        while (i < adapter3!!.list.size) {
                            if (i == position) {
                                adapter3!!.list[i]!!.isSelect = true
                                callback.playHistoryVideo(adapter3!!.list[i]!!.deviceId.toString(), adapter3!!.list[i]!!.createTime, bean.dateTime + " 23:59:59", adapter3!!.list[i])
                            } else {
                                adapter3!!.list[i]!!.isSelect= false
                            }
                            i++
                        }
                        adapter3!!.notifyDataSetChanged()
                    }
                })
                //设置不滚动
                holder.binding.recycleAiExection.layoutManager = object : LinearLayoutManager(mActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                holder.binding.recycleAiExection.adapter = adapter3
                if (!ListUtils.isEmpty(bean.list)) {
                    holder.binding.llWarning.visibility = View.VISIBLE
                } else {
                    holder.binding.llWarning.visibility = View.INVISIBLE
                }
                adapter3?.refreshList(bean.list)
            }
        }
    }

    inner class ViewHolder(var binding: ItemVideoExecuteDateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * If the icon reports expanded, this simulates a tap on the toggle, which runs the same
         * show/hide logic as a user tap.
         */
        fun showAiButtom() {
            if (binding.pickUpIcon.isExpand) {
                binding.llPickUp.performClick()
            }
        }

        /**
         * Toggles the icon and hides the nested list only when isExpand is false; otherwise it
         * leaves the row unchanged.
         */
        fun hideRecycle() {
            if (!binding.pickUpIcon.isExpand) {
                binding.pickUpIcon.switchState(true)
                binding.recycleAiExection.visibility = View.GONE
            }
        }
    }



    /**
     * 用于计算哪条列表有数据，决定默认的展开位置
     * */
    public fun setDataPosition(position:Int){
        // Only stores the index; rows already on screen keep their state until they are rebound,
        // for example after notifyDataSetChanged.
        hasDataPosition = position
    }

    /**
     * 中断链接后的处理
     * */
    fun suspendLink(startTime: String?, deviceId: Int) {
        //中断链接后需要处理
        if (adapter1 != null) {
            for (i in 0 until adapter1!!.list.size) {
                if (adapter1!!.list[i]!!.createTime == (startTime) && adapter1!!.list[i]!!.deviceId == deviceId) {
                    adapter1!!.list[i]!!.isSelect = true
                } else {
                    adapter1!!.list[i]!!.isSelect = false
                }
            }
            adapter1?.notifyDataSetChanged()
        }
        if (adapter2 != null) {
            for (i in 0 until adapter2!!.list.size) {
                if (adapter2!!.list[i]!!.createTime == (startTime) && adapter2!!.list[i]!!.deviceId == deviceId) {
                    adapter2!!.list[i]!!.isSelect = true
                } else {
                    adapter2!!.list[i]!!.isSelect = false
                }
            }
            adapter2?.notifyDataSetChanged()
        }
        if (adapter3 != null) {
            for (i in 0 until adapter3!!.list.size) {
                if (adapter3!!.list[i]!!.createTime == (startTime) && adapter3!!.list[i]!!.deviceId == deviceId) {
                    adapter3!!.list[i]!!.isSelect = true
                } else {
                    adapter3!!.list[i]!!.isSelect = false
                }
            }
            adapter3?.notifyDataSetChanged()
        }


    }

    /**
     * Implemented by the host to start playback; deviceId arrives as a string, and the last
     * argument is the selected record itself.
     */
    interface IAiExecuteDateCallback {
        fun playHistoryVideo(deviceId:String?,startTime: String?, endTime: String?,aiExecuteDateBean:AiExecuteDateBean?)
    }

}
