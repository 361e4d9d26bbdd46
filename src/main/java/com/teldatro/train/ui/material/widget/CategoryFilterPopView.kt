/*
 * Shows a drop-down filter panel whose ViewPager2 holds three pages: a category picker (0), a
 * file-type chooser (1) and a sort chooser (2). show() opens the window under an anchor and
 * switches pages, and calling it again for the open page closes it, tracked through
 * currentPosition. Each page's confirm reports its choice through
 * OnStatusChangeListener.onConfirm, with the other two arguments null, then dismisses. Page 0 is
 * fixed at 480dp, while pages 1 and 2 are resized to their measured content both on page change
 * and after every global layout.
 */
package com.teldatro.train.ui.material.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.databinding.PopCategoryMaterialBinding
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.train.ui.material.fragment.FragmentCategoryParamChoose
import com.teldatro.train.ui.material.fragment.FragmentMaterialCategoryCollection
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.utils.DensityUtils

/**
 * mContext must be a FragmentActivity because the pager adapter casts it; initCategoryId is passed
 * to the category page.
 */
class CategoryFilterPopView(var mContext: Activity,
                            initCategoryId: Int,
                            private var onStatusChangeListener: OnStatusChangeListener?) {
    val binding = PopCategoryMaterialBinding.inflate(mContext.layoutInflater)

    private val fragmentList = mutableListOf<Fragment>()


    /**
     * -1 means no page is open, so the next show() always opens a page instead of toggling.
     */
    private var currentPosition = -1
    /**
     * Sort column handed to the sort page; it is overwritten on every show() call.
     */
    private var currentOrderByColumn = 2
    /**
     * The focusable argument here is turned off again in init.
     */
    private val mPopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)

    private val classifyModeCategoryFragment: FragmentMaterialCategoryCollection

    private val fileTypeChooseFragment: FragmentCategoryParamChoose
    private val sortTypeChooseFragment: FragmentCategoryParamChoose

    init {
        mPopupWindow.isTouchable = true
        // Not focusable and not closed by outside touches, so closing goes through dismiss(),
        // which also notifies the listener.
        mPopupWindow.isFocusable = false
        mPopupWindow.isOutsideTouchable = false
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.viewMask.setOnClickListener {
            dismiss()
        }

        // Page 0: a confirmed category is sent as the first onConfirm argument.
        classifyModeCategoryFragment = FragmentMaterialCategoryCollection.getInstance(1, 1, false,
                initCategoryId, object : FragmentMaterialCategoryCollection.OnConfirmClickListener {
            override fun onConfirm(model: CategoryBean) {
                onStatusChangeListener?.onConfirm(model, null, null)
                dismiss()
            }
        })
        fragmentList.add(classifyModeCategoryFragment)

        fileTypeChooseFragment = FragmentCategoryParamChoose.getInstance(0, object : FragmentCategoryParamChoose.OnConfirmClickListener {
            override fun onConfirm(model: ChooseParamsListBean) {
                onStatusChangeListener?.onConfirm(null, model, null)
                dismiss()
            }
        })
        fragmentList.add(fileTypeChooseFragment)

        sortTypeChooseFragment = FragmentCategoryParamChoose.getInstance(1, object : FragmentCategoryParamChoose.OnConfirmClickListener {
            override fun onConfirm(model: ChooseParamsListBean) {
                onStatusChangeListener?.onConfirm(null, null, model)
                dismiss()
            }
        })
        fragmentList.add(sortTypeChooseFragment)

        binding.vpFilterLayout.adapter = CommonPage2FragmentAdapter(mContext as FragmentActivity, fragmentList)
        // Keeps all three pages alive so their views can be measured when selected.
        binding.vpFilterLayout.offscreenPageLimit = fragmentList.size
        // Swiping is off, so pages change only through setCurrentItem calls.
        binding.vpFilterLayout.isUserInputEnabled = false
        binding.vpFilterLayout.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    binding.vpFilterLayout.layoutParams.height = DensityUtils.dp2px(mContext, 480)
                } else {
                    updatePagerHeightForChild(fragmentList[position].view, binding.vpFilterLayout)
                    // Page 2 also reloads its selection from currentOrderByColumn each time it is
                    // selected.
                    if (position == 2)
                        sortTypeChooseFragment.updateSortChoose(mContext, 2, currentOrderByColumn)
                }
            }
        })

        // Repeats the height rule after each layout pass, so pages whose content changes after
        // selection still fit.
        binding.vpFilterLayout.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.vpFilterLayout.currentItem > 0) {
                updatePagerHeightForChild(fragmentList[binding.vpFilterLayout.currentItem].view, binding.vpFilterLayout)
            } else {
                binding.vpFilterLayout.layoutParams.height = DensityUtils.dp2px(mContext, 480)
            }
        }

        // Starts on page 0 at 480dp before any show() call.
        binding.vpFilterLayout.setCurrentItem(0, false)
        binding.vpFilterLayout.layoutParams.height = DensityUtils.dp2px(mContext, 480)
    }

    /**
     * 是否已经显示
     */
    val isShowing: Boolean
        get() = mPopupWindow != null && mPopupWindow.isShowing


    /**
     * Example: with page 0 open, show(anchor, 1, 2) keeps the window open and switches to page 1;
     * calling it again with position 1 closes the window.
     */
    fun show(view: View, position: Int, orderByColumn: Int) {
        currentOrderByColumn = orderByColumn
        if (currentPosition != position) {
            if (mPopupWindow != null && !mPopupWindow.isShowing) {
                mPopupWindow.showAsDropDown(view)
            }
            // Selecting the already current item fires no page-change callback, so the sort page
            // is refreshed directly.
            if (position == 2 && binding.vpFilterLayout.currentItem == 2)
                sortTypeChooseFragment.updateSortChoose(mContext, 2, currentOrderByColumn)
            binding.vpFilterLayout.setCurrentItem(position, false)
            currentPosition = position
        } else {
            dismiss()
        }
    }

    /**
     * 关闭
     */
    fun dismiss() {
        // The listener gets status -1 only if the window was showing; currentPosition resets in
        // either case.
        if (mPopupWindow?.isShowing == true) {
            mPopupWindow.dismiss()
            onStatusChangeListener?.onStatusChange(-1)
        }
        currentPosition = -1
    }

    /**
     * Posted so the page has a laid-out width. The page is measured at that exact width with
     * unbounded height, and the pager is resized only when the measured height differs.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        if (view == null) return
        view.post {
            val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wMeasureSpec, hMeasureSpec)
            if (pager.layoutParams.height != view.measuredHeight) {
                val layoutParams = pager.layoutParams
                layoutParams.height = view.measuredHeight
                pager.layoutParams = layoutParams
            }
        }
    }

    /**
     * As called from this class, onConfirm gets exactly one non-null argument, depending on which
     * page confirmed.
     */
    interface OnStatusChangeListener {
        fun onStatusChange(status: Int)
        fun onConfirm(categoryBean: CategoryBean?, fileTypeBean: ChooseParamsListBean?, sortTypeBean: ChooseParamsListBean?)
    }
}
