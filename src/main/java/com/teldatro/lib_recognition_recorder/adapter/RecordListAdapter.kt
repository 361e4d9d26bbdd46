/*
 * Shows a list of RecordCache entries, one row per item, using the row layout item_audio_file. The
 * adapter binds the item at each position from the base class's list to a ViewHolder. The
 * ViewHolder fills in the file name, creation time, duration and an upload status whose text and
 * color depend on the upload state. Tapping a row passes its record to the optional OnUploadClick
 * callback.
 */
package com.teldatro.lib_recognition_recorder.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.dblib.database.model.RecordCache
import com.teldatro.lib_recognition_recorder.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class RecordListAdapter(activity: Activity, callback: OnUploadClick?) :
    BaseRecyclerViewAdapter<RecordCache>(activity) {
    /**
     * May be null, in which case tapping a row does nothing.
     */
    private var callback: OnUploadClick? = callback
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.item_audio_file, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast relies on every holder coming from this adapter's onCreateViewHolder.
        val holder = viewHolder as ViewHolder
        val recordCache = list[position]
        holder.updateDetail(recordCache)
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are nullable, so if the layout lacks one of these ids, the safe calls below
         * simply skip that view.
         */
        private val tvAudioFileName: TextView? = itemView.findViewById(R.id.tv_audio_file_name)
        private val tvAudioFileStatus: TextView? = itemView.findViewById(R.id.tv_audio_file_status)
        private val tvAudioFileCreateTime: TextView? = itemView.findViewById(R.id.tv_audio_file_create_time)
        private val tvAudioFileTotalTime: TextView? = itemView.findViewById(R.id.tv_audio_file_total_time)


        fun updateDetail(recordCache: RecordCache) {
            tvAudioFileName?.text = recordCache.filename
            tvAudioFileCreateTime?.text = recordCache.createTime
            tvAudioFileTotalTime?.text = recordCache.duration
            // Any other uploadState, including null, clears the status text, so a recycled
            // row does not keep the status it last showed.
            when (recordCache.uploadState) {
                "FAIL" -> {
                    tvAudioFileStatus?.text = mActivity.getString(R.string.str_recorder_upload_fail)
                    // States are matched as exact, case-sensitive strings: "FAIL" shows red fail
                    // text, "ALREADY" shows gray finished text, and "UPLOADING" shows in-progress
                    // text.
                    tvAudioFileStatus?.setTextColor(mActivity.resources.getColor(R.color.color_FFFF1111))
                }
                "ALREADY" -> {
                    tvAudioFileStatus?.text = mActivity.getString(R.string.str_recorder_upload_finish)
                    tvAudioFileStatus?.setTextColor(mActivity.resources.getColor(R.color.mss_gray))
                }
                "UPLOADING" -> {
                    tvAudioFileStatus?.text = mActivity.getString(R.string.str_recorder_uploading)
                    tvAudioFileStatus?.setTextColor(mActivity.resources.getColor(R.color.text_color_credit_general))
                }
                else -> {
                    tvAudioFileStatus?.text = ""
                }
            }
            // The listener is replaced on every bind, so a recycled row reports the record it
            // shows now, not one it showed before.
            itemView.setOnClickListener {
                callback?.audioClick(recordCache)
            }
        }
    }

    /**
     * Implemented by the host to receive the record of a tapped row.
     */
    interface OnUploadClick {
        fun audioClick(recordCache: RecordCache)
    }

}
