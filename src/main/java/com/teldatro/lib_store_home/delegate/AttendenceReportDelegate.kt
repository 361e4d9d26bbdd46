/*
 * Renders the attendance report card in the store home list. The host stores a ShiftSignShowModel
 * through setAttendenceData, and convert then binds it: the three totals go into text views and
 * each department bean becomes a SignShowView row. A null model, or any exception during binding,
 * shows the no-data layout instead. Taps on the title row are forwarded as function type 10.
 * setAttendenceData only stores the model, so the item must be bound again before the card
 * changes.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_store_home.ui.SignShowView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.storehome.ShiftSignShowModel
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The view references are kept as fields but reassigned on every convert, so they always point at
 * the most recently bound holder.
 */
class AttendenceReportDelegate(context: Context, private val clickListener: HomeClickListener) :
    StoreCommonDelegate(context) {

    private var attendenceTotal: TextView? = null
    private var attendenceNormal: TextView? = null
    private var attendenceException: TextView? = null
    private var mAttendenceDetailLayout: LinearLayout? = null
    /**
     * Kept across binds; null means no data, and convert reads it each time the item is bound.
     */
    private var shiftSignShowModel: ShiftSignShowModel? = null

    private var delegateTitle: TextView? = null

    private var llData: LinearLayout? = null
    private var llNoData: LinearLayout? = null

    private var title: RelativeLayout? = null

    override fun getContentView(): Int {
        return R.layout.item_attendence_report
    }

    // 5 is the attendance report item type
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean =
        item.id == 5


    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            delegateTitle = holder.getView<TextView>(R.id.delegate_title)

            attendenceTotal = holder.getView<TextView>(R.id.attendence_total)
            attendenceNormal = holder.getView<TextView>(R.id.attendence_normal)
            attendenceException = holder.getView<TextView>(R.id.attendence_exception)
            mAttendenceDetailLayout = holder.getView<LinearLayout>(R.id.attendence_detail_layout)
            llData = holder.getView<LinearLayout>(R.id.item_attendance_data)
            llNoData = holder.getView<LinearLayout>(R.id.item_attendance_no_data)

            title = holder.getView<RelativeLayout>(R.id.delegate_tile_layout)

            // The listener is set again on each bind and replaces the one from an earlier bind of
            // a reused holder.
            title?.apply {
                setOnClickListener {
                    clickListener.onFunctionClick(10)
                }
            }

            delegateTitle?.text = context.getString(R.string.store_home_title_attendence)
            // Example: a model with totalNum 12, signNum 10 and noSignNum 2 shows 12 total, 10
            // normal and 2 exception; noSignNum goes to the exception view.
            if (shiftSignShowModel != null) {
                llData?.visibility = View.VISIBLE
                llNoData?.visibility = View.GONE
                attendenceTotal?.text = shiftSignShowModel?.totalNum
                attendenceException?.text = shiftSignShowModel?.noSignNum
                attendenceNormal?.text = shiftSignShowModel?.signNum
                // Clearing first stops rows from piling up when the same holder is bound again;
                // without it, each rebind would add another set of SignShowView rows.
                mAttendenceDetailLayout?.removeAllViews()
                // A null or empty bean list leaves the detail layout empty, while the totals still
                // show.
                if (!ListUtils.isEmpty(shiftSignShowModel?.signShowDepBeans)) {
                    shiftSignShowModel?.signShowDepBeans?.forEach { bean ->
                        mAttendenceDetailLayout?.addView(
                            SignShowView(
                                context,
                                bean
                            )
                        )
                    }
                }
            } else {
                llData?.visibility = View.GONE
                llNoData?.visibility = View.VISIBLE
            }

        } catch (exception: Exception) {
            // Any failure while binding falls back to the no-data layout; views filled before the
            // failure keep whatever was set on them.
            llData?.visibility = View.GONE
            llNoData?.visibility = View.VISIBLE

            exception.printStackTrace()
        }
    }

    /**
     * Only stores the model; nothing is redrawn until the adapter binds this item again.
     */
    fun setAttendenceData(shiftSignShowModel: ShiftSignShowModel?) {
        this.shiftSignShowModel = shiftSignShowModel
    }
}
