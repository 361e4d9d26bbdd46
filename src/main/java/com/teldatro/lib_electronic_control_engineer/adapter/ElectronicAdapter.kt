/*
 * Renders a list of service kinds, each row holding its name and a nested vertical list of
 * stations. Every outer bind builds a fresh inner single-layout adapter over that kind's
 * locationModels. Inner rows show formatted turnover, service count and utilization. They then
 * choose status text, status dot, car icon and action button from serviceStatus, and for
 * out-of-service stations also from locationStatus. Taps go to the listener registered through
 * setListener: a whole-row tap calls setLayoutClick with the station id, and a tap on the action
 * area calls setOnClick with the station's fields.
 */
package com.teldatro.lib_electronic_control_engineer.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.model.smartworkshop.ElectronicControlDetailBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

import java.text.DecimalFormat
import java.util.Locale

class ElectronicAdapter(private val mActivity: Activity) : KingRecyclerViewAdapter<ElectronicControlDetailBean>(mActivity) {

    companion object {
        /**
         * Codes compared against bean.serviceStatus; any other value falls into the empty else
         * branch and leaves the status views as they were.
         */
        private const val PAUSE_SERVICE = 0
        private const val OUT_SERVICE = 1
        private const val IN_SERVICE = 2
    }

    /**
     * Replaced on every outer bind, so it refers only to the inner adapter of the most recently
     * bound row.
     */
    private var mAdapter: KingRecyclerViewAdapter<ElectronicBean>? = null

    /**
     * Null until setListener is called; taps do nothing while it is null.
     */
    private var mListener: OnSelectListener? = null

