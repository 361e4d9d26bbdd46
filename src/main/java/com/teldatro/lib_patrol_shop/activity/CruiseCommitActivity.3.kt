package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import android.view.View
import androidx.core.view.children
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class CruiseCommitActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseCommitBinding

    companion object {
        private const val TYPE_CRUSE_SHOP_PATROL = 0

        /**
         * 远程巡检，远程走访
         */
        private const val TYPE_CRUSE_REMOTE = 1

    }

    private var checkType = TYPE_CRUSE_SHOP_PATROL
    private var defaultSummary: String? = null
    private var isFromIntrospection = false

    private fun checkOutWorkingTime() {
        when (checkType) {
            TYPE_CRUSE_REMOTE -> {
                KLog.i("CruiseCommitActivity", "onCommitCheck invoked!")
                // Remote checks never show the location step and always submit directly.
                realSendShopInspection(-1, true)
            }
            TYPE_CRUSE_SHOP_PATROL -> {
                // Self-inspection submits use the department-location flag rather than the
                // fixed-position flag, and return so the fixed-position check below never runs.
                if (isFromIntrospection) {
                    if (CompanyConfigUtils.getDepLocation(applicationContext)) {
                        KLog.i("CruiseCommitActivity", "show location invoked!")
                        showLocation()
                        return
                    } else {
                        KLog.i("CruiseCommitActivity", "onCommitCheck invoked!")
                        realSendShopInspection(-1, true)
                        return
                    }
                }
//                巡检提交检查
                if (CompanyConfigUtils.getIsFixPosition(applicationContext)) {
                    KLog.i("CruiseCommitActivity", "show location invoked!")
                    showLocation()
                } else {
                    KLog.i("CruiseCommitActivity", "onCommitCheck invoked!")
                    realSendShopInspection(-1, true)
                }
            }
            else -> {

            }
        }

    }


    /**
     * 描述缓存
     */
    private fun cacheSummary(): String {
        // Returns an empty string when defaultSummary is null or no summary rows produced a
        // config, so callers never get an empty JSON array.
        if (defaultSummary != null) {
            val list: MutableList<CommitSummaryResult> = ArrayList()
            if (binding.commitDescRv.childCount > 0) {
                for (view: View in binding.commitDescRv.children) {
                    // Every child of commitDescRv must be a CommitSummaryView, or this cast
                    // throws.
                    val summaryView: CommitSummaryView = view as CommitSummaryView
                    list.add(summaryView.config)
                }
            }
            return if (!list.isEmpty()) {
                GsonUtils.toJson(list)
            } else ""
        }
        return ""
    }

    private fun collectSummary(): String {
        // Same rules as cacheSummary: empty string when defaultSummary is null or there are no
        // rows.
        if (defaultSummary != null) {
            val list: MutableList<CommitSummaryResult> = ArrayList()
            if (binding.commitDescRv.childCount > 0) {
                for (view: View in binding.commitDescRv.children) {
                    val summaryView: CommitSummaryView = view as CommitSummaryView
                    list.add(summaryView.config)
                }
            }
            return if (!list.isEmpty()) {
                GsonUtils.toJson(list)
            } else ""
        }
        return ""
    }

    /**
     * Returns true when there are no rows. Stops at the first required row that is empty.
     */
    private fun checkSummary(): Boolean {
        if (binding.commitDescRv.childCount > 0) {
            for (view: View in binding.commitDescRv.children) {
                val summaryView: CommitSummaryView = view as CommitSummaryView
                val config: CommitSummaryResult = summaryView.config
                if (TextUtils.isEmpty(config.answer)) {
                    // Only rows with isNull == 1 are required; the toast names that row's
                    // question.
                    if (config.isNull == 1) {
                        ToastUtil.showToast(
                            applicationContext,
                            getString(R.string.service_input) + summaryView.config.question
                        )
                        return false
                    }
                }
            }
        }
        return true
    }

}
