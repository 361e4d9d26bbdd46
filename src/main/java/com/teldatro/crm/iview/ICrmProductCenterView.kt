/*
 * Declares nothing beyond what MvpView provides.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmProductCenterView: MvpView {
}
