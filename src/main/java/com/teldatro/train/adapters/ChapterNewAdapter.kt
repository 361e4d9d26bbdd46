/*
 * Shows training chapters as rows, each with the chapter name above a nested vertical list of its
 * children. Binding a row merges that chapter's videos, attachments and optional paper into one
 * list and gives it to a new ChapterChildAdapter, along with the chapter's lock flag. A tap on a
 * child is passed to the outer Callback with the chapter position and the child position.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainChapterBean
import com.teldatro.model.ungroup.EmptyInterface
import com.teldatro.train.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ChapterNewAdapter(activity: Activity, private val callback: Callback?) : BaseRecyclerViewAdapter<TrainChapterBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChapterViewHolder(View.inflate(mActivity, R.layout.item_train_chapter_new, null))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChapterViewHolder).bindContent(holder,position)
    }

    inner class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTitle: TextView = itemView.findViewById(R.id.tv_chapter_title)
        var mRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview)

        fun bindContent(holder:ChapterViewHolder,position: Int){
            val data:MutableList<EmptyInterface>  = mutableListOf()
            holder.mTitle.text = list[position].name
            // A new child adapter is made on every bind, so a recycled holder shows only the
            // current chapter's children.
            val childAdapter = ChapterChildAdapter(mActivity, object : ChapterChildAdapter.OnChapterTypeCallback {
                override fun onOpenCourse(bean: TrainChapterBean.ChapterChildBean, childPosition: Int) {
                    // The position captured at bind time is passed on. With a null callback, taps
                    // do nothing.
                    callback?.onItemClick(bean, position, childPosition)
                }
            },list[position].isLock)
            // Children of a chapter: videos, then attachments, then the optional paper
            data.addAll(list[position].chapterVideos)
            data.addAll(list[position].chapterAttachs)
             if(list[position].trainingPaper!=null){
                 data.add(list[position].trainingPaper)
             }
            childAdapter.list  = data
            holder.mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
            holder.mRecyclerView.adapter = childAdapter
        }


    }

    interface Callback {
        /**
         * coursePosition indexes the merged child list, so with two videos the first attachment is
         * 2.
         */
        fun onItemClick(chapterChildBean: TrainChapterBean.ChapterChildBean, chapterPosition: Int, coursePosition: Int)
    }
}
