package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 选择所有人
 */
interface ICrmContractSelectOwnerWdzView : MvpView {
}
