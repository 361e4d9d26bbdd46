/*
 * Shows a full-page status screen, an image plus a message, chosen by a mode string passed in the
 * fragment arguments. getInstance stores the mode under MODE. onCreateView inflates the binding
 * only when rootView is still null and returns that view after that. initialize reads the mode
 * back, styles the system bars, wires the back button, and sets the drawable and text for modes
 * "2", "3" and "4". Any other mode leaves the layout's own defaults.
 */
package com.teldatro.lib_base_webview.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.FragmentCommonMaterialStatusBinding
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class MaterialCommonAuthorityJudgmentFragment : BaseToolbarFragment() {
    private lateinit var binding: com.teldatro.lib_base_webview.databinding.FragmentCommonMaterialStatusBinding

    /**
     * Default until initialize reads the arguments, where a missing key gives "0"; neither "0" nor
     * "1" matches a case in the when below.
     */
    private var judgeMode = "1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing rootView keeps one view and one binding across repeated onCreateView calls, so
        // initialize works on the binding created here.
        if (rootView == null) {
            binding =
                FragmentCommonMaterialStatusBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    companion object {
        const val MODE = "MODE"

        fun getInstance(mode: String): MaterialCommonAuthorityJudgmentFragment {
            val fragment = MaterialCommonAuthorityJudgmentFragment()
            val args = Bundle()
            args.putString(MODE, mode)
            fragment.setArguments(args)
            return fragment
        }
    }


    override fun initialize() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.back_page)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.back_page)
            .navigationBarDarkIcon(false)
            .init()

        arguments?.let {
            judgeMode = it.getString(MODE, "0")
        }

        binding.ivBack.setOnClickListener {
            // The back button finishes the whole host activity, not only this fragment.
            mActivity.finish()
        }

        // For example, getInstance("3") shows the offline image and text, while getInstance("1")
        // falls to the empty else branch.
        when (judgeMode) {
            "2" -> {
                //课程不存在
                binding.stateviewImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_absent_status))
                binding.stateviewText.text = getString(R.string.material_authority_judgment_curriculum_absent)
            }
            "3" -> {
                //课程已下线/失效
                binding.stateviewImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_offline_status))
                binding.stateviewText.text = getString(R.string.material_authority_judgment_exclude_offline)
            }
            "4" -> {
                //已被移出
                binding.stateviewImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_perivilege_status))
                binding.stateviewText.text = getString(R.string.material_authority_judgment_exclude_perivilege)
            }
            else -> {

            }
        }
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {

    }
}
