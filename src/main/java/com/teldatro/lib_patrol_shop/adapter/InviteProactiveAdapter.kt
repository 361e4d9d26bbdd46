/*
 * Shows a list of users, each with a name and a circular avatar loaded through ImageLoader, and
 * draws a divider under every row except the last.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemUnionProactiveBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class InviteProactiveAdapter (activity: Activity?) : BaseRecyclerViewAdapter<User>(activity)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binding = ItemUnionProactiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
    {
        val holder = viewHolder as ViewHolder
        val user = mList[position]
        holder.binding.tvName.text = user.showName
        ImageLoader.loadCircle(mActivity,user.thumbUrl,holder.binding.ivHead,R.drawable.my_face)

        // Both branches must set visibility because holders are recycled: a holder that bound the
        // last row and then binds a middle row would otherwise keep its divider hidden. INVISIBLE
        // rather than GONE keeps the last row the same height as the others.
        if (position == mList.size - 1)
        {
            holder.binding.viewLine.visibility = View.INVISIBLE
        }
        else
        {
            holder.binding.viewLine.visibility = View.VISIBLE
        }
    }
    private inner class ViewHolder(var binding: ItemUnionProactiveBinding) : RecyclerView.ViewHolder(binding.root)
}
