/*
 * Builds one row of a problem filter list for a fixed set of filter types: a title, an option that
 * clears the filter (selectTv), an option that picks a value (addourTv) and an optional clean
 * icon. isForViewType claims rows by numeric type. convert sets the title and chooses whether the
 * row is backed by the result's contact or its shop object, then setFilterObj highlights one of
 * the two options. Clicks restyle the options and report to IProblemFilterCallback: picking calls
 * onItemClick, clearing empties the backing object and calls onClearInfo, and the clean icon calls
 * onTimeClick.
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
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * Row delegate for ProblemFilterResult items; isHasClean only decides whether the clean icon is
 * shown, and a null callback means clicks still restyle the options but notify nobody.
 */
class NewProblemContactDelegate(private val mContext: Context, private val isHasClean: Boolean, private val callback: IProblemFilterCallback?) : ItemViewDelegate<ProblemFilterResult> {

    private val TAG = "ProblemContactDelegate"
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_filter_contact_new
    }

    override fun isForViewType(
        item: ProblemFilterResult,
        position: Int,
    ): Boolean {
        // Every type listed here has a branch in convert's first when, and each of them except 5,
        // 8, 9, 11 and 14 is backed by the contact object; any other type is left to other
        // delegates.
        return item.type == 4                   //整改人
                || item.type == 5
                || item.type == 8               //场景选择
                || item.type == 9               //任务名称
                || item.type == 14              //奖惩来源
                || item.type == 11              //标签
                || item.type == 12              //创建人
                || item.type == 13              //抄送人
                || item.type == 15              //计划巡店
                || item.type == 18              //门店类型
    }

    /**
     * Called on every bind; when result is null, only the clean icon's visibility is set and no
     * click handlers are attached.
     */
    override fun convert(
        holder:ViewHolder,
        result:ProblemFilterResult?,pos:Int,
    ) {
        val titleTv = holder.getView<TextView>(R.id.problem_filter_contact_title)
        val selectNumTv = holder.getView<TextView>(R.id.problem_filter_contact_select_num)
        val selectTv = holder.getView<TextView>(R.id.tv_all)
        val addourTv = holder.getView<TextView>(R.id.tv_select)
        val clean = holder.getView<ImageView>(R.id.filter_clean)
        if (isHasClean) {
            clean.visibility = View.VISIBLE
        } else {
            clean.visibility = View.GONE
        }
        if (result != null) {
            // Types 4, 12, 13, 15 and 18 read result.contact, and types 5, 8, 9, 11 and 14 read
            // result.shop; the clear handler below uses the same split, so a new type must be
            // added to both.
            when (result.type) {
                4 -> {
                    titleTv.setText(R.string.ai_rectification_no_mark)
                    selectNumTv.setText(R.string.problem_select_multi)
                    KLog.i(TAG, "result.contact:" + result.contact)
                    setFilterObj(result.contact, selectTv, addourTv)
                }
                5 -> {
                    titleTv.setText(R.string.handover_department)
                    selectNumTv.text = ""
                    setFilterObj(result.shop, selectTv, addourTv)
                }
                8 -> {
                    titleTv.setText(R.string.scene_change)
                    selectNumTv.text = ""
                    setFilterObj(result.shop, selectTv, addourTv)
                }
                9 -> {
                    titleTv.setText(R.string.mission_name)
                    selectNumTv.text = ""
                    setFilterObj(result.shop, selectTv, addourTv)
                }
                18 -> {
                    titleTv.setText(R.string.store_type)
                    selectNumTv.setText(mContext.getString(R.string.problem_select_multi))
                    setFilterObj(result.contact, selectTv, addourTv)
                }
                11 -> {
                    titleTv.setText(R.string.membership_create_tag)
                    selectNumTv.text = ""
                    setFilterObj(result.shop, selectTv, addourTv)
                }
                12 -> {
                    titleTv.setText(R.string.str_creator)
                    selectNumTv.setText(R.string.problem_select_multi)
                    setFilterObj(result.contact, selectTv, addourTv)
                }
                13 -> {
                    titleTv.setText(R.string.task_create_ccperson)
                    selectNumTv.setText(R.string.problem_select_multi)
                    setFilterObj(result.contact, selectTv, addourTv)
                }
                14 -> {
                    titleTv.setText(R.string.reward_punishment_source)
                    selectNumTv.setText(mContext.getString(R.string.problem_select_multi))
                    setFilterObj(result.shop, selectTv, addourTv)
                }
                15 -> {
                    titleTv.setText(R.string.cruise_shop_plan)
                    selectNumTv.setText(mContext.getString(R.string.problem_select_multi))
                    setFilterObj(result.contact, selectTv, addourTv)
                }
                else -> {}
            }
            // Runs after the type-based title, so a recognised desc overrides it; for example,
            // type 4 with desc "创建人" ends up showing str_creator. An unrecognised non-null desc is
            // shown verbatim, and a null desc keeps the title chosen by type.
            when (result.desc) {
                "门店/组织架构" -> titleTv.text = mContext.getString(R.string.shop_or_org)
                "范围(门店或组织架构)" -> titleTv.text = mContext.getString(R.string.store_organizational_structure)
                "标签" -> titleTv.text = mContext.getString(R.string.membership_create_tag)
                "门店" -> titleTv.text = mContext.getString(R.string.membership_department)
                "创建人" -> titleTv.text = mContext.getString(R.string.str_creator)
                "受款人" -> titleTv.text = mContext.getString(R.string.payee)
                "巡检人" -> titleTv.text = mContext.getString(R.string.inspector)
                "抄送人" -> titleTv.text = mContext.getString(R.string.task_create_ccperson)
                "整改人" -> titleTv.text = mContext.getString(R.string.ai_rectification_no_mark)
                "申请人" -> titleTv.text = mContext.getString(R.string.applicant)
                "任务名称" -> titleTv.text = mContext.getString(R.string.mission_name)
                "场景选择" -> titleTv.text = mContext.getString(R.string.scene_change)
                "奖惩来源" -> titleTv.text = mContext.getString(R.string.reward_punishment_source)
                "计划巡店" -> titleTv.text = mContext.getString(R.string.cruise_shop_plan)
                "门店类型" -> titleTv.text = mContext.getString(R.string.store_type)
                else -> if (result.desc != null) titleTv.text = result.desc
            }
            // Applied last, so the alias lookup sees whichever title won above.
            titleTv.text = CompanyConfigUtils.translateAlias(mContext, titleTv.text.toString())
            // throttleFirst keeps the first tap and drops further taps for 600 ms, so a quick
            // double tap fires onItemClick only once.
            RxView.clicks(addourTv).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe {
                // Only colours change here; the option's text keeps its current value until the
                // row is bound again.
                addourTv.setBackgroundResource(R.drawable.problem_common_tv_bg)
                addourTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                selectTv.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                selectTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                callback?.onItemClick(result.id, result.type)
            }
            // Unlike the pick option, this handler has no throttle, so every tap clears the row
            // and reports it.
            RxView.clicks(selectTv).subscribe {
                selectTv.setBackgroundResource(R.drawable.problem_common_tv_bg)
                selectTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                addourTv.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                addourTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                // The placeholder is set directly, because the emptied object would otherwise be
                // shown only on the next bind.
                addourTv.text = mContext.getString(R.string.problem_audit_select)
                // The backing object is emptied in place, so a later bind through setFilterObj
                // takes its empty-name branch; if the object is null, the ?. calls skip it.
                when(result.type){
                    4,
                    12,
                    13,
                    15,
                    18,
                    ->{
                        result.contact?.name = ""
                        result.contact?.id = ""
                    }
                    5,
                    8,
                    9,
                    11,
                    14,
                    ->{
                        result.shop?.name = ""
                        result.shop?.id = ""
                    }
                }
                // Called after the fields are emptied, so the callback sees the cleared object.
                callback?.onClearInfo(result.type)
            }
            RxView.clicks(clean).subscribe {
                // Passes the row id, true and an empty string, whatever the row type.
                callback?.onTimeClick(result.id, true, "")
            }
        }
    }

    /**
     * A non-empty name means a value is chosen: the pick option shows it and is highlighted. A
     * null or empty name (TextUtils.isEmpty treats both alike) shows the placeholder and
     * highlights the clear option instead. userId is only logged.
     */
    private fun setFilterObj(filterObj: ProblemFilterObj?, selectTv: TextView, addourTv: TextView) {
        KLog.i(TAG, "setFilterObj:name:" + filterObj?.name + ",ids: " + filterObj?.id + " ,userids:" + filterObj?.userId)
        if (!TextUtils.isEmpty(filterObj?.name)) {
            addourTv.text = filterObj?.name
            addourTv.setBackgroundResource(R.drawable.problem_common_tv_bg)
            addourTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            selectTv.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            selectTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
        } else {
            addourTv.text = mContext.getString(R.string.problem_audit_select)
            selectTv.setBackgroundResource(R.drawable.problem_common_tv_bg)
            selectTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            addourTv.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            addourTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
        }

    }
}
