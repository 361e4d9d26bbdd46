/*
 * Shows a read-only list of ModifyBean records, each row giving who made the change and when it
 * was made. onBindViewHolder takes the record at the given position from the inherited list and
 * the holder copies the two fields into its text views. No click handling is attached, so rows
 * only display data.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.model.electronictag.ModifyBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsUpdateRecordAdapter(
    val activity: Activity
) : BaseRecyclerViewAdapter<ModifyBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_update_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val record = list[position]
        holder.updateDetail(record)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var tvUpdatePerson: TextView? = null
        private var tvUpdateTime: TextView? = null

        /**
         * Both views are found once when the holder is created, and binding only sets their text.
         */
        init {
            tvUpdatePerson = itemView.findViewById(R.id.tv_update_person)
            tvUpdateTime = itemView.findViewById(R.id.tv_update_time)
        }

        /**
         * Both values are shown exactly as stored, with no formatting of the time.
         */
        fun updateDetail(bean: ModifyBean) {
            tvUpdatePerson?.text = bean.modifier
            tvUpdateTime?.text = bean.ModificationTime
        }
    }

}
