/*
 * A RecyclerView adapter that lists AppointBean entries, showing each entry's avatar from thumbUrl
 * and its showName. onCreateViewHolder inflates one ItemProjectShiftManageBinding per row.
 * onBindViewHolder runs the base binding and then the holder's onUpdate, which reads the item for
 * that position through getItem.
 */
package com.teldatro.train.ui.plan.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.AppointBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemProjectShiftManageBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainManagerListAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<AppointBean>(activity) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ManagerListViewHolder {
        // Inflates with the parent but attachToRoot set to false, so the row gets the parent's
        // layout params and RecyclerView attaches it itself.
        val binding =
            ItemProjectShiftManageBinding.inflate(LayoutInflater.from(mActivity), parent, false)

        return ManagerListViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because every holder comes from this adapter's onCreateViewHolder.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ManagerListViewHolder).onUpdate(position)
    }

    inner class ManagerListViewHolder(itemView: ItemProjectShiftManageBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        /**
         * Kept so onUpdate can reach the row's views without looking them up again.
         */
        var binding: ItemProjectShiftManageBinding

        init {
            binding = itemView
        }

        fun onUpdate(position: Int) {
            // Called on every bind, so a recycled row is fully overwritten with the new position's
            // avatar and name.
            val managerListBean = getItem(position)
            ImageLoader.load(
                mActivity,
                managerListBean.thumbUrl,
                binding.ivManageAvatar,
                R.drawable.my_face
            )
            binding.tvManageName.text = managerListBean.showName
        }
    }
}
