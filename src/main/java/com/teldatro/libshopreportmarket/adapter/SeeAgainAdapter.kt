/*
 * Lists PaperSeeBean entries as rows showing a user's circular avatar, nickname and the bean's num
 * count. The whole row is clickable and hands the bound bean to the optional OnItemListener.
 */
package com.teldatro.libshopreportmarket.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libshopreportmarket.R
import com.teldatro.libshopreportmarket.databinding.ItemSeeAgainBinding
import com.teldatro.model.shopreportmarket.PaperSeeBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *    desc   : 看了又看的适配器
 */
class SeeAgainAdapter(
    activity: Activity,
    private val mListener: OnItemListener?
) : BaseRecyclerViewAdapter<PaperSeeBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSeeAgainBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return SeeAgainViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val seeAgainViewHolder = viewHolder as SeeAgainViewHolder
        seeAgainViewHolder.update(list.get(position))
    }

    inner class SeeAgainViewHolder(private val binding: ItemSeeAgainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(bean: PaperSeeBean) {
            ImageLoader.loadCircle(
                mActivity,
                bean.user.headimgurl,
                binding.imgUserHead,
                R.drawable.my_face
            )
            binding.tvUserName.text = bean.user.nickname
            // num is shown as its plain decimal text with no unit or formatting.
            binding.tvReadTimes.text = bean.num.toString()

            // The listener captures the bean from this bind; a later bind of the same holder
            // replaces it with the new item.
            binding.rootView.setOnClickListener {
                mListener?.onItemClick(bean)
            }
        }
    }


    fun interface OnItemListener {
        fun onItemClick(bean: PaperSeeBean)
    }
}
