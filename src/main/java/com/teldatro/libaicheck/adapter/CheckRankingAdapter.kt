/*
 * Binds CheckRankingItem rows to a RecyclerView, showing name, room count, a one-decimal score and
 * the rank number on a colored circle. Ranks 1 to 3 each get their own circle color and white
 * digits, and all other ranks share one circle color and one digit color. A source tag shows an AI
 * or a manual label on a rounded background. setData swaps the whole list and rebinds every row.
 */
package com.teldatro.libaicheck.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libaicheck.databinding.ItemCheckRankingBinding

class CheckRankingAdapter(
    private var items: List<CheckRankingItem> = emptyList()
) : RecyclerView.Adapter<CheckRankingAdapter.ViewHolder>() {

    /**
     * No diffing is done, so every visible row rebinds even when only one item changed.
     */
    fun setData(newItems: List<CheckRankingItem>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCheckRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        holder.binding.apply {
            tvRankUserName.text = item.userName
            tvRankRoomCount.text = "查房：${item.roomCount}间"
            // Uses the default locale, so 4.56 shows as "4.6" and the decimal separator follows
            // the device setting.
            tvRankScore.text = String.format("%.1f", item.avgScore)
            tvRankNum.text = item.rank.toString()

            // Rank colors
            val rankColor = when (item.rank) {
                1 -> Color.parseColor("#FFD700")
                2 -> Color.parseColor("#C0C0C0")
                3 -> Color.parseColor("#CD7F32")
                else -> Color.parseColor("#E0E0E0")
            }
            // Any rank outside 1..3, including 0 or negative values, takes the shared colors.
            val numColor = if (item.rank in 1..3) Color.WHITE else Color.parseColor("#666666")
            
            tvRankNum.setTextColor(numColor)
            // Set on every bind, so a recycled row always shows the color of its current rank.
            val background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(rankColor)
            }
            viewRankBg.background = background

            // Source tag
            val sourceText: String
            val sourceColor: Int
            val bgColor: Int
            
            // Case-insensitive, so "AI" or "Ai" match; any other value, including empty, shows the
            // manual label.
            if (item.scoreSource.equals("ai", ignoreCase = true)) {
                sourceText = "AI检查"
                sourceColor = Color.parseColor("#673AB7")
                bgColor = Color.parseColor("#EDE7F6")
            } else {
                sourceText = "人工评分"
                sourceColor = Color.parseColor("#00838F")
                bgColor = Color.parseColor("#E0F7FA")
            }
            
            tvRankSourceTag.text = sourceText
            tvRankSourceTag.setTextColor(sourceColor)
            
            // Converts 12dp to pixels for this screen, for example 24 px at a density of 2.0.
            val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics)
            val sourceBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
                setColor(bgColor)
            }
            tvRankSourceTag.background = sourceBg
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Holds the binding so onBindViewHolder reaches the row views without lookups.
     */
    class ViewHolder(val binding: ItemCheckRankingBinding) : RecyclerView.ViewHolder(binding.root)
}
