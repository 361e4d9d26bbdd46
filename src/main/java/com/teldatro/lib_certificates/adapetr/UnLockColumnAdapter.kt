/*
 * Renders each list entry, a list of status code strings, as one row of fixed-size text cells.
 * Binding a row clears its LinearLayout and builds one TextView per code. Codes "1" to "5" each
 * map to a string resource and a color, and any other code shows "-". The adapter keeps no state
 * of its own beyond the base adapter's list, so each bind rebuilds the row entirely from its
 * entry.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemUnlockPartTableBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

/*
 * 增减解锁列
 */
class UnLockColumnAdapter(val mContext: Activity) :
    BaseRecyclerViewAdapter<ArrayList<String>?>(mContext) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnLockViewHolder {
        return UnLockViewHolder(ItemUnlockPartTableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Lets the base adapter do its own binding before this row's cells are rebuilt.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as UnLockViewHolder).update(position)
    }

    inner class UnLockViewHolder(val binding: ItemUnlockPartTableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            // Rows are recycled, so the cells from a previously bound entry are removed first.
            // Without this step, cells would pile up on every rebind.
            binding.unlockLinearlayout.removeAllViews()
            // The entry must not be null, because !! throws on null. An empty list gives a row
            // with no cells.
            for (i in item!!.indices){
                val textView = TextView(mContext)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                textView.gravity = Gravity.CENTER
                // Example: the entry ["1", "3", "x"] yields three cells. They show the
                // R.string.normal text, the R.string.str_over_time text, and "-" in text_333333.
                when(item[i]){
                    "1"->{
                        textView.text = mContext.getString(R.string.normal)
                        textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333))
                    }
                    "2"->{
                        textView.text = mContext.getString(R.string.to_be_examine)
                        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_208BEE))
                    }
                    "3"->{
                        textView.text = mContext.getString(R.string.str_over_time)
                        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF1111))
                    }
                    "4"->{
                        textView.text = mContext.getString(R.string.absent_data)
                        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_B2B2B2))
                    }
                    "5"->{
                        textView.text = mContext.getString(R.string.will_invalidate)
                        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF9900))
                    }
                    else->{
                        textView.text = "-"
                        textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333))
                    }
                }
                // Each cell is 120 by 44 passed through DensityUtils.dip2px. The margins set next
                // are raw pixels, since setMargins takes pixels, so the gap between cells does not
                // scale the way the cell size does.
                val lp = LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 120f), DensityUtils.dip2px(mContext, 44f))
                lp.setMargins(5, 5, 5, 5)
                textView.layoutParams = lp
                binding.unlockLinearlayout.addView(textView)

            }

        }
    }

}
