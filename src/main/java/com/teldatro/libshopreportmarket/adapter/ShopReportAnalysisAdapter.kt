/*
 * Shows one row per PaperAnalysisBean with the paper's title, cover image and its read, praise,
 * share and comment counts taken from paperPraise. A divider (vLine) is visible only on the first
 * row. Row clicks report an index to the optional OnItemListener, and the caller is expected to
 * look the item up itself.
 */
package com.teldatro.libshopreportmarket.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libshopreportmarket.databinding.ItemShopReportAnalysisBinding
import com.teldatro.model.shopreportmarket.PaperAnalysisBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopReportAnalysisAdapter(
    activity: Activity,
    private val mListener: OnItemListener?
) : BaseRecyclerViewAdapter<PaperAnalysisBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopReportAnalysisViewHolder(
            ItemShopReportAnalysisBinding.inflate(
                LayoutInflater.from(
                    mActivity
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ShopReportAnalysisViewHolder).update(list[position], position)
    }

    inner class ShopReportAnalysisViewHolder(private val binding: ItemShopReportAnalysisBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(bean: PaperAnalysisBean, position: Int) {
            binding.tvTitle.text = bean.paper.title
            ImageLoader.load(mActivity, bean.paper.coverImage, binding.imgReportPic)
            // The four counters are read through a safe call because paperPraise may be absent.
            binding.tvReadNum.text = bean.paperPraise?.readNum.toString()
            binding.tvFavorNum.text = bean.paperPraise?.priseNum.toString()
            binding.tvShareNum.text = bean.paperPraise?.shareNum.toString()
            binding.tvCommentNum.text = bean.paperPraise?.commentNum.toString()

            // Visibility is set in both branches because holders are recycled and a holder last
            // bound at position 0 would otherwise keep the divider.
            if (position == 0) {
                binding.vLine.visibility = View.VISIBLE
            } else {
                binding.vLine.visibility = View.GONE
            }
            // The index reported is the position captured at bind time, so it follows the list as
            // it was when this row was last bound.
            binding.llRoot.setOnClickListener {
                mListener?.onItemClick(position)
            }
        }
    }

    fun interface OnItemListener {
        fun onItemClick(pos: Int)
    }
}
