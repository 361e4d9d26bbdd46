/*
 * Shows image and video records as a grid of square cells, grouped under sticky headers by the
 * clock hour of lastModified. The spans set up on attach widen the last cell of each hour to fill
 * its row, so each hour starts on a fresh row. This relies on the records of one hour sitting next
 * to each other in mList. Each cell also shows how much of the configured retention time has
 * passed, and reports taps through the constructor callbacks.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseTempdbChooseBinding
import com.teldatro.lib_patrol_shop.databinding.ItemTempdbHeaderBinding
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.TimeUtil
import kotlin.math.ceil

/**
 * onItemClick gets the position when the select icon is tapped, callback gets the position when
 * the rest of the cell is tapped, and progressClick gets the ring view plus the remaining days.
 */
class ItemTempdbChooseAdapter(
    activity: Activity,
    private val onItemClick: (Int) -> Unit,
    private val callback: (position: Int) -> Unit,
    private val progressClick: (view: View?, size: Int) -> Unit
) : BaseRecyclerViewAdapter<CruiseShopParentListPic>(activity),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder?> {

    /**
     * Column count used for both the cell size and the span arithmetic; the span sizes below
     * assume the GridLayoutManager has this many spans.
     */
    val COLUMN_NUM = 4
    private val point = DeviceUtils.getScreenSize(activity)

    private inner class ViewHolder(var binding: ItemCruiseTempdbChooseBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderHolder(private val binding: ItemTempdbHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindHead(position: Int) {
            // Shows the same hour bucket that getHeaderId groups by, followed by the localized
            // hour word.
            binding.tvHeader.text = TimeUtil.stampToDate("yyyy/MM/dd HH", getItem(position).lastModified) + mActivity.getString(
                R.string.hour
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCruiseTempdbChooseBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Cells are square and a quarter of the screen width on each side, e.g. 1080 / 4 = 270.
        val layoutParams =
            ConstraintLayout.LayoutParams(point.x / COLUMN_NUM, point.x / COLUMN_NUM)
        holder.binding.root.layoutParams = layoutParams
        val bean = mList[position]
        // Values other than "0" and "1" leave the play icon as the recycled view had it.
        if (bean.attachType == "0") {
            holder.binding.itemPlay.visibility = View.GONE
        } else if (bean.attachType == "1") {
            holder.binding.itemPlay.visibility = View.VISIBLE
        }
        holder.binding.itemImg.loadImage(bean.url) {
            skipCache(true)
            cacheStrategy(ImageOptions.CacheStrategy.NONE)
        }
        holder.binding.itemSelect.setImageResource(if (bean.isClick) R.drawable.ico_contact_select else R.drawable.ico_unselect_white)
        // Only the position is reported; the adapter never changes isClick, so the caller must
        // update the bean and refresh before the icon changes.
        holder.binding.itemSelect.setOnClickListener { view: View? ->
            onItemClick(
                position
            )
        }
        holder.binding.llState.visibility = if (bean.isMark) View.VISIBLE else View.GONE
        //设置进度条
        if (getInvalidDays(bean) > 1) {
            holder.binding.cpInvalid.setProgress(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_80FFFFFF
                ),
                ContextCompat.getColor(mActivity, R.color.color_FF45D483),
                getInvalidPercent(bean)
            )
            holder.binding.tvInvalid.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF45D483
                )
            )
        } else {
            // 失效天数
            holder.binding.cpInvalid.setProgress(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_80FFFFFF
                ),
                ContextCompat.getColor(mActivity, R.color.color_FFFF3535),
                getInvalidPercent(bean)
            )
            holder.binding.tvInvalid.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFFF3535
                )
            )
        }
        holder.binding.tvInvalid.text = getInvalidDays(bean).toString()
        holder.binding.cpInvalid.setOnClickListener {
            progressClick(holder.binding.cpInvalid, getInvalidDays(bean))
        }
        holder.binding.root.setOnClickListener { view: View? -> callback(position) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position + 1 >= itemCount) return 1
                    return if (getHeaderId(position) == getHeaderId(position + 1)) {
                        1
                    } else {
                        // The last cell of a section fills its row: 6 items give 6 % 4 = 2, so a
                        // 3-span cell follows one single cell on the second row. Remainders 1, 3
                        // and 0 give 4, 2 and 1 spans, and the list's final item stays at 1 from
                        // the check above.
                        val sectionNum = getSectionNum(position)
                        if (sectionNum % COLUMN_NUM == 0) {
                            1
                        } else if (sectionNum % COLUMN_NUM == 1) {
                            COLUMN_NUM
                        } else if (sectionNum % COLUMN_NUM == 2) {
                            3
                        } else if (sectionNum % COLUMN_NUM == 3) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats the time as year, month, day and hour digits, so records in the same clock hour
     * share an id and later hours give larger ids.
     */
    override fun getHeaderId(position: Int): Long {
        return TimeUtil.stampToDate("yyyyMMddHH", getItem(position).lastModified).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderHolder {
        val layoutInflater = LayoutInflater.from(mActivity)
        val binding = ItemTempdbHeaderBinding.inflate(layoutInflater, parent, false)
        return HeaderHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as HeaderHolder).onBindHead(position)
    }

    /**
     * Scans from the start, restarting the count whenever an item of another hour comes before
     * position, and stops once the run holding position has ended. For hours A A B B B and
     * position 3, the A items never match and the three B items are counted, giving 3.
     */
    fun getSectionNum(position: Int): Int {
        var sectionNum = 0
        for (i in 0 until itemCount) {
            if (TimeUtil.stampToDate("yyyyMMddHH", mList[i].lastModified)
                    .toLong() == getHeaderId(position)
            ) {
                sectionNum += 1
                if (i + 1 < itemCount) {
                    if (getHeaderId(i + 1) != getHeaderId(position) && i + 1 > position) {
                        break
                    }
                }
            } else {
                if (i < position) {
                    sectionNum = 0
                }
            }
        }
        return sectionNum
    }

    /**
     * 距离失效天数
     */
    private fun getInvalidDays(bean: CruiseShopParentListPic): Int {
        // The retention setting is treated as hours: elapsed hours are subtracted from it, and the
        // rest is divided by 24 and rounded up, so a partial day counts as a whole one. Past
        // expiry the result is zero or negative.
        return ceil(
            (CruiseConfigUtils.getTempDbInvalidTime(mActivity) - ((System.currentTimeMillis() - bean.lastModified).toDouble() / (60 * 60 * 1000).toDouble())) / 24
        ).toInt()
    }

    /**
     * 距离失效天数占比
     */
    private fun getInvalidPercent(bean: CruiseShopParentListPic): Int {
        // Integer percent of the retention time already used, truncated: 30 h of 72 h gives 3000 /
        // 72 = 41. It passes 100 after expiry, since nothing caps it.
        return ((System.currentTimeMillis() - bean.lastModified) * 100 / (CruiseConfigUtils.getTempDbInvalidTime(
            mActivity
        ) * 60L * 60 * 1000)).toInt()
    }
}