    init {
        addItemViewDelegate(object : ItemViewDelegate<ElectronicControlDetailBean> {

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_service_kind
            }

            override fun isForViewType(item: ElectronicControlDetailBean?, position: Int): Boolean {
                // Every item uses this delegate, so the outer list has a single view type.
                return true
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseRecyclerViewHolder, item: ElectronicControlDetailBean?, position: Int) {

                holder.setText(R.id.rl_tv_manage_label, item?.name)
                //工位数据
                mAdapter = KingRecyclerViewAdapter(mActivity, R.layout.item_station_data, object : SingleItem<ElectronicBean> {
                    override fun bindData(holder: BaseRecyclerViewHolder, bean: ElectronicBean, position: Int) {
                        holder.setText(R.id.ll_station_name, bean.locationName)
                        // The turnover goes through setFormatString before being inserted into the
                        // string resource; for example, 1234.5 becomes "1,234.50".
                        holder.setText(R.id.ll_today_service_turnover, String.format(mActivity.resources.getString(R.string.today_service_turnover), setFormatString(bean.turnover)))
                        holder.setText(R.id.ll_today_service_number, String.format(mActivity.resources.getString(R.string.today_service_number),
                                item!!.locationModels[position].serverTimes.toString()))

                        // A null ratio shows the station_not_have text. A ratio of 85 is shown as
                        // "85%" inside the rate template.
                        if (item.locationModels[position].locationUseRatio != null) {
                            holder.setText(R.id.tv_location_rate,
                                    String.format(mActivity.resources.getString(R.string.station_utilization_rate),
                                            "${item.locationModels[position].locationUseRatio}%"))
                        } else {
                            holder.setText(R.id.tv_location_rate, mActivity.resources.getString(R.string.station_not_have))
                        }

                        when (bean.serviceStatus) {
                            PAUSE_SERVICE -> {
                                holder.setText(R.id.sign_member_number, "")
                                holder.setText(R.id.ll_service_describe, this@ElectronicAdapter.mActivity.getString(R.string.pause_service_text))
                                holder.setImage(R.id.ll_little_spot, R.drawable.bg_electronic_spot_blue)
                                holder.setVisibility(R.id.iv_car, false)
                                holder.setImage(R.id.iv_create_or_enter, R.drawable.ico_edit_electronic)
                                holder.setText(R.id.tv_create_or_enter, R.string.one_click_order)
                            }
                            OUT_SERVICE -> {
                                holder.setText(R.id.sign_member_number, "")
                                // locationStatus 1 marks an out-of-service station as waiting,
                                // with an orange dot and the car icon. Any other value shows it as
                                // free, with a green dot.
                                if (bean.locationStatus == 1) {
                                    holder.setText(R.id.ll_service_describe, this@ElectronicAdapter.mActivity.getString(R.string.wait_service_text))
                                    holder.setImage(R.id.ll_little_spot, R.drawable.bg_electronic_spot_oriange)
                                    holder.setVisibility(R.id.iv_car, true)
                                } else {
                                    holder.setText(R.id.ll_service_describe, this@ElectronicAdapter.mActivity.getString(R.string.in_free_text))
                                    holder.setImage(R.id.ll_little_spot, R.drawable.bg_electronic_spot_green)
                                    holder.setVisibility(R.id.iv_car, false)
                                }
                                holder.setImage(R.id.iv_create_or_enter, R.drawable.ico_edit_electronic)
                                holder.setText(R.id.tv_create_or_enter, R.string.one_click_order)
                            }
                            IN_SERVICE -> {
                                // The sign-count text is filled from the station's signNum and
                                // needSignNum.
                                holder.setText(R.id.sign_member_number,mContext.getString(R.string.str_sign_times,item.locationModels[position].signNum,item.locationModels[position].needSignNum))
                                holder.setText(R.id.ll_service_describe, this@ElectronicAdapter.mActivity.getString(R.string.in_service_text))
                                holder.setImage(R.id.ll_little_spot, R.drawable.bg_electronic_spot_red)
                                holder.setVisibility(R.id.iv_car, false)
                                holder.setImage(R.id.iv_create_or_enter, R.drawable.ico_report_oriange)
                                holder.setText(R.id.tv_create_or_enter, R.string.electronic_detail)

                            }
                            else -> {
                            }
                        }
                        val itemLayout = holder.getView(R.id.rl_item_layout) as ConstraintLayout
                        // Listeners are reset on every bind so that a recycled view reports the
                        // station it currently shows.
                        itemLayout.setOnClickListener { mListener?.setLayoutClick(bean.id) }

                        val layout = holder.getView(R.id.ll_create_or_enter_layout) as LinearLayout
                        layout.setOnClickListener {
                            mListener?.setOnClick(bean.id, bean.serviceStatus, bean.locationStatus,
                                    bean.locationName, bean.modifyTime, bean.orderId)
                        }

                    }
                })
                val view = holder.getView(R.id.ll_item_station_data) as RecyclerView
                val manager = LinearLayoutManager(mActivity)
                manager.orientation = RecyclerView.VERTICAL
                view.layoutManager = manager
                view.adapter = mAdapter
                // Feeds the inner adapter the same locationModels that bindData indexes by
                // position.
                mAdapter?.updata(item?.locationModels)
            }
        })
    }

    /**
     * Values below 1000, including negatives, get two decimals in the default locale, so 999.5
     * becomes "999.50". Larger values use the grouped pattern, so 12345.678 becomes "12,345.68".
     */
    private fun setFormatString(content: Double): String {
        var string = ""
        if (content < 1000) {
            string = String.format(Locale.getDefault(), "%.2f", content)
        } else {
            val decimalFormat = DecimalFormat("#,###.00")
            string = decimalFormat.format(content)
        }
        return string
    }

    interface OnSelectListener {
        /**
         * Receives the station id, serviceStatus, locationStatus, name, modifyTime and orderId of
         * the tapped station.
         */
        fun setOnClick(stationId: Int, status: Int, locationStatus: Int,
                       locationName: String?, modifyName: String?, orderId: Int)

        fun setLayoutClick(stationId: Int)
    }


    /**
     * Passing null removes the listener, so taps are ignored from then on.
     */
    fun setListener(listener: OnSelectListener?) {
        this.mListener = listener
    }
}
