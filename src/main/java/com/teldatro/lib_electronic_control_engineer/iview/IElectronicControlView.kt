/*
 * Callbacks a view implements to receive electronic-control info for a department, or a failure
 * message.
 */
package com.teldatro.lib_electronic_control_engineer.iview

import com.teldatro.model.smartworkshop.ElectronicControlBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IElectronicControlView : MvpView {
    fun queryElectronicInfo(data: ElectronicControlBean?)

    fun queryFailed(msg: String?)
}
