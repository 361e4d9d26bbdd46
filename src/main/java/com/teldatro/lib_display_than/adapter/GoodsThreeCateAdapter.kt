/*
 * Binds goods records to rows showing the first image and the name, with status overlays only when
 * isMyNew is set. In that mode status 1 shows a training label, 2 shows the selection marker and 3
 * shows a failure label; otherwise both overlays are hidden. Outside that mode taps go to
 * onItemClick, and inside it only status 3 records trigger onGoodsFailureClick.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemThreeCateBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.display.Records
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsThreeCateAdapter(
    activity: Activity?,
    private val onItemClick: (position: Int) -> Unit,
    private val onGoodsFailureClick: () -> Unit
) : BaseRecyclerViewAdapter<Records>(activity) {
    /**
     * Switches both binding and tap behaviour; setIsMy only assigns it, so rows already bound keep
     * their look until the adapter is refreshed.
     */
    var isMyNew = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemThreeCateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val records = mList[position]!!
        // Reads goodsImgList[0], so each record must carry at least one image or binding throws.
        ImageLoader.load(holder.binding.sdvPic.context, records.goodsImgList[0].url, holder.binding.sdvPic)
        holder.binding.tvGoodsName.text = records.goodsName
        if (isMyNew){
            // Statuses other than 1, 2 and 3 change neither overlay, so a recycled row keeps
            // whatever visibility it last had.
            when(records.status){
                1-> {
                    //待审核
                    holder.binding.itemPhotoSelect.visibility = View.GONE
                    holder.binding.btvStatus.visibility = View.VISIBLE
                    holder.binding.btvStatus.text = mActivity.getString(R.string.ai_training)
                    holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF1DE3A3))
                }
                2->{
                    //通过
                    holder.binding.itemPhotoSelect.visibility = View.VISIBLE
                    holder.binding.btvStatus.visibility = View.GONE
                }
                3->{
                    //不通过
                    holder.binding.itemPhotoSelect.visibility = View.GONE
                    holder.binding.btvStatus.visibility = View.VISIBLE
                    holder.binding.btvStatus.text = mActivity.getString(R.string.failed)
                    holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFFF2C90))
                }
            }
        }else{
            //不是我的最新时，不显示状态
            holder.binding.itemPhotoSelect.visibility = View.GONE
            holder.binding.btvStatus.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            if (!isMyNew){
                onItemClick(position)
            }else{
                // In the isMyNew mode, taps on rows with any status other than 3 do nothing.
                if (records.status == 3){
                    onGoodsFailureClick()
                }
            }

        }
    }

    fun setIsMy(isMyNew: Boolean) {
        this.isMyNew = isMyNew
    }

    private inner class ViewHolder(var binding: ItemThreeCateBinding) : RecyclerView.ViewHolder(binding.root)
}
