/*
 * Draws one horizontal bar per WeatherModel, with each bar's width scaled to its value relative to
 * the largest value in the current data. updata stores the list, recomputes that maximum and
 * redraws. convert then sizes the bar and sets the key and count texts. The pixel limits are taken
 * from the screen width once, at construction.
 */
package com.teldatro.reception.list.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.teldatro.model.membership.WeatherModel
import com.teldatro.reception.list.R
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ScreenUtils

/**
 * 会员天气图适配器
 */
class MemberShipWeatherAdapter(context: Context) : KingRecyclerViewAdapter<WeatherModel>(context) {
    /**
     * 数据中最大的值
     */
    private var mMaxDataLine = 0

    /**
     * 设置最小的宽度
     */
    private var mMinLine = DeviceUtils.dp2px(mContext, 14)

    /**
     * 设置最大的宽度
     */
    private var mMaxLine = ScreenUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 130)

    init {

        addItemViewDelegate(object : ItemViewDelegate<WeatherModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_ship_customer_weather
            }

            override fun convert(holder: BaseRecyclerViewHolder, weatherModel: WeatherModel, position: Int) {
                // Despite its name, setViewHeight sets the bar's width.
                setViewHeight(holder.getView(R.id.item_member_ship_customer_weather_line_v), weatherModel.value.toInt())
                holder.setText(R.id.item_member_ship_customer_weather_name_tv, weatherModel.key)
                holder.setText(R.id.item_member_ship_customer_weather_num_tv, String.format(context.getString(R.string.str_member_ship_times_format), weatherModel.value))
            }

            override fun isForViewType(item: WeatherModel, position: Int): Boolean {
                return true
            }

        })


    }

    /**
     * 筛选出最大值
     */
    private fun screeningData() {
        // The maximum is reset first, so a smaller new data set is not scaled against an old
        // maximum.
        mMaxDataLine = 0
        mData.forEach { weatherModel ->
            if (weatherModel.value.toInt() > mMaxDataLine) {
                mMaxDataLine = weatherModel.value.toInt()
            }
        }
    }

    /**
     * 按数值换算出条形的宽度
     */
    private fun setViewHeight(view: View, weatherRate: Int) {


        // If every value is zero or below, the maximum stays 0. Such bars, and any zero-valued
        // bar, get the minimum width.
        if (mMaxDataLine == 0 || weatherRate == 0) {
            // This cast requires the bar's parent to be a LinearLayout.
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = mMinLine
            view.layoutParams = layoutParams
        } else {
            // Example: an mMaxLine of 600 px and a maximum of 20 give 30 px per unit. A value of 5
            // then becomes mMinLine + 150 px, and the largest bar becomes mMinLine + 600 px.
            val rate = mMaxLine.toFloat() / mMaxDataLine
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = mMinLine + (weatherRate * rate).toInt()
            view.layoutParams = layoutParams
        }
    }

    override fun updata(data: MutableList<WeatherModel>?) {
        if (data != null) {
            mData = data
            // mMaxDataLine is recomputed from the new data only, so the scale follows its largest
            // value.
            screeningData()
            notifyDataSetChanged()
        } else {
            // The old maximum is left in place, but no rows remain to be bound with it.
            mData.clear()
            notifyDataSetChanged()
        }


    }
}
