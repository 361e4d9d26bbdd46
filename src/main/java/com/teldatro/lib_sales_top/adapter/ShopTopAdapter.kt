/*
 * Renders the shop sales ranking, one SalesTopBean per row. Each row gets a rank badge derived
 * from its list position, then the shop name, staff count, order and goods counts with unit
 * strings, and the total with its unit. onBindViewHolder passes the position along with the bean
 * because the bean itself carries no rank. Every bind also attaches a nested shop-employee list,
 * which starts hidden.
 */
package com.teldatro.lib_sales_top.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sales_top.R
import com.teldatro.lib_sales_top.databinding.ItemShopTopViewBinding
import com.teldatro.model.salestop.SalesTopBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopTopAdapter(activity: Activity) : BaseRecyclerViewAdapter<SalesTopBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShopTopViewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return AbnormalOrderDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as AbnormalOrderDetailViewHolder

        val bean: SalesTopBean = list[position]
        // The rank comes from list order, so the list must already be sorted best-first for the
        // badges to match.
        viewHolder.update(bean, position)
    }

    inner class AbnormalOrderDetailViewHolder(private val binding: ItemShopTopViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(bean: SalesTopBean, position: Int) {

            // A new nested adapter and layout manager are created on every bind. Hiding the nested
            // list each time keeps a recycled row from keeping its previous item's visibility.
            val adapter = ShopEmployeeAdapter(mActivity)
            binding.rvShopEmployee.layoutManager = LinearLayoutManager(mActivity)
            binding.rvShopEmployee.adapter = adapter
            binding.rvShopEmployee.visibility = View.GONE

            // The first three ranks show a medal icon, the rest show the rank number
            when (position) {
                0 -> {
                    binding.ivTopRank.visibility = View.VISIBLE
                    binding.tvTopRank.visibility = View.GONE
                    binding.ivTopRank.setImageResource(com.teldatro.lib_sales_top.R.drawable.ico_sales_top_one)
                }
                1 -> {
                    binding.ivTopRank.visibility = View.VISIBLE
                    binding.tvTopRank.visibility = View.GONE
                    binding.ivTopRank.setImageResource(com.teldatro.lib_sales_top.R.drawable.ico_sales_top_two)
                }
                2 -> {
                    binding.ivTopRank.visibility = View.VISIBLE
                    binding.tvTopRank.visibility = View.GONE
                    binding.ivTopRank.setImageResource(com.teldatro.lib_sales_top.R.drawable.ico_sales_top_three)
                }
                else -> {
                    // Each branch sets both views' visibility, because a recycled holder may come
                    // from a row that showed the other view.
                    binding.ivTopRank.visibility = View.GONE
                    binding.tvTopRank.visibility = View.VISIBLE
                    // Ranks are 1-based: position 3 displays "4".
                    binding.tvTopRank.text = (position + 1).toString()
                }
            }

            binding.tvShopName.text = bean.deptName
            // person_unit is used as a format pattern filled with personnel. The order and goods
            // units are simply appended, so orders 12 shows "12" followed by the order_unit text.
            binding.tvEmployeeShopCount.text = String.format(mActivity.getString(R.string.person_unit), bean.personnel)
            binding.tvOrderCount.text = "${bean.orders}${mActivity.getString(R.string.order_unit)}"
            binding.tvGoodsCount.text = "${bean.dealNum}${mActivity.getString(R.string.goods_unit)}"
            binding.tvMoney.text = bean.total.toString()
            binding.tvMoneyUnit.text = bean.unit

        }
    }
}
