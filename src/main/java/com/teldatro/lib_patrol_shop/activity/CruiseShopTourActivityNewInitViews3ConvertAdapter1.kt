/*
 * Builds FlowLayout tag chips the way the Views2 adapter does, but always grey on the normal
 * background, ignoring isBlueView. A chip appears only when isRight is true and its content is not
 * blank. The sign of rate decides whether it gets an up arrow, a down arrow or none.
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

class CruiseShopTourActivityNewInitViews3ConvertAdapter1(datas: List<StoreTagBean>?) :
    TagAdapter<StoreTagBean>(datas) {
    public override fun getView(parent: FlowLayout, position: Int, storeTagBean: StoreTagBean): View {
        // A fresh view per call means styling from one tag never carries over to another.
        var view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_remark, parent, false)
        val tv_tag: TextView = view.findViewById<TextView>(R.id.tv_tag)
        if (storeTagBean.isRight) {
            if (StringUtils.isBlank(storeTagBean.content)) {
                tv_tag.visibility = View.GONE
            } else {
                tv_tag.visibility = View.VISIBLE
                tv_tag.setTextColor(ContextCompat.getColor(parent.context, R.color.color_6A6A6A))
                tv_tag.setBackground(
                    ContextCompat.getDrawable(
                        parent.context,
                        R.drawable.bg_store_nor_tag
                    )
                )
                if (storeTagBean.rate != null) {
                    // compareTo ignores scale and yields -1, 0 or 1. A rate of 2.5 gives 1 and an
                    // up arrow, -0.3 gives -1 and a down arrow, and 0.0 gives 0, so no arrow is
                    // set.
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
            // Tags with isRight false keep their adapter position but are collapsed out of the
            // layout.
            tv_tag.visibility = View.GONE
        }
        return view!!
    }
}
