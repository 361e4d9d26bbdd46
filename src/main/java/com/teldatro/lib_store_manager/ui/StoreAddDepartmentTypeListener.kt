/*
 * Applies a chosen department type: only the positive button copies the name to the label and the
 * id and name to storeInfo, while every other button changes nothing.
 */
package com.teldatro.lib_store_manager.ui

import com.teldatro.widget.CommonDialog

class StoreAddDepartmentTypeListener(private val activity: StoreAddActivity, private val typeName: String, private val typeId: Int) :
    CommonDialog.OnDlgClkListener {
    override fun onCancel() {

    }

    override fun onDlgPositiveBtnClk() {
            activity.binding?.tvStoreType?.text =   typeName
            activity.storeInfo?.departmentType   =    typeId
            activity.storeInfo?.departmentTypeName   =   typeName
    }
    override fun onDlgNegativeBtnClk() {

    }

    override fun onDlgOneBtnClk() {

    }


}
