/*
 * Shows the user's videos as cells with a rounded cover image and a praise count, forwarding taps
 * to an ICallBack. onCreateViewHolder inflates item_my_video into a VideoSquareViewHolder, and
 * onBindViewHolder runs the base binder before bindContent fills that holder from the base class's
 * list.
 */
package com.teldatro.lib_short_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_short_video.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MyVideoAdapter(private val activity: Activity) : BaseRecyclerViewAdapter<RecordsModel>(activity) {


    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    /**
     * Stays null until setOnItemClick is called; taps before then are ignored by the safe call.
     */
    var mCallBack: ICallBack? = null


    interface ICallBack {
        fun onItemClick(list: List<RecordsModel>, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_my_video, parent, false)
        return VideoSquareViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates VideoSquareViewHolder
        // instances.
        bindContent(holder as VideoSquareViewHolder, position)
    }

    private fun bindContent(holder: VideoSquareViewHolder, position: Int) {


        // The cover URL and a corner value of 5 go to ImageLoader.loadRound, drawing into the
        // holder's background image.
        ImageLoader.loadRound(activity, list?.get(position)!!.picUrl, holder.ivBg, 5)
        holder.tvPraiseCount.text = list?.get(position)!!.praiseNum.toString()
        holder.itemView.setOnClickListener {
            // Hands over the full list with the position captured at bind time, not the clicked
            // item alone.
            mCallBack?.onItemClick(list, position)
        }
    }

    inner class VideoSquareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBg: ImageView = itemView.findViewById<ImageView>(R.id.iv_bg)
        val tvPraiseCount: TextView = itemView.findViewById<TextView>(R.id.tv_praise_count)

    }

}
