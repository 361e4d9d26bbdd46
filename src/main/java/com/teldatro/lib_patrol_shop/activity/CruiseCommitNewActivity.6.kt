package com.teldatro.lib_patrol_shop.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.ui.base.ToolbarActivity
import com.socks.library.KLog

class CruiseCommitNewActivity : ToolbarActivity() {
    lateinit var binding: ActivityCruiseCommitNewBinding
    private var configSnapBean: ConfigSnap? = null
    /**
     * Scrolls nsvMain to the tapped section and recolours the top step bar up to that step.
     * Offsets are sums of measured heights, so they are 0 until layout has run.
     */
    private fun scrollToStepUI(v: View) {
        val stepIndex = getHeaderStepIndex(v)
        KLog.i("CruiseCommitNewActivity", "scrollToStepUI()~ stepIndex:$stepIndex")

        // Read only in branches where the calibration flag is set. For example, llStep1 at 300px
        // plus a 120px calibration block scrolls step 2 to 420.
        val heightAcc by lazy {
            if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) binding.llStepCalibration.height else 0
        }
        // What an index means depends on the flag. With calibration, 0..4 are result, calibration,
        // summary, related person and sign out. Without it, 0..3 drop the calibration step.
        when(stepIndex){
            0 -> { // 巡店结果
                binding.nsvMain.smoothScrollTo(0, 0)
            }
            1 -> { // 关店原因
                binding.nsvMain.smoothScrollTo(0,
                    binding.llStep1.height
                )
            }
            2 -> { // 巡店总结
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + heightAcc
                    )
                } else {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height
                    )
                }
            }
            3 -> { // 相关人
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true){
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + heightAcc + binding.llStep2.height
                    )
                }else{
                    // Related-person offset plus tvStep3, llPerson and two dp_8 offsets gives the
                    // sign-out position.
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height +
                                binding.llPerson.height + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2
                    )
                }
            }
            4 -> {// 退出巡店
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height +
                                binding.llPerson.height + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2 + heightAcc
                    )
                } else {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height +
                                binding.llPerson.height + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2
                    )
                }
            }
        }
        // Both lists must follow on-screen order, with one icon fewer than headers. Entries at
        // index <= stepIndex turn dark and the rest grey.
        val headers = listOf(binding.tvTopStep1, binding.tvTopStep2, binding.tvTopStep3, binding.tvTopStep4).toMutableList()
        val icons  = listOf(binding.ivTopStep1, binding.ivTopStep2, binding.ivTopStep3).toMutableList()
        if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) {
            headers.clear()
            icons.clear()
            headers.addAll(listOf(binding.tvTopStep1, binding.calibrationTv, binding.tvTopStep2, binding.tvTopStep3, binding.tvTopStep4))
            icons.addAll(listOf(binding.ivTopStep1, binding.calibrationIv,binding.ivTopStep2, binding.ivTopStep3))
        }
        headers.forEachIndexed { index, it ->
            if (index <= stepIndex) {
                it.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            } else {
                it.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            }
        }
        icons.forEachIndexed { index, it ->
            if (index <= stepIndex) {
                it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
            } else {
                it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))
            }
        }
    }
    /**
     * Summary, related person and sign out move up by one when the calibration flag is set. An
     * unknown view maps to 0, which scrolls to the top.
     */
    private fun getHeaderStepIndex(v: View): Int {
        return when (v) {
            binding.llConfirmResult -> { // 巡店结果
                0
            }
            binding.llCloseReason -> { // 关店原因
                1
            }
            binding.llSummary -> { // 巡店总结
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) 2 else 1
            }
            binding.llRelatePerson -> { // 相关人
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) 3 else 2
            }
            binding.llSignOut -> { // 退出巡店
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) 4 else 3
            }
            else -> 0
        }
    }
}
