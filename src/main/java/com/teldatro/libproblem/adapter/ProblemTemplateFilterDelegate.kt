/*
 * Binds the filter row that chooses a template, showing an "all" choice beside a "select" choice
 * and an optional clean icon. Each bind applies the highlight style to whichever choice matches
 * the stored template id, and sets the title from the row description. It then attaches click
 * streams that restyle the two choices and report to the nullable callback. Tapping "select"
 * leaves the actual choosing to the callback. Tapping "all" clears the template's name and id in
 * place on the bound row.
 */
package com.teldatro.libproblem.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

/**
 * isHasClean only decides whether the clean icon is shown; with a null callback, every click still
 * restyles the row but reports nothing.
 */
class ProblemTemplateFilterDelegate constructor(private val mContext: Context, private val isHasClean: Boolean, private val callback: IProblemFilterCallback?) : ItemViewDelegate<ProblemFilterResult> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_template_filter_time
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        // Only rows whose type is 6 use this layout.
        return item.type == 6
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        val tvTitle = holder.getView<TextView>(R.id.filter_title)
        val tvSubDesc = holder.getView<TextView>(R.id.filter_select_num)
        val tvAll = holder.getView<TextView>(R.id.tv_all)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        val ivClean = holder.getView<ImageView>(R.id.filter_clean)
        if (isHasClean) {
            ivClean.visibility = View.VISIBLE
        } else {
            ivClean.visibility = View.GONE
        }
        tvSubDesc.setText(R.string.problem_select_multi)

        val desc = result.desc
        // A null description leaves the title untouched, so a recycled holder keeps whatever text
        // it showed before.
        if (desc != null) {
            when (desc) {
                "检查模板" -> tvTitle.text = mContext.getString(R.string.check_template)
                "点检项模板" -> tvTitle.text = mContext.getString(R.string.check_item_filter_template)
                else -> tvTitle.text = desc
            }
        }

        // The select label takes the template name only when it is non-empty; otherwise the label
        // keeps its current text until the empty-id branch below sets the prompt.
        if ((result.tempate?.name?.length ?: 0) > 0) tvSelect.text = result.tempate?.name
        // A null or empty id counts as "all". The template's name and id are then normalized to
        // empty strings so later binds take this same branch.
        if (TextUtils.isEmpty(result.tempate?.id)) {
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(0xffff9900.toInt())
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(0x66000000)
            tvSelect.text = mContext.getString(R.string.problem_audit_select)
            result.tempate?.name = ""
            result.tempate?.id = ""
        } else {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(0xffff9900.toInt())
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(0x66000000)
        }

        // throttleFirst drops repeat taps within 600 ms. The highlight moves to "select" at once,
        // before the callback has chosen anything.
        RxView.clicks(tvSelect).throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe {
                    tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
                    tvSelect.setTextColor(0xffff9900.toInt())
                    tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    tvAll.setTextColor(0x66000000)
                    callback?.onItemClick(result.id, 6)
                }

        // No throttle here. The template is cleared on the shared result object, and onClearInfo
        // receives the row type rather than its id.
        RxView.clicks(tvAll).subscribe {
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(0xffff9900.toInt())
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(0x66000000)
            tvSelect.text = mContext.getString(R.string.problem_audit_select)
            result.tempate?.name = ""
            result.tempate?.id = ""
            callback?.onClearInfo(result.type)
        }

        // The clean icon reports through onTimeClick with the row id, true and an empty time
        // string.
        RxView.clicks(ivClean).subscribe {
            callback?.onTimeClick(result.id, true, "")
        }
    }
}
