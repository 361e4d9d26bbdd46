package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 合同附件列表
 */
interface ICrmContractSelectAttachListView : MvpView {
}
