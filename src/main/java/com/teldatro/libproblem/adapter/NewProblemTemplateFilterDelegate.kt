/*
 * Draws and drives a filter row for picking a template, and it handles only ProblemFilterResult
 * items whose type is 6. On each bind, convert sets the title and shows the chosen template name.
 * It then highlights either the "all" option or the select option, depending on whether
 * result.tempate has an id. A tap on the select option goes back through
 * IProblemFilterCallback.onItemClick, since the actual choice is made elsewhere. A tap on "all"
 * clears the template name and id stored on the bound item and reports onClearInfo. The bound item
 * is the shared state that both the taps and later binds read.
 */
package com.teldatro.libproblem.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.CompanyConfigUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

/**
 * isHasClean decides whether the clean icon is shown. When callback is null, every tap only
 * restyles the row and reports nothing.
 */
class NewProblemTemplateFilterDelegate(private val mContext: Context, private val isHasClean: Boolean,
                                       private val callback: IProblemFilterCallback?): ItemViewDelegate<ProblemFilterResult> {


    override fun getItemViewLayoutId(): Int {
        return R.layout.item_template_filter_time_new
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        // Only items of type 6 are drawn with this delegate.
        return item.type == 6
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        val title = holder.getView<TextView>(R.id.filter_title)
        val noSelect = holder.getView<TextView>(R.id.filter_select_num)
        val tvAll = holder.getView<TextView>(R.id.tv_all)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        val selectOne = holder.getView<ImageView>(R.id.filter_clean)
        if(isHasClean) {
            selectOne.visibility = View.VISIBLE
        } else {
            selectOne.visibility = View.GONE
        }
        noSelect.setText(R.string.problem_select_multi)
        // The two known descriptions are swapped for localized resource strings, and any other
        // non-null desc is shown as it is. A null desc leaves whatever title text the recycled
        // view already held.
        result.desc?.let {
            when(it) {
                "检查模板" -> {
                    title.text = mContext.getString(R.string.check_template)
                }
                "点检项模板" -> {
                    title.text = mContext.getString(R.string.check_item_filter_template)
                }
                else -> {
                    title.text = it
                }
            }
        }
        // The alias translation runs on the final title text, so it also applies to the raw desc
        // fallback.
        title.text = CompanyConfigUtils.translateAlias(mContext,title.text.toString())
        result.tempate?.let {
            // A null or empty name keeps the previous text, which the empty-id branch below may
            // then replace with the placeholder.
            if(it.name?.length?:0 > 0) {
                tvSelect.text = it.name
            }
        }
        // A null or empty id means no template is chosen. The "all" option gets the selected
        // style, the select option shows the placeholder, and name and id are set to empty strings
        // so later reads see "" rather than a stale name.
        if(TextUtils.isEmpty(result.tempate?.id)) {
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            tvSelect.text = mContext.getString(R.string.problem_audit_select)
            result.tempate?.name = ""
            result.tempate?.id = ""
        } else {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
        }
        // throttleFirst keeps only the first click in each 600 ms window, so a double tap fires
        // onItemClick once. The highlight moves at once, before any template is picked, and the
        // callback gets the item id and the fixed type 6.
        RxView.clicks(tvSelect).throttleFirst(600,TimeUnit.MILLISECONDS).subscribe {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            callback?.onItemClick(result.id,6)
        }

        // Writes the cleared state into the bound item so it survives the next convert, then
        // passes result.type to onClearInfo.
        RxView.clicks(tvAll).subscribe{
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            tvSelect.text = mContext.getString(R.string.problem_audit_select)
            result.tempate?.name = ""
            result.tempate?.id = ""
            callback?.onClearInfo(result.type)
        }
        RxView.clicks(selectOne).subscribe {
            // The clean icon reports through onTimeClick with true and an empty string.
            callback?.onTimeClick(result.id,true,"")
        }
    }
}
