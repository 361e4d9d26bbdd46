/*
 * Shows a list of execution dates, each row expanding to a nested list of AI execution records,
 * and keeps one record selected across the nested lists. Each row binds its own
 * AiExecutionAdapter. Rows 0, 1 and 2 keep theirs in adapter1, adapter2 and adapter3 so that a
 * click in one list can clear the selection in the other two. The selected record is sent to
 * IAiExecuteDateCallback.playHistoryVideo. suspendLink later re-marks the selection from a start
 * time and device id, and playBackFrist arranges for one row to open already expanded on its next
 * bind.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemExecuteDateBinding
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AiExecuteDateAdapter(activity: Activity?, callback: IAiExecuteDateCallback) :
    BaseRecyclerViewAdapter<CruiseExecuteDate>(activity) {
    /**
     * Nested adapters for the rows at positions 0, 1 and 2. Each is replaced by a new instance
     * whenever that row is bound. Rows past index 2 get no nested adapter, so their records are
     * never shown or synced.
     */
    var adapter1: AiExecutionAdapter? = null
    var adapter2: AiExecutionAdapter? = null
    var adapter3: AiExecutionAdapter? = null
    var activity: Activity?
    var callback: IAiExecuteDateCallback
    /**
     * One-shot flag set by playBackFrist and cleared after the matching row is bound once.
     */
    var isFristPlayBack = false
    /**
     * Row index that the one-shot flag applies to.
     */
    var playBackPosition = 0


    init {
        this.activity = activity
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExecuteDateBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position] as CruiseExecuteDate
        // Only the first bind of playBackPosition after playBackFrist(true, ...) takes this
        // branch. Every later bind, and every other row, starts collapsed.
        if (isFristPlayBack && position == playBackPosition) {
            holder.binding.recycleAiExection.visibility = View.VISIBLE
            holder.binding.pickUpIcon.setState(1, false)
            // The row's list must be non-null with at least one entry here, since its first record
            // is marked selected directly.
            bean.list!![0].isSelect = true
            // Clearing the flag here means scrolling the row away and back re-binds it collapsed.
            isFristPlayBack = false
        } else {
            holder.binding.recycleAiExection.visibility = View.GONE
            holder.binding.pickUpIcon.setState(0, false)
        }
        holder.binding.name.text = bean.dateName

        if (!ListUtils.isEmpty(bean.list)) {
            holder.binding.llWarning.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it has
            // records.
            holder.binding.llWarning.visibility = View.INVISIBLE
        }
        // The icon is toggled first and then read. A false isExpand after the toggle is the state
        // in which the list is shown.
        holder.binding.llPickUp.setOnClickListener {
            holder.binding.pickUpIcon.switchState(true)
            if (!holder.binding.pickUpIcon.isExpand) {
                holder.binding.recycleAiExection.visibility = View.VISIBLE
            } else {

                holder.binding.recycleAiExection.visibility = View.GONE
            }
        }

        // The three branches differ only in which adapter field they fill and which two others
        // they clear.
        if (position == 0) {
            adapter1 = AiExecutionAdapter(
                mActivity,
                (ICommonItemClickCallback { view, clickPosition ->

                    if (adapter2 != null) {
                        for (i in 0 until adapter2!!.list.size) {
                            (adapter2!!.list[i] as AiExecuteDateBean).isSelect = false
                        }
                        adapter2!!.notifyDataSetChanged()
                    }
                    if (adapter3 != null) {
                        for (i in 0 until adapter3!!.list.size) {

                            (adapter3!!.list[i] as AiExecuteDateBean).isSelect = false
                        }
                        adapter3!!.notifyDataSetChanged()
                    }
                    for (i in 0 until adapter1!!.list.size) {
                        if (i == clickPosition) {
                            (adapter1!!.list[i] as AiExecuteDateBean).isSelect = true
                            // The end time is the end of this row's day. A dateTime of D gives "D
                            // 23:59:59". The start is the record's createTime, which must be
                            // non-null.
                            callback.playHistoryVideo(
                                (adapter1!!.list[i] as AiExecuteDateBean).deviceId.toString(),
                                (adapter1!!.list[i] as AiExecuteDateBean).createTime!!,
                                "${bean.dateTime} 23:59:59",
                                adapter1!!.list[i] as AiExecuteDateBean
                            )
                            // Skips the reset below so the clicked record stays selected.
                            continue
                        }
                        (adapter1!!.list[i] as AiExecuteDateBean).isSelect = false
                    }
                    adapter1!!.notifyDataSetChanged()
                })

            )
            // Vertical scrolling is disabled so that the outer list scrolls the whole page instead
            // of the nested list.
            holder.binding.recycleAiExection.setLayoutManager(object :
                LinearLayoutManager(mActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            holder.binding.recycleAiExection.setAdapter(adapter1)
            if (adapter1 != null) {
                // Selection lives in each record's isSelect. It is set on the beans and not on the
                // adapter, so a rebind that creates a new adapter still shows the earlier choice.
                adapter1!!.refreshList(bean.list)
            }
        } else if (position == 1) {
            // Same as row 0, with adapter2 as the owner and adapter1 and adapter3 cleared.
            adapter2 = AiExecutionAdapter(
                mActivity,
                (ICommonItemClickCallback { view, clickPosition ->
                    if (adapter1 != null) {
                        for (i in 0 until adapter1!!.list.size) {
                            (adapter1!!.list[i] as AiExecuteDateBean).isSelect = false
                        }
                        adapter1!!.notifyDataSetChanged()
                    }
                    if (adapter3 != null) {
                        for (i in 0 until adapter3!!.list.size) {
                            (adapter3!!.list[i] as AiExecuteDateBean).isSelect = false
                        }
                        adapter3!!.notifyDataSetChanged()
                    }
                    for (i in 0 until adapter2!!.list.size) {
                        if (i == clickPosition) {
                            (adapter2!!.list[i] as AiExecuteDateBean).isSelect = true
                            callback.playHistoryVideo(
                                (adapter2!!.list[i] as AiExecuteDateBean).deviceId.toString(),
                                (adapter2!!.list[i] as AiExecuteDateBean).createTime!!,
                                "${bean.dateTime} 23:59:59",
                                adapter2!!.list[i] as AiExecuteDateBean
                            )
                            continue
                        }
                        (adapter2!!.list[i] as AiExecuteDateBean).isSelect = false
                    }
                    adapter2!!.notifyDataSetChanged()
                })

            )
            holder.binding.recycleAiExection.setLayoutManager(object :
                LinearLayoutManager(mActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            holder.binding.recycleAiExection.setAdapter(adapter2)
            if (adapter2 != null) {
                adapter2!!.refreshList(bean.list)
            }
        } else if (position == 2) {
            // Same as row 0, with adapter3 as the owner and adapter1 and adapter2 cleared.
            adapter3 = AiExecutionAdapter(
                mActivity,
                (ICommonItemClickCallback { view, clickPosition ->
                    if (adapter1 != null) {
                        for (i in 0 until adapter1!!.list.size) {
                            (adapter1!!.list[i] as AiExecuteDateBean).isSelect = false
                        }
                        adapter1!!.notifyDataSetChanged()
                    }
                    if (adapter2 != null) {
                        for (i in 0 until adapter2!!.list.size) {
                            (adapter2!!.list[i] as AiExecuteDateBean).isSelect = false
                        }
                        adapter2!!.notifyDataSetChanged()
                    }
                    for (i in 0 until adapter3!!.list.size) {
                        if (i == clickPosition) {
                            (adapter3!!.list[i] as AiExecuteDateBean).isSelect = true
                            callback.playHistoryVideo(
                                (adapter3!!.list[i] as AiExecuteDateBean).deviceId.toString(),
                                (adapter3!!.list[i] as AiExecuteDateBean).createTime!!,
                                "${bean.dateTime} 23:59:59",
                                adapter3!!.list[i] as AiExecuteDateBean
                            )
                            continue
                        }
                        (adapter3!!.list[i] as AiExecuteDateBean).isSelect = false
                    }
                    adapter3!!.notifyDataSetChanged()
                })

            )
            holder.binding.recycleAiExection.setLayoutManager(object :
                LinearLayoutManager(mActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            holder.binding.recycleAiExection.setAdapter(adapter3)
            if (adapter3 != null) {
                adapter3!!.refreshList(bean.list)
            }
        }
    }

    /**
     * Re-marks the selection from outside, for example when playback moves on. It does nothing
     * unless rows 0, 1 and 2 have all been bound. A record is selected only when both its
     * createTime equals startTime and its deviceId equals deviceId. More than one record can end
     * up selected if several match, and all others are cleared.
     */
    fun suspendLink(startTime: String?, deviceId: Int) {
        if (adapter1 != null && adapter2 != null && adapter3 != null) {
            for (i in 0 until adapter1!!.list.size) {
                if ((adapter1!!.list[i] as AiExecuteDateBean).createTime == startTime && (adapter1!!.list[i] as AiExecuteDateBean).deviceId == deviceId) {
                    (adapter1!!.list[i] as AiExecuteDateBean).isSelect = true
                } else {
                    (adapter1!!.list[i] as AiExecuteDateBean).isSelect = false
                }
            }
            if (adapter1 != null) {
                adapter1!!.notifyDataSetChanged()
            }
            for (i in 0 until adapter2!!.list.size) {
                if ((adapter2!!.list[i] as AiExecuteDateBean).createTime == startTime && (adapter2!!.list[i] as AiExecuteDateBean).deviceId == deviceId) {
                    (adapter2!!.list[i] as AiExecuteDateBean).isSelect = true
                } else {
                    (adapter2!!.list[i] as AiExecuteDateBean).isSelect = false
                }
            }
            if (adapter2 != null) {
                adapter2!!.notifyDataSetChanged()
            }
            for (i in 0 until adapter3!!.list.size) {
                if ((adapter3!!.list[i] as AiExecuteDateBean).createTime == startTime && (adapter3!!.list[i] as AiExecuteDateBean).deviceId == deviceId) {
                    (adapter3!!.list[i] as AiExecuteDateBean).isSelect = true
                } else {
                    (adapter3!!.list[i] as AiExecuteDateBean).isSelect = false
                }
            }
            if (adapter3 != null) {
                adapter3!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Must be called before the target row is bound, for instance before the data is refreshed,
     * because the flag is only read in onBindViewHolder.
     */
    fun playBackFrist(fristPlayBack: Boolean, playPosition: Int) {
        this.isFristPlayBack = fristPlayBack
        this.playBackPosition = playPosition
    }

    inner class ViewHolder(var binding: ItemExecuteDateBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Goes through the row's click listener so that the icon and list visibility change
         * together. It acts only when isExpand is true before the click.
         */
        fun showAiButtom() {
            if (binding.pickUpIcon.isExpand) {
                binding.llPickUp.performClick()
            }
        }

        // 收起并隐藏执行列表
        fun hideRecycle() {
            // Acts only when isExpand is false, the state in which the click listener leaves the
            // list shown, so a collapsed row is left alone.
            if (!binding.pickUpIcon.isExpand) {
                binding.pickUpIcon.switchState(true)
                binding.recycleAiExection.visibility = View.GONE
            }
        }
    }

    /**
     * Gets the selected record with the time range to play. The end time is always the last second
     * of that record's date row.
     */
    interface IAiExecuteDateCallback {
        fun playHistoryVideo(
            deviceId: String,
            startTime: String,
            endTime: String,
            detailBean: AiExecuteDateBean?
        )
    }
}
