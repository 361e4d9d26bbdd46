/*
 * Hosts MaterialAuthorityJudgmentFragment full screen and passes it the MODE string from the
 * launch extras; the activity handles no events or clicks of its own.
 */
package com.teldatro.train.ui.material.activity

import android.view.View
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityFullFragmentContainerBinding
import com.teldatro.train.ui.material.fragment.MaterialAuthorityJudgmentFragment
import com.teldatro.ui.base.ToolbarActivity

/**
 * 鉴权界面
 * <Briefly>MaterialAuthorityJudgmentActivity</Briefly>
 * @property binding ActivityFullFragmentContainerBinding
 * @property judgeMode 类型
 * @property judgeFragment MaterialAuthorityJudgmentFragment?
 */
class MaterialAuthorityJudgmentActivity: ToolbarActivity() {

    private lateinit var binding: ActivityFullFragmentContainerBinding

    /**
     * Stays "1" only when the intent has no extras at all. With extras but no MODE key it becomes
     * "0", so the two missing cases give different modes.
     */
    private var judgeMode: String = "1"

    private var judgeFragment: MaterialAuthorityJudgmentFragment? = null

    override fun addContentView() {
        binding = ActivityFullFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        val bundle = intent.extras
        if(bundle != null) {
            judgeMode = bundle.getString(MaterialAuthorityJudgmentActivity.MODE, "0")
        }
        // The fragment is created once here and placed in the full-screen container.
        judgeFragment = MaterialAuthorityJudgmentFragment.getInstance(judgeMode)
        addFragment(R.id.fl_full_fragment_container, judgeFragment, false)
        showFragment(judgeFragment)
    }

    override fun addEvents() {
        // do nothing.
    }

    override fun onClick(v: View?) {
        // do nothing.
    }

    companion object {
        /**
         * 模块标识
         */
        const val MODE = "MODE"
    }
}
