/*
 * Callbacks for employee settings. Marking reports its remark on success, and deleting reports
 * success, while each failure carries no message.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipEmployeeSettingView : MvpView {
    /**
     * 成功打标
     *
     * @param marks 打标备注
     */
    fun registerOther(marks: String)

    fun registerOtherError()

    /**
     * 删除员工
     */
    fun deleteEmployee()

    fun deleteEmployeeError()
}
