/*
 * Binds the filter row for type 10 that holds a start time and an end time. Each label shows the
 * stored time or a prompt when the time is empty. Taps on either label go through a 600 ms
 * throttle to the nullable callback's onTimeClick. The call carries the row id, a flag that is
 * true for the start time, and the value captured at bind time.
 */
package com.teldatro.libproblem.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

/**
 * @desc 代理
 **/
class ProblemTime2Delegate constructor(private val mContext: Context, private val callback: IProblemFilterCallback?) : ItemViewDelegate<ProblemFilterResult> {

    val TAG = "ProblemTimeDelegate"

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_filter_time_two
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        return item.type == 10
    }

    /**
     * Holds the last bound row. Each convert overwrites it, so with several type-10 rows only the
     * most recent survives.
     */
    var data: ProblemFilterResult? = null

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        data = result

        val tvTitle = holder.getView<TextView>(R.id.filter_title)
        val tvTimeStart = holder.getView<TextView>(R.id.problem_filter_time_start)
        val tvTimeEnd = holder.getView<TextView>(R.id.problem_filter_time_end)

        // An empty or null time shows the matching "select" prompt instead.
        tvTimeStart.setText(if (TextUtils.isEmpty(result.startTime)) mContext.getString(R.string.select_start_time) else result.startTime)
        tvTimeEnd.setText(if (TextUtils.isEmpty(result.endTime)) mContext.getString(R.string.select_end_time) else result.endTime)

        // 生成周期字段
        tvTitle.text = mContext.getString(R.string.generated_time)

        // The time passed along is the one read at bind, so a change made after binding is seen
        // only after the row is bound again.
        RxView.clicks(tvTimeStart).throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe { unit ->
                    callback?.onTimeClick(result.id, true, result.startTime)
                }
        RxView.clicks(tvTimeEnd).throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe { unit ->
                    callback?.onTimeClick(result.id, false, result.endTime)
                }

        KLog.i(TAG, "start time: ${result.startTime}")

    }
}
