/*
 * Builds the tag chips for a FlowLayout, each inflated fresh from item_remark. A tag is shown only
 * when isRight is true and its content is not blank. A shown tag is blue or grey depending on
 * isBlueView, and gets an up or down arrow on its right from the sign of rate.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.ungroup.StoreDataModel.StoreTagBean
import com.teldatro.utils.StringUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.math.BigDecimal

class CruiseShopTourActivityNewInitViews2ConvertAdapter1(datas: List<StoreTagBean>?) :
    TagAdapter<StoreTagBean>(datas) {
    /**
     * A new view is inflated on every call, so no chip carries a colour or arrow left over from
     * another tag.
     */
    public override fun getView(parent: FlowLayout, position: Int, storeTagBean: StoreTagBean): View {
        var view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_remark, parent, false)
        val tv_tag: TextView = view.findViewById<TextView>(R.id.tv_tag)
        // A tag with isRight false still has an adapter position; GONE only keeps it from taking
        // space in the layout.
        if (storeTagBean.isRight) {
            if (StringUtils.isBlank(storeTagBean.content)) {
                tv_tag.visibility = View.GONE
            } else {
                tv_tag.visibility = View.VISIBLE
                // isBlueView picks blue text on the blue tag background; otherwise the text is
                // grey on the normal background.
                if (storeTagBean.isBlueView) {
                    tv_tag.setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.color_208BEE
                        )
                    )
                    tv_tag.setBackground(
                        ContextCompat.getDrawable(
                            parent.context,
                            R.drawable.bg_store_blue_tag
                        )
                    )
                } else {
                    tv_tag.setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.color_6A6A6A
                        )
                    )
                    tv_tag.setBackground(
                        ContextCompat.getDrawable(
                            parent.context,
                            R.drawable.bg_store_nor_tag
                        )
                    )
                }
                if (storeTagBean.rate != null) {
                    // BigDecimal.compareTo ignores scale and returns -1, 0 or 1. A rate of 0.05
                    // gives 1 and an up arrow, -0.10 gives -1 and a down arrow, and 0.00 gives 0,
                    // which matches neither branch, so no arrow is drawn.
                    when (storeTagBean.rate!!.compareTo(BigDecimal.valueOf(0))) {
                        1 -> tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.store_arrow_up,
                            0
                        )

                        -1 -> tv_tag.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.store_arrow_down,
                            0
                        )
                    }
                }
                tv_tag.setText(storeTagBean.content)
            }
        } else {
            tv_tag.visibility = View.GONE
        }
        return view!!
    }
}
