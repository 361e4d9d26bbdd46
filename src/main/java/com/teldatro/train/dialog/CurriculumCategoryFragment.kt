/*
 * Shows a full-width dialog anchored to the bottom of the screen, where the user drills down a
 * category tree with one horizontal column per level. initCategoryData seeds level 0. Each click
 * in a column then trims the deeper columns, appends the clicked category's children as the next
 * column and rebuilds the slash-separated path label. categoryMap, pathMap and the adapter's list
 * are all indexed by level and are kept in step. Confirming hands the last clicked id, the level-0
 * position and the path to the callback, then closes the dialog.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.databinding.FragmentCurriculumCategoryBinding
import com.teldatro.train.ui.material.adapter.CategoryModuleCommonAdapter

class CurriculumCategoryFragment(
    var mActivity: Activity,
    var callback: OnConfirmClickListener?,
) {

    /**
     * Inflated in a property initializer declared above the init block, so it already exists when
     * initView runs.
     */
    private val binding = FragmentCurriculumCategoryBinding.inflate(LayoutInflater.from(mActivity))
    private lateinit var categoryModuleCommonAdapter: CategoryModuleCommonAdapter

    private lateinit var bottomSheetDialog: Dialog

    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Deepest level currently shown, kept as categoryMap size minus one; 0 when only the root
     * column exists.
     */
    private var currentMaxMapLevel: Int = 0

    /**
     * Maps a level index to the categories listed in that column.
     */
    private val categoryMap = HashMap<Int, List<CategoryBean>>()

    /**
     * Position of the selection in column 0, reported on confirm as the first-level position; -1
     * until set.
     */
    private var mainCategoryPosition = -1

    /**
     * Id of the last clicked category at any level; stays -1 if nothing has been clicked.
     */
    private var currentCategoryId: Int = -1

    /**
     * Maps a level index to the category chosen in that column; the path label is built from its
     * values.
     */
    private val pathMap = HashMap<Int, CategoryBean>()

    private var categoryPath = ""

    init {
        initView()
    }

    private fun initView() {

        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        // 设置点击外部可以取消
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // Zero padding and a transparent decor background let the content span the full width;
        // reassigning attributes applies the width, height and bottom gravity.
        bottomSheetDialog.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.decorView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }

        bottomSheetDialog.setContentView(binding.root)

        addEvent()

        this.categoryModuleCommonAdapter = CategoryModuleCommonAdapter(
            mActivity,
            object : CategoryModuleCommonAdapter.OnIndexSwitchClick {

                override fun switchClick(groupPosition: Int, position: Int, category: CategoryBean) {

                    if (groupPosition == 0) mainCategoryPosition = position

                    if (groupPosition < currentMaxMapLevel) {

                        // Walks from the deepest level down, so each removeAt index still points
                        // at the right column. Example: with columns 0 to 2 shown, a click in
                        // column 0 removes column 2 and then column 1, leaving only column 0.
                        for (i in currentMaxMapLevel downTo (groupPosition + 1)) {

                            categoryMap.remove(i)

                            pathMap.remove(i)

                            categoryModuleCommonAdapter.list.removeAt(i)

                            categoryModuleCommonAdapter.notifyItemRemoved(i)
                        }
                    }

                    pathMap[groupPosition] = category

                    // A leaf category adds no column, so after the trim above currentMaxMapLevel
                    // drops to the clicked level.
                    if (!ListUtils.isEmpty(category.materialTypeVoList)) {

                        if (categoryMap.containsKey(groupPosition + 1)) {
                            categoryModuleCommonAdapter.list[groupPosition + 1] = category.materialTypeVoList as List<CategoryBean>
                            categoryModuleCommonAdapter.notifyItemChanged(groupPosition + 1)
                        } else {
                            categoryModuleCommonAdapter.list.add(category.materialTypeVoList as List<CategoryBean>)
                            categoryModuleCommonAdapter.notifyItemInserted(groupPosition + 1)
                        }

                        categoryMap[groupPosition + 1] = category.materialTypeVoList as List<CategoryBean>
                    }

                    currentCategoryId = category.id

                    // Keys stay contiguous from 0, so this gives the deepest index. In the example
                    // above, clicking a category with children in column 0 leaves keys 0 and 1,
                    // giving 1.
                    currentMaxMapLevel = categoryMap.keys.size - 1

                    val pathList = pathMap.values.toList()

                    val pathStringBuilder = StringBuilder()

                    // Virtual categories are skipped, and a slash goes only between names, so
                    // picking A, then virtual V, then C yields A/C.
                    pathList.forEachIndexed { index, categoryBean ->

                        if (!categoryBean.virtual) {

                            if (pathStringBuilder.isNotEmpty())
                                pathStringBuilder.append("/")

                            pathStringBuilder.append(categoryBean.materialTypeName)
                        }
                    }

                    categoryPath = pathStringBuilder.toString()

                    binding.tvCurriculumCategoryPath.text = categoryPath

                    // Brings the newest column into view.
                    linearLayoutManager?.scrollToPosition(currentMaxMapLevel)
                }

            })

        linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

        binding.rvCategory.layoutManager = linearLayoutManager

        binding.rvCategory.adapter = categoryModuleCommonAdapter
    }

    fun initCategoryData(data: List<CategoryBean>, lastSelectPosition: Int) {

        // Resets the drill-down to a single root column before restoring the level-0 selection.
        categoryMap.clear()

        currentMaxMapLevel = 0

        mainCategoryPosition = -1

        categoryMap[0] = data

        pathMap.clear()

        categoryModuleCommonAdapter.refreshList(arrayListOf(data))

        syncLastSelectPosition(lastSelectPosition)
    }

    /**
     * Updates only the level-0 position and the adapter's current index; pathMap, the path label
     * and currentCategoryId are left unchanged.
     */
    fun syncLastSelectPosition(lastSelectPosition: Int) {

        mainCategoryPosition = lastSelectPosition

        categoryModuleCommonAdapter.setCurrentIndex(lastSelectPosition)
    }

    private fun addEvent() {

        binding.tvConfirm.setOnClickListener {
            // currentCategoryId is -1 here if no category has been clicked since construction.
            callback?.onConfirmClick(currentCategoryId, mainCategoryPosition, categoryPath)
            dismissDialog()
        }
    }

    /**
     * Both show and dismiss check isShowing first, so repeated calls do nothing extra.
     */
    fun showDialog() {

        if (!bottomSheetDialog.isShowing) {

            bottomSheetDialog.show()
        }
    }

    private fun dismissDialog() {

        if (bottomSheetDialog.isShowing) {

            bottomSheetDialog.dismiss()
        }
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(typeId: Int, firstLevelPosition: Int, categoryPath: String)
    }
}
