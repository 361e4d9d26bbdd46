/*
 * Shows a centred reminder dialog, five sixths of the screen wide, with two count rows and four
 * action buttons. The constructor inflates the view binding, sizes the window and then fills the
 * rows from serviceCount and billCount, hiding a row whose count is zero. Every button except
 * cancel opens its target first and then dismisses the dialog: a web view, the bill list activity
 * with status 0, or a routed page.
 */
package com.dallalix.teldatro.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogCrmCostCenterBinding
import com.teldatro.crm.activity.CrmBillListActivity
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.guide.util.ScreenUtils

/**
 * serviceCount and billCount are read once, when init calls initView; assigning new values later
 * does not change the rows already shown.
 */
class CrmCostCenterTipDialog(context: Context, var serviceCount: Int, var billCount: Int) : Dialog(context, R.style.dialog) {

    private lateinit var binding: DialogCrmCostCenterBinding
    var mContext: Context? = null

    init {
        binding = DialogCrmCostCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setGravity(Gravity.CENTER)
        }
        window?.run {
            val dm = ScreenUtils.getScreenWidth(context)
            // Width is integer pixels with the multiply done first, e.g. a 1080 px screen gives
            // 1080 * 5 / 6 = 900 px; height wraps the content.
            setLayout(dm * 5 / 6, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        this.mContext = context
        // Runs after mContext is assigned, and the click handlers set up here read that field.
        initView()
    }

    private fun initView() {
        // Only exactly zero hides a row; any other value, negatives included, shows the row with
        // that number.
        if (serviceCount == 0) {
            binding.llServiceNeedRenew.visibility = View.GONE
        } else {
            binding.llServiceNeedRenew.visibility = View.VISIBLE
            binding.tvServiceCount.text = serviceCount.toString()
        }

        if (billCount == 0) {
            binding.llBillNeedRenew.visibility = View.GONE
        } else {
            binding.llBillNeedRenew.visibility = View.VISIBLE
            binding.tvBillCount.text = billCount.toString()
        }

        binding.tvRenewNow.setOnClickListener {
            WebViewIntentUtils.startWebView(mContext, 201, -1, -1, "")
            dismiss()
        }

        binding.tvGotoHandle.setOnClickListener {
            val intent = Intent(mContext, CrmBillListActivity::class.java)
            intent.putExtra("INTENT_KEY_INT_CRM_BILL_STATUS", 0)
            mContext?.startActivity(intent)
            dismiss()
        }

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvGoToCostCenter.setOnClickListener {
            //路由跶转
            OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()
            dismiss()
        }
    }



}
