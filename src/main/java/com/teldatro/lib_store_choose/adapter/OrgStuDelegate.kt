/*
 * Item-view delegate for filter results of type 16 or 17. It shows a title, a multi-select hint
 * and an "All"/"Select" pair of toggles. setFilterObj picks which toggle is highlighted from
 * whether result.shop has a name. Tapping Select highlights it and hands the result id and type to
 * FilterCallback.onItemClick. Tapping All clears the shop's name and id and calls onClearInfo.
 * isHasClean only decides whether the clean icon is shown.
 */
package com.teldatro.lib_store_choose.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.lib_store_choose.R
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class OrgStuDelegate(private val mContext: Context, private val isHasClean: Boolean, private val callback: FilterCallback?) : ItemViewDelegate<ProblemFilterResult> {

    /**
     * Log tag used by setFilterObj.
     */
    private val TAG = "ProblemContactDelegate"

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_org_filter_contact
    }

    override fun isForViewType(item: ProblemFilterResult?, position: Int): Boolean {
        // Only types 16 and 17 are claimed, and both use the same layout. The `!!` throws on a
        // null item.
        return item!!.type == 16 || item.type == 17
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult?, position: Int) {
        val tvTitle = holder.getView<TextView>(R.id.problem_filter_contact_title)
        val tvSelectNum = holder.getView<TextView>(R.id.problem_filter_contact_select_num)
        val tvAll = holder.getView<TextView>(R.id.tv_all)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        val ivClean = holder.getView<ImageView>(R.id.filter_clean)

        if (isHasClean) {
            ivClean.visibility = View.VISIBLE
        } else {
            ivClean.visibility = View.GONE
        }

        // With a null result, the row only gets its clean-icon visibility and no click handlers.
        if (result != null) {
            when (result.type) {
                // Types 16 and 17 differ only in the title string. Both read the selection from
                // result.shop.
                16 -> {
                    tvTitle.setText(R.string.shop_detail_org)
                    tvSelectNum.text = mContext.getString(R.string.problem_select_multi)
                    setFilterObj(result.shop, tvAll, tvSelect)
                }
                17 -> {
                    tvTitle.setText(R.string.store_label)
                    tvSelectNum.text = mContext.getString(R.string.problem_select_multi)
                    setFilterObj(result.shop, tvAll, tvSelect)
                }
                else -> {}
            }

            // throttleFirst passes only the first Select tap in each 600 ms window, so a quick
            // double tap fires onItemClick once. Taps on All are not throttled.
            RxView.clicks(tvSelect)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe {
                        tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
                        // ARGB colours: 0xFFFF9900 is opaque orange for the active toggle, and
                        // 0x66000000 is translucent black for the inactive one.
                        tvSelect.setTextColor(0xFFFF9900.toInt())
                        tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                        tvAll.setTextColor(0x66000000)
                        // The chosen name is not shown here. It appears when the row is bound
                        // again and setFilterObj finds a non-empty name.
                        this.callback?.onItemClick(result.id, result.type)
                    }

            RxView.clicks(tvAll)
                    .subscribe {
                        tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
                        tvAll.setTextColor(0xFFFF9900.toInt())
                        tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                        tvSelect.setTextColor(0x66000000)
                        tvSelect.text = mContext.getString(R.string.problem_audit_select)
                        // Emptying the shared shop object makes the next setFilterObj take its
                        // "nothing chosen" branch, which highlights All.
                        result.shop?.let { it.name = "" }
                        result.shop?.let { it.id = "" }
                        this.callback?.onClearInfo(result.type)
                    }
        }

    }

    /**
     * Writes the same highlight state that the click handlers set. When a name is present, Select
     * shows that name. Otherwise Select shows the default label and All is highlighted.
     */
    private fun setFilterObj(filterObj: ProblemFilterObj?, tvAll: TextView, tvSelect: TextView) {
        KLog.i(TAG, "setFilterObj:name:" + filterObj?.name + ",ids: " + filterObj?.id + " ,userids:" + filterObj?.userId)
        // TextUtils.isEmpty is true for both null and "", so a null filterObj also falls to the
        // else branch.
        if (!TextUtils.isEmpty(filterObj?.name)) {
            tvSelect.text = filterObj?.name
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(0xFFFF9900.toInt())
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(0x66000000)
        } else {
            tvSelect.text = mContext.getString(R.string.problem_audit_select)
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(0xFFFF9900.toInt())
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(0x66000000)
        }
    }

    /**
     * Implemented by the host screen. onItemClick starts a selection for a result, and onClearInfo
     * resets the filter of the given type.
     */
    interface FilterCallback {
        fun onItemClick(id: Int, type: Int)

        fun onClearInfo(type: Int)
    }

}
