package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 待办事项
 */
interface ICrmContractBackLogView : MvpView {
}
