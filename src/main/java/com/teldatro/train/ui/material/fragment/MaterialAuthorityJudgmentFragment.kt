/*
 * Shows a fixed status screen for material the user cannot open. The mode string given to
 * getInstance is stored in the fragment arguments, read back in initialize, and picks one of three
 * image-and-message pairs. The view is inflated once and reused, the back arrow closes the hosting
 * activity, and no data is fetched.
 */
package com.teldatro.train.ui.material.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMaterialStatusBinding
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class MaterialAuthorityJudgmentFragment : BaseToolbarFragment() {

    private lateinit var binding: FragmentMaterialStatusBinding

    /**
     * Mode code that picks the status image and text. Only "2", "3" and "4" change the layout; any
     * other value leaves the layout's default content.
     */
    private var judgeMode = "1"

    companion object {
        const val MODE = "MODE"

        /**
         * Stores mode under MODE in a new Bundle, so initialize can read it after the fragment is
         * created.
         */
        fun getInstance(mode: String) = MaterialAuthorityJudgmentFragment().apply {
            val bundle = Bundle()
            bundle.putString(MODE, mode)
            arguments = bundle
        }
    }

    override fun forceFetchData(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned only on the first inflate. Later calls return the cached
        // rootView, so the views set up in initialize stay in place.
        if (rootView == null ){
            binding = FragmentMaterialStatusBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun dealClickAction(v: View?) {
    }

    override fun initialize() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.back_page)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.back_page)
            .navigationBarDarkIcon(false)
            .init()

        // If arguments exist but hold no MODE entry, judgeMode becomes "0", which matches no
        // branch below.
        arguments?.let {
            judgeMode = it.getString(MODE,  "0")
        }

        binding.ivBack.setOnClickListener {
            mActivity.finish()
        }

        when(judgeMode){
            "2" -> {
                binding.stateviewImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_absent_status))
                binding.stateviewText.text =
                    getString(R.string.train_material_authority_judgment_curriculum_absent)
            }
            "3" -> {
                binding.stateviewImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_offline_status))
                binding.stateviewText.text = getString(R.string.train_material_authority_judgment_exclude_offline)
            }
            "4" -> {
                binding.stateviewImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_perivilege_status))
                binding.stateviewText.text = getString(R.string.train_material_authority_judgment_exclude_perivilege)
            }
        }
    }

    override fun fetchData() {
    }

}
