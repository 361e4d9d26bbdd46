/*
 * Renders the type-7 filter row of a multi-type list, with a "select" option that shows the chosen
 * template name and an "all" option that clears it. convert first paints both options from the
 * item's current template, highlighting "all" when the template id is empty and "select"
 * otherwise. It then wires click streams: tapping "select" highlights it and hands the item id and
 * type 7 to the callback, while tapping "all" empties the template's name and id and asks the
 * callback to clear that type. The item's template object is the shared state, and it is changed
 * here directly.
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
import com.teldatro.utils.CompanyConfigUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class TemplateFilterDelegate(
    private val mContext: Context,
    private val callback: IProblemFilterCallback?
) : ItemViewDelegate<ProblemFilterResult> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_template_filter_time
    }

    /**
     * The same 7 is passed to onItemClick below, so the two values must stay in step.
     */
    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        return item.type==7
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {

        val tvTitle = holder.getView<TextView>(R.id.filter_title)
        val tvSelectNum = holder.getView<TextView>(R.id.filter_select_num)
        val selectAllTv = holder.getView<TextView>(R.id.tv_all)
        val tv_select = holder.getView<TextView>(R.id.tv_select)
        val clear = holder.getView<ImageView>(R.id.filter_clean)
        // These resets run on every bind because row views are recycled.
        clear.visibility = View.GONE
        tvSelectNum.setText(
            R.string.problem_select_multi)

        if (result.getDesc() != null) {
            tvTitle.text = result.getDesc()
        }

        // If desc is null, the text already held by the view is translated instead.
        tvTitle.setText(CompanyConfigUtils.translateAlias(mContext,tvTitle.text.toString()))
        // Only a non-empty name overwrites the select label; otherwise the branch below supplies
        // the placeholder when the id is empty.
        val length= result.getTempate()?.name?.length?:0
        if(length>0){
            tv_select.setText(result.getTempate()?.name)
        }

        // An empty or null id means no template is chosen, so both fields are normalised to empty
        // strings. This does nothing when the template itself is null.
        if (TextUtils.isEmpty(result.getTempate()?.id)) {
            selectAllTv.setBackgroundResource(R.drawable.problem_common_tv_bg)
            selectAllTv.setTextColor(0xFFFF9900.toInt())
            tv_select.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tv_select.setTextColor(0x66000000.toInt())
            tv_select.text = mContext.getString(R.string.problem_audit_select)
            result.getTempate()?.name=""
            result.getTempate()?.id=""
            tvSelectNum.setText(R.string.problem_select_multi)
        } else {
            tv_select.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tv_select.setTextColor(0xFFFF9900.toInt())
            selectAllTv.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            selectAllTv.setTextColor(0x66000000.toInt())

        }

        // throttleFirst drops further taps within 600 ms of the first, so a burst of taps fires
        // the callback once.
        RxView.clicks(tv_select).throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe {
                tv_select.setBackgroundResource(R.drawable.problem_common_tv_bg)
                tv_select.setTextColor(0xFFFF9900.toInt())
                selectAllTv.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                selectAllTv.setTextColor(0x66000000.toInt())
                // Only the highlight changes here; choosing the template itself is left to the
                // callback.
                callback?.onItemClick(result.getId(),7)
            }

        // Unlike select, this stream has no throttle, so each tap resets the template and calls
        // onClearInfo with the item's type.
        RxView.clicks(selectAllTv).subscribe {
            selectAllTv.setBackgroundResource(R.drawable.problem_common_tv_bg)
            selectAllTv.setTextColor(0xFFFF9900.toInt())
            tv_select.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tv_select.setTextColor(0x66000000.toInt())
            tv_select.text = mContext.getString(R.string.problem_audit_select)
            result.getTempate()?.name=""
            result.getTempate()?.id=""
            tvSelectNum.setText(R.string.problem_select_multi)
            callback?.onClearInfo(result.type)
        }

    }


}
