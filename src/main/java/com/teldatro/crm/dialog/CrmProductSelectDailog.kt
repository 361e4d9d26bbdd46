/*
 * Wraps a BottomSheetDialog that hosts a CrmDiscountNumTotalView built from the given
 * CrmSubmitProductBean and needRemark. The init block inflates and attaches the layout before
 * initView finds the views and addEvent wires the add button. addEvent must run after initView
 * because it dereferences addProduct. Tapping add passes the view's bean to the callback and
 * closes the sheet; callers open it with showDialog.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.crm.R
import com.teldatro.crm.widgets.CrmDiscountNumTotalView
import com.teldatro.model.crm.CrmSubmitProductBean

class CrmProductSelectDailog(private val activity: Activity, private val needRemark: Boolean,private val crmSubmitProductBean: CrmSubmitProductBean, private val callBack: CrmProductCallBack?) {

    private val bottomSheetDialog: BottomSheetDialog
    private val view: View
    private var content: LinearLayout? = null
    private var addProduct: TextView? = null
    private var crmDiscountNumTotalView: CrmDiscountNumTotalView? = null

    init {
        bottomSheetDialog = BottomSheetDialog(activity)
        view = View.inflate(activity, R.layout.dialog_crm_product_select, null)
        bottomSheetDialog.setContentView(view)
        initView()
        addEvent()
    }

    private fun initView() {
        content = view.findViewById(R.id.ll_crm_content)
        addProduct = view.findViewById(R.id.tv_crm_product_add)
        // Only top_type 1, 2 or 4 creates the view: 1 passes true as the first flag, while 2 and 4
        // pass false. Any other value leaves it null.
        if(crmSubmitProductBean.top_type==4){
            crmDiscountNumTotalView = CrmDiscountNumTotalView(activity, false, false, needRemark,crmSubmitProductBean)
        }
        if(crmSubmitProductBean.top_type==1){
            crmDiscountNumTotalView = CrmDiscountNumTotalView(activity, true, false, needRemark,crmSubmitProductBean)
        }
        if(crmSubmitProductBean.top_type==2){
            crmDiscountNumTotalView = CrmDiscountNumTotalView(activity, false, false, needRemark,crmSubmitProductBean)
        }
        content?.addView(crmDiscountNumTotalView)
    }


    private fun addEvent() {
        // The sheet is dismissed even when callBack is null, so it always closes after add is
        // tapped.
        addProduct!!.setOnClickListener {
            if (callBack != null) {
                callBack.productSelect(crmDiscountNumTotalView!!.crmSubmitProductBean)
            }
            dissmissDialog()
        }
    }

    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun dissmissDialog() {
        bottomSheetDialog.dismiss()
    }

    interface CrmProductCallBack {
        fun productSelect(crmSubmitProductBean: CrmSubmitProductBean?)
    }
}
