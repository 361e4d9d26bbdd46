/*
 * Builds a full-screen dialog that is sized to the display's pixel width and height and anchored
 * to the bottom, offering five creation choices and a close button. Construction inflates the
 * layout, sizes the window, looks up the buttons and then attaches their listeners. Each choice
 * calls the matching CrmAddCallback method, when a callback was given, and then dismisses the
 * dialog; close only dismisses it. Callers need only showDialog after constructing.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.teldatro.crm.R

/**
 * crmAddCallback may be null, in which case every button just closes the dialog.
 */
class CrmAddDialog(private val activity: Activity, private val crmAddCallback: CrmAddCallback?) {
    private val dialog: Dialog
    private lateinit var view: View
    private lateinit var normalContractBtn: Button //普通合同
    private lateinit var noNormalContractBtn: Button //非普通合同
    private lateinit var clueBtn: Button //线索
    private lateinit var businessOpportunityBtn: Button //商机
    private lateinit var customerBtn: Button //客户
    private lateinit var closeBtn: Button //取消

    init {
        dialog = Dialog(activity, R.style.Full_AppTheme)
        view = View.inflate(activity, R.layout.activity_crm_add, null)
        dialog.setContentView(view)
        // The window takes the display's full pixel size, e.g. a 1080x2340 display gives layout
        // params of 1080 wide by 2340 high; if the dialog has no window, the null-safe calls skip
        // sizing and gravity.
        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val h = displayMetrics.heightPixels
        val w = displayMetrics.widthPixels
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.width = w
        lp?.height = h
        dialog.window?.attributes = lp
        dialog.window?.setGravity(Gravity.BOTTOM)
        // initView must run before addEvent, because addEvent reads the lateinit buttons and would
        // throw UninitializedPropertyAccessException if they were not yet assigned.
        initView()
        addEvent()
    }

    private fun initView() {
        // Each cast throws if the inflated layout has no view with that id or the view is not a
        // Button.
        this.normalContractBtn = this.view.findViewById<View>(R.id.btn_crm_normal_contract) as Button
        this.noNormalContractBtn = this.view.findViewById<View>(R.id.btn_crm_normal_contract_no_nomarl) as Button
        this.clueBtn = this.view.findViewById<View>(R.id.btn_crm_clue) as Button
        this.businessOpportunityBtn = this.view.findViewById<View>(R.id.btn_crm_business_opportunity) as Button
        this.customerBtn = this.view.findViewById<View>(R.id.btn_crm_customer) as Button
        this.closeBtn = this.view.findViewById<View>(R.id.crm_add_close) as Button
    }

    private fun addEvent() {
        closeBtn.setOnClickListener { dismissDialog() }
        // The callback runs before the dismiss, so the receiver acts while the dialog is still
        // showing.
        normalContractBtn.setOnClickListener {
            crmAddCallback?.onClickNormalContract()
            dismissDialog()
        }
        noNormalContractBtn.setOnClickListener {
            crmAddCallback?.onClickNoNormalContract()
            dismissDialog()
        }
        clueBtn.setOnClickListener {
            crmAddCallback?.onClickClue()
            dismissDialog()
        }
        businessOpportunityBtn.setOnClickListener {
            crmAddCallback?.onClickBusinessOpportunity()
            dismissDialog()
        }
        customerBtn.setOnClickListener {
            crmAddCallback?.onClickCustomer()
            dismissDialog()
        }
    }

    /**
     * dialog is a non-null val, so the let block always runs and the dialog is always shown.
     */
    fun showDialog() {
        dialog.let {
            dialog.show()
        }
    }

    fun dismissDialog() {
        dialog.let {
            dialog.dismiss()
        }
    }

    interface CrmAddCallback {
        fun onClickNormalContract()
        fun onClickNoNormalContract()
        fun onClickClue()
        fun onClickBusinessOpportunity()
        fun onClickCustomer()
    }
}
