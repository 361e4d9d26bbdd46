/*
 * Presenter bound to ISynergyView whose initialize hook is empty, so it holds no state or logic.
 */
package com.teldatro.libtask.presenter

import com.teldatro.libtask.iview.ISynergyView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 *<pre>
 *     Description:
 *     任务协同
 *</pre>
 */
class SynergyPresenter : BaseMvpPresenter<ISynergyView>() {
    override fun initialize() {}
}
