/*
 * Binds a list of CrmProductBean entries into item_crm_price_product rows. Each row shows the
 * name, a ￥-prefixed unit price, and either the spec or the description, depending on the type
 * passed in. Tapping a row's select icon hands that entry to the optional CrmProductListCallback,
 * so the host screen decides what selection means.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmProductListBean
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class CrmPriceProductListAdapter(activity: Activity,type:Int,private val callback: CrmProductListCallback?) : BaseSimpleRecyclerViewAdapter<CrmProductListBean.CrmProductBean, CrmPriceProductListAdapter.CrmPriceProductViewHolder>(activity) {

    /**
     * Defaults to 4, but init overwrites it with the constructor argument, so every row uses the
     * caller's type.
     */
    private var type = 4

    init {
        this.type = type
    }
    override fun provideLayoutResourceID(): Int {
        return R.layout.item_crm_price_product
    }

    override fun createViewHolder(v: View): CrmPriceProductViewHolder {
        return CrmPriceProductViewHolder(v)
    }

    override fun onBindViewHolder(holder: CrmPriceProductViewHolder, position: Int) {
        holder.name.text = mList[position]!!.product_name
        holder.price.text = "￥" + mList[position]!!.unit_price

        // Type 4 shows the specifications label with spec; any other value, such as 1, shows the
        // describe label with description.
        if (type == 4) {
            holder.describleTitle.text = mActivity.getString(R.string.crm_create_specifications)
            holder.describe.text = mList[position]!!.spec
        } else {
            holder.describleTitle.text = mActivity.getString(R.string.crm_create_describe)
            holder.describe.text = mList[position]!!.description
        }

        // The listener keeps the bind-time position and rereads mList when tapped; if that entry
        // is null, no callback fires.
        holder.selectIv.setOnClickListener {
            val bean = mList[position]
            if (bean != null) {
                callback?.onProductSelect(bean)
            }
        }
    }

    class CrmPriceProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //商品名称
        var name: TextView = itemView.findViewById(R.id.tv_crm_create_product_name)
        //成交金额
        var price: TextView = itemView.findViewById(R.id.tv_crm_price_num)
        //商品描述标题
        var describleTitle: TextView = itemView.findViewById(R.id.tv_crm_price_describe_name)
        //商品描述
        var describe: TextView = itemView.findViewById(R.id.tv_crm_price_describe)
        //商品选中
        var selectIv: ImageView = itemView.findViewById(R.id.iv_crm_product_select)
    }

    interface CrmProductListCallback {
        fun onProductSelect(data:CrmProductListBean.CrmProductBean)
    }
}
