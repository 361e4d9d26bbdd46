/*
 * Hosts one material library fragment under the toolbar screen's layout. addContentView inflates
 * the binding, initViews paints the status and navigation bars white with dark icons and then adds
 * and shows the fragment, and addEvents wires the back icon to finish and the search label to open
 * MaterialSearchActivity. Both initViews and addEvents read mBinding, so they rely on
 * addContentView having run first.
 */
package com.teldatro.train.ui.material.activity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityTrainMaterialBinding
import com.teldatro.train.ui.material.fragment.MaterialNewLibFragment
import com.teldatro.ui.base.ToolbarActivity

@Deprecated("已下线")
class TrainMaterialActivity : ToolbarActivity() {

    private lateinit var mBinding: ActivityTrainMaterialBinding

    /**
     * Lazy, so the instance handed to addFragment is the same one later passed to showFragment.
     */
    private val materialLibFragment by lazy { MaterialNewLibFragment() }

    override fun addContentView() {
        mBinding = ActivityTrainMaterialBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        addFragment(R.id.fl_material_container, materialLibFragment, false)

        showFragment(materialLibFragment)
    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvMaterialSearch.setOnClickListener {
            readyGo(MaterialSearchActivity::class.java)
        }
    }

    override fun onClick(v: View?) {
    }
}
