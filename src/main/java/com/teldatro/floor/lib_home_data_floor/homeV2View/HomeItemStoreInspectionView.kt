package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.floor.lib_home_data_floor.adapter.FilterAdapter
import com.teldatro.floor.lib_home_data_floor.adapter.FilterItem
import com.teldatro.floor.lib_home_data_floor.adapter.FilterType
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataTempDialog
import com.teldatro.floor.lib_home_data_floor.view.ChooseStoreStatusDialog
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreInspectionBinding
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreLevelBinding
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.RankingDepartmentGearVo
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.TempItemInfo
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.ToastUtil

class HomeItemStoreInspectionView : IHomeV2Action<StoreInspectionInfo> {
    private val TAG = "HomeItemStoreInspectionView"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(listChild: List<BoardTagEntity>, context: Context) : super(listChild, context)

    lateinit var binding: HomeItemStoreInspectionBinding

    private lateinit var listItem8DataModelList: List<String>

    private lateinit var listItem10DataModelList: List<String>

    private lateinit var listStoreStatusOptions: List<String>
    lateinit var listStoreInspectionTemp: List<TempItemInfo>
    private lateinit var listRangeDateChoose: List<String>
    private lateinit var listStoreInspectionWay: List<String>


    private lateinit var item2Adapter: BaseBindingAdapter<HomeItemStoreLevelBinding, RankingDepartmentGearVo>
    private lateinit var chooseItem8DataModelDialog: ChooseHomeDataDateDialog
    private lateinit var chooseHomeDataTempDialog: ChooseHomeDataTempDialog
    private lateinit var chooseHomeDataStoreInspectionWayDialog: ChooseHomeDataDateDialog
    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog
    private lateinit var chooseStoreStatusDialog: ChooseStoreStatusDialog
    private lateinit var filterAdapter: FilterAdapter

    val postNetData = PostNetData(2)


    /**
     * 初始化筛选RecyclerView
     */
    private fun initFilterRecyclerView() {
        // 创建 RecyclerView 的布局管理器 (Grid 布局，CJK 语言 4 列，否则 2 列)
        val spanCount = if (LanguageUtils.isCJK(context)) 4 else 2
        // With 4 columns the four chips fit in one row; with 2 columns they wrap into two rows of
        // two.
        val layoutManager = GridLayoutManager(context, spanCount)
        binding.rvStoreInspectionFilters.layoutManager = layoutManager

        // 添加间距
        binding.rvStoreInspectionFilters.addItemDecoration(
            SpacesItemDecoration(
                DensityUtils.dp2px(8f), 2
            )
        )

        // 初始化 Adapter
        filterAdapter = FilterAdapter(context, this).apply {
            // position is the chip's index in the submitted list; the dialog result uses it to
            // rewrite that chip's title.
            setOnFilterItemClickListener(object : FilterAdapter.OnFilterItemClickListener {
                override fun onFilterItemClick(item: FilterItem, position: Int) {
                    when (item.type) {
                        FilterType.INSPECTION_WAY -> showInspectionWayDialog(position)
                        FilterType.TEMPLATE -> showTemplateDialog(position)
                        FilterType.DATE -> showDateDialog(position)
                        FilterType.STORE_STATUS -> showStoreStatusDialog(position)
                    }
                }
            })
        }
        binding.rvStoreInspectionFilters.adapter = filterAdapter

        // 设置筛选项数据
        filterAdapter.submitList(
            listOf(
                FilterItem(
                    FilterType.INSPECTION_WAY,
                    resources.getString(R.string.str_cruise_type)
                ),
                FilterItem(
                    FilterType.TEMPLATE,
                    resources.getString(R.string.check_template)
                ),
                FilterItem(
                    FilterType.DATE,
                    resources.getString(R.string.str_today)
                ),
                FilterItem(
                    FilterType.STORE_STATUS,
                    resources.getString(R.string.all)
                )
            )
        )
    }

    /**
     * 显示巡店方式选择对话框
     */
    private fun showInspectionWayDialog(position: Int) {
        // A new dialog is built on every tap. The field holds the latest one so the result
        // callback dismisses the instance that is showing.
        chooseHomeDataStoreInspectionWayDialog = ChooseHomeDataDateDialog(
            context,
            resources.getString(R.string.str_cruise_type)
        ).builder().also {
            it.setDateList(listStoreInspectionWay)
            it.setChooseIndex(postNetData.storeInspectionWay)
            // Index 0 restores the generic label rather than showing list entry 0. Other values
            // index listStoreInspectionWay, so that list must be initialized before this chip is
            // tapped.
            it.setOnResult { selected ->
                val title = if (selected.toInt() == 0) {
                    resources.getString(R.string.str_cruise_type)
                } else {
                    listStoreInspectionWay[selected.toInt()]
                }
                filterAdapter.updateItemTitle(position, title)
                // Kept as an index so setChooseIndex can preselect it the next time the dialog
                // opens.
                postNetData.storeInspectionWay = selected.toInt()
                // The choice is written into postNetData before savePostNetData and getNetData are
                // called, so both run with the new selection in place.
                chooseHomeDataStoreInspectionWayDialog.dismiss()
                savePostNetData()
                getNetData()
            }
            it.show()
        }
    }

    /**
     * 显示Template选择对话框
     */
    private fun showTemplateDialog(position: Int) {
        // Templates may be unset or empty when the chip is tapped. The isInitialized check avoids
        // an UninitializedPropertyAccessException, and in either case a toast is shown instead of
        // an empty dialog.
        if (this::listStoreInspectionTemp.isInitialized && listStoreInspectionTemp.isNotEmpty()) {
            chooseHomeDataTempDialog = ChooseHomeDataTempDialog(context).builder().also {
                it.setDateList(listStoreInspectionTemp)
                it.setChooseIndex(postNetData.tempIndex)
                // A result of -1 clears the template: the chip falls back to its label, tempName
                // becomes "" and tempCurrentId becomes -200. Any other value must be a valid index
                // into listStoreInspectionTemp.
                it.setOnResult { selected ->
                    val title = if (selected.toInt() == -1) {
                        resources.getString(R.string.check_template)
                    } else {
                        listStoreInspectionTemp[selected.toInt()].name ?: resources.getString(R.string.check_template)
                    }
                    filterAdapter.updateItemTitle(position, title)
                    postNetData.tempIndex = selected.toInt()
                    postNetData.tempName = if (selected.toInt() == -1) ""
                    else listStoreInspectionTemp[selected.toInt()].name ?: ""
                    // -200 is stored both when the template is cleared and when the chosen entry
                    // has a null id.
                    postNetData.tempCurrentId = if (selected.toInt() == -1) -200
                    else listStoreInspectionTemp[selected.toInt()].id ?: -200
                    chooseHomeDataTempDialog.dismiss()
                    savePostNetData()
                    getNetData()
                }
                it.show()
            }
        } else {
            ToastUtil.showToast(context, R.string.tuya_none_data)
        }
    }

}
