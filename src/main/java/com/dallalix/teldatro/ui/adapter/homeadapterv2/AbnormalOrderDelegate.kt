/*
 * Renders the home-page card for items whose tagType is 17, listing abnormal orders. The base
 * class's convert sets up the shared card frame and then calls bindCustomView. bindCustomView
 * casts the model's homeBaseModel to AbnormalOrderDetails and fills a LinearLayout with at most
 * four AbnormalOrderView rows, with thin divider lines between them. Tapping a row hands its
 * ticket to HomeActionListener. mContainer and abnormalOrderDetails hold whatever the last bind
 * set, and each bind overwrites them.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.callback.HomeActionListener
import com.teldatro.model.ungroup.AbnormalOrderDetails
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.utils.DensityUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

class AbnormalOrderDelegate(
    private val context: Context, private val homeActionListener: HomeActionListener
) : HomeCommonDelegate(context) {
    private var mContainer: LinearLayout? = null
    private var abnormalOrderDetails: AbnormalOrderDetails? = null
    override fun isForViewType(item: UserShopTagModel, position: Int): Boolean {
        return item.tagType == 17
    }

    override fun getContentView(): Int {
        return R.layout.item_home_page_abnormal_order
    }

    override fun bindCustomView(
        holder: ViewHolder, userShopTagModel: UserShopTagModel, position: Int
    ) {
        // A missing view or a homeBaseModel of another type is caught and printed. If the cast
        // fails, the container keeps its old rows.
        try {
            mContainer = holder.getView<View>(R.id.ll_abnormal_order_root) as LinearLayout?
            abnormalOrderDetails =
                userShopTagModel.homeBaseModel as AbnormalOrderDetails
            setData(abnormalOrderDetails)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null details leave the container untouched, so rows from an earlier bind of the recycled
     * holder stay visible.
     */
    private fun setData(abnormalOrderDetails: AbnormalOrderDetails?) {
        if (abnormalOrderDetails != null) {
            // The holder is recycled, so without this clear each bind would append more rows to
            // the old ones.
            mContainer!!.removeAllViews()
            // The cast does not copy the list, so the trim below shortens the model's own list.
            val abnormalOrderModels: MutableList<IposTicket> =
                abnormalOrderDetails.abnormalOrderModels as MutableList<IposTicket>
            // Drops entries from the end until four remain; for example, 6 tickets lose indices 5
            // and 4 and keep 0 to 3.
            while (abnormalOrderModels.size > 4) {
                abnormalOrderModels.removeAt(abnormalOrderModels.size - 1)
            }
            run {
                var i = 0
                val len = abnormalOrderModels.size
                while (i < len) {
                    val iposTicket = abnormalOrderModels[i]
                    val orderView = AbnormalOrderView(context, iposTicket)
                    // The lambda captures this iteration's ticket, so each row reports its own
                    // order.
                    orderView.setOnClickListener { v -> homeActionListener.onAbnormalOrderClick(iposTicket) }
                    mContainer!!.addView(orderView)

                    //非最后1项，需要添加分隔线
                    if (i != abnormalOrderModels.size - 1) {
                        // The height of 1 is in raw pixels, while the margins below are converted
                        // from dp.
                        val lineLp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1,
                        )
                        lineLp.leftMargin = DensityUtils.dip2px(mContext, 35F)
                        lineLp.topMargin = DensityUtils.dip2px(mContext, 15F)
                        lineLp.bottomMargin = DensityUtils.dip2px(mContext, 10F)
                        val line = View(mContext)
                        line.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext, R.color.line
                            )
                        )
                        line.layoutParams = lineLp
                        mContainer!!.addView(line)
                    }
                    i++
                }
            }
        }
    }
}
