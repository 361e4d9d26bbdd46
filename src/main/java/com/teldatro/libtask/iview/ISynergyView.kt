package com.teldatro.libtask.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 *<pre>
 *     Description:
 *     任务协同
 *</pre>
 */
interface ISynergyView : MvpView
