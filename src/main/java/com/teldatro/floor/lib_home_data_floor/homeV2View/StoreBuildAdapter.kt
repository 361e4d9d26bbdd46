/*
 * Binds each store Record into an item row with two progress sections. The build section shows
 * finished projects over total projects, and the opening section shows used time over total time.
 * Each section sets its LinePercentView, a count label and a date label from the Record, using the
 * host view's resources for the string formats.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ItemStoreBuildBinding
import com.teldatro.model.homItemData.Record
import com.teldatro.model.homItemData.orTransverseLine
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DateChangeUtils

import java.util.Date

internal class StoreBuildAdapter(
    private val homeView: HomeItemStoreDataView
) : BaseBindingAdapter<ItemStoreBuildBinding, Record>() {

    override fun convert(holder: VBViewHolder<ItemStoreBuildBinding>, item: Record) {
        holder.vb.run {
            tvStoreName.setTextOrTransverseLine(item.depName)

            // Missing counts become 0 for the bar, while the label text passes missing numbers
            // through orTransverseLine instead.
            percentStoreBuild.setColorsWithData(item.projectTotalNum ?: 0, item.projectFinishNum ?: 0)
            tvStoreBuildSchedule.setTextOrTransverseLine(
                homeView.resources.getString(
                    R.string.store_data_build_schedule, item.projectFinishNum?.toString().orTransverseLine(),
                    item.projectTotalNum?.toString().orTransverseLine()
                )
            )
            // A null prepareTime shows "--"; otherwise the timestamp is wrapped in a Date and
            // formatted by DateChangeUtils.getDate.
            tvStoreBuildDate.setTextOrTransverseLine(
                homeView.resources.getString(
                    R.string.store_data_build_date, if (item.prepareTime == null) "--" else
                        DateChangeUtils.getDate(
                            Date(item.prepareTime ?: System.currentTimeMillis())
                        )
                )
            )

            // The arguments are (count, current), so totalTime is the denominator and useTime the
            // numerator; for example, 10 of 40 fills a quarter of the bar.
            percentStoreOpen.setColorsWithData(item.totalTime ?: 0, item.useTime ?: 0)
            tvStoreOpenSchedule.setTextOrTransverseLine(
                homeView.resources.getString(
                    R.string.store_data_open_schedule, item.useTime?.toString().orTransverseLine(),
                    item.totalTime?.toString().orTransverseLine()
                )
            )
            tvStoreOpenDate.setTextOrTransverseLine(
                homeView.resources.getString(
                    R.string.store_data_open_date, if (item.openTime == null) "--" else
                        DateChangeUtils.getDate(
                            Date(item.openTime ?: System.currentTimeMillis())
                        )
                )
            )

        }
    }
}
