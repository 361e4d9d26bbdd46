/*
 * Shows a numbered list of SecretVisitsData rows, each with its shop name, a SimpleProgressBar and
 * a score text. On every bind, bindContent reads "scoringRule" from EasyDataStore (default 1) to
 * pick the scale. Rule 1 measures each row's actualScore against the sum of all positive
 * actualScore values in mList. Any other rule shows averageShop on a fixed scale of 100. Bar
 * colors, heights and corner radius are applied last on each bind.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemSecretVisitBinding
import com.teldatro.model.ungroup.SecretVisitsData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.widget.SimpleProgressBar

class SecretVisitsAdapter(val activity: Activity) : BaseRecyclerViewAdapter<SecretVisitsData>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemSecretVisitBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SecretVisitsHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as SecretVisitsHolder, position)
    }

    private fun bindContent(holder: SecretVisitsHolder, position: Int) {
        val data = mList[position]

        // The row number is position plus one, so numbering follows list order starting at 1.
        holder.viewBinding.tvNum.text = (position + 1).toString()

        holder.viewBinding.tvName.text = data.shopName

        // The typeface is created from assets again on every bind.
        val typeFace = Typeface.createFromAsset(activity.assets, "font/sz_teldatro_regular.otf")

        holder.viewBinding.tvProgress.typeface = typeFace

        holder.viewBinding.viewPercent.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)

        // The stored value is cast to Int, and 1 is used when nothing is stored.
        val ruleType = EasyDataStore.getData(activity, "scoringRule", 1) as Int
        if (ruleType == 1) {
            // Example: scores 30, -5 and 70 give a total of 100; the 70 row gets progress 70 of
            // 100 and the -5 row gets 0.
            var total = 0f
            mList.forEach{
                if(it.actualScore!!> 0f){
                    total += it.actualScore!!
                }
            }
            // The total is truncated for the bar maximum, so 99.6 becomes 99.
            holder.viewBinding.viewPercent.setMax(total.toInt())
            // Negative scores are clamped to zero on the bar, but the text below still shows the
            // raw value.
            if(mList.get(position).actualScore!! < 0f){
                holder.viewBinding.viewPercent.setProgress(0)
            }else{
                holder.viewBinding.viewPercent.setProgress(data.actualScore?.toInt() as Int)
            }
            // The text keeps the decimal score as formatted by keepTwoDigitString.
            holder.viewBinding.tvProgress.text = StringUtils.keepTwoDigitString(data.actualScore?.toDouble())
        } else {
            // Other rules use a fixed maximum of 100; the bar uses a truncated averageShop, while
            // the text keeps its decimals.
            holder.viewBinding.viewPercent.setMax(100)
            holder.viewBinding.viewPercent.setProgress(data.averageShop.toInt())
            holder.viewBinding.tvProgress.text = StringUtils.keepTwoDigitString(data.averageShop)
        }

        // Styling is repeated on each bind so that every row gets a yellow 6dp reached bar on a
        // light 6dp track.
        holder.viewBinding.viewPercent.setReachedBarColor(ContextCompat.getColor(activity,R.color.main_text_yellow_color))
        holder.viewBinding.viewPercent.setReachedBarHeight(DeviceUtils.dp2px(activity, 6))
        holder.viewBinding.viewPercent.setUnreachedBarColor(ContextCompat.getColor(activity,R.color.color_F0F0F0))
        holder.viewBinding.viewPercent.setUnreachedBarHeight(DeviceUtils.dp2px(activity, 6))
        holder.viewBinding.viewPercent.setCornerRadius(10f)
    }

    /**
     * The holder keeps the inflated binding so that bindContent can reach the row views directly.
     */
    inner class SecretVisitsHolder(val viewBinding: ItemSecretVisitBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
