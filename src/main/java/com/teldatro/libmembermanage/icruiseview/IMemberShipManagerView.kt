/*
 * Callbacks for the membership management summary: one bean on success, or a bare error signal
 * with no message.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.MemberShipManagerBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipManagerView : MvpView {
    fun personManagement(bean: MemberShipManagerBean)

    fun personManagementError()

}
