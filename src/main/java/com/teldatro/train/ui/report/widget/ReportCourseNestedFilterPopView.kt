/*
 * Shows a drop-down filter panel with two pages in a non-swipeable ViewPager2: page 0 chooses a
 * category and page 1 a file type parameter. show opens the popup and selects a page, and calling
 * it again with the open page's position closes it instead; dismiss closes it and reports status
 * -1. Each page's confirmation goes to OnStatusChangeListener.onConfirm and then closes the panel.
 * Page 0 is held at 440dp, while later pages follow their measured content height.
 */
package com.teldatro.train.ui.report.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.teldatro.model.train.CategoryBean
import com.teldatro.train.databinding.LayoutNestCategoryMaterialBinding
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.train.ui.material.fragment.FragmentCategoryParamChoose
import com.teldatro.train.ui.material.fragment.FragmentMaterialCategoryCollection
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.utils.DensityUtils

class ReportCourseNestedFilterPopView(
    mContext: Activity,
    initCategoryId: Int,
    onStatusChangeListener: OnStatusChangeListener?
) {

    lateinit var mContext: Activity
    val binding: LayoutNestCategoryMaterialBinding
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Open page, or -1 when closed; show compares against it to choose between switching page and
     * closing.
     */
    private var currentPosition = -1
    private val mPopupWindow: PopupWindow

    private lateinit var classifyModeCategoryFragment: FragmentMaterialCategoryCollection

    private lateinit var fileTypeChooseFragment: FragmentCategoryParamChoose

    private var onStatusChangeListener: OnStatusChangeListener? = null

    private var currentOrderByColumn = 2

    init {
        this.mContext = mContext
        this.onStatusChangeListener = onStatusChangeListener
        binding = LayoutNestCategoryMaterialBinding.inflate(mContext.layoutInflater)
        mPopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.isTouchable = true
        mPopupWindow.isFocusable = false
        // Touches outside the popup do not close it; tapping the mask view calls dismiss instead.
        mPopupWindow.isOutsideTouchable = false
        mPopupWindow.setBackgroundDrawable(ColorDrawable(0))

        binding.viewMask.setOnClickListener {
            dismiss()
        }

        // 创建fragment
        classifyModeCategoryFragment = FragmentMaterialCategoryCollection.getInstance(1, 1, false, initCategoryId, object : FragmentMaterialCategoryCollection.OnConfirmClickListener{
            override fun onConfirm(model: CategoryBean) {
                // Only the category argument is set; file type and sort stay null, marking this as
                // a category confirmation.
                onStatusChangeListener?.onConfirm(model, null, null)
                dismiss()
            }
        }, false, 5)
        fragmentList.add(classifyModeCategoryFragment)


        fileTypeChooseFragment = FragmentCategoryParamChoose.getInstance(0, object : FragmentCategoryParamChoose.OnConfirmClickListener{
            override fun onConfirm(model: ChooseParamsListBean) {
                // Here only the file type argument is set.
                onStatusChangeListener?.onConfirm(null, model, null)
                dismiss()
            }
        })
        fragmentList.add(fileTypeChooseFragment)

        // The Activity passed in must be a FragmentActivity or this cast throws
        // ClassCastException.
        binding.vpFilterLayout.adapter = CommonPage2FragmentAdapter(mContext as FragmentActivity, fragmentList)
        // Retains every page off screen so a fragment's view stays available for measuring when
        // its page is selected.
        binding.vpFilterLayout.offscreenPageLimit = fragmentList.size
        binding.vpFilterLayout.isUserInputEnabled = false
        binding.vpFilterLayout.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The category page gets a fixed 440dp height instead of a measured one.
                if (position == 0) {
                    binding.vpFilterLayout.layoutParams.height = DensityUtils.dp2px(this@ReportCourseNestedFilterPopView.mContext, 440)
                    return
                }
                updatePagerHeightForChild(fragmentList[position].view, binding.vpFilterLayout)
            }
        })
        // Runs after every layout pass and re-applies the height rule for the current page; for
        // later pages the helper changes the height only when it differs, so resizing settles
        // instead of relayouting forever.
        binding.vpFilterLayout.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.vpFilterLayout.currentItem > 0) {
                    updatePagerHeightForChild(fragmentList[binding.vpFilterLayout.currentItem].view, binding.vpFilterLayout)
                } else {
                    // 只有第一个时，高度默认
                    binding.vpFilterLayout.layoutParams.height = DensityUtils.dp2px(this@ReportCourseNestedFilterPopView.mContext, 440)
                }
            }
        })
        binding.vpFilterLayout.setCurrentItem(0, false)
        // Sets the initial 440dp height for page 0 before the popup is first shown.
        binding.vpFilterLayout.layoutParams.height = DensityUtils.dp2px(mContext, 440)
    }


    fun isShowing(): Boolean {
        return mPopupWindow != null && mPopupWindow.isShowing
    }

    /**
     * Example: with page 1 open, show(v, 1, x) closes the popup, while show(v, 0, x) keeps it open
     * and switches to page 0.
     */
    fun show(view: View?, position: Int, orderByColumn: Int) {
        currentOrderByColumn = orderByColumn
        if (currentPosition != position) {
            if (mPopupWindow != null && !mPopupWindow.isShowing) {
                mPopupWindow.showAsDropDown(view)
            }
            binding.vpFilterLayout.setCurrentItem(position, false)
            currentPosition = position
        } else {
            dismiss()
        }
    }

    /**
     * The listener hears onStatusChange(-1) only if the popup was actually showing, but
     * currentPosition is reset either way, so the next show reopens.
     */
    fun dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
            onStatusChangeListener?.onStatusChange(-1)
        }
        currentPosition = -1
    }

    /**
     * Posts so the child is laid out and has a width, then measures it at that exact width with
     * unbounded height. Example: a child measuring 300px sets the pager to 300px; the next global
     * layout measures 300px again and changes nothing.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        view?.post { // 1) 以宽度为约束，计算出 WRAP_CONTENT 时的真实高度
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),  // 宽度固定
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            ) // 高度自适应
            // 2) 只有当高度与当前不同才去更新
            val lp = pager.layoutParams
            if (lp.height != view.measuredHeight) {
                lp.height = view.measuredHeight
                pager.layoutParams = lp
            }
        }
    }


    interface OnStatusChangeListener {
        fun onStatusChange(status: Int)
        fun onConfirm(categoryBean: CategoryBean?, fileTypeBean: ChooseParamsListBean?, sortTypeBean: ChooseParamsListBean?)
    }


}
