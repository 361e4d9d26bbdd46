/*
 * Shows a bottom sheet with two wheels for choosing the least and the most number of pictures or
 * videos, and keeps the choices in atLeast and atMost. initContentView fills both wheels. Each
 * wheel's change listener writes its field and rewrites the subtitle through
 * getTaskPicAtLeastCount. onSureClick shows a toast and stays open when the lower bound is above
 * the upper one; otherwise it gives both numbers to callback and closes.
 */
package com.teldatro.libtask.fragment

import android.os.Handler
import android.view.View

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogFragmentSelectPicCountNewBinding
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.WheelAdapter

class TaskSelectPicCountNewFragment(
    private var atLeast: Int,
    private var atMost: Int,
    var callback: OnConfirmClickListener?
) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var binding: DialogFragmentSelectPicCountNewBinding
    private lateinit var mAdapter: CountAdapter
    private lateinit var mAdapterAtMost: CountAdapter

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_select_pic_count_new
    }

    override fun onCancelClick() {
        dismiss()
    }

    /**
     * Equal bounds pass, e.g. 3 and 3; only a case like 4 and 3 is refused, and the dialog then
     * stays open.
     */
    override fun onSureClick() {
        if (atLeast > atMost) {
            ToastUtil.showToast(requireActivity(), getString(R.string.lib_task_task_pls_select_correct_count_range))
            return
        }
        callback?.onConfirm(atLeast, atMost)
        dismiss()
    }

    override fun setTitle(): String {
        return getString(R.string.lib_task_task_pic_video)
    }

    override fun setSubTitle(): String {
        return getTaskPicAtLeastCount(atLeast, atMost)
    }

    override fun setSureBtnText(): String {
        return getString(R.string.confirm)
    }

    override fun initContentView(view: View) {
        binding = DialogFragmentSelectPicCountNewBinding.bind(view)

        /**左侧滚轮*/
        binding.wvCountAtLeast.setCyclic(false)
        binding.wvCountAtLeast.setVisibleItems(5)
        binding.wvCountAtLeast.setCENTER_TEXT_SIZE(15)
        binding.wvCountAtLeast.setTEXT_SIZE(12)
        // The left wheel's items are 0..100, so an item's index equals its value and newValue can
        // be stored as it is.
        val list = ArrayList<Int>()
        for (i in 0..100) {
            list.add(i)
        }
        mAdapter = CountAdapter(list)
        binding.wvCountAtLeast.setAdapter(mAdapter)
        binding.wvCountAtLeast.addChangingListener { _, _, newValue ->
            atLeast = newValue
            setSubTitle(getTaskPicAtLeastCount(atLeast, atMost))
        }
        binding.wvCountAtLeast.visibility = View.VISIBLE
        // The starting position is applied 50 ms later through a Handler on the current thread's
        // looper, so it runs after initContentView has returned; atLeast serves as the index
        // because index and value match.
        Handler().postDelayed({
            binding.wvCountAtLeast.setCurrentItem(atLeast, true)
        }, 50)

        /**右侧滚轮*/
        binding.wvCountAtMost.setCyclic(false)
        binding.wvCountAtMost.setVisibleItems(5)
        binding.wvCountAtMost.setCENTER_TEXT_SIZE(15)
        binding.wvCountAtMost.setTEXT_SIZE(12)
        val listAtMost = ArrayList<Int>()
        for (i in 1..100) { //index从0开始，所以+1
            listAtMost.add(i)
        }
        mAdapterAtMost = CountAdapter(listAtMost)
        binding.wvCountAtMost.setAdapter(mAdapterAtMost)
        // Index i shows i+1 here, e.g. index 4 shows "5" and sets atMost to 5.
        binding.wvCountAtMost.addChangingListener { _, _, newValue ->
            atMost = newValue + 1 //滚轮是从index0开始 所以+1
            setSubTitle(getTaskPicAtLeastCount(atLeast, atMost))
        }
        Handler().postDelayed({
            // atMost - 1 turns the count back into an index: atMost 9 selects index 8, which shows
            // "9".
            binding.wvCountAtMost.setCurrentItem(atMost -1, true)
        }, 50)
    }

    /**
     * Feeds a wheel by turning each list entry into its text; getItemsCount and getMaximumLength
     * both report the list size.
     */
    class CountAdapter(private val list: List<Int>) : WheelAdapter {

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list[index].toString()
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }

    private fun showWheel(isAtLeast: Boolean) {
        if (isAtLeast) {
            binding.wvCountAtLeast.visibility = View.VISIBLE
            Handler().postDelayed({
                binding.wvCountAtLeast.setCurrentItem(atLeast - 1, true)
            }, 50)
        } else {
            binding.wvCountAtLeast.visibility = View.GONE
        }
    }

    /**
     * A lower bound above zero uses the two-number string. A lower bound of 0 or less uses the
     * zero variant, which takes only atMost, e.g. (0, 9) formats just 9.
     */
    private fun getTaskPicAtLeastCount(atLeast: Int, atMost: Int): String {
        return if (atLeast > 0) {
            getString(
                R.string.lib_task_task_pic_count_at_least_number_at_most_number,
                atLeast,
                atMost
            )
        } else {
            getString(
                R.string.lib_task_task_pic_count_at_least_zero_at_most_number,
                atMost
            )
        }
    }

    /**
     * Receives the range only after onSureClick has found atLeast <= atMost.
     */
    interface OnConfirmClickListener {
        fun onConfirm(atLeast: Int, atMost: Int)
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return true
    }
}
