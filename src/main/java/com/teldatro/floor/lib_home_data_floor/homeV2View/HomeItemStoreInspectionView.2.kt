package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import com.teldatro.floor.lib_home_data_floor.adapter.FilterAdapter
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.floor.lib_home_data_floor.view.ChooseStoreStatusDialog
import com.teldatro.lib_home_data_floor.R
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.utils.DateChangeUtils
import java.util.Date

// Holds the date-range and store-status filter dialogs and how their selections are applied.
class HomeItemStoreInspectionView @JvmOverloads constructor(
    context: Context
) : IHomeV2Action<StoreInspectionInfo>(context) {

    private lateinit var filterAdapter: FilterAdapter

    private val postNetData = PostNetData()

    private lateinit var listRangeDateChoose: List<String>

    private lateinit var listStoreStatusOptions: List<String>

    private lateinit var chooseStoreStatusDialog: ChooseStoreStatusDialog

    private lateinit var chooseHomeDataDateDialog: ChooseHomeDataDateDialog

    private fun showDateDialog(position: Int) {

        chooseHomeDataDateDialog = ChooseHomeDataDateDialog(context,resources.getString(R.string.ticket_order_time)).builder()
        chooseHomeDataDateDialog.setDateList(listRangeDateChoose)

        // Preselects the range that was last saved.
        chooseHomeDataDateDialog.setChooseIndex(postNetData.rangeDate)

        chooseHomeDataDateDialog.setOnResult {
            val selectItem = listRangeDateChoose[it]

            // The range is stored before the dates are set, so the save and fetch below use the
            // new selection.
            postNetData.rangeDate = it

            filterAdapter.updateItemTitle(position, selectItem)

            // The branches follow the dialog's list order: 0 is the previous week, 1 the previous
            // month, 2 today, 3 this week and 4 this month. Any other index keeps the earlier
            // custom dates.
            when (postNetData.rangeDate) {
                0 -> {
                    val weekStartAndEnd =
                        DateChangeUtils.getPreviousWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = weekStartAndEnd.first
                    postNetData.customEndDate = weekStartAndEnd.second
                }

                1 -> {
                    val monthStartAndEnd =
                        DateChangeUtils.getPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = monthStartAndEnd.first
                    postNetData.customEndDate = monthStartAndEnd.second
                }

                2 -> {
                    // For today, start and end are the same day. The !! throws if getDate returns
                    // null.
                    postNetData.customStartDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    postNetData.customEndDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                }

                3 -> {
                    val weekStartAndEnd =
                        DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = weekStartAndEnd.first
                    postNetData.customEndDate = weekStartAndEnd.second
                }

                4 -> {
                    val monthStartAndEnd =
                        DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                    postNetData.customStartDate = monthStartAndEnd.first
                    postNetData.customEndDate = monthStartAndEnd.second
                }
            }

            chooseHomeDataDateDialog.dismiss()

            // Saving comes before fetching so the request and the stored filter use the same
            // values.
            savePostNetData()
            getNetData()

        }

        chooseHomeDataDateDialog.show()
    }

    private fun showStoreStatusDialog(position: Int) {

        chooseStoreStatusDialog =
            ChooseStoreStatusDialog(context, resources.getString(R.string.shop_setting_state)).builder()


        chooseStoreStatusDialog.setInitialState(
            postNetData.openStatusIndexes,
            postNetData.isAllStoreStatus
        )


        chooseStoreStatusDialog.setOnResult { selectedList ->
            postNetData.openStatusIndexes = selectedList

            // An empty selection and a full selection both count as "all statuses", so neither
            // sends a status filter.
            postNetData.isAllStoreStatus = selectedList.isEmpty() || selectedList.size >= listStoreStatusOptions.size

            postNetData.openStatus = if (selectedList.isEmpty() || selectedList.size >= listStoreStatusOptions.size) {
                ""
            } else {
                selectedList.joinToString(separator = ",")
            }

            val buttonText = if (postNetData.isAllStoreStatus || selectedList.isEmpty()) {
                resources.getString(R.string.all)
            } else {
                val selectedOptions = selectedList.map {
                    // Indexes past the end of the option list become empty names and are filtered
                    // out instead of throwing.
                    if (it < listStoreStatusOptions.size) listStoreStatusOptions[it] else ""
                }.filter { it.isNotEmpty() }

                when {
                    selectedOptions.isEmpty() -> resources.getString(R.string.all)
                    selectedOptions.size >= listStoreStatusOptions.size -> resources.getString(R.string.all)
                    selectedOptions.size == 1 -> selectedOptions[0]
                    // With five options and indexes [0, 2, 4] selected, the label shows the first
                    // two names followed by "...".
                    selectedOptions.size <= 2 -> selectedOptions.joinToString(separator = ",")
                    else -> selectedOptions.take(2).joinToString(separator = ",") + "..."
                }
            }

            filterAdapter.updateItemTitle(position, buttonText)

            chooseStoreStatusDialog.dismiss()

            // The search view is refreshed before saving, unlike in the date dialog.
            refreshSearchView()
            savePostNetData()
            getNetData()
        }

        chooseStoreStatusDialog.show()
    }

}
