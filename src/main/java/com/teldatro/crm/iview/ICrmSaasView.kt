/*
 * An empty contract that only inherits MvpView.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSaasView: MvpView {
}
