/*
 * Lists AI execution records from AiExecuteDateBean items, showing for each one the time of day of
 * its createTime shifted back by warningConf minutes. A selected row gets a play icon, a tinted
 * background and yellow text, while other rows get transparent styling and white text. A row tap
 * reports the view and position to ICommonItemClickCallback.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemVideoAiExecutionBinding
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class VideoAiExecutionAdapter(activity: Activity?,
                              private val callback: ICommonItemClickCallback
) : BaseRecyclerViewAdapter<AiExecuteDateBean?>(activity) {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding = ItemVideoAiExecutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ViewHolder(binding)
   }

   override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
      viewHolder as ViewHolder
      val bean = mList[position]
      // Both branches set every styled property, so a recycled row keeps none of the selected
      // styling from an earlier bind.
      if (bean!!.isSelect) {
         viewHolder.binding.imgPlay.visibility = View.VISIBLE
         viewHolder.binding.root.setBackgroundResource(R.color.color_1FFFA600)
         viewHolder.binding.tvExecuteTime.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
      } else {
         viewHolder.binding.imgPlay.visibility = View.INVISIBLE
         viewHolder.binding.root.setBackgroundResource(R.color.transparent)
         viewHolder.binding.tvExecuteTime.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
      }

      // With a null createTime the text is cleared on this bind.
      viewHolder.binding.tvExecuteTime.text = ""
      bean.createTime?.let {
         // The stamp is reduced by warningConf minutes in milliseconds, e.g. warningConf 5 gives
         // 5*60*1000 = 300000, then formatted, and only the part after the first space (HH:mm:ss)
         // is kept.
         viewHolder.binding.tvExecuteTime.text = substringAfter(TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(it) - bean.warningConf * 60 * 1000))
      }
      viewHolder.binding.root.setOnClickListener {
         // The position is captured at bind time and passed with the tapped view.
         callback.onItemClick(it, position)
      }
   }

   /**
    * Returns the text after the first space, or an empty string when there is no space.
    */
   fun substringAfter(str: String): String {
      val index = str.indexOf(" ")
      return if (index == -1) "" else str.substring(index + 1)
   }


   private inner class ViewHolder(var binding: ItemVideoAiExecutionBinding) : RecyclerView.ViewHolder(binding.root)

   interface ICommonItemClickCallback {
      fun onItemClick(v: View?, position: Int)
   }

}
