/*
 * Shows spot-check detail records, one row each, with a fixed avatar image, the target name, the
 * remark and a four-column grid of attachment pictures. submitList replaces all rows and redraws
 * the whole list. Each ViewHolder creates its own photo adapter and grid once, in init, and bind
 * only swaps the picture data, so recycled rows reuse them.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemSpotCheckDetailBinding
import com.teldatro.model.problem.PicX
import com.teldatro.model.problem.SupDetail

/*
 * 约看详情的adapter
 */
class SpotCheckDetailAdapter(private val activity: Activity) : RecyclerView.Adapter<SpotCheckDetailAdapter.ViewHolder>() {
    private val items = mutableListOf<SupDetail>()
    /**
     * A null list clears all rows. The elements are copied into items, so later changes to the
     * caller's list show only after another call.
     */
    fun submitList(list: List<SupDetail>?) {
        items.clear()
        items.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSpotCheckDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), activity)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
    class ViewHolder(private val binding: ItemSpotCheckDetailBinding, activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One photo adapter per holder, reused on every bind, so rebinding a recycled row only
         * replaces its pictures.
         */
        private val photoAdapter: ProblemDetailPhotoAdapter = ProblemDetailPhotoAdapter(activity)
        init {
            binding.rvAttach.layoutManager = GridLayoutManager(activity, 4)
            binding.rvAttach.adapter = photoAdapter

        }

        fun bind(item:SupDetail) {
            binding.ivUser.setImageResource(R.drawable.ico_wanzi)
            binding.tvName.text = item.targetName.orEmpty()
            binding.tvRemark.text = item.remark.orEmpty()
            // Attachments with a null or blank url are dropped. An attachType that is missing or
            // not an integer becomes 0, so types "1", "x" and null map to 1, 0 and 0.
            val totalPicLists =
                item.attachList.orEmpty().mapNotNull { attach ->
                    val url = attach.url?.takeIf(String::isNotBlank) ?: return@mapNotNull null
                    PicX(
                        attach.attachType?.toIntOrNull() ?: 0,
                        attach.thumbUrl,
                        url,
                        0,
                        null,
                    )
                }.toMutableList()
            // Hides the grid when no attachment passes the filter, so the row takes no space for
            // it.
            binding.rvAttach.visibility = if (totalPicLists.isEmpty()) View.GONE else View.VISIBLE
            photoAdapter.setTotalPicList(totalPicLists)
            photoAdapter.refreshList(totalPicLists)
        }
    }
}
