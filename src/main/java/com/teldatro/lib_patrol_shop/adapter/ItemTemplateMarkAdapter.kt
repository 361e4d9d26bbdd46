/*
 * Shows template users as avatars, using the thumbnail image when there is one and otherwise a
 * coloured badge with a short form of the name.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemTemplateMarkBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.cruise.TempUser
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import java.util.regex.Pattern

class ItemTemplateMarkAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<TempUser>(activity) {

    private inner class ViewHolder(var binding: ItemTemplateMarkBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemTemplateMarkBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        // Both avatar views are toggled on every bind because a recycled holder may still show the
        // other state.
        if (!TextUtils.isEmpty(bean.thumbUrl)) {
            holder.binding.sivAvatar.visibility = View.VISIBLE
            holder.binding.rtvAvatar.visibility = View.GONE
            holder.binding.sivAvatar.loadImage(bean.thumbUrl){
                placeholder(R.drawable.nopicture)
                error(R.drawable.nopicture)
            }
        } else {
            holder.binding.sivAvatar.visibility = View.GONE
            holder.binding.rtvAvatar.visibility = View.VISIBLE
            holder.binding.rtvAvatar.setType(0)
            holder.binding.rtvAvatar.setText(
                getShortName(
                    bean.name
                )
            )
            // The badge color comes from ColorEnum, indexed by the number StringUtils.getLastInt
            // takes from the id.
            holder.binding.rtvAvatar
                .setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(bean.id.toString()))))
        }
    }

    /**
     * Strips spaces and returns names of up to two characters unchanged. Otherwise, if the name
     * holds Chinese characters, it takes the last one together with the character before it, so
     * 张三丰 gives 三丰. If that character also starts the name, the first two characters are used
     * instead, so 王ab gives 王a. Names with no such characters give their first two characters, so
     * Tom Lee gives To, and an empty name gives an empty string.
     */
    fun getShortName(str: String): String? {
        if (!TextUtils.isEmpty(str)) {
            var str = str
            str = str.replace(" ", "")
            if (str.length <= 2) return str
            val sb = StringBuffer()
            val pattern = Pattern.compile("([\u4e00-\u9fa5])")
            val matcher = pattern.matcher(str)
            while (matcher.find()) {
                sb.append(matcher.group())
            }
            return if (sb.isNotEmpty()) {
                val sum = sb.substring(sb.length - 1, sb.length)
                if (str.indexOf(sum) == 0) {
                    str.substring(0, 2)
                } else {
                    str.substring(str.lastIndexOf(sum) - 1, str.lastIndexOf(sum) + 1)
                }
            } else {
                str.substring(0, 2)
            }
        }
        return ""
    }

}
