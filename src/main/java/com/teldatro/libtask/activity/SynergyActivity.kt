/*
 * Runs an MVP activity that is its own ISynergyView and gets a new SynergyPresenter from
 * createPresenter. Its layout is inflated through ActivitySynergyBinding, and initViews only sets
 * the title from a string resource. The intent, event and click hooks do nothing.
 */
package com.teldatro.libtask.activity

import android.os.Bundle
import android.view.View
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivitySynergyBinding
import com.teldatro.libtask.iview.ISynergyView
import com.teldatro.libtask.presenter.SynergyPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity

/**
 *<pre>
 *     Description:
 *     任务协同
 *</pre>
 */
class SynergyActivity : BaseMvpActivity<ISynergyView, SynergyPresenter>(), ISynergyView {
    override fun createPresenter(): SynergyPresenter = SynergyPresenter()
    override fun provideContentViewId() = -1

    /**
     * This is assigned only in provideViewBindingView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivitySynergyBinding

    override fun provideViewBindingView(): View {
        viewBinding = ActivitySynergyBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        title = (getString(R.string.lib_task_task_commit))
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
    }
}
