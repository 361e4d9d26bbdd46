/*
 * Draws filter rows of type 2 as a time-range chooser, with a title, start and end time fields, an
 * "all" or "custom" toggle and an optional clear icon. convert fills the views from the bound
 * ProblemFilterResult, then attaches click streams that hand time picking, clearing and item taps
 * to IProblemFilterCallback. The item is shared state: taps read its current start and end time,
 * and the "all" path writes empty strings back into it. Binding ends by choosing the toggle state
 * from whether startTime is empty, so a recycled row always shows its own item's mode.
 */
package com.teldatro.libproblem.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class ProblemExpirationTimeDelegate(
    private val mContext: Context,
    private val isHasClean: Boolean,
    callback: IProblemFilterCallback?
) : ItemViewDelegate<ProblemFilterResult> {
    val TAG = "ProblemTimeDelegate"

    /**
     * Nullable, and every click handler checks it first, so with no callback each tap only changes
     * the views.
     */
    private var callback: IProblemFilterCallback? = null
    /**
     * One delegate serves every row, so this holds only the most recently bound item; the click
     * lambdas use the captured result instead.
     */
    var data: ProblemFilterResult? = null

    init {
        this.callback = callback
    }


    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_expiration_time
    }


    /**
     * Only items whose type is 2 are drawn by this delegate.
     */
    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        return item.type == 2
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        data = result
        //时间选择框
        //最外层item 标题
        var mTitle = holder.getView<TextView>(R.id.filter_title)
        //开始时间
        var mStartTime = holder.getView<TextView>(R.id.problem_filter_time_start)
        //结束时间
        var mEndTime = holder.getView<TextView>(R.id.problem_filter_time_end)
        //时间内容 全部
        var mAll = holder.getView<TextView>(R.id.tv_all)
        //时间内容 自定义
        var mDefined = holder.getView<TextView>(R.id.tv_defined)
        //自定义时：线性布局
        var mLinearTime = holder.getView<LinearLayout>(R.id.linear_time)
        //时间 清除选择
        var tvClean = holder.getView<ImageView>(R.id.filter_clean)

        // isHasClean is fixed at construction, so every row drawn by this delegate shows or hides
        // the clear icon alike.
        if (isHasClean)
            tvClean.visibility = View.VISIBLE;
        else
            tvClean.visibility = View.GONE;

        val title = data!!.desc
        // A null desc leaves the recycled title text untouched; the one known title is swapped for
        // a localized string, and any other desc is shown as is.
        if (title != null) {
            if (title == "到期时间") mTitle.text =
                mContext.getString(R.string.expiration_time) else mTitle.text = title
        }


        var mStartTimeStr = data!!.startTime
        // TextUtils.isEmpty is true for both null and "", so either one shows the placeholder
        // prompt instead of a time.
        mStartTime.text =
            if (TextUtils.isEmpty(mStartTimeStr)) mContext.getString(R.string.select_start_time) else mStartTimeStr
        var mEndTimeStr = data!!.endTime

        mEndTime.text =
            if (TextUtils.isEmpty(mEndTimeStr)) mContext.getString(R.string.select_end_time) else mEndTimeStr


        // throttleFirst lets only the first click in each 600 ms window through, so a quick double
        // tap asks for the picker once; true marks the start field.
        RxView.clicks(mStartTime).throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe {
                if (callback != null) {
                    callback!!.onTimeClick(result.id, true, result.startTime)
                }
            }

        // Same throttle; false marks the end field and the current end time is passed along.
        RxView.clicks(mEndTime).throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe {
                if (callback != null) {
                    callback!!.onTimeClick(result.id, false, result.endTime)
                }
            }

        // Not throttled, and it clears both times on the item itself before telling the callback,
        // so the item and the screen agree before onClearInfo runs.
        RxView.clicks(mAll)
            .subscribe {
                //不显示时间选择
                mLinearTime.visibility = View.GONE
                //全部
                mAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
                // 0xFFFF9900 is above Int.MAX_VALUE, so Kotlin types it as Long and toInt() gives
                // the ARGB int; 0x66000000 fits in an Int and needs no conversion.
                mAll.setTextColor(0xFFFF9900.toInt())
                //自定义时间段
                mDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                mDefined.setTextColor(0x66000000)
                result.setStartTime("")
                result.setEndTime("")
                mStartTime.text = mContext.getString(R.string.select_start_time)
                mEndTime.text = mContext.getString(R.string.select_end_time)
                if (callback != null) {
                    callback!!.onClearInfo(0)
                }
            }
        // Only switches the views to custom mode; the item's times stay as they were and the
        // callback is not told until a time is picked.
        RxView.clicks(mDefined)
            .subscribe {
                //显示时间选择
                mLinearTime.visibility = View.VISIBLE
                //自定义时间段
                mDefined.setBackgroundResource(R.drawable.problem_common_tv_bg)
                mDefined.setTextColor(0xFFFF9900.toInt())
                //全部
                mAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                mAll.setTextColor(0x66000000)
            }


        KLog.i(TAG, "start time: " + data!!.startTime)
        // The clear icon reports the item's id and type through onItemClick.
        RxView.clicks(tvClean)
            .subscribe {
                if (callback != null) {
                    callback!!.onItemClick(result.id, result.type)
                }
            }


        // Only startTime decides the mode: an item with an end time but no start time is shown as
        // "all", and its end time is blanked below.
        val startTime = data!!.startTime
        if (!TextUtils.isEmpty(startTime)) {
            //显示时间选择
            mLinearTime.visibility = View.VISIBLE
            //自定义时间段
            mDefined.setBackgroundResource(R.drawable.problem_common_tv_bg)
            mDefined.setTextColor(0xFFFF9900.toInt())
            //全部
            mAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            mAll.setTextColor(0x66000000)
        } else {
            //不显示时间选择
            mLinearTime.visibility = View.GONE
            //全部
            mAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            mAll.setTextColor(0xFFFF9900.toInt())
            //自定义时间段
            mDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            mDefined.setTextColor(0x66000000)
            // Writes back into the item, so after binding an empty start time leaves both fields
            // as "" rather than null.
            data!!.setStartTime("")
            data!!.setEndTime("")
            mStartTime.text = mContext.getString(R.string.select_start_time)
            mEndTime.text = mContext.getString(R.string.select_end_time)
        }
    }
}
