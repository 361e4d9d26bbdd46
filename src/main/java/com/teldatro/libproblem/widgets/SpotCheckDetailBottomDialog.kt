/*
 * Bottom sheet that shows a spot check verdict and its detail rows. The binding, dialog and
 * adapter are created together and wired once in the constructor. show then sets the header from
 * the result code, submits the rows and opens the sheet, which is fully expanded each time it
 * appears.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.SpotCheckDetailAdapter
import com.teldatro.libproblem.databinding.DialogSpotCheckDetailBinding
import com.teldatro.model.problem.SupDetail

class SpotCheckDetailBottomDialog(private val activity: Activity) {
    private val binding = DialogSpotCheckDetailBinding.inflate(LayoutInflater.from(activity))
    private val dialog = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
    private val adapter = SpotCheckDetailAdapter(activity)

    init {
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        // Replaces the Material sheet frame's background with a transparent drawable so the bound
        // layout's own background is what shows.
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.background = ColorDrawable(0)
        binding.rvSpotCheckDetail.layoutManager = LinearLayoutManager(activity)
        binding.rvSpotCheckDetail.adapter = adapter
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        // Forces the fully expanded state each time the sheet appears, rather than the collapsed
        // peek height.
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    /**
     * "0" and "1" pick the non-compliant and compliant icons and titles. Any other value,
     * including null, hides the icon and uses the generic result title.
     */
    fun show(supResult: String?, details: List<SupDetail>?) {
        // 根据结果设置样式
        when (supResult) {
            "0" -> { // 不合规
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.mipmap.ico_spot_opinion_error)
                binding.tvTitle.setText(R.string.spot_check_non_compliant)
            }
            "1" -> { // 合规
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.mipmap.ico_spot_opinion_ok)
                binding.tvTitle.setText(R.string.spot_check_compliant)
            }
            else -> {
                binding.ivStatus.visibility = View.GONE
                binding.tvTitle.setText(R.string.spot_check_result)
            }
        }
        
        adapter.submitList(details)
        // When the sheet is already open, the call only refreshes the header and list.
        if (!dialog.isShowing) dialog.show()
    }
}
