/*
 * Renders one filter row in a RecyclerView multi-type list, for rows that pick either a
 * contact-like or a shop-like value. isForViewType claims the row for eleven type codes. convert
 * sets the title and hint for the code, lets a non-null desc replace that title, then runs the
 * title through the company alias translation. setFilterObj picks which toggle label is
 * highlighted, and click subscriptions report taps through the optional callback.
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
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * isHasClean only controls whether the clean icon is shown. When callback is null, taps still
 * change the highlighting but notify nobody.
 */
class ProblemContactDelegate(private val mContext: Context, private val isHasClean: Boolean, private val callback: IProblemFilterCallback?) : ItemViewDelegate<ProblemFilterResult> {


    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_filter_contact
    }

    override fun isForViewType(item: ProblemFilterResult?, position: Int): Boolean {
        // The item is force-unwrapped, so a null item throws here. The accepted codes are 4, 5, 8,
        // 9, 11 through 15, 18 and 19.
        return item!!.type == 4 || item.type == 5 || item.type == 8 || item.type == 9 || item.type == 11 || item.type == 12 || item.type == 13 || item.type == 14 || item.type == 15 || item.type == 18 || item.type == 19
    }

    override fun convert(holder: ViewHolder, model: ProblemFilterResult?, position: Int) {

        val view = holder!!.getView<View>(R.id.problem_filter_contact_title) as TextView
        val moreV = holder.getView<TextView>(R.id.problem_filter_contact_select_num)
        val tvAll = holder.getView<TextView>(R.id.tv_all)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        val ivClean = holder.getView<ImageView>(R.id.filter_clean)
        // Visibility is set on every bind in both branches, because a recycled holder may still
        // carry the state of its previous row.
        if (isHasClean) {
            ivClean.visibility = View.VISIBLE

        } else {
            ivClean.visibility = View.GONE
        }
        model?.let {
            // Codes 4, 12, 13, 15, 18 and 19 read model.contact, and codes 5, 8, 9, 11 and 14 read
            // model.shop. The tvAll click handler below clears the same split. Codes 8, 9 and 11
            // leave the hint blank, and 19 shows the single-choice hint instead of multi.
            when (it.type) {
                4 -> {
                    view.setText(R.string.ai_rectification_no_mark)
                    moreV.setText(R.string.problem_select_multi)
// 联系人
                    KLog.i(TAG, "result.contact:" + model.contact)
                    setFilterObj(model.contact, tvAll, tvSelect)
                }

                5 -> {

                    view.setText(R.string.handover_department)
                    moreV.setText(R.string.problem_select_multi)
                    setFilterObj(model.shop, tvAll, tvSelect)
                }
                8 -> {
                    view.setText(R.string.scene_change)
                    moreV.setText("")
                    setFilterObj(model.shop, tvAll, tvSelect)
                }
                9 -> {
                    view.setText(R.string.mission_name)
                    moreV.setText("")
                    setFilterObj(model.shop, tvAll, tvSelect)
                }
                //create_tag
                11 -> {
                    view.setText(R.string.membership_create_tag)
                    moreV.setText("")
                    setFilterObj(model.shop, tvAll, tvSelect)
                }

                12 -> {
                    view.setText(R.string.str_creator)
                    moreV.setText(R.string.problem_select_multi)
// 创建人
                    setFilterObj(model.contact, tvAll, tvSelect)
                }
// 抄送人
                13 -> {
                    view.setText(R.string.task_create_ccperson)
                    moreV.setText(R.string.problem_select_multi)
                    setFilterObj(model.contact, tvAll, tvSelect)
                }
// 奖惩来源
                14 -> {
                    view.setText(R.string.reward_punishment_source)
                    moreV.setText(mContext.getString(R.string.problem_select_multi))
                    setFilterObj(model.shop, tvAll, tvSelect)
                }
// 计划巡店
                15 -> {
                    view.setText(R.string.plan_cruise_name)
                    moreV.setText(mContext.getString(R.string.problem_select_multi))
                    setFilterObj(model.contact, tvAll, tvSelect)
                }
                18 -> {
                    view.setText(R.string.store_type)
                    moreV.setText(mContext.getString(R.string.problem_select_multi))
                    setFilterObj(model.contact, tvAll, tvSelect)
                }
                19 -> {
                    view.setText(R.string.inspection_capture_task_name)
                    moreV.setText(mContext.getString(R.string.problem_select_single))
                    setFilterObj(model.contact, tvAll, tvSelect)
                }
            }
            // This runs after the type switch, so a non-null desc always wins over the title
            // chosen by code. Known labels map to string resources, and any other text is shown
            // verbatim.
            model.desc?.let {
                when (it) {
                    "创建人" -> view.text = mContext.getString(R.string.str_creator)
                    "受理人" -> view.text = mContext.getString(R.string.acceptor)
                    "整改人" -> view.text = mContext.getString(R.string.ai_rectification_no_mark)
                    "抄送人" -> view.text = mContext.getString(R.string.task_create_ccperson)
                    "巡检人" -> view.text = mContext.getString(R.string.inspector)
                    "标签" -> view.text = mContext.getString(R.string.membership_create_tag)
                    "任务名称" -> view.text = mContext.getString(R.string.mission_name)
                    "门店" -> view.text = mContext.getString(R.string.membership_department)
                    "场景选择" -> view.text = mContext.getString(R.string.scene_change)
                    "申请人" -> view.text = mContext.getString(R.string.applicant)
                    "奖惩来源" -> view.text = mContext.getString(R.string.reward_punishment_source)
                    "受款人" -> view.text = mContext.getString(R.string.payee)
                    "计划巡店" -> view.text = mContext.getString(R.string.cruise_shop_plan)
                    "范围(门店或组织架构)" -> view.text = mContext.getString(R.string.store_organizational_structure)
                    "点检/抓拍任务名称" -> view.text = mContext.getString(R.string.inspection_capture_task_name)
                    "门店/组织架构" -> view.text = mContext.getString(R.string.shop_or_org)
                    "计划巡店名称" -> view.text = mContext.getString(R.string.plan_cruise_name)
                    "门店类型" -> view.text = mContext.getString(R.string.store_type)
                    else -> view.text = it
                }
            }


            // Alias translation is applied last, so it covers both the resource titles and the
            // verbatim desc fallback.
            view.text = CompanyConfigUtils.translateAlias(mContext, view.text.toString())
            // A new subscription is made on each bind. throttleFirst passes the first tap and
            // drops further taps within the next 600 ms, so a quick double tap sends only one
            // onItemClick.
            RxView.clicks(tvSelect)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe({
                        tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
                        // 0xFFFF9900 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE.
                        // toInt keeps the 32 ARGB bits, giving an opaque orange as a negative Int.
                        tvSelect.setTextColor(0xFFFF9900.toInt())
                        tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                        // Alpha 0x66 is 102 of 255, about 40 percent, so unselected text is a
                        // faded black.
                        tvAll.setTextColor(0x66000000.toInt())
                        if (callback != null) {
                            callback.onItemClick(model.id, model.type)
                        }
                    })
            // This click has no throttle. It swaps the highlight to "all" and restores the default
            // prompt on the select label.
            RxView.clicks(tvAll)
                    .subscribe({
                        val textView = tvAll as TextView
                        textView.setBackgroundResource(R.drawable.problem_common_tv_bg)
                        textView.setTextColor(0xFFFF9900.toInt())
                        tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                        tvSelect.setTextColor(0x66000000.toInt())
                        tvSelect.setText(mContext.getString(R.string.problem_audit_select))
                        // Blanking name and id mutates the shared model. On the next bind
                        // setFilterObj sees an empty name and keeps "all" highlighted.
                        when (model.type) {
                        // 全部
                            4, 12, 13, 15, 18, 19 -> {
                                model.contact?.name = ""
                                model.contact?.id = ""
                            }
                            5, 8, 9, 11, 14 -> {
                                model.shop?.name = ""
                                model.shop?.id = ""
                            }
                        }
                        // onClearInfo receives only the type, so the receiver must tell contact
                        // rows from shop rows by code.
                        if (callback != null) {
                            callback!!.onClearInfo(model.type)
                        }
                    })


            // The clean icon reports through onTimeClick with true and an empty string, whatever
            // the row type.
            RxView.clicks(ivClean)
                    .subscribe({
                        if (callback != null) {
                            callback!!.onTimeClick(model.id, true, "")
                        }
                    })

        }
    }

    /**
     * TextUtils.isEmpty treats a null object, a null name and "" alike, so all three show the
     * default prompt with "all" highlighted. For example, a name of "A" makes tvSelect read "A" in
     * orange while tvAll turns grey. This is the only place a bind restores highlighting, so both
     * branches must set both labels to undo a recycled row's colors.
     */
    private fun setFilterObj(filterObj: ProblemFilterObj?, tvAll: TextView, tvSelect: TextView) {
        KLog.i(TAG, "setFilterObj:name:" + filterObj?.name + ",ids: " + filterObj?.id + " ,userids:" + filterObj?.userId)
        if (!TextUtils.isEmpty(filterObj?.name)) {
            tvSelect.setText(filterObj?.name)
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(0xFFFF9900.toInt())
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(0x66000000.toInt())
        } else {
            tvSelect.setText(mContext.getString(R.string.problem_audit_select))
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(0xFFFF9900.toInt())
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(0x66000000.toInt())
        }
    }

    // 日志标签
    private val TAG = "ProblemContactDelegate"
}
